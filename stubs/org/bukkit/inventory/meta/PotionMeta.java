/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

public class PotionMeta extends ItemMeta {

	/**
	 * The default here is WATER, while Bukkit's potion meta starts as UNCRAFTABLE.
	 */
	private PotionData basePotionData = new PotionData(PotionType.WATER, false, false);

	public PotionData getBasePotionData() {
		return basePotionData;
	}

	public void setBasePotionData(PotionData basePotionData) {
		this.basePotionData = basePotionData;
	}
}
