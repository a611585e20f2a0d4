package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

/**
 * Record -1 tells the server to unlock the whole table, mirroring WBReadLockTablePacket.
 */
public class WBReadUnLockTablePacket extends WBRequestPacket {
    /**
     * the constructor for UnLock Table
     * data answer query.
     *
     * @param cursor record set data.
     */
    public WBReadUnLockTablePacket(long cursor) {
        super(cursor, -1L, OP_UNRLOCK);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadUnLockTablePacket::" + "WBReadUnLockTablePacket(cursor=" + Long.toString(cursor) + ") enter");
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadUnLockTablePacket::" + "WBReadUnLockTablePacket() leave");
    }
}
