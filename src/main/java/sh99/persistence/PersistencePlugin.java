/*
 * Lists what the persistence plugin base needs from a plugin: whether SQL is required, where extra
 * configs are declared, config registration and lookup by class, the Bukkit plugin that owns the
 * files, and config initialisation.
 */
package sh99.persistence;

import java.util.HashMap;

import org.bukkit.plugin.Plugin;

import sh99.persistence.configuration.Configuration;

public interface PersistencePlugin {

	public boolean needSql();
	
	public void configDeclarations();
	
	public void addConfig(Configuration config);
	
    public Configuration getConfig(Class<? extends Configuration> configClass);
    
    public Plugin definePlugin();
    
    public void initialiseConfigs(boolean force);
    
    public HashMap<Class<? extends Configuration>, Configuration> registeredConfigurations();
	
}
