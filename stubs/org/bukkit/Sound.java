/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit;

public enum Sound {
	BLOCK_ANVIL_HIT, ENTITY_EXPERIENCE_ORB_PICKUP
}
