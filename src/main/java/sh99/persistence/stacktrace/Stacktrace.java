/*
 * Prints an exception's stack trace only when the plug-in is a PersistenceJavaPlugin with its
 * stacktrace option on.
 */
package sh99.persistence.stacktrace;

import org.bukkit.plugin.Plugin;

import sh99.persistence.PersistenceJavaPlugin;

public class Stacktrace {

	public Stacktrace(Plugin plugin, Exception e) {
		if (plugin instanceof PersistenceJavaPlugin && ((PersistenceJavaPlugin) plugin).isStacktrace()) e.printStackTrace();
	}
	
}
