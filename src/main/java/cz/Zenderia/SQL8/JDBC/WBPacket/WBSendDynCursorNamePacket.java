/*
 * Builds a dynamic-parameter packet for a statement handle that carries a cursor name: a
 * SEND_PAR_NAME marker, the cursor number, the name string and OP_END.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;

public class WBSendDynCursorNamePacket extends WBDynParPacket {

	public WBSendDynCursorNamePacket(long stmtHandle, long cursorNumber, String cursorName) throws WBSQLException 
	{
		// The size is 6 for the marker and cursor number, plus the name with its terminator byte,
		// plus the end byte; for "C1" that is 6 + 3 + 1 = 10.
		super(stmtHandle,
			6+  //variable number and cursor number
			cursorName.length()+1 + //cursor name
			    1  //End of packet byte
		);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSendDynCursorNamePacket::WBSendDynCursorNamePacket() enter");
		sendBuffer.setPos(WB_DYNPAR_HEADER_SIZE);

		sendBuffer.writeShort2Short(SEND_PAR_NAME); //?-cursorname variable
		sendBuffer.writeCursorNumber(cursorNumber);
		sendBuffer.writeString(cursorName); 
		sendBuffer.writeInt2BYTE(OP_END);
	}
}
