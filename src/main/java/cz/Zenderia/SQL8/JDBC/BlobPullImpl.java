/*
 * Gives read-only java.sql.Blob access to a binary value named by a statement, a handle and a
 * parameter number instead of a result-set row. Each stream request builds a new WBPullInputStream
 * from those fields and the length fixed at construction, and getBytes reads through such a fresh
 * stream. Position searches and all write, free and truncate members throw the unsupported-action
 * exception.
 */
package cz.Zenderia.SQL8.JDBC;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

public class BlobPullImpl implements Blob
{
  private long handle = -1;
  private int parnum = -1;
  /**
   * Set once from the constructor's int size, so length() makes no server request.
   */
  private long length = 0;
  WBStatement parentStatement = null;

  public BlobPullImpl(WBStatement stmt, long handle, int parnum, int size) throws SQLException
  {
    this.handle = handle;
    this.parnum = parnum;
    this.length = size;
    parentStatement = stmt;
  }

  public long position(byte[] pattern, long start) throws SQLException
  {
    throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
  }

  public long position(Blob pattern, long start) throws SQLException
  {
    throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
  }

  public long length() throws SQLException
  {
    return this.length;
  }

  public InputStream getBinaryStream() throws SQLException
  {
    // A new stream starts at the value's beginning on each call, which is why getBytes seeks
    // before reading.
    return new WBPullInputStream(parentStatement, handle, parnum, length);
  }

  public byte[] getBytes(long pos, int len) throws SQLException
  {
    WBPullInputStream input = (WBPullInputStream) getBinaryStream();
    byte[] readBuf = new byte[len];
    int i = 0;
    byte[] retBuf = null;
    try
    {
      // pos is 1-based, and a start past the end is clamped to the end: for a 10-byte value,
      // getBytes(20, 5) seeks to 10, reads nothing and returns an empty array.
      input.seek(Math.min(pos - 1, input.getLength()));
      int n;
      // read may return fewer bytes than asked, so the loop keeps filling from offset i until len
      // bytes are in or read returns 0 or -1.
      while (i < len && (n = input.read(readBuf, i, len - i)) > 0)
        i += n;
    }
    catch (IOException e)
    {
      throw new WBSQLException(WBSQLException.WB_IO_ERROR);
    }
    if (i < readBuf.length)
    {
      retBuf = new byte[i];
      System.arraycopy(readBuf, 0, retBuf, 0, i);
    }
    else
    {
      retBuf = readBuf;
    }
    return retBuf;
  }

  // JDBC 3.0/4.x members this driver does not support
  public void free() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public InputStream getBinaryStream(long pos, long len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public OutputStream setBinaryStream(long pos) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public int setBytes(long pos, byte[] bytes) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void truncate(long len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
}
