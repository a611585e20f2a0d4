/*
 * Builds the logout request: after the OP_LOGIN byte written by the base constructor comes
 * LOGIN_PAR_LOGOUT, then OP_END.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBLoginLogoutPacket extends WBLoginPacket
{
    public WBLoginLogoutPacket()
    {
	// 2 counts those two bytes; WBLoginPacket adds one more for OP_LOGIN.
	super(2);
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBLoginLogoutPacket::WBLoginLogoutPacket() enter");

	sendBuffer.setPos(WB_HEADER_SIZE + DATA_TYPE_SIZE);
	sendBuffer.writeInt2BYTE(LOGIN_PAR_LOGOUT);
	sendBuffer.writeInt2BYTE(OP_END);

	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBLoginLogoutPacket::WBLoginLogoutPacket() leave");
    }
}
