/*
 * Key-value settings contract: read, write, or test a key.
 */
package sh99.persistence.configuration;

public interface Configuration {

	public Object get(String key);
	
	public void set(String key, Object value);
	
	public boolean contains(String key);
	
}
