package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBPacket.WBCloseCursorPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBGetMetaDataPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBSendDynCursorNamePacket;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Provides implementation of the ResultSetMetaData interface.
 */
public class WBResultSetMetaData implements ResultSetMetaData {
    // fields
    protected long cursorHandle;
    protected String cursorName;
    protected int attribCount;
    protected int tabCount;
    protected int tabDefFlags;
    protected boolean updatable;
    protected String schemeName;
    protected WBResultSetMetaDataItem data;
    protected WBResultSet parentResultSet;

    //constructors
    /**
     * Default constructor.
     */
    public WBResultSetMetaData() {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::WBResultSetMetaData() enter");
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::WBResultSetMetaData() leave");
    }

    /**
     * Main constructor.
     *
     * @param handle Handle of corresponding cursor.
     * @param statementHandle Handle of corresponding statement.
     * @param parent Parent result set.
     */
    public WBResultSetMetaData(long handle, int statementHandle,
                               WBResultSet parent) throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::WBResultSetMetaData(handle=" +
                        Integer.toString(statementHandle) + ", parent=...) enter");
        WBGetMetaDataPacket packet;

        parentResultSet = parent;     
        cursorHandle = handle;

        // 27 requests the description of the cursor
        packet = new WBGetMetaDataPacket(cursorHandle, (byte) 27);
        ((WBConnection) parentResultSet.getStatement().getConnection()).sendRequestPacket(packet, null);
        // storeValues sets cursorName, so it must run before the empty-name check below. That
        // check calls compareTo on the result, so the packet's cursor name must not be null.
        storeValues(packet);

        // A cursor the server left unnamed gets a generated name. The name is sent to the server
        // before this object starts to use it.
        if (0 == cursorName.compareTo("")) {
            assignCursorName(handle, statementHandle);
        }
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::WBResultSetMetaData() leave");
    }

    /**
     * Assigns a cursor name.
     *
     * @param handle Handle of corresponding cursor.
     * @param statementHandle Handle of corresponding statement.
     * @exception SQLException Raised when an error occurs.
     */
    protected void assignCursorName(long handle, int statementHandle)
            throws SQLException {
        // assigns a cursor name
        String newName = "SQL"+Long.toString(handle);
        // The generated name is "SQL" followed by the cursor handle. For example, handle 12 gives
        // "SQL12".
        WBSendDynCursorNamePacket packet = new WBSendDynCursorNamePacket(statementHandle, handle, newName); 
        ((WBConnection) parentResultSet.getStatement().getConnection()).sendRequestPacket(packet, null);
        // The field is updated only after sendRequestPacket returns. If the request throws,
        // cursorName keeps the empty name from the packet.
        cursorName = newName;
    }

    /**
     * Parses the columns metadata and fills the array of WBResultSetMetaDataItem.
     *
     * @param packet The WBGetMetaDataPacket.
     * @exception SQLException Raised when an error occurs.
     */
    protected synchronized void storeValues(WBGetMetaDataPacket packet)
            throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::storeValues(packet=...) enter");
        WBResultSetMetaDataItem lastItem;
        WBResultSetMetaDataItem nextItem;

        // The packet counts one more attribute than the caller sees, because the first one is the
        // index attribute. If the packet reports 4 attributes, attribCount is 3, the list holds
        // items 0 to 3, and JDBC column 1 maps straight to item 1.
        attribCount = packet.getAttribCount() - 1; /*skip index attribute*/
        tabCount = packet.getTabCount();
        tabDefFlags = packet.getTabDefFlags();
        updatable = packet.getUpdatable();
        cursorName = packet.getCursorName();
        schemeName = packet.getSchemeName();

        // When attribCount is 0 or less, no head item is built and the loop below never runs. In
        // that case data keeps its earlier value.
        if (0 < attribCount) {
            data = new WBResultSetMetaDataItem();
            fillItem(data, packet, 0);
        };

        // The loop runs to attribCount inclusive, so the list ends with attribCount + 1 items
        // counting the index attribute at item 0.
        lastItem = data;
        for (int ii=1; ii <= attribCount; ii++) {
            nextItem = new WBResultSetMetaDataItem();
            fillItem(nextItem, packet, ii);
            // Items are appended in packet order. getDataItem depends on this, because it finds a
            // column by its position in the chain.
            lastItem.setNext(nextItem);
            lastItem = nextItem;
        }
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::storeValues() leave");
    }

    /**
     * Completes each column in the array.
     *
     * @param what A WBResultSetMetaData array item to complete.
     * @param from The WBGetMetaDataPacket with values acquired from server.
     * @param index Current column index.
     * @exception SQLException Raised when an error occurs.
     */
    protected void fillItem(WBResultSetMetaDataItem what, 
                            WBGetMetaDataPacket from, int index)
            throws WBSQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::fillItem(what=..., from=..., index=" +
                        Integer.toString(index) + ") enter");
        // The item takes each value by the same index, so all fields of one item describe one
        // attribute of the packet.
        what.setName(from.getName(index));
        what.setType(from.getType(index));
        what.setMulti(from.getMulti(index));
        what.setNullable(from.getNullable(index));
        what.setSpecif(from.getSpecif_Opqval(index));
        what.setNeedsPrefix(from.getNeedsPrefix(index));
        what.setPrefixNum(from.getPrefixNum(index));
        what.setFlags(from.getFlags(index));
        // The item is printed only after every field is set, so the trace shows the complete
        // column.
        what.debugPrint(Monitor.MG_TESTAPP | Monitor.MT_VALUE);
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::fillItem() leave");
    }
    
    /**
     * Returns the column at the specified index.
     *
     * @param index The specified column index. Indexes starts with 0 value.
     * @exception SQLException Raised when an error occurs.
     */
    protected synchronized WBResultSetMetaDataItem getDataItem(int index)
            throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getDataItem(index=" +
                        Integer.toString(index) + ") enter");
        // This walks index links from the head. Index 0 is the index attribute, so a JDBC column
        // number can be passed unchanged.
        WBResultSetMetaDataItem actual = data;
        int ind = index;
        while (ind > 0 && actual != null) {
            actual = actual.getNext(); 
            ind--;
        }

        // A negative index skips the walk, and an index past the end runs off the chain to null.
        // Both cases raise error 6400. A list that was never built also ends here.
        if (index < 0 || actual == null) {
            WBSQLException exception = new WBSQLException(WBSQLException.WB_COLUMN_BAD_NUMBER);
            Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                            "WBResultSetMetaData::getDataItem() exception");
            throw exception;
        }
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getDataItem(...) leave");
        return actual;
    }

    /**
     * Returns the cursor handle.
     */
    public long getCursorHandle() throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getCursorHandle() enter");
        // A negative handle marks a closed cursor, since close sets it to -1, so reading it after
        // close raises 6006.
        if (cursorHandle < 0) {
            WBSQLException exception = new WBSQLException(WBSQLException.WB_CURSOR_CLOSED);
            Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                            "WBResultSetMetaData::getCursorHandle() exception");
            throw exception;
        }
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getCursorHandle(" +
                        Long.toString(cursorHandle) + ") leave");
        return cursorHandle;
    }

    /**
     * Return the cursor name.
     *
     * @return The cursor name.
     */
    public String getCursorName() {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getCursorName() enter");
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getCursorName('" +
                        cursorName + "') leave");
        return cursorName;
    }

    /**
     * Sets the cursor name.
     *
     * @param name The new cursor name
     */
    public void setCursorName(String name) {
        cursorName = name;
    }

    /** 
     * Closes the metadata.
     */
    public synchronized void close() {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::close() enter");
        // The cursor-close request is sent at most once. A second call sees the -1 handle and only
        // clears the references again.
        if (cursorHandle >= 0l) {
            try {
                WBCloseCursorPacket packet = new WBCloseCursorPacket(cursorHandle);
                ((WBConnection) parentResultSet.getStatement().getConnection()).sendRequestPacket(packet, null);
            } catch (SQLException e) {
                Monitor.println(Monitor.MG_METADATA | Monitor.MT_EXCEPTION,
                                "WBResultSetMetaData::close() SQLException raised during cursor closing");
            }
            // This marks the cursor as closed for getCursorHandle and for later calls to close.
            cursorHandle = -1;
        }
        // Clearing data makes getDataItem raise 6400 for every column afterwards. Clearing
        // parentResultSet means methods that go through the parent must not be called after close.
        data = null;
        parentResultSet = null;
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::close() leave");
    }

    //ResultSetMetaData overrides
    /**
     * Gets the catalog name for a column.
     *
     * @param column The column number
     * @return The catalog name
     * @exception SQLException Raised when an error occurs.
     */
    public String getCatalogName(int column) throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getCatalogName(column=" +
                        Integer.toString(column) + ") enter");
        String result;

        // The catalog comes from the connection, not from the column, so every column reports the
        // same value.
        result = parentResultSet.getStatement().getConnection().getCatalog();

        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getCatalogName('" +
                        result + "') leave");
        return result;
    }

    /**
     * Gets the column's class name or Java data type.
     *
     * @param column The column number
     * @return Always <code>null</code>
     * @exception SQLException Raised when an error occurs.
     */
    public String getColumnClassName(int column) throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getColumnClassName(column=" +
                        Integer.toString(column) + ") enter");
        // not supported
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getColumnClassName(null) leave");
        return null;
    }

    /**
     * Gets the number of columns in the result set.
     *
     * @return The number of columns
     * @exception SQLException Raised when an error occurs.
     */
    public int getColumnCount() throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getColumnCount() enter");
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getColumnCount(" +
                        Integer.toString(attribCount) + ") leave");
        // This count excludes the index attribute, matching the JDBC column numbers 1 to
        // attribCount.
        return attribCount;
    }

    /**
     * Gets the column's normal max width in chars.
     *
     * @param column The column number
     * @return The column's maximum display width
     * @exception SQLException Raised when an error occurs.
     */
    public int getColumnDisplaySize(int column) throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getColumnDisplaySize(column=" +
                        Integer.toString(column) + ") enter");
        // The display size depends only on the column's type code, not on its declared length.
        int result = WBTypes.getTypeDisplaySize(getDataItem(column).getType());
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getColumnDisplaySize(" +
                        Integer.toString(result) + ") leave");
        return result;
    }

    /**
     * Gets the suggested column title for use in printouts and displays.
     *
     * @param column The column number
     * @return The column label
     * @exception SQLException Raised when an error occurs.
     */
    public String getColumnLabel(int column) throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getColumnLabel(column=" +
                        Integer.toString(column) + ") enter");
        // No separate label is kept, so the label is always the column name.
        String result = getColumnName(column);
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getColumnLabel('" +
                        result + "') leave");
        return result;
    }

    /**
     * Gets the column's name.
     *
     * @param column The column number
     * @return The column name
     * @exception SQLException Raised when an error occurs.
     */
    public String getColumnName(int column) throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getColumnName(column=" +
                        Integer.toString(column) + ") enter");
        String result = getDataItem(column).getName();
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getColumnName('" +
                        result + "') leave");
        return result;
    }

    /**
     * Gets the column's SQL type.
     *
     * @param column The column number
     * @return The column's SQL type
     * @exception SQLException Raised when an error occurs.
     */
    public int getColumnType(int column) throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getColumnType(column=" +
                        Integer.toString(column) + ") enter");
        // The server type code is translated to a java.sql.Types value here. getColumnTypeName
        // below gives the server's own name instead.
        int result = WBTypes.getSQLType(getDataItem(column).getType());
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getColumnType(" +
                        Integer.toString(result) + ") leave");
        return result;
    }

    /**
     * Gets the column's database-specific type name.
     *
     * @param column The column number
     * @return The column type name
     * @exception SQLException Raised when an error occurs.
     */
    public String getColumnTypeName(int column) throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getColumnTypeName(column=" +
                        Integer.toString(column) + ") enter");
        String result = WBTypes.getTypeString(getDataItem(column).getType());
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getColumnTypeName('" +
                        result + "') leave");
        return result;
    }

    /**
     * Gets the column's number of decimal digits.
     *
     * @param column The column number
     * @return The column's precision. 0 is returned if precision
     * is not applicable.
     * @exception SQLException Raised when an error occurs.
     */
    public int getPrecision(int column) throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getPrecision(column=" +
                        Integer.toString(column) + ") enter");
        // Precision is derived from the type code alone.
        int result = WBTypes.getTypePrecision(getDataItem(column).getType());
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getPrecision(" +
                        Integer.toString(result) + ") leave");
        return result;
    }

    /**
     * Gets the column's number of decimal places.
     *
     * @param column The column number
     * @return The column's number of digits to the right of the decimal
     * point. 0 is returned if scale is not applicable.
     * @exception SQLException Raised when an error occurs.
     */
    public int getScale(int column) throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getScale(column=" +
                        Integer.toString(column) + ") enter");
        // Scale is read from the column's specif data, unlike precision; a string's or binary's
        // specif holds its length instead, and its scale is 0.
        int result = WBTypes.hasLenInSpecif(getDataItem(column).getType()) ? 0 : getDataItem(column).getSpecif().getNumScale();
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getScale(" +
                        Integer.toString(result) + ") leave");
        return result;
    }

    /**
     * Gets the qualified name of a schema for a column.
     *
     * @param column The column number
     * @return The schema name
     * @exception SQLException Raised when an error occurs.
     */
    public String getSchemaName(int column) throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getSchemaName(column=" +
                        Integer.toString(column) + ") enter");
        // The column argument is not used, because one schema name is stored for the whole cursor.
        String result = schemeName;
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getSchemaName('" +
                        result + "') leave");
        return result;
    }

    /**
     * Gets the qualified name of a table for a column.
     *
     * @param column The column number
     * @return The table name
     * @exception SQLException Raised when an error occurs.
     */
    public String getTableName(int column) throws SQLException {
        String result;
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getTableName(column=" +
                        Integer.toString(column) + ") enter");
        // The table name reported is the cursor name, whether it came from the server or was
        // generated in the constructor.
        result = cursorName;
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getTableName('" +
                        result + "') leave");
        return result;
    }

    /**
     * Indicates whether the column is automatically numbered, thus
     * read-only.
     *
     * @param column The column number
     * @exception SQLException Raised when an error occurs.
     */
    public boolean isAutoIncrement(int column) throws SQLException {
        boolean result;

        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::isAutoIncrement(column=" +
                        Integer.toString(column) + ") enter");
        // flag 4 marks an identity column
        result = ((getDataItem(column).getFlags() & 4) == 4);
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::isAutoIncrement(" +
                        (result ? "true" : "false") + ") leave");
        return result;
    }

    /**
     * Indicates whether a column's case matters.
     *
     * @param column The column number
     * @return <code>true</code> if case is significant and
     * <code>false</code> otherwise
     * @exception SQLException Raised when an error occurs.
     */
    public boolean isCaseSensitive(int column) throws SQLException {
        boolean result;
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::isCaseSensitive(column=" +
                        Integer.toString(column) + ") enter");
        // Case sensitivity is decided by the type code through WBTypes.
        result = WBTypes.getTypeCaseSensitive(getDataItem(column).getType());
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::isCaseSensitive(" +
                        (result ? "true" : "false") + ") leave");
        return result;
    }

    /**
     * Indicates whether the column is a cash value.
     *
     * @param column The column number
     * @return <code>true</code> if it is a cash value and
     * <code>false</code> otherwise
     * @exception SQLException Raised when an error occurs.
     */
    public boolean isCurrency(int column) throws SQLException {
        boolean result;
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::isCurrency(column=" +
                        Integer.toString(column) + ") enter");
        // Only MONEY counts as currency.
        result = (getDataItem(column).getType() == WBTypes.MONEY);
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::isCurrency(" +
                        (result ? "true" : "false") + ") leave");
        return result;
    }

    /**
     * Indicates whether a write on the column will definitely succeed.
     *
     * @param column The column number
     * @return <code>true</code> if a write will succeed and
     * <code>false</code> otherwise
     * @exception SQLException Raised when an error occurs.
     */
    public boolean isDefinitelyWritable(int column) throws SQLException {
        boolean result;
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::isDefinitelyWritable(column=" +
                        Integer.toString(column) + ") enter");
        // This gives the same answer as isWritable.
        result = isWritable(column);
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::isDefinitelyWritable(" +
                        (result ? "true" : "false") + ") leave");
        return result;
    }

    /**
     * Indicates whether the column can contain NULL values.
     *
     * @param column The column number
     * @return <code>ResultSetMetaData.columnNoNulls</code> if column
     * prohibits NULL values, <code>ResultSetMetaData.columnNullable</code>
     * if column allows NULL values, <code>ResultSetMetaData.columnNullable-
     * Unknown</code> if nullability is unknown
     * @exception SQLException Raised when an error occurs.
     */
    public int isNullable(int column) throws SQLException {
        int result;
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::isNullable(column=" +
                        Integer.toString(column) + ") enter");
        // The server's nullable value is returned unchanged, so it must already use the
        // ResultSetMetaData nullability constants.
        result = getDataItem(column).getNullable();
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::isNullable(" +
                        Integer.toString(result) + ") leave");
        return result;
    }

    /**
     * Indicates whether the column is definitely not writable.
     *
     * @param column The column number
     * @return <code>true</code> if writes are not possible and
     * <code>false</code> otherwise
     * @exception SQLException Raised when an error occurs.
     */
    public boolean isReadOnly(int column) throws SQLException {
        int flags;
        boolean result;
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::isReadOnly(column=" +
                        Integer.toString(column) + ") enter");
        flags = getDataItem(column).getFlags();
        result = (((flags & 0) == 0) && ((flags & 0) != 0));
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::isReadOnly(" +
                        (result ? "true" : "false") + ") leave");
        return result;
    }

    /**
     * Indicates whether the column can be used in a WHERE clause.
     *
     * @param column The column number
     * @return <code>true</code> if column can be used in a WHERE
     * clause and <code>false</code> otherwise
     * @exception SQLException Raised when an error occurs.
     */
    public boolean isSearchable(int column) throws SQLException {
        boolean result;

        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::isSearchable(column=" +
                        Integer.toString(column) + ") enter");

        // The listed type codes are reported as not usable in a WHERE clause. Every other code
        // counts as searchable.
        switch (getDataItem(column).getType()) {
        case WBTypes.PTR:
        case WBTypes.BIPTR:
        case WBTypes.AUTOR:
        case WBTypes.DATIM:
        case WBTypes.HIST:
        case WBTypes.SIGNAT:
            result = false;
            break;
        default:
            result = true;
        }

        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::isSearchable(" +
                        (result ? "true" : "false") + ") leave");
        return result;
    }

    /**
     * Indicates whether values in the column are signed numbers.
     *
     * @param column The column number
     * @return <code>true</code> if values in column are signed
     * numbers and <code>false</code> otherwise
     * @exception SQLException Raised when an error occurs.
     */
    public boolean isSigned(int column) throws SQLException {
        boolean result;

        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::isSigned(column=" +
                        Integer.toString(column) + ") enter");
        // Signedness is decided by the type code through WBTypes.
        result = WBTypes.getTypeSigned(getDataItem(column).getType());
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::isSigned(" +
                        (result ? "true" : "false") + ") leave");
        return result;
    }

    /**
     * Indicates whether it is possible for a write on the column
     * to succeed.
     *
     * @param column The column number
     * @return <code>true</code> if a write will be successful and
     * <code>false</code> otherwise
     * @exception SQLException Raised when an error occurs.
     */
    public boolean isWritable(int column) throws SQLException {
        boolean result;

        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::isWritable(column=" +
                        Integer.toString(column) + ") enter");
        result = ((getDataItem(column).getFlags() & 0) != 0);
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::isWritable(" +
                        (result ? "true" : "false") + ") leave");
        return result;
    }

    /**
     * Return memory size for result set record.
     *
     * @return The size of WBResultSet's buffer.
     */
    public synchronized int getRecordBufferSize() throws SQLException {
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_ENTRY_FUNC,
                        "WBResultSetMetaData::getRecordBufferSize() enter");
        // This walks the same shared list as getDataItem. Holding the lock keeps close from
        // clearing it partway through.
        WBResultSetMetaDataItem actual = data;
        int length = 0;
        int itemSize = -1;
        int itemType;

        // This skips the index attribute at the head, so only visible columns are measured. It
        // needs the head item to exist, because data is dereferenced without a check.
        actual = actual.getNext();   // skip column with rowid !!!
        while (actual != null) {
            itemType = actual.getType();
            // Variable-length types add nothing to the record size.
            itemSize = 0;

            if (!WBTypes.isVariableLenType(itemType)) {
                if (WBTypes.hasLenInSpecif(itemType)) {
                    // Types that keep their length in specif use that length. For a string type, a
                    // length of 10 takes 11 bytes because of the terminating zero.
                    itemSize = actual.getSpecif().getStrLength();
                    if (WBTypes.isString(itemType))
                        itemSize++; // one extra byte for zero ending
                }
                else
                    itemSize = WBTypes.getPhysicalDatabaseSize(itemType);
            }

            // The total is the sum of the per-column sizes, with no padding added between columns.
            length += itemSize;
            actual = actual.getNext();
        }
        Monitor.println(Monitor.MG_METADATA | Monitor.MT_LEAVE_FUNC,
                        "WBResultSetMetaData::getRecordBufferSize(" +
                        Integer.toString(length) + ") leave");
        return length;
    }

    // JDBC 3.0/4.x members this driver does not support
    public boolean isWrapperFor(Class<?> iface) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public <T> T unwrap(Class<T> iface) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
}
