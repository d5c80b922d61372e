/*
 * Supplies the four SQL connection settings: host, database, user and password.
 */
package sh99.persistence.mysql.connection;

public interface SqlResource {

	public String host();
	
	public String database();
	
	public String user();
	
	public String password();
	
}
