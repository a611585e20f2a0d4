package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBPacket.WBReadLenPacket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

/**
 * Blob bound to one cell of a result set; every server request addresses it by the cursor handle,
 * a zero-based row and the column.
 */
public class BlobImpl implements Blob {
  private WBResultSet parentResultSet = null;
  private long row = -1L;
  private int column = -1;
  private long cursor = -1;

  public BlobImpl(WBResultSet rs, long row, int col) throws SQLException {
    parentResultSet = rs;
    this.row = row;
    column = col;
    // The cursor handle is read once here, so the blob keeps addressing the cursor that was open
    // when it was created.
    cursor = ((WBResultSetMetaData) parentResultSet.getMetaData()).
        getCursorHandle();
  }

  public long position(byte[] pattern, long start) throws SQLException {
    throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
  }

  public long position(Blob pattern, long start) throws SQLException {
    throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
  }

  public long length() throws SQLException {
    long retLen;
    // The stored row is one-based as in JDBC; the server packet takes row - 1.
    WBReadLenPacket p = new WBReadLenPacket(cursor, row - 1, column);
    ( (WBConnection) parentResultSet.getStatement().getConnection()).
        sendRequestPacket(p, parentResultSet.warningChain);
    retLen = p.getLength();
    long maxlen = 0;
    try {
      maxlen = parentResultSet.getStatement().getMaxFieldSize();
    }
    catch (SQLException e) {}
    // the statement's max field size (if set) limits the reported length
    if (maxlen != 0 && retLen > maxlen) {
      retLen = maxlen;
    }
    return retLen;
  }

  public InputStream getBinaryStream() throws SQLException {
    return new WBColumnInputStream(parentResultSet, row - 1, column);
  }

  /**
   * Reads at most len bytes starting at pos (1-based); when the stream ends early, the returned
   * array is shorter than len.
   */
  public byte[] getBytes(long pos, int len) throws SQLException {
    WBColumnInputStream input = (WBColumnInputStream) getBinaryStream();
    // The buffer is allocated up front, so len must not be negative.
    byte[] readBuf = new byte[len];
    int i = 0;
    byte[] retBuf = null;
    try {
      input.seek(Math.min(pos - 1, input.getLength()));
      int n;
      while (i < len && (n = input.read(readBuf, i, len - i)) > 0)
        i += n;
    }
    catch (IOException e) {
      throw new WBSQLException(WBSQLException.WB_IO_ERROR);
    }
    // A short read is trimmed to a new array; a full read returns the buffer itself without
    // copying.
    if (i < readBuf.length) {
      retBuf = new byte[i];
      System.arraycopy(readBuf, 0, retBuf, 0, i);
    }
    else {
      retBuf = readBuf;
    }
    return retBuf;
  }
  /**
   * Vrátí OutputStream pro zápis BLOBu zpět do databáze.
   *
   * @return OutputStream, do kterého se BLOB uloží.
   * @exception java.sql.SQLException Chyba v databázi nebo dle specifikace.
   */
  public OutputStream getBinaryOutputStream() throws SQLException {
    return new WBColumnOutputStream(parentResultSet,row-1,column);
  }

  public WBResultSet getResultSet() {
    return parentResultSet;
  }
  public long getRow() {
    return row;
  }

  public int getColumn() {
    return column;
  }

  // JDBC 3.0/4.x members; setBinaryStream hands on to getBinaryOutputStream, which writes from the start, so only for position 1; the rest are not supported
  public void free() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public InputStream getBinaryStream(long pos, long len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public OutputStream setBinaryStream(long pos) throws SQLException { if (pos != 1) throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); return getBinaryOutputStream(); }
  public int setBytes(long pos, byte[] bytes) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void truncate(long len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
}
