/*
 * Names the YAML resource at path /chat.yml for storage-backed configuration.
 */
package sh99.iteminchat.resource;

import sh99.persistence.storage.resource.YmlResource;

public class ChatConfigurationResource implements YmlResource {

	@Override
	public String path() {
		return "/chat.yml";
	}

}
