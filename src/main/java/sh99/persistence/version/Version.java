/*
 * Splits a Bukkit version string into its major.minor pair and its patch number.
 */
package sh99.persistence.version;

public class Version {

	private String minorApiVersion;
	
	private int subVersion = 0;
	
	/**
	 * @param version "1.15", "1.14.4" or a server version such as "1.14.4-R0.1-SNAPSHOT"
	 */
	public Version(String version) {
		// "1.14.4-R0.1-SNAPSHOT" gives parts 1, 14 and 4, so the minor version is "1.14" and the
		// sub-version 4; "1.15" leaves the sub-version at 0.
		String[] parts = version.split("-")[0].split("\\.");
		minorApiVersion = parts[0] + "." + parts[1];
		if (parts.length > 2) subVersion = Integer.parseInt(parts[2]);
	}

	public String getMinorApiVersion() {
		return minorApiVersion;
	}

	public int getSubVersion() {
		return subVersion;
	}
	
}
