package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;

/**
 * Reads a whole record in one request. The caller must know the record size beforehand, because
 * the reply is cut to exactly that many bytes.
 */
public class WBReadRecordPacket extends WBRequestPacket {
    /**
     * The length of the expected data answer
     */
    private long expectedDataSize = 0;

    /**
     * Constructor for the Read Record
     * data answer query.
     *
     * @param cursor           row data
     * @param record           record number
     * @param expectedDataSize expected data length
     */
    public WBReadRecordPacket(long cursor, long record, long expectedDataSize) {
        // 14 bytes: operation, cursor, record number, expected size and terminator.
        super(1 + 4 + 4 + 4 + 1);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadRecordPacket::" + "WBReadRecordPacket(cursor=" + Long.toString(cursor) + ", record=" + Long.toString(record) + ", expectedDataSize=" + Long.toString(expectedDataSize) + ") enter");
        sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
        sendBuffer.writeInt2BYTE(OP_READREC);
        sendBuffer.writeCursorNumber(cursor);
        sendBuffer.writeLong2UINT(record);
        sendBuffer.writeLong2UINT(expectedDataSize); //expected data size
        sendBuffer.writeInt2BYTE(OP_END);
        // This is kept because getResultBytes reads exactly this many bytes. A size that is too
        // large reads past the real data.
        this.expectedDataSize = expectedDataSize;
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadRecordPacket::" + "WBReadRecordPacket(...) leave");
    }

    /**
     * Returns the result of the Read Record Packet
     * data
     *
     * @return the parsed data packet.
     */
    public Buffer getResultBuffer() {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadRecordPacket::" + "getResultBuffer() enter");
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadRecordPacket::" + "getResultBuffer(...) leave");
        return new Buffer(getResultBytes());
    }

    /**
     * Returns the data in the form of bytes
     * of the Read Record data answer
     *
     * @return a Byte of data
     */
    public byte[] getResultBytes() {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadRecordPacket::" + "getResultBytes() enter");
        // The record data is found by tag 65532. This differs from the 65534 tag used by the cell
        // reads.
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_FIXED));
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadRecordPacket::" + "getResultBytes(...) leave");
        return receiveBuffer.readBytes((int) expectedDataSize);
    }
}
