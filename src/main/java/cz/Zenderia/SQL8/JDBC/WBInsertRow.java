package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBData.WBBigInt;
import cz.Zenderia.SQL8.JDBC.WBData.WBBinary;
import cz.Zenderia.SQL8.JDBC.WBData.WBBlob;
import cz.Zenderia.SQL8.JDBC.WBData.WBBoolean;
import cz.Zenderia.SQL8.JDBC.WBData.WBChar;
import cz.Zenderia.SQL8.JDBC.WBData.WBClob;
import cz.Zenderia.SQL8.JDBC.WBData.WBData;
import cz.Zenderia.SQL8.JDBC.WBData.WBDate;
import cz.Zenderia.SQL8.JDBC.WBData.WBDouble;
import cz.Zenderia.SQL8.JDBC.WBData.WBInteger;
import cz.Zenderia.SQL8.JDBC.WBData.WBMoney;
import cz.Zenderia.SQL8.JDBC.WBData.WBShort;
import cz.Zenderia.SQL8.JDBC.WBData.WBString;
import cz.Zenderia.SQL8.JDBC.WBData.WBTime;
import cz.Zenderia.SQL8.JDBC.WBData.WBTimestamp;
import cz.Zenderia.SQL8.JDBC.WBData.WBTinyInt;

import java.sql.SQLException;

/**
 *	<p>WBInsertRow public inheritant class
 * 	of WBRow export for JDBC interface and
 * 	informs about new inserted row in result
 * 	set
 * 	</p>
 */

public class WBInsertRow extends WBRow
{
	/**
	 *	throws SQL exception if insterting of
	 *	row can not be performed
	 */
	
	public WBInsertRow(WBResultSet rs) throws SQLException
	{
		super(rs, INSERT_ROW, 0);

		// The cells are built here so that a failing column type stops construction before an
		// insert row with unusable cells can exist.
		createEmptyCells();

		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBInsertRow::WBInsertRow() leave");
	}


	/**
	 * Creates one empty value object per result set column, chosen by the column's type code. Any
	 * column whose type has no value class makes the whole insert row fail with an SQLException.
	 * Columns handled before it keep their objects, and later slots stay null.
	 */
	private synchronized void createEmptyCells() throws SQLException
	{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBInsertRow::createEmptyCells() enter");

		// metadata of the parent result set
		WBResultSetMetaData md = (WBResultSetMetaData) parentResultSet.getMetaData();
		// declaring working variables
		WBData value = null;
		int type = -1;

		// initial cell number
		int columnCount = md.getColumnCount();
		// Cell i belongs to column i+1, because the metadata items are read with a 1-based index.
		// For example, three columns give cells 0 to 2, filled from items 1 to 3.
		cells = new WBData[columnCount];

		// create data objects for all cells
		for (int i = 0; i < columnCount; i++)
		{
			type = md.getDataItem(i+1).getType();
			int strLength = 0;
			switch (type) {
				case WBTypes.BOOLEAN:
					value = new WBBoolean();
					break;
				case WBTypes.CHAR:
					value = new WBChar();
					break;
				case WBTypes.INT16:
					value = new WBShort();
					break;
				case WBTypes.INT32:
					value = new WBInteger();
					break;
				case WBTypes.MONEY:
					value = new WBMoney();
					break;
				case WBTypes.FLOAT:
					value = new WBDouble();
					break;
				case WBTypes.STRING:
					strLength = md.getDataItem(i+1).getSpecif().getStrLength();
					// The buffer is one longer than the declared length. For example, a string
					// column of length 20 gets WBString(21).
					value = new WBString(strLength+1);
					break;
				case WBTypes.BINARY:
					strLength = md.getDataItem(i+1).getSpecif().getStrLength();
					// Binary columns are sized the same way as strings, with the declared length
					// plus one.
					value = new WBBinary(strLength+1);
					break;
				case WBTypes.DATE:
					value = new WBDate();
					break;
				case WBTypes.TIME:
					value = new WBTime();
					break;
				case WBTypes.TIMESTAMP:
					value = new WBTimestamp();
					break;
				// unsupported types
				case WBTypes.PTR:
				// PTR, BIPTR, AUTOR, DATIM and HIST are rejected with 5002, so a result set
				// holding such a column cannot get an insert row.
				case WBTypes.BIPTR:
				case WBTypes.AUTOR:
				case WBTypes.DATIM:
				case WBTypes.HIST:
					WBSQLException sqle =
						new WBSQLException(WBSQLException.WB_NOT_IMPLEMENTED);
					Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInsertRow::createEmptyCells() exception");
					throw sqle;
				case WBTypes.RASTER:
					value = new WBBlob();
					break;
				case WBTypes.TEXT:
					value = new WBClob();
					break;
				// NOSPEC gets the same WBBlob value object as RASTER.
				case WBTypes.NOSPEC:
					value = new WBBlob();
					break;
				// SIGNAT is also rejected with 5002.
				case WBTypes.SIGNAT:
					WBSQLException notSupported =
						new WBSQLException(WBSQLException.WB_NOT_IMPLEMENTED);
					Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInsertRow::createEmptyCells() exception");
					throw notSupported;
				case WBTypes.INT8:
					value = new WBTinyInt();
					break;
				case WBTypes.INT64:
					value = new WBBigInt(true, 0, md.getDataItem(i+1).getSpecif().getNumScale());
					break;
				// Type codes with no case here are rejected with 5008 rather than 5002.
				default																:
					WBSQLException noType =
						new WBSQLException(WBSQLException.WB_UNKNOW_ATRIBUT_TYPE);
					Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInsertRow::createEmptyCells() exception");
					throw noType;
			}

			// Every case that reaches this line has just assigned value, so no cell takes an
			// object left over from an earlier column.
			cells[i] = value;
		}

		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBInsertRow::createEmptyCells() leave");
	}


	/**
	 *	throws SQL exception in this class
	 *	<p>this method should return position in
	 *	current result set. In this row there
	 *	are no default data
	 *	</p>
	 *
	 *	@returns throws SQL exception
	 */

	public int getRowNumber() throws SQLException
	{
		// The insert row has no position in the result set, so this method always throws 6004.
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBInsertRow::getRowNumber() enter");

		WBSQLException sqle =
			new WBSQLException(WBSQLException.WB_INSERT_ROW);
		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInsertRow::getRowNumber() exception");
		throw sqle;
	}


	/**
	 *	throws SQL exception in this class
	 *	<p>this method should set position in
	 *	current result set
	 *	</p>
	 *
	 *	@param newPosition current position in WBResultSet
	 *	@returns throws SQL exception
	 */

	public void setRowPosition(int newPosition) throws SQLException
	{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBInsertRow::setRowPosition(newPosition=" + Integer.toString(newPosition) + ") enter" );

		// Only INSERT_ROW, the position given to the superclass in the constructor, is accepted. Any
		// other position throws 5001 and leaves rowPos unchanged.
		if (newPosition == INSERT_ROW)
		{
			rowPos = newPosition;
		}
		else
		{
			WBSQLException sqle =
				new WBSQLException(WBSQLException.WB_INVALID_PARAMETER);
			Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInsertRow::setRowPosition() exception");
			throw sqle;
		}

		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBInsertRow::setRowPosition() leave");
	}


	/**
	 *	throws SQL exception in this class
	 *	<p>this method should return information,
	 *	if row was inserted
	 *	</p>
	 *
	 *	@returns throws SQL exception
	 */

	public boolean Inserted() throws SQLException
	{
		// Insert, update and delete status, refresh and closing inputs always throw 6004 for this
		// row.
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBInsertRow::Inserted() enter");

		WBSQLException sqle =
			new WBSQLException(WBSQLException.WB_INSERT_ROW);
		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInsertRow::Inserted() exception");
		throw sqle;
	}


	/**
	 *	throws SQL exception in this class
	 *	<p>this method should return information,
	 *	if row was updated
	 *	</p>
	 *
	 *	@returns throws SQL exception
	 */

	public boolean Updated() throws SQLException
	{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBInsertRow::Updated() enter");

		WBSQLException sqle =
			new WBSQLException(WBSQLException.WB_INSERT_ROW);
		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInsertRow::Updated() exception");
		throw sqle;
	}


	/**
	 *	throws SQL exception in this class
	 *	<p>this method should return information,
	 *	if row was deleted
	 *	</p>
	 *
	 *	@returns throws SQL exception
	 */

	public boolean Deleted() throws SQLException
	{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBInsertRow::Deleted() enter");

		WBSQLException sqle =
			new WBSQLException(WBSQLException.WB_INSERT_ROW);
		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInsertRow::Deleted() exception");
		throw sqle;
	}


	/**
	 *	throws SQL exception in this class
	 *	<p>this method should refresh all changes
	 *	done in result set with contents
	 *	</p>
	 *
	 *	@returns throws SQL exception
	 */

	public void refresh() throws SQLException
	{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBInsertRow::refresh() enter");

		WBSQLException sqle =
			new WBSQLException(WBSQLException.WB_INSERT_ROW);
		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInsertRow::refresh() exception");
		throw sqle;
	}


	/**
	 *	throws SQL exception in this class
	 *	<p>this method should close all input
	 *	streams
	 *	</p>
	 *
	 *	@returns throws SQL exception
	 */

	public void closeInputs() throws SQLException
	{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBInsertRow::closeInputs() enter");

		WBSQLException sqle =
			new WBSQLException(WBSQLException.WB_INSERT_ROW);
		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInsertRow::closeInputs() exception");
		throw sqle;
	}
}
