package cz.Zenderia.SQL8.JDBC;

/**
 * This class represents a single exception data structure
 */

public class WBSQLExceptionTriplet
{
	/**
	 * This holds one vendor code, reason and SQL state, all fixed at construction. No setters
	 * exist, so the values never change afterwards.
	 */
	private int		vendorCode;
	private String		reason;
	private String		sqlState;




	/**
	 * WBSQLExceptionTriplet
	 * 
	 * @param _vendorCode vendor error code
	 * @param _reason error reason
	 * @param _sqlState SQL state
	 */
	public WBSQLExceptionTriplet( int _vendorCode, String _reason, String _sqlState )
	{
		vendorCode		= _vendorCode;
		reason		= _reason;
		sqlState		= _sqlState;
	}




	/**
	 * getVendorCode - return vendor error code
	 * @return vendor error code
	 */
	public int getVendorCode()
	{
		return vendorCode;
	}




	/**
	 * getReason - return error reason
	 * @return error reason
	 */
	public String getReason()
	{
		return reason;
	}




	/**
	 * getSQLState - return SQL state
	 * @return SQL state
	 */
	public String getSQLState()
	{
		return sqlState;
	}




};
