/*
 * Builds a request that writes a whole record through a cursor. After the request header the body
 * is OP_WRITEREC, the cursor number, the record number, the record length, the record bytes and
 * OP_END. The Buffer overload passes the buffer's buf array to the byte-array constructor, so the
 * whole length of that array is sent.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBWriteRecordPacket extends WBRequestPacket {

	public WBWriteRecordPacket(long cursor, long record, byte[] recordData)
	{
	    // A 100-byte record gives a size argument of 20 + 100 + 1 = 121. The length field is taken
	    // from the array, so every byte of it is written.
	    super(20 + recordData.length + 1);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, 
            "WBWriteRecordPacket::WBWriteRecordPacket(" +
                "cursor=" + Long.toString(cursor) + ", " +
                "record=" + Long.toString(record) + ", " +
                "recordData=" + "..." + ") enter");

        // message header
            sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
            sendBuffer.writeInt2BYTE(OP_WRITEREC);

        // record header
            // cursor
            sendBuffer.writeCursorNumber(cursor);
            // record number
            sendBuffer.writeLong2UINT(record);
            // length of the record
            sendBuffer.writeLong2UINT(recordData.length);


        // record data
            sendBuffer.writeBytes(recordData);

        sendBuffer.writeInt2BYTE(OP_END);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, 
            "WBWriteRecordPacket::WBWriteRecordPacket() leave");
	}

    public WBWriteRecordPacket(long cursor, long record, Buffer recordData)
    {
        this(cursor, record, recordData.buf);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, 
            "WBWriteRecordPacket::WBWriteRecordPacket(" +
                "cursor=" + Long.toString(cursor) + ", " +
                "record=" + Long.toString(record) + ", " +
                "recordData=" + "..." + ") enter");

            Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, 
            "WBWriteRecordPacket::WBWriteRecordPacket() leave");
    }
}
