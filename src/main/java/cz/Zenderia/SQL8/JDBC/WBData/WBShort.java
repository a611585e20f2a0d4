/*
 * Holds one 16-bit integer column value in two copies, each with its own null flag: the value as
 * fetched, and a current value that writeShort and writeBigDecimal change. Every read method
 * converts the current value. The primitive readers give 0 or false for a null, while the String,
 * BigDecimal and Object readers give null. getValueForServer encodes the current value into a
 * buffer and turns null into the reserved marker, which is why both write methods refuse that
 * marker as data. cancelUpdates copies the fetched pair back over the current pair.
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

public class WBShort extends WBData
{
	/**
	 * Value as first loaded; in this class only the constructors set it, and cancelUpdates
	 * restores currentValue from it.
	 */
	protected short fetchValue;
    protected short currentValue;

    public WBShort()
    {
    	// Starts both copies at 0 with type INT16; the null flags keep whatever WBData gives them.
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::WBShort() enter");
	    fetchValue = 0; 
	    currentValue = 0;
	    myType = WBTypes.INT16;
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::WBShort() leave");
    }
    
    /**
     * Sets the fetched and current pairs alike, so a new object reads back s (or null) at once and
     * cancelUpdates has the same state to return to.
     */
    public WBShort(boolean fetchValueIsNull, short s)
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,
    		"WBShort::WBShort(isNull=" + (fetchValueIsNull ? "true" : "false") + 
    		", s=" + Short.toString(s) + ") enter");
	    fetchValue = s;
	    this.fetchValueIsNull = fetchValueIsNull;
	    currentValue = s;
	    currentValueIsNull = fetchValueIsNull;
    	myType = WBTypes.INT16;
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::WBShort() leave");
    }
    
    /**
     * Discards every write made since construction by copying the fetched value and its null flag
     * back over the current ones.
     */
    public void cancelUpdates()
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::cancelUpdates() enter");
	    currentValueIsNull = fetchValueIsNull;
	    currentValue = fetchValue;
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::cancelUpdates() leave");
    }

    public byte[] getValueForServer() throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::getValueForServer() enter");
    	// The buffer is sized from the physical size of INT16, and its backing array is what the
    	// method returns.
    	Buffer buf = new Buffer(WBTypes.getPhysicalDatabaseSize(WBTypes.INT16));
    	// -32768 is the server's NULL marker for short values
    	if (currentValueIsNull)
			buf.writeShort2Short(WBTypes.NONESHORT);
		else
			buf.writeShort2Short(currentValue);
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::getValueForServer(...) leave");
    	return buf.buf;
    }

    public String readString() throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readString() enter");
    	String returnString;
    	// A null current value gives a null String rather than text, and readBigDecimal relies on
    	// this check coming first.
    	if (currentValueIsNull)
    		returnString = null;
    	else
    		returnString = Short.toString(currentValue);
		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readString('" + returnString + "') leave");
    	return returnString;
    }
    
    public byte readByte() throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readByte() enter");
    	byte b;
    	if (currentValueIsNull)
    		b = 0;
    	else
	    	b = (byte)currentValue;
		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readByte(" + Byte.toString(b) + ") leave");
	    return b;
    }
    
    public short readShort() throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readShort() enter");
    	short s;
    	// As in the other primitive readers, a null reads as 0 here, so it cannot be told apart
    	// from a stored 0 by the result alone.
    	if (currentValueIsNull)
    		s = 0;
    	else
	    	s = currentValue;
		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readShort(" + Short.toString(s) + ") leave");
	    return s;
    }

    public int readInt() throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readInt() enter");
        int i;
    	if (currentValueIsNull)
    		i = 0;
    	else
    		i = (int)currentValue;
		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readInt(" + Integer.toString(i) + ") leave");
		return i;
    }
    
    public long readLong() throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readLong() enter");
    	long l;
    	if (currentValueIsNull)
    		l = 0;
    	else
			l = (long)currentValue;
		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readLong(" + Long.toString(l) + ") leave");
		return l;
    }
    
    public float readFloat() throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readFloat() enter");
    	float f;
    	if (currentValueIsNull)
    		f = 0;
    	else
    		f = (float)currentValue;
		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readFloat(" + Float.toString(f) + ") leave");
		return f;
    }
    
    public double readDouble() throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readDouble() enter");
    	double d;
    	if (currentValueIsNull)
    		d = 0;
    	else
    		d = (double)currentValue;
		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readDouble(" + Double.toString(d) + ") leave");    		
		return d;
    }
    
    public BigDecimal readBigDecimal() throws SQLException
    {
		Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readBigDecimal() enter");
		BigDecimal b;
		if (currentValueIsNull)
    		b = null;
    	else
	    	b = new BigDecimal(readString());
		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readBigDecimal(...) leave");
		return b;
    }

    public BigDecimal readBigDecimal(int scale) throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readBigDecimal(scale=" + Integer.toString(scale) + ") enter");
		BigDecimal b;
		if (currentValueIsNull)
    		b = null;
    	else
    	{
			BigInteger uBi = new BigInteger(readString());
			// A positive scale only adds zeros, so 1234 at scale 2 is 1234.00. A negative scale
			// rounds HALF_UP, so 1234 at scale -2 becomes 1.2E+3 and 1250 becomes 1.3E+3.
			b = new BigDecimal(uBi).setScale(scale, RoundingMode.HALF_UP);
		}
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readBigDecimal(...) leave");
		return b;
    }
    
    public boolean readBoolean() throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readBoolean() enter");
    	boolean b;
    	if (currentValueIsNull)
    		b = false;
    	else
	    	b = (currentValue != 0);
	    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readBoolean(" + (b ? "true" : "false") + ") leave");
		return b;
    }
    
    public Object readObject() throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readObject() enter");
    	Object o;
    	if (currentValueIsNull)
    		o = null;
    	else
	    	o = new Short(currentValue);	    
	    Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readObject(...) leave");
 		return o;
    }
    
    public Object readObject(Map map) throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::readObject(map=...) enter");
 		// The map is not consulted; the result is the same as readObject().
 		Object o = readObject();
 		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::readObject() leave");
 		return o;
    }

    public void writeShort(short s) throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::writeShort(s=" + Short.toString(s) + ") enter");
		// The reserved marker is rejected with WB_RESERVED_VALUE because getValueForServer would
		// send it as null; currentValue and its null flag stay unchanged when this throws.
		if (s == WBTypes.NONESHORT)
		{
			SQLException e = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
    		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
    			"WBShort::writeShort() exception");
    		throw e;
		}
		currentValue = s;
		currentValueIsNull = false;
		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::writeShort() leave");
    }    
    
    public void writeBigDecimal(BigDecimal b) throws SQLException
    {
    	Monitor.println(Monitor.MG_DATA|Monitor.MT_ENTRY_FUNC,"WBShort::writeBigDecimal(b=...) enter");
    	// Only a scale of zero or less is accepted, so 12.5 fails while 1E+2 (scale -2) passes as
    	// 100; a value outside the short range, such as 40000, fails too.
    	if (b.scale() > 0 || b.compareTo(BigDecimal.valueOf(Short.MIN_VALUE)) < 0
    		|| b.compareTo(BigDecimal.valueOf(Short.MAX_VALUE)) > 0)
    	{
    		SQLException e = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
    		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
    			"WBShort::writeBigDecimal() exception");
    		throw e;
    	}
    	// The range check above must come first, because shortValue keeps only the low 16 bits;
    	// without it, 40000 would wrap to -25536 and be stored silently.
    	short s = b.shortValue();
		// -32768 is refused as the null marker.
		if (s == WBTypes.NONESHORT)
		{
			SQLException e = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
    		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
    			"WBShort::writeBigDecimal() exception");
    		throw e;
		}
		// A successful write clears the null flag, so a previously null column now reads as this
		// value; fetchValue is left alone so cancelUpdates can still undo it.
		currentValue = s;
		currentValueIsNull = false;
		Monitor.println(Monitor.MG_DATA|Monitor.MT_LEAVE_FUNC,"WBShort::writeBigDecimal() leave");
    }
}
