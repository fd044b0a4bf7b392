package selratra

import org.bukkit.inventory.ItemStack

/**
 * An item in the slot of the given number.
 */
data class Slot(val slot: Int, val item: ItemStack)
