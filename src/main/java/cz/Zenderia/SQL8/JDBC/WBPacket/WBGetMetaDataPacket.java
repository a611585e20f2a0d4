/*
 * Builds metadata requests and decodes the fixed-layout metadata answer. One constructor asks by
 * cursor number and category byte, the other by statement handle and result-set order. Both write
 * after the request header and end with OP_END. Every reader adds a fixed field offset to
 * getAnswerSeek(ANS_SIZE_DYNALLOC), moves receiveBuffer there and reads one field, so the readers
 * are independent of one another and of call order. Table-level fields (counts, flags, cursor and
 * scheme names) come first. After them, starting WB_TABLE_HEADER_SIZE bytes past the answer
 * header, comes one WB_ATTRIB_SIZE-byte record per column, numbered from 0.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;

public class WBGetMetaDataPacket extends WBRequestPacket
{
    /**
     * These table flags are single bits, so several can be combined with | and each tested with &.
     */
    public static final int ROW_ID_FLAG = 0x0001; //!< flag pro ROWID tabulky
    public static final int ROW_VER_FLAG = 0x0002; //!< flag pro ROWVERSION tabulky
    public static final int NO_EDIT_FLAG = 0x0004; //!< flag pro read-only tabulku
    public static final int RI_SELECT_FLAG = 0x0010;
    public static final int RI_INSERT_FLAG = 0x0020;
    public static final int RI_UPDATE_FLAG = 0x0040;
    public static final int RI_REFERS_FLAG = 0x0080;

    /**
     * Column records start this many bytes after the answer header plus the seek, so the
     * table-level fields must fit before them.
     */
    private final static int WB_TABLE_HEADER_SIZE = 72; //!< Velikost hlavicky tabulky
    /**
     * The name field starts the record, and every later column field is addressed as this length
     * plus a small offset. For example, type sits at 31+1, record byte 32.
     */
    private final static int WB_ATTRNAMELEN = 31; //!< Maximalni delka jmena sloupce
    /**
     * This is the stride between column records: column 2 starts 72 + 2*48 = 168 bytes past the
     * answer header plus the seek.
     */
    private final static int WB_ATTRIB_SIZE = 48; //!< Velikost zaznamu v attributeBufferu

    public WBGetMetaDataPacket(long cursorNumber, byte category)
    {
        // The 8 data bytes must cover every write below, from the opcode to OP_END, so adding or
        // widening a field means raising this size.
        super(8);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::WBGetMetaDataPacket(cursor="
                + Long.toString(cursorNumber) + ", category=" + Byte.toString(category) + ") enter");

        // Zapisu cisla za hlavickou
        sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
        sendBuffer.writeInt2BYTE(OP_INDEX);
        sendBuffer.writeCursorNumber(cursorNumber);
        sendBuffer.writeInt2BYTE(3);
        sendBuffer.writeInt2BYTE(category);
        sendBuffer.writeInt2BYTE(OP_END);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::WBGetMetaDataPacket() leave");
    }

    public WBGetMetaDataPacket(long stmtHandle, int rsOrder)
    {
        // The 10 data bytes are byte 59, stmtHandle as an unsigned int, the word -13, the rsOrder
        // word and the closing byte 53.
        super(10);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::WBGetMetaDataPacket(statementHandle="
                + Long.toString(stmtHandle) + ", rs_order=" + Integer.toString(rsOrder) + ") enter");

        // Zapisu cisla za hlavickou
        sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
        sendBuffer.writeInt2BYTE(OP_SENDPAR);
        sendBuffer.writeLong2UINT(stmtHandle);
        sendBuffer.writeInt2WORD(SEND_PAR_RS_INFO);
        sendBuffer.writeInt2WORD(rsOrder);
        sendBuffer.writeInt2BYTE(OP_END);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::WBGetMetaDataPacket() leave");
    }

    /**
     * Tato metoda vraci pocet sloupcu v result set
     * @return int - pocet sloupcu v result set
     */
    public int getAttribCount()
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getAttribCount() enter");

        // Postavim se na polozku v odpovedi s metadaty
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC));
        // The attribute count is the first byte of the metadata and is held in a single byte.
        retValue = receiveBuffer.readBYTE2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getAttribCount("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    /**
     * Tato metoda vraci pocet tabulek v result setu
     * @return int - pocet tabulek v result set
     */
    public int getTabCount()
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getTabCount() enter");

        // Postavim se na polozku v odpovedi s metadaty
        receiveBuffer.setPos(13 + getAnswerSeek(ANS_SIZE_DYNALLOC));
        // The table-level fields sit at absolute offsets plus the seek: 13 for the table count, 14
        // for the table flags word, 16 for the updatable word, 18 for the cursor name and 50 for
        // the scheme name. That leaves 32 bytes for the cursor name field.
        retValue = receiveBuffer.readBYTE2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getTabCount("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public int getTabDefFlags()
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getTabDefFlags() enter");

        // Postavim se na polozku v odpovedi s metadaty
        receiveBuffer.setPos(14 + getAnswerSeek(ANS_SIZE_DYNALLOC));
        // This word holds the table flags, which can be tested against ROW_ID_FLAG, NO_EDIT_FLAG
        // and the other masks declared above.
        retValue = receiveBuffer.readWORD2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getTabDefFlags("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public boolean getUpdatable()
    {
        boolean retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getUpdatable() enter");

        // Postavim se na polozku v odpovedi s metadaty
        receiveBuffer.setPos(16 + getAnswerSeek(ANS_SIZE_DYNALLOC));
        // A zero word means not updatable; any value above 0 yields true.
        retValue = (receiveBuffer.readWORD2Int() > 0);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getUpdatable("
                + (retValue ? "true" : "false") + ") leave");
        return retValue;
    }

    public String getCursorName() throws WBSQLException
    {
        String retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getCursorName() enter");

        // Postavim se na polozku v odpovedi s metadaty
        receiveBuffer.setPos(18 + getAnswerSeek(ANS_SIZE_DYNALLOC));
        // The string is read from offset 18, and the scheme name field begins 32 bytes further on
        // at 50.
        retValue = receiveBuffer.readString();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getCursorName("
                + retValue + ") leave");
        return retValue;
    }

    public String getSchemeName() throws WBSQLException
    {
        String retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getSchemeName() enter");

        // Postavim se na polozku v odpovedi s metadaty
        receiveBuffer.setPos(50 + getAnswerSeek(ANS_SIZE_DYNALLOC));
        retValue = receiveBuffer.readString();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getSchemeName("
                + retValue + ") leave");
        return retValue;
    }

    public String getName(int columnNumber) throws WBSQLException
    {
        String retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getName(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce v odpovedi s metadaty
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRIB_SIZE*columnNumber);
        // The name starts at byte 0 of the record: column 0 at header+seek+72, column 1 at
        // header+seek+120.
        retValue = receiveBuffer.readString();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getName("
                + retValue + ") leave");
        return retValue;
    }

    public int getType(int columnNumber)
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getType(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 1);
        // Type is record byte 32; for column 1 that is header+seek+72+48+31+1, i.e. 152 bytes past
        // header+seek.
        retValue = receiveBuffer.readBYTE2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getType("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public int getMulti(int columnNumber)
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getMulti(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 2);
        // Multi is record byte 33, right after the type byte.
        retValue = receiveBuffer.readBYTE2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getMulti("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public int getNullable(int columnNumber)
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getNullable(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 3);
        // Nullable is record byte 34; record byte 35 is not read by any method here.
        retValue = receiveBuffer.readBYTE2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getNullable("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public long getSpecif_Opqval(int columnNumber)
    {
        long retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getSpecif_Opqval(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 5);
        // Record bytes 36 onward are read in three shapes: here as an unsigned 4-byte value, by
        // getNumSpecif_Scale as one signed byte, and by getStrSpecif_Length as a word. The caller
        // must pick the reader that matches the column.
        retValue = receiveBuffer.readUINT2Long();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getSpecif_Opqval("
                + Long.toString(retValue) + ") leave");
        return retValue;
    }

    public int getNumSpecif_Scale(int columnNumber)
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getNumSpecif_Scale(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 5);
        // Scale shares byte 36 with the start of the opqval and length fields and is read as a
        // signed byte, unlike the neighbouring fields.
        retValue = receiveBuffer.readSig8toInt();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getNumSpecif_Scale("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public int getNumSpecif_Precision(int columnNumber)
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getNumSpecif_Precision(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 6);
        // Precision is record byte 37, the byte after scale, which is also the second byte of the
        // string length word.
        retValue = receiveBuffer.readBYTE2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getNumSpecif_Precision("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public int getStrSpecif_Length(int columnNumber)
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getStrSpecif_Length(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 5);
        // The string length word covers record bytes 36 and 37, the same bytes as numeric scale
        // and precision.
        retValue = receiveBuffer.readWORD2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getStrSpecif_Length("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public byte getStrSpecif_Charset(int columnNumber)
    {
        byte retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getStrSpecif_Charset(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 7);
        // Charset is record byte 38, returned as a raw byte without widening to int.
        retValue = receiveBuffer.readBYTE2Byte();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getStrSpecif_Charset("
                + Byte.toString(retValue) + ") leave");
        return retValue;
    }

    public boolean getStrSpecif_IgnoreCase(int columnNumber)
    {
        boolean retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getStrSpecif_IgnoreCase(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 8);
        // Ignore-case is bit 0 of record byte 39. A byte value of 3 sets both this and wide-char;
        // a value of 2 sets only wide-char.
        retValue = (receiveBuffer.readBYTE2Byte() & 1) != 0;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getStrSpecif_IgnoreCase("
                + (retValue ? "true" : "false") + ") leave");
        return retValue;
    }

    public boolean getStrSpecif_WideChar(int columnNumber)
    {
        boolean retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getStrSpecif_WideChar(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 8);
        // Wide-char is bit 1 of the same byte 39 that getStrSpecif_IgnoreCase tests, so the two
        // flags are read independently from one byte.
        retValue = (receiveBuffer.readBYTE2Byte() & 2) != 0;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getStrSpecif_WideChar("
                + (retValue ? "true" : "false") + ") leave");
        return retValue;
    }

    public boolean getNeedsPrefix(int columnNumber)
    {
        boolean retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getNeedsPrefix(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 9);
        // Needs-prefix is record byte 40; any nonzero value counts as true.
        retValue = (receiveBuffer.readBYTE2Int() != 0);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getNeedsPrefix("
                + (retValue ? "true" : "false") + ") leave");
        return retValue;
    }

    public int getPrefixNum(int columnNumber)
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getPrefixNum(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 10);
        // The prefix number is record byte 41.
        retValue = receiveBuffer.readBYTE2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getPrefixNum("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public int getUnused1(int columnNumber)
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getUnused1(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 11);
        // Record byte 42 is returned as it stands.
        retValue = receiveBuffer.readBYTE2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getUnused1("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public int getUnused2(int columnNumber)
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getUnused2(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 12);
        // Record byte 43 is returned as it stands.
        retValue = receiveBuffer.readBYTE2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getUnused2("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public int getFlags(int columnNumber)
    {
        int retValue;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBGetMetaDataPacket::getFlags(columnNumber="
                + Integer.toString(columnNumber) + ") enter");

        // Postavim se na zaznam sloupce za jeho jmeno
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_DYNALLOC) +
                WB_TABLE_HEADER_SIZE + WB_ATTRNAMELEN + WB_ATTRIB_SIZE*columnNumber + 13);
        // Flags is record byte 44, the last field read in each 48-byte record.
        retValue = receiveBuffer.readBYTE2Int();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBGetMetaDataPacket::getFlags("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }
}
