/*
 * Base for client request packets. Subclass constructors reserve a payload size, start writing at
 * offset 9 (after the request header) with an opcode byte, and close with OP_END. After an
 * exchange, getRetCode and dynAlloc read the first answer bytes from receiveBuffer. getAnswerSeek
 * and getAnswerSize turn a size code into an offset and length for the data that follows the
 * 12-byte answer header. The tryGetSended methods read fields back from sendBuffer and return 0 or
 * null on any failure.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public abstract class WBRequestPacket extends WBPacket {
	/**
	 * Byte value that closes a request payload; subclasses write it last.
	 */
	public final static int OP_END=53;

	//size of request header, the opcode follows it
	public final static int WB_REQUEST_HEADER_SIZE=9;
	
	//size of answer header, the answer data follow it
	public final static int WB_ANSWER_HEADER_SIZE=12;
	
	//defined return code
	public final static int ANS_SIZE_FIXED=65532;			//answer has no size field
	public final static int ANS_SIZE_VARIABLE=65534;			//answer size is read from the answer
	public final static int ANS_SIZE_DYNALLOC=65533;		//buffer size is read from the answer
	public final static int ANS_SIZE_PREVITEM=65535;		//size of previous item is read from the answer
	
		/**
		 * Goes through WBPacket's no-argument constructor and does not position the send buffer.
		 */
		public WBRequestPacket() 
		{
			super();
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBRequestPacket::WBRequestPacket() enter");
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBRequestPacket::WBRequestPacket() leave");
		}
	
		/**
		 * Allocates a request buffer for dataSize payload bytes and moves the write position just
		 * past the header, so subclasses append the opcode first.
		 */
		public WBRequestPacket(int dataSize)
		{
			super(DT_REQUEST,dataSize);
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBRequestPacket::WBRequestPacket(dataSize="+Integer.toString(dataSize)+") enter");
			sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBRequestPacket::WBRequestPacket() leave");
		}
		
		/**
		 * Builds the shared record request: opcode, cursor number, record number, OP_END. The size
		 * 10 is 1 + 4 + 4 + 1, which matches the read-backs of the cursor at offset 10 and the
		 * record at offset 14.
		 */
		protected WBRequestPacket(long cursor,long record,int opCode) //Make packet will all shared parts of it
		{
			this(10);
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBRequestPacket::WBRequestPacket(cursor="+Long.toString(cursor)+", record="+Long.toString(record)+", opcode="+Integer.toString(opCode)+") enter");
			sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
			sendBuffer.writeInt2BYTE(opCode);
			sendBuffer.writeCursorNumber(cursor);		
			sendBuffer.writeLong2UINT(record);
			sendBuffer.writeInt2BYTE(OP_END);
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBRequestPacket::WBRequestPacket() leave");
		}

	/**
	 * Reads the opcode byte back from offset 9, giving 0 on any exception. These getters move
	 * sendBuffer's position, so calling one while a payload is still being written would redirect
	 * later writes.
	 */
	public int tryGetSendedOpCode()
	{
		int retInt = 0;
		try {
			sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
			retInt = sendBuffer.readBYTE2Int();
		} catch (Exception e) {}
		return retInt;
	}
	
	/**
	 * Reads the record number at offset 14 (9 + opcode + cursor), giving 0 on failure.
	 */
	public long tryGetSendedRecordNumber()
	{
		long retLong = 0;
		try {
			sendBuffer.setPos(WB_REQUEST_HEADER_SIZE+5);
			retLong = sendBuffer.readUINT2Long();
		} catch (Exception e) {}
		return retLong;
	}

	/**
	 * Reads the cursor number right after the opcode, at offset 10, giving 0 on failure.
	 */
	public long tryGetSendedCursorNumber()
	{
		long retLong = 0;
		try {
			sendBuffer.setPos(WB_REQUEST_HEADER_SIZE+1);
			retLong = sendBuffer.readUINT2Long();
		} catch (Exception e) {}
		return retLong;
	}

	/**
	 * Reads a string at offset 14, the same spot as the record number, so the result is only
	 * meaningful for packets that put statement text there; gives null on failure.
	 */
	public String tryGetSendedSQLStatement()
	{
		String retString = null;
		try {
			sendBuffer.setPos(WB_REQUEST_HEADER_SIZE+5);
			retString = sendBuffer.readString();
		}
		catch (Exception e) {}
		return retString;
	}
	
	/**
	 * Reads the two-byte return code that follows the 9-byte header of the answer.
	 */
	public int getRetCode() 
	{
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBRequestPacket::getRetCode() enter");
		receiveBuffer.setPos(WB_REQUEST_HEADER_SIZE);				
		int returnCode=receiveBuffer.readWORD2Int();
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBRequestPacket::getRetCode("+Integer.toString(returnCode)+") leave");
		return returnCode;

	}

	/**
	 * Reads the byte after the return code, at offset 11, so together with it the answer header
	 * ends at 12.
	 */
	public int dynAlloc() 
	{
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBRequestPacket::dynAlloc() enter");
		receiveBuffer.setPos(WB_REQUEST_HEADER_SIZE+2);		
		int dynAlloc=receiveBuffer.readBYTE2Int();
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBRequestPacket::dynAlloc("+Integer.toString(dynAlloc)+") leave");
		return dynAlloc;
	}

	/**
	 * Returns the answer data length for a size code, read at 12 + varSeek. The variable and
	 * dynalloc codes both end with the unsigned value read there. Previtem reads a word 4 bytes
	 * earlier, so with varSeek 4 it reads at offset 12. Fixed and unknown codes give 0, and the
	 * caller must know the length.
	 */
	public long getAnswerSize(int retCode,int varSeek)
	{
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBRequestPacket::getAnswerSize(type="+Integer.toString(retCode)+", offset="+Integer.toString(varSeek)+") enter");
		long answerSize;
		switch (retCode) {
			case ANS_SIZE_FIXED:
				answerSize = 0; //you have to know your buffer length
				break;
			case ANS_SIZE_VARIABLE:
				receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE+varSeek);
				long variableSize=receiveBuffer.readUINT2Long();
			case ANS_SIZE_DYNALLOC:
				receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE+varSeek);
				answerSize=receiveBuffer.readUINT2Long();
				break;
			case ANS_SIZE_PREVITEM:
				receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE+varSeek-4);
				answerSize=receiveBuffer.readWORD2Int();
				break;
			default:
				answerSize=0; //Unusual case
				break;
		}
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBRequestPacket::getAnswerSize("+Long.toString(answerSize)+") leave");
		return answerSize;
	}

	/**
	 * Gives 4 for the three size-field codes and 0 for fixed or unknown codes.
	 */
	protected int getAnswerSeek(int retCode)
	{
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBRequestPacket::getAnswerSeek(type="+Integer.toString(retCode)+") enter");
		int answerSeek; 
		switch (retCode) {
			case ANS_SIZE_FIXED:
				answerSeek = 0;
				break;
			case ANS_SIZE_VARIABLE:
			case ANS_SIZE_DYNALLOC:
			case ANS_SIZE_PREVITEM:
				answerSeek = 4;
				break;
			default:
				answerSeek = 0; //unusual case
				break;
		}
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBRequestPacket::getAnswerSeek("+Integer.toString(answerSeek)+") leave");
		return answerSeek;
	}

}
