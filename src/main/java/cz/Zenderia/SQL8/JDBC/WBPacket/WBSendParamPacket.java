/*
 * Builds a packet that sends one parameter value, or the first length bytes of it, for a statement
 * handle: parameter position, length, offset, the data, SEND_PAR_DELIMITER and OP_END.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBSendParamPacket extends WBDynParPacket
{
	/**
	 * Sends the whole array; value must not be null, since its length is read before anything
	 * else.
	 */
	public WBSendParamPacket(long stmtHandle,int paramPos,long offset,byte[] value) {
		this(stmtHandle,paramPos,offset,value,value.length);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSendParamPacket::WBSendParamPacket(handle="+Long.toString(stmtHandle)+", paramNum="+Integer.toString(paramPos)+", offset="+Long.toString(offset)+", value="+"..."+") enter");
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSendParamPacket::WBSendParamPacket() leave");
	}	
	
	/**
	 * The reserved size is 2 for the position, 4 + 4 for length and offset, the data, and 2 + 1
	 * for delimiter and end byte; a 100-byte value needs 113.
	 */
	public WBSendParamPacket(long stmtHandle,int paramPos,long offset,byte[] value,int length) 
	{
		super(stmtHandle,
			2+
			    4+4+
			    length+
			    2+1);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSendParamPacket::WBSendParamPacket(handle="+Long.toString(stmtHandle)+", paramNum="+Integer.toString(paramPos)+", offset="+Long.toString(offset)+", value="+"..."+", length="+Integer.toString(length)+") enter");
		sendBuffer.setPos(WB_DYNPAR_HEADER_SIZE);
		
		// The position is narrowed to a short, so values above 32767 wrap to negative numbers.
		sendBuffer.writeShort2Short((short)paramPos);
		sendBuffer.writeLong2UINT(length);		
		sendBuffer.writeLong2UINT(offset);
		sendBuffer.writeBytes(value, length);
		sendBuffer.writeShort2Short(SEND_PAR_DELIMITER);
		sendBuffer.writeInt2BYTE(OP_END);		
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSendParamPacket::WBSendParamPacket() leave");
	}
}
