/* Stand-in for the Minecraft server's v1_13_R1 classes, not the real ones: only what ItemInChat's Inspector_1_13_R1 calls. */
package org.bukkit.craftbukkit.v1_13_R1.inventory;

import net.minecraft.server.v1_13_R1.ItemStack;

public final class CraftItemStack {

	public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack original) {
		return new ItemStack(original.getType());
	}
}
