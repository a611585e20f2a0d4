/*
 * Asks the server for the current database user with a three-byte control request (OP_CNTRL,
 * SUBOP_WHO_AM_I, OP_END), then reads the name from the answer.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;

public class WBWhoAmIPacket extends WBRequestPacket 
{
	public WBWhoAmIPacket() 
	{
		super(3);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBWhoAmIPacket::WBWhoAmIPacket() enter");
		
		sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);

		sendBuffer.writeInt2BYTE(OP_CNTRL);	 	 					//set option
		sendBuffer.writeInt2BYTE(SUBOP_WHO_AM_I);   	                  	//DBUSER
		sendBuffer.writeInt2BYTE(OP_END);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBWhoAmIPacket::WBWhoAmIPacket() leave");
	}

	/**
	 * Reads the user name as a string starting right after the 12-byte answer header. Call it only
	 * after the answer has been received into receiveBuffer.
	 */
	public String getUserName() throws WBSQLException
	{
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBWhoAmIPacket::getUserName() enter");
		receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE);		
		String retString = receiveBuffer.readString();
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBWhoAmIPacket::getUserName("+retString+") leave");
		return retString;
	}
}
