/* Stand-in for the Minecraft server's v1_9_R2 classes, not the real ones: only what ItemInChat's Inspector_1_9_R2 calls. */
package org.bukkit.craftbukkit.v1_9_R2.inventory;

import net.minecraft.server.v1_9_R2.ItemStack;

public final class CraftItemStack {

	public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack original) {
		return new ItemStack(original.getType());
	}
}
