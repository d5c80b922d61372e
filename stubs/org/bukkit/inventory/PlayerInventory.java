/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.inventory;

import org.bukkit.Material;

/*
 * 36 slots; the main hand holds slot 0.
 */
public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(null, 36, "Inventory");
	}

	public ItemStack getItemInMainHand() {
		return null == getItem(0) ? new ItemStack(Material.AIR) : getItem(0);
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(0, item);
	}
}
