/*
 * Bukkit plugin base that keeps a map of YAML-backed configurations and connects them to their
 * Java fields by reflection. On enable it registers the persistence configuration, lets the
 * subclass add its own through configDeclarations, then runs initialiseConfigs. That step writes
 * each getter's value to the file when the key is missing and feeds the stored values back through
 * the matching setters. Stacktrace and SQL settings are read only after this, so they come from
 * the file and not from field defaults. The SQL connection is opened if enabled and checked by
 * setup; the sh99 command is registered and versioned enabling continues only when that check
 * passes.
 */
package sh99.persistence;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import sh99.persistence.command.Sh99Command;
import sh99.persistence.configuration.Configuration;
import sh99.persistence.configuration.PersistenceConfiguration;
import sh99.persistence.mysql.connection.SqlConnectionResource;
import sh99.persistence.mysql.connection.SqlResource;
import sh99.persistence.storage.resource.PersistenceResource;
import sh99.persistence.version.Version;

public abstract class PersistenceJavaPlugin extends VersionedJavaPlugin implements PersistencePlugin {

	/**
	 * Stays false until onEnable reads the file, so reflection errors inside the first
	 * initialiseConfigs run are never printed.
	 */
	private boolean stacktrace = false;
	
	protected Connection con = null;

	protected PersistenceConfiguration persistenceConfiguration;
	
	/**
	 * Keyed by each configuration's runtime class, so only one instance per class can be
	 * registered.
	 */
	protected HashMap<Class<? extends Configuration>, Configuration> configs;
	
	private Plugin plugin = null;
	
	@Override
	public void onEnable() {
		// Every later config, file path and command lookup depends on this plugin, so a null
		// result disables the plugin before anything is created.
		plugin = definePlugin();
		if (null == plugin) {
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		
		// Recreated on each enable, so a re-enable drops configs registered earlier.
		configs = new HashMap<>();
		
		// setup config-storage
		configs.put(PersistenceConfiguration.class, new PersistenceConfiguration(new PersistenceResource(), plugin));

		// now add configs
		configDeclarations();
		
		// update custom configs with standard-settings
		initialiseConfigs(false);
			
		// get persistence configuration
		persistenceConfiguration = (PersistenceConfiguration) getConfig(PersistenceConfiguration.class);
		
		// set stacktrace-settings
		stacktrace = persistenceConfiguration.isStacktrace();
		
		// set sql-connection if needed
		if (persistenceConfiguration.isSqlEnabled()) {
			con = createSqlConnection();
		}
		// When setup fails it has already disabled the plugin, so command registration and
		// super.onEnable are skipped.
		if (!setup()) return;
		
		// add command and tab-completer
		Sh99Command sh99Command = new Sh99Command(this);
		((JavaPlugin)definePlugin()).getCommand("sh99").setExecutor(sh99Command);
		((JavaPlugin)definePlugin()).getCommand("sh99").setTabCompleter(sh99Command);
	
		super.onEnable();
	}
	
	@Override
	public void onVersioningEnable() {
		// When the running server version is unsupported and the file allows it, the configured
		// minor version replaces the detected one before the base class continues.
		if (!isSupportedVersion() && persistenceConfiguration.isVersionUnsupportedAllow()) {
			version = new Version(persistenceConfiguration.getVersionUnsupportedMinor());
		}
		super.onVersioningEnable();
	}
	
    /**
     * The first instance registered for a class wins; later ones of the same class are ignored.
     */
    public void addConfig(Configuration config) {
    	if (configs.containsKey(config.getClass())) return;
    	configs.put(config.getClass(), config);
    }

    /**
     * Linear scan with exact class equality, so a subclass instance does not match its parent
     * class; returns null if nothing matches.
     */
    public Configuration getConfig(Class<? extends Configuration> configClass) {
    	Configuration configuration = null;
    	for (Configuration config : configs.values()) {
    		if (!config.getClass().equals(configClass)) continue;
    		configuration = config;
    		break;
    	}
    	return configuration;
    }
	
	@Override
	public void onDisable() {
		// If close throws, con stays set.
		if (null == con) return;
		try {
			con.close();
			con = null;
		} catch (SQLException e) {
			if (isStacktrace()) e.printStackTrace();
		}
	}
	
	/**
	 * Method creates a sql connection with credentials from persistence-config object
	 * @return Connection
	 */
	private Connection createSqlConnection() {
		Connection con = null;
		try {
			// Loads the MySQL driver by reflection; any failure here or in connecting returns
			// null, which setup then reports when SQL is needed.
			Class.forName("com.mysql.jdbc.Driver").getDeclaredConstructor().newInstance();
			SqlResource sqlResource = new SqlConnectionResource(persistenceConfiguration.getSqlHost(), persistenceConfiguration.getSqlDatabase(), persistenceConfiguration.getSqlUser(), persistenceConfiguration.getSqlPasswd());
			String connectionStr = "jdbc:mysql://" + sqlResource.host() + "/" + sqlResource.database() + "?user=" + sqlResource.user() + "&password=" + sqlResource.password();
			con = DriverManager.getConnection(connectionStr);
		} catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException | SQLException e) {
			if (isStacktrace()) e.printStackTrace();
		}
		return con;
	}
	
	/**
	 * Method return true if plugin does not need sql or needs sql and all settings are correct
	 * @return boolean
	 */
	protected boolean setup() {
		// A plugin that does not need SQL always passes, whatever the SQL settings.
		if (needSql()) {
			if (!persistenceConfiguration.isSqlEnabled()) {
				System.out.println("[" + getName() + "] \u001B[31mYou need to enable SQL before starting your server again.\u001B[37m");
				System.out.println("[" + getName() + "] \u001B[31mGo to your server directory: /plugins/stats/config.yml\u001B[37m");
				System.out.println("[" + getName() + "] \u001B[31mand set \u001B[33mpersistence.sql.enabled\u001B[31m to \u001B[32menabled\u001B[31m.\u001B[37m");
				Bukkit.getPluginManager().disablePlugin(definePlugin());
				return false;
			} else if (null == con) {
				System.out.println("[" + getName() + "] \u001B[31mYou need to configure your SQL connection before you start the server again.\u001B[37m");
				System.out.println("[" + getName() + "] \u001B[31mGo to your server directory: /plugins/stats/config.yml to configure sql credentials.\u001B[37m");
				Bukkit.getPluginManager().disablePlugin(definePlugin());
				return false;
			}
		}
		return true;
	}
	
	public boolean isStacktrace() {
		return stacktrace;
	}
	
	public void initialiseConfigs(boolean force) {
		for (Configuration config : configs.values()) {
			Method[] methods = config.getClass().getMethods();
			for (Method method : methods) {
				// Takes public no-argument getters named get... or is..., skipping a bare get and
				// anything containing Class, so getClass is excluded.
				if ((method.getName().substring(0, 3).equals("get") || method.getName().substring(0, 2).equals("is")) && !method.getName().equals("get") && !method.getName().contains("Class")) {
	    			// format config key
	    			String[] namespaceParts = config.getClass().getName().split("\\.");
	    			String namespace = namespaceParts[namespaceParts.length - 1].toLowerCase();
	    			// The namespace is the simple class name lowercased without "configuration",
	    			// so PersistenceConfiguration gives "persistence".
	    			if (namespace.contains("configuration")) namespace = namespace.replace("configuration", "");
	    			String methodname = method.getName();
	    			if (methodname.substring(0, 3).equals("get")) methodname = methodname.substring(3);
	    			if (methodname.substring(0, 2).equals("is")) methodname = methodname.substring(2);
	    			// Splits before each capital, so getSqlHost becomes Sql and Host and the key
	    			// becomes persistence.sql.host.
	    			String[] camelCaseWords = methodname.split("(?=[A-Z])");
	    			String key = namespace;
	    			for (String word : camelCaseWords) {
	    				key += "." + word.toLowerCase();
	    			}
	    			// config has getter?
	    			Object obj = null;
	    			if (method.getParameterCount() > 0) continue;
					try {
						obj = method.invoke(config);
					} catch (IllegalAccessException | InvocationTargetException e) {
						if (isStacktrace()) {
							e.printStackTrace();
							continue;
						}
					}
					
					// Since && binds tighter, this writes when the key is absent, or when force is
					// set and the stored value differs. Because contains returns false on read
					// errors, those cases also write the default.
					if (!config.contains(key) || !config.get(key).equals(obj) && force) {
						config.set(key, obj);
					}
					
					String setterName = "set" + methodname;

					// Calls the setter with the same suffix, such as setSqlHost, with the stored
					// value, so the fields match the file. A getter without a matching setter is
					// only written, never loaded back.
					for (Method m : getConfig(config.getClass()).getClass().getMethods()) {
						if (!m.getName().equals(setterName)) continue;
						try {
							m.invoke(getConfig(config.getClass()), config.get(key));
						} catch (IllegalAccessException | InvocationTargetException e) {
							if (isStacktrace()) e.printStackTrace();
							continue;
						}
					}
				}
			}
		}
	}
	
	@Override
	public HashMap<Class<? extends Configuration>, Configuration> registeredConfigurations() {
		return configs;
	}
	
}
