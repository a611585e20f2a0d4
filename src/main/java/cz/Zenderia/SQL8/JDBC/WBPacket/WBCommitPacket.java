/*
 * Builds a commit request that has no operands: after the request header come only the commit
 * opcode and the end marker.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBCommitPacket extends WBRequestPacket
{
// public
  public  WBCommitPacket()
  {
    super(2);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBCommitPacket::WBCommitPacket() enter");

    sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
    sendBuffer.writeInt2BYTE(OP_COMMIT);
    sendBuffer.writeInt2BYTE(OP_END);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBCommitPacket::WBCommitPacket() leave");
  }
}
