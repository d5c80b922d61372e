/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * It carries no view, slot or click type, unlike Bukkit's event.
 */
public class InventoryClickEvent extends Event {

	private final Inventory inventory;

	private final Inventory clickedInventory;

	/** inventory: the one open above the player's own; clickedInventory: the one of the two that was clicked. */
	public InventoryClickEvent(Inventory inventory, Inventory clickedInventory) {
		this.inventory = inventory;
		this.clickedInventory = clickedInventory;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}
}
