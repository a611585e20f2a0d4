/*
 * Stands in for a row that has a position but no data: it is built with a null first argument and
 * a 0 third argument to WBRow. Cell access and the inserted, updated and deleted queries throw
 * WB_SPECIAL_ROW, and so do refresh, cancelUpdates and closeInputs. getRowNumber reports 0, and
 * setRowPosition stores only positions that carry none of the four position flag bits.
 */
package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBData.WBData;

import java.sql.SQLException;

public class WBVirtualRow extends WBRow //THIS ROW IS VIRTUAL
{
	/**
	 * Konstruktor.
	 */
	public WBVirtualRow(int rowPos) throws SQLException
	{
		super(null, rowPos, 0);
		Monitor.println(Monitor.MG_ROW + Monitor.MT_LEAVE_FUNC, "WBVirtualRow::WBVirtualRow()"+
				" leave");
	}
	
	public WBData getCell(int index) throws SQLException
	{
		Monitor.println(Monitor.MG_ROW+Monitor.MT_ENTRY_FUNC, "WBVirtualRow::getCell(columnIndex="+
				Integer.toString(index)+") enter");
		// Throws for every index without checking it, so callers must test for this row type
		// before reading cells.
		WBSQLException wbe = new WBSQLException(WBSQLException.WB_SPECIAL_ROW);
		Monitor.println(Monitor.MG_ROW + Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
				"WBVirtualRow::getCell() exception");
		throw wbe;
	}


	//vraci 0 pro virtualni radek
	public int getRowNumber() throws SQLException
	{
		Monitor.println(Monitor.MG_ROW + Monitor.MT_ENTRY_FUNC, "WBVirtualRow::getRowNumber()"+
				" enter");
		Monitor.println(Monitor.MG_ROW+Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
				"WBVirtualRow::getRowNumber(" + Integer.toString(0) + ") exception");
		// Always 0, whatever rowPos holds.
		return 0;
	}      

	/**
	 * Synchronized so that this write of rowPos is serialized with other synchronized methods on
	 * the same row.
	 */
	public synchronized void setRowPosition(int newPosition) throws SQLException
	{
		Monitor.println(Monitor.MG_ROW + Monitor.MT_ENTRY_FUNC, "WBVirtualRow::setRowPosition(newPosition="+
				Integer.toString(newPosition)+") enter");

		// A position with FIRST_ROW, LAST_ROW, OTHER_POSITION or UNKNOWN_POSITION set is refused
		// with error 5001 and rowPos is left unchanged; any other value, including 0, is stored as
		// given.
		if (((newPosition & FIRST_ROW) == FIRST_ROW)
				|| ((newPosition & LAST_ROW) == LAST_ROW) 
				|| ((newPosition & OTHER_POSITION) == OTHER_POSITION)
				|| ((newPosition & UNKNOWN_POSITION) == UNKNOWN_POSITION)) 
		{
			//nelze tímto způsobem nastavit rowPosition
			WBSQLException wbe = new WBSQLException(WBSQLException.WB_INVALID_PARAMETER);
			Monitor.println(Monitor.MG_ROW + Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
			"WBVirtualRow::setRowPosition() exception");
			throw wbe;
		}
		// No range check is made, so negative values are stored too.
		rowPos = newPosition;
		Monitor.println(Monitor.MG_ROW + Monitor.MT_LEAVE_FUNC, "WBVirtualRow::setRowPosition()"+
				" leave");
	}

	/**
	 * Each of the three status queries throws, so a caller cannot learn whether this row was
	 * inserted, updated or deleted.
	 */
	public boolean Inserted() throws SQLException {
		Monitor.println(Monitor.MG_ROW + Monitor.MT_ENTRY_FUNC, "WBVirtualRow::Inserted()"+
				" enter");
		WBSQLException wbe = new WBSQLException(WBSQLException.WB_SPECIAL_ROW);
		Monitor.println(Monitor.MG_ROW + Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
		"WBVirtualRow::Inserted() exception");
		throw wbe; 
	}

	public boolean Updated() throws SQLException {
		Monitor.println(Monitor.MG_ROW + Monitor.MT_ENTRY_FUNC, "WBVirtualRow::Updated()"+
				" enter");
		WBSQLException wbe = new WBSQLException(WBSQLException.WB_SPECIAL_ROW);
		Monitor.println(Monitor.MG_ROW + Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
		"WBVirtualRow::Updated() exception");
		throw wbe; 
	}

	public boolean Deleted() throws SQLException {
		Monitor.println(Monitor.MG_ROW + Monitor.MT_ENTRY_FUNC, "WBVirtualRow::Deleted()"+
				" enter");
		WBSQLException wbe = new WBSQLException(WBSQLException.WB_SPECIAL_ROW);
		Monitor.println(Monitor.MG_ROW + Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
		"WBVirtualRow::Deleted() exception");
		throw wbe; 
	}

	/**
	 * There is no stored data to reload, so refresh throws instead of doing nothing.
	 */
	public void refresh() throws SQLException {
		Monitor.println(Monitor.MG_ROW + Monitor.MT_ENTRY_FUNC, "WBVirtualRow::refresh()"+
				" enter");
		WBSQLException wbe = new WBSQLException(WBSQLException.WB_SPECIAL_ROW);
		Monitor.println(Monitor.MG_ROW + Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
		"WBVirtualRow::refresh() exception");
		throw wbe; 
	}

	/**
	 * Unlike a data value's cancelUpdates, which copies the fetched value back, this one throws
	 * because the row holds no edits.
	 */
	public void cancelUpdates() throws SQLException {
		Monitor.println(Monitor.MG_ROW + Monitor.MT_ENTRY_FUNC, "WBVirtualRow::cancelUpdates()"+
				" enter");
		WBSQLException wbe = new WBSQLException(WBSQLException.WB_SPECIAL_ROW);
		Monitor.println(Monitor.MG_ROW + Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
		"WBVirtualRow::cancelUpdates() exception");
		throw wbe; 
	}

	/**
	 * Throws like the other row operations, so closing inputs on this row is an error.
	 */
	public void closeInputs() throws SQLException {
		Monitor.println(Monitor.MG_ROW + Monitor.MT_ENTRY_FUNC, "WBVirtualRow::closeInputs()"+
				" enter");
		WBSQLException wbe = new WBSQLException(WBSQLException.WB_SPECIAL_ROW);
		Monitor.println(Monitor.MG_ROW + Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
		"WBVirtualRow::closeInputs() exception");
		throw wbe; 
	}

} //class WBVirtualRow
