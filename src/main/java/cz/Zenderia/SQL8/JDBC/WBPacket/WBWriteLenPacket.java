/*
 * Builds a request that carries a single length value for a cursor position and attribute. After
 * the read/write header it writes a modifier of index 0 and a stop mark, then the length and a
 * closing OP_END.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBWriteLenPacket extends WBReadWritePacket {

    /**
     * The size of 9 passed to super is fixed and does not depend on len.
     */
    public WBWriteLenPacket(long cursor, long position, int attrib, long len)
    {
        super(OP_READ, cursor, position, attrib, 9);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, 
            "WBWriteLenPacket::WBWriteLenPacket(" +
                "cursor=" + Long.toString(cursor) + ", " +
                "position=" + Long.toString(position) + ", " +
                "attrib=" + Integer.toString(attrib) + ", " +
                "len=" + Long.toString(len) + ") enter");

    // header
        sendBuffer.setPos(WB_RW_REQUEST_HEADER_SIZE);
        setModInd(0);
        setModStop();

    // data
        sendBuffer.writeLong2UINT(len);

    // end mark
        sendBuffer.writeInt2BYTE(OP_END);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, 
            "WBWriteLenPacket::WBWriteLenPacket() leave");
    }
}
