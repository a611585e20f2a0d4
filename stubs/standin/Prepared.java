/*
 * Part of the STAND-IN SERVER (see StandInServer): the prepared statements of one session, held
 * by the driver's handle, with the parameter values sent since their last run and that run's
 * result, answering the statement-parameter request (opcode 59).
 *
 * Parameter bytes carry no type tag, so each value is read by its parameter's type in H2 and its
 * byte count. An 8-byte value is a double for floating types; for integral and decimal types it
 * is an i64 taken unscaled at the parameter's scale, as INT64 cells are (setBigDecimal sends the
 * unscaled value, so it lands right when its scale is the parameter's; setLong into a DECIMAL
 * with a scale does not). H2 types the arguments of function aliases as CHARACTER VARYING, so
 * values for those are read as text, and H2 converts them for the function.
 *
 * OUT values are H2's, as its CallableStatement gives them: OUT parameter i (0-based) is column
 * i+1 of the first row of the run's result, so for {? = call fn(?)} the function's result is
 * parameter 0, and a procedure returning a result set gives its columns.
 */
package standin;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBTypes;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBPacket;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class Prepared
{
	private static class Entry
	{
		PreparedStatement ps;
		int count;
		final Map<Integer, byte[]> values = new HashMap<>();
		Cursor result;
	}

	private final Session session;
	private final Map<Long, Entry> statements = new HashMap<>();

	Prepared(Session session)
	{
		this.session = session;
	}

	/**
	 * Selectors -12 prepare, 0 and up a parameter value, -11 run, -3 drop, -13 metadata, -8 the
	 * OUT values, -17 a slice of one OUT value.
	 */
	Buffer answer(long handle, int selector, Buffer req) throws SQLException
	{
		if (selector == WBPacket.SEND_PAR_PREPARE) {
			Entry e = new Entry();
			e.ps = session.h2.prepareStatement(req.readString());
			e.count = e.ps.getParameterMetaData().getParameterCount();
			Entry old = statements.put(handle, e);
			if (old != null)
				old.ps.close();
			return null;
		}
		Entry e = statements.get(handle);
		if (e == null)
			throw new WBSQLException(WBSQLException.OBJECT_NOT_FOUND);
		switch (selector) {
		case WBPacket.SEND_PAR_EXEC_PREP:
			return run(e);
		case WBPacket.SEND_PAR_DROP_STMT:
			statements.remove(handle);
			e.ps.close();
			return null;
		case WBPacket.SEND_PAR_RS_INFO: {
			ResultSetMetaData md = e.ps.getMetaData();
			return Cursor.metadata(md == null ? new ArrayList<>() : Cursor.columns(md), "SQL" + handle, session.h2.getSchema());
		}
		case WBPacket.SEND_PAR_PULL:
			return outList(e);
		case WBPacket.SEND_PAR_PULL_1: {
			Buffer b = new Buffer(0);
			b.writeBytes(Cursor.slice(out(e, req.readShort2Short()), req.readInt2Int(), req.readInt2Int()));
			return b;
		}
		default:
			if (selector < 0)
				throw new WBSQLException(WBSQLException.BAD_OPCODE);
			value(e, selector, req);
			return null;
		}
	}

	/**
	 * One chunk of a value: [16] u32 n, [20] u32 offset, [24] n bytes.
	 * Offset 0 starts the value anew.
	 */
	private static void value(Entry e, int par, Buffer req)
	{
		int n = (int) req.readUINT2Long();
		int offset = (int) req.readUINT2Long();
		byte[] data = req.readBytes(n);
		byte[] old = offset == 0 ? new byte[0] : e.values.getOrDefault(par, new byte[0]);
		byte[] v = Arrays.copyOf(old, Math.max(old.length, offset + data.length));
		System.arraycopy(data, 0, v, offset, data.length);
		e.values.put(par, v);
	}

	/**
	 * Binds the values sent since the last run, NULL for each parameter not sent, and runs the
	 * statement; the answer is Session's, one entry.
	 */
	private Buffer run(Entry e) throws SQLException
	{
		ParameterMetaData pm = e.ps.getParameterMetaData();
		for (int i = 1; i <= e.count; i++)
			e.ps.setObject(i, decode(pm, i, e.values.get(i - 1)));
		e.values.clear();
		Buffer b = new Buffer(4);
		b.writeLong2UINT(4);
		e.result = session.run(b, e.ps, null);
		return b;
	}

	private static Object decode(ParameterMetaData pm, int i, byte[] v) throws SQLException
	{
		if (v == null)
			return null;
		Buffer b = new Buffer(v);
		switch (pm.getParameterType(i)) {
		case Types.BOOLEAN:
		case Types.BIT:
			return v[0] != 0;
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
		case Types.BIGINT:
		case Types.DECIMAL:
		case Types.NUMERIC:
			return v.length == 8 ? BigDecimal.valueOf(b.readLong2Long(), pm.getScale(i)) : integer(b, v.length);
		case Types.REAL:
		case Types.FLOAT:
		case Types.DOUBLE:
			return v.length == 8 ? b.readREAL2Double() : integer(b, v.length);
		case Types.DATE:
			return b.readDate();
		case Types.TIME:
			return b.readTime();
		case Types.TIMESTAMP:
			return b.readTimestamp();
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
		case Types.BLOB:
			return v;
		default:
			return b.readString(v.length);
		}
	}

	private static Object integer(Buffer b, int n)
	{
		return n == 1 ? b.readBYTE2Byte() : n == 2 ? b.readShort2Short() : b.readInt2Int();
	}

	/**
	 * [12] u32 byte size, then {i16 parameter, u32 length, the bytes when length <= 4090} for each
	 * OUT value, ended by i16 -1; length 0 is NULL.
	 */
	private static Buffer outList(Entry e) throws SQLException
	{
		Buffer list = new Buffer(0);
		int n = e.result == null ? 0 : Math.min(e.count, e.result.columns.size());
		for (int i = 0; i < n; i++) {
			byte[] v = out(e, i);
			list.writeShort2Short((short) i);
			list.writeLong2UINT(v.length);
			if (v.length <= WBTypes.MAX_FIXED_TYPE_SIZE)
				list.writeBytes(v);
		}
		list.writeShort2Short((short) -1);
		Buffer b = new Buffer(4);
		b.writeLong2UINT(list.buf.length);
		b.writeBytes(list.buf);
		return b;
	}

	/**
	 * OUT parameter par in the encoding WBData reads for it: text and binary as their bytes, the
	 * rest as its cell field, INT64 at scale 0 as the driver reads it; NULL is empty.
	 */
	private static byte[] out(Entry e, int par) throws SQLException
	{
		if (e.result == null || e.result.rows.isEmpty() || par < 0 || par >= e.result.columns.size())
			return new byte[0];
		Object v = e.result.rows.get(0)[par];
		Cursor.Column c = e.result.columns.get(par);
		if (v == null)
			return new byte[0];
		if (v instanceof byte[])
			return (byte[]) v;
		if (v instanceof String)
			return Cursor.encode((String) v);
		Buffer b = new Buffer(0);
		if (c.type == WBTypes.INT64)
			b.writeLong2Long(new BigDecimal(v.toString()).setScale(0, RoundingMode.HALF_UP).longValue());
		else
			Cursor.encode(b, c, v);
		return b.buf;
	}
}
