/*
 * Base plug-in that reads the server's Bukkit version on enable, lets the subclass declare its
 * supported minor versions, and then runs shared setup followed by at most one version hook.
 * onEnable parses the version before calling versionDeclarations, so the subclass can read
 * getVersion there. An unsupported minor version disables the plug-in before any setup runs. A
 * supported minor version with no case in the switch gets no hook but still reaches
 * onVersionedEnable.
 */
package sh99.persistence;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import sh99.persistence.version.Version;

public abstract class VersionedJavaPlugin extends JavaPlugin implements VersionedPlugin {

	protected Version version;
	
	private List<String> supportedVersions = new ArrayList<>();
	
	@Override
	public void onEnable() {
		version = new Version(Bukkit.getBukkitVersion());
		versionDeclarations();
		onVersioningEnable();
	}
	
	public void onVersioningEnable() {
		if (!isSupportedVersion()) {
			System.out.println("[" + getName() + "] \u001B[31mVersion " + version.getMinorApiVersion() + " is not supported.\u001B[37m");
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		
		onUnversionedEnable();
		// onUnversionedEnable may disable the plug-in itself; the version hook and
		// onVersionedEnable are then skipped.
		if (!isEnabled()) return;
		
		switch (version.getMinorApiVersion()) {
			case "1.15": v1_15(); break;
			case "1.14": v1_14(); break;
			// Sub-version 0 picks R1 and any later patch such as 1.13.2 picks R2; for 1.9, patches
			// below 4 pick R1.
			case "1.13": if (version.getSubVersion() == 0) v1_13_R1(); else v1_13_R2(); break;
			case "1.12": v1_12(); break;
			case "1.11": v1_11(); break;
			case "1.10": v1_10(); break;
			case "1.9": if (version.getSubVersion() < 4) v1_9_R1(); else v1_9_R2(); break;
		}
		
		onVersionedEnable();
	}
	
	public Version getVersion() {
		return version;
	}
	
	public void addSupportedVersion(String minorApiVersion) {
		supportedVersions.add(minorApiVersion);
	}
	
	public boolean isSupportedVersion() {
		return supportedVersions.contains(version.getMinorApiVersion());
	}
	
	public void v1_15() {}
	
	public void v1_14() {}
	
	public void v1_13_R1() {}
	
	public void v1_13_R2() {}
	
	public void v1_12() {}
	
	public void v1_11() {}
	
	public void v1_10() {}
	
	public void v1_9_R1() {}
	
	public void v1_9_R2() {}
	
}
