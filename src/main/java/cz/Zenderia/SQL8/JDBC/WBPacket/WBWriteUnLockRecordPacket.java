/*
 * Builds a request that releases the write lock on one record of a cursor by handing the cursor,
 * the record number and OP_UNWLOCK to the request base; the constructor adds only entry and leave
 * trace lines.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBWriteUnLockRecordPacket extends WBRequestPacket {

	public WBWriteUnLockRecordPacket(long cursor, long record)
	{
		super(cursor, record, OP_UNWLOCK);
        
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, 
            "WBWriteUnLockRecordPacket::WBWriteUnLockRecordPacket(" +
                "cursor=" + Long.toString(cursor) + ", " +
                "record=" + Long.toString(record) + ") enter");

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, 
            "WBWriteUnLockRecordPacket::WBWriteUnLockRecordPacket() leave");
	}

}
