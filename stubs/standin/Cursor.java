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
import java.nio.charset.Charset;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Cursor
{
	static class Column
	{
		String name;
		int type;
		int length;
		int precision;
		int scale;
		int nullable;
	}

	final long number;
	String name;
	final List<Column> columns;
	final List<Object[]> rows = new ArrayList<>();

	/**
	 * The base table (a quoted name with the database's), its column names for the cursor's columns and the indexes
	 * of its primary key among them; table is null when the rows can't be mapped to one table's
	 * rows, and then nothing can be written through the cursor.
	 */
	private String table = null;
	private final List<String> names = new ArrayList<>();
	private final List<Integer> key = new ArrayList<>();
	private Connection h2;
	/** New records, not yet inserted: the columns written so far. */
	private final Map<Integer, boolean[]> pending = new HashMap<>();
	/** The records read so far. */
	private final Set<Integer> seen = new HashSet<>();
	/** The record locks this cursor holds, by record. */
	private final Map<Long, String> held = new HashMap<>();
	/** Write locks of all sessions: the name of the table or record, and its owner. */
	static final Map<String, Object> locks = new HashMap<>();

	Cursor(long number, ResultSet rs) throws SQLException
	{
		this.number = number;
		this.name = "SQL" + number;
		columns = columns(rs.getMetaData());
		map(rs);
		while (rs.next()) {
			Object[] row = new Object[columns.size()];
			for (int i = 0; i < row.length; i++)
				row[i] = value(rs.getObject(i + 1));
			rows.add(row);
		}
		rs.close();
	}

	/**
	 * Finds the one base table of all the columns and its primary key among them.
	 */
	private void map(ResultSet rs) throws SQLException
	{
		ResultSetMetaData md = rs.getMetaData();
		String schema = md.getSchemaName(1);
		String tab = md.getTableName(1);
		List<String> base = new ArrayList<>();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			if (tab.isEmpty() || !tab.equals(md.getTableName(i)) || !schema.equals(md.getSchemaName(i)))
				return;
			base.add(md.getColumnName(i));
			names.add(quote(md.getColumnName(i)));
		}
		h2 = rs.getStatement().getConnection();
		try (ResultSet pk = h2.getMetaData().getPrimaryKeys(null, schema, tab)) {
			while (pk.next())
				key.add(base.indexOf(pk.getString("COLUMN_NAME")));
		}
		if (!key.isEmpty() && !key.contains(-1))
			table = quote(md.getCatalogName(1)) + "." + quote(schema) + "." + quote(tab);
	}

	static String quote(String name)
	{
		return '"' + name.replace("\"", "\"\"") + '"';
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
				c.type = c.precision <= WBTypes.MAX_FIXED_TYPE_SIZE ? WBTypes.BINARY : WBTypes.NOSPEC;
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
				c.type = c.precision <= WBTypes.MAX_FIXED_TYPE_SIZE ? WBTypes.STRING : WBTypes.TEXT;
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

	/**
	 * A record's values; a row of the base table is read anew after the record's first read, so
	 * that the changes made since show when the driver comes back to it.
	 */
	Object[] row(long record) throws SQLException
	{
		if (record < 0 || record >= rows.size() || rows.get((int) record) == null)
			throw new WBSQLException(WBSQLException.OUT_OF_TABLE);
		Object[] row = rows.get((int) record);
		if (table != null && !pending.containsKey((int) record) && !seen.add((int) record))
			try (PreparedStatement ps = prepare("SELECT " + String.join(",", names) + " FROM " + table + where(), keys(row));
					ResultSet rs = ps.executeQuery()) {
				if (rs.next())
					for (int i = 0; i < row.length; i++)
						row[i] = value(rs.getObject(i + 1));
			}
		return row;
	}

	private Object[] updatable(long record) throws SQLException
	{
		if (table == null)
			throw new WBSQLException(WBSQLException.CURSOR_NOT_UPDATABLE);
		return row(record);
	}

	private String where()
	{
		StringBuilder b = new StringBuilder();
		for (int k : key)
			b.append(b.length() == 0 ? " WHERE " : " AND ").append(names.get(k)).append("=?");
		return b.toString();
	}

	private List<Object> keys(Object[] row)
	{
		List<Object> values = new ArrayList<>();
		for (int k : key)
			values.add(row[k]);
		return values;
	}

	private PreparedStatement prepare(String sql, List<Object> values) throws SQLException
	{
		PreparedStatement ps = h2.prepareStatement(sql);
		for (int i = 0; i < values.size(); i++)
			ps.setObject(i + 1, values.get(i));
		return ps;
	}

	private void run(String sql, List<Object> values) throws SQLException
	{
		try (PreparedStatement ps = prepare(sql, values)) {
			ps.executeUpdate();
		}
	}

	/**
	 * A new record: it is inserted into the base table once each of its columns is written.
	 */
	long append() throws WBSQLException
	{
		if (table == null)
			throw new WBSQLException(WBSQLException.CURSOR_NOT_UPDATABLE);
		pending.put(rows.size(), new boolean[columns.size()]);
		rows.add(new Object[columns.size()]);
		return rows.size() - 1;
	}

	/**
	 * Writes values, by attribute, into a record and its base row.
	 */
	void write(long record, Map<Integer, Object> values) throws SQLException
	{
		Object[] row = updatable(record);
		List<Object> params = new ArrayList<>();
		List<String> set = new ArrayList<>();
		List<Object> keys = keys(row);
		for (Map.Entry<Integer, Object> e : values.entrySet()) {
			column(e.getKey());
			row[e.getKey() - 1] = e.getValue();
			set.add(names.get(e.getKey() - 1) + "=?");
			params.add(e.getValue());
		}
		boolean[] written = pending.get((int) record);
		if (written == null) {
			params.addAll(keys);
			run("UPDATE " + table + " SET " + String.join(",", set) + where(), params);
			return;
		}
		for (int a : values.keySet())
			written[a - 1] = true;
		for (boolean w : written)
			if (!w)
				return;
		pending.remove((int) record);
		run("INSERT INTO " + table + " (" + String.join(",", names) + ") VALUES (" + "?,".repeat(names.size() - 1) + "?)", Arrays.asList(row));
	}

	void write(long record, int attribute, Object value) throws SQLException
	{
		write(record, Collections.singletonMap(attribute, value));
	}

	/**
	 * The record write: the image holds the fixed fields.
	 */
	void writeRecord(long record, Buffer image) throws SQLException
	{
		Map<Integer, Object> values = new LinkedHashMap<>();
		for (int a = 1; a <= columns.size(); a++)
			if (!WBTypes.isVariableLenType(column(a).type))
				values.put(a, decode(image, column(a)));
		write(record, values);
	}

	/**
	 * A cell's value from its bytes: a LOB's content, or a fixed field in its record encoding.
	 */
	Object value(int attribute, byte[] data) throws WBSQLException
	{
		Column c = column(attribute);
		if (c.type == WBTypes.TEXT)
			return new String(data, Charset.forName(Buffer.CHARSET));
		if (c.type == WBTypes.NOSPEC)
			return data;
		return decode(new Buffer(data), c);
	}

	/**
	 * Writes the bytes at an offset in the cell, extending it where they go past its end.
	 */
	void write(long record, int attribute, long start, byte[] data) throws SQLException
	{
		byte[] v = cell(record, attribute);
		v = Arrays.copyOf(v, (int) Math.max(v.length, start + data.length));
		System.arraycopy(data, 0, v, (int) start, data.length);
		write(record, attribute, value(attribute, v));
	}

	/**
	 * Sets the cell's length: 0 makes it NULL.
	 */
	void writeLength(long record, int attribute, long len) throws SQLException
	{
		write(record, attribute, len == 0 ? null : value(attribute, Arrays.copyOf(cell(record, attribute), (int) len)));
	}

	Object get(long record, int attribute) throws SQLException
	{
		column(attribute);
		return row(record)[attribute - 1];
	}

	/**
	 * Deletes the record's base row; the cursor keeps the values it had.
	 */
	void delete(long record) throws SQLException
	{
		Object[] row = updatable(record);
		if (pending.remove((int) record) == null)
			run("DELETE FROM " + table + where(), keys(row));
	}

	/**
	 * Write lock or unlock of a record, or of the whole table for record 0xFFFFFFFF, for the
	 * session; a lock another session holds on the table or the record answers NOT_LOCKED.
	 */
	void lock(Object session, long record, boolean on) throws SQLException
	{
		boolean all = record == 0xFFFFFFFFL;
		if (!on) {
			synchronized (locks) {
				locks.remove(all ? table : held.remove(record), session);
			}
			return;
		}
		String name = all ? table : table + "\0" + keys(updatable(record));
		if (name == null)
			throw new WBSQLException(WBSQLException.CURSOR_NOT_UPDATABLE);
		synchronized (locks) {
			for (Map.Entry<String, Object> e : locks.entrySet())
				if (e.getValue() != session && (e.getKey().equals(name) || e.getKey().equals(table) || all && e.getKey().startsWith(table + "\0")))
					throw new WBSQLException(WBSQLException.NOT_LOCKED);
			locks.put(name, session);
		}
		if (!all)
			held.put(record, name);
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

	/**
	 * The bytes of a value from start, len of them at most; what lies past its end is not there.
	 */
	static byte[] slice(byte[] v, long start, long len)
	{
		int from = (int) Math.min(Math.max(start, 0), v.length);
		return Arrays.copyOfRange(v, from, (int) Math.min(from + Math.max(len, 0), v.length));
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
