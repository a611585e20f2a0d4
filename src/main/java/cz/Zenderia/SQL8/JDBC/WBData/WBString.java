/*
 * Holds one character column value for the driver, keeping the text as fetched and a current text
 * that writeString edits and cancelUpdates puts back. An empty or null string stands for SQL NULL
 * through the inherited null flags, which is why writeString refuses empty text. The read methods
 * convert the current text on each call to numbers, booleans, dates, times, timestamps, streams or
 * objects, and give zero, false or null when the value is NULL. getValueForServer packs the
 * current text into a zero-padded Buffer sized by length, so length must be known first, either
 * from a constructor or from the first writeString when it was -1. Every method traces its entry
 * and exit through Monitor, and each error path logs with MT_EXCEPTION before it throws.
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
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

public class WBString extends WBData
{
	/**
	 * fetchValue is the text as read and stays fixed; currentValue starts equal to it, is replaced
	 * by writeString and is reset from it by cancelUpdates.
	 */
	protected String fetchValue, currentValue;
	/**
	 * Capacity used both to size the server buffer and as the limit for writeString; -1 means not
	 * yet sized, which makes getValueForServer throw and lets the next writeString set it.
	 */
	protected long length;
	
	/**
	 * Starts with no text and a fixed capacity; the null flags are not set here, so they keep
	 * whatever WBData gives them.
	 */
	public WBString(long param_length)
	{
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::WBString(len=" + Long.toString(param_length) + ") enter");
		fetchValue = "";
		currentValue = "";
		length = param_length;
		myType = WBTypes.STRING;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::WBString() leave");
	}

	/**
	 * An empty string is taken as NULL just like null, so a fetched "" reads back as null and not
	 * as an empty string; the caller also picks the type code instead of STRING.
	 */
	public WBString(int param_type, String param_value, long param_length)
	{
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::WBString(type=" + Integer.toString(param_type) + ", str='" + 
			param_value + "', len=" + Long.toString(param_length) + ") enter");
		fetchValue = param_value;
		fetchValueIsNull = (param_value == null || param_value.length() == 0);
		currentValue = fetchValue;
		currentValueIsNull = fetchValueIsNull;
		length = param_length;
		myType = param_type;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::WBString() leave");
	}

	public void cancelUpdates()
	{
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::cancelUpdates() enter");
		// Both the flag and the text are restored, so a NULL that was overwritten becomes NULL
		// again.
		currentValueIsNull = fetchValueIsNull;
		currentValue = fetchValue;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::cancelUpdates() leave");
	}

	public byte[] getValueForServer()
		throws SQLException
	{
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::getValueForServer() enter");
		// Without a known capacity the buffer size would be undefined, so the call fails before
		// anything is written.
		if (length == -1)
		{
			WBSQLException ex = new WBSQLException(WBSQLException.WB_NOT_INITIALIZED);
			Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, 
				"WBString::getValueForServer(...) exception");
			throw ex;
		}
			
		Buffer buffer = new Buffer(length);
		// A NULL value is sent as length zero bytes, which matches how an empty fetched string is
		// read back as NULL.
		if (currentValueIsNull)
			buffer.writeZeroBytes(length);
		else
		{
			buffer.writeString(currentValue);
			// The padding is length minus the text length minus one; with length 10 and "abc" that
			// gives 6 zero bytes after what Buffer.writeString writes.
			buffer.writeZeroBytes(length - currentValue.length() - 1);
		}
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::getValueForServer(...) leave");
		return buffer.buf;
	}
	
	public String readString()
		throws SQLException
	{
		String retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readString() enter");
		// Returns the same String object held in currentValue, with no copy or trimming.
		if (currentValueIsNull)
			retval = null;
		else
			retval = currentValue;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readString('" + retval + "') leave");
		return retval;
	}

	public byte readByte()
		throws SQLException
	{
		byte retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readByte() enter");
		// new Long parses decimal text and byteValue keeps only the low 8 bits, so "300" gives 44;
		// text that is not an integer, such as "1.5", throws NumberFormatException and not
		// SQLException.
		if (currentValueIsNull)
			retval = (byte)0;
		else
			retval = (new Long(currentValue)).byteValue();
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readByte(" + Byte.toString(retval) + ") leave");
		return retval;
	}

	public short readShort()
		throws SQLException
	{
		short retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readShort() enter");
		// Narrows like readByte: "70000" gives 4464 because only the low 16 bits are kept.
		if (currentValueIsNull)
			retval = (short)0;
		else
			retval = (new Long(currentValue)).shortValue();
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readShort(" + Short.toString(retval) + ") leave");
		return retval;
	}

	public int readInt()
		throws SQLException
	{
		int retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readInt() enter");
		// Narrowing keeps the low 32 bits, so values past the int range wrap around instead of
		// failing.
		if (currentValueIsNull)
			retval = 0;
		else
			retval = (new Long(currentValue)).intValue();
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readInt(" + Integer.toString(retval) + ") leave");
		return retval;
	}

	public long readLong()
		throws SQLException
	{
		long retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readLong() enter");
		// Parsed as a full long, so text past the long range or with a decimal point throws
		// NumberFormatException.
		if (currentValueIsNull)
			retval = (long)0;
		else
			retval = (new Long(currentValue)).longValue();
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readLong(" + Long.toString(retval) + ") leave");
		return retval;
	}

	public float readFloat()
		throws SQLException
	{
		float retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readFloat() enter");
		// Goes through a double first and then rounds to float, so decimal text such as "1.5" and
		// exponent forms are accepted here, unlike the integer reads.
		if (currentValueIsNull)
			retval = (float)0;
		else
			retval = (new Double(currentValue)).floatValue();
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readFloat(" + Float.toString(retval) + ") leave");
		return retval;
	}

	public double readDouble()
		throws SQLException
	{
		double retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readDouble() enter");
		if (currentValueIsNull)
			retval = 0;
		else
			retval = (new Double(currentValue)).doubleValue();
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readDouble(" + Double.toString(retval) + ") leave");
		return retval;
	}

	public BigDecimal readBigDecimal()
		throws SQLException
	{
		BigDecimal retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readBigDecimal() enter");
		// Unlike the numeric reads, NULL gives null here rather than zero.
		if (currentValueIsNull)
			retval = null;
		else
			retval = new BigDecimal(readString());
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readBigDecimal(...) leave");
		return retval;
	}

	/**
	 * The text must be a number; it is rescaled to param_scale. Example: "12345" with scale 2
	 * gives 12345.00.
	 */
	public BigDecimal readBigDecimal(int param_scale)
		throws SQLException
	{
		BigDecimal retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readBigDecimal(scale=" + Integer.toString(param_scale) 
			+ ") enter");
		if (currentValueIsNull)
			retval = null;
		else
		{
			// HALF_UP rounds ties away from zero, so "2.345" at scale 2 becomes 2.35 and "-2.345"
			// becomes -2.35.
			retval = new BigDecimal(readString()).setScale(param_scale, RoundingMode.HALF_UP);
		}
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readBigDecimal(...) leave");
		return retval;
	}

	public boolean readBoolean()
		throws SQLException
	{
		boolean retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readBoolean() enter");
		// Boolean accepts only "true" in any letter case as true; any other text, including "1" or
		// "yes", reads as false without an error.
		if (currentValueIsNull)
			retval = false;
		else
			retval = (new Boolean(currentValue)).booleanValue();
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readBoolean(" + (retval ? "true" : "false") + ") leave");
		return retval;
	}
	
	public Date readDate()
		throws SQLException
	{
		Date retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readDate() enter");
		DateFormat conv;
		java.util.Date tmp_date;

		if (currentValueIsNull)
			retval = null;
		else
		{
			// The pattern is day.month.four-digit year, parsed in the default time zone; a
			// ParseException is mapped to WB_INVALID_DATE_FORMAT.
			conv = new SimpleDateFormat("dd.MM.yyyy");
			try
			{
				// parse(String) may stop before the end of the text, so a value with a time part
				// after the date still parses as the date alone.
				tmp_date = conv.parse(currentValue);
			}
			catch (ParseException ex)
			{
				WBSQLException ex_new = new WBSQLException(WBSQLException.WB_INVALID_DATE_FORMAT);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, 
					"WBString::readDate() exception");
				throw ex_new;
			}
			retval = new Date(tmp_date.getTime());
		}
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readDate(...) leave");
		return retval;
	}
	
	public Time readTime()
		throws SQLException
	{
		Time retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readTime() enter");
		DateFormat conv;
		java.util.Date tmp_date;

		if (currentValueIsNull)
			retval = null;
		else
		{
			// Milliseconds are required, so "12:30:00" without ".SSS" fails; the Time holds the
			// epoch day at that clock time in the default zone.
			conv = new SimpleDateFormat("HH:mm:ss.SSS");
			try
			{
				tmp_date = conv.parse(currentValue);
			}
			catch (ParseException ex)
			{
				WBSQLException ex_new = new WBSQLException(WBSQLException.WB_INVALID_TIME_FORMAT);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, 
					"WBString::readTime() exception");
				throw ex_new;
			}
			retval = new Time(tmp_date.getTime());
		}
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readTime(...) leave");
		return retval;
	}

	public Timestamp readTimestamp()
		throws SQLException
	{
		Timestamp retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readTimestamp() enter");
		DateFormat conv;
		java.util.Date tmp_date;

		if (currentValueIsNull)
			retval = null;
		else
		{
			// Date and time separated by one space with no fractional seconds, so the resulting
			// Timestamp always has zero nanoseconds.
			conv = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
			try
			{
				tmp_date = conv.parse(currentValue);
			}
			catch (ParseException ex)
			{
				WBSQLException ex_new = new WBSQLException(WBSQLException.WB_INVALID_TIMESTAMP_FORMAT);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, 
					"WBString::readTimestamp() exception");
				throw ex_new;
			}
			retval = new Timestamp(tmp_date.getTime());
		}
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readTimestamp(...) leave");
		return retval;
	}

	public InputStream readAsciiStream()
		throws SQLException
	{
		InputStream retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readAsciiStream() enter");
		if (currentValueIsNull)
			retval = null;
		else
			retval = new ByteArrayInputStream(currentValue.getBytes());
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readAsciiStream(...) leave");
		return retval;
	}

	public InputStream readUnicodeStream()
		throws SQLException
	{
		InputStream retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readUnicodeStream() enter");
		if (currentValueIsNull)
			retval = null;
		else
		{
			String tmp_str = this.readString();
			try
			{
				// UTF-16BE gives two bytes per character with no byte-order mark, so "ab" becomes
				// a 4-byte stream.
				retval = new ByteArrayInputStream(tmp_str.getBytes("UTF-16BE"));
			}
			catch (UnsupportedEncodingException ex)
			{
				WBSQLException ex_new = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, 
					"WBString::readUnicodeStream() exception");
				throw ex_new;
			}
		}
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readUnicodeStream(...) leave");
		return retval;
	}

	public Reader readCharacterStream()
		throws SQLException
	{
		Reader retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readCharacterStream() enter");
		if (currentValueIsNull)
			retval = null;
		else
		{
			try
			{
				// Encodes and decodes the value as windows-1250, the text's charset on the wire.
				retval = new InputStreamReader(new ByteArrayInputStream(currentValue.getBytes("windows-1250")), "windows-1250");
			}
			catch (UnsupportedEncodingException ex)
			{
				WBSQLException ex_new = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, 
					"WBString::readCharacterStream() exception");
				throw ex_new;
			}
		}
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readCharacterStream(...) leave");
		return retval;
	}

	public Object readObject()
		throws SQLException
	{
		Object retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readObject() enter");
		if (currentValueIsNull)
			retval = null;
		else
			retval = currentValue;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readObject(...) leave");
		return retval;
	}

	public Object readObject(Map param_map)
		throws SQLException
	{
		Object retval;
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::readObject(map=...) enter");
		// The type map is not used; the result is always the same as readObject().
		retval = readObject();
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::readObject(...) leave");
		return retval;
	}

	public void writeString(String new_value)
		throws SQLException
	{
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, 
			"WBString::writeString(str='" + new_value + "') enter");
		// An empty string is refused because empty text is how NULL is represented; storing it
		// would make the value read back as NULL.
		if (new_value.compareTo("") == 0)
		{
			WBSQLException ex = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
			Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, 
				"WBString::writeString() exception");
			throw ex;
		}
		// The text must be shorter than length, leaving one byte for the terminator written by
		// getValueForServer; with length 10 the longest accepted text has 9 characters.
		if (length != -1 && new_value.length() >= length)
		{
			WBSQLException ex = new WBSQLException(WBSQLException.WB_STR_OVERFLOW);
			Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, 
				"WBString::writeString() exception");
			throw ex;
		}

		currentValue = new_value;
		currentValueIsNull = false;
		// The first write on an unsized value fixes the capacity, so writing "abc" sets length to
		// 4 and later writes are limited to 3 characters.
		if (length == -1)
			length = new_value.length()+1;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, 
			"WBString::writeString() leave");
	}
	
}
