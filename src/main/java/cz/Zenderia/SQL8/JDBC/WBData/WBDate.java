/*
 * Holds one DATE value as a fetched pair and a current pair, each a Date plus the inherited null
 * flag; writes touch only the current pair, so cancelUpdates can restore the fetched one.
 * getValueForServer turns the current pair into a fixed-size Buffer and uses the WBTypes.NONEDATE
 * value for NULL. For that reason both writeDate methods refuse a Date whose millisecond value
 * equals it. The Calendar forms shift a value between the caller's calendar zone and the JVM
 * default zone by keeping the wall-clock fields and moving the instant. writeDate(Date, Calendar)
 * goes from the calendar zone to the default zone, and readDate/readTimestamp with a Calendar go
 * the other way.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

public class WBDate extends WBData
{
  // PROTECTED ATTRIBUTES

  protected Date    fetchValue; // copy from server
  /**
   * Equal to fetchValue after construction, until writeDate or the Calendar constructor replaces
   * it.
   */
  protected Date    currentValue;

  // PUBLIC METHODS

  // constructors

  public WBDate()
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::WBDate() enter");
    fetchValue = null;
    currentValue = null;
    myType = WBTypes.DATE;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::WBDate() leave");
  } // WBDate

  /**
   * The null flag is given apart from the Date, so a non-null Date can still be held as NULL.
   */
  public WBDate(boolean _fetchValueIsNull, Date _fetchValue)
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::WBDate(isNull="+(_fetchValueIsNull ? "true" : "false")+", d="+(_fetchValue == null ? "null" : _fetchValue.toString())+") enter");
    fetchValue = _fetchValue;
    fetchValueIsNull = _fetchValueIsNull;
    currentValue = fetchValue;
    currentValueIsNull = fetchValueIsNull;
    myType = WBTypes.DATE;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::WBDate() leave");
  } // WBDate

  public WBDate(boolean _fetchValueIsNull,Date _fetchValue,Calendar cal) throws SQLException
  {
    // Sets the fetched state first; writeDate then changes only the current value to the
    // calendar-adjusted date, so cancelUpdates goes back to the date as it was passed in. A NULL
    // stays NULL.
    this(_fetchValueIsNull,_fetchValue);
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::WBDate(isNull="+(_fetchValueIsNull ? "true" : "false")+", d=..., cal=...) enter");
    if (!_fetchValueIsNull)
      writeDate(_fetchValue,cal);
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::WBDate() leave");
  } // WBDate

  // cancelUpdates
  public void cancelUpdates()
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::cancelUpdates() enter");
    currentValueIsNull = fetchValueIsNull;
    currentValue = fetchValue;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::cancelUpdates() leave");
  } // cancelUpdates

  public byte[] getValueForServer() throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::getValueForServer() enter");
    byte[] ret;
    // The buffer is sized to the physical DATE size from WBTypes. NULL is written as the NONEDATE
    // value through writeInt2Int, and any other value is written through Buffer.writeDate.
    Buffer bufOut = new Buffer(WBTypes.getPhysicalDatabaseSize(WBTypes.DATE));
    if (currentValueIsNull)
      bufOut.writeInt2Int(WBTypes.NONEDATE);
    else
      bufOut.writeDate(currentValue);
    // The Buffer's whole backing array is returned as is.
    ret = bufOut.buf;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::getValueForServer(...) leave");
    return ret;
  } // getValueForServer

  // readString
  public String readString() throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::readString() enter");
    // java.sql.Date.toString gives the yyyy-mm-dd form, read in the JVM default zone.
    String ret;
    if (currentValueIsNull)
      ret = null;
    else
      ret = currentValue.toString();
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::readString('"+ret+"') leave");
    return ret;
  } // readString

  // readDate
  public Date readDate() throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::readDate() enter");
    Date ret;
    if (currentValueIsNull)
      ret = null;
    else
      ret = currentValue;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::readDate(...) leave");
    return ret;
  } // readDate

  // readTimestamp
  public Timestamp readTimestamp() throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::readTimestamp() enter");
    // The Timestamp keeps the Date's exact millisecond instant, including any time of day it
    // holds.
    Timestamp ret;
    if (currentValueIsNull)
      ret = null;
    else
      ret = new Timestamp(currentValue.getTime());
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::readTimestamp(...) leave");
    return ret;
  } // readTimestamp

  // readDate
  public Date readDate(Calendar cal) throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::readDate(cal=...) enter");
    Date ret;
    if (currentValueIsNull)
      ret = null;
    else
    {
      // Reads the stored instant as wall-clock fields in the default zone, then takes those same
      // fields in the caller's zone. Example: with default UTC+1 and calendar UTC, a stored local
      // midnight (23:00 UTC the day before) has fields 00:00, read as 00:00 UTC, so the result is
      // one hour later. The caller's calendar gets its zone back but is left holding the result
      // time.
      TimeZone timeZone = cal.getTimeZone();
      cal.setTimeZone(TimeZone.getDefault());
      cal.setTime(currentValue);
      // marks the fields as set, so the zone change below moves the instant, not the fields
      cal.set(Calendar.MILLISECOND, cal.get(Calendar.MILLISECOND));
      cal.setTimeZone(timeZone);
      ret = new Date(cal.getTime().getTime());
    }
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::readDate(...) leave");
    return ret;
  } // readDate

  // readTimestamp
  public Timestamp readTimestamp(Calendar cal) throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::readTimestamp(cal=...) enter");
    Timestamp ret;
    if (currentValueIsNull)
      ret = null;
    else
    {
      // Same zone shift as readDate(Calendar), returned as a Timestamp at millisecond precision.
      TimeZone timeZone = cal.getTimeZone();
      cal.setTimeZone(TimeZone.getDefault());
      cal.setTime(currentValue);
      // marks the fields as set, so the zone change below moves the instant, not the fields
      cal.set(Calendar.MILLISECOND, cal.get(Calendar.MILLISECOND));
      cal.setTimeZone(timeZone);
      ret = new Timestamp(cal.getTime().getTime());
    }
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::readTimestamp(...) leave");
    return ret;
  } // readTimestamp

  public Object readObject()  throws SQLException
  {
    Object ret;
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::readObject() enter");
    if (currentValueIsNull)
      ret = null;
    else
      ret = currentValue;
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::readObject(...) leave");
    return ret;
  } // readObject

  /**
   * The type map is ignored.
   */
  public Object readObject(Map map)  throws SQLException
  {
    Object ret;
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::readObject(map=...) enter");
    ret = readObject();
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::readObject(...) leave");
    return ret;
  } // readObject

  // writeDate
  public void writeDate(Date x) throws SQLException
  {
    // x must not be null, because this log line already calls its toString.
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::writeDate(d="+x.toString()+") enter");
    // The value is refused because getValueForServer sends this same millisecond value to mean
    // NULL, so a real date equal to it could not be told apart from NULL.
    if (x.getTime() == WBTypes.NONEDATE)
    {
      WBSQLException e = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
      Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION|Monitor.MG_DATA,"WBDate::writeDate() exception");
      throw e;
    }
    else
    {
      currentValue = x;
      currentValueIsNull = false;
    }
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::writeDate() leave");
  } // writeDate

  // writeDate
  public void writeDate(Date x,Calendar cal) throws SQLException
  {
    Monitor.println(Monitor.MT_ENTRY_FUNC|Monitor.MG_DATA,"WBDate::writeDate(d=..., cal=...) enter");
    if (x.getTime() == WBTypes.NONEDATE)
    {
      WBSQLException e = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
      Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION|Monitor.MG_DATA,"WBDate::writeDate() exception");
      throw e;
    }
    else
    {
      // Works on a copy, cleared before setTime so no earlier field state on the caller's calendar
      // affects the result; the caller's calendar is left as it was.
      cal = (Calendar) cal.clone();
      cal.clear();
      cal.setTime(x);
      // marks the fields as set, so the zone change below keeps the fields, not the instant
      cal.set(Calendar.MILLISECOND, cal.get(Calendar.MILLISECOND));
      cal.setTimeZone(TimeZone.getDefault());
      // The result is the wall-clock time x shows in the calendar's zone, taken as default-zone
      // time. Example: with calendar UTC and default UTC+1, x at midnight UTC becomes local
      // midnight, which is 23:00 UTC the day before, one hour earlier.
      currentValue = new Date(cal.getTime().getTime());
      currentValueIsNull = false;
    }
    Monitor.println(Monitor.MT_LEAVE_FUNC|Monitor.MG_DATA,"WBDate::writeDate() leave");
  } // writeDate

} // class WBDate
