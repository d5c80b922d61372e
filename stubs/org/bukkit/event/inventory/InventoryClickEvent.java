/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {

	private final Inventory clickedInventory;

	public InventoryClickEvent(Inventory clickedInventory) {
		this.clickedInventory = clickedInventory;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}
}
