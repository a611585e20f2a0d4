/*
 * Gives read-only java.sql.Clob access to a text value named by a statement, a handle and a
 * parameter number, with the length fixed at construction. Each read builds a new
 * WBPullInputStream, and its bytes are decoded as windows-1250 both by the Reader and by
 * getSubString. Searches, free, truncate and every set member throw the unsupported-action
 * exception.
 */
package cz.Zenderia.SQL8.JDBC;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

public class ClobPullImpl implements Clob
{
  private long handle = -1;
  private int parnum = -1;
  /**
   * Taken from the constructor's int size; length() returns it without asking the server.
   */
  private long length = 0;
  WBStatement parentStatement = null;

  public ClobPullImpl(WBStatement stmt, long handle, int parnum, int size) throws SQLException
  {
    this.handle = handle;
    this.parnum = parnum;
    this.length = size;
    parentStatement = stmt;
  }

  public String getSubString(long pos, int len) throws SQLException
  {
    // Logs entry with the position and length, under the same label text as ClobImpl.
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, new StringBuffer(
        "ClobImpl::getSubString(" + "position=").append(Long.toString(pos)).append(", " +
        "length=").append(Integer.toString(len)).
          append(") enter").toString());
    WBPullInputStream input = (WBPullInputStream) getAsciiStream();

    byte[] readBuf = new byte[len];
    int i = 0;
    String retValue = "";

    try
    {
      // pos is 1-based and clamped to the length: for a 10-byte value, pos 20 seeks to 10, nothing
      // is read and the result is an empty string.
      input.seek(Math.min(pos - 1, input.getLength()));
      int n;
      // Partial reads are gathered from offset i until len bytes are in or read returns 0 or -1.
      while (i < len && (n = input.read(readBuf, i, len - i)) > 0)
        i += n;
    }
    catch (IOException e)
    {
      throw new WBSQLException(WBSQLException.WB_IO_ERROR);
    }
    try
    {
      // windows-1250 maps each byte to one character, so cutting at i keeps just the i bytes read
      // and drops the zero-filled rest of the buffer.
      retValue = new String(readBuf, "windows-1250");
      if (i < readBuf.length) retValue = retValue.substring(0, i);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
    }
    Monitor.println(Monitor.MG_DATA | Monitor.MT_VALUE,
                    new StringBuffer("retValue.length = ").append(Integer.toString(retValue.length())).
                    toString());

    return retValue;
  }

  public long position(Clob pattern, long start) throws SQLException
  {
    throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
  }

  public long length() throws SQLException
  {
    return length;
  }

  public InputStream getAsciiStream() throws SQLException
  {
    // A new stream each call, starting at the beginning of the value.
    return new WBPullInputStream(parentStatement, handle, parnum, length);
  }

  public Reader getCharacterStream() throws SQLException
  {
    try
    {
      return new InputStreamReader(
          new WBPullInputStream(parentStatement, handle, parnum, length),
          "windows-1250");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
    }
  }

  public long position(String searchstr, long start) throws SQLException {
    throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
  }

  // JDBC 3.0/4.x members this driver does not support
  public void free() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Reader getCharacterStream(long pos, long len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public OutputStream setAsciiStream(long pos) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Writer setCharacterStream(long pos) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public int setString(long pos, String str) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public int setString(long pos, String str, int offset, int len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void truncate(long len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
}
