/*
 * Builds a rollback request: the OP_ROLL_BACK opcode after the request header, then OP_END.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBRollbackPacket extends WBRequestPacket {

	public WBRollbackPacket() 
	{
		// Two payload bytes: opcode and end marker.
		super(2);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBRollbackPacket::WBRollbackPacket() enter");
		sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);

		sendBuffer.writeInt2BYTE(OP_ROLL_BACK);
		sendBuffer.writeInt2BYTE(OP_END);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBRollbackPacket::WBRollbackPacket() leave");
	}

}
