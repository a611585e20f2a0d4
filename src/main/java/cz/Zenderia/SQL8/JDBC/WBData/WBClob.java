/*
 * Holds one CLOB column or parameter value as two references: the value as fetched or supplied at
 * construction, and the current value that writes replace. Each constructor points both at the
 * same Clob. That Clob is either the caller's own, one built from a result set cell through
 * ClobImpl, or one built from a statement handle and parameter through ClobPullImpl. Every read
 * method first checks the inherited current-null flag and returns null when it is set; otherwise
 * it hands out the Clob or derives a stream or string from it. writeClob changes only the current
 * pair, so cancelUpdates can copy the fetched pair back.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.ClobImpl;
import cz.Zenderia.SQL8.JDBC.ClobPullImpl;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBResultSet;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBStatement;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.Map;

public class WBClob extends WBData
{
  // PROTECTED ATTRIBUTES

  protected Clob    fetchValue; // copy from server
  /**
   * Starts as the same reference as fetchValue; only writeClob points it elsewhere, and
   * cancelUpdates points it back.
   */
  protected Clob    currentValue;

  // PUBLIC METHODS

  // constructors

  public WBClob()
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::WBClob() enter");
    fetchValue = null;
    currentValue = null;
    myType = 21;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::WBClob() leave");
  } // WBClob

  public WBClob(int _myType, Clob clob) throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::WBClob(type="+Integer.toString(_myType)+", clob=...) enter");
    fetchValue = clob;
    currentValue = fetchValue;
    // Here NULL is decided by a null reference, unlike the two constructors below, which decide it
    // by length.
    fetchValueIsNull = fetchValue == null;
    currentValueIsNull = currentValue == null;
    myType = _myType;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::WBClob() leave");
  } // WBClob

  public WBClob(int _myType, WBResultSet _resultSet, long _rowNumber, int _colNumber) throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::WBClob(type="+Integer.toString(_myType)+", _resultSet=..., _rowNumber="+Long.toString(_rowNumber)+", _colNumber="+Integer.toString(_colNumber)+") enter");
    fetchValue = new ClobImpl(_resultSet,_rowNumber,_colNumber);
    currentValue = fetchValue;
    // A zero-length value counts as NULL, so an empty CLOB reads back as null. length() is called
    // while the object is still being built, so a failure there surfaces from the constructor as
    // SQLException.
    fetchValueIsNull = fetchValue.length() == 0;
    currentValueIsNull = fetchValueIsNull;
    myType = _myType;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::WBClob() leave");
  } // WBClob

  public WBClob(int _myType, WBStatement _statement, long _handle, int _parnum,int _size) throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::WBClob(type="+Integer.toString(_myType)+", _statement=..., _handle="+Long.toString(_handle)+", _parnum="+Integer.toString(_parnum)+") enter");
    fetchValue = new ClobPullImpl(_statement,_handle,_parnum,_size);
    currentValue = fetchValue;
    // Same length rule as the result-set constructor: a pulled value of length 0 is held as NULL.
    fetchValueIsNull = fetchValue.length() == 0;
    currentValueIsNull = fetchValueIsNull;
    myType = _myType;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::WBClob() leave");
  } // WBClob

  // cancelUpdates
  public void cancelUpdates()
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::cancelUpdates() enter");
    // The flag and the reference are restored together, so a writeClob(null) and a replacement
    // Clob are both undone.
    currentValueIsNull = fetchValueIsNull;
    currentValue = fetchValue;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::cancelUpdates() leave");
  } // cancelUpdates

  public Object readObject()  throws SQLException
  {
    Object ret;
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::readObject() enter");
    if (currentValueIsNull)
      ret = null;
    else
      ret = currentValue;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::readObject(...) leave");
    return ret;
  } // readObject


  /**
   * The type map is ignored; the result is always the same as readObject().
   */
  public Object readObject(Map map) throws SQLException
  {
    Object ret;
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::readObject(map=...) enter");
    ret = readObject();
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::readObject(...) leave");
    return ret;
  } // readObject

  public Clob readClob() throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::readClob() enter");
    Clob ret;
    if (currentValueIsNull)
      ret = null;
    else
      ret = currentValue;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::readClob(...) leave");
    return ret;
  }

  public InputStream readAsciiStream() throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::readAsciiStream() enter");
    // The stream comes straight from the Clob's own getAsciiStream; no conversion is done here.
    InputStream ret;
    if (currentValueIsNull)
      ret = null;
    else
      ret = currentValue.getAsciiStream();
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::readAsciiStream(...) leave");
    return ret;
  } // readAsciiStream

  // readUnicodeStream
  public InputStream readUnicodeStream() throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::readUnicodeStream() enter");
    ByteArrayInputStream ret;
    if (currentValueIsNull)
      ret = null;
    else
    {
      // Reads the whole value as a String first, then encodes it as big-endian UTF-16, two bytes
      // per char: "ab" becomes the four bytes 00 61 00 62.
      String value = readString();
      try
      {
        ret = new ByteArrayInputStream(value.getBytes("UTF-16BE"));
      }
      catch(UnsupportedEncodingException e)
      {
        WBSQLException wbe = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
        Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION|Monitor.MG_DATA,"WBClob::readUnicodeStream() exception");
        throw wbe;
      }
    }
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::readUnicodeStream(...) leave");
    return ret;
  } // readUnicodeStream

  // readCharacterStream
  public Reader readCharacterStream()  throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::readCharacterStream() enter");
    Reader ret;
    if (currentValueIsNull)
      ret = null;
    else
      ret = currentValue.getCharacterStream();
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::readCharacterStream(...) leave");
    return ret;
  } // readCharacterStream

  // readString
  public String readString() throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::readString() enter");
    // Clob positions start at 1, so getSubString(1, length) returns every character; for a
    // 5-character value it asks for 5 characters from position 1. The long length is cast to int
    // for the call.
    String ret;
    if (currentValueIsNull)
      ret = null;
    else
      ret = currentValue.getSubString(1,(int)currentValue.length());
    // The full string goes into the monitor line, so a large value gives a large log entry.
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::readString('"+ret+"') leave");
    return ret;
  } // readString

  public void writeClob(Clob x) throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBClob::writeClob(x=...) enter");
    // Only the current pair changes: null marks the value NULL, and fetchValue stays as it was for
    // cancelUpdates.
    currentValue = x;
    currentValueIsNull = currentValue == null;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBClob::writeClob() leave");
  } // writeClob

} // class WBClob
