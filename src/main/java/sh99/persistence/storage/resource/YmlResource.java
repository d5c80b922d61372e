/*
 * Supplies a path that YmlStorage appends to the plug-in's data folder.
 */
package sh99.persistence.storage.resource;

public interface YmlResource {

	public String path();
	
}
