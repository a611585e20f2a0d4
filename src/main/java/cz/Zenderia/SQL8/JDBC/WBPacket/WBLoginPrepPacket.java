/*
 * Builds the first login request, which sends a user name, and decodes the reply, which has a
 * fixed layout. After OP_LOGIN the body holds LOGIN_PAR_PREP, a 32-byte name field and OP_END.
 * Each getter seeks to an absolute offset counted from WB_LOGIN_HEADER_SIZE, so the getters may be
 * called in any order once the reply is set. They read the user object at 12, the count at 16, 80
 * bytes at 20 and a value at 100.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;

public class WBLoginPrepPacket extends WBLoginPacket
{
    public WBLoginPrepPacket(String user) throws WBSQLException
    {
	// 34 bytes: one parameter byte, the 32-byte name field and OP_END.
	super(DATA_TYPE_SIZE + 32 + DATA_TYPE_SIZE);
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBLoginPrepPacket::WBLoginPrepPacket(username=" + user + ") enter");

	sendBuffer.setPos(WB_HEADER_SIZE + DATA_TYPE_SIZE);
	sendBuffer.writeInt2BYTE(LOGIN_PAR_PREP);
	sendBuffer.writeString(user);
	// Pads the field with 32 minus the name length minus one zero bytes, for example 26 bytes for
	// a 5-character name; together with what writeString wrote, this must total 32.
	sendBuffer.writeZeroBytes(32 - user.length() - 1);
	sendBuffer.writeInt2BYTE(OP_END);

	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBLoginPrepPacket::WBLoginPrepPacket() leave");
    }

    public long getUserObj()
    {
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_ENTRY_FUNC, "WBLoginPrepPacket::getUserObj() enter");
	receiveBuffer.setPos(WB_LOGIN_HEADER_SIZE + DATA_TYPE_SIZE + DATA_TYPE_SIZE);
	long userObj = receiveBuffer.readObjNum();
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_LEAVE_FUNC, "WBLoginPrepPacket::getUserObj(" + Long.toString(userObj) + ") leave");
	return userObj;
    }


    public long getCount()
    {
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_ENTRY_FUNC, "WBLoginPrepPacket::getCount() enter");
	receiveBuffer.setPos(WB_LOGIN_HEADER_SIZE + DATA_TYPE_SIZE + DATA_TYPE_SIZE + 4);
	long cnt = receiveBuffer.readUINT2Long();
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_LEAVE_FUNC, "WBLoginPrepPacket::getCount(" + Long.toString(cnt) + ") leave");
	return cnt;
    }


    public byte[] getNetLog()
    {
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_ENTRY_FUNC, "WBLoginPrepPacket::getNetLog() enter");
	receiveBuffer.setPos(WB_LOGIN_HEADER_SIZE + DATA_TYPE_SIZE + DATA_TYPE_SIZE + 4 + 4);
	// The leave message is logged before the 80 bytes are actually read.
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_LEAVE_FUNC, "WBLoginPrepPacket::getNetLog(...) leave");
	return receiveBuffer.readBytes(80);
    }


    public int getJustLogged()
    {
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_ENTRY_FUNC, "WBLoginPrepPacket::getJustLogged() enter");
	receiveBuffer.setPos(WB_LOGIN_HEADER_SIZE + DATA_TYPE_SIZE + DATA_TYPE_SIZE + 4 + 4 + 80);
	int logged = receiveBuffer.readInt2Int();
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_LEAVE_FUNC, "WBLoginPrepPacket::getJustLogged(" + Integer.toString(logged) + ") leave");
	return logged;
    }
}
