/*
 * Builds the chat preview data for one item stack by reading its display name, lore, enchantments,
 * potion base data and attribute values into an ItemLink. A caller sets the stack with
 * setItemStack and then calls load, which runs the update steps in a fixed order that later steps
 * rely on; reset passes clearing on to the ItemLink. Version-specific subclasses create the
 * ItemLink and supply updateDamageable, while this class holds the shared config, translations and
 * armory text template.
 */
package sh99.iteminchat.Inspector;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;

import sh99.iteminchat.Entity.ItemLink;
import sh99.iteminchat.ItemInChatPlugin;
import sh99.iteminchat.Utils.Capitalizer;
import sh99.iteminchat.configuration.TranslationConfiguration;
import sh99.persistence.version.Version;

public abstract class AbstractInspector implements Inspector {
    /**
     * Attribute names that subclasses compare against the string form of each key in an item's
     * attribute multimap.
     */
    public static final String ATTACKSPEED = "generic.attackSpeed";
    public static final String ATTACKDAMAGE = "generic.attackDamage";
    public static final String ARMOR = "generic.armor";
    public static final String ARMORTOUGHNESS = "generic.armorToughness";

    protected Version version;
    protected ItemLink il;
    protected ItemStack is;
    protected TranslationConfiguration transConfig;

    protected FileConfiguration config;
    protected Plugin plugin;

    /**
     * Format template written by updateAmoryInfo and reused by subclass overrides after they call
     * the base method, so it stays null until that method has run once.
     */
    protected String armoryInfoStr;

    public AbstractInspector(Version version, FileConfiguration config, TranslationConfiguration transConfig, Plugin plugin){
        this.version = version;
        this.config = config;
        this.plugin = plugin;
        this.transConfig = transConfig;
    }

    @Override
    public void load() {
        // load reads the stack field throughout, so setItemStack has to be called before it.
        updateLore();
        updateCustomName();
        // Captured after updateCustomName but before updateEnchantments adds aqua and reset codes,
        // so the raw name stays uncolored.
        il.setRawName(il.getName());
        // Must come before updateDamageable, which adds the bonus damage counted here to the
        // attack damage line.
        updateEnchantments();
        updateDamageable();
        updatePotion();
        // Runs last because it needs the attack speed and damage strings set by updateDamageable.
        updateAmoryInfo();
    }

    @Override
    public void updateLore(){
        ItemMeta im = is.getItemMeta();
        if(null == im) return;

        List<String> lore = im.getLore();
        if(null == lore) return;
        if(lore.size() <= 0) return;

        // Each lore line gets a leading newline, so lore ["A", "B"] becomes "\nA\nB"; missing
        // meta, null lore or empty lore leave the ItemLink lore untouched.
        String str = "";
        for(String l : lore){
            str += "\n" + l;
        }

        il.setLore(str);
    }

    @Override
    public void updateCustomName(){
        ItemMeta im = is.getItemMeta();
        if(null != im && im.hasDisplayName()) {
            il.setName(im.getDisplayName());
        }else{
            // Without a display name, the material's enum name is passed through Capitalizer with
            // underscore as the separator.
            String itemName = Capitalizer.decapitalizeSeperatedString(is.getType().name(), "_");
            il.setName(itemName);
        }
    }

    @Override
    public void updateEnchantments(){
        Iterator iterator = is.getEnchantments().entrySet().iterator();
        // Enchanted books keep their enchantments in EnchantmentStorageMeta rather than on the
        // stack, so their stored enchants replace the iterator.
        if(is.getItemMeta() instanceof EnchantmentStorageMeta){
            iterator = ((EnchantmentStorageMeta) is.getItemMeta()).getStoredEnchants().entrySet().iterator();
        }

        while(iterator.hasNext()){
            Map.Entry map = (Map.Entry)iterator.next();
            Enchantment mapEnchantment = (Enchantment)map.getKey();
            // Each DAMAGE_ALL entry adds a flat 3 to the bonus damage, whatever its level.
            if(mapEnchantment.equals(Enchantment.DAMAGE_ALL))
                il.increaseBonusDamage(3);
            // For API versions matching exactly 1.9, 1.10, 1.11 or 1.12 the legacy enchantment
            // name forms the config key; any other version uses the key part of the namespaced
            // key, lowercased.
            String enchantmentName = config.getString(ItemInChatPlugin.ITEM_ENCHANTMENTS_ + (version.getMinorApiVersion().matches("1\\.(9|1[0-2])") ? mapEnchantment.getName() : mapEnchantment.getKey().getKey().toLowerCase()));

            int enchLevel = (Integer) map.getValue();
            String enchLevelSymbol = "";
            // Levels 1 to 6 map to Roman numerals; any other level leaves the symbol empty, so
            // level 7 shows only the name followed by a space.
            switch(enchLevel){
                case 1:
                    enchLevelSymbol = "I";
                    break;
                case 2:
                    enchLevelSymbol = "II";
                    break;
                case 3:
                    enchLevelSymbol = "III";
                    break;
                case 4:
                    enchLevelSymbol = "IV";
                    break;
                case 5:
                    enchLevelSymbol = "V";
                    break;
                case 6:
                    enchLevelSymbol = "VI";
                    break;
            }

            il.appendEnchantment(ChatColor.GRAY + "\n" + enchantmentName + " " + enchLevelSymbol + ChatColor.RESET);
            il.setName(ChatColor.AQUA + il.getName() + ChatColor.RESET);
        }
    }

    @Override
    public void updatePotion(){
        // Only materials whose lowercased name contains "potion" are handled, and base potion
        // types without an effect type return before anything is written.
        if(!is.getType().toString().toLowerCase().contains("potion")) return;
        if(null == is.getItemMeta()) return;

        if(!(is.getItemMeta() instanceof PotionMeta)) return;

        PotionMeta potionMeta = (PotionMeta) is.getItemMeta();
        PotionEffectType potionEffectType = potionMeta.getBasePotionData().getType().getEffectType();

        if(null == potionEffectType) return;

        boolean upgraded = potionMeta.getBasePotionData().isUpgraded();
        boolean extended = potionMeta.getBasePotionData().isExtended();

        boolean instant = potionEffectType.isInstant();

        String effect = Capitalizer.decapitalizeSeperatedString(potionEffectType.getName(), "_");
        il.setName(effect + " Potion");
        // The raw name is overwritten as well, since load set it from the material name before
        // this step.
        il.setRawName(il.getName());

        String time = "";
        String upgrade = "";
        if(upgraded)
            upgrade = "II";
        // Instant effects get no time suffix; an upgraded non-instant effect yields a blue line
        // "<effect> II (x:xx)".
        if(!instant) {
            time = "(x:xx)";
            if (extended)
                time = "(x:xx)";
        }
        String potion = "";
        potion += "\n" + ChatColor.BLUE + effect + " " + upgrade + " " + time + ChatColor.RESET;
        il.setPotion(potion);
    }

    @Override
    public void setItemStack(ItemStack itemStack){
        this.is = itemStack;
    }

    @Override
    public ItemLink getIl(){
        return this.il;
    }

    @Override
    public void updateAmoryInfo(){
        // Heading, colon, then two value lines; the base method fills it with the main hand text,
        // attack speed and attack damage only when both values exist.
        armoryInfoStr  = "\n\n" + ChatColor.GRAY + "%s:\n%s\n%s";
        if(null != il.getAttackDamage() && null != il.getAttackSpeed() ) {
            il.setArmoryInfo(String.format(armoryInfoStr, transConfig.getInspectorItemModifier_main_hand_text(), il.getAttackSpeed(), il.getAttackDamage()));
        }
    }

    @Override
    public void reset(){
        il.reset();
    }
}
