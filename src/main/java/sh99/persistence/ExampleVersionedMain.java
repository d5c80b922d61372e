/*
 * Minimal plugin on the persistence base: needs no SQL, declares no extra configs, returns itself
 * from definePlugin and declares 1.15 as its only supported version.
 */
package sh99.persistence;

import org.bukkit.plugin.Plugin;

public class ExampleVersionedMain extends PersistenceJavaPlugin implements VersionedPlugin, PersistencePlugin {

	@Override
	public boolean needSql() {
		return false;
	}

	@Override
	public void configDeclarations() {
		
	}

	@Override
	public Plugin definePlugin() {
		return this;
	}

	@Override
	public void versionDeclarations() {
		// The version string is registered during versionDeclarations, which the versioned base
		// class drives.
		addSupportedVersion("1.15");
	}

	@Override
	public void onUnversionedEnable() {
		
	}

	@Override
	public void onVersionedEnable() {
		
	}
	
}
