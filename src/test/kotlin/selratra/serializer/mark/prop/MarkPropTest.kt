/*
 * Checks property delegates backed by a MarkGroup. Each value is stored in the group under the
 * property name, a @Key name or an updateKey name. A second Settings over the same group reads the
 * same values, so the state lives in the group and not in the delegates. An unset property with no
 * default throws on read.
 */
package selratra.serializer.mark.prop

import org.bukkit.Bukkit
import org.bukkit.Location

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.boolean
import selratra.serializer.mark.builtins.byte
import selratra.serializer.mark.builtins.char
import selratra.serializer.mark.builtins.double
import selratra.serializer.mark.builtins.float
import selratra.serializer.mark.builtins.group
import selratra.serializer.mark.builtins.int
import selratra.serializer.mark.builtins.intAt
import selratra.serializer.mark.builtins.location
import selratra.serializer.mark.builtins.long
import selratra.serializer.mark.builtins.short
import selratra.serializer.mark.builtins.string
import selratra.serializer.mark.builtins.stringAt

class MarkPropTest {

    /** Settings kept in a group through delegates. */
    class Settings(group: MarkGroup) {
        /**
         * Stored and read under "display", not "name".
         */
        @Key("display")
        var name by group.string()
        /**
         * The key becomes "level", and default makes a read give 3 while the group holds nothing
         * there.
         */
        var level by group.int().apply { updateKey("level") }.default(3)
        var small by group.byte()
        var medium by group.short()
        var large by group.long()
        var ratio by group.float()
        var scale by group.double()
        var enabled by group.boolean()
        var letter by group.char()
        var child by group.group()
        var spawn by group.location()
    }

    @Test
    fun `delegates store under the property name or its key, with a default`() {
        val group = MarkGroup()
        val settings = Settings(group)
        assertEquals(3, settings.level)
        // Nothing is stored and there is no default, so the read throws.
        assertThrows<UninitializedPropertyAccessException> { settings.name }

        settings.name = "Alex"
        settings.level = 7
        settings.small = 1
        settings.medium = 2
        settings.large = 3L
        settings.ratio = 0.5f
        settings.scale = 1.5
        settings.enabled = true
        settings.letter = 'z'
        settings.child = MarkGroup()
        settings.spawn = Location(Bukkit.getWorlds()[0], 1.0, 2.0, 3.0)

        assertEquals("Alex", group.stringAt("display"))
        assertEquals(7, group.intAt("level"))
        val again = Settings(group)
        assertEquals(7, again.level)
        // The getters return plain Kotlin values, boxed here, so each must match in type as well
        // as value; the child group, set empty, must equal a new MarkGroup.
        assertEquals(listOf<Any>("Alex", 1.toByte(), 2.toShort(), 3L, 0.5f, 1.5, true, 'z', MarkGroup(), settings.spawn),
            listOf(again.name, again.small, again.medium, again.large, again.ratio, again.scale, again.enabled, again.letter, again.child, again.spawn))
    }
}
