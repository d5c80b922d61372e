/*
 * Points YmlStorage at config.yml directly inside the plug-in's data folder.
 */
package sh99.persistence.storage.resource;

public class PersistenceResource implements YmlResource {

	@Override
	public String path() {
		return "/config.yml";
	}

}
