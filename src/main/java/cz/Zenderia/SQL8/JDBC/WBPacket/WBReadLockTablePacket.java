/*
 * Builds an OP_RLOCK request for the given cursor, passing -1 to the superclass where a record
 * number would go.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBReadLockTablePacket extends WBRequestPacket {
    /**
     * Constructor for the read Tablelock query
     *
     * @param cursor record set data.
     */
    public WBReadLockTablePacket(long cursor) {
        // WBReadLockRecordPacket calls this same constructor with a real record number; -1L takes
        // that place here.
        super(cursor, -1L, OP_RLOCK);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadLockTablePacket::" + "WBReadLockTablePacket(cursor=" + Long.toString(cursor) + ") enter");
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadLockTablePacket::" + "WBReadLockTablePacket() leave");
    }
}
