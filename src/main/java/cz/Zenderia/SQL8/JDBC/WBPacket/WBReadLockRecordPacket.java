package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

/**
 * Operation 4 on a single record locks it. The table lock uses the same code with record -1.
 */
public class WBReadLockRecordPacket extends WBRequestPacket {
    /**
     * Constructor for the read Recordlock query
     *
     * @param cursor record set data.
     * @param rec    Line to lock.
     */
    public WBReadLockRecordPacket(long cursor, long rec) {
        // The record is passed as given; -1 would make this a table lock.
        super(cursor, rec, OP_RLOCK);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadLockRecordPacket::" + "WBReadLockRecordPacket(cursor=" + Long.toString(cursor) + ", record=" + Long.toString(rec) + ") enter");
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadLockRecordPacket::" + "WBReadLockRecordPacket() leave");
    }
}
