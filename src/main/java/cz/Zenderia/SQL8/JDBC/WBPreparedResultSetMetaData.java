package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBPacket.WBGetMetaDataPacket;

import java.sql.SQLException;

/**
 * The methods of this class get meta data information about
 * columns of queried percommand. This class has been 
 * designing for percommand passed to JDBC interface.
 *
 */

public class WBPreparedResultSetMetaData extends WBResultSetMetaData 
{

	private long prepareHandle = -1;
	private WBPreparedStatement parentStatement = null;
  
	public WBPreparedResultSetMetaData(long statementHandle, WBPreparedStatement statement, int cursorHandle) throws SQLException
	{
		parentStatement = statement;
		prepareHandle = statementHandle;

		
		// The metadata is fetched from the server during construction. storeValues must run after
		// sendRequestPacket, because it reads the packet the request has filled. No warning chain
		// is passed, so warnings from this request are not collected.
		WBGetMetaDataPacket packet = new WBGetMetaDataPacket( prepareHandle, cursorHandle );
        ((WBConnection) parentStatement.getConnection()).sendRequestPacket(packet, null);
        storeValues( packet );
		
		Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC, "WBPreparedResultSetMetaData::WBPreparedResultSetMetaData() leave");

	}

    
    /**
    * Returns description of item fields at specified position.
    * 
    * @param index position of item in data
    * @return specif description of item on specified position 
    */
	public synchronized WBResultSetMetaDataItem getDataItem(int index) throws SQLException
	{
		Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC, "WBPreparedResultSetMetaData::getDataItem(index=" + Integer.toString(index) + ") enter");

	    // Walks the linked list of items from its head, index steps at a time, so the cost grows
	    // with the index. Index 0 returns the head item itself.
	    WBResultSetMetaDataItem metaItem = data;
	    for (int i = index; (i > 0) && (metaItem != null ); i--)
	    {
			metaItem = metaItem.getNext();
	    }

	    // A negative index skips the walk and is rejected here. An index past the end of the list
	    // leaves metaItem null. Both cases throw 6400.
	    if ((index >= 0) && (metaItem != null))
	    {
	        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC, "WBPreparedResultSetMetaData::getDataItem(...) leave");

	        return metaItem;
	    }
		else
		{
			WBSQLException sqle =
				new WBSQLException(WBSQLException.WB_COLUMN_BAD_NUMBER);
			Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBPreparedResultSetMetaData::getDataItem() exception");
			throw sqle;
		}
	}
	
	/**
	 * Returns the cursor handle.
	 * 
	 * @return cursor handle; throws WebBox SQL exception if 
	 * the handle has not been retrieved
	 */
	public long getCursorHandle() throws SQLException
	{
		Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC, "WBPreparedResultSetMetaData::getCursorHandle() enter");

	  	// This reads the inherited cursorHandle field. The constructor argument of the same name
	  	// only goes into the request packet. A negative value means no handle has been retrieved,
	  	// which throws 6006.
	  	if (cursorHandle < 0)
	  	{
	    	// cursor handle have not been yet retrieved
			WBSQLException sqle =
				new WBSQLException( WBSQLException.WB_CURSOR_CLOSED );
			Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBPreparedResultSetMetaData::getCursorHandle() leave");
			throw sqle;		
		}
		
		Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC, "WBPreparedResultSetMetaData::getCursorHandle(" + Long.toString(cursorHandle) + ") leave");

		return cursorHandle;
	}
	
	/**
	 * Returns the cursor name.
	 * 
	 * @return cursor name
	 */
	public String getCursorName()
	{
		Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC, "WBPreparedResultSetMetaData::getCursorName() enter");

		Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC, "WBPreparedResultSetMetaData::getCursorName('" + cursorName + "') leave");

		return cursorName;
	}
	
    /**
    * This method closes all records from metadata.
    * This process is done due to freeing memory.
    */
	public void close()
	{
		Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC, "WBPreparedResultSetMetaData::close() enter");
		// Once this has run, getCatalogName must not be called, because parentStatement is now
		// null.
		prepareHandle = -1;
		parentStatement = null;
		super.close();
		
		Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC, "WBPreparedResultSetMetaData::close() leave");
	}
	
	/**
	 * Gets the catalog of the statement's connection.
	 *
	 * @param column the first column is 1, the second is 2, ...
	 * @return catalog name
	 * @exception SQLException if a database access error occurs
	 */
	public String getCatalogName(int column) throws SQLException
	{
		Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC, "WBPreparedResultSetMetaData::getCatalogName(column=" + Integer.toString(column) + ") enter");

	  	// The column argument is ignored, so every column reports the catalog of the statement's
	  	// connection.
	  	String result = parentStatement.getConnection().getCatalog();

		Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC, "WBPreparedResultSetMetaData::getCatalogName('" + result + "') leave");

		return result;
	}

}
