/*
 * Builds a DT_VERSION packet whose 4-byte body is two words, 0 and 8, written from the buffer's
 * current position.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBVersionPacket extends WBPacket {

	public WBVersionPacket()
	{	
		super(DT_VERSION,4L);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBVersionPacket::WBVersionPacket() enter");
		sendBuffer.writeInt2WORD(0);
		sendBuffer.writeInt2WORD(8);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBVersionPacket::WBVersionPacket() leave");
	}

}
