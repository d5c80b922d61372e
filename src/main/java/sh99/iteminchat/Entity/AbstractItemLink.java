/*
 * Holds the display details of one item as text: name, raw name, attack values, per-slot armor and
 * toughness, bonus damage, enchantments, armory info, potion and lore. The public getters and
 * setters fulfil the ItemLink contract. The slot-keyed armor accessors are protected, so only
 * subclasses can reach them. Enchantments and potion start as empty strings and every other field
 * as null or zero, and reset returns an instance to exactly that state so one object can be
 * refilled for another item.
 */
package sh99.iteminchat.Entity;

public abstract class AbstractItemLink implements ItemLink
{
   protected String name;
   protected String rawName;
   protected String attackSpeed;
   protected String attackDamage;
   protected String chestThoughness;
   protected String legThoughness;
   protected String feetThougness;
   protected String headThoughness;
   protected String chest;
   protected String legs;
   protected String feet;
   protected String head;
   /**
    * Starts at zero and grows through increaseBonusDamage, so a caller can sum several bonuses
    * without reading the earlier total.
    */
   protected int bonusDamage = 0;
   protected String enchantments;
   protected String armoryInfo;
   protected String potion;
   protected String lore;
   
   public AbstractItemLink()
   {
      this.name = null;
      this.rawName = null;
      // Starts as an empty string rather than null because appendEnchantment concatenates onto it;
      // from null the first append would produce text beginning with "null".
      this.enchantments = "";
      this.attackDamage = null;
      this.attackSpeed = null;
      this.chest = null;
      this.chestThoughness = null;
      this.legs = null;
      this.legThoughness = null;
      this.feet = null;
      this.feetThougness = null;
      this.head = null;
      this.headThoughness = null;
      this.armoryInfo = null;
      this.potion = "";
      this.lore = null;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getName()
   {
      return this.name;
   }

   public void setRawName(String rawName)
   {
      this.rawName = rawName;
   }

   public String getRawName()
   {
      return this.rawName;
   }

   public void setAttackSpeed(String attackSpeed)
   {
      this.attackSpeed = attackSpeed;
   }

   public String getAttackSpeed()
   {
      return this.attackSpeed;
   }

   public void setAttackDamage(String attackDamage)
   {
      this.attackDamage = attackDamage;
   }

   public String getAttackDamage()
   {
      return this.attackDamage;
   }

   public void setBonusDamage(int bonusDamage)
   {
      this.bonusDamage = bonusDamage;
   }

   /**
    * Adds to the running total: 0, then +3, then +2 gives 5; a negative increment lowers it.
    */
   public void increaseBonusDamage(int increment)
   {
      this.bonusDamage = this.bonusDamage + increment;
   }

   public int getBonusDamage()
   {
      return this.bonusDamage;
   }

   public void setEnchantments(String enchantments)
   {
      this.enchantments = enchantments;
   }
   
   /**
    * Plain concatenation with no separator, so any spacing or line break between entries must be
    * part of the text passed in.
    */
   public void appendEnchantment(String enchantment)
   {
      this.enchantments = this.enchantments + enchantment;
   }

   public String getEnchantments()
   {
      return this.enchantments;
   }

   public void setArmoryInfo(String armoryInfo)
   {
      this.armoryInfo = armoryInfo;
   }
   
   public String getArmoryInfo()
   {
      return this.armoryInfo;
   }
  
   public void setPotion(String potion)
   {
	   this.potion = potion;
   }
   
   public String getPotion()
   {
	   return this.potion;
   }
   
   public void setLore(String lore)
   {
	   this.lore = lore;
   }
   
   public String getLore()
   {
	   return this.lore;
   }
   
   /**
    * Slot names are matched case-sensitively against CHEST, LEGS, FEET and HEAD, and any other
    * name is ignored; a null slot throws a NullPointerException from the string switch.
    */
   protected void setArmor(String slot, String armor)
   {
      switch (slot)
      {
         case "CHEST": this.chest = armor; break;
         case "LEGS": this.legs = armor; break;
         case "FEET": this.feet = armor; break;
         case "HEAD": this.head = armor; break;
      }
   }

   /**
    * Returns null both for an unknown slot and for a known slot that was never set, so callers
    * cannot tell the two apart.
    */
   protected String getArmor(String slot)
   {
      switch (slot)
      {
         case "CHEST": return this.chest;
         case "LEGS": return this.legs;
         case "FEET": return this.feet;
         case "HEAD": return this.head;
         default: return null;
      }
   }

   protected void setArmorThoughness(String slot, String armorThoughness)
   {
      switch (slot)
      {
         case "CHEST": this.chestThoughness = armorThoughness; break;
         case "LEGS": this.legThoughness = armorThoughness; break;
         case "FEET": this.feetThougness = armorThoughness; break;
         case "HEAD": this.headThoughness = armorThoughness; break;
      }
   }

   protected String getArmorThoughness(String slot)
   {
      switch (slot)
      {
         case "CHEST": return this.chestThoughness;
         case "LEGS": return this.legThoughness;
         case "FEET": return this.feetThougness;
         case "HEAD": return this.headThoughness;
         default: return null;
      }
   }
   
   /**
    * Must match the constructor field by field, plus bonusDamage, so a reused instance carries
    * nothing over from the previous item; a field added to the class needs a line here too.
    */
   public void reset() 
   {
      this.name = null;
      this.rawName = null;
      this.enchantments = "";
      this.attackDamage = null;
      this.attackSpeed = null;
      this.bonusDamage = 0;
      this.chest = null;
      this.chestThoughness = null;
      this.legs = null;
      this.legThoughness = null;
      this.feet = null;
      this.feetThougness = null;
      this.head = null;
      this.headThoughness = null;
      this.armoryInfo = null;
      this.potion = "";
      this.lore = null;
   }
}
