/*
 * Builds a write-lock request for one record of a cursor by handing the cursor, the record number
 * and OP_WLOCK to the request base; the constructor itself only adds entry and leave trace lines.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBWriteLockRecordPacket extends WBRequestPacket {

	public WBWriteLockRecordPacket(long cursor, long record)
	{
		super(cursor, record, OP_WLOCK);
        
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, 
            "WBWriteLockRecordPacket::WBWriteLockRecordPacket(" +
                "cursor=" + Long.toString(cursor) + ", " +
                "record=" + Long.toString(record) + ") enter");

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, 
            "WBWriteLockRecordPacket::WBWriteLockRecordPacket() leave");
	}

}
