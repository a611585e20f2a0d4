/*
 * Serialises a list of embedded variables into a dynamic-parameter packet for one statement
 * handle. It writes a SEND_EMB_TYPED marker, one record per variable, then SEND_PAR_DELIMITER and
 * OP_END. Each record holds the mode, the upper-cased name padded to a fixed field, and the type;
 * a length and value follow depending on mode and type.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBEmbedVarList;
import cz.Zenderia.SQL8.JDBC.WBEmbedVariable;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.sql.SQLException;

public class WBSendEmbedVarsPacket extends WBDynParPacket {

	public WBSendEmbedVarsPacket(long stmtHandle,WBEmbedVarList varList) throws SQLException
	{
		// The reserved size relies on varList.getTotalNetSize() matching exactly what the loop
		// below writes.
		super(stmtHandle,
			2+2+  //?,variable number
			varList.getTotalNetSize()+  //total size of all variables
			    1  //End of packet byte
		);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSendEmbedVarsPacket::WBSendEmbedVarsPacket(handle="+Long.toString(stmtHandle)+", varList="+"..."+") enter");
		sendBuffer.setPos(WB_DYNPAR_HEADER_SIZE);

		sendBuffer.writeInt2WORD(SEND_EMB_TYPED); //?-embed var name(introducing)variable
		WBEmbedVariable var=null;
		for (int n=0,mode=-1,type=-1;n<varList.size();n++) 
		{
			var = (WBEmbedVariable)varList.get(n);
			mode=var.getMode();
			type=var.getType();
			sendBuffer.writeInt2WORD(mode);
			sendBuffer.writeString(var.getName().toUpperCase());
			// Pads the name to a 19-byte field counting its terminator; a 5-character name gets 19
			// - 5 - 1 = 13 zero bytes. The field stays 19 bytes only while the name is shorter
			// than 19 characters.
			sendBuffer.writeZeroBytes(19-var.getName().length()-1);
			sendBuffer.writeInt2WORD(type);
			// Modes 1 and 3 carry a value: a variable-length type gets an unsigned-int length
			// prefix, other types a word, then the value bytes follow. Other modes send no value,
			// only a word length for fixed-length types.
			if ((mode==1) || (mode==3)) {
				//value is sent for these modes
				if (WBTypes.isVariableLenType(type)) {
					sendBuffer.writeLong2UINT(var.getLength());
				}
				else {
					sendBuffer.writeInt2WORD(var.getLength());
				}
				sendBuffer.writeBytes(var.getValue());
			}
			else {
				if (!WBTypes.isVariableLenType(type)) sendBuffer.writeInt2WORD(var.getLength());
			}
		}
		sendBuffer.writeShort2Short(SEND_PAR_DELIMITER);
		sendBuffer.writeInt2BYTE(OP_END);
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSendEmbedVarsPacket::WBSendEmbedVarsPacket() leave");
	}
}
