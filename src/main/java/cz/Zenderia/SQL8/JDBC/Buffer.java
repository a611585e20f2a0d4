package cz.Zenderia.SQL8.JDBC;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * Little-endian byte buffer of the wire protocol: every packet and data value is written and read
 * through it. Text is windows-1250, one byte per character. A write past the end grows buf to
 * exactly the bytes written, so buf.length stays the highest byte written. DATE is the day number
 * since 1970-01-01, TIME the milliseconds since midnight, TIMESTAMP the seconds since 1970-01-01
 * 00:00, each taken from the local calendar fields; 0x80000000 is NULL.
 */
public class Buffer
{
	public final static String CHARSET = "windows-1250";

	public byte[] buf;
	private int pos = 0;

	public Buffer(long n)
	{
		buf = new byte[(int)n];
	}

	public Buffer(byte[] b)
	{
		buf = b;
	}

	public void setPos(int p)
	{
		pos = p;
	}

	public int getPos()
	{
		return pos;
	}

	public void skip(int n)
	{
		pos += n;
	}

	public long getLength()
	{
		return buf.length;
	}

	private void ensure(int n)
	{
		if (pos + n > buf.length) {
			byte[] b = new byte[pos + n];
			System.arraycopy(buf, 0, b, 0, buf.length);
			buf = b;
		}
	}

	private void writeLE(long v, int width)
	{
		ensure(width);
		for (int i = 0; i < width; i++)
			buf[pos++] = (byte)(v >>> (8 * i));
	}

	private long readLE(int width)
	{
		long v = 0;
		for (int i = 0; i < width; i++)
			v |= (buf[pos++] & 0xFFL) << (8 * i);
		return v;
	}

	// writes
	public void writeInt2BYTE(int v)			{ writeLE(v, 1); }
	public void writeByte2Byte(byte v)			{ writeLE(v, 1); }
	public void writeBoolean2Byte(boolean v)	{ writeLE(v ? 1 : 0, 1); }
	public void writeInt2WORD(int v)			{ writeLE(v, 2); }
	public void writeShort2Short(short v)		{ writeLE(v, 2); }
	public void writeInt2Int(int v)				{ writeLE(v, 4); }
	public void writeLong2UINT(long v)			{ writeLE(v, 4); }
	public void writeCursorNumber(long v)		{ writeLE(v, 4); }
	public void writeObjNum(long v)				{ writeLE(v, 4); }
	public void writeLong2Long(long v)			{ writeLE(v, 8); }
	public void writeDouble2Long(double v)		{ writeLE(Double.doubleToLongBits(v), 8); }

	public void writeDate(Date d)
	{
		writeInt2Int(d == null ? WBTypes.NONEDATE : (int)d.toLocalDate().toEpochDay());
	}

	public void writeTime(Time t)
	{
		writeInt2Int(t == null ? WBTypes.NONETIME : (int)(t.toLocalTime().toNanoOfDay() / 1000000));
	}

	public void writeTimestamp(Timestamp t)
	{
		writeInt2Int(t == null ? WBTypes.NONETIMESTAMP : (int)t.toLocalDateTime().toEpochSecond(ZoneOffset.UTC));
	}

	public void writeString(String s) throws WBSQLException
	{
		writeBytes(encode(s));
		writeInt2BYTE(0);
	}

	public void writeBytes(byte[] b)
	{
		writeBytes(b, b.length);
	}

	public void writeBytes(byte[] b, int n)
	{
		if (n <= 0)
			return;
		ensure(n);
		System.arraycopy(b, 0, buf, pos, n);
		pos += n;
	}

	public void writeBytesNoNull(byte[] b)
	{
		writeBytes(b);
	}

	public void writeZeroBytes(long n)
	{
		if (n <= 0)
			return;
		ensure((int)n);
		for (int i = 0; i < n; i++)
			buf[pos++] = 0;
	}

	// reads
	public int readBYTE2Int()			{ return (int)readLE(1); }
	public byte readBYTE2Byte()			{ return (byte)readLE(1); }
	public boolean readBYTE2Boolean()	{ return readLE(1) != 0; }
	public int readSig8toInt()			{ return (byte)readLE(1); }
	public int readWORD2Int()			{ return (int)readLE(2); }
	public short readShort2Short()		{ return (short)readLE(2); }
	public int readInt2Int()			{ return (int)readLE(4); }
	public long readUINT2Long()			{ return readLE(4); }
	public long readObjNum()			{ return readLE(4); }
	public long readLong2Long()			{ return readLE(8); }
	public double readREAL2Double()		{ return Double.longBitsToDouble(readLE(8)); }

	/**
	 * MONEY: a low word and a signed high int, in hundredths.
	 */
	public double readMoney()
	{
		long low = readLE(2);
		long high = readInt2Int();
		return ((high << 16) | low) / 100.0;
	}

	public Date readDate()
	{
		int v = readInt2Int();
		return v == WBTypes.NONEDATE ? null : Date.valueOf(LocalDate.ofEpochDay(v));
	}

	public Time readTime()
	{
		int v = readInt2Int();
		return v == WBTypes.NONETIME ? null : Time.valueOf(java.time.LocalTime.ofNanoOfDay(v * 1000000L));
	}

	public Timestamp readTimestamp()
	{
		int v = readInt2Int();
		return v == WBTypes.NONETIMESTAMP ? null : Timestamp.valueOf(LocalDateTime.ofEpochSecond(v, 0, ZoneOffset.UTC));
	}

	public String readCHAR2String() throws WBSQLException
	{
		return decode(readBytes(1), 1);
	}

	public String readString() throws WBSQLException
	{
		int end = pos;
		while (end < buf.length && buf[end] != 0)
			end++;
		String s = decode(buf, pos, end - pos);
		pos = Math.min(end + 1, buf.length);
		return s;
	}

	public String readString(int n) throws WBSQLException
	{
		byte[] b = readBytes(n);
		return decode(b, b.length);
	}

	public String readStringNoNull(int n) throws WBSQLException
	{
		return readString(n);
	}

	public byte[] readBytes(int n)
	{
		byte[] b = readBytesNoSeek(n);
		pos += b.length;
		return b;
	}

	public byte[] readBytesNoSeek(int n)
	{
		byte[] b = new byte[Math.max(0, Math.min(n, buf.length - pos))];
		System.arraycopy(buf, pos, b, 0, b.length);
		return b;
	}

	private static String decode(byte[] b, int n) throws WBSQLException
	{
		int len = 0;
		while (len < n && b[len] != 0)
			len++;
		return decode(b, 0, len);
	}

	private static String decode(byte[] b, int off, int n) throws WBSQLException
	{
		try {
			return new String(b, off, n, CHARSET);
		} catch (UnsupportedEncodingException e) {
			throw new WBSQLException(WBSQLException.WB_IO_ERROR);
		}
	}

	private static byte[] encode(String s) throws WBSQLException
	{
		try {
			return s.getBytes(CHARSET);
		} catch (UnsupportedEncodingException e) {
			throw new WBSQLException(WBSQLException.WB_IO_ERROR);
		}
	}
}
