package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBPacket.WBPullParameterPacket;

import java.sql.SQLException;

/**
 * Class that passes data from WebBox to JDBC by forcing
 * data to be pulled on demand over network.
 *
 */
public class WBPullInputStream extends WBColumnInputStream
{

	long handle = -1;	// statement handle
	int parnum = -1;	// parameter number
	WBStatement parentStatement = null;

	/**
	 * A stream built with this constructor has no statement or handle, so readResult can only work
	 * on one built with the four-argument constructor.
	 */
	public WBPullInputStream()
	{
		// nothing to do
	}

	public WBPullInputStream(WBStatement paStatement, long paHandle, int paParnum, long paStreamSize) throws SQLException
	{
		parentStatement = paStatement;
		handle = paHandle;
		parnum = paParnum;
		actualPos = 0;
		streamSize = paStreamSize;
	}

	/**
	 * Pull data from the server
	 * @param offset	stream offset
	 * @param len	required length
	 * @return	data
	 */
	protected byte[] readResult(long offset, int len) throws SQLException
	{
		// The offset is narrowed to int, so pulls are valid only for offsets up to
		// Integer.MAX_VALUE.
		WBPullParameterPacket packet = new WBPullParameterPacket(handle, parnum, (int)offset, len );
        ((WBConnection) parentStatement.getConnection()).sendRequestPacket(packet, parentStatement.warningChain);  

        // The fetched chunk is also kept in the result field as well as being returned.
        result = packet.getData();
  	    return result;
	}
	
	/**
	 * This method handles maximal length of streams.
	 * 
	 * @return 0 - this method can handle streams of maximal length
	 */
    protected int handleMaxFieldSize(int columnOff)
    {
    	return 0;
	}

}
