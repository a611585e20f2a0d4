/*
 * Builds write requests that send a byte array for a cursor position and attribute. Both
 * constructors move the buffer past the read/write header and write a modifier list closed by a
 * stop mark. They then write the data, DATA_END_MARK and OP_END, in that order. The first variant
 * puts a start/length modifier before the stop mark; the second writes no modifier.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBWritePacket extends WBReadWritePacket {

    public WBWritePacket(long cursor, long position, int attrib, long start, int len, byte[] data)
    {
        // For a 5-byte data array the size argument is 10 + 5 + 1 + 1 = 17. A null data array
        // throws NullPointerException before anything is written.
        super(OP_WRITE, cursor, position, attrib, 10 + data.length + 1 + 1);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, 
            "WBWritePacket::WBWritePacket(" +
                "cursor=" + Long.toString(cursor) + ", " +
                "position=" + Long.toString(position) + ", " +
                "attrib=" + Integer.toString(attrib) + ", " +
                "start=" + Long.toString(start) + ", " +
                "len=" + Integer.toString(len) + ", " +
                "data=" + "..." + ") enter");

    // header
        sendBuffer.setPos(WB_RW_REQUEST_HEADER_SIZE);
        setModInt(start, len);
        setModStop();

    // data
        sendBuffer.writeBytes(data);

    // end mark
        sendBuffer.writeInt2BYTE(DATA_END_MARK);
        sendBuffer.writeInt2BYTE(OP_END);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, 
            "WBWritePacket::WBWritePacket() leave");
    }

    public WBWritePacket(long cursor, long position, int attrib, byte[] data)
    {
        // Without the start/length modifier the reserve drops from 10 to 1, so 5 bytes of data
        // give 5 + 1 + 1 + 1 = 8.
        super(OP_WRITE, cursor, position, attrib, data.length + 1 + 1 + 1);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, 
            "WBWritePacket::WBWritePacket(" +
                "cursor=" + Long.toString(cursor) + ", " +
                "position=" + Long.toString(position) + ", " +
                "attrib=" + Integer.toString(attrib) + ", " +
                "data=" + "..." + ") enter");

    // header
        sendBuffer.setPos(WB_RW_REQUEST_HEADER_SIZE);
        setModStop();

    // data
        sendBuffer.writeBytes(data);

    // end mark
        sendBuffer.writeInt2BYTE(DATA_END_MARK);
        sendBuffer.writeInt2BYTE(OP_END);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, 
            "WBWritePacket::WBWritePacket() leave");
    }
}
