/*
 * Holds one boolean column value in two copies, the one loaded (fetchValue) and the one being
 * edited (currentValue), each with a null flag inherited from WBData. Both constructors set the
 * two copies alike. writeBoolean changes only the current copy, cancelUpdates copies the loaded
 * one back, and getValueForServer serializes the current copy. The byte, short, int, long, float
 * and double readers all derive from readByte, which maps true to 1 and false or null to 0. The
 * String, BigDecimal and Object readers return null for a null value, and each method brackets its
 * work with Monitor entry and leave trace lines.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.Map;

public class WBBoolean extends WBData
  {
  /**
   * Value as loaded; only the second constructor sets it to something other than false, and
   * cancelUpdates reads it back.
   */
  protected boolean fetchValue;
  /**
   * Value that the readers and getValueForServer see; writeBoolean and cancelUpdates replace it.
   */
  protected boolean currentValue;

  /* konstruktor */
  public WBBoolean()
    {
    super();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::WBBoolean() enter");
    // Both values start false, but the null flags keep whatever WBData gives them, because this
    // constructor does not assign them.
    fetchValue = false;
    currentValue = false;
    myType = WBTypes.BOOLEAN;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::WBBoolean() leave");
    }

  /* konstruktor */
  public WBBoolean(boolean isNull, boolean b)
    {
    super();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::WBBoolean(isNull="+(isNull?"true":"false")+", b="+(b?"true":"false")+") enter");
    // Both copies start equal, so calling cancelUpdates right after construction changes nothing.
    fetchValue = b;
    fetchValueIsNull = isNull;
    currentValue = b;
    currentValueIsNull= isNull;
    myType = WBTypes.BOOLEAN;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::WBBoolean() leave");
    }

  /* obnovi aktualni hodnotu z hodnoty nactene ze serveru */
  public void cancelUpdates()
    {
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::cancelUpdates() enter");
    currentValueIsNull = fetchValueIsNull;
    currentValue = fetchValue;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::cancelUpdates() leave");
    }

  /* vraci hodnotu pro server v odpovidajici velikosti, hodnotu = null reprezentuje pomoci 0x80 */
  public byte [] getValueForServer() throws SQLException
    {
    Buffer buf;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::getValueForServer() enter");
    // The buffer is sized from the type's physical database size, then receives either the
    // NONEBOOLEAN marker for null or currentValue via writeBoolean2Byte; the buffer's own backing
    // array is what gets returned.
    buf = new Buffer(WBTypes.getPhysicalDatabaseSize(WBTypes.BOOLEAN));
    if(currentValueIsNull)
      buf.writeByte2Byte(WBTypes.NONEBOOLEAN);
    else
      buf.writeBoolean2Byte(currentValue);
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::getValueForServer(...) leave");
    return(buf.buf);
    }

  /* vraci hodnotu jako String */
  public String readString() throws SQLException
    {
    String str;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readString() enter");
    // A null value gives a null String; otherwise the result is "true" or "false".
    if(currentValueIsNull)
      str = null;
    else
      str = new Boolean(currentValue).toString();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readString('"+str+"') leave");
    return(str);
    }

  public byte readByte() throws SQLException
    {
    byte b;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readByte() enter");
    // Null and false both give 0, so a caller needs the null flag to tell them apart.
    if(currentValueIsNull)
      b = 0;
    else if(currentValue)
      b = 1;
    else
      b = 0;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readByte("+Byte.toString(b)+") leave");
    return(b);
    }

  public short readShort() throws SQLException
    {
    short s;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readShort() enter");
    // This widens readByte, so the result is only ever 0 or 1; readInt, readLong, readFloat and
    // readDouble widen the same byte in the same way.
    s = (short) readByte();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readShort("+Short.toString(s)+") leave");
    return(s);
    }

  public int readInt() throws SQLException
    {
    int i;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readInt() enter");
    i = (int) readByte();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readInt("+Integer.toString(i)+") leave");
    return(i);
    }

  public long readLong() throws SQLException
    {
    long l;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readLong() enter");
    l = (long) readByte();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readLong("+Long.toString(l)+") leave");
    return(l);
    }

  public float readFloat() throws SQLException
    {
    float f;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readFloat() enter");
    // For example, true gives 1.0f and false or null gives 0.0f.
    f = (float) readByte();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readFloat("+Float.toString(f)+") leave");
    return(f);
    }

  public double readDouble() throws SQLException
    {
    double d;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readDouble() enter");
    d = (double) readByte();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readDouble("+Double.toString(d)+") leave");
    return(d);
    }

  public BigDecimal readBigDecimal() throws SQLException
    {
    BigDecimal bd;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readBigDecimal() enter");
    // Unlike readByte, a null value stays null here; otherwise true gives BigDecimal 1 with scale
    // 0, and false gives 0.
    if(currentValueIsNull)
      bd = null;
    else
      bd = new BigDecimal(readByte());
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readBigDecimal(...) leave");
    return(bd);
    }

  public BigDecimal readBigDecimal(int scale) throws SQLException
    {
    BigInteger bi;
    BigDecimal bd;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readBigDecimal(scale="+Integer.toString(scale)+") enter");
    if(currentValueIsNull)
      bd = null;
    else
      {
      // The byte is rescaled: true with scale 2 gives 1.00, and false gives 0.00.
      bi = BigInteger.valueOf(readByte());
      bd = new BigDecimal(bi).setScale(scale,RoundingMode.HALF_UP);
      }
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readBigDecimal(...) leave");
    return(bd);
    }

  public boolean readBoolean() throws SQLException
    {
    boolean b;
     
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readBoolean() enter");
    // Null reads as false, which matches the 0 that readByte gives for null.
    if(currentValueIsNull)
      b = false;
    else
      b = currentValue;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readBoolean("+(b?"true":"false")+") leave");    
    return(b);
    }
  
  /* vraci hodnotu jako objekt */
  public Object readObject() throws SQLException 
    {
    Object callResult;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readObject() enter");
    // Null gives null; otherwise the result is a Boolean wrapping currentValue.
    if(currentValueIsNull)
      callResult = null;
    else
      callResult = new Boolean(currentValue);
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readObject(...) leave");
    return(callResult);    
    }

  public Object readObject(Map MapTypesToClasses) throws SQLException
    {
    Object callResult;
    
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::readObject(map=...) enter");
    // The type map is not consulted, so the result is the same as readObject().
    callResult = readObject(); 
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::readObject(...) leave");    
    return(callResult);
    }

  public void writeBoolean(boolean b) throws SQLException
    {
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBBoolean::writeBoolean(b="+(b?"true":"false")+") enter");
    // Writing clears the null flag but leaves fetchValue untouched, so cancelUpdates can still
    // restore the loaded value.
    currentValue = b;
    currentValueIsNull = false;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBBoolean::writeBoolean() leave");
    }
  }
