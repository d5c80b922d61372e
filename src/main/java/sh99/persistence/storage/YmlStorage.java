/*
 * Reads and writes single keys of YAML files, loading the whole file afresh on every call; set
 * saves the file back at once, so nothing is cached between calls. The file argument of get, set
 * and contains is a path of its own, separate from the file field.
 */
package sh99.persistence.storage;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import sh99.persistence.storage.resource.YmlResource;

public class YmlStorage {

	protected String file;
	
	protected Plugin plugin;
	
	public YmlStorage(YmlResource resource, Plugin plugin) {
		this.plugin = plugin;
		// The resource path is appended to the data folder's string form, so it needs a leading
		// separator: folder plugins/X and "/config.yml" give plugins/X/config.yml.
		this.file = plugin.getDataFolder() + resource.path();
	}
	
	public void create(File file) throws IOException {
		file.getParentFile().mkdirs();
		// createNewFile leaves an existing file untouched and just returns false.
		file.createNewFile();
	}
	
	public Object get(String file, String key) throws IOException, InvalidConfigurationException {
		return load(file).get(key);
	}
	
	public void set(String file, String key, Object value) throws IOException, InvalidConfigurationException {
		YamlConfiguration yml = load(file);
		// A key not yet in the file is added; a null value removes the key before the save.
		yml.set(key, value);
		yml.save(new File(file));
	}
	
	public boolean contains(String file, String key) throws IOException, InvalidConfigurationException {
		return load(file).contains(key);
	}
	
	private YamlConfiguration load(String file) throws IOException, InvalidConfigurationException {
		YamlConfiguration yml = new YamlConfiguration();
		yml.load(new File(file));
		return yml;
	}
	
}
