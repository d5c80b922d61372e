/* Stand-in for the Minecraft server's v1_9_R2 classes, not the real ones: only what ItemInChat's Inspector_1_9_R2 calls. */
package net.minecraft.server.v1_9_R2;

public enum EnumItemSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
