/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED(false), INCREASE_DAMAGE(false), HEAL(true);

	private final boolean instant;

	PotionEffectType(boolean instant) {
		this.instant = instant;
	}

	public String getName() {
		return name();
	}

	public boolean isInstant() {
		return instant;
	}
}
