/*
 * Holds the host, database, user and password of an SqlResource, fixed at construction since no
 * setters exist.
 */
package sh99.persistence.mysql.connection;

public class SqlConnectionResource implements SqlResource {

	private String host;
	
	private String database;
	
	private String user;
	
	private String password;
	
	/**
	 * No argument is checked, so a null is handed back as given.
	 */
	public SqlConnectionResource(String host, String database, String user, String password) {
		this.host = host;
		this.database = database;
		this.user = user;
		this.password = password;
	}

	@Override
	public String host() {
		return host;
	}

	@Override
	public String database() {
		return database;
	}

	@Override
	public String user() {
		return user;
	}

	@Override
	public String password() {
		return password;
	}

}
