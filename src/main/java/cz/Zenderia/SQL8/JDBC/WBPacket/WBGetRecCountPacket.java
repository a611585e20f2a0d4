/*
 * Builds a request for the record count of one cursor and reads that count back once a reply is
 * attached. The constructor writes the body right after the header as OP_RECCNT, then the cursor
 * number, then OP_END. getRecordCount reads an unsigned value at WB_ANSWER_HEADER_SIZE, directly
 * after the answer header.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBGetRecCountPacket extends WBRequestPacket
{
    public WBGetRecCountPacket(long cursor)
    {
	super(6);
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetRecCountPacket::WBGetRecCountPacket(cursor=" + Long.toString(cursor) + ") enter");

	sendBuffer.setPos(WB_HEADER_SIZE);
	sendBuffer.writeInt2BYTE(OP_RECCNT);
	sendBuffer.writeCursorNumber(cursor);
	sendBuffer.writeInt2BYTE(OP_END);

	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetRecCountPacket::WBGetRecCountPacket() leave");
    }


    public long     getRecordCount()
    {
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_ENTRY_FUNC, "WBGetRecCountPacket::getRecordCount() enter");
	receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE);
	long recCount = receiveBuffer.readUINT2Long();
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_LEAVE_FUNC, "WBGetRecCountPacket::getRecordCount(" + Long.toString(recCount) + ") leave");
	return recCount;
    }
}
