/*
 * Turns the built-in attribute modifiers of the inspected item into colored text on an
 * ItemLink_1_9_R2, using the 1_9_R2 server classes. load stores armor and toughness text for the
 * four armor slots before calling the inherited load; updateDamageable handles main-hand attack
 * damage and speed; updateAmoryInfo builds labeled armory lines from the stored slot text. The
 * item comes from the inherited is field, and results go into the inherited il field, which the
 * constructor sets to the R2 link type that every cast here expects.
 */
package sh99.iteminchat.Inspector;

import com.google.common.collect.Multimap;

import net.minecraft.server.v1_9_R2.AttributeModifier;
import net.minecraft.server.v1_9_R2.EnumItemSlot;
import net.minecraft.server.v1_9_R2.ItemStack;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;
import org.bukkit.plugin.Plugin;

import sh99.iteminchat.Entity.ItemLink_1_9_R2;
import sh99.iteminchat.configuration.TranslationConfiguration;
import sh99.persistence.version.Version;

public class Inspector_1_9_R2 extends AbstractInspector implements Inspector {

    public Inspector_1_9_R2(Version serverVersion, FileConfiguration config, TranslationConfiguration transConfig, Plugin plugin) {
        super(serverVersion, config, transConfig, plugin);
        this.il = new ItemLink_1_9_R2();
    }

    @Override
    public void load() {
        // The four armor slots are read before the inherited load so the slot text that
        // updateAmoryInfo reads back is already on il.
        updateItemSlot(EnumItemSlot.CHEST);
        updateItemSlot(EnumItemSlot.LEGS);
        updateItemSlot(EnumItemSlot.FEET);
        updateItemSlot(EnumItemSlot.HEAD);
        super.load();
    }

    @Override
    public void updateDamageable() {
        // The Bukkit stack is converted to a server-side copy to reach its main-hand modifiers; a
        // null multimap leaves the attack text untouched.
        ItemStack nmsItemStack = CraftItemStack.asNMSCopy(is);
        Multimap attr = nmsItemStack.getItem().a(EnumItemSlot.MAINHAND);
        if(null != attr){
            for (Object key : attr.keySet()){
                // Matching is by the key's string form against the inherited constants; keys other
                // than attack damage and attack speed fall through.
                switch (key.toString()){
                    case ATTACKDAMAGE:
                        for (Object obj : attr.get(ATTACKDAMAGE)){
                            if(!(obj instanceof AttributeModifier)){
                                continue;
                            }
                            AttributeModifier attrModi = (AttributeModifier) obj;
                            // The modifier value plus 1.0 is rounded to two decimals, the bonus
                            // damage is added, and the total is truncated to int; for example 3.0
                            // with bonus 1 gives 4.0 + 1 = 5 Attack Damage. Several matching
                            // modifiers each call the setter.
                            il.setAttackDamage(ChatColor.GREEN + "" + (int) (Math.round((attrModi.d() + 1.0) * 100.0) / 100.0 + il.getBonusDamage()) + " Attack Damage");
                        }
                        break;
                    case ATTACKSPEED:
                        for (Object obj : attr.get(ATTACKSPEED)){
                            if(!(obj instanceof AttributeModifier)){
                                continue;
                            }
                            AttributeModifier attrModi = (AttributeModifier) obj;
                            // The modifier value plus 4 keeps two decimals, so -2.0 is shown as
                            // 2.0 Attack Speed.
                            il.setAttackSpeed(ChatColor.GREEN + "" + (Math.round((attrModi.d() + 4) * 100.0) / 100.0) + " Attack Speed");
                        }
                        break;
                }
            }
        }
    }

    /**
     * Works like updateDamageable for the given armor slot and stores armor and toughness text
     * under that slot on the R2 link.
     */
    public void updateItemSlot(EnumItemSlot enumItemSlot) {
        ItemStack nmsItemStack = CraftItemStack.asNMSCopy(is);
        Multimap attr = nmsItemStack.getItem().a(enumItemSlot);
        if (null != attr) {
            for (Object key : attr.keySet()) {
                switch (key.toString()) {
                    case ARMOR:
                        for (Object obj : attr.get(ARMOR)) {
                            if (!(obj instanceof AttributeModifier)) {
                                continue;
                            }
                            // Armor is truncated to int with a plus sign, so 3.0 becomes +3 Armor
                            // for this slot.
                            AttributeModifier attrModi = (AttributeModifier) obj;
                            ((ItemLink_1_9_R2)il).setArmor(enumItemSlot, ChatColor.BLUE + "+" + (int) attrModi.d() + " Armor");
                        }
                        break;
                    case ARMORTOUGHNESS:
                        for (Object obj : attr.get(ARMORTOUGHNESS)) {
                            if (!(obj instanceof AttributeModifier)) {
                                continue;
                            }
                            // Toughness uses the same truncation and plus sign, so 2.0 becomes +2
                            // Armor Thoughness.
                            AttributeModifier attrModi = (AttributeModifier) obj;
                            ((ItemLink_1_9_R2)il).setArmorThoughness(enumItemSlot, ChatColor.BLUE + "+" + (int) attrModi.d() + " Armor Thoughness");
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void updateAmoryInfo() {
        // The inherited armory info is set first; each slot that has armor text then calls
        // setArmoryInfo again, in the order chest, legs, feet, head.
        super.updateAmoryInfo();
        if (null != ((ItemLink_1_9_R2)il).getArmor(EnumItemSlot.CHEST)) {
            // Slots without armor text are skipped; the format gets the translated label, the
            // toughness text and the armor text in that order.
            il.setArmoryInfo(String.format(armoryInfoStr, transConfig.getInspectorItemModifier_body_text(), ((ItemLink_1_9_R2)il).getArmorThoughness(EnumItemSlot.CHEST), ((ItemLink_1_9_R2)il).getArmor(EnumItemSlot.CHEST)));
        }
        if (null != ((ItemLink_1_9_R2)il).getArmor(EnumItemSlot.LEGS)) {
            il.setArmoryInfo(String.format(armoryInfoStr, transConfig.getInspectorItemModifier_legs_text(), ((ItemLink_1_9_R2)il).getArmorThoughness(EnumItemSlot.LEGS), ((ItemLink_1_9_R2)il).getArmor(EnumItemSlot.LEGS)));
        }
        if (null != ((ItemLink_1_9_R2)il).getArmor(EnumItemSlot.FEET)) {
            il.setArmoryInfo(String.format(armoryInfoStr, transConfig.getInspectorItemModifier_feet_text(), ((ItemLink_1_9_R2)il).getArmorThoughness(EnumItemSlot.FEET), ((ItemLink_1_9_R2)il).getArmor(EnumItemSlot.FEET)));
        }
        if (null != ((ItemLink_1_9_R2)il).getArmor(EnumItemSlot.HEAD)) {
            il.setArmoryInfo(String.format(armoryInfoStr, transConfig.getInspectorItemModifier_head_text(), ((ItemLink_1_9_R2)il).getArmorThoughness(EnumItemSlot.HEAD), ((ItemLink_1_9_R2)il).getArmor(EnumItemSlot.HEAD)));
        }
    }
}
