/*
 * Builds a request to undelete one record of a cursor. It relies entirely on WBRequestPacket's
 * shared cursor-and-record layout, with the OP_UNDEL opcode.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBUnDeleteRecordPacket extends WBRequestPacket {

	public WBUnDeleteRecordPacket(long cursorNumber,long recordNumber) 
	{
		// The super call writes the opcode, cursor, record and end byte; this constructor itself
		// adds only logging.
		super(cursorNumber,recordNumber,OP_UNDEL);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBUnDeleteRecordPacket::WBUnDeleteRecordPacket(cursor="+Long.toString(cursorNumber)+", record="+Long.toString(recordNumber)+") enter");
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBUnDeleteRecordPacket::WBUnDeleteRecordPacket() leave");
	}
}
