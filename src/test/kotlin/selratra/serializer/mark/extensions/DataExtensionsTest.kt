/*
 * Checks that items, locations, classes and UUIDs written by the DataOutput extensions are read
 * back by the DataInput extensions. Reads must come in the same order as writes, because the
 * stream holds the values back to back. A location whose world Bukkit doesn't list must fail on
 * read.
 */
package selratra.serializer.mark.extensions

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.UUID

import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.World
import org.bukkit.inventory.ItemStack

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DataExtensionsTest {

    private val world = Bukkit.getWorlds()[0]

    @Test
    fun `values written by the output extensions are read back`() {
        val uuid = UUID.randomUUID()
        val output = ByteArrayOutputStream()
        // use closes the stream before toByteArray is called, so every written byte is in the
        // array.
        DataOutputStream(output).use {
            it.writeItem(ItemStack(Material.APPLE, 5))
            it.writeLocation(Location(world, 0.5, 64.0, -0.125, 180f, 0f))
            it.writeClass(Map.Entry::class)
            it.writeUUID(uuid)
        }
        val input = DataInputStream(ByteArrayInputStream(output.toByteArray()))
        assertEquals(ItemStack(Material.APPLE, 5), input.readItem())
        // -0.125 is expected as -0.13, so a half at the third decimal rounds away from zero.
        assertEquals(Location(world, 0.5, 64.0, -0.13, 180f, 0f), input.readLocation())
        assertEquals(Map.Entry::class, input.readClass())
        assertEquals(uuid, input.readUUID())
    }

    @Test
    fun `a location in a world that isn't loaded fails`() {
        val output = ByteArrayOutputStream()
        // Bukkit lists only "world", so no loaded world is named "nether".
        DataOutputStream(output).use { it.writeLocation(Location(World { "nether" }, 0.0, 0.0, 0.0)) }
        assertThrows<NullPointerException> { DataInputStream(ByteArrayInputStream(output.toByteArray())).readLocation() }
    }
}
