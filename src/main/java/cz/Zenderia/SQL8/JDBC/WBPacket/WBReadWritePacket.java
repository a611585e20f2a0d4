package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

/**
 * Base class for cell requests. The fixed header is operation, cursor, record and column, and the
 * modifier items after it end with MODSTOP. The dataSize argument must count every byte a subclass
 * writes after the header.
 */
public abstract class WBReadWritePacket extends WBRequestPacket {
    /**
     * 0x04 specifies the start of the offset and length of the writing data.
     */
    protected static final int MODINT = 0x04;
    /**
     * 0x03 specifies the index.
     */
    protected static final int MODIND = 0x03;
    /**
     * 0x02 specifies the length.
     */
    protected static final int MODLEN = 0x02;
    /**
     * 0x00 specifies the end of the command.
     */
    protected static final int MODSTOP = 0x00;
    /**
     * 19 specifies the length of the header packets for reading and writing.
     */
    protected static final int WB_RW_REQUEST_HEADER_SIZE = 19;

    /**
     * Adds the end of command byte to the packet.
     *
     * @return length of the add value.
     */
    protected int setModStop() {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadWritePacket::" + "setModStop() enter");
        sendBuffer.writeInt2BYTE(MODSTOP);
        int r = 1;
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadWritePacket::" + "setModStop(" + Integer.toString(r) + ") leave");
        return r;
    }

    /**
     * Adds the length byte to the packet.
     *
     * @return the length of the add value
     */
    protected int setModLen() {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadWritePacket::" + "setModLen() enter");
        sendBuffer.writeInt2BYTE(MODLEN);
        int r = 1;
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadWritePacket::" + "setModLen(" + Integer.toString(r) + ") leave");
        return r;
    }

    /**
     * Adds the offset and length of the data.
     *
     * @param start start offset
     * @param len   data length
     * @return the length of the add value
     */
    protected int setModInt(long start, long len) {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadWritePacket::" + "setModInt(start=" + Long.toString(start) + ", len=" + Long.toString(len) + ") enter");
        sendBuffer.writeInt2BYTE(MODINT);
        sendBuffer.writeLong2UINT(start);
        sendBuffer.writeLong2UINT(len);
        // Returns the byte count so callers can add up the modifier sizes. It equals the marker
        // plus two 4-byte values.
        int r = 1 + 4 + 4;
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadWritePacket::" + "setModInt(" + Integer.toString(r) + ") leave");
        return r;
    }

    /**
     * Adds the index in 2B format to packet
     *
     * @param ind cell index
     * @return the length of the add value.
     */
    protected int setModInd(int ind) {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadWritePacket::" + "setModInd(index=" + Integer.toString(ind) + ") enter");
        sendBuffer.writeInt2BYTE(MODIND);
        sendBuffer.writeInt2WORD(ind);
        int r = 1 + 2;
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadWritePacket::" + "setModInd(" + Integer.toString(r) + ") leave");
        return r;
    }

    /**
     * Constructor for the packet for reading and writing data.
     *
     * @param operation operation type
     * @param cursor    row data
     * @param position  record number
     * @param column    column number
     * @param dataSize  length of the data
     */
    public WBReadWritePacket(int operation, long cursor, long position, int column, int dataSize) {
        // 10 bytes for operation (1), cursor (4), record (4) and column (1). Together with the
        // offset 9 start, the header ends at 19, which is WB_RW_REQUEST_HEADER_SIZE.
        super(10 + dataSize); //data: operation, cursor, position, column, moditems
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBReadWritePacket::" + "WBReadWritePacket(op=" + Integer.toString(operation) + ", cursor=" + Long.toString(cursor) + ", position=" + Long.toString(position) + ", attrib=" + Integer.toString(column) + ", dataSize=" + Integer.toString(dataSize) + ") enter");
        sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
        sendBuffer.writeInt2BYTE(operation);
        sendBuffer.writeCursorNumber(cursor);
        sendBuffer.writeLong2UINT(position);
        // The column is written as one byte, so only values 0 to 255 fit.
        sendBuffer.writeInt2BYTE(column);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBReadWritePacket::" + "WBReadWritePacket() leave");
    }
}
