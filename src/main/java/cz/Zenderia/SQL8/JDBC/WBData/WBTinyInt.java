/*
 * Holds one nullable signed-byte column value as two copies: the value as fetched and a current
 * value that reads and writes use. The read methods convert the current value to other Java types,
 * and writes replace it only after checks pass. cancelUpdates copies the fetched state back over
 * the current one. getValueForServer encodes null as Byte.MIN_VALUE, so every write path refuses
 * -128 to keep a real value from being sent as null.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.Map;

public class WBTinyInt extends WBData
{
  /**
   * Value as first loaded; in this class only the constructors set it, and cancelUpdates restores
   * from it.
   */
  protected byte fetchValue;
  /**
   * Value that reads, writes and getValueForServer work on; it is meaningful only while
   * currentValueIsNull is false.
   */
  protected byte currentValue;

// public
  public WBTinyInt()
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::WBTinyInt() enter");

    // Both copies start at zero, and the null flags keep whatever value WBData gives them.
    fetchValue=currentValue=0;
    myType=WBTypes.INT8;

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::WBTinyInt() leave");
  }

  public WBTinyInt(boolean isNull, byte b)
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::WBTinyInt(isNull="+(isNull? "true":"false")+", b="+Byte.toString(b)+") enter");

    // Both copies get the same value and flag, so calling cancelUpdates right after construction
    // changes nothing.
    this.fetchValue=b;
    this.fetchValueIsNull=isNull;
    this.currentValue=b;
    this.currentValueIsNull=isNull;
    this.myType=WBTypes.INT8;
  
    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::WBTinyInt() leave");
  }

  public void cancelUpdates()
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,"WBTinyInt::cancelUpdates() enter");

    // The null flag is restored together with the value, so a write that cleared null is undone as
    // well.
    currentValueIsNull=fetchValueIsNull;
    currentValue=fetchValue;

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,"WBTinyInt::cancelUpdates() leave");
  }

  public byte[] getValueForServer() throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::getValueForServer() enter");

    // Null goes out as Byte.MIN_VALUE: a null value is sent as -128, the same bytes a stored -128
    // would give, which is why the write methods reject -128.
    Buffer buffer=new Buffer(WBTypes.getPhysicalDatabaseSize(WBTypes.INT8));
    if (currentValueIsNull) buffer.writeByte2Byte(Byte.MIN_VALUE);
    else buffer.writeByte2Byte(currentValue);

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::getValueForServer(...) leave");

    return buffer.buf;
  }

  public String readString() throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::readString() enter");

    String str;
    // Null reads as a Java null here, while the numeric reads return zero for null.
    if (currentValueIsNull) str=null;
    else str=Byte.toString(currentValue);

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::readString('"+str+"') leave");

    return str;
  }

  public byte readByte() throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::readByte() enter");

    byte b;
    // Null and a stored 0 both read as 0, so only the null flag tells them apart.
    if (currentValueIsNull) b=(byte)0;
    else b=currentValue;

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::readByte("+Byte.toString(b)+") leave");

    return b;
  }

  public short readShort() throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,"WBTinyInt::readShort() enter");

    short s;
    if (currentValueIsNull) s=(short)0;
    else s=(short)currentValue;

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,"WBTinyInt::readShort("+Short.toString(s)+") leave");

    return s;
  }

  public int readInt() throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::readInt() enter");

    int i;
    if (currentValueIsNull) i=0;
    else i=(int)currentValue;

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::readInt("+Integer.toString(i)+") leave");

    return i;

  }

  public long readLong() throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::readLong() enter");

    long l;
    if (currentValueIsNull) l=0;
    else l=(long)currentValue;

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::readLong("+Long.toString(l)+") leave");

    return l;
  }

  public float readFloat() throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::readFloat() enter");

    float f;
    // Every byte value is exact in a float, so no rounding happens here.
    if (currentValueIsNull) f=(float)0.0;
    else f=(float)currentValue;

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::readFloat("+Float.toString(f)+") leave");

    return f;
  }

  public double readDouble() throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::readDouble() enter");

    double d;
    if (currentValueIsNull) d=0.0;
    else d=(double)currentValue;

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::readDouble("+Double.toString(d)+") leave");

    return d;
  }

  public BigDecimal readBigDecimal() throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::readBigDecimal() enter");

    BigDecimal b;
    if (currentValueIsNull) b=null;
    else b=new BigDecimal(readString());

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::readBigDecimal(...) leave");

    return b;
  }

  public BigDecimal readBigDecimal(int scale) throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::readBigDecimal(scale="+Integer.toString(scale)+") enter");

    BigDecimal d;
    // The integer is rescaled, so value 25 with scale 1 reads as 25.0.
    if (currentValueIsNull) d=null;
    else { BigInteger i=new BigInteger(readString()); d=new BigDecimal(i).setScale(scale, RoundingMode.HALF_UP); }

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::readBigDecimal(...) leave");

    return d;
  }

  public boolean readBoolean() throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::readBoolean() enter");
  
    boolean b;
    if (currentValueIsNull) b=false;
    else b=(currentValue!=0);

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::readBoolean("+(b? "true":"false")+") leave");

    return b;
  }

  public Object readObject() throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::readObject() enter");

    Byte b;
    if (currentValueIsNull) b=null;
    else b=new Byte(currentValue);

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::readObject(...) leave");

    return b;
  }

  public Object readObject(Map map) throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::readObject(map=...) enter");

    // The type map is not used; the result is the same as readObject().
    Object b=readObject();

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::readObject() leave");

    return b;
  }

  public void writeByte(byte b) throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::writeByte(b="+Byte.toString(b)+") enter");

    // -128 is rejected before any field changes, so a failed write leaves the current value and
    // its null flag as they were.
    if (b==Byte.MIN_VALUE)
    {
      WBSQLException e=new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
      Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBTinyInt::writeByte() exception");
      throw e;
    }

    currentValue=b;
    currentValueIsNull=false;

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::writeByte() leave");
  }

  public void writeBigDecimal(BigDecimal b) throws SQLException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBTinyInt::writeBigDecimal(b=...) enter");

    // Only values with no fractional digits are accepted; 1.5 (scale 1) fails, while 1.0 (scale 1)
    // fails as well. A value outside the byte range, such as 300, fails too.
    if (b.scale()>0 || b.compareTo(BigDecimal.valueOf(Byte.MIN_VALUE))<0 || b.compareTo(BigDecimal.valueOf(Byte.MAX_VALUE))>0)
    {
      WBSQLException e=new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
      Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBTinyInt::writeBigDecimal() exception");
      throw e;
    }

    // Past the range check the value is an integer in -128..127, so byteValue is exact. A negative
    // scale also gets here: 1E+2 has scale -2 and stores 100. Only -128 can still fail, in the
    // check below.
    byte value=b.byteValue();
    if (value==Byte.MIN_VALUE)
    {
      // MIN_VALUE is reserved as the NULL marker sent to the server
      WBSQLException e=new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
      Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBTinyInt::writeBigDecimal() exception");
      throw e;
      }

    // Only reached once both checks pass, so a thrown exception never changes the current value.
    currentValue=value;
    currentValueIsNull=false;

    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBTinyInt::writeBigDecimal() leave");
  }
}
