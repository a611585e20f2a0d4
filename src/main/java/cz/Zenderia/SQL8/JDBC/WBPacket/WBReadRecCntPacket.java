package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

/**
 * Asks for the number of records in a cursor. The body is 6 bytes: an operation byte, a 4-byte
 * cursor and the terminator.
 */
public class WBReadRecCntPacket extends WBRequestPacket {
    /**
     * Constructor of the packet for reading
     * number of records.
     *
     * @param cursor record set data.
     */
    public WBReadRecCntPacket(long cursor) {
        super(1 + 4 + 1);  //operation, cursor, terminator
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadRecCntPacket::" + "WBReadRecCntPacket(cursor=" + Long.toString(cursor) + ") enter");
        // Offset 9 is where the operation byte goes in plain requests. The handle-based packets
        // start their body later, at 14.
        sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
        sendBuffer.writeInt2BYTE(OP_RECCNT);
        sendBuffer.writeCursorNumber(cursor);
        sendBuffer.writeInt2BYTE(OP_END);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadRecCntPacket::" + "WBReadRecCntPacket() leave");
    }

    /**
     * Returns the number of records
     *
     * @return the number of records
     */
    public long getRecordCount() {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadRecCntPacket::" + "getRecordCount() enter");
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE);
        // The count is read as an unsigned 4-byte value, so it cannot come back negative.
        long r = receiveBuffer.readUINT2Long();
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadRecCntPacket::" + "getRecordCount(" + Long.toString(r) + ") leave");
        return r;
    }
}
