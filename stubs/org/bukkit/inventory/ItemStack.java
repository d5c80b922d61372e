/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {

	private final Material type;

	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return enchantments;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	/** The item's own meta (a potion's is a PotionMeta, an enchanted book's an EnchantmentStorageMeta); air has none. */
	public ItemMeta getItemMeta() {
		if (null == meta && Material.AIR != type) {
			meta = Material.POTION == type ? new PotionMeta() : Material.ENCHANTED_BOOK == type ? new EnchantmentStorageMeta() : new ItemMeta();
		}
		return meta;
	}
}
