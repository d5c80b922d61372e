/* Stand-in for the Minecraft server's v1_15_R1 classes, not the real ones: only what ItemInChat's Inspector_1_15_R1 calls. */
package net.minecraft.server.v1_15_R1;

import org.bukkit.Material;

public final class ItemStack {

	private final Item item;

	public ItemStack(Material material) {
		this.item = new Item(material);
	}

	public Item getItem() {
		return item;
	}
}
