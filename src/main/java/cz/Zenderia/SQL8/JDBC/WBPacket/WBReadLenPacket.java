package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

/**
 * Asks for the length of a cell's data instead of the data itself. The 3 extra bytes are the
 * length marker, the stop marker and the terminator.
 */
public class WBReadLenPacket extends WBReadWritePacket {
    /**
     * Constructor for the Read data length query
     *
     * @param cursor row data
     * @param position line number
     * @param column column of the table
     */
    public WBReadLenPacket(long cursor, long position, int column) {
        super(OP_READ, cursor, position, column, 3);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadLenPacket::" + "WBReadLenPacket(cursor=" + Long.toString(cursor) + ", position=" + Long.toString(position) + ", attrib=" + Integer.toString(column) + ") enter");
        // The modifiers come after the 19-byte read/write header.
        sendBuffer.setPos(WBReadWritePacket.WB_RW_REQUEST_HEADER_SIZE);
        setModLen(); //sekvence pro zjisteni delky
        setModStop();
        sendBuffer.writeInt2BYTE(OP_END); //ukoncovaci znak terminator
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadLenPacket::" + "WBReadLenPacket() leave");
    }

    /**
     * Returns the data length of the cell.
     *
     * @return a number containing the data length.
     */
    public long getLength() {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadLenPacket::" + "getLength() enter");
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE);
        // This is called only to move the read position past the answer header; its return value
        // is discarded. The data offset then comes from getAnswerSeek.
        getAnswerSize(ANS_SIZE_VARIABLE, 0); //posunu se pred header vysledku
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_VARIABLE));
        long b;
        b = receiveBuffer.readUINT2Long();
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadLenPacket::" + "getLength(" + Long.toString(b) + ") leave");
        return b; //precitam delku zaznamu, nikoli celou odpoved jako pro WBReadPacket
    }

}
