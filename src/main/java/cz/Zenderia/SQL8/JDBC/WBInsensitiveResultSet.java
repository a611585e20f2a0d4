package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBPacket.WBReadRecCntPacket;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Hashtable;

/**
 * WB implementation of JDBC ResultSet interface.
 * This implementation of ResultSet interface does not
 * reflect changes made to the data that is represented
 * by the ResultSet object.
 */
public class WBInsensitiveResultSet extends WBResultSet
{

  private Hashtable rowBuffer;
  private int rowBufferIndex;
  private int recordCount;

  /**
   * Row 0 of the buffer holds whatever row the superclass made current, and it serves as the
   * before-first position. A negative fetch size is clamped to 0 here, so it becomes the optimal
   * size instead of failing in setFetchSize().
   */
  public WBInsensitiveResultSet(WBStatement stmt,long hndl,int tableHandle,int concurrency,int fetchSize,int fetchDirection) throws SQLException
  {
    super(stmt,hndl,tableHandle,concurrency,ResultSet.TYPE_SCROLL_INSENSITIVE);
    setFetchDirection(fetchDirection);
    if (fetchSize < 0) {
      fetchSize = 0;
    }
    setFetchSize(fetchSize);
    rowBufferIndex = 0;
    rowBuffer = new Hashtable();
    rowBuffer.put(new Integer(rowBufferIndex),currentRow);
    // -1 marks the record count as not yet asked of the server.
    recordCount = -1;
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::WBInsensitiveResultSet() leave");
  }

  protected void finalize() throws Throwable
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::finalize() enter");
    close();
    // close() puts entry 0 back into the buffer, so the buffer is dropped only after it.
    rowBuffer = null;
    super.finalize();
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::finalize() leave");
  }

  /**
   * Asks the server only once and caches the answer for later calls. The count is capped at a
   * positive max rows: 500 records with max rows 100 gives 100.
   */
  private synchronized int getRecordCount() throws SQLException
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::getRecordCount() enter");
    if (recordCount == -1) {
      WBReadRecCntPacket reqPkt = new WBReadRecCntPacket(metaData.getCursorHandle());
      ((WBConnection)(getStatement().getConnection())).sendRequestPacket(reqPkt,warningChain);
      recordCount = (int)(reqPkt.getRecordCount());
      int mxRows = parentStatement.getMaxRows();
      if ((mxRows > 0) && (recordCount > mxRows)) {
        recordCount = mxRows;
      }
    }
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::getRecordCount("+Integer.toString(recordCount)+") leave");
    return recordCount;
  }

  /*
   * Fetches the row at the given target position into the row buffer and,
   * when the given direction equals the fetch direction of this result set,
   * prefetches up to fetchSize further rows in that direction.
   * Returns the warnings raised while prefetching (if any exist).
   */
  private synchronized SQLWarning fetchNewRows(int target, int direction) throws SQLException {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::fetchNewRows(target="+Integer.toString(target)+", direction="+Integer.toString(direction)+") enter");
    SQLWarning w = getWarnings();
    clearWarnings();
    WBRow prefetchedRow;
    int rowPos;
    // fetch row on specified position and add it to the row buffer
    try {
      // prefetch row on specified position
      if (target == 1) {
        // Position flags: FIRST_ROW marks the first row, LAST_ROW the last, both together a row
        // that is both, and OTHER_POSITION any row between.
        if (getRecordCount() == 1) {
          rowPos = WBRow.FIRST_ROW | WBRow.LAST_ROW;
        } else {
          rowPos = WBRow.FIRST_ROW;
        }
      } else if (target == getRecordCount()) {
        rowPos = WBRow.LAST_ROW;
      } else {
        rowPos = WBRow.OTHER_POSITION;
      }
      // OUT_OF_TABLE is the code isLast() reads as "no next row"; it rethrows any other code.
      if (target > getRecordCount()) {
        // no row data
        WBSQLException e = new WBSQLException(WBSQLException.OUT_OF_TABLE);
        throw e;
      }
      // The target is stored only if it was read. On failure the buffer is unchanged and the
      // caller's warnings are restored before rethrowing.
      prefetchedRow = new WBRow(this,rowPos,target);
      rowBuffer.put(new Integer(target),prefetchedRow);
    }
    catch (SQLException se) {
      clearWarnings();
      addWarnings(w);
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,"WBInensitiveResultSet::fetchNewRows() exception");
      throw se;
    }
    int start = target;
    int end = target;
    int step = 1;
    // prefetch rows to the requested fetch direction
    if (direction == getFetchDirection()) {
      switch (getFetchDirection()) {
        case ResultSet.FETCH_FORWARD:
          start = target + 1;
          // The end is exclusive: target 5, fetch size 3 and 100 records prefetch rows 6 and 7.
          // With the default fetch size of 1, start equals end and nothing is prefetched.
          end = ((getRecordCount() + 1) < (target + fetchSize)) ? getRecordCount() + 1 : target + fetchSize;
          step = 1;
          break;
        case ResultSet.FETCH_REVERSE:
          start = target - 1;
          // Target 5 with fetch size 3 prefetches rows 4 and 3. Because the bound of 0 is
          // exclusive, entry 0 (before-first) is never overwritten.
          end = (0 > (target - fetchSize)) ? 0 : target - fetchSize;
          step = -1;
          break;
        case ResultSet.FETCH_UNKNOWN:
          break;
      }
    }
    try {
      // get the rows
      int j = start;
      while (j != end) {
        prefetchedRow = new WBRow(this,(j == 1) ? WBRow.FIRST_ROW : ((j == getRecordCount()) ? WBRow.LAST_ROW : WBRow.OTHER_POSITION),j);
        rowBuffer.put(new Integer(j),prefetchedRow);
        j += step;
      }
    }
    catch (SQLException se) {
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,"WBInsensitiveResultSet::fetchNewRows() exception");
      // A failed prefetch does not fail the move. It becomes a warning, and rows read before it
      // stay in the buffer.
      addWarnings(new SQLWarning(se.getMessage(),se.getSQLState(),se.getErrorCode()));
    }
    // hand back the new warnings and restore the previous ones
    SQLWarning fetchWarnings = getWarnings();
    clearWarnings();
    addWarnings(w);
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::fetchNewRows(...) leave");
    return fetchWarnings;
  }

  /*
   * Gets the optimal fetch size of this result set, i.e. the fetch size, which
   * will be applied when the default of 0 value is set (see setFetchSize(int)
   * method).
   */
  public int getOptimalFetchSize() {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::setFetchSize() enter");
    // A size of 1 means setFetchSize(0) turns prefetching off, so only the requested row is read.
    int rv = 1;
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::setFetchSize("+Integer.toString(rv)+") leave");
    return rv;
  }


  /** API row positioning method.
   *  Retrieves whether the cursor is on the last row of this ResultSet object.
   */
  public synchronized boolean isLast() throws SQLException
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::isLast() enter");
    int currentRowPos = currentRow.getRowPosition();
    // The answer is cached in the row's position bits. LAST_ROW means known last; OTHER_POSITION,
    // BEFORE_FIRST_ROW or AFTER_LAST_ROW answer false. So the server is probed at most once per
    // row.
    if ((currentRowPos & WBRow.LAST_ROW) == WBRow.LAST_ROW) {
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::isLast(true) leave");
      return true;
    }
    if (((currentRowPos & WBRow.OTHER_POSITION) == WBRow.OTHER_POSITION) ||
        ((currentRowPos & WBRow.BEFORE_FIRST_ROW) == WBRow.BEFORE_FIRST_ROW) ||
        ((currentRowPos & WBRow.AFTER_LAST_ROW) == WBRow.AFTER_LAST_ROW)) {
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::isLast(false) leave");
      return false;
    }
    try {
      // fetch next row
      fetchNewRows(rowBufferIndex+1,ResultSet.FETCH_FORWARD);
      // Reaching here means a next row exists, so the current row is marked as not last.
      currentRow.setRowPosition(currentRowPos | WBRow.OTHER_POSITION);
    }
    catch (SQLException se) {
      // Only OUT_OF_TABLE (no row past the end) means this row is last; other errors propagate.
      if (se.getErrorCode() != WBSQLException.OUT_OF_TABLE) {
        Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,"WBInsensitiveResultSet::isLast() exception");
        throw se;
      }
      // if we didn't find a next row to the current one, it must be the last one
      currentRow.setRowPosition(currentRowPos | WBRow.LAST_ROW);
    }
    boolean rv = (currentRow.getRowPosition() & WBRow.LAST_ROW) == WBRow.LAST_ROW;
    if (rv) {
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::isLast(true) leave");
    } else {
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::isLast(false) leave");
    }
    return rv;
  }


  /** Reflects changes to the row.
   * Refreshes the row with the most recent values in the database, as they may
   * have been changed by other users since the last time they were read.
   */
  public void refreshRow() throws SQLException {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::refreshRow() enter");
    // Refreshing is refused with error 6004 while the insert row is active.
    if (insertRowIsActive) {
      WBSQLException e = new WBSQLException(WBSQLException.WB_INSERT_ROW);
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,"WBInsensitiveResultSet::refreshRow() exception");
      throw e;
    }
    currentRow.refresh();
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::refreshRow() leave");
  }


  /** API cursor movement method.
   * Moves the cursor to the front of this ResultSet object, just before the
   * first row.
   */
  public synchronized void beforeFirst() throws SQLException
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::beforeFirst() enter");
    if (rowBufferIndex == 0) {
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::beforeFirst() leave");
      return; // already before the first row
    }
    // Pending updates and open input streams of the row being left are dropped. Rows flagged
    // BEFORE_FIRST_ROW or AFTER_LAST_ROW skip this step.
    int rowPos = currentRow.getRowPosition();
    if (((rowPos & WBRow.BEFORE_FIRST_ROW) != WBRow.BEFORE_FIRST_ROW) &&
        ((rowPos & WBRow.AFTER_LAST_ROW) != WBRow.AFTER_LAST_ROW)) {
      // the current row is not an invalid row
      currentRow.cancelUpdates();
      currentRow.closeInputs();
    }
    // Entry 0 is always present: the constructor and close() put it there, and no fetch in this
    // class writes index 0.
    currentRow = (WBRow)(rowBuffer.get(new Integer(0)));
    rowBufferIndex = 0;
    // clear any warnings
    clearWarnings();
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::beforeFirst() leave");
  }


  /** API cursor movement method.
   * Moves the cursor to the end of this ResultSet object, just after the last row.
   */
  public synchronized void afterLast() throws SQLException
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::afterLast() enter");
    // After-last sits at index record count + 1, e.g. 11 for 10 records. The first call costs a
    // server round trip for the count.
    int newRowIndex = getRecordCount()+1;
    if (rowBufferIndex==newRowIndex) {
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::afterLast() leave");
      return; // already after the last row
    }
    int rowPos = currentRow.getRowPosition();
    if (((rowPos & WBRow.BEFORE_FIRST_ROW) != WBRow.BEFORE_FIRST_ROW) &&
        ((rowPos & WBRow.AFTER_LAST_ROW) != WBRow.AFTER_LAST_ROW)) {
      // the current row is not an invalid row
      currentRow.cancelUpdates();
      currentRow.closeInputs();
    }
    // get or create the virtual row after the last one
    WBVirtualRow vr = (WBVirtualRow)(rowBuffer.get(new Integer(newRowIndex)));
    if (vr == null) {
      // The virtual row is made once with position AFTER_LAST_ROW and kept in the buffer for later
      // calls. absolute() reads AFTER_LAST_ROW as a cue to fetch in reverse.
      vr = new WBVirtualRow(WBRow.AFTER_LAST_ROW);
      rowBuffer.put(new Integer(newRowIndex),vr);
    };
    currentRow = vr;
    rowBufferIndex = newRowIndex;
    // clear any warnings
    clearWarnings();
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::afterLast() leave");
  }


  /** API cursor movement method.
   * Moves the cursor to the previous row in this ResultSet object.
   */
  public synchronized boolean previous() throws SQLException
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::previous() enter");
    boolean rv;
    // From the first row, absolute(0) would throw error 6100, and from before-first absolute(-1)
    // would go to the last row, so the move to before-first is done directly.
    if (rowBufferIndex <= 1) {
      // the previous row of first is beforeFirst()
      beforeFirst();
      rv = false;
    } else {
      rv = absolute(rowBufferIndex-1);
    }
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::previous("+(rv==true?"true":"false")+") leave");
    return rv;
  }


  /** API cursor movement method.
   * Moves the cursor down one row from its current position.
   */
  public synchronized boolean next() throws SQLException
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::next() enter");
    // From before-first (index 0) this reaches row 1. From after-last it passes the count, stays
    // after-last and returns false.
    boolean rv = absolute(rowBufferIndex+1);
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::next("+(rv==true?"true":"false")+") leave");
    return rv;
  }


  /** API cursor movement method.
   * Moves the cursor to the given row number in this ResultSet object. 
   */
  public synchronized boolean absolute(int row) throws SQLException
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::absolute(row="+Integer.toString(row)+") enter");
    // Row 0 is rejected with error 6100; before-first is reached only through beforeFirst().
    if (row == 0) {
      // incorrect argument value
      WBSQLException e = new WBSQLException(WBSQLException.WB_INVALID_MOVEMENT);
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION | Monitor.MT_EXCEPTION,"WBInsensitiveResultSet::absolute() exception");
      throw e;
    }
    // Negative rows count back from the end: -1 with 10 records is row 10. A result of 0, e.g.
    // -11, is not caught below and lands on entry 0.
    if (row < 0) {
      // count from the end of the rowset
      row = getRecordCount() + 1 + row;
    }
    if (row < 0) {
      // moving out of scrollable cursor must be done by calling beforeFirst() method
      beforeFirst();
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::absolute(false) leave");
      return false;
    }
    if (row > getRecordCount()) {
      // skipping too much forward
      afterLast();
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::absolute(false) leave");
      return false;
    }
    WBRow newRow;
    SQLWarning w = null;
    // Buffered rows are reused without a server call; only a missing row is fetched.
    newRow = (WBRow)(rowBuffer.get(new Integer(row)));
    if (newRow == null) {
      // find out either to use FETCH_REVERSE or FETCH_FORWARD
      int fetchDir;
      // The direction decides whether fetchNewRows() prefetches around the target. From position
      // AFTER_LAST_ROW it fetches in reverse, and from BEFORE_FIRST_ROW forward. Otherwise it
      // fetches toward the side where the target lies.
      switch (currentRow.getRowPosition()) {
        case WBRow.AFTER_LAST_ROW : {
          fetchDir = ResultSet.FETCH_REVERSE;
          break;
        }
        case WBRow.BEFORE_FIRST_ROW : {
          fetchDir = ResultSet.FETCH_FORWARD;
          break;
        }
        default : {
          if ((row - currentRow.getRowNumber()) < 0) {
            // target lies before the current row
            fetchDir = ResultSet.FETCH_REVERSE;
          } else {
            // target lies after the current row
            fetchDir = ResultSet.FETCH_FORWARD;
          }
        }
      }
      w = fetchNewRows(row,fetchDir);
      newRow = (WBRow)(rowBuffer.get(new Integer(row)));
    }
    // The old row is released only after the fetch succeeded, so a failed fetch leaves the cursor
    // where it was.
    int rowPos = currentRow.getRowPosition();
    if (((rowPos & WBRow.BEFORE_FIRST_ROW) != WBRow.BEFORE_FIRST_ROW) &&
        ((rowPos & WBRow.AFTER_LAST_ROW) != WBRow.AFTER_LAST_ROW)) {
      // the current row is not an invalid row
      currentRow.cancelUpdates();
      currentRow.closeInputs();
    }
    // clear any warnings
    clearWarnings();
    currentRow = newRow;
    rowBufferIndex = row;
    // add any warnings returned by new row
    addWarnings(w);
    int newPos = currentRow.getRowPosition();
    // True only if the new row is not flagged BEFORE_FIRST_ROW or AFTER_LAST_ROW.
    boolean rv = ((newPos & WBRow.BEFORE_FIRST_ROW) != WBRow.BEFORE_FIRST_ROW) &&
                 ((newPos & WBRow.AFTER_LAST_ROW) != WBRow.AFTER_LAST_ROW);
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::absolute("+(rv==true?"true":"false")+") leave");
    return rv;
  }


  /** API cursor movement method.
   * Moves the cursor a relative number of rows, either positive or negative.
   */
  public boolean relative(int rows) throws SQLException
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::relative(rows="+Integer.toString(rows)+") enter");
    boolean rv;
    // Counts from the current position. A result of 0 or below goes to before-first, since
    // absolute() would throw on 0 and count a negative row from the end.
    int newRowIndex = rowBufferIndex+rows;
    if (newRowIndex <= 0) {
      // the previous position of first row is beforeFirst()
      beforeFirst();
      rv = false;
    } else {
      rv = absolute(newRowIndex);
    }
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInensitiveResultSet::relative("+(rv==true?"true":"false")+") leave");
    return rv;
  }


  /** API row fetching method.
   * Gives a hint as to the direction in which the rows in this ResultSet object
   * will be processed.
   */
  public void setFetchDirection(int direction) throws SQLException
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::setFetchDirection(fetchDirection="+Integer.toString(direction)+") enter");
    // The direction is stored unchecked. In this class it only decides which moves trigger
    // prefetching.
    fetchDirection = direction;
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::setFetchDirection() leave");
  }


  /** API row fetching method.
   * Gives a hint as to the number of rows that should be fetched from the
   * database when more rows are needed for this ResultSet object.
   */
  public void setFetchSize(int rows) throws SQLException
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::setFetchSize(rows="+Integer.toString(rows)+") enter");
    // A negative size is rejected with error 6002, as is one above a positive max rows, e.g. 50
    // with max rows 20. A size of 0 becomes the optimal size.
    if ((rows < 0) || (  (parentStatement.getMaxRows() > 0) && (parentStatement.getMaxRows() < rows))) {
      // invalid value passed
      WBSQLException e = new WBSQLException(WBSQLException.WB_BAD_FETCHSIZE);
      Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,"WBInsensitiveResultSet::setFetchSize() exception");
      throw e;
    }
    if (rows == 0) {
      fetchSize = getOptimalFetchSize();
    } else {
      fetchSize = rows;
    }
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::setFetchSize() leave");
  }

  /**
   * Closes this result set and free all its resources.
   */
  public synchronized void close() throws SQLException
  {
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_ENTRY_FUNC,"WBInsensitiveResultSet::close() enter");
    // The buffer is emptied before the superclass closes. Entry 0 is put back afterwards with
    // whatever row is then current, so beforeFirst() still finds it.
    rowBuffer.clear();
    super.close();
    rowBufferIndex = 0;
    rowBuffer.put(new Integer(rowBufferIndex),currentRow);
    Monitor.println(Monitor.MG_RESULTSET | Monitor.MT_LEAVE_FUNC,"WBInsensitiveResultSet::close() leave");
  }

}
