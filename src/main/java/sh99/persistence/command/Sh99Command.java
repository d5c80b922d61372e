/*
 * Handles a plug-in command whose only subcommand, reload, re-reads the configuration through
 * initialiseConfigs(false), and offers reload as its single tab completion.
 */
package sh99.persistence.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import sh99.persistence.PersistenceJavaPlugin;

public class Sh99Command implements CommandExecutor, TabCompleter {

	private PersistenceJavaPlugin plugin;
	
	public Sh99Command(PersistenceJavaPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Any other argument count or word prints usage; returning true in both branches stops
		// Bukkit from also sending the command's own usage text.
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			plugin.initialiseConfigs(false);
			sender.sendMessage("\u00a7a[" + plugin.getName() + "] Configuration reloaded.");
			return true;
		}
		sender.sendMessage("\u00a7cUsage: /" + label + " reload");
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		List<String> completions = new ArrayList<>();
		// The prefix match ignores case, so "RE" completes to reload, and an empty argument lists
		// it too.
		if (args.length == 1 && "reload".startsWith(args[0].toLowerCase())) completions.add("reload");
		return completions;
	}

}
