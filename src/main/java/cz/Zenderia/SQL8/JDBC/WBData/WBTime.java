/*
 * Holds one TIME column value as a pair: the value fetched from the server and a current value
 * that writes replace and cancelUpdates resets. Readers return the current value as Time,
 * Timestamp, String or Object, or null while the null flag is set. The calendar variants move
 * wall-clock time between the calendar's zone and the JVM default zone. getValueForServer encodes
 * the current value, or Integer.MIN_VALUE for null, a number writeTime refuses.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.OpenGregorianCalendar;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

public class WBTime extends WBData {
/**
 * fetchValue is what the row held when built; currentValue is what reads and getValueForServer
 * see, and writes change only it.
 */
protected Time fetchValue, currentValue; 

/**
 * Starts from the given value and then, unless isNull is true, runs writeTime with the calendar.
 */
public WBTime(boolean isNull, Time t, Calendar cal)
  throws SQLException {
  this(isNull, t);
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
                  "WBTime::WBTime(isNull=" + (isNull ? "true" : "false") + ", t=..., cal=...) enter");
  // writeTime changes only currentValue, so fetchValue keeps the unconverted t and cancelUpdates
  // goes back to it; with isNull false, a null t fails inside writeTime.
  if (!isNull)
    writeTime(t, cal);
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::WBTime() leave");
  }

public WBTime() {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTime::WBTime() enter");
  fetchValue = currentValue = null;
  myType = WBTypes.TIME;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::WBTime() leave");
  }

public WBTime(boolean isNull, Time t) {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
                  "WBTime::WBTime(isNull=" + (isNull ? "true" : "false") +
                  ", t=" + (t == null ? "null" : t.toString()) + ") enter");
  fetchValue = t;
  // Value and null flag go into both slots; with isNull true, t is still kept, but every reader
  // returns null because it tests the flag first.
  currentValueIsNull = fetchValueIsNull = isNull;
  currentValue = fetchValue;
  myType = WBTypes.TIME;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::WBTime() leave");
  }

public void cancelUpdates() {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTime::cancelUpdates() enter");
  // Drops any pending write by copying the fetched value and its null flag back over the current
  // ones.
  currentValueIsNull = fetchValueIsNull;
  currentValue = fetchValue;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::cancelUpdates() leave");
  }

public byte[] getValueForServer()  throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTime::getValueForServer()" + " enter");
  // The buffer is sized from the TIME type's physical size; a null value is written as the int
  // Integer.MIN_VALUE instead of a time, and buf.buf is returned as the raw bytes.
  Buffer buf = new Buffer(WBTypes.getPhysicalDatabaseSize(WBTypes.TIME));
  if (currentValueIsNull)
    buf.writeInt2Int(Integer.MIN_VALUE);
  else
    buf.writeTime(currentValue);

  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::getValueForServer(...) leave");
  return buf.buf;
  }

public String readString() throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTime::readString()" + " enter");
  // Time.toString gives hh:mm:ss text; a null value yields null, not the string "null".
  String rv = currentValueIsNull ? null : currentValue.toString();
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::readString('" + rv + "') leave");
  return rv;
  }

public Time readTime() throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTime::readTime()" + " enter");
  Time rv = currentValueIsNull ? null : currentValue;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::readTime(...) leave");
  return rv;
  }
   
public Timestamp readTimestamp() throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTime::readTimestamp()" + " enter");
  Timestamp rv = currentValueIsNull ? null : new Timestamp(currentValue.getTime());
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::readTimestamp(...) leave");
  return rv;
  }
   
// Reads the stored default-zone value as wall-clock time in the calendar's time zone
public Time readTime(Calendar cal) throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTime::readTime(cal=...) enter");
  Time rv;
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
    c.set(Calendar.MILLISECOND, c.get(Calendar.MILLISECOND));
    c.setTimeZone(t);
    // Example with a UTC default zone and cal at UTC+1: stored 3600000 ms reads as 01:00 in UTC,
    // those fields taken as 01:00 in UTC+1 give 0 ms, the inverse of writeTime(t, cal).
    rv = new Time(c.getTime().getTime());
    }
  
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::readTime(...) leave");
  return rv;
  }

public Timestamp readTimestamp(Calendar cal) throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTime::readTimestamp(cal=...) enter");
  Timestamp rv;
  if (currentValueIsNull)
    rv = null;
  else {
    OpenGregorianCalendar c = new OpenGregorianCalendar(cal.getTimeZone());
    c.clear();
    TimeZone t = c.getTimeZone();
    c.setTimeZone(TimeZone.getDefault());
    c.setLongTime(currentValue.getTime());
    // marks the fields as set, so the zone change below moves the instant, not the fields
    c.set(Calendar.MILLISECOND, c.get(Calendar.MILLISECOND));
    c.setTimeZone(t);
    // Same zone shift as readTime(cal), returned as a Timestamp.
    rv = new Timestamp(c.getTime().getTime());
    }
  
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::readTimestamp(...) leave");
  return rv;
  }

public Object readObject() throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTime::readObject()" + " enter");
  Time rv = currentValueIsNull ? null : currentValue;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::readObject(...) leave");
  return rv;
  }

public Object readObject(Map map) throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTime::readObject(map=...)" + " enter");
  // The type map plays no part; the result is the same as readObject().
  Object rv = readObject();
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::readObject() leave");
  return rv;
  } 

public void writeTime(Time t) throws SQLException {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
                  "WBTime::writeTime(t=" + (t == null ? "null" : t.toString()) + ") enter");
  // Integer.MIN_VALUE milliseconds, the number getValueForServer writes for null, is rejected with
  // WB_RESERVED_VALUE before anything changes; a null t throws NullPointerException here.
  if (t.getTime() == Integer.MIN_VALUE) {
    WBSQLException ex = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                       "WBTime::writeTime() exception");
    throw ex;
    }
  // The caller's Time object is stored as is, and fetchValue is left alone so cancelUpdates can
  // undo this.
  currentValue = t;
  currentValueIsNull = false;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::writeTime() leave");
  }

public void writeTime(Time t, Calendar cal)
  throws SQLException     {
  Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
                  "WBTime::writeTime(t=" + (t == null ? "null" : t.toString()) + ", cal=...) enter");
  if (t.getTime() == Integer.MIN_VALUE) {
    WBSQLException ex = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
                       "WBTime::writeTime() exception");
    throw ex;
    }
  OpenGregorianCalendar c = new OpenGregorianCalendar(cal.getTimeZone());
  c.clear();
  c.setLongTime(t.getTime());
  // marks the fields as set, so the zone change below keeps the fields, not the instant
  c.set(Calendar.MILLISECOND, c.get(Calendar.MILLISECOND));
  c.setTimeZone(TimeZone.getDefault());
  // Example with cal at UTC+1 and a UTC default zone: t at 0 ms is 01:00 in UTC+1, and those
  // fields read in UTC give 3600000 ms, which is stored.
  currentValue = new Time(c.getTime().getTime());
  currentValueIsNull = false;
  Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTime::writeTime() leave");
  }
}
