package selratra.serializer.mark.prop

import kotlin.reflect.KProperty
import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.primitives.MarkShort

/**
 * Short类型的Mark属性代理，用于Short值的保存和读取。
 *
 * @param group 内部使用的分组
 */
class ShortProp(group: MarkGroup) : MarkProp<Short>(group) {
    override fun getValue(thisRef: Any, property: KProperty<*>): Short {
        updateKey(property)
        // A missing entry yields default; a non-MarkShort entry throws ClassCastException.
        return group.get(key).let { it as MarkShort? }?.value ?: default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Short) {
        updateKey(property)
        group.put(key, MarkShort(value))
    }

    override fun default(value: Short): MarkProp<Short> {
        // The key must be set first, for example by updateKey(name); an existing entry is not
        // replaced.
        group.putIfAbsent(key, MarkShort(value))
        return super.default(value)
    }
}
