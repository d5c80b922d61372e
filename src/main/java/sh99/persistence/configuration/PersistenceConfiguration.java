/*
 * Holds the persistence settings: plugin and stacktrace flags, SQL connection details, YAML flag
 * and handling of unsupported server versions. The field values are defaults. The plugin's
 * initialiseConfigs writes each one under a persistence.* key derived from its getter name when
 * the key is missing, and then loads the file values back through the setters. For example,
 * getSqlPort with 3306 becomes persistence.sql.port, and isVersionUnsupportedAllow becomes
 * persistence.version.unsupported.allow. Getter and setter names must keep the same suffix for the
 * value to load back.
 */
package sh99.persistence.configuration;

import org.bukkit.plugin.Plugin;

import sh99.persistence.storage.resource.YmlResource;

public class PersistenceConfiguration extends AbstractConfiguration {

	private boolean enabled      = true;
	
	private boolean stacktrace   = false;
	
	/**
	 * When true, the plugin tries to open a MySQL connection during enable.
	 */
	private boolean sqlEnabled   = false;
	
	private String  sqlHost      = "localhost";
	
	private String  sqlUser      = "root";
	
	private String  sqlPasswd    = "";
	
	private String  sqlDatabase  = "database";
	
	private int     sqlPort      = 3306;
	
	private boolean ymlEnabled   = false;
	
	/**
	 * Together with versionUnsupportedMinor, this lets an unsupported server run as if it were
	 * this minor version.
	 */
	private boolean versionUnsupportedAllow = false;
	
	private String  versionUnsupportedMinor = "1.15";
	
	
	/**
	 * The file is created by the superclass before these field defaults are assigned; the defaults
	 * reach the file only through initialiseConfigs.
	 */
	public PersistenceConfiguration(YmlResource resource, Plugin plugin) {
		super(resource, plugin);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isStacktrace() {
		return stacktrace;
	}

	public boolean isSqlEnabled() {
		return sqlEnabled;
	}

	public String getSqlHost() {
		return sqlHost;
	}

	public String getSqlUser() {
		return sqlUser;
	}

	public String getSqlPasswd() {
		return sqlPasswd;
	}

	public String getSqlDatabase() {
		return sqlDatabase;
	}

	public int getSqlPort() {
		return sqlPort;
	}

	public boolean isYmlEnabled() {
		return ymlEnabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setStacktrace(boolean stacktrace) {
		this.stacktrace = stacktrace;
	}

	public void setSqlEnabled(boolean sqlEnabled) {
		this.sqlEnabled = sqlEnabled;
	}

	public void setSqlHost(String sqlHost) {
		this.sqlHost = sqlHost;
	}

	public void setSqlUser(String sqlUser) {
		this.sqlUser = sqlUser;
	}

	public void setSqlPasswd(String sqlPasswd) {
		this.sqlPasswd = sqlPasswd;
	}

	public void setSqlDatabase(String sqlDatabase) {
		this.sqlDatabase = sqlDatabase;
	}

	public void setSqlPort(int sqlPort) {
		this.sqlPort = sqlPort;
	}

	public void setYmlEnabled(boolean ymlEnabled) {
		this.ymlEnabled = ymlEnabled;
	}

	public boolean isVersionUnsupportedAllow() {
		return versionUnsupportedAllow;
	}

	public void setVersionUnsupportedAllow(boolean versionUnsupportedAllow) {
		this.versionUnsupportedAllow = versionUnsupportedAllow;
	}

	public String getVersionUnsupportedMinor() {
		return versionUnsupportedMinor;
	}

	public void setVersionUnsupportedMinor(String versionUnsupportedMinor) {
		this.versionUnsupportedMinor = versionUnsupportedMinor;
	}

}
