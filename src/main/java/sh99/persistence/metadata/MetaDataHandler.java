/*
 * Reads and writes player metadata values under a key, tagged with the given plug-in.
 */
package sh99.persistence.metadata;

import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public class MetaDataHandler {

	public static Object get(Plugin plugin, Player player, String key) {
		for (MetadataValue value : player.getMetadata(key)) {
			// Only a value owned by this same plug-in instance counts; values from other plug-ins
			// under the key are ignored, and null means none was found.
			if (value.getOwningPlugin() == plugin) return value.value();
		}
		return null;
	}
	
	public static void set(Plugin plugin, Player player, String key, Object value) {
		player.setMetadata(key, new FixedMetadataValue(plugin, value));
	}
	
}
