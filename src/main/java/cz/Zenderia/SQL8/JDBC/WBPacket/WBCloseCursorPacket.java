/*
 * Builds a request that closes one server cursor by writing the close-cursor opcode, the cursor
 * number and the end marker after the request header.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBCloseCursorPacket extends WBRequestPacket
{
// public
  public WBCloseCursorPacket(long cursor)
  {
    // The size passed to the superclass must cover the bytes written below.
    super(5+1);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBCloseCursorPacket::WBCloseCursorPacket(cursor="+Long.toString(cursor)+") enter");

    sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
    sendBuffer.writeInt2BYTE(OP_CLOSE_CURSOR);
    sendBuffer.writeCursorNumber(cursor);
    sendBuffer.writeInt2BYTE(OP_END);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBCloseCursorPacket::WBCloseCursorPacket() leave");
  }
}
