/*
 * YAML-backed configuration base that binds a resource and plugin to YmlStorage and exposes key
 * access on its own file. The default constructor always creates the file, while the
 * three-argument one creates it only when asked. get, set and contains delegate to YmlStorage's
 * file-based variants, and each handles storage errors differently.
 */
package sh99.persistence.configuration;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.plugin.Plugin;

import sh99.persistence.stacktrace.Stacktrace;
import sh99.persistence.storage.YmlStorage;
import sh99.persistence.storage.resource.YmlResource;

public abstract class AbstractConfiguration extends YmlStorage implements Configuration {

	public AbstractConfiguration(YmlResource resource, Plugin plugin) {
		super(resource, plugin);
		try {
			// Runs inside the superclass constructor, so in subclasses it happens before their own
			// field initialisers.
			create(new File(file));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public AbstractConfiguration(YmlResource resource, Plugin plugin, boolean create) {
		super(resource, plugin);
		try {
			if (create) create(new File(file));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public Object get(String key) {
		try {
			return get(file, key);
		} catch (IOException | InvalidConfigurationException e) {
			new Stacktrace(plugin, e);
			// Read failures are reported through Stacktrace and come back as null, the same as a
			// missing key.
			return null;
		}
	}
	
	@Override
	public void set(String key, Object value) {
		try {
			set(file, key, value);
		} catch (IOException | InvalidConfigurationException e) {
			// Write failures are reported but not rethrown, so callers cannot tell a value was not
			// stored.
			new Stacktrace(plugin, e);
		}
	}
	
	@Override
	public boolean contains(String key) {
		try {
			return contains(file, key);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
			// A read error counts as an absent key.
			return false;
		}
	}
	
}
