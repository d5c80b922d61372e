package sh99.iteminchat.Holder;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/*
 * Marks the mirrored inventory of a player that was linked in chat.
 */
public class InventoryChatHolder implements InventoryHolder {

    /*
     * The mirror is kept in the linking player's metadata; this holder only marks it and holds no inventory of its own.
     */
    @Override
    public Inventory getInventory() {
        // Always null, so nothing may reach the mirror's contents through its holder.
        return null;
    }
}
