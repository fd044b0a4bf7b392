/*
 * Checks item, slot, compound and location marks against roundTrip. Items and compounds pass
 * through the NBT tag classes, and a compound writes each tag as type id, name and payload, then a
 * zero byte. Locations are expected back rounded to two decimals and ordered the way Location
 * orders.
 */
package selratra.serializer.mark.builtins

import net.minecraft.server.NBTTagByte
import net.minecraft.server.NBTTagCompound
import net.minecraft.server.NBTTagString

import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.inventory.ItemStack

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

import selratra.Slot
import selratra.serializer.mark.roundTrip

class MinecraftMarksTest {

    /**
     * Bukkit lists a single loaded world, named "world".
     */
    private val world = Bukkit.getWorlds()[0]

    @Test
    fun `items and slots are read back`() {
        assertEquals(ItemStack(Material.STONE, 64), roundTrip(ItemStack(Material.STONE, 64).toMark()).value)
        assertEquals(ItemStack(Material.AIR), roundTrip(MarkItem()).value)
        assertEquals(Slot(8, ItemStack(Material.DIRT, 2)), roundTrip(Slot(8, ItemStack(Material.DIRT, 2)).toMark()).value)
    }

    @Test
    fun `a compound is read back and acts as its map`() {
        val mark = NBTTagCompound().toMark()
        mark["name"] = NBTTagString("chest")
        // A byte tag inside a nested compound makes reading handle a compound within a compound.
        mark["nested"] = NBTTagCompound().apply { all()["count"] = NBTTagByte(5) }
        assertEquals(mark.value.all(), mark)

        val read = roundTrip(mark)
        assertEquals(mark, read)
        assertEquals(NBTTagString("chest"), read["name"])
    }

    @Test
    fun `a location keeps coordinates to two decimals and compares`() {
        val read = roundTrip(Location(world, 1.006, -2.344, 3.0, 12.5f, -7.25f).toMark())
        assertEquals(Location(world, 1.01, -2.34, 3.0, 12.5f, -7.25f), read.value)
        assertEquals(world, MarkLocation().value.world)
        // Location compares the world name first, which is equal here, so x decides: 1.01 is less
        // than 2.0.
        assertTrue(read < Location(world, 2.0, 0.0, 0.0).toMark())
    }
}
