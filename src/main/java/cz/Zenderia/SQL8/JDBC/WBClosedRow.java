/*
 * Represents a row of a closed cursor: a WBRow whose methods shown here each log entry, build a
 * WBSQLException with code WB_CURSOR_CLOSED, log exit with the exception flag and throw it. Code
 * still holding this row after its cursor closes therefore gets a cursor-closed error on any of
 * these calls instead of stale data. None of these methods reads the state handed to the
 * superclass constructor.
 */
package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBData.WBData;

import java.sql.SQLException;

public class WBClosedRow extends WBRow
{
  public WBClosedRow () throws SQLException
  {
    // The superclass gets null, UNKNOWN_POSITION and 0; the methods shown here throw before using
    // any of that state.
    super(null, UNKNOWN_POSITION, 0);
    
    Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC, "WBClosedRow::WBClosedRow() leave");
  }
  
  /**
   * Any columnIndex fails the same way; the index is only written to the log.
   */
  public WBData getCell(int columnIndex) throws SQLException
  {
    Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
                    "WBClosedRow::getCell(columnIndex="+
                    Integer.toString(columnIndex)+") enter");

    // The exception is built before the exit log so the log line marked MT_EXCEPTION is written
    // just before the throw.
    WBSQLException ex = new WBSQLException(WBSQLException.WB_CURSOR_CLOSED);

    Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                    "WBClosedRow::getCell() exception");

    throw ex;
  }
  
  /**
   * No row number exists once the cursor is closed, so this throws rather than returning a value.
   */
  public int getRowNumber() throws SQLException
  {
    Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
                    "WBClosedRow::getRowNumber() enter");

    WBSQLException ex = new WBSQLException(WBSQLException.WB_CURSOR_CLOSED);

    Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                    "WBClosedRow::getRowNumber() exception");

    throw ex;           
  }
  
  public int getRowPosition() throws SQLException
  {
    Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
                    "WBClosedRow::getRowPosition() enter");

    WBSQLException ex = new WBSQLException(WBSQLException.WB_CURSOR_CLOSED);

    Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                    "WBClosedRow::getRowPosition() exception");

    throw ex;
  }
  
  /**
   * newPosition is logged and otherwise ignored; the position never changes.
   */
  public void setRowPosition(int newPosition) throws SQLException
  {
    Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
                    "WBClosedRow::setRowPosition(newPosition="+Integer.toString(newPosition)+") enter");

    WBSQLException ex = new WBSQLException(WBSQLException.WB_CURSOR_CLOSED);

    Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                    "WBClosedRow::setRowPosition() exception");

    throw ex;
  }
  
  /**
   * The status queries Inserted, Updated and Deleted throw instead of answering false.
   */
  public boolean Inserted() throws SQLException
  {
    Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
                    "WBClosedRow::Inserted() enter");

    WBSQLException ex = new WBSQLException(WBSQLException.WB_CURSOR_CLOSED);

    Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                    "WBClosedRow::Inserted() exception");

    throw ex;
  }
  
  public boolean Updated() throws SQLException
  {
    Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
                    "WBClosedRow::Updated() enter");

    WBSQLException ex = new WBSQLException(WBSQLException.WB_CURSOR_CLOSED);

    Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                    "WBClosedRow::Updated() exception");

    throw ex;
  }
  
  public boolean Deleted() throws SQLException
  {
    Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
                    "WBClosedRow::Deleted() enter");

    WBSQLException ex = new WBSQLException(WBSQLException.WB_CURSOR_CLOSED);

    Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                    "WBClosedRow::Deleted() exception");

    throw ex;
  }
  
  /**
   * There is nothing to reload from the closed cursor, so refresh fails like the accessors.
   */
  public void refresh() throws SQLException
  {
    Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
                    "WBClosedRow::refresh() enter");

    WBSQLException ex = new WBSQLException(WBSQLException.WB_CURSOR_CLOSED);

    Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                    "WBClosedRow::refresh() exception");

    throw ex;
  }
  
  /**
   * Pending updates cannot be dropped either; this throws the same cursor-closed error.
   */
  public void cancelUpdates() throws SQLException
  {
    Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
                    "WBClosedRow::cancelUpdates() enter");

    WBSQLException ex = new WBSQLException(WBSQLException.WB_CURSOR_CLOSED);

    Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                    "WBClosedRow::cancelUpdates() exception");

    throw ex;
  }
  
  /**
   * Even closing the row's inputs throws, so callers must handle the exception here too.
   */
  public void closeInputs() throws SQLException
  {
    Monitor.println(Monitor.MG_ROW | Monitor.MT_ENTRY_FUNC,
                    "WBClosedRow::closeInputs() enter");

    WBSQLException ex = new WBSQLException(WBSQLException.WB_CURSOR_CLOSED);

    Monitor.println(Monitor.MG_ROW | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                    "WBClosedRow::closeInputs() exception");

    throw ex;
  }    
}
