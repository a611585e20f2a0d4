/*
 * Represents one result-set row as an array of WBData cells, one per metadata column. The cells
 * are filled from the server through the parent WBResultSet's connection, metadata and cursor
 * handle. refresh asks for either the whole record in one packet or one packet per column,
 * depending on the record buffer size. Each returned buffer goes to createCell, which asks
 * WBData.create for a cell using that column's type and specification. rowNumber is the row to
 * read, counted from 1. rowPos holds the combinable position flags at the end of the class.
 * Methods that touch cells or write rowPos are synchronized on the row; getRowNumber and
 * getRowPosition are not.
 */
package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBData.WBData;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBReadPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBReadRecordPacket;

import java.sql.SQLException;

/**
 * Internal representation of a result set row
 */
public class WBRow{

	// constructor
	public WBRow(WBResultSet parent, int rowPos, int rowNumber) throws SQLException{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
						"WBRow::WBRow(parent=..., rowPosition=" +
						Integer.toString(rowPos) +
						", rowNumber=" +
						Integer.toString(rowNumber) +
						") enter"
		);
		parentResultSet = parent;
		this.rowPos = rowPos;
		this.rowNumber = rowNumber;

		// Only a positive row number starts a read. Otherwise cells stays null until refresh runs,
		// and getCell, cancelUpdates and closeInputs all read cells.length, so they need a loaded
		// row.
		if(this.rowNumber > 0)
			refresh();

		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBRow::WBRow() leave");
	}


	// creates a cell

	private synchronized WBData createCell(Buffer b, int cellIndex) throws SQLException{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
						"WBRow::createCell(record=..., cellIndex=" + Integer.toString(cellIndex) + ") enter"
		);

		WBData cellRef = null;
		// Metadata items are numbered from 1 and cells from 0, which is why the lookups below use
		// cellIndex + 1. For the first column, cellIndex 0 reads item 1.
		WBResultSetMetaData metaData = (WBResultSetMetaData) parentResultSet.getMetaData();


		// get cell type
		int cellType = metaData.getDataItem(cellIndex + 1).getType();

		// get type specification
		WBSpecif cellSpecif = metaData.getDataItem(cellIndex + 1).getSpecif();

		// create cell
		cellRef = WBData.create(cellType, b);
		// The three factory forms are tried in order, and the first non-null result wins: the
		// buffer alone, the buffer with the column's specification, then the parent result set
		// with the row number and the 1-based column. Only if all three return null is
		// WB_CAN_NOT_CREATE_WBDATA thrown.
		if(cellRef == null) cellRef = WBData.create(cellType, b, cellSpecif);
		if(cellRef == null) cellRef = WBData.create(cellType, parentResultSet, rowNumber, cellIndex + 1);
		if(cellRef == null){
			// -> exception - unsupported type - corruption
			WBSQLException s = new WBSQLException(WBSQLException.WB_CAN_NOT_CREATE_WBDATA);
			Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,
							"WBRow::createCell() exception"
			);
			throw s;
		}


		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBRow::createCell(...) leave");
		return cellRef;
	}


	// create cells

	private synchronized void createCells(Buffer b) throws SQLException{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBRow::createCells(record=...) enter");

		// determine number of cells

		int cellCount = ((WBResultSetMetaData) parentResultSet.getMetaData()).getColumnCount();

		// create cells array
		cells = new WBData[cellCount];
		// Every cell is built from the same buffer b, in column order, so the array length always
		// equals the metadata column count.
		for(int i = 0; i < cellCount; i++)
			cells[i] = createCell(b, i);


		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBRow::createCells() leave");
	}


	// get cell at column index

	public synchronized WBData getCell(int columnIndex) throws SQLException{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
						"WBRow::getCell(columnIndex=" + Integer.toString(columnIndex) + ") enter"
		);

		// columnIndex counts from 1. With three columns, 3 maps to cells[2], while 0 or 4 falls
		// outside the array and raises WB_BAD_ELEM_NUM.
		int cellIndex = columnIndex - 1;
		if((cellIndex < 0) || (cellIndex >= cells.length)){
			WBSQLException s = new WBSQLException(WBSQLException.WB_BAD_ELEM_NUM);
			Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
							"WBRow::getCell() exception"
			);
			throw s;
		}


		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBRow::getCell(...) leave");
		return cells[cellIndex];
	}




	// getRowNumber

	public int getRowNumber() throws SQLException{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBRow::getRowNumber() enter");

		// return rowNumber
		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC,
						"WBRow::getRowNumber(" + Integer.toString(rowNumber) + ") leave"
		);
		return rowNumber;
	}


	// getRowPosition

	public int getRowPosition() throws SQLException{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBRow::getRowPosition() enter");

		// return rowPos
		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC,
						"WBRow::getRowPosition(" + Integer.toString(rowPos) + ") leave"
		);
		return rowPos;
	}


	// setRowPosition

	public synchronized void setRowPosition(int newPosition) throws SQLException{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
						"WBRow::setRowPosition(newPosition=" + Integer.toString(newPosition) + ") enter"
		);

		// test newPosition validity
		if(	((newPosition & AFTER_LAST_ROW) == AFTER_LAST_ROW) ||
				((newPosition & BEFORE_FIRST_ROW) == BEFORE_FIRST_ROW) ||
				((newPosition & INSERT_ROW) == INSERT_ROW)){
			// Reached when newPosition has any of the three bits set, and rowPos then stays
			// unchanged. FIRST_ROW | LAST_ROW (48) is accepted, but AFTER_LAST_ROW | FIRST_ROW
			// (528) or BEFORE_FIRST_ROW alone (256) is rejected.
			WBSQLException s = new WBSQLException(WBSQLException.WB_INVALID_PARAMETER);
			Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
							"WBRow::setRowPosition() exception"
			);
			throw s;
		}

		// set new position
		rowPos = newPosition;

		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBRow::setRowPosition() leave");
	}


	// Inserted

	public boolean Inserted() throws SQLException{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBRow::Inserted() enter");

		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBRow::Inserted(false) leave");
		// Always false, as are Updated and Deleted; no field in the row records changes.
		return false;
	}


	// Updated

	public boolean Updated() throws SQLException{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBRow::Updated() enter");

		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBRow::Updated(false) leave");
		return false;
	}


	// Deleted

	public boolean Deleted() throws SQLException{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBRow::Deleted() enter");

		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBRow::Deleted(false) leave");
		return false;
	}


	// refresh

	public synchronized void refresh() throws SQLException{
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBRow::refresh() enter");

		// clear current row
		if(cells != null){
			for(int i = 0, l = cells.length; i < l; i++)
				cells[i] = null;
		}

		// read current row
		// -> determine maximal record size
		int rbs = ((WBResultSetMetaData) parentResultSet.getMetaData()).getRecordBufferSize();
		// When the record buffer size reaches PACKET_SIZE_LIMIT or more, each column is fetched with
		// its own request, costing one round trip per column. Smaller records come back in a single
		// request.
		if(rbs >= WBPacket.PACKET_SIZE_LIMIT){
			// -> maximum record size - read fields separately
			int cellCount = ((WBResultSetMetaData) parentResultSet.getMetaData()).getColumnCount();
			// Both branches put a new array in place of the old one. If a request below throws,
			// the exception propagates and this array keeps the cells made so far, with nulls for
			// the rest.
			cells = new WBData[cellCount];
			Buffer data = null;

			// read all fields iteratively
			WBConnection conn = (WBConnection) parentResultSet.getStatement().getConnection();
			long cursorHandle = ((WBResultSetMetaData)parentResultSet.getMetaData()).getCursorHandle();
			WBReadPacket readPacket;
			for(int i = 0; i < cellCount; i++){
				// The row is sent as rowNumber - 1, counted from 0, and the column as i + 1,
				// counted from 1. For rowNumber 5 and the first column, the request names row 4
				// and column 1. Any warnings go to the parent's warningChain.
				readPacket = new WBReadPacket(cursorHandle, rowNumber-1, i+1);

				// read cell
				conn.sendRequestPacket(readPacket, parentResultSet.warningChain);

				// get result
				data = readPacket.getBufferData();

				// create Cell
				cells[i] = createCell(data, i);
			}

		}else{
			// -> record fits into one buffer - read it at once
			WBReadRecordPacket readPacket =
				new WBReadRecordPacket(((WBResultSetMetaData)parentResultSet.getMetaData()).getCursorHandle(),
				rowNumber - 1, rbs);

			// read result
			((WBConnection) parentResultSet.getStatement().getConnection()).sendRequestPacket(readPacket, parentResultSet.warningChain);

			// create cells
			createCells(readPacket.getResultBuffer());
		}


		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBRow::refresh() leave");
	}


	// cancelUpdates

	public synchronized void cancelUpdates() throws SQLException{
		// Calls each cell in column order, so every entry must be filled by a completed refresh.
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBRow::cancelUpdates() enter");

		// cancel updates for all cells
		for(int i = 0, l = cells.length; i < l; i++)
			cells[i].cancelUpdates();

		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBRow::cancelUpdates() leave");
	}


	// closeInputs

	public synchronized void closeInputs() throws SQLException{
		// Same delegation as cancelUpdates, but each cell's closeInputs is called instead.
		Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC, "WBRow::closeInputs() enter");

		// close inputs for all cells
		for(int i = 0, l = cells.length; i < l; i++)
			cells[i].closeInputs();

		Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBRow::closeInputs() leave");
	}


	// ivars
	protected WBData[] cells = null;
	/**
	 * Supplies the metadata, the statement's connection and the warning chain that every read
	 * request in refresh uses.
	 */
	protected WBResultSet parentResultSet = null;
	protected int rowNumber = 0;
	/**
	 * The constructor stores its argument here without the checks that setRowPosition applies.
	 */
	protected int rowPos = 0;

	// constants
	public static final int UNKNOWN_POSITION = 1;
	/**
	 * Each constant is a distinct power of two, so positions can be combined with | and tested
	 * with &, as setRowPosition does.
	 */
	public static final int FIRST_ROW = 16;
	public static final int LAST_ROW = 32;
	public static final int OTHER_POSITION = 64;
	public static final int BEFORE_FIRST_ROW = 256;
	public static final int AFTER_LAST_ROW = 512;
	public static final int INSERT_ROW = 4096;
}
