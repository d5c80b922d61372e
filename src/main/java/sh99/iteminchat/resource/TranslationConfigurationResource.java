/*
 * Names the YAML resource at path /translation.yml for storage-backed configuration.
 */
package sh99.iteminchat.resource;

import sh99.persistence.storage.resource.YmlResource;

public class TranslationConfigurationResource implements YmlResource {

	@Override
	public String path() {
		return "/translation.yml";
	}
	
}
