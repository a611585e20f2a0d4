/*
 * Builds a write-lock request for a cursor as a whole: it passes -1 where the record variant
 * passes a record number, together with OP_WLOCK, and otherwise only traces entry and leave.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBWriteLockTablePacket extends WBRequestPacket {

	public WBWriteLockTablePacket(long cursor)
	{
		super(cursor, -1L, OP_WLOCK);
        
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, 
            "WBWriteLockTablePacket::WBWriteLockTablePacket(" +
                "cursor=" + Long.toString(cursor) + ") enter");

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, 
            "WBWriteLockTablePacket::WBWriteLockTablePacket() leave");
	}

}
