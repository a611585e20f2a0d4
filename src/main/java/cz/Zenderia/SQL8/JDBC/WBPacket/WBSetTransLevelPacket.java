/*
 * Builds a four-byte control request that sets transaction isolation: OP_CNTRL, the
 * SUBOP_ISOLATION sub-opcode, the caller's level byte and OP_END.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBSetTransLevelPacket extends WBRequestPacket {

	public WBSetTransLevelPacket(int transVariant) 
	{
		super(4);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSetTransLevelPacket::WBSetTransLevelPacket(isolationLevel="+Integer.toString(transVariant)+") enter");
		
		sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);

		sendBuffer.writeInt2BYTE(OP_CNTRL);	 	 				   //set option
		sendBuffer.writeInt2BYTE(SUBOP_ISOLATION);   	                   //TRANSLATION
		// The level is passed through unchecked, so callers must supply a value the server
		// accepts.
		sendBuffer.writeInt2BYTE(transVariant);            //transaction variants
		sendBuffer.writeInt2BYTE(OP_END);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSetTransLevelPacket::WBSetTransLevelPacket() leave");
	}

}
