/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

public enum Material {
	AIR, STONE, POTION, ENCHANTED_BOOK,
	DIAMOND_SWORD("MAINHAND", 6, -2.4), IRON_SWORD("MAINHAND", 5, -2.4),
	IRON_CHESTPLATE("CHEST", 6, 0), DIAMOND_HELMET("HEAD", 3, 2);

	private final String slot;

	// attack damage and speed for a weapon, armour and toughness for armour: the modifiers the game gives the item
	private final double first;

	private final double second;

	Material() {
		this(null, 0, 0);
	}

	Material(String slot, double first, double second) {
		this.slot = slot;
		this.first = first;
		this.second = second;
	}

	/** The attribute modifiers of this item when it is in the given slot (MAINHAND, CHEST, ...), by attribute name. */
	public Map<String, Double> getModifiers(String slot) {
		Map<String, Double> modifiers = new LinkedHashMap<>();
		if (!slot.equals(this.slot)) return modifiers;
		boolean weapon = slot.equals("MAINHAND");
		modifiers.put(weapon ? "generic.attackDamage" : "generic.armor", first);
		modifiers.put(weapon ? "generic.attackSpeed" : "generic.armorToughness", second);
		return modifiers;
	}
}
