/*
 * Holds the header layout and the protocol codes used by the packet classes. A header is 9 bytes:
 * total length, body size and a type byte; in the requests shown, a body of codes and data ending
 * in OP_END follows it. The two-argument constructor sizes the send buffer and writes that header,
 * and body writers then position the buffer at WB_HEADER_SIZE. After the exchange the reply is
 * attached with setReceiveBuffer. Each getter seeks to an absolute offset before it reads, so the
 * getters work in any order, but only once a reply is set. Every method logs its entry and exit
 * through Monitor.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;

public abstract class WBPacket implements WBPacketInterface
{
	public final static  int PACKET_SIZE_LIMIT    = 64000;

	/**
	 * Data-type codes for the header byte at offset 8: the two-argument constructor writes one of
	 * them, and getDataType reads it back from a reply. They count down from 255, so each fits in
	 * one unsigned byte.
	 */
	public final static  int DT_REQUEST           = 255;
	public final static  int DT_ANSWER            = 254;
	public final static  int DT_REQSIZE           = 253;
	public final static  int DT_ANSSIZE           = 252;
	public final static  int DT_NUMS              = 251;
	public final static  int DT_BREAK             = 250;
	public final static  int DT_MESSAGES          = 249;
	public final static  int DT_TAB_INVALID       = 248;
	public final static  int DT_CONNRESULT        = 247;
	public final static  int DT_SERVERDOWN        = 246;
	public final static  int DT_EXPORTRQ          = 245;
	public final static  int DT_EXPORTACK         = 244;
	public final static  int DT_IMPORTRQ          = 243;
	public final static  int DT_IMPORTACK         = 242;
	public final static  int DT_VERSION           = 241;
	public final static  int DT_KEEPALIVE         = 240;
	public final static  int DT_MESSAGE           = 239;
	public final static  int DT_CLOSE_CON         = 238;

	/**
	 * Operation codes written as the first body byte of a request, for example OP_RECCNT or
	 * OP_APPEND, with OP_END closing the body. They are wire values, so changing one changes what
	 * is sent; 22 has no name here.
	 */
	public final static  int OP_READ              = 1;
	public final static  int OP_WRITE             = 2;
	public final static  int OP_APPEND            = 3;
	public final static  int OP_RLOCK             = 4;
	public final static  int OP_UNRLOCK           = 5;
	public final static  int OP_WLOCK             = 6;
	public final static  int OP_UNWLOCK           = 7;
	public final static  int OP_DELETE            = 8;
	public final static  int OP_UNDEL             = 9;
	public final static  int OP_INSERT            = 10;
	public final static  int OP_COMMIT            = 11;
	public final static  int OP_START_TRA         = 12;
	public final static  int OP_ROLL_BACK         = 13;
	public final static  int OP_OPEN_SUBCURSOR    = 14;
	public final static  int OP_RECSTATE          = 15;
	public final static  int OP_LOGIN             = 16;
	public final static  int OP_SIGNATURE         = 17;
	public final static  int OP_SQL_CATALOG       = 18;
	public final static  int OP_PRIVILS           = 19;
	public final static  int OP_GROUPROLE         = 20;
	public final static  int OP_REPLCONTROL       = 21;
	public final static  int OP_OPEN_CURSOR       = 23;
	public final static  int OP_CLOSE_CURSOR      = 24;
	public final static  int OP_LIST              = 25;
	public final static  int OP_GETINFO           = 26;
	public final static  int OP_FINDOBJ           = 27;
	public final static  int OP_CNTRL             = 28;
	public final static  int OP_TRANSF            = 29;
	public final static  int OP_GENER_INFO        = 30;
	public final static  int OP_RECCNT            = 31;
	public final static  int OP_INDEX             = 32;
	public final static  int OP_SAVE_TABLE        = 33;
	public final static  int OP_REST_TABLE        = 34;
	public final static  int OP_TRANSL            = 35;
	public final static  int OP_BASETABS          = 36;
	public final static  int OP_TABINFO           = 37;
	public final static  int OP_MONITOR           = 38;
	public final static  int OP_INTEGRITY         = 39;
	public final static  int OP_ACCCLOSE          = 40;
	public final static  int OP_READREC           = 41;
	public final static  int OP_WRITEREC          = 42;
	public final static  int OP_ADDVALUE          = 43;
	public final static  int OP_DELVALUE          = 44;
	public final static  int OP_REMINVAL          = 45;
	public final static  int OP_PTRSTEPS          = 46;
	public final static  int OP_SETAPL            = 47;
	public final static  int OP_VALRECS           = 48;
	public final static  int OP_IDCONV            = 49;
	public final static  int OP_SUPERNUM          = 50;
	public final static  int OP_ADDREC            = 51;
	public final static  int OP_TEXTSUB           = 52;
	public final static  int OP_END               = 53;
	public final static  int OP_BACKUP            = 54;
	public final static  int OP_GETDBTIME         = 55;
	public final static  int OP_REPLAY            = 56;
	public final static  int OP_DEBUG             = 57;
	public final static  int OP_SUBMIT            = 58;
	public final static  int OP_SENDPAR           = 59;
	public final static  int OP_GETERROR          = 60;
	public final static  int OP_AGGR              = 61;
	public final static  int OP_NEXTUSER          = 62;

	/**
	 * Login parameter codes, written as the byte that follows OP_LOGIN; the prepare, password and
	 * logout requests use 1, 2 and 3.
	 */
	public final static  int LOGIN_PAR_PREP       = 1;
	public final static  int LOGIN_PAR_PASS       = 2;
	public final static  int LOGIN_PAR_LOGOUT     = 3;
	public final static  int LOGIN_PAR_NETWORK    = 4;
	public final static  int LOGIN_PAR_SAME       = 5;
	public final static  int LOGIN_PAR_WWW        = 6;

	/**
	 * Another code set, starting at 0; 6 is not defined among them.
	 */
	public final static  int OP_OP_INDEX          = 0;
	public final static  int OP_OP_FREE           = 1;
	public final static  int OP_OP_DELHIST        = 2;
	public final static  int OP_OP_COMPAT         = 3;
	public final static  int OP_OP_ENABLE         = 4;
	public final static  int OP_OP_UNINST         = 5;
	public final static  int OP_OP_COMPARE        = 7;
	public final static  int OP_OP_COMPACT        = 8;
	public final static  int OP_OP_TRIGGERS       = 9;

	/**
	 * Each hex literal is cast to a 16-bit short; read back as an int it is sign-extended, so
	 * SEND_PAR_DELIMITER compares equal to -1, not to 65535.
	 */
	public final static  short SEND_PAR_PAR_INFO  = (short) 0xFFF2;  // -14
	public final static  short SEND_PAR_DELIMITER = (short) 0xFFFF;  // - 1
	public final static  short SEND_PAR_PREPARE   = (short) 0xFFF4;  // -12
	public final static  short SEND_PAR_EXEC_PREP = (short) 0xFFF5;  // -11
	public final static  short SEND_PAR_DROP_STMT = (short) 0xFFFD;  // - 3
	public final static  short SEND_PAR_RS_INFO   = (short) 0xFFF3;  // -13
	public final static  short SEND_PAR_PULL      = (short) 0xFFF8;  // - 8
	public final static  short SEND_PAR_PULL_1    = (short) 0xFFEF;  // -17
	public final static  short SEND_EMB_TYPED     = (short) 0xFFF7;  // - 9
	public final static  short SEND_PAR_NAME      = (short) 0xFFFB;  // - 5

	public final static  int SUBOP_SET_RTP        =  1;
	public final static  int SUBOP_SET_FILSIZE    =  2;
	public final static  int SUBOP_SAVE           =  3;
	public final static  int SUBOP_RELOAD         =  4;
	public final static  int SUBOP_LOCK           =  5;
	public final static  int SUBOP_UNLOCK         =  6;
	public final static  int SUBOP_BACK_COUNT     =  7;
	public final static  int SUBOP_CATCH_FREE     =  8;
	public final static  int SUBOP_SET_PASSWORD   =  9;
	public final static  int SUBOP_SECURITY       = 10;
	public final static  int SUBOP_USER_UNLOCK    = 11;
	public final static  int SUBOP_GET_USERS      = 12;
	public final static  int SUBOP_KILL_USER      = 13;
	public final static  int SUBOP_GET_LOCKS      = 14;
	public final static  int SUBOP_REMOVE_LOCK    = 15;
	public final static  int SUBOP_SET_WAITING    = 16;
	public final static  int SUBOP_GET_ERR_MSG    = 17;
	public final static  int SUBOP_WHO_AM_I       = 18;
	public final static  int SUBOP_TSE            = 19;
	public final static  int SUBOP_REPLIC         = 20;
	public final static  int SUBOP_SQLOPT         = 21;
	public final static  int SUBOP_OPTIMIZATION   = 22;
	public final static  int SUBOP_COMPACT        = 23;
	public final static  int SUBOP_CDROM          = 24;
	public final static  int SUBOP_REFINT         = 25;
	public final static  int SUBOP_LOGWRITE       = 26;
	public final static  int SUBOP_CLEARPASS      = 27;
	public final static  int SUBOP_ISOLATION      = 28;
	public final static  int SUBOP_SET_FILSIZE64  = 29;
	public final static  int SUBOP_GET_LOGIN_KEY  = 30;
	public final static  int SUBOP_APPL_INSTS     = 31;
	public final static  int SUBOP_GETLOG         = 32;
	public final static  int SUBOP_MESSAGE        = 33;
	public final static  int SUBOP_TRIG_CHANGED   = 34;
	public final static  int SUBOP_PROC_CHANGED   = 35;
	public final static  int SUBOP_REPORT_MODULUS = 36;
	public final static  int SUBOP_BACKUP         = 37;
	public final static  int SUBOP_INTEGRITY      = 38;

	public final static  int DATA_END_MARK        = 169;

	/**
	 * The leading header field, which holds the total packet length, is 4 bytes wide, which is why
	 * getDataSize starts reading at offset 4.
	 */
	public final static  int NET_HEADER_SIZE      = 4;

	/**
	 * One byte: the data-type field and each code written with writeInt2BYTE take this width, as
	 * the offsets used around them show.
	 */
	public static final int DATA_TYPE_SIZE        = 1;

	/**
	 * Width of the data-size field that follows the length field; getDataType therefore reads at 4
	 * + 4 = 8.
	 */
	public static final int DATA_MSG_SIZE         = 4;

	/**
	 * 4 + 4 + 1 = 9, so the first body byte sits at offset 9, where body writers position the send
	 * buffer before writing.
	 */
	public final static  int WB_HEADER_SIZE       = NET_HEADER_SIZE + DATA_MSG_SIZE + DATA_TYPE_SIZE;

	public static final int ODBC_TABLE            = -49152;

	/**
	 * isCursorNum compares against this value after clearing the low 14 bits; as an int it is
	 * 0xFFFF8000.
	 */
	public static final int CURS_USER             = -32768;

	/**
	 * As an int this literal is -1, with all 32 bits set.
	 */
	public static final int OK_MASK               = 0xFFFFFFFF;

	/**
	 * Outgoing bytes; within this class only the two-argument constructor and createSendPacket
	 * assign a Buffer, and otherwise it stays null.
	 */
	protected Buffer        sendBuffer            = null;

	/**
	 * Reply bytes, supplied through setReceiveBuffer; until then the field is null, and each
	 * getter that reads it throws NullPointerException.
	 */
	protected Buffer        receiveBuffer         = null;

	/**
	 * Only stored and returned here, with no range check; it is 0 until setTimeout is called.
	 */
	protected int           timeoutMiliSec        = 0;


	/**
	 * Leaves sendBuffer null, so getSendBuffer returns null for a packet built this way until a
	 * buffer is assigned.
	 */
	public WBPacket()
	{
	    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPacket::WBPacket() enter");

	    sendBuffer = null;

	    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPacket::WBPacket() leave");
	}


    /**
     * Sizes the buffer to header plus body and writes the header in order: total length, body
     * size, then the type code. For dataSize 6 the buffer holds 15 bytes, the first field is 15,
     * the second is 6, and the body starts at offset 9.
     */
    public WBPacket(int dataType, long dataSize)
    {
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPacket::WBPacket(packetType=" + Integer.toString(dataType) + ", dataSize=" + Long.toString(dataSize) + ") enter");
	sendBuffer = new Buffer(dataSize + WB_HEADER_SIZE);

	sendBuffer.writeLong2UINT(dataSize + WB_HEADER_SIZE);
	sendBuffer.writeLong2UINT(dataSize);
	sendBuffer.writeInt2BYTE(dataType);

	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPacket::WBPacket() leave");
    }


    public boolean  isCursorNum(long x)
    {
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPacket::isCursorNum( value=" + Long.toHexString(x) + ") enter");
	// Clearing bits 0 to 13 and casting to int keeps only bits 14 to 31, so the result is true
	// when the low 32 bits lie in 0xFFFF8000..0xFFFFBFFF. For example, x = -32763 masks to -32768
	// and gives true, while x = 32773 masks to 32768 and gives false. The cast also drops any bits
	// of the long above bit 31.
	boolean cn = (int)(x & ~0x3FFFL) == CURS_USER;
		Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPacket::isCursorNum(" + (cn == true ? "true" : "false") + ") leave");
	return cn;
    }


    /**
     * Stores the value as given; negative values are not rejected.
     */
    public void setTimeout(int timeout)
    {
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPacket::setTimeout(timeout=" + Integer.toString(timeout) + ") enter");
	this.timeoutMiliSec = timeout;
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPacket::setTimeout() leave");
    }

    public int getTimeout()
    {
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPacket::getTimeout() enter");
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPacket::getTimeout(" + Integer.toString(this.timeoutMiliSec) + ") leave");
	return this.timeoutMiliSec;
    }


    /**
     * Returns the field itself, not a copy, so bytes written through the result change this
     * packet.
     */
    public Buffer getSendBuffer()
    {
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPacket::getSendBuffer() enter");
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPacket::getSendBuffer(...) leave");
	return sendBuffer;
    }


    /**
     * Keeps the given reference, so later changes to that Buffer show up in the getters; passing
     * null makes them throw again.
     */
    public void setReceiveBuffer(Buffer receiveBuffer)
    {
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPacket::setReceiveBuffer(buffer=...) enter");
	this.receiveBuffer = receiveBuffer;
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPacket::setReceiveBuffer() leave");
    }

    /**
     * Returns the receive buffer's own length, not the size field stored in its header.
     */
    public long getPacketSize()
    {
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_ENTRY_FUNC, "WBPacket::getPacketSize() enter");
	long ps =  receiveBuffer.getLength();
	Monitor.println(Monitor.MG_PACKET  | Monitor.MT_LEAVE_FUNC, "WBPacket::getPacketSize(" + Long.toString(ps) + ") leave");
	return ps;
    }


    public int getDataType()
    {
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPacket::getDataType() enter");
	// Offset 8 lies past the length and data-size fields, at the type byte that the constructor
	// writes last.
	receiveBuffer.setPos(NET_HEADER_SIZE + DATA_MSG_SIZE);
	int dt = receiveBuffer.readBYTE2Int();
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPacket::getDataType(" + Integer.toString(dt) + ") leave");
	return dt;
    }


    public long getDataSize()
    {
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPacket::getDataSize() enter");

	// Reads the second header field, the body size; no getter here reads the total length at
	// offset 0.
	receiveBuffer.setPos(NET_HEADER_SIZE);
	long dataSize = receiveBuffer.readUINT2Long();
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPacket::getDataSize(" + Long.toString(dataSize) + ") leave");
	return dataSize;
    }

    /**
     * Replaces sendBuffer with a new Buffer of the given size, dropping the reference to any bytes
     * written before; unlike the two-argument constructor, it writes no header.
     */
    private void createSendPacket(int size)
    {
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPacket::createSendPacket(size=" + Integer.toString(size) + ") enter");
	sendBuffer = new Buffer(size);
	Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPacket::createSendPacket() leave");
    }


}
