/*
 * Builds a two-byte request that starts a transaction: OP_START_TRA followed by OP_END, written
 * just after the request header.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBStartTransPacket extends WBRequestPacket 
{
	
	public WBStartTransPacket() 
	{
		// Size 2 covers the opcode and the end byte.
		super(2);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBStartTransPacket::WBStartTransPacket() enter");
		
		sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);

		sendBuffer.writeInt2BYTE(OP_START_TRA); //Start transaction
		
		sendBuffer.writeInt2BYTE(OP_END);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBStartTransPacket::WBStartTransPacket() leave");
	}

}
