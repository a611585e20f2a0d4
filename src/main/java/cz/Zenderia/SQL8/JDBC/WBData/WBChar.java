/*
 * Holds one single-character column value as a String, in a loaded copy (fetchValue) and an edited
 * copy (currentValue), each with a null flag inherited from WBData. writeString accepts only a
 * one-character string with a nonzero first byte and changes just the current copy; cancelUpdates
 * restores the loaded copy. getValueForServer sends only the first byte of the current copy.
 * Readers return null, 0 or false when the null flag is set; the numeric readers use the
 * character's first byte, while the BigDecimal readers parse the text as a number. The stream
 * readers encode the text with the platform default charset, windows-1250 or UTF-16BE, depending
 * on the method.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.Map;

public class WBChar extends WBData
  {
  /**
   * Value as loaded; only the constructors set it, and cancelUpdates reads it back.
   */
  protected String fetchValue;
  /**
   * Value that all readers and getValueForServer use; writeString and cancelUpdates replace it.
   */
  protected String currentValue;

  /* konstruktor */
  public WBChar()
    {
    super();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::WBChar() enter");
    // Both copies start as the empty string, but the null flags keep whatever WBData gives them,
    // because this constructor does not assign them.
    fetchValue = "";
    currentValue = "";
    myType = WBTypes.CHAR;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::WBChar() leave");
    }

  /* konstruktor */
  public WBChar(boolean isNull, String str)
    {
    super();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::WBChar(isNull="+
      (isNull?"true":"false")+", str='"+str+"') enter");
    // The same String goes into both copies, so cancelUpdates right after construction changes
    // nothing; str is not checked here the way writeString checks it.
    fetchValue = str;
    fetchValueIsNull = isNull;
    currentValue = str;
    currentValueIsNull= isNull;
    myType = WBTypes.CHAR;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::WBChar() leave");
    }

  /* obnovi aktualni hodnotu z hodnoty nactene ze serveru */
  public void cancelUpdates()
    {
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::cancelUpdates() enter");
    currentValueIsNull = fetchValueIsNull;
    currentValue = fetchValue;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::cancelUpdates() leave");
    }

  /* vraci hodnotu pro server v odpovidajici velikosti, hodnotu = null reprezentuje pomoci 0x00 */
  public byte [] getValueForServer() throws SQLException
    {
    Buffer buf;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::getValueForServer() enter");
    // Only the first byte of currentValue.getBytes() in the platform default charset is written,
    // so a character that takes several bytes in that charset is cut down to its first byte; a
    // null value is written as the NONECHAR marker instead.
    buf = new Buffer(WBTypes.getPhysicalDatabaseSize(WBTypes.CHAR));
    if(currentValueIsNull)
      buf.writeByte2Byte(WBTypes.NONECHAR);
    else
      buf.writeByte2Byte(currentValue.getBytes()[0]);
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::getValueForServer(...) leave");
    return(buf.buf);
    }

  /* vraci hodnotu jako String */
  public String readString() throws SQLException
    {
    String str;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readString() enter");
    // A null value gives a null String; otherwise the stored String itself is returned.
    if(currentValueIsNull)
      str = null;
    else
      str = currentValue;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readString('"+str+") leave");
    return(str);
    }

  public byte readByte() throws SQLException
    {
    byte b;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readByte() enter");
    // Null gives 0; otherwise the result is the signed first byte in the platform default charset,
    // so "A" gives 65 under an ASCII-compatible charset, and a byte of 0x80 or above comes out
    // negative.
    if(currentValueIsNull)
      b = 0;
    else
      b = currentValue.getBytes()[0];
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readByte("+Byte.toString(b)+") leave");
    return(b);
    }

  public short readShort() throws SQLException
    {
    short s;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readShort() enter");
    // This widens readByte, so "A" gives 65 here as well; readInt, readLong, readFloat and
    // readDouble convert the same byte in the same way.
    s = (short) readByte();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readShort("+Short.toString(s)+") leave");
    return(s);
    }

  public int readInt() throws SQLException
    {
    int i;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readInt() enter");
    i = (int) readByte();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readInt("+Integer.toString(i)+") leave");
    return(i);
    }

  public long readLong() throws SQLException
    {
    long l;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readLong() enter");
    l = (long) readByte();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readLong("+Long.toString(l)+") leave");
    return(l);
    }

  public float readFloat() throws SQLException
    {
    float f;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readFloat() enter");
    f = (float) readByte();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readFloat("+Float.toString(f)+") leave");
    return(f);
    }

  public double readDouble() throws SQLException
    {
    double d;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readDouble() enter");
    d = (double) readByte();
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readDouble("+Double.toString(d)+") leave");
    return(d);
    }

  public BigDecimal readBigDecimal() throws SQLException
    {
    BigDecimal bd;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readBigDecimal() enter");
    // Unlike readByte, this parses the text as a number, so "7" gives 7, while a character that is
    // not a digit makes the BigDecimal constructor throw NumberFormatException.
    if(currentValueIsNull)
      bd = null;
    else
      bd = new BigDecimal(readString());
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readBigDecimal(...) leave");
    return(bd);
    }

  public BigDecimal readBigDecimal(int scale) throws SQLException
    {
    BigInteger bi;
    BigDecimal bd;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readBigDecimal(scale="+Integer.toString(scale)+") enter");
    if(currentValueIsNull)
      bd = null;
    else
      {
      // The parsed digits are rescaled: "7" with scale 2 gives 7.00.
      bi = new BigInteger(readString());
      bd = new BigDecimal(bi).setScale(scale,RoundingMode.HALF_UP);
      }
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readBigDecimal(...) leave");
    return(bd);
    }

  public boolean readBoolean() throws SQLException
    {
    boolean b;
     
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readBoolean() enter");
    // The result depends only on the null flag, so any non-null value, "0" included, reads as
    // true.
    if(currentValueIsNull)
      b = false;
    else
      b = true;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readBoolean("+(b?"true":"false")+") leave");    
    return(b);
    }

  public InputStream readAsciiStream() throws SQLException
    {
    InputStream callResult;
    
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readAsciiStream() enter");
    // A null value gives a null stream; otherwise getBytes() encodes the text in the platform
    // default charset rather than a fixed ASCII encoding.
    if(currentValueIsNull)
      callResult = null;
    else
      callResult = new ByteArrayInputStream(currentValue.getBytes());
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readAsciiStream(...) leave");
    return(callResult);
    }
  
  public Reader readCharacterStream() throws SQLException
    {
    InputStreamReader callResult;
    
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readCharacterStream() enter");
    if(currentValueIsNull)
      callResult = null;
    else
      try
        {
        // The value is encoded and decoded as windows-1250. An unsupported charset name
        // surfaces as WBSQLException 5005.
        callResult = new InputStreamReader(new ByteArrayInputStream(currentValue.getBytes("windows-1250")),"windows-1250");
        }
      catch(UnsupportedEncodingException ex)
        {
        // The failure is logged as an exception leave trace before it is thrown, so every entry
        // trace still gets a matching leave line.
        SQLException e = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBChar::readCharacterStream() exception");    		  
        throw e;
        }
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readCharacterStream(...) leave");
    return(callResult);
    }

  public InputStream readUnicodeStream() throws SQLException
    {
    InputStream callResult;
    String str;
    
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readUnicodeStream() enter");
    // A null value gives a null stream; otherwise the text is encoded as big-endian UTF-16 with no
    // byte-order mark, two bytes per character, so "A" becomes the bytes 0x00 0x41.
    if(currentValueIsNull)
      callResult = null;
    else
      {
      str = this.readString();
      try
    	  {
    	  callResult = new ByteArrayInputStream(str.getBytes("UTF-16BE"));
    	  }
      catch(UnsupportedEncodingException ex)
    	{
    	// An unsupported charset name surfaces as WBSQLException WB_UNSUPORTED_ENCODING, after an
    	// exception leave trace is logged.
    	SQLException e = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
    	Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBChar::readUnicodeStream() exception");    		  
    	throw e;
    	}
      }
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readUnicodeStream(...) leave");
    return(callResult);
    }

  /* vraci hodnotu jako objekt */
  public Object readObject() throws SQLException 
    {
    Object callResult;

    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readObject() enter");
    // The stored String itself is returned, not a Character.
    if(currentValueIsNull)
      callResult = null;
    else
      callResult = currentValue;
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readObject(...) leave");
    return(callResult);    
    }

  public Object readObject(Map MapTypesToClasses) throws SQLException
    {
    Object callResult;
    
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::readObject(map=...) enter");
    // The type map is not consulted, so the result is the same as readObject().
    callResult = readObject(); 
    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::readObject(...) leave");    
    return(callResult);
    }

  /* prijme jen retezec o jednom nenulovem znaku */
  public void writeString(String str) throws SQLException
    {
    Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBChar::writeString(str='"+str+"') enter");
    // Accepts exactly one Java char whose first byte in the platform default charset is nonzero;
    // "", "ab" and U+0000 are rejected with WB_RESERVED_VALUE, and a null str makes str.length()
    // throw NullPointerException.
    if(!((str.length() == 1) && (str.getBytes()[0] != 0x00)))
      {
      SQLException e = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
      Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBChar::writeString() exception");    		  
      throw e;
      }
    else
      {
      // Only the current copy changes and its null flag is cleared; fetchValue stays as it was, so
      // cancelUpdates can still restore it.
      currentValue = str;
      currentValueIsNull = false;
      Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBChar::writeString() leave");
      }
    }
  }
