/*
 * Contract for the version-specific item inspectors; the tests read the plug-in's inspector field
 * as this type and expect one class per server version.
 */
package sh99.iteminchat.Inspector;

import org.bukkit.inventory.ItemStack;

import sh99.iteminchat.Entity.ItemLink;

public interface Inspector {
    public void load();

    public void updateLore();

    public void updateCustomName();

    public void updateEnchantments();

    public void updateDamageable();

    public void updatePotion();

    public void updateAmoryInfo();

    public void setItemStack(ItemStack itemStack);

    public ItemLink getIl();

    public void reset();
}
