/* Stand-in for the Bukkit/Spigot server, not the real one: its console, which loads the plug-in and plays the players. */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

/*
 * Reads, one a line:
 *   join <name>
 *   hold <name> <MATERIAL> [ENCHANTMENT:level ...] [POTION_TYPE]
 *   chat <name> <text>
 *   cmd <name|console> <command line>
 *   tab <name|console> <command line>
 *   click <name> <slot> [shift]
 * and prints what each player receives. The server's version is -Dbukkit.version (default 1.15.2-R0.1-SNAPSHOT).
 */
public class Main {

	/**
	 * Unlike CraftBukkit's Main, which parses launch options and starts the game server, this stub
	 * enables its one loaded plug-in, replays console lines, and prints and clears each online
	 * player's received messages after every line.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.getProperty("bukkit.version", "1.15.2-R0.1-SNAPSHOT"));
		Bukkit.setServer(server);
		server.getPluginManager().enablePlugin(server.loadPlugin());
		System.out.println("Server " + server.getBukkitVersion() + " started. Type join, hold, chat, cmd, tab or click.");
		ConsoleCommandSender console = new ConsoleCommandSender();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); null != line; line = in.readLine()) {
			String[] words = line.split(" ", 3);
			try {
				CommandSender sender = words.length < 2 || words[1].equals("console") ? console : server.getPlayerExact(words[1]);
				switch (words[0]) {
					case "join": server.join(words[1]); break;
					case "hold": hold((Player) sender, words[2].split(" ")); break;
					case "chat": server.chat((Player) sender, words[2]); break;
					case "cmd": server.dispatchCommand(sender, words[2]); break;
					case "tab": System.out.println("completions: " + server.tabComplete(sender, words[2])); break;
					case "click":
						boolean shift = words[2].endsWith(" shift");
						ItemStack taken = server.click((Player) sender, Integer.parseInt(words[2].split(" ")[0]), shift);
						System.out.println("[" + words[1] + "] click: " + (null == taken ? "nothing taken" : (shift ? "moved " : "took ") + taken.getType()));
						break;
					case "": break;
					default: System.out.println("unknown: " + words[0]);
				}
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			for (Player player : server.getOnlinePlayers()) {
				for (String received : player.received) {
					System.out.println("[" + player.getName() + "] " + received.replaceAll("\u00a7.", "").replace("\n", " / "));
				}
				player.received.clear();
			}
		}
	}

	private static void hold(Player player, String[] item) {
		ItemStack itemStack = new ItemStack(Material.valueOf(item[0]));
		for (String extra : Arrays.copyOfRange(item, 1, item.length)) {
			String[] enchantment = extra.split(":");
			if (enchantment.length < 2) {
				((PotionMeta) itemStack.getItemMeta()).setBasePotionData(new PotionData(PotionType.valueOf(extra), false, false));
			} else if (itemStack.getItemMeta() instanceof EnchantmentStorageMeta) {
				((EnchantmentStorageMeta) itemStack.getItemMeta()).addStoredEnchant(Enchantment.valueOf(enchantment[0]), Integer.parseInt(enchantment[1]), true);
			} else {
				itemStack.addUnsafeEnchantment(Enchantment.valueOf(enchantment[0]), Integer.parseInt(enchantment[1]));
			}
		}
		player.getInventory().setItemInMainHand(itemStack);
	}
}
