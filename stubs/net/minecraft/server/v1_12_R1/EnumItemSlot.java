/* Stand-in for the Minecraft server's v1_12_R1 classes, not the real ones: only what ItemInChat's Inspector_1_12_R1 calls. */
package net.minecraft.server.v1_12_R1;

public enum EnumItemSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
