/*
 * Lets callers address armour and armour toughness by EnumItemSlot, passing the slot's constant
 * name, such as HEAD, to the string-keyed accessors inherited from AbstractItemLink.
 */
package sh99.iteminchat.Entity;

import net.minecraft.server.v1_14_R1.EnumItemSlot;

public class ItemLink_1_14_R1 extends AbstractItemLink
{
   public void setArmor(EnumItemSlot slot, String armor)
   {
      this.setArmor(slot.name(), armor);
   }

   public String getArmor(EnumItemSlot slot)
   {
      return this.getArmor(slot.name());
   }

   public void setArmorThoughness(EnumItemSlot slot, String armorThoughness)
   {
      this.setArmorThoughness(slot.name(), armorThoughness);
   }

   public String getArmorThoughness(EnumItemSlot slot)
   {
      return this.getArmorThoughness(slot.name());
   }
}
