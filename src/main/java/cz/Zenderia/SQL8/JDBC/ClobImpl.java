/*
 * Gives java.sql.Clob text access to one result-set value, found by row, column and the cursor
 * handle from the result set's metadata. length() asks the connection for the size with a
 * WBReadLenPacket. Reads wrap a WBColumnInputStream and writes a WBColumnOutputStream, each given
 * the row minus one, and text is converted as windows-1250 in both directions. Searches, free,
 * truncate, setString and ranged reads throw the unsupported-action exception.
 */
package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBPacket.WBReadLenPacket;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

public class ClobImpl implements Clob
{
  private WBResultSet parentResultSet = null;
  private long row = -1;
  private int column = -1;
  /**
   * Read once from the metadata in the constructor and sent with every length request.
   */
  private long cursor = -1;

  public ClobImpl(WBResultSet rs, long row, int col) throws SQLException
  {
    parentResultSet = rs;
    this.row = row;
    column = col;
    cursor = ((WBResultSetMetaData) parentResultSet.getMetaData()).getCursorHandle();
  }

  /**
   * pos (1-based) and len count bytes; the result has at most len characters and is trimmed to
   * the bytes read.
   */
  public String getSubString(long pos, int len) throws SQLException
  {
    // Logs entry with the requested position and length; the two Monitor flags are joined with
    // bitwise OR.
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, new StringBuffer(
        "ClobImpl::getSubString(" + "position=").append(Long.toString(pos)).append(", " +
        "length=").append(Integer.toString(len)).
          append(") enter").toString());
    WBColumnInputStream input = (WBColumnInputStream) getAsciiStream();
    byte[] readBuf = new byte[len];
    int i = 0;
    String retValue = "";

    try
    {
      // pos is 1-based and clamped to the length, so pos 3 on a 10-byte value seeks to offset 2,
      // while pos 20 seeks to 10 and yields an empty string.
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
    try
    {
      // windows-1250 is a single-byte charset, so len bytes decode to len characters, and cutting
      // at i keeps exactly the bytes read: with 3 of 8 bytes read, the string is cut to 3
      // characters and the unfilled zero bytes drop out.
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
    long retLen;
    // sendRequestPacket fills the packet in, so getLength is read only after the call returns, and
    // its warnings go to the result set's chain.
    WBReadLenPacket p = new WBReadLenPacket(cursor, row - 1, column);
    ((WBConnection) parentResultSet.getStatement().getConnection()).
        sendRequestPacket(p, parentResultSet.warningChain);
    retLen = p.getLength();
    // 0 stands for no limit and stays in place if getMaxFieldSize throws, since that exception is
    // swallowed; a reported 5000 with a limit of 1000 returns 1000.
    long maxlen = 0;
    try
    {
      maxlen = parentResultSet.getStatement().getMaxFieldSize();
    }
    catch (SQLException e)
    {}
    // the statement's max field size (if set) limits the reported length
    if (maxlen != 0 && retLen > maxlen) retLen = maxlen;
    return retLen;
  }

  /**
   * Gives the raw bytes, not decoded; getSubString reads through this stream and decodes them
   * itself.
   */
  public InputStream getAsciiStream() throws SQLException
  {
    return new WBColumnInputStream(parentResultSet, row - 1, column);
  }

  public Reader getCharacterStream() throws SQLException
  {
    try
    {
      // Each call opens a new stream at the value's start.
      return new InputStreamReader(
          new WBColumnInputStream(parentResultSet, row - 1, column),
          "windows-1250");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
    }
  }

  /**
   * Vrátí OutputStream pro zápis CLOBu zpět do databáze.
   *
   * @return OutputStream, do kterého se CLOB uloží.
   * @exception java.sql.SQLException Chyba v databázi nebo dle specifikace.
   */
  public OutputStream getAsciiOutputStream() throws SQLException
  {
    return new WBColumnOutputStream(parentResultSet,row-1,column);
  }

  public WBResultSet getResultSet()
  {
    return parentResultSet;
  }

  public long getRow()
  {
    return row;
  }

  public int getColumn()
  {
    return column;
  }

  public Writer getCharacterOutputStream() throws SQLException {
    try
    {
      // Characters are encoded as windows-1250 before they reach the column output stream.
      return new OutputStreamWriter(new WBColumnOutputStream(parentResultSet,row-1,column),"windows-1250");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
    }
  }

  public long position(String searchstr, long start) throws SQLException {
    throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
  }

  // JDBC 3.0/4.x members; setAsciiStream and setCharacterStream hand on to the get...OutputStream methods, which write from the start, so only for position 1; the rest are not supported
  public void free() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Reader getCharacterStream(long pos, long len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public OutputStream setAsciiStream(long pos) throws SQLException { if (pos != 1) throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); return getAsciiOutputStream(); }
  public Writer setCharacterStream(long pos) throws SQLException { if (pos != 1) throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); return getCharacterOutputStream(); }
  public int setString(long pos, String str) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public int setString(long pos, String str, int offset, int len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void truncate(long len) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
}
