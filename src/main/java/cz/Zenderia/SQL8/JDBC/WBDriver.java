package cz.Zenderia.SQL8.JDBC;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
* The WBDriver class implements a JDBC Driver. The driver creates a <code>Connection</code> between a Java application program and the database. This is
* the primary entry point of the driver. Applications using this driver load the driver, which registers itself with the <code>DriverManager</code>.
* 
*/
public class WBDriver implements Driver {
	/**
	 * These property names are the keys looked up in the Properties handed to connect.
	 */
	public static String STR_USER_PROPERTY = "user";
	public static String STR_PASSWORD_PROPERTY = "password";

	//Anonymous connection
	public static String STR_ANONYMOUS = "Anonymous";
	/**
	 * The anonymous password is an empty string.
	 */
	public static String STR_ANONYMOUS_PASS = "";

	/**
	* Runs when the driver class is loaded. Creates a new driver object and registers it with the DriverManager.
	*/
	static {
		try {
			// If registration fails, the error is only printed and the class still loads,
			// unregistered.
			DriverManager.registerDriver(new WBDriver());
		} catch (SQLException e) {
			//Driver was not registered!
			e.printStackTrace();
		}
	}

	/**
	* The <code>connect</code> method will try to establish a <code>Connection</code> with a database. This method returns null if the url
	* cannot be parsed by this driver. The <code>props</code> parameter may be null.
	* <p>
	* 
	* @param url is the database URL of the form <code>jdbc:subprotocol:subname<code>
	* @param props information needed by the driver to establish a database connection as a list of name/value pairs.
	* @return a Connection to the URL 
	* @throws SQLException if any error occurs while connecting.
	**/
	public Connection connect(String url, Properties props) throws SQLException {
		//Try to parse the 'url'
		ParsedURL purl = new ParsedURL();
		// Returning null, not throwing, lets DriverManager try other drivers for this URL.
		if (!purl.parseURL(url))
			return null;

		// The defaults are written into the caller's Properties object, which changes it.
		if (null == props)
			props = new Properties();

		//Set properties
		if (props.getProperty(STR_USER_PROPERTY) == null)
			props.setProperty(STR_USER_PROPERTY, STR_ANONYMOUS);
		else if (props.getProperty(STR_USER_PROPERTY).length() <= 0)
			props.setProperty(STR_USER_PROPERTY, STR_ANONYMOUS);

		// An empty password is kept as given; only a missing one is replaced by the default.
		if (props.getProperty(STR_PASSWORD_PROPERTY) == null)
			props.setProperty(STR_PASSWORD_PROPERTY, STR_ANONYMOUS_PASS);

		//create the Connection
		return new WBConnection(purl, props);
	}

	/**
	* The <code>acceptsURL</code> method will check out whether the url matches the subprotocol of this particular driver.
	* 
	* @param url is the database URL of the form <code>jdbc:subprotocol:subname<code>
	* @return <code>true</code> if this <code>Driver</code> understands the given URL; <code>false</code> otherwise.
	* @throws SQLException if an error occurred while accessing the database.
	**/
	public boolean acceptsURL(String url) throws SQLException {
		ParsedURL purl = new ParsedURL();
		return purl.parseURL(url);
	}

	/**
	* @param url is the database URL of the driver
	* @return An array of <code>DriverPropertyInfo</code> objects describing possible properties.
	* @throws SQLException if the url is not understood by this driver.
	**/
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties props) throws SQLException {
		ParsedURL purl = new ParsedURL();
		// An unparseable URL throws here, where connect would return null.
		if (!purl.parseURL(url))
			throw new WBSQLException(WBSQLException.WB_INVALID_URL);

		// Only user and password are reported, with the anonymous defaults as their values.
		DriverPropertyInfo[] myArray = new DriverPropertyInfo[2];
		myArray[0] = new DriverPropertyInfo(STR_USER_PROPERTY, STR_ANONYMOUS);
		myArray[1] = new DriverPropertyInfo(STR_PASSWORD_PROPERTY, STR_ANONYMOUS_PASS);
		return myArray;
	}

	/**
	* @return Major version of the driver
	**/
	public int getMajorVersion() {
		return 1;
	}

	/**
	* @return Minor version of the driver.
	**/
	public int getMinorVersion() {
		return 3;
	}

	/**
	* @return false, the driver is not reported as JDBC compliant
	**/
	public boolean jdbcCompliant() {
		return false;
	}

	// JDBC 4.1 member this driver does not support
	public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
}
