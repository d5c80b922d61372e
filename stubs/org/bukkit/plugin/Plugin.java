/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

	public File getDataFolder();

	public boolean isEnabled();

	public void onEnable();

	public void onDisable();
}
