/*
 * Part of the STAND-IN SERVER (see StandInServer): one driver connection. It reads the frames,
 * logs the user in, selects the database and answers each request from H2, with the return codes
 * of the driver's WBSQLException and WBSQLWarning tables.
 */
package standin;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.WBConnection;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBSQLWarning;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBPacket;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Session implements Runnable
{
	private final StandInServer server;
	private final Socket socket;
	private DataInputStream in;
	private OutputStream out;
	private String user = null;
	private byte[] expectedDigest = null;
	private boolean loggedIn = false;
	Connection h2 = null;
	private volatile Statement running = null;
	private int warning = 0;
	final Map<Long, Cursor> cursors = new HashMap<>();
	private int nextCursor = 0;
	private final Prepared prepared = new Prepared(this);

	Session(StandInServer server, Socket socket) throws IOException
	{
		this.server = server;
		this.socket = socket;
		in = new DataInputStream(socket.getInputStream());
		out = socket.getOutputStream();
	}

	public void run()
	{
		try {
			while (true) {
				byte[] head = new byte[4];
				in.readFully(head);
				byte[] frame = new byte[(int) new Buffer(head).readUINT2Long()];
				System.arraycopy(head, 0, frame, 0, 4);
				in.readFully(frame, 4, frame.length - 4);
				int type = frame[WBPacket.WB_HEADER_SIZE - 1] & 0xFF;
				if (type == WBPacket.DT_CLOSE_CON)
					break;
				if (type == WBPacket.DT_VERSION)
					version(new Buffer(frame));
				else
					request(new Buffer(frame));
			}
		} catch (IOException e) {
			// the driver went away
		}
		close();
	}

	void close()
	{
		server.sessions.remove(socket.getRemoteSocketAddress());
		synchronized (Cursor.locks) {
			Cursor.locks.values().removeIf(s -> s == this);
		}
		try {
			socket.close();
			if (h2 != null)
				h2.close();
		} catch (IOException | SQLException e) {
		}
	}

	void cancel()
	{
		Statement s = running;
		try {
			if (s != null)
				s.cancel();
		} catch (SQLException e) {
		}
	}

	private void send(int type, byte[] body) throws IOException
	{
		Buffer b = new Buffer(WBPacket.WB_HEADER_SIZE);
		b.writeLong2UINT(WBPacket.WB_HEADER_SIZE + body.length);
		b.writeLong2UINT(body.length);
		b.writeInt2BYTE(type);
		b.writeBytes(body);
		out.write(b.buf);
		out.flush();
	}

	/**
	 * Driver version 8 is the one this protocol speaks; the answer's first byte is 0 for it.
	 */
	private void version(Buffer frame) throws IOException
	{
		frame.setPos(11);
		send(WBPacket.DT_CONNRESULT, new byte[] { (byte) (frame.readWORD2Int() == 8 ? 0 : 1) });
	}

	private void request(Buffer req) throws IOException
	{
		int rc;
		Buffer payload = null;
		warning = 0;
		try {
			payload = answer(req);
			rc = warning;
		} catch (WBSQLException e) {
			rc = e.getErrorCode();
		} catch (SQLException e) {
			rc = errorCode(e);
		} catch (RuntimeException e) {
			rc = WBSQLException.BAD_MODIF;
		}
		Buffer body = new Buffer(3);
		body.writeInt2WORD(rc);
		body.writeInt2BYTE(0);
		if (payload != null)
			body.writeBytes(payload.buf);
		send(WBPacket.DT_ANSWER, body.buf);
	}

	private Buffer answer(Buffer req) throws SQLException
	{
		req.setPos(WBPacket.WB_HEADER_SIZE);
		int op = req.readBYTE2Int();
		if (op == WBPacket.OP_LOGIN)
			return login(req);
		if (!loggedIn)
			throw new WBSQLException(WBSQLException.BAD_PASSWORD);
		if (op == WBPacket.OP_SETAPL)
			return application(req);
		if (h2 == null)
			throw new WBSQLException(WBSQLException.OBJECT_NOT_FOUND);
		switch (op) {
		case WBPacket.OP_SUBMIT:
			req.skip(4);
			return execute(req.readString());
		case WBPacket.OP_SENDPAR:
			return sendPar(req);
		case WBPacket.OP_INDEX:
			return cursor(req).metadata(h2.getSchema());
		case WBPacket.OP_CLOSE_CURSOR:
			cursors.remove(cursor(req).number);
			return null;
		case WBPacket.OP_RECCNT: {
			Buffer b = new Buffer(4);
			b.writeLong2UINT(cursor(req).rows.size());
			return b;
		}
		case WBPacket.OP_READREC:
			return cursor(req).record(req.readUINT2Long());
		case WBPacket.OP_READ:
			return read(cursor(req), req);
		case WBPacket.OP_APPEND: {
			Buffer b = new Buffer(4);
			b.writeLong2UINT(cursor(req).append());
			return b;
		}
		case WBPacket.OP_WLOCK:
		case WBPacket.OP_UNWLOCK:
			cursor(req).lock(this, req.readUINT2Long(), op == WBPacket.OP_WLOCK);
			return null;
		case WBPacket.OP_DELETE:
			cursor(req).delete(req.readUINT2Long());
			return null;
		case WBPacket.OP_WRITEREC:
			cursor(req).writeRecord(req.readUINT2Long(), new Buffer(req.readBytes((int) req.readUINT2Long())));
			return null;
		case WBPacket.OP_WRITE:
			return write(cursor(req), req);
		case WBPacket.OP_TRANSF: {
			Object value = cursor(req).get(req.readUINT2Long(), req.readBYTE2Int());
			req.skip(2);
			cursor(req).write(req.readUINT2Long(), req.readBYTE2Int(), value);
			return null;
		}
		case WBPacket.OP_START_TRA:
			if (!h2.getAutoCommit())
				warning = WBSQLWarning.WAS_IN_TRANS;
			h2.setAutoCommit(false);
			return null;
		case WBPacket.OP_COMMIT:
		case WBPacket.OP_ROLL_BACK:
			if (h2.getAutoCommit())
				warning = WBSQLWarning.NOT_IN_TRANS;
			else if (op == WBPacket.OP_COMMIT)
				h2.commit();
			else
				h2.rollback();
			h2.setAutoCommit(true);
			return null;
		case WBPacket.OP_CNTRL:
			return control(req);
		default:
			throw new WBSQLException(WBSQLException.BAD_OPCODE);
		}
	}

	private Buffer login(Buffer req) throws SQLException
	{
		int step = req.readBYTE2Int();
		Buffer b = new Buffer(0);
		if (step == WBPacket.LOGIN_PAR_PREP) {
			user = req.readString();
			String password = server.users.get(user);
			if (password == null)
				throw new WBSQLException(WBSQLException.BAD_PASSWORD);
			byte[] netLog = new byte[80];
			new SecureRandom().nextBytes(netLog);
			long count = 1 + (netLog[0] & 7);
			expectedDigest = WBConnection.getDigest(Cursor.encode(password), count, netLog);
			b.writeObjNum(userObject());
			b.writeLong2UINT(count);
			b.writeBytes(netLog);
			b.writeInt2Int(0);
		} else if (step == WBPacket.LOGIN_PAR_PASS) {
			long obj = req.readObjNum();
			byte[] digest = req.readBytes(16);
			if (expectedDigest == null || obj != userObject() || !java.util.Arrays.equals(digest, expectedDigest))
				throw new WBSQLException(WBSQLException.BAD_PASSWORD);
			loggedIn = true;
			b.writeObjNum(obj);
		} else if (step == WBPacket.LOGIN_PAR_LOGOUT) {
			loggedIn = false;
		} else
			throw new WBSQLException(WBSQLException.BAD_MODIF);
		return b;
	}

	private long userObject()
	{
		return new ArrayList<>(server.users.keySet()).indexOf(user) + 1;
	}

	/**
	 * Selects the database of that name; the answer has no data.
	 */
	private Buffer application(Buffer req) throws SQLException
	{
		String name = req.readString();
		if (h2 != null)
			h2.close();
		h2 = server.openDatabase(name);
		return null;
	}

	private Buffer control(Buffer req) throws SQLException
	{
		int sub = req.readBYTE2Int();
		if (sub == WBPacket.SUBOP_ISOLATION) {
			h2.setTransactionIsolation(req.readBYTE2Int());
			return null;
		}
		throw new WBSQLException(WBSQLException.BAD_MODIF);
	}

	/**
	 * Runs each statement of the text; the answer has one entry each, an update count or the
	 * number of the cursor that keeps the rows.
	 */
	Buffer execute(String sql) throws SQLException
	{
		List<String> statements = split(sql);
		Buffer b = new Buffer(4);
		b.writeLong2UINT(4 * statements.size());
		for (String s : statements) {
			try (Statement st = h2.createStatement()) {
				run(b, st, s);
			}
		}
		return b;
	}

	/**
	 * Runs the text, or the prepared statement when the text is null, and writes its answer entry;
	 * returns the cursor it opened, or null for an update count.
	 */
	Cursor run(Buffer b, Statement st, String sql) throws SQLException
	{
		try {
			running = st;
			if (sql == null ? ((PreparedStatement) st).execute() : st.execute(sql)) {
				Cursor c = open(st.getResultSet());
				b.writeCursorNumber(c.number);
				return c;
			}
			b.writeLong2UINT(st.getUpdateCount());
			return null;
		} finally {
			running = null;
		}
	}

	Cursor open(java.sql.ResultSet rs) throws SQLException
	{
		Cursor c = new Cursor(WBPacket.CURS_USER & 0xFFFFFFFFL | nextCursor, rs);
		nextCursor = (nextCursor + 1) & 0x3FFF;
		cursors.put(c.number, c);
		return c;
	}

	/**
	 * The statement texts of one request, split at the semicolons outside quotes.
	 */
	static List<String> split(String sql)
	{
		List<String> list = new ArrayList<>();
		char quote = 0;
		int start = 0;
		for (int i = 0; i <= sql.length(); i++) {
			char c = i < sql.length() ? sql.charAt(i) : ';';
			if (quote != 0) {
				if (c == quote)
					quote = 0;
			} else if (c == '\'' || c == '"')
				quote = c;
			else if (c == ';') {
				if (!sql.substring(start, i).isBlank())
					list.add(sql.substring(start, i));
				start = i + 1;
			}
		}
		return list;
	}

	private Buffer sendPar(Buffer req) throws SQLException
	{
		long handle = req.readUINT2Long();
		int selector = req.readShort2Short();
		if (selector == WBPacket.SEND_PAR_NAME) {
			Cursor c = cursor(req);
			c.name = req.readString();
			return null;
		}
		return prepared.answer(handle, selector, req);
	}

	/**
	 * The cursor whose number comes next in the request.
	 */
	Cursor cursor(Buffer req) throws WBSQLException
	{
		Cursor c = cursors.get(req.readUINT2Long());
		if (c == null)
			throw new WBSQLException(WBSQLException.CURSOR_MISUSE);
		return c;
	}

	/**
	 * Operation 1 on a cell: the whole value, a range of it, or its length.
	 */
	private Buffer read(Cursor c, Buffer req) throws SQLException
	{
		long record = req.readUINT2Long();
		int attribute = req.readBYTE2Int();
		int modifier = req.readBYTE2Int();
		if (modifier == 0x03) {
			req.skip(3);
			c.writeLength(record, attribute, req.readUINT2Long());
			return null;
		}
		byte[] value = c.cell(record, attribute);
		Buffer b = new Buffer(0);
		if (modifier == 0x02) {
			b.writeLong2UINT(4);
			b.writeLong2UINT(value.length);
			return b;
		}
		if (modifier == 0x04)
			value = Cursor.slice(value, req.readUINT2Long(), req.readUINT2Long());
		else if (modifier != 0)
			throw new WBSQLException(WBSQLException.BAD_MODIF);
		b.writeLong2UINT(value.length);
		b.writeBytes(value);
		return b;
	}

	/**
	 * Operation 2 on a cell: the whole value, or bytes at an offset (0x04); the data run up to the
	 * end mark 169 before the closing 53.
	 */
	private Buffer write(Cursor c, Buffer req) throws SQLException
	{
		long record = req.readUINT2Long();
		int attribute = req.readBYTE2Int();
		int modifier = req.readBYTE2Int();
		long start = -1;
		if (modifier == 0x04) {
			start = req.readUINT2Long();
			req.skip(5);
		} else if (modifier != 0)
			throw new WBSQLException(WBSQLException.BAD_MODIF);
		byte[] data = req.readBytes(req.buf.length - 2 - req.getPos());
		if (start < 0)
			c.write(record, attribute, c.value(attribute, data));
		else
			c.write(record, attribute, start, data);
		return null;
	}

	/**
	 * H2's error codes as the server's.
	 */
	static int errorCode(SQLException e)
	{
		switch (e.getErrorCode()) {
		case 42000:
		case 42001:
			return WBSQLException.SQL_SYNTAX;
		case 42101:
			return WBSQLException.NAME_DUPLICITY;
		case 42102:
		case 42103:
		case 42104:
			return WBSQLException.TABLE_DOES_NOT_EXIST;
		case 42122:
			return WBSQLException.ATTRIBUTE_NOT_FOUND;
		case 23505:
			return WBSQLException.KEY_DUPLICITY;
		case 23502:
			return WBSQLException.MUST_NOT_BE_NULL;
		case 23513:
		case 23514:
			return WBSQLException.CHECK_CONSTRAIN;
		case 23503:
		case 23506:
			return WBSQLException.REFERENTIAL_CONSTRAIN;
		case 22012:
			return WBSQLException.SQ_DIVISION_BY_ZERO;
		case 22001:
			return WBSQLException.SQ_STRING_DATA_RIGHT_TRU;
		case 22003:
			return WBSQLException.SQ_NUM_VAL_OUT_OF_RANGE;
		case 22018:
		case 22007:
			return WBSQLException.SQ_INV_CHAR_VAL_FOR_CAST;
		case 57014:
			return WBSQLException.REQUEST_BREAKED;
		case 40001:
			return WBSQLException.DEADLOCK;
		case 50200:
			return WBSQLException.NOT_LOCKED;
		default:
			return WBSQLException.GENERAL_SQL_SYNTAX;
		}
	}
}
