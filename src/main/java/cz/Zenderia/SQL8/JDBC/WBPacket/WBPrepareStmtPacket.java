package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;

public class WBPrepareStmtPacket extends WBDynParPacket {
    /**
     * A packet for prepared statements.
     *
     * @param stmt   a parametric query
     * @param handle query number.
     * @throws WBSQLException WBSQLException
     */
    public WBPrepareStmtPacket(String stmt, long handle) throws WBSQLException {
        // The body is a 2-byte length, the query text and a zero terminator. The size counts one
        // byte per char, so it matches only when writeString emits one byte per character.
        super(handle, 2 + stmt.length() + 1 + 1);  // 2B length, query, 0x00

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPrepareStmtPacket::" + "WBPrepareStmtPacket(statement=" + stmt + ", handle=" + Long.toString(handle) + ") enter");

        // Position 14 is where the body starts in this packet family. The header before it is
        // written by the superclass constructor.
        sendBuffer.setPos(WB_DYNPAR_HEADER_SIZE);
        // A negative code in a 2-byte field selects the operation. It takes the place of a
        // parameter number.
        sendBuffer.writeInt2WORD(SEND_PAR_PREPARE);
        sendBuffer.writeString(stmt);
        // 53 is the terminator byte that closes every request in this package.
        sendBuffer.writeInt2BYTE(OP_END);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPrepareStmtPacket::" + "WBPrepareStmtPacket() leave");
    }
}
