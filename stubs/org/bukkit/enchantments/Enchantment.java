/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

/*
 * getName() is the name of 1.12 and before (DAMAGE_ALL), getKey() the key of 1.13 and after (sharpness).
 */
public enum Enchantment {
	DAMAGE_ALL("sharpness"), FIRE_ASPECT("fire_aspect"), DURABILITY("unbreaking"), PROTECTION_ENVIRONMENTAL("protection");

	private final NamespacedKey key;

	Enchantment(String key) {
		this.key = NamespacedKey.minecraft(key);
	}

	public NamespacedKey getKey() {
		return key;
	}

	public String getName() {
		return name();
	}
}
