/*
 * Builds a request that releases the cursor-wide write lock. It passes -1 in place of a record
 * number along with OP_UNWLOCK, in the same way the table lock request is formed.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBWriteUnLockTablePacket extends WBRequestPacket {

	public WBWriteUnLockTablePacket(long cursor)
	{
		super(cursor, -1L, OP_UNWLOCK);
        
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, 
            "WBWriteUnLockTablePacket::WBWriteUnLockTablePacket(" +
                "cursor=" + Long.toString(cursor) + ") enter");

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, 
            "WBWriteUnLockTablePacket::WBWriteUnLockTablePacket() leave");
	}

}
