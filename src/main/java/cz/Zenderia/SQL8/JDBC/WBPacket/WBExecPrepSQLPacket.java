/*
 * Builds a request that runs the prepared statement with the given handle. It writes the same
 * opcode and handle layout as WBDynParPacket, then the exec-prepared code and the end marker.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBExecPrepSQLPacket extends WBExecuteSQLPacket
{
// public
  public WBExecPrepSQLPacket(long qid/*statementHandle*/)
  {
    super(8);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBExecPrepSQLPacket::WBExecPrepSQLPacket(statementHandle="+Long.toString(qid)+") enter");

    // This class does not extend WBDynParPacket, so it writes the opcode and handle itself, and
    // the size passed in the super call has to cover them too.
    sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
    sendBuffer.writeInt2BYTE(OP_SENDPAR);
    sendBuffer.writeLong2UINT(qid);

    sendBuffer.writeInt2WORD(SEND_PAR_EXEC_PREP);
    sendBuffer.writeInt2BYTE(OP_END);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBExecPrepSQLPacket::WBExecPrepSQLPacket() leave");
  }
}
