/*
 * Common start for login requests: it writes OP_LOGIN as the first body byte, and each subclass
 * writes its own parameter byte and data after it.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public abstract class WBLoginPacket extends WBRequestPacket
{
    public static final int WB_LOGIN_HEADER_SIZE = 10;

    public WBLoginPacket(int pktSize)
    {
	// DATA_TYPE_SIZE reserves the OP_LOGIN byte, so subclasses pass only the size of their own
	// bytes.
	super(pktSize + DATA_TYPE_SIZE);
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBLoginPacket::WBLoginPacket(dataSize=" + Integer.toString(pktSize) + ") enter");

	sendBuffer.setPos(WB_HEADER_SIZE);
	sendBuffer.writeInt2BYTE(OP_LOGIN);

	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBLoginPacket::WBLoginPacket() leave");
    }
}
