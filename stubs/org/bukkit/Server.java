/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/*
 * The host: its version, its plug-ins, the players online and what they do.
 */
public class Server {

	private final String bukkitVersion;

	private final PluginManager pluginManager = new PluginManager();

	private final List<JavaPlugin> plugins = new ArrayList<>();

	private final Map<UUID, Player> players = new LinkedHashMap<>();

	public Server(String bukkitVersion) {
		this.bukkitVersion = bukkitVersion;
	}

	public String getBukkitVersion() {
		return bukkitVersion;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(UUID id) {
		return players.get(id);
	}

	public Player getPlayerExact(String name) {
		for (Player player : players.values()) {
			// Names are compared case-sensitively in this stub, unlike Bukkit, whose
			// getPlayerExact ignores case, so a name that differs only in letter case gives null
			// here.
			if (player.getName().equals(name)) return player;
		}
		return null;
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	/** Loads the plug-in that plugin.yml on the class path names. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml");
		Map<String, Object> description = new Yaml().load(in);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this, (String) description.get("name"), ((Map<String, Object>) description.get("commands")).keySet());
		plugins.add(plugin);
		return plugin;
	}

	public Player join(String name) {
		Player player = new Player(name);
		players.put(player.getUniqueId(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void chat(Player player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message, new LinkedHashSet<>(players.values()));
		pluginManager.callEvent(event);
		if (event.isCancelled()) return;
		String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
		for (Player recipient : event.getRecipients()) {
			recipient.sendMessage(line);
		}
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ", -1);
		PluginCommand command = findCommand(words[0]);
		if (null == command) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ", -1);
		PluginCommand command = findCommand(words[0]);
		return null == command ? new ArrayList<>() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * A click on a slot of the inventory the player has open (or of their own), or, from its size on, of their own
	 * inventory below it: the item is taken, or with shift moved to the other inventory, unless a listener cancelled it.
	 */
	public ItemStack click(Player player, int slot, boolean shift) {
		Inventory inventory = null != player.getOpenInventory() ? player.getOpenInventory() : player.getInventory();
		Inventory clicked = slot < inventory.getSize() ? inventory : player.getInventory();
		Inventory other = clicked == inventory ? player.getInventory() : inventory;
		InventoryClickEvent event = new InventoryClickEvent(inventory, clicked);
		pluginManager.callEvent(event);
		if (event.isCancelled() || shift && other.firstEmpty() < 0) return null;
		if (clicked != inventory) slot -= inventory.getSize();
		ItemStack item = clicked.getItem(slot);
		clicked.setItem(slot, null);
		if (shift) other.setItem(other.firstEmpty(), item);
		return item;
	}

	private PluginCommand findCommand(String name) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.isEnabled() && null != plugin.getCommand(name)) return plugin.getCommand(name);
		}
		return null;
	}
}
