/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {

	private final Map<Enchantment, Integer> storedEnchants = new LinkedHashMap<>();

	public Map<Enchantment, Integer> getStoredEnchants() {
		return storedEnchants;
	}

	public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		storedEnchants.put(enchantment, level);
		return true;
	}
}
