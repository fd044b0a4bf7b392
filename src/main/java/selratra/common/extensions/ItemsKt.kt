@file:JvmName("ItemsKt")

package selratra.common.extensions

import org.bukkit.Material
import org.bukkit.inventory.ItemStack

/**
 * An empty item: air.
 */
fun emptyItem(): ItemStack = ItemStack(Material.AIR)
