/*
 * Base for send-parameter requests: it writes OP_SENDPAR and the statement handle after the
 * request header, and subclasses append their own data starting at WB_DYNPAR_HEADER_SIZE.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public abstract class WBDynParPacket extends WBRequestPacket
{
  /**
   * Offset just past the opcode and handle written below; subclasses seek here before appending.
   */
  public static final int WB_DYNPAR_HEADER_SIZE=14;

// public
  public WBDynParPacket(long qid/*statementHandle*/, int size)
  {
    // Adds 5 to the subclass's data size, so a subclass passes only the size of what it appends
    // itself.
    super(5+size);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBDynParPacket::WBDynParPacket(statementHandle="+Long.toString(qid)+", dataSize="+Integer.toString(size)+") enter");

    sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
    sendBuffer.writeInt2BYTE(OP_SENDPAR);
    sendBuffer.writeLong2UINT(qid);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBDynParPacket::WBDynParPacket() leave");
  }
}
