/*
 * Each test opens its own connections through StandIn.connect with a name, drives one area of the
 * driver with plain SQL and JDBC calls, and checks the rows, error codes or elapsed times that
 * come back. Two helpers read a single-cell result: count returns a table's row count, and
 * assertUsable checks that a connection still answers after a query was broken off. Connections
 * opened under the same name see each other's committed rows, which is how the transaction test
 * checks visibility. The tracing test changes Monitor's global level and writer and resets both in
 * a finally block so later tests write no trace.
 */
package cz.Zenderia.SQL8.JDBC;

import org.junit.jupiter.api.Test;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Transactions, cancel and timeout, warnings, escapes, statement limits and tracing, each through
 * DriverManager and the stand-in server.
 */
class ConnectionJobsTest
{
	/** Runs for tens of seconds in H2 unless it is broken off. */
	private final static String LONG_QUERY = "SELECT SUM(X) FROM SYSTEM_RANGE(1, 100000000)";

	/**
	 * Runs COUNT(*) on a new statement and returns the single value; the table name is pasted into
	 * the SQL as is, so it must be a plain identifier.
	 */
	private static int count(Connection con, String table) throws SQLException
	{
		ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM " + table);
		assertTrue(rs.next());
		return rs.getInt(1);
	}

	/**
	 * Asks for 6 * 7 and expects 42, showing the connection still works after a failure.
	 */
	private static void assertUsable(Connection con) throws SQLException
	{
		ResultSet rs = con.createStatement().executeQuery("SELECT 6 * 7");
		assertTrue(rs.next());
		assertEquals(42, rs.getInt(1));
	}

	@Test
	void commitAndRollbackAreSeenFromSecondConnection() throws Exception
	{
		Connection con = StandIn.connect("Tx");
		Connection other = StandIn.connect("Tx");
		Statement st = con.createStatement();
		st.executeUpdate("CREATE TABLE t (a INT)");
		assertTrue(con.getAutoCommit());

		con.setAutoCommit(false);
		assertFalse(con.getAutoCommit());
		st.executeUpdate("INSERT INTO t VALUES (1)");
		assertEquals(1, count(con, "t"));
		// With auto-commit off, the uncommitted row is counted by its own connection (1) but not
		// by the other one (0).
		assertEquals(0, count(other, "t"));
		// Rollback discards row 1, so the own count drops back to 0.
		con.rollback();
		assertEquals(0, count(con, "t"));

		st.executeUpdate("INSERT INTO t VALUES (2)");
		assertEquals(0, count(other, "t"));
		con.commit();
		// Only after commit does the other connection see row 2.
		assertEquals(1, count(other, "t"));

		// still no auto-commit: the commit started the next transaction
		st.executeUpdate("INSERT INTO t VALUES (3)");
		assertEquals(1, count(other, "t"));
		con.setAutoCommit(true);
		assertTrue(con.getAutoCommit());
		// Switching auto-commit back on commits the pending row 3, so the other count rises to 2
		// without an explicit commit.
		assertEquals(2, count(other, "t"));
		st.executeUpdate("INSERT INTO t VALUES (4)");
		// Row 4 is committed at once, so the other connection counts 3.
		assertEquals(3, count(other, "t"));
		// None of the transaction calls above left a warning.
		assertNull(con.getWarnings());
		con.close();
		other.close();
	}

	@Test
	void isolationLevelReachesServer() throws Exception
	{
		Connection con = StandIn.connect("Tx");
		// A fresh connection reports read committed; the new level is then checked both through
		// the getter and on the server, in H2's session table.
		assertEquals(Connection.TRANSACTION_READ_COMMITTED, con.getTransactionIsolation());
		con.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
		assertEquals(Connection.TRANSACTION_SERIALIZABLE, con.getTransactionIsolation());
		ResultSet rs = con.createStatement().executeQuery("SELECT ISOLATION_LEVEL FROM INFORMATION_SCHEMA.SESSIONS WHERE SESSION_ID = SESSION_ID()");
		assertTrue(rs.next());
		assertEquals("SERIALIZABLE", rs.getString(1));
		con.close();
	}

	@Test
	void cancelBreaksOffLongQueryAndConnectionStaysUsable() throws Exception
	{
		Connection con = StandIn.connect("Cancel");
		Statement st = con.createStatement();
		long start = System.currentTimeMillis();
		// The query runs on a pool thread so this thread stays free to send cancel while the
		// server is busy.
		Future<ResultSet> query = CompletableFuture.supplyAsync(() -> {
			try {
				return st.executeQuery(LONG_QUERY);
			} catch (SQLException e) {
				// SQLException is checked and cannot leave the supplier, so it is wrapped; the
				// assertion below therefore unwraps two causes, ExecutionException and then
				// RuntimeException.
				throw new RuntimeException(e);
			}
		});
		// the break is only heard while the query runs on the server
		while (!query.isDone()) {
			Thread.sleep(200);
			// Cancel is sent again every 200 ms until the future finishes, because a cancel sent
			// before the query reaches the server is not heard.
			st.cancel();
		}
		ExecutionException e = assertThrows(ExecutionException.class, query::get);
		assertEquals(155, ((SQLException) e.getCause().getCause()).getErrorCode());
		// LONG_QUERY takes tens of seconds, so ending within 5 seconds shows the cancel ended it,
		// not completion.
		assertTrue(System.currentTimeMillis() - start < 5000);
		assertUsable(con);
		con.close();
	}

	@Test
	void queryTimeoutBreaksOffLongQueryAndConnectionStaysUsable() throws Exception
	{
		Connection con = StandIn.connect("Cancel");
		Statement st = con.createStatement();
		// The timeout is in seconds, so 1 means the query should be broken off after about 1000
		// ms.
		st.setQueryTimeout(1);
		assertEquals(1, st.getQueryTimeout());
		long start = System.currentTimeMillis();
		assertEquals(8504, assertThrows(SQLException.class, () -> st.executeQuery(LONG_QUERY)).getErrorCode());
		long took = System.currentTimeMillis() - start;
		// The lower bound shows the query was not stopped before the timeout ran out; the upper
		// bound shows it was stopped long before LONG_QUERY would finish.
		assertTrue(took >= 1000 && took < 5000, "took " + took);
		// The same statement is reused after the timeout, so neither it nor its connection is left
		// broken.
		ResultSet rs = st.executeQuery("SELECT 6 * 7");
		assertTrue(rs.next());
		assertEquals(42, rs.getInt(1));
		con.close();
	}

	@Test
	void serverWarningsChainOnConnection() throws Exception
	{
		Connection con = StandIn.connect("Warn");
		assertNull(con.getWarnings());
		con.commit(); // no transaction runs
		con.rollback();
		// Commit and rollback with no open transaction each add one warning, chained on the
		// connection in call order.
		SQLWarning w = con.getWarnings();
		assertTrue(w instanceof WBSQLWarning);
		assertEquals(WBSQLWarning.NOT_IN_TRANS, w.getErrorCode());
		assertEquals(WBSQLWarning.NOT_IN_TRANS, w.getNextWarning().getErrorCode());
		// The chain holds exactly two warnings.
		assertNull(w.getNextWarning().getNextWarning());
		// clearWarnings empties the chain, so getWarnings returns null again.
		con.clearWarnings();
		assertNull(con.getWarnings());
		con.close();
	}

	@Test
	void escapesAreRewrittenAndRun() throws Exception
	{
		Connection con = StandIn.connect("Esc");
		Statement st = con.createStatement();
		st.executeUpdate("CREATE TABLE t (id INT, name VARCHAR(20), a VARCHAR(5), b VARCHAR(5))");
		st.executeUpdate("CREATE TABLE u (id INT, note VARCHAR(5))");
		st.executeUpdate("INSERT INTO t VALUES (1, 'ann', 'x', 'y'), (2, 'b_b', 'p', 'q')");
		st.executeUpdate("INSERT INTO u VALUES (1, 'n1')");
		// The escape is replaced by its server template padded with a space on each side, which is
		// why the expected text has doubled spaces around UPPER(name).
		assertEquals("SELECT  UPPER(name)  FROM t", con.nativeSQL("SELECT {fn UCASE(name)} FROM t"));

		// Rows come in id order: UCASE gives ANN and B_B, and CONCAT joins a and b into xy and pq.
		ResultSet rs = st.executeQuery("SELECT {fn UCASE(name)}, {fn CONCAT(a, b)} FROM t ORDER BY id");
		assertTrue(rs.next());
		assertEquals("ANN", rs.getString(1));
		assertEquals("xy", rs.getString(2));
		assertTrue(rs.next());
		assertEquals("B_B", rs.getString(1));
		assertEquals("pq", rs.getString(2));
		assertFalse(rs.next());

		// In SQL the pattern reads '%\_%' with backslash as escape, so the underscore is literal:
		// only b_b (id 2) matches, while ann would match if _ still meant any single character.
		rs = st.executeQuery("SELECT id FROM t WHERE name LIKE '%\\_%' {escape '\\'}");
		assertTrue(rs.next());
		assertEquals(2, rs.getInt(1));
		assertFalse(rs.next());

		// The oj escape is an outer join: id 1 finds note n1, and id 2 has no row in u and gets
		// NULL.
		rs = st.executeQuery("SELECT t.id, u.note FROM {oj t LEFT OUTER JOIN u ON t.id = u.id} ORDER BY t.id");
		assertTrue(rs.next());
		assertEquals("n1", rs.getString(2));
		assertTrue(rs.next());
		assertNull(rs.getString(2));

		rs = st.executeQuery("SELECT {d '2024-02-29'}, {t '13:45:10'}, {ts '2024-02-29 13:45:10'}");
		assertTrue(rs.next());
		assertEquals(java.sql.Date.valueOf("2024-02-29"), rs.getDate(1));
		assertEquals(java.sql.Time.valueOf("13:45:10"), rs.getTime(2));
		assertEquals(Timestamp.valueOf("2024-02-29 13:45:10"), rs.getTimestamp(3));

		// A call escape without a return marker still runs as a query, and ABS(-5) comes back as a
		// row holding 5.
		rs = st.executeQuery("{call ABS(-5)}");
		assertTrue(rs.next());
		assertEquals(5, rs.getInt(1));

		// RAND has no server template; without escape processing H2 reads the escape itself
		assertEquals(8800, assertThrows(SQLException.class, () -> st.executeQuery("SELECT {fn RAND()}")).getErrorCode());
		// Escape processing is a per-statement switch; turned off, the text goes to the server
		// unchanged.
		st.setEscapeProcessing(false);
		rs = st.executeQuery("SELECT {fn RAND()}");
		assertTrue(rs.next());
		// RAND returns a value in [0, 1).
		assertTrue(rs.getDouble(1) >= 0 && rs.getDouble(1) < 1);
		con.close();
	}

	@Test
	void functionTemplatesGetAllTheirArguments() throws Exception
	{
		Connection con = StandIn.connect("Esc");
		Statement st = con.createStatement();
		// POWER uses the template EXP((y)*(LN(x))) with each argument wrapped in parentheses, so
		// 2,3 becomes EXP((3)*(LN(2))).
		assertEquals("SELECT  EXP((3)*(LN(2))) ", con.nativeSQL("SELECT {fn POWER(2,3)}"));
		st.executeUpdate("CREATE TABLE w (a TIMESTAMP, b TIMESTAMP)");
		st.executeUpdate("INSERT INTO w VALUES ({ts '2024-02-27 10:00:00'}, {ts '2024-02-28 12:30:00'})");
		// The parentheses matter for POWER(2, 5+5): exp((5+5)*ln 2) = 2^10 = 1024, computed as a
		// double, hence the tolerance. INSERT replaces 3 characters from position 2 of abcdef
		// (bcd) with XY, giving aXYef.
		ResultSet rs = st.executeQuery("SELECT {fn POWER(2, 5+5)}, {fn INSERT('abcdef', 2, 3, 'XY')},"
				+ " {fn TIMESTAMPADD(SQL_TSI_DAY, 3, a)}, {fn TIMESTAMPDIFF(SQL_TSI_HOUR, a, b)} FROM w");
		assertTrue(rs.next());
		assertEquals(1024, rs.getDouble(1), 1e-9);
		assertEquals("aXYef", rs.getString(2));
		// Adding three days crosses the leap day into the first of March.
		assertEquals(Timestamp.valueOf("2024-03-01 10:00:00"), rs.getTimestamp(3));
		// From 10:00 on one day to 12:30 the next is 26.5 hours; TIMESTAMPDIFF counts whole hours,
		// 26.
		assertEquals(26, rs.getInt(4));
		con.close();
	}

	@Test
	void maxRowsStopsTheResult() throws Exception
	{
		Connection con = StandIn.connect("Limits");
		Statement st = con.createStatement();
		st.executeUpdate("CREATE TABLE t (a INT)");
		st.executeUpdate("INSERT INTO t VALUES (1), (2), (3), (4), (5)");
		// Five rows exist, but max rows 2 ends the result after the second row.
		st.setMaxRows(2);
		ResultSet rs = st.executeQuery("SELECT a FROM t ORDER BY a");
		assertTrue(rs.next());
		assertTrue(rs.next());
		assertEquals(2, rs.getInt(1));
		assertFalse(rs.next());
		con.close();
	}

	@Test
	void fetchSizeDirectionAndMaxFieldSize() throws Exception
	{
		Connection con = StandIn.connect("Limits");
		Statement st = con.createStatement();
		st.executeUpdate("CREATE TABLE f (a INT)");
		st.executeUpdate("INSERT INTO f VALUES (1), (2), (3), (4), (5)");
		st.setFetchSize(3); // max rows 0 is no limit
		st.executeUpdate("CREATE TABLE c (t CLOB)");
		st.executeUpdate("INSERT INTO c VALUES ('abcdefgh')");
		// Max field size 3 cuts the CLOB value abcdefgh to abc, both as a string and as the Clob's
		// length.
		st.setMaxFieldSize(3);
		ResultSet crs = st.executeQuery("SELECT t FROM c");
		assertTrue(crs.next());
		assertEquals("abc", crs.getString(1));
		assertEquals(3, crs.getClob(1).length());
		// Zero lifts the limit, so the full value comes back.
		st.setMaxFieldSize(0);
		crs = st.executeQuery("SELECT t FROM c");
		assertTrue(crs.next());
		assertEquals("abcdefgh", crs.getString(1));
		ResultSet rs = st.executeQuery("SELECT a FROM f ORDER BY a");
		// The result set takes its fetch size from the statement and may change it afterwards.
		assertEquals(3, rs.getFetchSize());
		rs.setFetchSize(2);
		// A forward-only result set refuses a reverse fetch direction with the error code checked
		// here.
		assertEquals(6001, assertThrows(SQLException.class, () -> rs.setFetchDirection(ResultSet.FETCH_REVERSE)).getErrorCode());
		int sum = 0;
		// Rows 1 to 5 still arrive in full across fetch blocks of 2, summing to 15.
		while (rs.next())
			sum += rs.getInt(1);
		assertEquals(15, sum);

		st.setMaxRows(2);
		// Once max rows is 2, a fetch size of 3 above that limit is refused.
		assertEquals(8001, assertThrows(SQLException.class, () -> st.setFetchSize(3)).getErrorCode());
		// 42 is not one of the FETCH_ constants, so it is refused.
		assertEquals(8000, assertThrows(SQLException.class, () -> st.setFetchDirection(42)).getErrorCode());

		Statement scroll = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		scroll.setFetchDirection(ResultSet.FETCH_REVERSE);
		ResultSet srs = scroll.executeQuery("SELECT a FROM f ORDER BY a");
		// A scrollable statement accepts FETCH_REVERSE and hands it on to its result set.
		assertEquals(ResultSet.FETCH_REVERSE, srs.getFetchDirection());
		srs.setFetchDirection(ResultSet.FETCH_FORWARD);
		srs.setFetchSize(4);
		// After switching back to forward with fetch size 4, last still reaches the fifth row.
		assertTrue(srs.last());
		assertEquals(5, srs.getInt(1));
		con.close();
	}

	@Test
	void plainWarningInResultSetChainDoesNotBreakRowReads() throws Exception
	{
		Connection con = StandIn.connect("Limits");
		Statement st = con.createStatement();
		st.setFetchSize(3);
		ResultSet rs = st.executeQuery("SELECT 7");
		assertTrue(rs.next());
		rs.refreshRow(); // the end marker behind the row cannot be refreshed: a plain SQLWarning
		assertNotNull(rs.getWarnings());
		// A second refresh is allowed, and the row's value and position stay intact despite the
		// warning.
		rs.refreshRow();
		assertEquals(7, rs.getInt(1));
		assertTrue(rs.isLast());
		con.close();
	}

	@Test
	void tracingWritesToTheWriterAndNothingAtLevelZero() throws Exception
	{
		StringWriter sw = new StringWriter();
		try {
			// Monitor's writer and level are global; autoflush puts each trace line into the
			// StringWriter at once.
			Monitor.setLogWriter(new PrintWriter(sw, true));
			Monitor.setLevel(Monitor.MG_ALL_GROUPS | Monitor.MT_ALL_TYPES);
			Connection con = StandIn.connect("Trace");
			ResultSet rs = con.createStatement().executeQuery("SELECT 'traced'");
			assertTrue(rs.next());
			String trace = sw.toString();
			// Each entry is checked by its text: the enter line of executeQuery with its SQL, the
			// leave line of sendRequestPacket, and a packet dump line starting at 00000000.
			assertTrue(trace.contains("WBStatement::executeQuery(sql='SELECT 'traced'') enter"), trace);
			assertTrue(trace.contains("WBConnection::sendRequestPacket(0) leave"));
			assertTrue(trace.contains("  00000000 "), "packet dump");

			// Level 0 turns tracing off; the buffer is emptied so only output from here on is
			// checked.
			Monitor.setLevel(0);
			sw.getBuffer().setLength(0);
			rs = con.createStatement().executeQuery("SELECT 'quiet'");
			assertTrue(rs.next());
			con.close();
			// Neither the query nor close wrote anything at level 0.
			assertEquals("", sw.toString());
		} finally {
			// Reset even when an assertion fails, so other tests don't trace into this writer.
			Monitor.setLevel(0);
			Monitor.setLogWriter(null);
		}
	}

	@Test
	void nestedEscapesQuotesAndFunctionTemplates() throws Exception
	{
		Connection con = StandIn.connect("Esc");
		// The double quote inside a single-quoted literal is copied unchanged and does not hide
		// the escape that follows.
		assertEquals("SELECT 'a\"b',  UPPER(x) ", con.nativeSQL("SELECT 'a\"b', {fn UCASE(x)}"));
		// Escapes nest: the inner CONCAT and UCASE give ab and CD, and the outer CONCAT joins them
		// into abCD.
		ResultSet rs = con.createStatement().executeQuery("SELECT {fn CONCAT({fn CONCAT('a', 'b')}, {fn UCASE('cd')})},"
				+ " {fn TIMESTAMPADD(SQL_TSI_QUARTER, 1, {ts '2024-01-01 00:00:00'})}, {fn CEILING(2)}, {fn CEILING(-1.5)},"
				+ " {fn FLOOR(-1.5)}, {fn LTRIM('  ab  ')}, {fn RTRIM('  ab  ')}, {fn ATAN2(1, -1)}, {fn ATAN2(1, 0)}, {fn ATAN2(0, -1)}");
		assertTrue(rs.next());
		assertEquals("abCD", rs.getString(1));
		assertEquals(Timestamp.valueOf("2024-03-31 00:00:00"), rs.getTimestamp(2));
		// CEILING rounds up and FLOOR down: 2 stays 2, -1.5 becomes -1 and -2; LTRIM and RTRIM
		// each strip spaces from one side only.
		assertEquals(2, rs.getInt(3));
		assertEquals(-1, rs.getInt(4));
		assertEquals(-2, rs.getInt(5));
		assertEquals("ab  ", rs.getString(6));
		assertEquals("  ab", rs.getString(7));
		// ATAN2 is checked where y/x alone cannot give the angle: x negative (3π/4), x zero (π/2)
		// and the negative x axis (π).
		assertEquals(3 * Math.PI / 4, rs.getDouble(8), 1e-9);
		assertEquals(Math.PI / 2, rs.getDouble(9), 1e-9);
		assertEquals(Math.PI, rs.getDouble(10), 1e-9);
		con.close();
	}
}
