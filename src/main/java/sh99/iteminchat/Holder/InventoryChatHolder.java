package sh99.iteminchat.Holder;

import org.bukkit.inventory.InventoryHolder;

/*
 * Marks the mirrored inventory of a player that was linked in chat.
 */
public class InventoryChatHolder implements InventoryHolder {
}
