/*
 * Wraps an InputStream as a column value of a caller-chosen type code, marking the fetched value
 * null when no stream is given. readBinaryStream hands back the stored stream itself, so whatever
 * one caller reads from it is consumed for the next.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Monitor;

import java.io.InputStream;
import java.sql.SQLException;

public class WBStreamData extends WBData
{
	protected InputStream dataStream = null;

	public WBStreamData(int tp, InputStream iStream)
	{
		Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBStreamData::WBStreamData(type=" + Integer.toString(tp) + ", iStream=...) enter");
		myType = tp;
		if (iStream == null)
			fetchValueIsNull = true;
		else
			fetchValueIsNull = false;
	    dataStream = iStream;
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBStreamData::WBStreamData() leave");
	}
	
    /**
     * No copy or reset is made, and a null stream is returned as null.
     */
    public InputStream readBinaryStream() throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBStreamData::readBinaryStream() enter");
		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBStreamData::readBinaryStream(...) leave");
	    return dataStream;
    }
}
