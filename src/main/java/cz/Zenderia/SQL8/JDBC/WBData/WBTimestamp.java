/*
 * Holds one TIMESTAMP column value, keeping the fetched value beside a current value that writes
 * replace and cancelUpdates restores. It reads out as Timestamp, Date, Time, String or Object,
 * each giving null while the null flag is set, and getValueForServer encodes the current value or
 * an Integer.MIN_VALUE null marker. The calendar methods move wall-clock time between the caller's
 * calendar zone and the JVM default zone: writeTimestamp(ts, cal) stores a default-zone instant
 * and the read methods with a calendar undo that shift.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.OpenGregorianCalendar;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Map;
import java.util.TimeZone;

public class WBTimestamp extends WBData {
/**
 * currentValue is what reads and getValueForServer see; writes never touch fetchValue.
 */
protected Timestamp fetchValue, currentValue; 

public WBTimestamp(boolean isNull, Timestamp ts, java.util.Calendar cal)
  throws SQLException {
  // Starts from ts and then, unless isNull is true, re-writes it through the calendar.
  this(isNull, ts);
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
                  "WBTimestamp::WBTimestamp(isNull=" + (isNull ? "true" : "false") + ", ts=..., cal=...) enter");
  // Only currentValue gets the converted value, so fetchValue holds ts unconverted and
  // cancelUpdates returns to it.
  if (!isNull)
    writeTimestamp(ts, cal);
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::WBTimestamp() leave");
  }

public WBTimestamp() { 
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::WBTimestamp() enter");
  fetchValue = currentValue = null;
  myType = WBTypes.TIMESTAMP;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::WBTimestamp() leave");
  }

public WBTimestamp(boolean isNull, Timestamp ts) {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
                  "WBTimestamp::WBTimestamp(isNull=" + (isNull ? "true" : "false") + ", ts=...) enter");
  fetchValue = ts;
  // Flag and value go into both slots; with isNull true, ts is kept but each reader returns null
  // because the flag is tested first.
  currentValueIsNull = fetchValueIsNull = isNull;
  currentValue = fetchValue;
  myType = WBTypes.TIMESTAMP;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::WBTimestamp() leave");
  }

public void cancelUpdates() { 
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::cancelUpdates() enter");
  // Undoes pending writes by copying the fetched value and flag back.
  currentValueIsNull = fetchValueIsNull;
  currentValue = fetchValue;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::cancelUpdates() leave");
  }

public byte[] getValueForServer() throws SQLException {   
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::getValueForServer()" + " enter");
  Buffer buf = new Buffer(WBTypes.getPhysicalDatabaseSize(WBTypes.TIMESTAMP));
  // Null goes out as the int Integer.MIN_VALUE in a buffer sized for TIMESTAMP; otherwise
  // Buffer.writeTimestamp encodes the value.
  if (currentValueIsNull)
    buf.writeInt2Int(Integer.MIN_VALUE);
  else
    buf.writeTimestamp(currentValue);

  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::getValueForServer(...) leave");
  return buf.buf;
  }

public String readString() throws SQLException {  
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::readString()" + " enter");
  // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff text with the fraction; null stays
  // null.
  String rv = currentValueIsNull ? null : currentValue.toString();
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::readString('" + rv + "') leave");
  return rv;
  }

public Date readDate() throws SQLException {  
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::readDate()" + " enter");
  // The full millisecond instant is kept, with no cut to the start of the day, and nanos below one
  // millisecond are lost.
  Date rv = currentValueIsNull ? null : new Date(currentValue.getTime());
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::readDate(...) leave");
  return rv;
  }

public Time readTime() throws SQLException {  
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::readTime()" + " enter");
  // Same instant as a Time, also dropping nanos below one millisecond.
  Time rv = currentValueIsNull  ? null : new Time (currentValue.getTime());
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::readTime(...) leave");
  return rv;
  }

public Timestamp readTimestamp() throws SQLException {  
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::readTimestamp()" + " enter");
  // Returns the stored Timestamp object itself rather than a new one, unlike readDate and
  // readTime.
  Timestamp rv = currentValueIsNull ? null : currentValue;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::readTimestamp(...) leave");
  return rv;
  }

// Reads the stored default-zone value as wall-clock time in the calendar's time zone
  public Date readDate(java.util.Calendar cal) throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::readDate(cal=...) enter");
  Date rv;
  if (currentValueIsNull)
    rv = null;
  else {
    // c takes cal's zone only so it can be saved in t; the stored millis are then read as fields
    // in the default zone.
    OpenGregorianCalendar c = new OpenGregorianCalendar(cal.getTimeZone());
    TimeZone t = c.getTimeZone();
    c.setTimeZone(TimeZone.getDefault());
    c.setLongTime(currentValue.getTime());
    // marks the fields as set, so the zone change below moves the instant, not the fields
    c.set(java.util.Calendar.MILLISECOND, c.get(java.util.Calendar.MILLISECOND));
    c.setTimeZone(t);
    // Example with a UTC default zone and cal at UTC+1: stored 3600000 ms is 01:00 in UTC, and
    // 01:00 in UTC+1 is 0 ms, so a writeTimestamp(ts, cal) of 0 ms reads back as 0.
    rv = new Date(c.getTime().getTime());
    }
  
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::readDate(...) leave");
  return rv;
  }

public Time readTime(java.util.Calendar cal) throws SQLException {  
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::readTime(cal=...) enter");
  Time rv;
  if (currentValueIsNull)
    rv = null;
  else {
    OpenGregorianCalendar c = new OpenGregorianCalendar(cal.getTimeZone());
    TimeZone t = c.getTimeZone();
    c.setTimeZone(TimeZone.getDefault());
    c.setLongTime(currentValue.getTime());
    // marks the fields as set, so the zone change below moves the instant, not the fields
    c.set(java.util.Calendar.MILLISECOND, c.get(java.util.Calendar.MILLISECOND));
    c.setTimeZone(t);
    // Same shift as readDate(cal), returned as a Time.
    rv = new Time(c.getTime().getTime());
    }
  
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::readTime() leave");
  return rv;
  }

public Timestamp readTimestamp(java.util.Calendar cal) throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::readTimestamp(cal=...) enter");
  Timestamp rv;
  if (currentValueIsNull)
    rv = null;
  else {
    OpenGregorianCalendar c = new OpenGregorianCalendar(cal.getTimeZone());
    TimeZone t = c.getTimeZone();
    c.setTimeZone(TimeZone.getDefault());
    c.setLongTime(currentValue.getTime());
    // marks the fields as set, so the zone change below moves the instant, not the fields
    c.set(java.util.Calendar.MILLISECOND, c.get(java.util.Calendar.MILLISECOND));
    c.setTimeZone(t);
    // Built from milliseconds, so nanos below one millisecond are dropped: a stored nanos of
    // 123456789 comes back as 123000000.
    rv = new Timestamp(c.getTime().getTime());
    }
  
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::readTimestamp(...) leave");
  return rv;
  }

public Object readObject() throws SQLException {  
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::readObject()" + " enter");
  Timestamp rv = currentValueIsNull ? null : currentValue;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::readObject(...) leave");
  return rv;
  }

public Object readObject(Map map) throws SQLException {   
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::readObject(map=...)" + " enter");
  // The map is ignored; the result equals readObject().
  Object rv = readObject();
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::readObject(...) leave");
  return rv;
  }

public void writeTimestamp(Timestamp ts) throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::writeTimestamp(ts=..." + ") enter");
  // A value of Integer.MIN_VALUE ms, the number getValueForServer writes for null, fails with
  // WB_RESERVED_VALUE and leaves the state unchanged; a null ts throws NullPointerException here.
  if (ts.getTime() == Integer.MIN_VALUE) {
    WBSQLException ex = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                       "WBTimestamp::writeTimestamp() exception");
    throw ex;
    }
  // Stores the caller's object as is, with nanos intact, while fetchValue stays for cancelUpdates.
  currentValue = ts;
  currentValueIsNull = false;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::writeTimestamp() leave");
  }

public void writeTimestamp(Timestamp ts, java.util.Calendar cal)
  throws SQLException
  {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTimestamp::writeTimestamp(ts=..., cal=..." + ") enter");
  if (ts.getTime() == Integer.MIN_VALUE) {
    WBSQLException ex = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                       "WBTimestamp::writeTimestamp() exception");
    throw ex;
    }
  OpenGregorianCalendar c = new OpenGregorianCalendar(cal.getTimeZone());
  // Loads ts's instant as wall-clock fields in cal's zone.
  c.setLongTime(ts.getTime());
  // marks the fields as set, so the zone change below keeps the fields, not the instant
  c.set(java.util.Calendar.MILLISECOND, c.get(java.util.Calendar.MILLISECOND));
  c.setTimeZone(TimeZone.getDefault());
  // Example with cal at UTC+1 and a UTC default zone: ts at 0 ms is 01:00 in UTC+1, and those
  // fields in UTC give 3600000 ms; building from milliseconds drops nanos below one millisecond.
  currentValue = new Timestamp(c.getTime().getTime());
  currentValueIsNull = false;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTimestamp::writeTimestamp() leave");
  }
}
