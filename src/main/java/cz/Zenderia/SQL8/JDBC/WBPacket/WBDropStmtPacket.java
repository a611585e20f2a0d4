/*
 * Builds a send-parameter request that drops the prepared statement with the given handle.
 * WBDynParPacket writes the opcode and the handle, and this class adds the drop code and the end
 * marker.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBDropStmtPacket extends WBDynParPacket
{
// public
  public WBDropStmtPacket(long qid/*statementHandle*/)
  {
    super(qid, 3);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBDropStmtPacket::WBDropStmtPacket(handle="+Long.toString(qid)+") enter");

    // Writing resumes at WB_DYNPAR_HEADER_SIZE so the opcode and handle written by the superclass
    // are kept.
    sendBuffer.setPos(WB_DYNPAR_HEADER_SIZE);
    sendBuffer.writeInt2WORD(SEND_PAR_DROP_STMT);
    sendBuffer.writeInt2BYTE(OP_END);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBDropStmtPacket::WBDropStmtPacket() leave");
  }
}
