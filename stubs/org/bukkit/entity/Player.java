/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

/*
 * A player; what the player receives (chat lines, hover texts, click commands, sounds, opened inventories)
 * is kept in received, for the console and the tests to read.
 */
public class Player implements CommandSender {

	public final List<String> received = new ArrayList<>();

	private final String name;

	private final UUID uniqueId;

	private final Set<String> permissions = new HashSet<>();

	private final PlayerInventory inventory = new PlayerInventory();

	private final Location location = new Location();

	private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

	private final Spigot spigot = new Spigot();

	private Inventory openInventory;

	public Player(String name) {
		this.name = name;
		this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	/**
	 * Only permissions given through addPermission count in this stub; Bukkit also weighs operator
	 * status and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	@Override
	public void sendMessage(String message) {
		received.add(message);
	}

	public Spigot spigot() {
		return spigot;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		received.add("sound: " + sound);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		List<String> items = new ArrayList<>();
		for (ItemStack item : inventory.getContents()) {
			if (null != item) items.add(item.getType().name());
		}
		received.add("opens: " + inventory.getTitle() + " " + items);
	}

	/**
	 * Gives null until an inventory is opened in this stub, whereas Bukkit always returns an
	 * InventoryView.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void updateInventory() {
		// the client's view is sent with openInventory; the stand-in has nothing more to send
	}

	public void setMetadata(String key, MetadataValue value) {
		removeMetadata(key, value.getOwningPlugin());
		metadata.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
	}

	/**
	 * Hands out the stored list itself, which removeMetadata edits in place; Bukkit returns an
	 * unmodifiable copy.
	 */
	public List<MetadataValue> getMetadata(String key) {
		return metadata.getOrDefault(key, new ArrayList<>());
	}

	public void removeMetadata(String key, Plugin owningPlugin) {
		getMetadata(key).removeIf(value -> value.getOwningPlugin() == owningPlugin);
	}

	public class Spigot {

		public void sendMessage(BaseComponent... components) {
			received.add(BaseComponent.toPlainText(components));
			Set<String> events = new LinkedHashSet<>();
			for (BaseComponent component : components) {
				if (null != component.getHoverEvent()) events.add("hover: " + BaseComponent.toPlainText(component.getHoverEvent().getValue()));
				if (null != component.getClickEvent()) events.add("click: " + component.getClickEvent().getValue());
			}
			received.addAll(events);
		}
	}
}
