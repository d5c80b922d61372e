/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.inventory;

public interface InventoryHolder {

	Inventory getInventory();
}
