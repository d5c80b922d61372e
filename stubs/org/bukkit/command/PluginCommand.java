/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin owningPlugin;

	private CommandExecutor executor;

	private TabCompleter completer;

	public PluginCommand(Plugin owningPlugin) {
		this.owningPlugin = owningPlugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// For a disabled plug-in this stub returns false, where Bukkit throws a CommandException;
		// it also skips Bukkit's permission check and usage message.
		if (!owningPlugin.isEnabled() || null == executor) return false;
		return executor.onCommand(sender, this, label, args);
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		return null == completer ? new ArrayList<>() : completer.onTabComplete(sender, this, alias, args);
	}
}
