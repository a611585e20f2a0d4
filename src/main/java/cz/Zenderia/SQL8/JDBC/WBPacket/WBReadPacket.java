package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;

/**
 * Reads cell data, either a byte range or the whole value. The size argument must equal the bytes
 * the constructor writes after the header.
 */
public class WBReadPacket extends WBReadWritePacket {
    /**
     * Constructor for the read data query
     *
     * @param cursor row data (read from WBExecSelectPacket)
     * @param position line number
     * @param column column of the table
     * @param start  offset from the beginning of the cell data
     * @param len    number of bytes to read
     */
    public WBReadPacket(long cursor, long position, int column, long start, long len) {
        // 11 bytes: a 1-byte marker with two 4-byte values, the stop byte and the terminator. They
        // must match setModInt, setModStop and the terminator below.
        super(OP_READ, cursor, position, column, 1 + 4 + 4 + 1 + 1);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadPacket::" + "WBReadPacket(cursor=" + Long.toString(cursor) + ", position=" + Long.toString(position) + ", attrib=" + Integer.toString(column) + ", start=" + Long.toString(start) + ", len=" + Long.toString(len) + ") enter");
        sendBuffer.setPos(WBReadWritePacket.WB_RW_REQUEST_HEADER_SIZE);
        setModInt(start, len);
        setModStop();
        sendBuffer.writeInt2BYTE(OP_END); //ukoncovaci znak terminator
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadPacket::" + "WBReadPacket() leave");
    }

    /**
     * Constructor for the read data query
     *
     * @param cursor row data
     * @param position line number
     * @param column column of the table
     */
    public WBReadPacket(long cursor, long position, int column) {
        // With no range modifier, the extra 2 bytes are only the stop byte and the terminator.
        super(OP_READ, cursor, position, column, 2);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadPacket::" + "WBReadPacket(cursor=" + Long.toString(cursor) + ", position=" + Long.toString(position) + ", attrib=" + Integer.toString(column) + ") enter");
        sendBuffer.setPos(WBReadWritePacket.WB_RW_REQUEST_HEADER_SIZE);
        setModStop();
        sendBuffer.writeInt2BYTE(OP_END); //ukoncovaci znak terminator
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadPacket::" + "WBReadPacket() leave");
    }

    /**
     * Returns the data from the cell.
     *
     * @return a byte containing the data of the cell.
     */
    public byte[] getData() {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadPacket::" + "getData() enter");
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE);
        // The answer's own size field, found by searching for tag 65534, tells how many bytes to
        // return. getAnswerSeek then locates the data.
        long b = getAnswerSize(ANS_SIZE_VARIABLE, 0);
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_VARIABLE));

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadPacket::" + "getData(...) leave");

        return receiveBuffer.readBytes((int) b);
    }

    /**
     * Returns the data from the cell in form of a buffer.
     *
     * @return a buffer containing the data.
     */
    public Buffer getBufferData() {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadPacket::" + "getBufferData() enter");

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadPacket::" + "getBufferData(...) leave");

        return new Buffer(getData());
    }
}
