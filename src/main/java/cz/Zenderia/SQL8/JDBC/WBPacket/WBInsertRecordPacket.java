/*
 * Builds a request that appends a record through a cursor and reads the new record's number from
 * the reply. The body is written from WB_HEADER_SIZE as OP_APPEND, then the cursor number, then
 * OP_END.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBInsertRecordPacket extends WBRequestPacket
{
    public WBInsertRecordPacket(long cursor)
    {
	super(6);
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBInsertRecordPacket::WBInsertRecordPacket(cursor=" + Long.toString(cursor) + ") enter");

	sendBuffer.setPos(WB_HEADER_SIZE);
	sendBuffer.writeInt2BYTE(OP_APPEND);
	sendBuffer.writeCursorNumber(cursor);
	sendBuffer.writeInt2BYTE(OP_END);

	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBInsertRecordPacket::WBInsertRecordPacket() leave");
    }


    public long     getRecordNumber()
    {
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_ENTRY_FUNC, "WBInsertRecordPacket::getRecordNumber() enter");
	// Unlike the record-count reply, the value is not read directly after the answer header but
	// after the extra offset that getAnswerSeek(ANS_SIZE_FIXED) returns.
	receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_FIXED));
	long recNum = receiveBuffer.readUINT2Long();
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_LEAVE_FUNC, "WBInsertRecordPacket::getRecordNumber(" + Long.toString(recNum) + ") leave");
	return recNum;
    }
}
