/*
 * Holds one 64-bit integer column value as an unscaled long plus a decimal scale, so 12345 at
 * scale 2 stands for 123.45. It keeps two copies, the fetched value and the current value, each
 * with its own null flag. Reads convert the current value to the requested Java type, and writes
 * validate a new current value and store it. cancelUpdates copies the fetched copy back, and
 * getValueForServer packs the current value into an INT64 buffer, sending Long.MIN_VALUE for null.
 * Every read, write, cancel or serialization clears emptyScale, so only a writeBigDecimal that
 * comes first on a no-argument instance can choose the scale.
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

public class WBBigInt extends WBData {

	/**
	 * Value as constructed; the shown writes never change it, so cancelUpdates can return to it.
	 */
	protected long fetchValue;
	/**
	 * Unscaled current value that all reads, writes and serialization work on.
	 */
	protected long currentValue;
	/**
	 * Number of decimal digits in the unscaled values; reads with a nonzero scale divide by
	 * 10^scale.
	 */
	protected int scale;
			
	/**
	 * True only after the no-argument constructor, until the first method call on the value clears
	 * it.
	 */
	protected boolean emptyScale;

	public WBBigInt() {
		Monitor.println(Monitor.MG_DATA + Monitor.MT_ENTRY_FUNC, "WBBigInt::WBBigInt()"+
				" enter");
		fetchValue    = 0;
		currentValue  = 0;
		scale = 0;
		emptyScale = true;  //while false: writeBigDecimal cannot set the scale
		myType = WBTypes.INT64;
		Monitor.println(Monitor.MG_DATA + Monitor.MT_LEAVE_FUNC, "WBBigInt::WBBigInt()"+
				" leave");
	}

	/**
	 * Both copies start from the same arguments, and the scale is fixed because emptyScale is
	 * false.
	 */
	public WBBigInt(boolean isNull, long l, int sc) {
		Monitor.println(Monitor.MG_DATA + Monitor.MT_ENTRY_FUNC, "WBBigInt::WBBigInt(isNull="+
				(isNull?"true":"false")+", l="+Long.toString(l)+", sc="+
				Integer.toString(sc)+") enter");
		fetchValue = l;
		fetchValueIsNull = isNull;
		currentValue = l;
		currentValueIsNull = isNull;
		scale = sc;
		emptyScale = false;
		myType = WBTypes.INT64;
		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt::WBBigInt()"+
				" leave");
	}
	
	public void cancelUpdates() {
		Monitor.println(Monitor.MG_DATA + Monitor.MT_ENTRY_FUNC, "WBBigInt::cancelUpdates()"+
				" enter");
		// After a cancel, writeBigDecimal keeps the current scale instead of adopting the
		// argument's scale.
		emptyScale = false;
		currentValueIsNull = fetchValueIsNull;
		currentValue = fetchValue;
		Monitor.println(Monitor.MG_DATA + Monitor.MT_LEAVE_FUNC, "WBBigInt::cancelUpdates()"+
				" leave");
	}

	public byte[] getValueForServer() throws SQLException
	{
		Monitor.println(Monitor.MG_DATA + Monitor.MT_ENTRY_FUNC, "WBBigInt::getValueForServer()"+
				" enter");
		
		emptyScale = false; 
		Buffer buffer;
		buffer = new Buffer(WBTypes.getPhysicalDatabaseSize(WBTypes.INT64));
		// Long.MIN_VALUE marks null on the wire, which is why writeLong and writeBigDecimal refuse
		// that value.
		if (currentValueIsNull) {
			buffer.writeLong2Long(Long.MIN_VALUE);            
		} else {
			buffer.writeLong2Long(currentValue);
		}
		Monitor.println(Monitor.MG_DATA + Monitor.MT_LEAVE_FUNC, "WBBigInt::getValueForServer(...)"+
			" leave");
		return buffer.buf;
	}

	//obecne na cokoli
	public String readString() throws SQLException {
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readString()"+
				" enter");
		String ret;
		
		emptyScale = false; 
		if (currentValueIsNull) {
			ret = null;
		}  else {
			// BigDecimal(bi, scale) means bi / 10^scale, so -1234 at scale 3 gives "-1.234";
			// toString can use exponent form, as unscaled 1 at scale 10 gives "1E-10".
			BigInteger bi = new BigInteger(Long.toString(currentValue));
			ret = new BigDecimal(bi, scale).toString();
		}
		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readString('"+ret+"') leave");
		return ret;
	}

	//obecne mezi <byte.min_val;byte.max_val>
	public byte readByte() throws SQLException
	{
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readByte()"+
				" enter");
		byte ret;
		
		emptyScale = false; 
		if (currentValueIsNull) {
			// A null reads as 0 here and in the other primitive getters.
			ret = 0;
		} else if (scale == 0) {
			// With scale 0 the long is narrowed directly and keeps only its low bits, so 300 reads
			// as 44.
			ret = (byte)currentValue;
		} else {
			// The quotient is a double that the cast truncates toward zero, so 12345 at scale 2
			// gives 123.45 and then 123.
			ret = (byte)(currentValue / Math.pow(10.0, scale));
		}

		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readByte("+Byte.toString(ret)+") leave");
		return ret;
	}

	//obecne mezi <short.min_val;short.max_val>
	public short readShort() throws SQLException
	{
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readShort()"+
				" enter");
		short ret;
		
		emptyScale = false; 
		if (currentValueIsNull) {
			ret = 0;
		} else if (scale == 0) {
			ret = (short)currentValue;
		} else {
			// Same truncating cast as readByte, so -12399 at scale 2 gives -123.99 and then -123.
			ret = (short)(currentValue / Math.pow(10.0, scale));
		}

		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readShort("+Short.toString(ret)+") leave");
		return ret;
	}

	//obecne mezi <int.min_val;int.max_val>
	public int readInt() throws SQLException
	{
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readInt()"+
				" enter");
		int ret;
		
		emptyScale = false; 
		if (currentValueIsNull) {
			ret = 0;
		} else if (scale == 0) {
			ret = (int)currentValue;
		} else {
			// Same truncating cast, so 12345 at scale 2 gives 123.
			ret = (int)(currentValue / Math.pow(10.0, scale));
		}

		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readInt("+Integer.toString(ret)+") leave");
		return ret;
	}

	//obecne mezi <long.min_val;long.max_val>
	public long readLong() throws SQLException
	{
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readLong()"+
				" enter");
		long ret;
		
		emptyScale = false; 
		if (currentValueIsNull) {
			ret = 0;
		} else if (scale == 0) {
			ret = currentValue;
		} else {
			// Goes through a double quotient and truncates, so 12399 at scale 2 gives 123.
			ret = (long)(currentValue / Math.pow(10.0, scale));
		}

		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readLong("+Long.toString(ret)+") leave");
		return ret;
	}

	//obecne mezi <float.min;float.max>
	public float readFloat() throws SQLException
	{
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readFloat()"+
				" enter");
		float ret;
		
		emptyScale = false; 
		if (currentValueIsNull) {
			ret = 0;
		} else if (scale == 0) {
			ret = (float)currentValue;
		} else {  //cast
			// The quotient is computed in double and then narrowed to float.
			ret = (float)(currentValue / Math.pow(10.0, scale));
		}

		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readFloat("+Float.toString(ret)+") leave");
		return ret;
	}

	//obecne mezi <double.min;double.max>
	public double readDouble() throws SQLException
	{
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readDouble()"+
				" enter");
		double ret;
		
		emptyScale = false; 
		if (currentValueIsNull) {
			ret = 0;
		} else if (scale == 0) {
			ret = (double)currentValue;
		} else {  //cast
			// 12345 at scale 2 gives 123.45.
			ret = currentValue / Math.pow(10.0, scale);
		}
		
		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readDouble("+Double.toString(ret)+") leave");
		return ret;
	}

	//obecne cokoliv nizsiho
	public BigDecimal readBigDecimal() throws SQLException
	{
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readBigDecimal()"+
				" enter");
		
		BigDecimal ret;
		
		emptyScale = false; 
		if (currentValueIsNull) {
			ret = null;
		} else {
			// Parses readString's text, so the result keeps this value's scale, and 150 at scale 2
			// gives 1.50.
			ret = new BigDecimal(readString());
		}

		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readBigDecimal(...) leave");
		return ret;
	}

	//obecne cokoliv nizsiho v danem scale
	public BigDecimal readBigDecimal(int scale) throws SQLException
	{
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readBigDecimal(scale="
				+Integer.toString(this.scale)+") enter");

		BigDecimal ret;
		
		emptyScale = false; 
		if (currentValueIsNull) {
			ret = null;
		}  else {
			// When the argument is smaller than this value's scale, digits are dropped with
			// HALF_UP rounding, so 123.45 read with scale 1 gives 123.5.
			BigInteger bi = new BigInteger(Long.toString(currentValue));
			// The value at this value's scale is rescaled to the argument: 123.45 read with scale 3
			// gives 123.450.
			ret = new BigDecimal(bi, this.scale).setScale(scale, RoundingMode.HALF_UP);
		}

		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readBigDecimal(...) leave");
		return ret;
	}

	//obecne hodnota !=0
	public boolean readBoolean() throws SQLException {
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readBoolean()"+
				" enter");
		boolean ret;
		
		emptyScale = false; 
		if (currentValueIsNull) {
			// Null reads as false, and any nonzero unscaled value is true whatever the scale, so
			// 0.01 (1 at scale 2) is true.
			ret = false;
		}
		else {
			ret = (currentValue != 0);
		}
		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readBoolean("+(ret?"true":"false")+") leave");
		return ret;
	}

	public Object readObject() throws SQLException
	{
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readObject()"+
				" enter");
		Object ret;

		emptyScale = false;
		if (currentValueIsNull) {
			ret = null;
		}  else if (scale == 0) {
			ret = new Long(currentValue);
		} else {
			BigInteger bi = new BigInteger(Long.toString(currentValue));
			ret = new BigDecimal(bi, scale);
		}
		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readObject(...) leave");
		return ret;
	}

	public Object readObject(Map map) throws SQLException
	{
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::readObject(map=...)"+
				" enter");
		// The type map is not consulted; the result is the same as readObject().
		Object ret = readObject();
		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::readObject(...) leave");
		return ret;
	}
	
//********************** write methods **********************

	//obecne jakykoliv long krome Long.MIN_VALUE
	public void writeLong(long l) throws SQLException {
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::writeLong(l="+
				Long.toString(l)+") enter");
		
		emptyScale = false; 
		// Refused because the same value is sent to the server as the null marker.
		if (l == Long.MIN_VALUE) {
			WBSQLException wbe = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
			Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
					"WBBigInt::writeLong() exception");
			throw wbe;
		}
		// Stored at this value's scale: 5 with scale 2 is stored as 500.
		currentValue = l * (long)Math.pow(10.0, scale);
		// Only the current copy changes; fetchValue stays as it was for cancelUpdates.
		currentValueIsNull = false;
		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
				"::writeLong() leave");
	}

	public void writeBigDecimal(BigDecimal b) throws SQLException
	{
		Monitor.println(Monitor.MG_DATA+Monitor.MT_ENTRY_FUNC, "WBBigInt::writeBigDecimal(b="+
				"...) enter");

		//nastavuje prvni scale
		long newValue = 0;
		// The scale is taken from the argument only while still empty; after that the value is
		// stored at this value's scale, so writing 1.5 into a scale-2 value stores 150.
		if (emptyScale) {
			scale = b.scale();
		}
		emptyScale = false;
		// Rounds to the stored scale with HALF_UP, so 1.235 written at scale 2 becomes 1.24,
		// unscaled 124.
		BigInteger bi = b.setScale(scale, RoundingMode.HALF_UP).unscaledValue();
		// An unscaled value too large for a long is refused.
		if (bi.bitLength() > 63) {
			WBSQLException wbe = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
			Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
					"WBBigInt::writeBigDecimal() exception");
			throw wbe;
		}
		newValue = bi.longValue();

		// bitLength of -2^63 is 63, so the null marker passes the range check and needs this
		// separate test.
		if (newValue == Long.MIN_VALUE) {
			WBSQLException wbe = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
			Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC + Monitor.MT_EXCEPTION,
					"WBBigInt::writeBigDecimal() exception");
			throw wbe;
		}
		
		currentValue = newValue;
		currentValueIsNull = false;
		Monitor.println(Monitor.MG_DATA+Monitor.MT_LEAVE_FUNC, "WBBigInt"+
						"::writeBigDecimal() leave");
	}

}  // class WBBigInt
