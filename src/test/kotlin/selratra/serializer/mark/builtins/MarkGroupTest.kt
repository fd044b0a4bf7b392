/*
 * Tests MarkGroup with an entry of each of many types, from primitives to Bukkit items and
 * locations, collections and a nested group. It checks that a round trip through MarkIO gives an
 * equal group, and that the typed readers return each value, null or a stated error. It also
 * checks that building a group keeps the order of its keys.
 */
package selratra.serializer.mark.builtins

import java.util.UUID

import net.minecraft.server.NBTTagCompound
import net.minecraft.server.NBTTagString

import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.inventory.ItemStack

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

import selratra.Slot
import selratra.serializer.mark.roundTrip
import selratra.serializer.mark.builtins.primitives.MarkInt
import selratra.serializer.mark.builtins.primitives.MarkString

class MarkGroupTest {

    /**
     * Needs a Bukkit server with at least one world; otherwise index 0 throws.
     */
    private val world = Bukkit.getWorlds()[0]
    /**
     * A fixed UUID keeps the expected value the same on every run.
     */
    private val uuid = UUID.fromString("00000000-0000-0001-0000-000000000002")

    private fun everyType(): MarkGroup = buildMarkGroup {
        put("byte", 1.toByte())
        put("short", 2.toShort())
        put("int", 3)
        put("long", 4L)
        put("float", 5f)
        put("double", 6.0)
        put("boolean", true)
        put("char", 'c')
        put("string", "text")
        put("uuid", uuid)
        // String::class is a mapped type, named kotlin.String rather than java.lang.String.
        put("class", String::class)
        // Nested's qualified name is MarkGroupTest.Nested, while the JVM knows it as
        // MarkGroupTest$Nested. The test checks that a name of this form still resolves when it is
        // read back.
        put("javaClass", Nested::class.java)
        put("compound", NBTTagCompound().apply { all()["name"] = NBTTagString("tag") })
        put("item", ItemStack(Material.DIAMOND, 3))
        put("slot", Slot(4, ItemStack(Material.APPLE)))
        put("location", Location(world, 1.0, 2.0, 3.0, 90f, 45f))
        put("list", listOf(1, 2, 3).toMarkList())
        put("set", MarkSet(mutableSetOf(MarkString("a"), MarkString("b"))))
        // These empty collections check that a size of 0 reads back with no elements.
        put("emptyList", emptyMarkList<MarkInt>())
        put("emptySet", MarkSet<MarkInt>())
    }

    /** A nested class, whose qualified name is not its binary name. */
    class Nested

    @Test
    fun `a group of every mark type, nested, is written and read back`() {
        val group = everyType()
        group["child"] = everyType()
        // An entry after the nested group checks that reading continues at the right place once
        // the child ends.
        group["after"] = "last"

        val read = roundTrip(group)
        assertEquals(group, read)
        assertEquals(Nested::class, read.groupAt("child").classAt("javaClass"))
        assertEquals("last", read.stringAt("after"))
    }

    @Test
    fun `typed readers give each value, null or an error for a missing key`() {
        val group = roundTrip(everyType())
        assertEquals(1.toByte(), group.byteAt("byte"))
        assertEquals(2.toShort(), group.shortAt("short"))
        assertEquals(3, group.intAt("int"))
        assertEquals(4L, group.longAt("long"))
        assertEquals(5f, group.floatAt("float"))
        assertEquals(6.0, group.doubleAt("double"))
        assertEquals(true, group.booleanAt("boolean"))
        assertEquals('c', group.charAt("char"))
        assertEquals("text", group.stringAt("string"))
        assertEquals(uuid, group.uuidAt("uuid"))
        assertEquals(String::class, group.classAt("class"))
        assertEquals(NBTTagString("tag"), group.compoundAt("compound").all()["name"])
        assertEquals(ItemStack(Material.DIAMOND, 3), group.itemAt("item"))
        assertEquals(Location(world, 1.0, 2.0, 3.0, 90f, 45f), group.locationAt("location"))
        assertEquals(listOf(MarkInt(1), MarkInt(2), MarkInt(3)), group.listAt<MarkInt>("list"))
        assertEquals(setOf(MarkString("a"), MarkString("b")), group.setAt<MarkString>("set"))
        // by takes the mark class as a type argument, and value is expected to hold the Slot.
        assertEquals(Slot(4, ItemStack(Material.APPLE)), group.by<MarkSlot>("slot").value)
        assertEquals(3, group.intOrNull("int"))

        assertNull(group.intOrNull("missing"))
        assertNull(group.stringOrNull("missing"))
        assertNull(group.locationOrNull("missing"))
        assertNull(group.byOrNull<MarkInt>("missing"))
        val error = assertThrows<IllegalStateException> { group.intAt("missing") }
        assertEquals("No int mark value found with key missing", error.message)
        // A key that holds a different mark type gives ClassCastException rather than null.
        assertThrows<ClassCastException> { group.intAt("string") }
    }

    @Test
    fun `groups are built, set and merged`() {
        // Key a appears twice. The later MarkInt(3) wins, but a keeps its first position, as the
        // next two lines check.
        val group = newMarkGroup("a" to MarkInt(1), "b" to MarkInt(2), "a" to MarkInt(3))
        assertEquals(listOf("a", "b"), group.keys.toList())
        assertEquals(3, group.intAt("a"))

        group["c"] = "text"
        group["d"] = 4L
        val merged = emptyMarkGroup()
        // allFrom copies every entry into the empty group, so the merged group equals the source.
        merged.allFrom(group)
        assertEquals(group, merged)
        assertEquals("text", merged.stringAt("c"))
        assertEquals(4L, merged.longAt("d"))
    }
}
