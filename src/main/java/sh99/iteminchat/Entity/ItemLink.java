/*
 * Public contract for an item link: paired setters and getters for each text detail, an additive
 * bonus-damage counter, an enchantment string that can be appended to, and reset to clear
 * everything for reuse. AbstractItemLink implements each of these methods.
 */
package sh99.iteminchat.Entity;

public interface ItemLink
{
   public void setName(String name);
   
   public String getName();

   public void setRawName(String rawName);
   
   public String getRawName();
   
   public void setAttackSpeed(String attackSpeed);
   
   public String getAttackSpeed();
   
   public void setAttackDamage(String attackDamage);
   
   public String getAttackDamage();
   
   public void setBonusDamage(int bonusDamage);
   
   public int getBonusDamage();
   
   public void increaseBonusDamage(int increment);
   
   public void setEnchantments(String enchantments);
   
   public void appendEnchantment(String enchantment);
   
   public String getEnchantments();

   public void setArmoryInfo(String armoryInfo);

   public String getArmoryInfo();
   
   public void setPotion(String potion);
   
   public String getPotion();
   
   public void setLore(String lore);
   
   public String getLore();

   public void reset();
}
