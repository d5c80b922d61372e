/*
 * Callbacks VersionedJavaPlugin runs on enable: declarations, shared setup, then versioned setup.
 */
package sh99.persistence;

public interface VersionedPlugin {

	public void versionDeclarations();
	
	public void onUnversionedEnable();
	
	public void onVersionedEnable();
	
}
