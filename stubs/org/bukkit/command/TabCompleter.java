/* Stand-in for the Bukkit/Spigot server, not the real one: only what ItemInChat, the console and the tests use. */
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
