package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBData.WBBlob;
import cz.Zenderia.SQL8.JDBC.WBData.WBClob;
import cz.Zenderia.SQL8.JDBC.WBData.WBData;
import cz.Zenderia.SQL8.JDBC.WBData.WBStreamData;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBDbCopyPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBDeleteRecordPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBInsertRecordPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBWriteLenPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBWriteLockRecordPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBWriteLockTablePacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBWritePacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBWriteRecordPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBWriteUnLockRecordPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBWriteUnLockTablePacket;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.util.Hashtable;

/**
 * Abstract base for the driver's result sets. Subclasses supply navigation, refresh and fetch
 * tuning. Column values live in WBRow objects, and nothing is sent to the server until insertRow,
 * updateRow or deleteRow is called.
 */
public abstract class WBResultSet implements java.sql.ResultSet {
    /**
     * Holds only CONCUR_UPDATABLE or CONCUR_READ_ONLY. The constructor maps every other value to
     * read-only.
     */
    private int concurrency;

    /**
     * Cache for findColumn. Keys are upper-cased column names and values are 1-based column
     * indexes. It starts empty and fills lazily.
     */
    private Hashtable name2index;

    protected java.sql.Statement parentStatement;

    protected WBResultSetMetaData metaData;

    protected WBRow currentRow;

    /**
     * Non-null only for updatable result sets. Read-only sets leave it null, and close() sets it
     * null again, so the insertRowIsActive checks must run before it is used.
     */
    protected WBRow insertRow;

    /**
     * When true, getCell and every update method act on insertRow instead of currentRow.
     */
    protected boolean insertRowIsActive;

    protected int type;

    protected int fetchDirection;

    protected int fetchSize;

    /**
     * Null flag of the last cell read through getCell. It is false after a failed read.
     */
    protected boolean readNull;

    public SQLWarning warningChain;

    //------------------------------------------------------------------------

    protected void finalize() throws Throwable
    {
	// close() releases the server cursor through metaData, so a result set the caller never closed
	// is still closed here.
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::finalize() enter");

	close();
	clearWarnings();

	currentRow = null;
	insertRow = null;
	metaData = null;
	name2index = null;
	parentStatement = null;

	super.finalize();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::finalize() leave");
    }

    //------------------------------------------------------------------------

    public WBResultSet(WBStatement parentStatement, long cursorHandle,
		       int tableHandle, int concurrency, int type)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::WBResultSet(parent=..., cursor_id="
			+ Long.toString(cursorHandle) + ", concurency="
			+ Integer.toString(concurrency) + ", type="
			+ Integer.toString(type) + ") enter");

	// Initialize all members.
	this.parentStatement = parentStatement;
	// The cursor handle is owned by metaData. Every server request in this class takes its handle
	// from there.
	metaData = new WBResultSetMetaData(cursorHandle, tableHandle, this);

	// Check the concurrency parameter
	if (concurrency == java.sql.ResultSet.CONCUR_UPDATABLE) {
	    this.concurrency = java.sql.ResultSet.CONCUR_UPDATABLE;
	} else {
	    this.concurrency = java.sql.ResultSet.CONCUR_READ_ONLY;
	}

	// Is the result set type correct?
	switch (type) {
	// The requested type must match the concrete subclass. A mismatch sets type to -1, which
	// raises error 5001 below.
	case java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE:
	    {
		if (!(this instanceof WBInsensitiveResultSet)) {
		    type = -1;
		}
		break;
	    }
	case java.sql.ResultSet.TYPE_SCROLL_SENSITIVE:
	    {
		if (!(this instanceof WBSensitiveResultSet)) {
		    type = -1;
		}
		break;
	    }
	// Any unrecognised type, including TYPE_FORWARD_ONLY, is accepted only by a forward-only
	// subclass.
	default:
	    {
		if (this instanceof WBForwardOnlyResultSet) {
		    type = java.sql.ResultSet.TYPE_FORWARD_ONLY;
		} else {
		    type = -1;
		}
		break;
	    }
	}
	
	// The result set is never built with a type that its subclass cannot serve.
	if (type < 0) {
	    WBSQLException e = new WBSQLException(WBSQLException.WB_INVALID_PARAMETER);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION,
			    "WBResultSet::WBResultSet() exception");
	    throw e;
	}
	this.type = type;

	fetchDirection = java.sql.ResultSet.FETCH_UNKNOWN;
	fetchSize = 0;

	// Now create the virtual row.
	currentRow = new WBVirtualRow(WBRow.BEFORE_FIRST_ROW);

	// Create the insert row if necessary.
	if (this.concurrency != java.sql.ResultSet.CONCUR_READ_ONLY) {
	    // Only updatable sets get an insert row. moveToInsertRow refuses read-only sets, so
	    // insertRow is never read while it is null.
	    insertRow = new WBInsertRow(this);
	}
	insertRowIsActive = false;
	name2index = new Hashtable();

	readNull = false;

	warningChain = null;
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::WBResultSet() leave");
    }
    
    //------------------------------------------------------------------------
    // private methods

    private synchronized WBData getCell(int attrib) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getCell(columnIndex=" + Integer.toString(attrib)
			+ ") enter");

	WBData data = null;

	try {
	    // Which row has to be read ?
	    if (insertRowIsActive) {
		data = insertRow.getCell(attrib);
	    } else {
		data = currentRow.getCell(attrib);
	    }

	    // Store the null indicator in the result set.
	    readNull = data.wasNull();

	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			    "WBResultSet::getCell(...) leave");
	    return data;
	}
	catch (SQLException e) {
	    // Clean the null indicator.
	    readNull = false;

	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION,
			    "WBResultSet::getCell() exception");
	    throw e;
	}
    }

    //------------------------------------------------------------------------
    // Writes a whole record to the database (used by insertRow and updateRow).
    // Variable length fields (Text or Blob) are written separately.

    private synchronized void sendRow(long recordNumber)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::sendRow(row="
			+ Long.toString(recordNumber) + ") enter");

	// Retrieve the size of the record buffer.
	int recordBufferSize =
	    ((WBResultSetMetaData)getMetaData()).getRecordBufferSize();

	// Find the attribute count.
	int cellCount = metaData.getColumnCount();

	// Does record data fit in buffer ?
	if (recordBufferSize < WBPacket.PACKET_SIZE_LIMIT)
	{
	    // Create the buffer.
	    Buffer recordData = new Buffer(recordBufferSize);

	    // Encode the attributes into the buffer.
	    for (int attrib = 1; attrib <= cellCount; ++attrib)
	    {
		WBData data = getCell(attrib);

		// Is the field variable length or fixed length ?
		if (WBTypes.isVariableLenType(data.getType())) {
		    if (data.isNull()) {
			writeNull(recordNumber, attrib);
		    } else if (data instanceof WBStreamData) {
			// The values of stream-backed cells are sent through WBColumnOutputStream.
			copyStream(recordNumber, attrib, data);
		    } else {
			copyField(recordNumber, attrib, data);
		    }
		} else {
		    // Fixed-length values are appended in column order. The buffer layout therefore
		    // depends on the column order from metaData.
		    recordData.writeBytes(data.getValueForServer());
		}
	    }

	    // The packed record is written only after every variable-length column has been sent.
	    writeRecord(recordNumber, recordData);
	} else {
	    // Process all attributes.
	    for (int attrib = 1; attrib <= cellCount; ++attrib) {
		WBData data = getCell(attrib);

		// Is the field variable length or fixed length ?
		if (WBTypes.isVariableLenType(data.getType())) {
		    if (data.isNull()) {
			writeNull(recordNumber, attrib);
		    } else if (data instanceof WBStreamData) {
			copyStream(recordNumber, attrib, data);
		    } else {
			copyField(recordNumber, attrib, data);
		    }
		} else {
		    writeField(recordNumber, attrib, data);
		}
	    }
	}
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::sendRow() leave");
    }

    //------------------------------------------------------------------------
    // Creates a new row while the table is locked.
    //
    // Returns the new record number.

    protected synchronized long createRow() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::createRow() enter");

	long cursorHandle = metaData.getCursorHandle();
	WBConnection connection = (WBConnection)parentStatement.getConnection();

	long recordNumber = -1;
	try 
	{
	    // Lock the table exclusively.
	    connection.sendRequestPacket(new WBWriteLockTablePacket(cursorHandle),
					 warningChain);

	    // Insert a new record.
	    WBInsertRecordPacket packet =
		new WBInsertRecordPacket(cursorHandle);
	    connection.sendRequestPacket(packet, warningChain);

	    // Get the record number of the new record.
	    recordNumber = packet.getRecordNumber() + 1;
	}
	finally {
	    // Unlock the table.
	    connection.sendRequestPacket(new WBWriteUnLockTablePacket(cursorHandle),
					 warningChain);
	}

	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::createRow("
			+ Long.toString(recordNumber) + ") leave");

	return recordNumber;
    }

    //------------------------------------------------------------------------
    // Writes a whole record to the database (used by insertRow and updateRow).

    protected synchronized void writeRecord(long rowNumber, Buffer recordData)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::writeRecord(row=" + Long.toString(rowNumber)
			+ ", recordData=...) enter");

	long cursorHandle = metaData.getCursorHandle();
	WBConnection connection = (WBConnection)parentStatement.getConnection();

	// Converts to the server's 0-based record number. For example, row 5 becomes record 4.
	long recordNumber = rowNumber - 1;
	try 
	{
	    // Lock the record exclusively.
	    connection.sendRequestPacket(new
					 WBWriteLockRecordPacket(cursorHandle,
								 recordNumber),
					 warningChain);

	    // Write the record.
	    connection.sendRequestPacket(new
					 WBWriteRecordPacket(cursorHandle,
							     recordNumber,
							     recordData),
					 warningChain);
	}
	finally {
	    // Unlock the record.
	    connection.sendRequestPacket(new
					 WBWriteUnLockRecordPacket(cursorHandle,
								   recordNumber),
					 warningChain);
	}
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::writeRecord() leave");
   }

    //------------------------------------------------------------------------

    protected synchronized void copyStream(long rowNumber, int attrib, WBData workData)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::copyStream(row="
			+ Long.toString(rowNumber) + ", attrib="
			+ Integer.toString(attrib) + ", workData=...) enter");
	try {
	    new WBColumnOutputStream(this, rowNumber - 1, attrib).write(workData.readBinaryStream());
	}
	catch (Exception e) {
	    // Report the failure as a SQL exception.
	    WBSQLException ex = new WBSQLException(WBSQLException.WB_IO_ERROR);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
			    "WBResultSet::copyStream() exception");
	    throw ex;
	}
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::copyStream() leave");
    }
    
    //------------------------------------------------------------------------
    // Writes a NULL indicator to the table; attrib is an attrib number, rowNumber
    // is the record number (starts at 1).

    protected synchronized void writeNull(long rowNumber, int attrib) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::writeNull(row=" + Long.toString(rowNumber)
			+ ", attrib=" + Integer.toString(attrib) + ") enter");

	long cursorHandle = metaData.getCursorHandle();
	WBWriteLenPacket packet =
	    new WBWriteLenPacket(cursorHandle, rowNumber - 1, attrib, 0L);
	((WBConnection)getStatement().getConnection()).sendRequestPacket(packet,
									 warningChain);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::writeNull() leave");
    }

    //------------------------------------------------------------------------

    protected synchronized void copyField(long rowNumber, int attrib, WBData workData)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::copyField(row=" + Long.toString(rowNumber)
			+ ", attrib=" + Integer.toString(attrib)
			+ ", workData=...) enter");

	int fromAttrib = -1;
	long fromRecNo = -1;
	long fromCursorHandle = -1;

	// Find out, which type of field we have to copy.
	if (workData instanceof WBClob) {
	    // The cast expects the driver's own Clob implementation. A Clob from another source fails
	    // with a ClassCastException.
	    ClobImpl clob = (ClobImpl)workData.readClob();
	    fromCursorHandle =
		((WBResultSetMetaData)clob.getResultSet().getMetaData())
		.getCursorHandle();
	    // getRow() and getColumn() are 1-based like the rest of this class, so both the source and
	    // the target row are reduced by 1 below.
	    fromRecNo = clob.getRow();
	    fromAttrib = clob.getColumn();
	} else if (workData instanceof WBBlob) {
	    BlobImpl blob = (BlobImpl)workData.readBlob();
	    fromCursorHandle =
		((WBResultSetMetaData)blob.getResultSet().getMetaData())
		.getCursorHandle();
	    fromRecNo = blob.getRow();
	    fromAttrib = blob.getColumn();
	} else {
	    WBSQLException e = new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
			    "WBResultSet::copyField() exception");
	    throw e;
	}

	// Copy the field into the target cursor.
	long toCursorHandle = metaData.getCursorHandle();
	WBDbCopyPacket packet = new WBDbCopyPacket(fromCursorHandle,
						   fromRecNo - 1, fromAttrib,
						   toCursorHandle,
						   rowNumber - 1, attrib);
	// Send the packet.
	((WBConnection)parentStatement.getConnection()).sendRequestPacket(packet,
									  warningChain);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::copyField() leave");
    }

    //------------------------------------------------------------------------

    protected synchronized void writeField(long rowNumber, int attrib, WBData workData)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::writeField(row=" + Long.toString(rowNumber)
			+ ", attrib=" + Integer.toString(attrib)
			+ ", workData=...) enter");

	long cursorHandle = metaData.getCursorHandle();
	WBWritePacket packet =
	    new WBWritePacket(cursorHandle, rowNumber - 1, attrib,
			      workData.getValueForServer());
	((WBConnection)parentStatement.getConnection()).sendRequestPacket(packet,
									  warningChain);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::writeField() leave");
    }

    //------------------------------------------------------------------------
    //
    // warnings - Append a warnings chain at the end of the current one.

    public synchronized void addWarnings(SQLWarning warnings)
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::addWarnings(warnings=...) enter");

	// Append the warning chain to the current one.
	if (warnings != null)
	{
	    if (warningChain == null)
		warningChain = warnings;
	    else
		warningChain.setNextWarning(warnings);
	}
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::addWarnings() leave");
    }

    //------------------------------------------------------------------------
    //
    // getStatement - Returns the statement that produced this result
    //                set.

    public java.sql.Statement getStatement() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getStatement() enter");
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getStatement(...) leave");
	return parentStatement;
    }

    //------------------------------------------------------------------------
    //
    // getCursorName - Returns cursor name

    public String getCursorName() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getCursorName() enter");
	String cursorName = metaData.getCursorName();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getCursorName('" + cursorName + "') leave");
	return cursorName;
    }

    //------------------------------------------------------------------------
    //
    // setCursorName - Sets cursor name to 'name'

    public void setCursorName(String cursorName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::setCursorName() enter");
	metaData.setCursorName(cursorName);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::setCursorName() leave");
    }

    //------------------------------------------------------------------------
    //
    // getMetaData - Returns the number, types and properties of a
    //               result set's columns.

    public java.sql.ResultSetMetaData getMetaData() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getMetaData() enter");
	// Check, if we can use the cursor.
	metaData.getCursorHandle();

	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getMetaData(...) leave");
	return metaData;
    }

    //------------------------------------------------------------------------
    //
    // getConcurrency - gets the concurrency mode of the result set

    public int getConcurrency() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getConcurrency() enter");
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getConcurrency(" + Integer.toString(concurrency)
			+ ") leave");
	return concurrency;
    }

    //------------------------------------------------------------------------

    public int getType() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getType() enter");
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getType("
			+ Integer.toString(type) + ") leave");
	return type;
    }

    //------------------------------------------------------------------------
    //
    // getWarnings - Returns the first warning reported by calls on
    //               this ResultSet.

    public SQLWarning getWarnings() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getWarnings() enter");
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getWarnings(...) leave");
	return warningChain;
    }

    //------------------------------------------------------------------------
    //
    // clearWarnings - Clears all warnings reported for this
    //                 ResultSet object.

    public void clearWarnings() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::clearWarnings() enter");
	// Delete the warning chain.
	warningChain = null;
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::clearWarnings() leave");
    }

    //------------------------------------------------------------------------
    //
    // getRow - Retrieves the current row number.

    public int getRow() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getRow() enter");
	// Always read from currentRow, even while the insert row is active.
	int rownum = currentRow.getRowNumber();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getRow("
			+ Integer.toString(rownum) + ") leave");
	return rownum;
    }

    //------------------------------------------------------------------------

    public boolean rowInserted() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::rowInserted() enter");
	// Has the current row been inserted?
	boolean inserted = currentRow.Inserted();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::rowInserted("
			+ (inserted ? "true" : "false") + ") leave");
	return inserted;
    }

    //------------------------------------------------------------------------

    public boolean rowUpdated() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::rowUpdated() enter");
	// Has the current row been changed?
	boolean updated = currentRow.Updated();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::rowUpdated("
			+ (updated ? "true" : "false") + ") leave");
	return updated;
    }

    //------------------------------------------------------------------------

    public boolean rowDeleted() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::rowDeleted() enter");
	// Has the current row been deleted?
	boolean deleted = currentRow.Deleted();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::rowDeleted("
			+ (deleted ? "true" : "false") + ") leave");
	return deleted;
    }

    //------------------------------------------------------------------------
    //
    // isBeforeFirst - Returns true if the cursor is before the first
    //                 row.

    public boolean isBeforeFirst() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::isBeforeFirst() enter");
	// The row position is a bit set. BEFORE_FIRST_ROW marks the position before the first row.
	boolean isBeforeFirst =
	    (currentRow.getRowPosition() & WBRow.BEFORE_FIRST_ROW)
	    == WBRow.BEFORE_FIRST_ROW;
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::isBeforeFirst("
			+ (isBeforeFirst ? "true" : "false") + ") leave");
	return isBeforeFirst;
    }

    //------------------------------------------------------------------------
    //
    // isAfterLast - Returns true if the cursor is after the last row.

    public boolean isAfterLast() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::isAfterLast() enter");
	// AFTER_LAST_ROW marks the position after the last row.
	boolean isAfterLast =
	    (currentRow.getRowPosition() & WBRow.AFTER_LAST_ROW)
	    == WBRow.AFTER_LAST_ROW;
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::isAfterLast("
			+ (isAfterLast ? "true" : "false") + ") leave");
	return isAfterLast;
    }

    //------------------------------------------------------------------------
    //
    // isFirst - Returns true if the cursor is on the first row of the
    //           result set.

    public boolean isFirst() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::isFirst() enter");

	// FIRST_ROW marks the first row.
	boolean isFirst =
	    (currentRow.getRowPosition() & WBRow.FIRST_ROW) == WBRow.FIRST_ROW;
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::isFirst("
			+ (isFirst ? "true" : "false") + ") leave");
	return isFirst;
    }       

    //------------------------------------------------------------------------
    //
    // isLast - Returns true if the cursor is on the last row of this
    //          ResultSet object. Warning: Calling the method isLast
    //          may be expensive because the JDBC driver might need to
    //          fetch ahead one row in order to determine whether the
    //          current row is the last row in the result set.

    public abstract boolean isLast() throws SQLException;

    //------------------------------------------------------------------------
    //
    // was Null - Reports whether last column read had a value of SQL
    //             NULL. The value returned from the method wasNull is
    //             valid only after a call to one of the getXXX methods.

    public boolean wasNull() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::wasNull() enter");
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::wasNull("
			+ (readNull ? "true" : "false") + ") leave");
	// The value is set by the last getCell call, not necessarily by the last getXXX call on this
	// object.
	return readNull;
    }

    //------------------------------------------------------------------------
    //
    // insertRow - Inserts the contents of the insert row into this
    //             ResultSet object and into the database. The cursor
    //             must be on the insert row when this method is called.

    public synchronized void insertRow() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::insertRow() enter");
	// Check, if we are on the insert row.
	if (!insertRowIsActive) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_INSERT_ROW);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION,
			    "WBResultSet::insertRow() exception");
	    throw e;
	}
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION,
			    "WBResultSet::insertRow() exception");
	    throw e;
	}

	// Create a new row.
	sendRow(createRow());

	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::insertRow() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateRow - Updates the underlying database with the new
    //             contents of the current row. The cursor must be on a
    //             row when this method is called.

    public synchronized void updateRow() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateRow() enter");
	// Check, if we are on the current row.
	if (insertRowIsActive) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_INSERT_ROW);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateRow() exception");
	    throw e;
	}

	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateRow() exception");
	    throw e;
	}

	// Now send the row, and read it back so that the written values are the row's own.
	sendRow(currentRow.getRowNumber());
	currentRow.refresh();

	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateRow() leave");
    }

    //------------------------------------------------------------------------
    //
    // deleteRow - Deletes the current row from this ResultSet object
    //             and from the underlying database. The cursor ust be
    //             on a row when this method is called.

    public synchronized void deleteRow() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::deleteRow() enter");
	// Check, if we are on the insert row.
	if (insertRowIsActive) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_INSERT_ROW);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION,
			    "WBResultSet::deleteRow() exception");
	    throw e;
	}

	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION,
			    "WBResultSet::deleteRow() exception");
	    throw e;
	}

	// Delete a record while the table is locked.
	long cursorHandle = metaData.getCursorHandle();
	WBConnection connection = (WBConnection)parentStatement.getConnection();
	try 
	{
	    // Lock the table exclusively.
	    connection.sendRequestPacket(new WBWriteLockTablePacket(cursorHandle),
					 warningChain);

	    // Delete the record.
	    connection.sendRequestPacket(new
					 WBDeleteRecordPacket(cursorHandle,
							      currentRow.getRowNumber() - 1),
					 warningChain);
	}
	finally {
	    // Unlock the table.
	    connection.sendRequestPacket(new WBWriteUnLockTablePacket(cursorHandle),
					 warningChain);
	}

	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::deleteRow() leave");
    }

    //------------------------------------------------------------------------
    //
    // refreshRow - Refreshes the current row with its most recent
    //              value in the database. Cannot be called when the
    //              cursor is on the insert row.

    public abstract void refreshRow() throws SQLException;

    //------------------------------------------------------------------------
    //
    // cancelRowUpdates - Cancels the updates made to a row. This
    //                    method may be called after calling an updater
    //                    method(s) and before calling the method
    //                    updateRow to rollback the updates made to a
    //                    row. If no updates have been made or
    //                    updateRow has already been called, this
    //                    method has no effect.

    public synchronized void cancelRowUpdates() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::cancelRowUpdates() enter");
	if (insertRowIsActive) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_INSERT_ROW);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION,
			    "WBResultSet::cancelRowUpdates() exception");
	    throw e;
	}

	// This affects only currentRow. The insert row cannot be reset through this method.
	currentRow.cancelUpdates();

	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::cancelRowUpdates() leave");
    }

    //------------------------------------------------------------------------
    //
    // beforeFirst - Moves the cursor to the front of this ResultSet
    //               object, just before the first row.

    public abstract void beforeFirst() throws SQLException;

    //------------------------------------------------------------------------
    //
    // afterLast - Moves the cursor to the end of this ResultSet
    //             object, just after the last row.

    public abstract void afterLast() throws SQLException;

    //------------------------------------------------------------------------
    //
    // first - Moves the cursor to the first row in this ResultSet
    //         object.

    public boolean first() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::first() enter");
	// This depends on the subclass's absolute(). A forward-only subclass decides itself whether
	// row 1 is reachable.
	boolean first = absolute(1);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::first("
			+ (first ? "true" : "false") + ") leave");
	return first;
    }

    //------------------------------------------------------------------------
    //
    // last - Moves the cursor to the last row in this ResultSet
    //        object.

    public boolean last() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::last() enter");
	// Passing -1 to absolute() means the last row, following the JDBC convention for negative
	// positions.
	boolean last = absolute(-1);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::last("
			+ (last ? "true" : "false") + ") leave");
	return last;
    }

    //------------------------------------------------------------------------
    //
    // previous - Moves the cursor to the previous row in this
    //            ResultSet object.

    public abstract boolean previous() throws SQLException;

    //------------------------------------------------------------------------
    //
    // next - Moves the cursor down one row from its current position.

    public abstract boolean next() throws SQLException;

    //------------------------------------------------------------------------
    //
    // absolute - Moves the cursor to the given row number in this
    //            ResultSet object.

    public abstract boolean absolute(int row) throws SQLException;

    //------------------------------------------------------------------------
    //
    // relative - Moves the cursor a relative number of rows, either
    //            positive or negative.

    abstract public boolean relative(int rows) throws SQLException;

    //------------------------------------------------------------------------
    //
    // moveToInsertRow - Moves the cursor to the insert row. The
    //                   current cursor position is remembered while
    //                   the cursor is positioned on the insert row.

    public void moveToInsertRow() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::moveToInsertRow() enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION,
			    "WBResultSet::moveToInsertRow() exception");
	    throw e;
	}

	insertRowIsActive = true;

	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::moveToInsertRow() leave");
    }

    //------------------------------------------------------------------------
    //
    // moveToCurrentRow - Moves the cursor to the remembered cursor
    //                    position, usually the current row. This
    //                    method has no effect if the cursor is not on
    //                    the insert row.

    public void moveToCurrentRow() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::moveToCurrentRow() enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION,
			    "WBResultSet::moveToCurrentRow() exception");
	    throw e;
	}
	
	insertRowIsActive = false;

	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::moveToCurrentRow() leave");
    }

    //------------------------------------------------------------------------
    //
    // getFetchDirection - Returns the fetch direction for this
    //                     ResultSet object. The fetch direction is
    //                     used as a hint to the JDBC driver, which the
    //                     JDBC driver may ignore or take into account
    //                     at any time.

    public int getFetchDirection() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getFetchDirection() enter");
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getFetchDirection("
			+ Integer.toString(fetchDirection) + ") leave");
	return fetchDirection;
    }

    //------------------------------------------------------------------------
    //
    // setFetchDirection - Gives a hint as to the direction in which
    //                     the rows in this ResultSet object will be
    //                     processed. The initial value is determined
    //                     by the Statement object that produced this
    //                     ResultSet object. The fetch direction may
    //                     be changed at any time.

    public abstract void setFetchDirection(int direction) throws SQLException;

    //------------------------------------------------------------------------
    //
    // getFetchSize - Returns the fetch size for this ResultSet object.

    public int getFetchSize() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getFetchSize() enter");
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getFetchSize("
			+ Integer.toString(fetchSize) + ") leave");
	return fetchSize;
    }

    //------------------------------------------------------------------------
    //
    // setFetchSize - Gives the JDBC driver a hint as to the number of
    //                rows that should be fetched from the database when
    //                more rows are needed. The number of rows specified
    //                only affects result sets created from this point on.

    public abstract void setFetchSize(int size) throws SQLException;

    //------------------------------------------------------------------------
    //
    // close - Releases this ResultSet object's database and JDBC
    //         resources immediately.

    public synchronized void close() throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::close() enter");
	currentRow = new WBClosedRow();
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    insertRow = null;
	} else {
	    insertRow = new WBClosedRow();
	}
	metaData.close();
	clearWarnings();

	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::close() leave");
    }

    //------------------------------------------------------------------------
    //
    // find the column number for cname

    public synchronized int findColumn(String cname) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::findColumn(columnName=" + cname + ") enter");
	// Convert the input column name into upper case.
	cname = cname.toUpperCase();

	// Try to find the column number in the hash table.
	Integer columnIndex = (Integer)name2index.get(cname);
	if (columnIndex != null) {
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			    "WBResultSet::findColumn(" + columnIndex.toString() + ") leave");
	    return columnIndex.intValue();
	}

	// If the column number isn't in the hash table add the new column
	// name to the hash table.
	int cellCount = metaData.getColumnCount();

	// The linear scan runs only on a cache miss. Failed lookups are not cached.
	for (int i = 1; i <= cellCount; ++i) {
	    if (metaData.getColumnName(i).equalsIgnoreCase(cname)) {
		name2index.put(cname, new Integer(i));

		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
				"WBResultSet::findColumn(" + Integer.toString(i) + ") leave");
		return i;
	    }
	}
	
	// If the searched column doesn't exist, throw an exception.
	WBSQLException e = new WBSQLException(WBSQLException.WB_BAD_ELEM_NAME);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			| Monitor.MT_EXCEPTION,
			"WBResultSet::findColumn() exception");
	throw e;
    }

    //------------------------------------------------------------------------
    //
    // getString - Gets the value of a column as String type.

    public String getString(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getString(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);
	String value = cell.readString();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getString('" + value + "') leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBoolean - Gets the value of a column as boolean type.

    public boolean getBoolean(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBoolean(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	boolean value = cell.readBoolean();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBoolean("
			+ (value ? "true" : "false") + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getByte - Gets the value of a column as byte type.

    public byte getByte(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getByte(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	byte value = cell.readByte();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getByte("
			+ Byte.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getShort - Gets the value of a column as short type.

    public short getShort(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getShort(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	short value = cell.readShort();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getShort("
			+ Integer.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getInt - Gets the value of a column as int type.

    public int getInt(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getInt(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	int value = cell.readInt();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getInt("
			+ Integer.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getLong - Gets the value of a column as long type.

    public long getLong(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getLong(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	long value = cell.readLong();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getLong("
			+ Long.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getFloat - Gets the value of a column as float type.

    public float getFloat(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getFloat(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	float value = cell.readFloat();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getFloat("
			+ Float.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getDouble - Gets the value of a column as double type.

    public double getDouble(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getDouble(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	double value = cell.readDouble();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getDouble("
			+ Double.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBigDecimal - Gets the value of a column as BigDecimal type.

    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBigDecimal(columnIndex="
			+ Integer.toString(columnIndex) + ", scale="
			+ Integer.toString(scale) + ") enter");
	WBData cell = getCell(columnIndex);

	BigDecimal value = cell.readBigDecimal(scale);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBigDecimal(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBytes - Gets the value of a column as byte array.

    public byte[] getBytes(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBytes(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	byte [] value = cell.readBytes();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBytes(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getDate - Gets the value of a column as java.sql.Date type.

    public java.sql.Date getDate(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			">>WBResultSet::getDate(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	java.sql.Date value = cell.readDate();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			">>WBResultSet::getDate(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getTime - Gets the value of a column as java.sql.Time type.

    public java.sql.Time getTime(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getTime(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	java.sql.Time value = cell.readTime();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getTime(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getTimestamp - Gets the value of a column as java.sql.Timestamp type.

    public java.sql.Timestamp getTimestamp(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getTimestamp(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	java.sql.Timestamp value = cell.readTimestamp();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getTimestamp(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getAsciiStream - Gets the value of a column as stream of one
    //                  byte chars.

    public InputStream getAsciiStream(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getAsciiStream(columnIndex=" + Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	InputStream value = cell.readAsciiStream();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getAsciiStream(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getUnicodeStream - Gets the value of a column as stream of two
    //                    bytes chars.

    public InputStream getUnicodeStream(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getUnicodeStream(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	InputStream value = cell.readUnicodeStream();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getUnicodeStream(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBinaryStream - Gets the value of a column as stream of
    //                   uninterpreted bytes.

    public InputStream getBinaryStream(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBinaryStream(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	InputStream value = cell.readBinaryStream();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBinaryStream(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getObject - Gets the value of a column as Object.

    public Object getObject(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getObject(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	Object value = cell.readObject();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getObject(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getCharacterStream - Gets the value of a column as stream of Unicode
    //                   characters.

    public java.io.Reader getCharacterStream(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getCharacterStream(columnIndex=" + Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	Reader value = cell.readCharacterStream();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getCharacterStream(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBigDecimal - Gets the value of a column as BigDecimal type.

    public BigDecimal getBigDecimal(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBigDecimal(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	BigDecimal value = cell.readBigDecimal();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBigDecimal(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getObject - Gets the value of a column as Object.

    public Object getObject(int columnIndex, java.util.Map map) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getObject(columnIndex="
			+ Integer.toString(columnIndex) + ", map=...) enter");
	WBData cell = getCell(columnIndex);

	Object value = cell.readObject(map);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getObject(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getRef - Gets the value of a column as Ref type.

    public Ref getRef(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getRef(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	Ref value = cell.readRef();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getRef(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBlob - Gets the value of a column as Blob type.

    public Blob getBlob(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBlob(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	Blob value = cell.readBlob();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBlob(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getClob - Gets the value of a column as Clob type.

    public Clob getClob(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getClob(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	Clob value = cell.readClob();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getClob(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getArray - Gets the value of a column as Array type.

    public Array getArray(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getArray(columnIndex="
			+ Integer.toString(columnIndex) + ") enter");
	WBData cell = getCell(columnIndex);

	Array value = cell.readArray();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getArray(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getDate - Gets the value of a column as java.sql.Date type.

    public java.sql.Date getDate(int columnIndex, java.util.Calendar calendar) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getDate(columnIndex="
			+ Integer.toString(columnIndex) + ", cal=...) enter");
	WBData cell = getCell(columnIndex);

	java.sql.Date value = cell.readDate(calendar);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getDate(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getTime - Gets the value of a column as java.sql.Time type.

    public java.sql.Time getTime(int columnIndex, java.util.Calendar calendar) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getTime(columnIndex="
			+ Integer.toString(columnIndex) + ", cal=..." + ") enter");
	WBData cell = getCell(columnIndex);

	java.sql.Time value = cell.readTime(calendar);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getTime(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getTimestamp - Gets the value of a column as java.sql.Timestamp type.

    public java.sql.Timestamp getTimestamp(int columnIndex, java.util.Calendar calendar) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getTimestamp(columnIndex="
			+ Integer.toString(columnIndex) + ", cal=...) enter");
	WBData cell = getCell(columnIndex);

	java.sql.Timestamp value = cell.readTimestamp(calendar);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getTimestamp(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getString - Gets the value of a column as String type.

    public String getString(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getString(columnName=" + columnName + ") enter");
	String value = getString(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getString('" + value + "') leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBoolean - Gets the value of a column as boolean type.

    public boolean getBoolean(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBoolean(columnName="
			+ columnName + ") enter");
	boolean value = getBoolean(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBoolean("
			+ (value ? "true" : "false") + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getByte - Gets the value of a column as byte type.

    public byte getByte(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getByte(columnName="
			+ columnName + ") enter");
	byte value = getByte(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getByte("
			+ Byte.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getShort - Gets the value of a column as short type.

    public short getShort(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getShort(columnName="
			+ columnName + ") enter");
	short value = getShort(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getShort("
			+ Short.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getInt - Gets the value of a column as int type.

    public int getInt(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getInt(columnName="
			+ columnName + ") enter");
	int value = getInt(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getInt("
			+ Integer.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getLong - Gets the value of a column as long type.

    public long getLong(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getLong(columnName="
			+ columnName + ") enter");
	long value = getLong(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getLong("
			+ Long.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getFloat - Gets the value of a column as float type.

    public float getFloat(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getFloat(columnName="
			+ columnName + ") enter");
	float value = getFloat(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getFloat("
			+ Float.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getDouble - Gets the value of a column as double type.

    public double getDouble(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getDouble(columnName="
			+ columnName + ") enter");
	double value = getDouble(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getDouble("
			+ Double.toString(value) + ") leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBigDecimal - Gets the value of a column as BigDecimal type.

    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBigDecimal(columnName='"
			+ columnName + "', scale=" + Integer.toString(scale) + ") enter");
	BigDecimal value = getBigDecimal(findColumn(columnName), scale);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBigDecimal(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBytes - Gets the value of a column as byte array.

    public byte[] getBytes(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBytes(columnName="
			+ columnName + ") enter");
	byte [] value = getBytes(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBytes(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getDate - Gets the value of a column as java.sql.Date type.

    public java.sql.Date getDate(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getDate(columnName="
			+ columnName + ") enter");
	java.sql.Date value = getDate(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getDate(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getTime - Gets the value of a column as java.sql.Time type.

    public java.sql.Time getTime(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getTime(columnName="
			+ columnName + ") enter");
	java.sql.Time value = getTime(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getTime(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getTimestamp - Gets the value of a column as java.sql.Timestamp type.

    public java.sql.Timestamp getTimestamp(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getTimestamp(columnName="
			+ columnName + ") enter");
	java.sql.Timestamp value = getTimestamp(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getTimestamp(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getAsciiStream - Gets the value of a column as stream of ascii
    //                  characters.

    public InputStream getAsciiStream(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getAsciiStream(columnName=" + columnName + ") enter");
	InputStream value = getAsciiStream(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getAsciiStream(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getUnicodeStream - DEPRECATED Gets the value of a column as
    //                    stream of uninterpreted two-byte Unicode
    //                    characters

    public InputStream getUnicodeStream(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getUnicodeStream(columnName=" + columnName + ") enter");
	InputStream value = getUnicodeStream(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getUnicodeStream(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBinaryStream - Gets the value of a column as stream of
    //                   uninterpreted bytes.

    public InputStream getBinaryStream(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBinaryStream(columnName=" + columnName + ") enter");
	InputStream value = getBinaryStream(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBinaryStream(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getObject - Gets the value of a column as Object.

    public Object getObject(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getObject(columnName=" + columnName + ") enter");
	Object value = getObject(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getObject(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getCharacterStream - Gets the value of a column as stream of Unicode
    //                   characters.

    public java.io.Reader getCharacterStream(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getCharacterStream(columnName=" + columnName + ") enter");
	Reader value = getCharacterStream(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getCharacterStream(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBigDecimal - Gets the value of a column as java.math.BigDecimal type.

    public BigDecimal getBigDecimal(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBigDecimal(columnName=" + columnName + ") enter");
	BigDecimal value = getBigDecimal(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBigDecimal(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getObject - Gets the value of a column as Object.

    public Object getObject(String columnName, java.util.Map map) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getObject(columnName='" + columnName + "', map=...) enter");
	Object value = getObject(findColumn(columnName), map);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getObject(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getRef - Gets the value of a column as java.sql.Ref type.

    public Ref getRef(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getRef(columnName=" + columnName + ") enter");
	Ref value = getRef(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getRef(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getBlob - Gets the value of a column as java.sql.Blob type.

    public Blob getBlob(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getBlob(columnName=" + columnName + ") enter");
	Blob value = getBlob(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getBlob(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getClob - Gets the value of a column as java.sql.Clob type.

    public Clob getClob(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getClob(columnName=" + columnName + ") enter");
	Clob value = getClob(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getClob(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getArray - Gets the value of a column as java.sql.Array type.

    public Array getArray(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getArray(columnName=" + columnName + ") enter");
	Array value = getArray(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getArray(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getDate - Gets the value of a column as java.sql.Date type.

    public java.sql.Date getDate(String columnName, java.util.Calendar calendar)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getDate(columnName='"
			+ columnName + "', cal=...) enter");
	java.sql.Date value = getDate(findColumn(columnName), calendar);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getDate(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getTime - Gets the value of a column as java.sql.Time type.

    public java.sql.Time getTime(String columnName, java.util.Calendar calendar)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getTime(columnName='"
			+ columnName + "', cal=...) enter");
	java.sql.Time value = getTime(findColumn(columnName), calendar);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getTime(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // getTimestamp - Gets the value of a column as java.sql.Timestamp type.

    public java.sql.Timestamp getTimestamp(String columnName, java.util.Calendar calendar)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::getTimestamp(columnName="
			+ columnName + ", cal=...) enter");
	java.sql.Timestamp value = getTimestamp(findColumn(columnName), calendar);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::getTimestamp(...) leave");
	return value;
    }

    //------------------------------------------------------------------------
    //
    // updateNull - Update a column with a null value.

    public void updateNull(int columnIndex) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateNull(columnIndex=" + Integer.toString(columnIndex) + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateNull() exception");
	    throw e;
	}
	// Reading the cell here also resets the wasNull() flag to that cell's previous null state.
	WBData cell = getCell(columnIndex);
	cell.writeNull();
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateNull() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateBoolean - Update a column with a boolean value.

    public void updateBoolean(int columnIndex, boolean x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateBoolean(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=" + (x ? "true" : "false") + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateBoolean() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeBoolean(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateBoolean() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateByte - Update a column with a byte value.

    public void updateByte(int columnIndex, byte x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateByte(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=" + Byte.toString(x) + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateByte() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeByte(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateByte() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateShort - Update a column with a short value.

    public void updateShort(int columnIndex, short x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateShort(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=" + Short.toString(x) + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateShort() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeShort(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateShort() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateInt - Update a column with a int value.

    public void updateInt(int columnIndex, int x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateInt(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=" + Integer.toString(x) + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateInt() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeInt(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateInt() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateLong - Update a column with a long value.

    public void updateLong(int columnIndex, long x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateLong(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=" + Long.toString(x) + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateLong() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeLong(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateLong() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateFloat - Update a column with a float value.

    public void updateFloat(int columnIndex, float x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateFloat(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=" + Float.toString(x) + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateFloat() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeFloat(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateFloat() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateDouble - Update a column with a double value.

    public void updateDouble(int columnIndex, double x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateDouble(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=" + Double.toString(x) + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateDouble() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeDouble(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateDouble() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateBigDecimal - Update a column with a BigDecimal value.

    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateBigDecimal(columnIndex="
			+ Integer.toString(columnIndex) + ", x=...) enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateBigDecimal() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeBigDecimal(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateBigDecimal() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateString - Update a column with a String value.

    public void updateString(int columnIndex, String x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateString(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=" + x + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateString() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeString(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateString() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateBytes - Update a column with a byte array value.

    public void updateBytes(int columnIndex, byte[] x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateBytes(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=...) enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateBytes() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeBytes(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateBytes() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateDate - Update a column with a Date value.

    public void updateDate(int columnIndex, java.sql.Date x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateDate(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=...) enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateDate() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeDate(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateDate() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateTime - Update a column with a Time value.

    public void updateTime(int columnIndex, java.sql.Time x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateTime(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=...) enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateTime() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeTime(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateTime() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateTimestamp - Update a column with a Timestamp value.

    public void updateTimestamp(int columnIndex, java.sql.Timestamp x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateTimestamp(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=...) enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateTimestamp() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeTimestamp(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateTimestamp() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateAsciiStream - Update a column with an ascii stream value.

    public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateAsciiStream(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=..., length=" + Integer.toString(length) + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateAsciiStream() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeAsciiStream(x, length);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateAsciiStream() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateBinaryStream - Update a column with a binary stream value.

    public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateBinaryStream(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=..., length=" + Integer.toString(length) + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateBinaryStream() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeBinaryStream(x, length);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateBinaryStream() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateCharacterStream - Update a column with a character stream value.

    public void updateCharacterStream(int columnIndex, java.io.Reader x, int length)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateCharacterStream(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=..., length=" + Integer.toString(length) + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateCharacterStream() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeCharacterStream(x, length);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateCharacterStream() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateObject - Update a column with an object value and a scale.

    public void updateObject(int columnIndex, Object x, int scale)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateObject(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=..., scale=" + Integer.toString(scale) + ") enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateObject() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeObject(x, scale);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateObject() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateObject - Update a column with an object value.

    public void updateObject(int columnIndex, Object x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateObject(columnIndex=" + Integer.toString(columnIndex)
			+ ", x=...) enter");
	// Check the concurrency.
	if (concurrency == java.sql.ResultSet.CONCUR_READ_ONLY) {
	    WBSQLException e =
		new WBSQLException(WBSQLException.WB_READ_ONLY_RS);
	    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC
			    | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
			    "WBResultSet::updateObject() exception");
	    throw e;
	}
	WBData cell = getCell(columnIndex);
	cell.writeObject(x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateObject() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateNull - Update a column with a null value.

    public void updateNull(String columnName) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateNull(columnName=" + columnName + ") enter");
	updateNull(findColumn(columnName));
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateNull() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateBoolean - Update a column with a boolean value.

    public void updateBoolean(String columnName, boolean x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateBoolean(columnName='"
			+ columnName + "', x=" + (x ? "true" : "false") + ") enter");
	updateBoolean(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateBoolean() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateByte - Update a column with a byte value.

    public void updateByte(String columnName, byte x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateByte(columnName='"
			+ columnName + "', x=" + Byte.toString(x) + ") enter");
	updateByte(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateByte() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateShort - Update a column with a short value.

    public void updateShort(String columnName, short x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateShort(columnName='"
			+ columnName + "', x=" + Short.toString(x) + ") enter");
	updateShort(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateShort() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateInt - Update a column with a int value.

    public void updateInt(String columnName, int x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateInt(columnName='"
			+ columnName + "', x=" + Integer.toString(x) + ") enter");
	updateInt(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateInt() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateLong - Update a column with a long value.

    public void updateLong(String columnName, long x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateLong(columnName='"
			+ columnName + "', x=" + Long.toString(x) + ") enter");
	updateLong(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateLong() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateFloat - Update a column with a float value.

    public void updateFloat(String columnName, float x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateFloat(columnName='"
			+ columnName + "', x=" + Float.toString(x) + ") enter");
	updateFloat(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateFloat() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateDouble - Update a column with a double value.

    public void updateDouble(String columnName, double x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateDouble(columnName='"
			+ columnName + "', x=" + Double.toString(x) + ") enter");
	updateDouble(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateDouble() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateBigDecimal - Update a column with a BigDecimal value.

    public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateBigDecimal(columnName='"
			+ columnName + "', x=...) enter");
	updateBigDecimal(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateBigDecimal() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateString - Update a column with a String value.

    public void updateString(String columnName, String x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateString(columnName='"
			+ columnName + "', x=" + x + ") enter");
	updateString(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateString() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateBytes - Update a column with a byte array value.

    public void updateBytes(String columnName, byte[] x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateBytes(columnName='"
			+ columnName + "', x=...) enter");
	updateBytes(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateBytes() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateDate - Update a column with a Date value.

    public void updateDate(String columnName, java.sql.Date x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateDate(columnName='"
			+ columnName + "', x=...) enter");
	updateDate(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateDate() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateTime - Update a column with a Time value.

    public void updateTime(String columnName, java.sql.Time x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateTime(columnName='"
			+ columnName + "', x=...) enter");
	updateTime(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateTime() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateTimestamp - Update a column with a Timestamp value.

    public void updateTimestamp(String columnName, java.sql.Timestamp x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateTimestamp(columnName='"
			+ columnName + "', x=...) enter");
	updateTimestamp(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateTimestamp() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateAsciiStream - Update a column with an ascii stream value.

    public void updateAsciiStream(String columnName, java.io.InputStream x, int length)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateAsciiStream(columnName='"
			+ columnName + "', x=..., length=" + Integer.toString(length) + ") enter");
	updateAsciiStream(findColumn(columnName), x, length);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateAsciiStream() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateBinaryStream - Update a column with a binary stream value.

    public void updateBinaryStream(String columnName, java.io.InputStream x, int length)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateBinaryStream(columnName='"
			+ columnName + "', x=..., length=" + Integer.toString(length) + ") enter");
	updateBinaryStream(findColumn(columnName), x, length);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateBinaryStream() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateCharacterStream - Update a column with a character stream value.

    public void updateCharacterStream(String columnName, java.io.Reader x, int length)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateCharacterStream(columnName='"
			+ columnName + "', x=..., length=" + Integer.toString(length) + ") enter");
	updateCharacterStream(findColumn(columnName), x, length);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateCharacterStream() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateObject - Update a column with an object value and a scale.

    public void updateObject(String columnName, Object x, int scale)
	throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateObject(columnName='"
			+ columnName + "', x=..., scale=" + Integer.toString(scale) + ") enter");
	updateObject(findColumn(columnName), x, scale);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateObject() leave");
    }

    //------------------------------------------------------------------------
    //
    // updateObject - Update a column with an object value.

    public void updateObject(String columnName, Object x) throws SQLException
    {
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBResultSet::updateObject(columnName='"
			+ columnName + "', x=...) enter");
	updateObject(findColumn(columnName), x);
	Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBResultSet::updateObject() leave");
    }

    // JDBC 3.0/4.x members this driver does not support
    public int getHoldability() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public Reader getNCharacterStream(int columnIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public Reader getNCharacterStream(String columnLabel) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public NClob getNClob(int columnIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public NClob getNClob(String columnLabel) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public String getNString(int columnIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public String getNString(String columnLabel) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public RowId getRowId(int columnIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public RowId getRowId(String columnLabel) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public SQLXML getSQLXML(int columnIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public SQLXML getSQLXML(String columnLabel) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public URL getURL(int columnIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public URL getURL(String columnLabel) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public boolean isClosed() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public <T> T unwrap(Class<T> iface) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateArray(int columnIndex, Array x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateArray(String columnLabel, Array x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateBlob(int columnIndex, Blob x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateBlob(String columnLabel, Blob x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateClob(int columnIndex, Clob x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateClob(int columnIndex, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateClob(String columnLabel, Clob x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateClob(String columnLabel, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNClob(int columnIndex, NClob value) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNClob(int columnIndex, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNClob(String columnLabel, NClob value) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNClob(String columnLabel, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNString(int columnIndex, String value) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateNString(String columnLabel, String value) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateRef(int columnIndex, Ref x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateRef(String columnLabel, Ref x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateRowId(int columnIndex, RowId x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateRowId(String columnLabel, RowId x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
}
