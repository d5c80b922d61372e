/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * It has only the destination, while Bukkit's event also has source, item and initiator.
 */
public class InventoryMoveItemEvent extends Event {

	private final Inventory destination;

	public InventoryMoveItemEvent(Inventory destination) {
		this.destination = destination;
	}

	public Inventory getDestination() {
		return destination;
	}
}
