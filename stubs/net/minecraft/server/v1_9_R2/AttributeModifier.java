/* Stand-in for the Minecraft server's v1_9_R2 classes, not the real ones: only what ItemInChat's Inspector_1_9_R2 calls. */
package net.minecraft.server.v1_9_R2;

public class AttributeModifier {

	private final double amount;

	AttributeModifier(double amount) {
		this.amount = amount;
	}

	public double d() {
		return amount;
	}
}
