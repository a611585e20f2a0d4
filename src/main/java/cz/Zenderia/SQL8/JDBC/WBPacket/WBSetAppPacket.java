/*
 * Asks the session to switch to a named application, then decodes the answer. The request is the
 * OP_SETAPL opcode, the upper-cased name padded to a 32-byte field, and OP_END. After
 * receiveBuffer is filled, the getters read fixed offsets after the 12-byte answer header: 12
 * identifier bytes, then four role numbers and the application object at 4-byte steps.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;

public class WBSetAppPacket extends WBRequestPacket 
{
	public WBSetAppPacket(String applName) throws WBSQLException
	{
		// 34 payload bytes: opcode, the 32-byte name field, and the end byte.
		super(34);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSetAppPacket::WBSetAppPacket(applname="+applName+") enter");
		sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);

		sendBuffer.writeInt2BYTE(OP_SETAPL);
		sendBuffer.writeString(applName.toUpperCase());
		// The name, its terminator and this padding fill 32 bytes; for "SALES" that is 5 + 1 + 26.
		// Only names of up to 31 characters fit the field.
		sendBuffer.writeZeroBytes(31-applName.length()); //+1 is null end byte
		sendBuffer.writeInt2BYTE(OP_END);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSetAppPacket::WBSetAppPacket() leave");
	}

	/**
	 * Returns the 12 answer bytes at offsets 12 to 23.
	 */
	public byte[] getApplUUID()
	{
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSetAppPacket::getApplUUID() enter");
		receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE);		
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSetAppPacket::getApplUUID(...) leave");
		return receiveBuffer.readBytes(12);
	}
	/**
	 * The role and object numbers sit at offsets 24, 28, 32, 36 and 40, so each readObjNum value
	 * spans the 4 bytes before the next one.
	 */
	public long getAuthorRole()
	{
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSetAppPacket::getAuthorRole() enter");
		receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE+12);		
		long retLong = receiveBuffer.readObjNum();
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSetAppPacket::getAuthorRole("+Long.toString(retLong)+") leave");
		return retLong;
	}
	public long getAdminRole()
	{
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSetAppPacket::getAdminRole() enter");
		receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE+16);		
		long retLong = receiveBuffer.readObjNum();
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSetAppPacket::getAdminRole("+Long.toString(retLong)+") leave");
		return retLong;
	}
	public long getSeniorRole()
	{
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSetAppPacket::getSeniorRole() enter");
		receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE+20);		
		long retLong = receiveBuffer.readObjNum();
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSetAppPacket::getSeniorRole("+Long.toString(retLong)+") leave");
		return retLong;
	}
	public long getJuniorRole()
	{
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSetAppPacket::getJuniorRole() enter");
		receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE+24);		
		long retLong = receiveBuffer.readObjNum();
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSetAppPacket::getJuniorRole("+Long.toString(retLong)+") leave");
		return retLong;
	}
	public long getApplObj()
	{
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSetAppPacket::getApplObj() enter");
		receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE+28);		
		long retLong=receiveBuffer.readObjNum();
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSetAppPacket::getApplObj("+Long.toString(retLong)+") leave");
		return retLong;
	}
}
