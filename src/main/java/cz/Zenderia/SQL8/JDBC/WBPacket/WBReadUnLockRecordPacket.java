package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

/**
 * Operation 5 unlocks one record. The unlock for a whole table uses the same code with record -1.
 */
public class WBReadUnLockRecordPacket extends WBRequestPacket {
    /**
     * the constructor for UnLock Record
     * data answer query.
     *
     * @param cursor record set data.
     * @param rec    Row to unlock.
     */
    public WBReadUnLockRecordPacket(long cursor, long rec) {
        super(cursor, rec, OP_UNRLOCK);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadUnLockRecordPacket::" + "WBReadUnLockRecordPacket(cursor=" + Long.toString(cursor) + ", record=" + Long.toString(rec) + ") enter");
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadUnLockRecordPacket::" + "WBReadUnLockRecordPacket(...) leave");
    }
}
