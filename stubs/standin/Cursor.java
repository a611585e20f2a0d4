/*
 * Part of the STAND-IN SERVER (see StandInServer): a result set of an H2 query kept for the
 * driver, with its column descriptions in the driver's type codes and its rows, answered as
 * metadata items, record images and cells in the encodings that the driver's Buffer and WBData
 * read.
 */
package standin;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

class Cursor
{
	final static int MAX_INLINE = 4090;

	static class Column
	{
		String name;
		int type;
		int length;
		int precision;
		int scale;
		int nullable;
		String table;
	}

	final long number;
	String name;
	final List<Column> columns;
	final List<Object[]> rows = new ArrayList<>();

	Cursor(long number, ResultSet rs) throws SQLException
	{
		this.number = number;
		this.name = "SQL" + number;
		columns = columns(rs.getMetaData());
		while (rs.next()) {
			Object[] row = new Object[columns.size()];
			for (int i = 0; i < row.length; i++)
				row[i] = value(rs.getObject(i + 1));
			rows.add(row);
		}
		rs.close();
	}

	/**
	 * LOBs are read whole: CLOB as String, BLOB as byte[].
	 */
	static Object value(Object v) throws SQLException
	{
		if (v instanceof Clob)
			return ((Clob) v).getSubString(1, (int) ((Clob) v).length());
		if (v instanceof Blob)
			return ((Blob) v).getBytes(1, (int) ((Blob) v).length());
		return v;
	}

	/**
	 * H2's column types in the driver's type codes.
	 */
	static List<Column> columns(ResultSetMetaData md) throws SQLException
	{
		List<Column> list = new ArrayList<>();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			Column c = new Column();
			c.name = md.getColumnLabel(i);
			c.precision = md.getPrecision(i);
			c.scale = md.getScale(i);
			c.nullable = md.isNullable(i);
			c.table = md.getTableName(i);
			switch (md.getColumnType(i)) {
			case Types.BOOLEAN:
			case Types.BIT:
				c.type = WBTypes.BOOLEAN;
				break;
			case Types.TINYINT:
				c.type = WBTypes.INT8;
				break;
			case Types.SMALLINT:
				c.type = WBTypes.INT16;
				break;
			case Types.INTEGER:
				c.type = WBTypes.INT32;
				break;
			case Types.BIGINT:
				c.type = WBTypes.INT64;
				c.scale = 0;
				break;
			case Types.DECIMAL:
			case Types.NUMERIC:
				c.type = c.precision <= 18 ? WBTypes.INT64 : WBTypes.FLOAT;
				break;
			case Types.REAL:
			case Types.FLOAT:
			case Types.DOUBLE:
				c.type = WBTypes.FLOAT;
				break;
			case Types.DATE:
				c.type = WBTypes.DATE;
				break;
			case Types.TIME:
				c.type = WBTypes.TIME;
				break;
			case Types.TIMESTAMP:
				c.type = WBTypes.TIMESTAMP;
				c.scale = 0; // whole seconds on the wire
				break;
			case Types.BINARY:
			case Types.VARBINARY:
				c.type = c.precision <= MAX_INLINE ? WBTypes.BINARY : WBTypes.NOSPEC;
				c.length = c.precision;
				break;
			case Types.LONGVARBINARY:
			case Types.BLOB:
				c.type = WBTypes.NOSPEC;
				break;
			case Types.CLOB:
			case Types.LONGVARCHAR:
				c.type = WBTypes.TEXT;
				break;
			case Types.CHAR:
				if (c.precision == 1) {
					c.type = WBTypes.CHAR;
					break;
				}
			default:
				c.type = c.precision <= MAX_INLINE ? WBTypes.STRING : WBTypes.TEXT;
				c.length = Math.max(1, c.precision);
				break;
			}
			list.add(c);
		}
		return list;
	}

	/**
	 * The metadata item: a 72-byte header and a 48-byte record per column, record 0 being the
	 * index attribute.
	 */
	static Buffer metadata(List<Column> columns, String name, String schema) throws WBSQLException
	{
		int n = columns.size();
		Buffer item = new Buffer(72 + 48 * (n + 1));
		item.writeInt2BYTE(n + 1);
		item.writeInt2BYTE(1);
		item.setPos(6);
		item.writeString(name);
		item.setPos(38);
		item.writeString(schema);
		item.setPos(72 + 32);
		item.writeInt2BYTE(WBTypes.BOOLEAN);
		for (int k = 1; k <= n; k++) {
			Column c = columns.get(k - 1);
			int r = 72 + 48 * k;
			item.setPos(r);
			item.writeString(c.name.length() > 31 ? c.name.substring(0, 31) : c.name);
			item.setPos(r + 32);
			item.writeInt2BYTE(c.type);
			item.writeInt2BYTE(0);
			item.writeInt2BYTE(c.nullable);
			item.writeInt2BYTE(0);
			if (c.type == WBTypes.STRING || c.type == WBTypes.BINARY)
				item.writeInt2WORD(c.length);
			else {
				item.writeInt2BYTE(c.scale);
				item.writeInt2BYTE(Math.min(c.precision, 255));
			}
		}
		Buffer answer = new Buffer(4);
		answer.writeLong2UINT(item.buf.length);
		answer.writeBytes(item.buf);
		return answer;
	}

	Buffer metadata(String schema) throws WBSQLException
	{
		return metadata(columns, name, schema);
	}

	Object[] row(long record) throws WBSQLException
	{
		if (record < 0 || record >= rows.size() || rows.get((int) record) == null)
			throw new WBSQLException(WBSQLException.OUT_OF_TABLE);
		return rows.get((int) record);
	}

	Column column(int attribute) throws WBSQLException
	{
		if (attribute < 1 || attribute > columns.size())
			throw new WBSQLException(WBSQLException.BAD_ELEM_NUM);
		return columns.get(attribute - 1);
	}

	/**
	 * The record image: the fixed-width fields of columns 1..N in order.
	 */
	Buffer record(long record) throws SQLException
	{
		Object[] row = row(record);
		Buffer b = new Buffer(0);
		for (int i = 0; i < row.length; i++)
			if (!WBTypes.isVariableLenType(columns.get(i).type))
				encode(b, columns.get(i), row[i]);
		return b;
	}

	/**
	 * One cell: a fixed field in its record encoding, a LOB as its bytes.
	 */
	byte[] cell(long record, int attribute) throws SQLException
	{
		Object v = row(record)[attribute - 1];
		Column c = column(attribute);
		if (c.type == WBTypes.TEXT)
			return v == null ? new byte[0] : encode((String) v);
		if (c.type == WBTypes.NOSPEC)
			return v == null ? new byte[0] : (byte[]) v;
		Buffer b = new Buffer(0);
		encode(b, c, v);
		return b.buf;
	}

	static byte[] encode(String s) throws WBSQLException
	{
		try {
			return s.getBytes(Buffer.CHARSET);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new WBSQLException(5007);
		}
	}

	static void encode(Buffer b, Column c, Object v) throws WBSQLException
	{
		switch (c.type) {
		case WBTypes.BOOLEAN:
			b.writeByte2Byte(v == null ? WBTypes.NONEBOOLEAN : (byte) ((Boolean) v ? 1 : 0));
			break;
		case WBTypes.CHAR:
			b.writeBytes(v == null || v.toString().isEmpty() ? new byte[1] : encode(v.toString().substring(0, 1)));
			break;
		case WBTypes.INT16:
			b.writeShort2Short(v == null ? WBTypes.NONESHORT : ((Number) v).shortValue());
			break;
		case WBTypes.INT32:
			b.writeInt2Int(v == null ? WBTypes.NONEINTEGER : ((Number) v).intValue());
			break;
		case WBTypes.INT8:
			b.writeByte2Byte(v == null ? WBTypes.NONETINYINT : ((Number) v).byteValue());
			break;
		case WBTypes.INT64:
			b.writeLong2Long(v == null ? WBTypes.NONEBIGINT : new BigDecimal(v.toString()).setScale(c.scale, RoundingMode.HALF_UP).unscaledValue().longValue());
			break;
		case WBTypes.FLOAT:
			b.writeDouble2Long(v == null ? WBTypes.NONEREAL : ((Number) v).doubleValue());
			break;
		case WBTypes.DATE:
			b.writeDate((java.sql.Date) v);
			break;
		case WBTypes.TIME:
			b.writeTime((java.sql.Time) v);
			break;
		case WBTypes.TIMESTAMP:
			b.writeTimestamp((java.sql.Timestamp) v);
			break;
		case WBTypes.STRING:
			fixed(b, v == null ? new byte[0] : encode(v.toString()), c.length + 1);
			break;
		case WBTypes.BINARY:
			fixed(b, v == null ? new byte[0] : (byte[]) v, c.length);
			break;
		default:
			break;
		}
	}

	private static void fixed(Buffer b, byte[] data, int width)
	{
		int n = Math.min(data.length, width);
		b.writeBytes(data, n);
		b.writeZeroBytes(width - n);
	}

	/**
	 * A field of a record image back to a value for H2; each type's NULL marker gives null.
	 */
	static Object decode(Buffer b, Column c) throws WBSQLException
	{
		switch (c.type) {
		case WBTypes.BOOLEAN: {
			byte x = b.readBYTE2Byte();
			return x == WBTypes.NONEBOOLEAN ? null : x != 0;
		}
		case WBTypes.CHAR: {
			String s = b.readString(1);
			return s.isEmpty() ? null : s;
		}
		case WBTypes.INT16: {
			short x = b.readShort2Short();
			return x == WBTypes.NONESHORT ? null : x;
		}
		case WBTypes.INT32: {
			int x = b.readInt2Int();
			return x == WBTypes.NONEINTEGER ? null : x;
		}
		case WBTypes.INT8: {
			byte x = b.readBYTE2Byte();
			return x == WBTypes.NONETINYINT ? null : x;
		}
		case WBTypes.INT64: {
			long x = b.readLong2Long();
			return x == WBTypes.NONEBIGINT ? null : BigDecimal.valueOf(x, c.scale);
		}
		case WBTypes.FLOAT: {
			double x = b.readREAL2Double();
			return x == WBTypes.NONEREAL ? null : x;
		}
		case WBTypes.DATE:
			return b.readDate();
		case WBTypes.TIME:
			return b.readTime();
		case WBTypes.TIMESTAMP:
			return b.readTimestamp();
		case WBTypes.STRING: {
			String s = b.readString(c.length + 1);
			return s.isEmpty() ? null : s;
		}
		case WBTypes.BINARY: {
			byte[] x = b.readBytes(c.length);
			for (byte y : x)
				if (y != 0)
					return x;
			return null;
		}
		default:
			return null;
		}
	}
}
