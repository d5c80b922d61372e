/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.potion;

public enum PotionType {
	/**
	 * Only four types here, unlike Bukkit's full list, so valueOf rejects the rest.
	 */
	WATER(null), SPEED(PotionEffectType.SPEED), STRENGTH(PotionEffectType.INCREASE_DAMAGE), INSTANT_HEAL(PotionEffectType.HEAL);

	private final PotionEffectType effect;

	PotionType(PotionEffectType effect) {
		this.effect = effect;
	}

	public PotionEffectType getEffectType() {
		return effect;
	}
}
