/* Stand-in for the Minecraft server's v1_11_R1 classes, not the real ones: only what ItemInChat's Inspector_1_11_R1 calls. */
package net.minecraft.server.v1_11_R1;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import org.bukkit.Material;

public class Item {

	private final Material material;

	Item(Material material) {
		this.material = material;
	}

	/** The item's attribute modifiers in that slot, by attribute name ("generic.attackDamage", ...). */
	public Multimap<String, AttributeModifier> a(EnumItemSlot slot) {
		Multimap<String, AttributeModifier> modifiers = ArrayListMultimap.create();
		material.getModifiers(slot.name()).forEach((name, amount) -> modifiers.put(name, new AttributeModifier(amount)));
		return modifiers;
	}
}
