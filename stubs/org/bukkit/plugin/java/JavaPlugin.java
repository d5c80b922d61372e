/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Server server;

	private String name;

	private final Map<String, PluginCommand> commands = new HashMap<>();

	private FileConfiguration config;

	/** Called by the server that loads the plug-in, with the name and the commands of its plugin.yml. */
	public void initialize(Server server, String name, Collection<String> commandNames) {
		this.server = server;
		this.name = name;
		for (String command : commandNames) {
			commands.put(command, new PluginCommand(this));
		}
	}

	public String getName() {
		return name;
	}

	@Override
	public File getDataFolder() {
		return new File("plugins", name);
	}

	public Server getServer() {
		return server;
	}

	@Override
	public boolean isEnabled() {
		return server.getPluginManager().isPluginEnabled(this);
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * This stub takes no defaults from a config.yml bundled in the jar, unlike Bukkit, whose
	 * loaded configuration falls back to that copy.
	 */
	public FileConfiguration getConfig() {
		if (null == config) {
			config = new YamlConfiguration();
			File file = new File(getDataFolder(), "config.yml");
			try {
				if (file.exists()) config.load(file);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getDataFolder().mkdirs();
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
