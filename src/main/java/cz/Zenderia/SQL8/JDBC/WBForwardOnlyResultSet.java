/*
 * Implements a forward-only JDBC result set that reads rows one row number at a time as WBRow
 * objects and keeps a fixed-size buffer of rows read ahead. next() moves an index through
 * rowBuffer and calls fetchNewRows to fill the buffer from a given slot when the next slot is
 * empty or the index reaches the end. fetchNewRows flags the last real row LAST_ROW and puts a
 * WBVirtualRow holding AFTER_LAST_ROW behind it. The position flags stored on each row are shared
 * state that next() and isLast() read and add to. beforeFirst, afterLast, previous, absolute and
 * relative always throw WB_INVALID_MOVEMENT.
 */
package cz.Zenderia.SQL8.JDBC;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

public class WBForwardOnlyResultSet extends WBResultSet
{
	/**
	 * Slot rowBufferIndex holds the current row and later slots hold rows with consecutive row
	 * numbers read ahead; null marks a slot still to be fetched, and the length equals fetchSize
	 * once setFetchSize has run.
	 */
	private WBRow[] rowBuffer;
	/**
	 * Slot of rowBuffer that holds currentRow; next() advances it and setFetchSize and close reset
	 * it to 0.
	 */
	private int rowBufferIndex;

	/**
	 * A negative fetchSize is raised to 0, which setFetchSize turns into getOptimalFetchSize(),
	 * i.e. 1; a fetchSize above a positive maxRows of the statement makes setFetchSize throw
	 * WB_BAD_FETCHSIZE.
	 */
	public WBForwardOnlyResultSet(WBStatement parent, long cursorHandle, int tableHandle,
								  int concurrency, int fetchSize) throws SQLException
	{
		super(parent, cursorHandle, tableHandle, concurrency, ResultSet.TYPE_FORWARD_ONLY);
		setFetchDirection(ResultSet.FETCH_FORWARD);
		if (fetchSize < 0)
			fetchSize = 0;
		setFetchSize(fetchSize);
		rowBufferIndex = 0;
		// setFetchSize has ensured the buffer exists, so the starting row from the superclass can
		// go into slot 0, where next() reads its flags and advances from.
		rowBuffer[0] = currentRow;

		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
			"WBForwardOnlyResultSet::WBForwardOnlyResultSet() leave");
	}

	protected void finalize() throws Throwable
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::finalize() enter");
		// Drops the buffered row references before the superclass finalizer runs.
		rowBuffer = null;
		super.finalize();
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
			"WBForwardOnlyResultSet::finalize() leave");
	}

	/**
	 * Fills rowBuffer from bufferPosition to the end with consecutive rows starting at rowNumber.
	 * OUT_OF_TABLE ends the data and puts an AFTER_LAST_ROW end marker behind the last row. Any
	 * other error on the first row is rethrown; on later rows it becomes a warning and the remaining
	 * slots are nulled.
	 */
	private synchronized SQLWarning fetchNewRows(int rowNumber, int bufferPosition)
								throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::fetchNewRows(firstRow=" +
			Integer.toString(rowNumber) + ", target=" + Integer.toString(bufferPosition) + ") enter");
		WBRow row;
		int i;
		SQLWarning warnings, newWarnings;

		// Existing warnings are set aside so that only warnings raised by this fetch are gathered;
		// they are put back before returning, and the new ones go to the caller.
		warnings = getWarnings();
		clearWarnings();

		try
		{
			// A failure here means not even the first requested row could be read, so the end
			// marker or the exception is decided below.
			row = new WBRow(this, WBRow.UNKNOWN_POSITION, rowNumber);
		}
		catch (WBSQLException ex)
		{
			// OUT_OF_TABLE: there is no row with this number
			if (ex.getErrorCode() == WBSQLException.OUT_OF_TABLE)
			{
				if (bufferPosition > 0)
				{
					if (rowBuffer[bufferPosition-1] != null)
					{
						i = rowBuffer[bufferPosition-1].getRowPosition();
						// When the previous slot still has the BEFORE_FIRST_ROW flag, no row was
						// ever read, so the result is empty and that slot is rewritten as
						// BEFORE_FIRST_ROW | AFTER_LAST_ROW rather than marked last.
						if ((i & WBRow.BEFORE_FIRST_ROW) == WBRow.BEFORE_FIRST_ROW)
						{
							i = WBRow.BEFORE_FIRST_ROW | WBRow.AFTER_LAST_ROW;
							rowBuffer[bufferPosition-1].setRowPosition(i);
						}
						else
						{
							// The row before the missing one is flagged LAST_ROW, the flag isLast
							// reports as true, so isLast needs no further probe for it.
							i |= WBRow.LAST_ROW;
							rowBuffer[bufferPosition-1].setRowPosition(i);
							i = WBRow.AFTER_LAST_ROW;
						}
					}
					else
						i = WBRow.AFTER_LAST_ROW;
					// A virtual row holding AFTER_LAST_ROW is the end marker that next() treats as
					// "no more rows".
					rowBuffer[bufferPosition] = new WBVirtualRow(i);
				}
				else
					rowBuffer[bufferPosition] = new WBVirtualRow(WBRow.AFTER_LAST_ROW);
				// Slots behind the end marker are cleared so rows left from an earlier fill are
				// never read as data.
				i = bufferPosition + 1;
				while (i < fetchSize)
				{
					rowBuffer[i] = null;
					i++;
				}

				newWarnings = getWarnings();
				clearWarnings();
				addWarnings(warnings);

				Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
					"WBForwardOnlyResultSet::fetchNewRows(...) leave");
				return newWarnings;
			}
			else
			{
				// Warnings are restored before rethrowing so a failed fetch leaves the result
				// set's warnings as they were.
				clearWarnings();
				addWarnings(warnings);
				Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
					"WBForwardOnlyResultSet::fetchNewRows() exception");
				throw ex;
			}
		}

		rowBuffer[bufferPosition] = row;
		i = 1;
		// lim counts slots from bufferPosition to the buffer end; with fetchSize 4, bufferPosition
		// 1 and rowNumber 5, slots 1, 2 and 3 receive rows 5, 6 and 7.
		int lim = fetchSize - bufferPosition;

		try
		{
			while (i < lim)
			{
				rowBuffer[bufferPosition+i] = new WBRow(this, WBRow.UNKNOWN_POSITION, rowNumber+i);
				i++;
			}
		}
		catch (SQLException ex)
		{
			// In that example a missing row 7 leaves i at 2, so slot 2 (row 6) gets LAST_ROW and
			// slot 3 the end marker; because the loop runs only while i < lim, bufferPosition+i
			// always names an existing slot.
			if (ex.getErrorCode() == WBSQLException.OUT_OF_TABLE)
			{
				// mark the last fetched row as last and put the end marker behind it
				int pos = rowBuffer[bufferPosition+i-1].getRowPosition() | WBRow.LAST_ROW;
				rowBuffer[bufferPosition+i-1].setRowPosition(pos);
				rowBuffer[bufferPosition+i] = new WBVirtualRow(WBRow.AFTER_LAST_ROW);
				i++;
			}
			else
				addWarnings(new SQLWarning(ex.getMessage(), ex.getSQLState(), ex.getErrorCode()));
			// Remaining slots are nulled in both branches, so next() fetches again at the first
			// empty slot.
			while (i < lim)
			{
				rowBuffer[bufferPosition+i] = null;
				i++;
			}
		}

		newWarnings = getWarnings();
		clearWarnings();
		addWarnings(warnings);

		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
			"WBForwardOnlyResultSet::fetchNewRows(...) leave");
		return newWarnings;
	}

	/**
	 * Always 1, the size setFetchSize uses when given 0, so by default each fetch reads one row.
	 */
	public int getOptimalFetchSize()
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::getFetchSize() enter");

		int rc = 1;

		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
			"WBForwardOnlyResultSet::getFetchSize(" + Integer.toString(rc) + ") leave");
		return rc;
	}

	/**
	 * Answers from cached flags first, then from the next buffered slot, and only then by reading
	 * the following row number; each answer found is stored on currentRow as LAST_ROW or
	 * OTHER_POSITION so later calls stop at the first checks.
	 */
	public synchronized boolean isLast() throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::isLast() enter");

		int i = currentRow.getRowPosition();
		if ((i & WBRow.LAST_ROW) == WBRow.LAST_ROW)
		{
			Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
				"WBForwardOnlyResultSet::isLast(true) leave");
			return true;
		}

		// BEFORE_FIRST_ROW and AFTER_LAST_ROW are positions without a real row, and OTHER_POSITION
		// caches an earlier "not last" answer, so none of them can be last.
		if ((i & WBRow.BEFORE_FIRST_ROW) == WBRow.BEFORE_FIRST_ROW ||
			(i & WBRow.AFTER_LAST_ROW) == WBRow.AFTER_LAST_ROW ||
			(i & WBRow.OTHER_POSITION) == WBRow.OTHER_POSITION)
		{
			Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
				"WBForwardOnlyResultSet::isLast(false) leave");
			return false;
		}

		// A filled next slot already tells the answer: an end marker there means the current row
		// is last.
		i = rowBufferIndex + 1;
		if (i < fetchSize && rowBuffer[i] != null)
		{
			if ((rowBuffer[i].getRowPosition() & WBRow.AFTER_LAST_ROW) == WBRow.AFTER_LAST_ROW)
			{
				currentRow.setRowPosition(currentRow.getRowPosition()|WBRow.LAST_ROW);
				Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
					"WBForwardOnlyResultSet::isLast(true) leave");
				return true;
			}
			else
			{
				currentRow.setRowPosition(currentRow.getRowPosition()|WBRow.OTHER_POSITION);
				Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
					"WBForwardOnlyResultSet::isLast(false) leave");
				return false;
			}
		}
		// With no buffered successor, constructing a WBRow for the next row number is the probe;
		// OUT_OF_TABLE means there is none.
		i = currentRow.getRowNumber() + 1;
		try
		{
			// probe whether a following row exists
			new WBRow(this, WBRow.UNKNOWN_POSITION, i);
		}
		catch (SQLException exc)
		{
			if (exc.getErrorCode() == WBSQLException.OUT_OF_TABLE)
			{
				currentRow.setRowPosition(currentRow.getRowPosition()|WBRow.LAST_ROW);
				// With room for two slots, the current row moves to slot 0 and the end marker goes
				// to slot 1, so the next call to next() finds the marker in the buffer without
				// fetching.
				if (fetchSize > 1)
				{
					rowBuffer[0] = currentRow;
					rowBufferIndex = 0;
					currentRow = rowBuffer[0];
					rowBuffer[1] = new WBVirtualRow(WBRow.AFTER_LAST_ROW);
				}

				Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
					"WBForwardOnlyResultSet::isLast(true) leave");
				return true;
			}
			else
				throw exc;
		}
		// The probe row was read only to test existence and is dropped; next() fetches it again.
		currentRow.setRowPosition(currentRow.getRowPosition()|WBRow.OTHER_POSITION);
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
			"WBForwardOnlyResultSet::isLast(false) leave");
		return false;
	}

	public synchronized void refreshRow() throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::refreshRow() enter");

		// Refreshing is refused while the insert row is active.
		if (insertRowIsActive)
		{
			WBSQLException exc = new WBSQLException(WBSQLException.WB_INSERT_ROW);
			Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
				"WBForwardOnlyResultSet::refreshRow() exception");
			throw exc;
		}

		// A failure refreshing the current row is thrown to the caller, unlike failures on the
		// buffered rows below.
		currentRow.refresh();
		// Starts at the current slot and walks to the buffer end, skipping empty slots; the first
		// failure stops the walk, so later slots stay unrefreshed and the failure becomes a
		// warning.
		int i = rowBufferIndex;
		try
		{
			while (i < fetchSize)
			{
				if (rowBuffer[i] != null)
					rowBuffer[i].refresh();
				i ++;
			}
		}
		catch (SQLException exc)
		{
			addWarnings(new SQLWarning(exc.getMessage(), exc.getSQLState(), exc.getErrorCode()));
		}

		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
			"WBForwardOnlyResultSet::refreshRow() leave");
	}

	public void beforeFirst() throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::beforeFirst() enter");

		WBSQLException exc = new WBSQLException(WBSQLException.WB_INVALID_MOVEMENT);
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
			"WBForwardOnlyResultSet::beforeFirst() exception");
		throw exc;
	}

	public void afterLast() throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::afterLast() enter");

		WBSQLException exc = new WBSQLException(WBSQLException.WB_INVALID_MOVEMENT);
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
			"WBForwardOnlyResultSet::afterLast() exception");
		throw exc;
	}

	public boolean previous() throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::previous() enter");

		WBSQLException exc = new WBSQLException(WBSQLException.WB_INVALID_MOVEMENT);
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
			"WBForwardOnlyResultSet::previous() exception");
		throw exc;
	}

	public synchronized boolean next() throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::next() enter");
		int i, j, targetRow, pos;
		SQLWarning warning = null;
		WBRow row;

		// A current row flagged AFTER_LAST_ROW is past the end; next() stays false from then on.
		pos = currentRow.getRowPosition();
		if ((pos & WBRow.AFTER_LAST_ROW) == WBRow.AFTER_LAST_ROW)
		{
			Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
				"WBForwardOnlyResultSet::(false) leave");
			return false;
		}

		// Inputs are closed only for a real row, not for the before-first position.
		if ((pos & WBRow.BEFORE_FIRST_ROW) != WBRow.BEFORE_FIRST_ROW && (pos & WBRow.AFTER_LAST_ROW) != WBRow.AFTER_LAST_ROW)
			currentRow.closeInputs();
		// From the BEFORE_FIRST_ROW position reading starts at row 1; otherwise it starts at the
		// row after the current one.
		if ((pos & WBRow.BEFORE_FIRST_ROW) == WBRow.BEFORE_FIRST_ROW)
			targetRow = 1;
		else
			targetRow = currentRow.getRowNumber() + 1;

		// A positive maxRows caps the rows returned: with maxRows 10, the step from row 10 yields
		// targetRow 11 and false.
		if (parentStatement.getMaxRows() > 0 && targetRow > parentStatement.getMaxRows())
		{
			Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
				"WBForwardOnlyResultSet::(false) leave");
			return false;
		}

		// The slot after the current one is used if filled; past the last slot the index wraps to
		// 0 and the buffer is refilled from there, e.g. with fetchSize 3 and index 2 the rows are
		// fetched into slots 0 to 2.
		boolean rowFound = false;
		if ((i = (rowBufferIndex + 1)) == fetchSize)
			i = 0;
		else if (rowBuffer[i] != null)
			rowFound = true;
		if (!rowFound)
			warning = fetchNewRows(targetRow, i);
		// Pending updates of the row being left are discarded before it is replaced; the
		// before-first position has none.
		if ((pos & WBRow.BEFORE_FIRST_ROW) != WBRow.BEFORE_FIRST_ROW &&
			(pos & WBRow.AFTER_LAST_ROW) != WBRow.AFTER_LAST_ROW)
		{
			currentRow.cancelUpdates();
		}
		row = rowBuffer[i];
		// The slot just left is released unless it is the one being reused, as when fetchSize is 1
		// and the index stays 0.
		if (i != rowBufferIndex)
			rowBuffer[rowBufferIndex] = null;
		// Warnings now hold only those of this fetch, if any; the restored earlier ones are
		// dropped.
		clearWarnings();
		rowBufferIndex = i;
		currentRow = row;
		addWarnings(warning);
		j = currentRow.getRowPosition();
		// The flag FIRST_ROW marks the row reached as row 1, the first real row.
		if ((j & WBRow.BEFORE_FIRST_ROW) != WBRow.BEFORE_FIRST_ROW &&
			(j & WBRow.AFTER_LAST_ROW) != WBRow.AFTER_LAST_ROW &&
			targetRow == 1)
		{
			currentRow.setRowPosition(j|WBRow.FIRST_ROW);
		}
		// Reaching the end marker makes it currentRow, so the check at the top returns false on
		// every later call.
		boolean res = (j & WBRow.AFTER_LAST_ROW) == WBRow.AFTER_LAST_ROW;

		if (res)
		{
			Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
				"WBForwardOnlyResultSet::next(false) leave");
			return false;
		}

		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
			"WBForwardOnlyResultSet::next(true) leave");
		return true;
	}

	public boolean absolute(int row) throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::absolute(row=" + Integer.toString(row) + ") enter");

		WBSQLException exc = new WBSQLException(WBSQLException.WB_INVALID_MOVEMENT);
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
			"WBForwardOnlyResultSet::absolute() exception");
		throw exc;
	}

	public boolean relative(int rows) throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::relative(rows=" + Integer.toString(rows) + ") enter");

		WBSQLException exc = new WBSQLException(WBSQLException.WB_INVALID_MOVEMENT);
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
			"WBForwardOnlyResultSet::relative() exception");
		throw exc;
	}

	public void setFetchDirection(int fetchDirection) throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::setFetchDirection(fetchDirection=" + Integer.toString(fetchDirection) + ") enter");
		// Only FETCH_FORWARD is accepted; any other direction throws WB_BAD_FETCH_COMBINATION.
		if (fetchDirection != ResultSet.FETCH_FORWARD)
		{
			WBSQLException exc = new WBSQLException(WBSQLException.WB_BAD_FETCH_COMBINATION);
			Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
				"WBForwardOnlyResultSet::setFetchDirection() exception");
			throw exc;
		}

		this.fetchDirection = fetchDirection;
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
			"WBForwardOnlyResultSet::setFetchDirection() leave");
	}

	public synchronized void setFetchSize(int fetchSize) throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::setFetchSize(rows=" + Integer.toString(fetchSize) + ") enter");
		int i;

		// Negative sizes and sizes above a positive maxRows of the statement are rejected; a size
		// equal to maxRows is allowed.
		if (fetchSize < 0 || (parentStatement.getMaxRows() > 0 &&
				parentStatement.getMaxRows() < fetchSize))
		{
			WBSQLException exc = new WBSQLException(WBSQLException.WB_BAD_FETCHSIZE);
			Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
				"WBForwardOnlyResultSet::() exception");
			throw exc;
		}
		if (fetchSize == 0)
			this.fetchSize = getOptimalFetchSize();
		else
			this.fetchSize = fetchSize;
		if (rowBuffer == null)
		{
			rowBuffer = new WBRow[this.fetchSize];
			for (i = 0; i < this.fetchSize; ++i)
				rowBuffer[i] = null;
		}
		else
		{
			// keep the not yet consumed rows at the start of the new buffer
			WBRow[] oldBuffer = rowBuffer;
			rowBuffer = new WBRow[this.fetchSize];
			// Rows from the current slot onward are copied to the front, cut to the new size: with
			// an old size of 5, index 3 and a new size of 2, slots 0 and 1 receive old slots 3 and
			// 4.
			int lim = oldBuffer.length - rowBufferIndex;
			if (lim > this.fetchSize)
				lim = this.fetchSize;
			for (i=0; i < lim; i ++)
				rowBuffer[i] = oldBuffer[rowBufferIndex+i];
			if (i < this.fetchSize)
				for (; i < this.fetchSize; i ++)
					rowBuffer[i] = null;
			rowBufferIndex = 0;
			// The row that was current is now in slot 0, so currentRow and rowBufferIndex stay in
			// step.
			currentRow = rowBuffer[rowBufferIndex];
		}
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
			"WBForwardOnlyResultSet::setFetchSize() leave");
	}

	public synchronized void close() throws SQLException
	{
		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
			"WBForwardOnlyResultSet::close() enter");

		// Every slot is cleared before the superclass closes the result set.
		rowBuffer[rowBufferIndex] = null;
		for (int i=0; i < fetchSize; ++i)
			if (rowBuffer[i] != null)
				rowBuffer[i] = null;
		super.close();
		rowBufferIndex = 0;
		// Slot 0 is set to whatever currentRow holds after super.close(), keeping the buffer and
		// the index in step.
		rowBuffer[0] = currentRow;

		Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
			"WBForwardOnlyResultSet::close() leave");
	}
}
