package selratra.serializer

/**
 * Alterable BinaryFormat which serialize and deserialize data using mark format.
 *
 * @see MarkFormat
 */
interface AlterableMarkFormat : AlterableBinaryFormat
