/*
 * Builds the login request that carries a user number and a password digest, and reads a user
 * object number from the reply. After OP_LOGIN the body holds LOGIN_PAR_PASS, the user number, the
 * digest bytes and OP_END.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBLoginPassPacket extends WBLoginPacket
{
    public WBLoginPassPacket(long userNum, byte[] digest)
    {
	// 22 must equal the bytes written below: the parameter byte, the user number, the digest and
	// OP_END; a digest of another length no longer fits that count.
	super(22);
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBLoginPassPacket::WBLoginPassPacket(userObj=" + Long.toString(userNum) + ", digestedPassword=" + "..." + ") enter");

	sendBuffer.setPos(WB_HEADER_SIZE + DATA_TYPE_SIZE);
	sendBuffer.writeInt2BYTE(LOGIN_PAR_PASS);
	sendBuffer.writeObjNum(userNum);
	sendBuffer.writeBytesNoNull(digest);
	sendBuffer.writeInt2BYTE(OP_END);

	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBLoginPassPacket::WBLoginPassPacket() leave");
    }

    public long getUserObj()
    {
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_ENTRY_FUNC, "WBLoginPassPacket::getUserObj() enter");
	// Offset 12 is WB_LOGIN_HEADER_SIZE plus two one-byte fields.
	receiveBuffer.setPos(WB_LOGIN_HEADER_SIZE + DATA_TYPE_SIZE + DATA_TYPE_SIZE);
	long userObj = receiveBuffer.readObjNum();
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_LEAVE_FUNC, "WBLoginPassPacket::getUserObj(" + Long.toString(userObj) + ") leave");
	return userObj;
    }


}
