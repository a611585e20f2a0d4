package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBPacket.WBReadRecCntPacket;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * Implements a scrollable JDBC result set that is sensitive to changes.
 * <br>
 * Every positioning creates a new row object for the target record, the 
 * record count is read from the server when it is needed for the first time.
 */
public class WBSensitiveResultSet extends WBResultSet {

	/**
	 * One-based index of the current record: 0 means before the first row, record count + 1 means
	 * after the last.
	 */
	private int currentRowIndex = 0;
	
	/** 
	 * The record count (-1 for unknown).
	 */
	private int recordCount = -1;
	
	/*
	 * Private methods
	 */
	
	/**
	 * Returns number of records of the result set.
	 */
	private synchronized int getRecordCount() throws SQLException {
		// The count is read from the server only once and then cached, so rows added later do not
		// change it. A positive maxRows caps it: 500 rows on the server with maxRows 100 gives
		// 100.
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC, 
		"WBSensitiveResultSet::getRecordCount() enter");
		// If it was not allready downloaded, download record count
		if (recordCount == -1) {
			// Any server warnings from the count request are added to this result set's warning
			// chain.
			WBReadRecCntPacket packet = new WBReadRecCntPacket(metaData.getCursorHandle());
			((WBConnection)getStatement().getConnection()).sendRequestPacket(packet,warningChain);
			recordCount = (int)packet.getRecordCount();
			// If maxRows is set, truncate the record count
			int maxRows = parentStatement.getMaxRows();
			if ((maxRows > 0) && (recordCount > maxRows)) {
				recordCount = maxRows;
			}
		}
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC, 
			"WBSensitiveResultSet::getRecordCount("+Integer.toString(recordCount)+") leave");
		return recordCount;
	}
	
	/**
	 * Moves from the current record to a specified record.
	 * @param target specifies number of destination record
	 * @return SQLWarning (if any)
	 * @throws SQLException if error occurs
	 */
	private synchronized SQLWarning fetchRow(int target) throws SQLException {
		// Builds a new row for the target and returns only the warnings raised while positioning.
		// The warning chain the caller already had is saved first and restored on both success and
		// failure. On failure, currentRow is left unchanged.
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC, 
		"WBSensitiveResultSet::fetchRow(target="+Integer.toString(target)+") enter");
		// Move to the specified record
		int position;
		// Store the existing warnings
		SQLWarning readWarn = getWarnings(); 
		// This prevents to produce false warnings (positioning warnings)
		clearWarnings();
		try {
			// Determine the position in result
			if (target == 1) {
				// A single row gets both the FIRST_ROW and LAST_ROW flags, so it passes both the
				// first-row and the last-row tests.
				if (getRecordCount() == 1) {
					// This is the row in single row result set (first and last)
					position = WBRow.FIRST_ROW | WBRow.LAST_ROW;
				} else {
					// This is the first row of a multiple row result set
					position = WBRow.FIRST_ROW;
				}
			} else if (target == getRecordCount()) {
				// This is the last row
				position = WBRow.LAST_ROW;
			} else {
				// This is common row position
				position = WBRow.OTHER_POSITION;
			}
			// Check, if the target row exists
			if (target > getRecordCount()) {
				// OUT_OF_TABLE is the only signal isLast() uses to tell that there is no following
				// row; other errors are passed on to the caller.
				throw new WBSQLException(WBSQLException.OUT_OF_TABLE);
			}
			// Initialize the row for the result
			currentRow = new WBRow(this,position,target);
			// Return warnings on success
		} catch (SQLException e) {
			// Restore existing warnings and rethrow the exception
			clearWarnings();
			addWarnings(readWarn);
			Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC|
              Monitor.MT_EXCEPTION, "WBSensitiveResultSet::fetchRow() exception");
			throw e;
		}
		SQLWarning result = getWarnings(); // This is the positioning warning
		// Return back stored warnings
		clearWarnings();
		addWarnings(readWarn);
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC, 
			"WBSensitiveResultSet::fetchRow(...) leave");
		return result;
	}
	
	/*
	 * Construction, initialization and finalization
	 */
	/**
	 * Constructor of the WBSensitiveResultSet class. It is used by other JDBC 
	 * classes. User should not use it directly to create an object.
	 * @param parentStatement Parent statement.
	 * @param cursorHandle Handle of the cursor.
	 * @param tableHandle Table handle.
	 * @param concurrency Concurrency mode.
	 * @throws SQLException 
	 */
	public WBSensitiveResultSet(WBStatement parentStatement, long cursorHandle, 
							   int tableHandle, int concurrency) throws SQLException {
		// The parent is told the cursor type, so the result set reports TYPE_SCROLL_SENSITIVE.
		super(parentStatement, cursorHandle, tableHandle, concurrency,
			  ResultSet.TYPE_SCROLL_SENSITIVE);
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::WBSensitiveResultSet() leave");
	}
	
	/**
	 * Called by garbage collector on an object when garbage collection 
	 * determines that there are no more references to the object, it first 
	 * invokes its finalize method. The finalize method is used to dispose 
	 * of system resources or perform other cleanup.
     * @throws Throwable if closing or the superclass finalization fails.
	 */
	protected void finalize() throws Throwable {
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBSensitiveResultSet::finalize() enter");
		// The result set is closed before the superclass finalizer runs.
		close();
		super.finalize();
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::finalize() leave");
	}
	
	/*
	 * Scrollable methods
	 */
	
	/**
	 * Returns true if the cursor is on the last row of this ResultSet object.
	 */
	public synchronized boolean isLast() throws SQLException {
		// Virtual rows (BEFORE_FIRST_ROW, AFTER_LAST_ROW) and middle rows (OTHER_POSITION) are
		// never last. A row with only the first flag is checked by probing the following record. The
		// answer is then stored in the row's flags, so the probe runs once per row.
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBSensitiveResultSet::isLast() enter");
		boolean result;
		// Store the existing row position
		int rowPosition = currentRow.getRowPosition();
		// Check, if the flag exists
		if ((rowPosition & WBRow.LAST_ROW) == WBRow.LAST_ROW) {
			result = true;
		} else if (
			((rowPosition & WBRow.OTHER_POSITION) == WBRow.OTHER_POSITION) ||
			((rowPosition & WBRow.BEFORE_FIRST_ROW) == WBRow.BEFORE_FIRST_ROW) ||
			((rowPosition & WBRow.AFTER_LAST_ROW) == WBRow.AFTER_LAST_ROW)) {
			// It is impossible to be on last row in any of these situations
			result = false;
		} else {
			// Try to move to the following row
			try {
				// fetchRow() replaces currentRow, so the original row is put back after the probe,
				// and the probed row is discarded. Warnings from the probe are discarded as well.
				WBRow temp = currentRow;
				fetchRow(currentRowIndex + 1);
				currentRow = temp;
				// The following row exists, so this is not the last one
				currentRow.setRowPosition(rowPosition | WBRow.OTHER_POSITION);
			} catch (SQLException e) {
				// OUT_OF_TABLE means the following record does not exist, so this row is the last
				// one.
				if (e.getErrorCode() == WBSQLException.OUT_OF_TABLE) {
					currentRow.setRowPosition(
						rowPosition | WBRow.LAST_ROW);
				} else {
					Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC|
					  Monitor.MT_EXCEPTION, "WBSensitiveResultSet::isLast() exception");
					throw e;
				}
			}
			if ((currentRow.getRowPosition() & WBRow.LAST_ROW) == 
				WBRow.LAST_ROW) {
				result = true;
			} else {
				result = false;
			}
		}
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::isLast(" + (result ? "true" : "false") + ") leave");
		return result;
	}
	
	/**
	 * Refreshes the current row with its most recent value in the database.
	 * @throws SQLException if error occurs.
	 */
	public synchronized void refreshRow() throws SQLException {
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBSensitiveResultSet::refreshRow() enter");
		// This method is not allowed when the cursor is on the insert row
		if (insertRowIsActive) {
			// Error 6004 is raised because the insert row has no database record to refresh.
			WBSQLException e = new WBSQLException(WBSQLException.WB_INSERT_ROW);
			Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC|
              Monitor.MT_EXCEPTION, "WBSensitiveResultSet::refreshRow() exception");
			throw e;
		}
		currentRow.refresh();
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::refreshRow() leave");
	}

	/**
	 * Moves the cursor to the front of this ResultSet object, just before the 
	 * first row.
	 * @throws SQLException if error occurs.
	 */
	public synchronized void beforeFirst() throws SQLException {
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBSensitiveResultSet::beforeFirst() enter");
		// If current position is same as required position, do nothing
		if (currentRowIndex == 0) {
			Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
				"WBSensitiveResultSet::beforeFirst() leave");
			return;
		}
		// Cancel any delayed events
		int rowPosition = currentRow.getRowPosition();
		// Virtual rows hold no pending updates or open input streams, so only real rows are
		// cancelled and closed.
		if (((rowPosition & WBRow.BEFORE_FIRST_ROW) != WBRow.BEFORE_FIRST_ROW) &&
			((rowPosition & WBRow.AFTER_LAST_ROW) != WBRow.AFTER_LAST_ROW)) {
			currentRow.cancelUpdates();
			currentRow.closeInputs();
		}
		// Create a row before the first one
		currentRow = new WBVirtualRow(WBRow.BEFORE_FIRST_ROW);
		currentRowIndex = 0;
		// Clear all warnings (positioning warning)
		clearWarnings();
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::beforeFirst() leave");
	}

	/**
	 * Moves the cursor to the end of this ResultSet object, just after the 
	 * last row.
	 * @throws SQLException if error occurs.
	 */
	public synchronized void afterLast() throws SQLException {
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBSensitiveResultSet::afterLast() enter");
		// If current position is same as required position, do nothing
		int targetIndex = getRecordCount() + 1;
		if (currentRowIndex == (targetIndex)) {
			Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
				"WBSensitiveResultSet::afterLast() leave");
			return;
		}
		// Cancel any delayed events
		int rowPosition = currentRow.getRowPosition();
		if (((rowPosition & WBRow.BEFORE_FIRST_ROW) != WBRow.BEFORE_FIRST_ROW) &&
			((rowPosition & WBRow.AFTER_LAST_ROW) != WBRow.AFTER_LAST_ROW)) {
			currentRow.cancelUpdates();
			currentRow.closeInputs();
		}
		// Create a row after the last one
		currentRow = new WBVirtualRow(WBRow.AFTER_LAST_ROW);
		currentRowIndex = targetIndex;
		// Clear all warnings (warnings produced during positioning)
		clearWarnings();
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::afterLast() leave");
	}
	
	/**
	 * Moves cursor to the previous row of this ResultSet object.
	 * @return true if the current row is valid. false if there are no more rows.
	 * @throws SQLException if error occurs.
	 */
	public synchronized boolean previous() throws SQLException {
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBSensitiveResultSet::previous() enter");
		boolean result;
		// Check, if the current row is the first one or before it
		if (currentRowIndex <= 1) {
			// Target row position is before first row
			beforeFirst();
			result = false;
		} else {
			result = absolute(currentRowIndex - 1);
		}
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::previous(" + (result ? "true" : "false") + ") leave");
		return result;
	}
	
	/**
	 * Moves cursor to next row.
	 * @return true if the new current row is valid. false if there are no 
	 * more rows.
	 * @throws SQLException if error occurs.
	 */
	public synchronized boolean next() throws SQLException {
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBSensitiveResultSet::next() enter");
		// From the after-last index the target exceeds the count, so absolute() stays after the
		// last row and returns false.
		boolean result = absolute(currentRowIndex + 1);
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::next(" + (result ? "true" : "false") + ") leave");
		return result;
	}
		
	/**
	 * Moves the cursor to the given row number in this ResultSet object.
	 * If the row number is positive, the cursor moves to the given row 
	 * number with respect to the beginning of the result set. The first 
	 * row is row 1, the second is row 2, and so on.
	 * If the given row number is negative, the cursor moves to an absolute 
	 * row position with respect to the end of the result set. For example, 
	 * calling the method absolute(-1) positions the cursor on the last row; 
	 * calling absolute(-2) moves the cursor to the next-to-last row, and so on.
	 * An absolute row number of 0 (zero) is not allowed.
	 * An attempt to position the cursor beyond the first/last row in the 
	 * result set leaves the cursor before the first row or after the last row.
	 * @param target row number to position to
	 * @return true if the cursor is on the result set; false otherwise
	 * @throws SQLException if error occurs
	 */
	public synchronized boolean absolute(int target) throws SQLException {
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBSensitiveResultSet::absolute(row="+Integer.toString(target)+") enter");
		// Row number zero is prohibited
		if (target == 0) {
			// Error 6100 is raised because there is no row 0; relative() handles a zero target
			// before calling here.
			WBSQLException e = new WBSQLException(WBSQLException.WB_INVALID_MOVEMENT);
			Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC|
              Monitor.MT_EXCEPTION, "WBSensitiveResultSet::absolute() exception");
			throw e;
		}
		// Correct negative target index
		if (target < 0) {
			// Counts back from the end. With 10 records, -1 gives 10 and -10 gives 1.
			target = getRecordCount() + 1 + target;
		}
		// Check for required position before the first row 
		if (target <= 0) {
			beforeFirst();
			Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
				"WBSensitiveResultSet::absolute(false) leave");
			return false;
		}
		// Check for required position afte the last row
		if (target > getRecordCount()) {
			afterLast();
			Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
				"WBSensitiveResultSet::absolute(false) leave");
			return false;
		}
		// Move to the required position
		WBRow temp = currentRow;
		// Acquire the target row
		SQLWarning warn = fetchRow(target);
		// Cancel any delayed events
		int rowPosition = temp.getRowPosition();
		if (((rowPosition & WBRow.BEFORE_FIRST_ROW) != WBRow.BEFORE_FIRST_ROW) &&
			((rowPosition & WBRow.AFTER_LAST_ROW) != WBRow.AFTER_LAST_ROW)) {
			temp.cancelUpdates();
			temp.closeInputs();
		}
		// Update current row index
		clearWarnings();
		currentRowIndex = target;
		// Keep the positioning warnings
		addWarnings(warn);
		rowPosition = currentRow.getRowPosition();
		// The cursor is on the result set unless it is before first or after last
		boolean result = ((rowPosition & WBRow.BEFORE_FIRST_ROW) != 
			WBRow.BEFORE_FIRST_ROW) &&
			((rowPosition & WBRow.AFTER_LAST_ROW) !=
			WBRow.AFTER_LAST_ROW);
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::absolute(" + (result ? "true" : "false") + ") leave");
		return result;
	}
	
	/**
	 * Moves the cursor a relative number of rows with respect to the current 
	 * cursor position in this ResultSet object. 
	 * <br/><br/>
	 * The target row number is the current row number plus the given number 
	 * of rows; it is passed to absolute(). A target of 0 (zero) or below places the 
	 * cursor before the first row.
	 * @param rows Relative row number that specifies the number of rows relative 
	 * to the current cursor position. Also specifies the direction of the movement 
	 * whether positive or negative.
	 * @return true if the cursor is on a row in this ResultSet object, false if 
	 * the cursor is before the first or beyond the last row.
	 * @throws SQLException if error occurs.
	 */
	public synchronized boolean relative(int rows) throws SQLException {
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBSensitiveResultSet::relative(rows="+Integer.toString(rows)+") enter");
		int target = currentRowIndex + rows;
		boolean result;
		// A target of 0 or below is handled here because absolute() rejects 0 with error 6100 and
		// counts a negative target from the end.
		if (target <= 0) {
			// This corresponds to the position before the first row
			beforeFirst();
			result = false;
		} else 
			// If the target row doesn't exists absolute() moves to afterLast()
			// respectively beforeFirst()
			result = absolute(target);
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::relative(" + (result ? "true" : "false") + ") leave");
		return result;
	}
	
	/**
	 * Suggests to the driver that the direction in which the rows will be 
	 * accessed in the result set. Also, give hint to the driver that the 
	 * specified fetch direction should be used on the result set.
	 * <br/>
	 * It has no affect other then storing the value.
	 * @param fetchDirection Determines the fetch direction in which the rows 
	 * will be accessed. The value can be ResultSet.FETCH_FORWARD, FETCH_REVERSE 
	 * or FETCH_UNKNOWN. 
	 * @throws SQLException if error occurs.
	 */	
	public synchronized void setFetchDirection(int fetchDirection) throws SQLException {
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
			"WBSensitiveResultSet::setFetchDirection(fetchDirection=" +
			Integer.toString(fetchDirection) + ") enter");
		// The value is only stored; row access does not depend on it.
		this.fetchDirection = fetchDirection;
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::setFetchDirection() leave");
	}
	
	/**
	 * Suggests to the driver the number of rows that the driver should fetch 
	 * from the database when more rows are needed for this result set. 
	 * <br/>
	 * The implementation doesn't batch the values, so the value is only 
	 * checked to be in the allowed range.
	 * @param rows Number of rows to fetch from the database when more rows are 
	 * needed.
	 * @throws SQLException if error occurs.
	 */
	public synchronized void setFetchSize(int rows) throws SQLException {
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,
				"WBSensitiveResultSet::setFetchSize(rows=" + Integer.toString(rows) + ") enter");
		// Error 6002 is raised for a negative size, or for one above a positive maxRows. Example:
		// maxRows 50 rejects 60; maxRows 0 accepts any non-negative size. The value is not stored.
		if ((rows < 0) || ((parentStatement.getMaxRows())>0) && (parentStatement.getMaxRows() < rows)) {
			// Fetch size cannot be less than zero. It cannot be also larger than
			// maxRows parameter of statement (if this parameters is greater than zero).
			WBSQLException e = new WBSQLException(WBSQLException.WB_BAD_FETCHSIZE);
			Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC|
              Monitor.MT_EXCEPTION, "WBSensitiveResultSet::setFetchSize() exception");
			throw e;
		}
		Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,
			"WBSensitiveResultSet::setFetchSize() leave");
	}
}
