/*
 * Builds an insert request for one cursor and, once the server's answer is in, reads the number of
 * the new record from it.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBAppendRecordPacket extends WBRequestPacket
{
// public
  public WBAppendRecordPacket(long cursor)
  {
    super(6);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBAppendRecordPacket::WBAppendRecordPacket(cursor="+Long.toString(cursor)+") enter");

    // Content starts after the request header: the insert opcode, then the cursor, then the end
    // marker.
    sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
    sendBuffer.writeInt2BYTE(OP_INSERT);
    sendBuffer.writeCursorNumber(cursor);
    sendBuffer.writeInt2BYTE(OP_END);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBAppendRecordPacket::WBAppendRecordPacket() leave");
  }

  public long getRecordNumber()
  {
    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBAppendRecordPacket::getRecordNumber() enter");

    // The record number sits after the answer header at the offset getAnswerSeek gives for
    // ANS_SIZE_FIXED, so call this only after receiveBuffer holds the reply.
    receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE+getAnswerSeek(ANS_SIZE_FIXED));
    long l=receiveBuffer.readUINT2Long();

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBAppendRecordPacket::getRecordNumber("+Long.toString(l)+") leave");

    return l;
  }
}
