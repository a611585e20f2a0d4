/*
 * Exercises the driver's plain Statement against a server started in-process by StandIn, one
 * database named Stmt. The tests cover update counts, forward reading of result sets, column
 * metadata, several results from one execute, batches, server error codes, each column type's
 * value and NULL, very wide records, the end of a result, calendar-based date getters, scaled
 * decimals and character streams. Each test creates tables under its own names.
 */
package cz.Zenderia.SQL8.JDBC;

import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.sql.*;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.jupiter.api.Assertions.*;

class StatementTest
{
	/**
	 * Each call opens a new connection to the database Stmt and returns a plain forward-only
	 * statement on it.
	 */
	static Statement stmt() throws Exception
	{
		return StandIn.connect("Stmt").createStatement();
	}

	@Test
	void executeUpdateReturnsCounts() throws Exception
	{
		Statement s = stmt();
		assertEquals(0, s.executeUpdate("CREATE TABLE upd (a INT, b VARCHAR(10))"));
		assertEquals(3, s.executeUpdate("INSERT INTO upd VALUES (1,'x'),(2,'y'),(3,'z')"));
		assertEquals(2, s.executeUpdate("UPDATE upd SET b='w' WHERE a > 1"));
		assertEquals(1, s.executeUpdate("DELETE FROM upd WHERE a = 3"));
		// Row 3 is already gone, so the repeated delete matches nothing and counts 0 rather than
		// failing.
		assertEquals(0, s.executeUpdate("DELETE FROM upd WHERE a = 3"));
	}

	@Test
	void executeQueryWalksForward() throws Exception
	{
		Statement s = stmt();
		s.executeUpdate("CREATE TABLE walk (id INT, name VARCHAR(20))");
		s.executeUpdate("INSERT INTO walk VALUES (1,'one'),(2,NULL)");
		ResultSet rs = s.executeQuery("SELECT id, name FROM walk ORDER BY id");
		// findColumn gives the 1-based position in the select list, so name is 2.
		assertEquals(2, rs.findColumn("name"));
		assertTrue(rs.next());
		assertEquals(1, rs.getInt(1));
		assertEquals("one", rs.getString("name"));
		assertFalse(rs.wasNull());
		// getObject on an INT column yields an Integer, so it equals the boxed 1.
		assertEquals(1, rs.getObject("id"));
		assertTrue(rs.next());
		// The second row's name was inserted as NULL, so getString gives null and wasNull turns
		// true.
		assertNull(rs.getString(2));
		assertTrue(rs.wasNull());
		assertFalse(rs.next());
		rs.close();
		// Once closed, the result set refuses next with an SQLException instead of returning
		// false.
		assertThrows(SQLException.class, rs::next);
	}

	@Test
	void metaDataDescribesColumns() throws Exception
	{
		Statement s = stmt();
		s.executeUpdate("CREATE TABLE meta (n DECIMAL(10,2) NOT NULL, v VARCHAR(30))");
		ResultSet rs = s.executeQuery("SELECT n, v FROM meta");
		ResultSetMetaData md = rs.getMetaData();
		assertEquals(2, md.getColumnCount());
		// The names were created unquoted and come back in upper case.
		assertEquals("N", md.getColumnName(1));
		assertEquals("V", md.getColumnLabel(2));
		// DECIMAL(10,2) has precision 10, which is at most 18, so it travels as a 64-bit integer
		// and is reported as BIGINT with precision 19, while its scale of 2 is kept.
		assertEquals(Types.BIGINT, md.getColumnType(1));
		assertEquals("VARCHAR", md.getColumnTypeName(2));
		assertEquals(19, md.getPrecision(1));
		assertEquals(2, md.getScale(1));
		assertEquals(0, md.getScale(2));
		assertEquals(ResultSetMetaData.columnNoNulls, md.isNullable(1));
		assertEquals(ResultSetMetaData.columnNullable, md.isNullable(2));
		// The catalog is the database name given to connect, and the table name reported is the
		// cursor's name, SQL followed by a number, not the base table's.
		assertEquals("Stmt", md.getCatalogName(1));
		assertTrue(rs.getCursorName().startsWith("SQL"));
		assertEquals(rs.getCursorName(), md.getTableName(2));
	}

	@Test
	void executeWalksSeveralResults() throws Exception
	{
		Statement s = stmt();
		// The first of the four results is the CREATE's update count, so execute returns false.
		assertFalse(s.execute("CREATE TABLE multi (a INT); INSERT INTO multi VALUES (1),(2); SELECT a FROM multi; SELECT COUNT(*) FROM multi"));
		assertEquals(0, s.getUpdateCount());
		// The next result is again a count, so getMoreResults is false and the INSERT of two rows
		// shows 2.
		assertFalse(s.getMoreResults());
		assertEquals(2, s.getUpdateCount());
		assertTrue(s.getMoreResults());
		ResultSet first = s.getResultSet();
		assertTrue(first.next());
		assertEquals(1, first.getInt(1));
		assertTrue(s.getMoreResults());
		ResultSet second = s.getResultSet();
		// Each SELECT gets its own ResultSet object.
		assertNotSame(first, second);
		assertTrue(second.next());
		assertEquals(2, second.getInt(1));
		assertFalse(s.getMoreResults());
		// false together with -1 marks that no results remain.
		assertEquals(-1, s.getUpdateCount());
	}

	@Test
	void executeBatchCountsAndClears() throws Exception
	{
		Statement s = stmt();
		s.executeUpdate("CREATE TABLE batch (a INT PRIMARY KEY)");
		s.addBatch("INSERT INTO batch VALUES (1)");
		s.addBatch("INSERT INTO batch VALUES (2),(3)");
		// One count per batched statement; the second inserts two rows.
		assertArrayEquals(new int[] { 1, 2 }, s.executeBatch());
		// An empty array shows the previous executeBatch cleared the batch.
		assertArrayEquals(new int[0], s.executeBatch());
		s.addBatch("DELETE FROM batch WHERE a = 3");
		s.addBatch("INSERT INTO batch VALUES (1)");
		s.addBatch("INSERT INTO batch VALUES (4)");
		// The DELETE removes row 3 and counts 1, then inserting 1 hits the primary key already
		// present, so the batch fails with the server's code and the counts done so far.
		BatchUpdateException e = assertThrows(BatchUpdateException.class, s::executeBatch);
		assertEquals(172, e.getErrorCode());
		assertEquals(1, e.getUpdateCounts()[0]);
		// A failed batch is cleared as well.
		assertArrayEquals(new int[0], s.executeBatch());
	}

	@Test
	void errorsCarryServerCodeAndMessage() throws Exception
	{
		Statement s = stmt();
		// Querying a missing table fails with the server's code, and the message is the one
		// WBSQLException builds for that code.
		SQLException e = assertThrows(SQLException.class, () -> s.executeQuery("SELECT * FROM nosuch"));
		assertEquals(1069, e.getErrorCode());
		assertEquals(new WBSQLException(1069).getMessage(), e.getMessage());
		s.executeUpdate("CREATE TABLE err (a INT)");
		// executeQuery refuses an UPDATE with its own code instead of running it.
		assertEquals(8005, assertThrows(SQLException.class, () -> s.executeQuery("UPDATE err SET a = 1")).getErrorCode());
	}

	@Test
	void eachTypeReadsBackValueAndNull() throws Exception
	{
		Statement s = stmt();
		s.executeUpdate("CREATE TABLE types (b BOOLEAN, c CHAR(1), sm SMALLINT, i INTEGER, r REAL, d DOUBLE, v VARCHAR(20), vb VARBINARY(4),"
				+ " dt DATE, tm TIME, ts TIMESTAMP, ti TINYINT, bi BIGINT, de DECIMAL(9,2))");
		s.executeUpdate("INSERT INTO types VALUES (TRUE, 'Q', -300, 70000, 1.5, -2.25, 'žluť', X'010203FF', DATE '2024-03-05', TIME '13:14:15',"
				+ " TIMESTAMP '2024-03-05 13:14:15', -7, 9000000000, 1234567.89), (NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL)");
		// The test expects the all-NULL row first under ORDER BY b, so the first loop checks NULLs
		// and the second checks values.
		ResultSet rs = s.executeQuery("SELECT * FROM types ORDER BY b");
		// Expected codes in column order: REAL and DOUBLE both read as DOUBLE, VARBINARY(4) as
		// fixed BINARY, and DECIMAL(9,2) as BIGINT because its precision is at most 18.
		int[] types = { Types.BIT, Types.CHAR, Types.SMALLINT, Types.INTEGER, Types.DOUBLE, Types.DOUBLE, Types.VARCHAR, Types.BINARY,
				Types.DATE, Types.TIME, Types.TIMESTAMP, Types.TINYINT, Types.BIGINT, Types.BIGINT };
		// DE is reported as BIGINT yet reads back as BigDecimal 1234567.89: the scale 2 puts the
		// point back into the unscaled 123456789.
		Object[] values = { true, "Q", (short) -300, 70000, 1.5, -2.25, "žluť", new byte[] { 1, 2, 3, -1 }, Date.valueOf("2024-03-05"),
				Time.valueOf("13:14:15"), Timestamp.valueOf("2024-03-05 13:14:15"), (byte) -7, 9000000000L, new BigDecimal("1234567.89") };
		assertTrue(rs.next());
		for (int i = 1; i <= values.length; i++) {
			assertEquals(types[i - 1], rs.getMetaData().getColumnType(i));
			// The column name serves as the failure message, so a failing column is identified.
			assertNull(rs.getObject(i), rs.getMetaData().getColumnName(i));
			assertTrue(rs.wasNull());
		}
		assertTrue(rs.next());
		for (int i = 1; i <= values.length; i++) {
			Object v = rs.getObject(i);
			assertFalse(rs.wasNull());
			if (v instanceof byte[])
				assertArrayEquals((byte[]) values[i - 1], (byte[]) v);
			else
				assertEquals(values[i - 1], v);
		}
		// The typed getters must agree with getObject; 1.5 is exact as a float, so == holds.
		assertTrue(rs.getBoolean("B") && rs.getShort("SM") == -300 && rs.getFloat("R") == 1.5f && rs.getByte("TI") == -7 && rs.getLong("BI") == 9000000000L);
		assertEquals(2, rs.getBigDecimal("DE").scale());
		assertEquals(Timestamp.valueOf("2024-03-05 13:14:15"), rs.getTimestamp("TS"));
		// Column 11 is the TIMESTAMP, carried in whole seconds, so its scale reads 0.
		assertEquals(0, rs.getMetaData().getScale(11));
	}

	@Test
	void recordOf64000BytesIsReadPerCell() throws Exception
	{
		Statement s = stmt();
		String big = "a".repeat(4000);
		for (int n : new int[] { 15, 20 }) { // 15 * 4001 bytes: one record read, 20 * 4001: a read per cell
			StringBuilder cols = new StringBuilder("c1 VARCHAR(4000)"), vals = new StringBuilder("'" + big + "'");
			for (int i = 2; i <= n; i++) {
				cols.append(", c").append(i).append(" VARCHAR(4000)");
				// Middle cells hold x and their index and the last cell is NULL, so cells after
				// the 4000-character first one must be found at the right offsets.
				vals.append(i < n ? ", 'x" + i + "'" : ", NULL");
			}
			s.executeUpdate("CREATE TABLE wide" + n + " (" + cols + ")");
			s.executeUpdate("INSERT INTO wide" + n + " VALUES (" + vals + ")");
			ResultSet rs = s.executeQuery("SELECT * FROM wide" + n);
			assertTrue(rs.next());
			assertEquals(big, rs.getString(1));
			assertEquals("x" + (n - 1), rs.getString("c" + (n - 1)));
			assertNull(rs.getString(n));
			assertTrue(rs.wasNull());
			assertFalse(rs.next());
		}
	}

	@Test
	void nextIsFalseAfterTheLastRow() throws Exception
	{
		Statement s = stmt();
		s.executeUpdate("CREATE TABLE ends (a INT)");
		ResultSet rs = s.executeQuery("SELECT a FROM ends");
		// An empty result keeps answering false, on the first call and on later ones.
		assertFalse(rs.next());
		assertFalse(rs.next());
		s.executeUpdate("INSERT INTO ends VALUES (1),(2),(3),(4)");
		rs = s.executeQuery("SELECT a FROM ends ORDER BY a");
		assertTrue(rs.next());
		// On row 1 of 4, isLast must be false.
		assertFalse(rs.isLast());
		int n = 1;
		while (rs.next())
			n++;
		assertEquals(4, n);
		assertFalse(rs.next());
		rs = s.executeQuery("SELECT a FROM ends ORDER BY a");
		// With fetch size 3 and 4 rows, the last row needs a second fetch, and the values must
		// continue in order across it.
		rs.setFetchSize(3);
		for (n = 0; rs.next(); n++)
			assertEquals(n + 1, rs.getInt(1));
		assertEquals(4, n);
		rs = s.executeQuery("SELECT a FROM ends WHERE a = 4");
		// A one-row result is last as soon as next reaches it.
		assertTrue(rs.next() && rs.isLast());
		assertFalse(rs.next());
	}

	@Test
	void calendarGettersReadTheFieldsInTheCalendarsZone() throws Exception
	{
		Statement s = stmt();
		s.executeUpdate("CREATE TABLE cal (d DATE, t TIME, ts TIMESTAMP)");
		s.executeUpdate("INSERT INTO cal VALUES (DATE '2024-03-05', TIME '13:14:15', TIMESTAMP '2024-03-05 13:14:15')");
		ResultSet rs = s.executeQuery("SELECT * FROM cal");
		assertTrue(rs.next());
		// The zone is chosen so that its offset differs from the default zone's raw offset: a
		// default of +05:00 gets GMT-05:00, any other gets GMT+05:00, so a getter ignoring the
		// calendar would give other milliseconds.
		ZoneId zone = ZoneId.of(TimeZone.getDefault().getRawOffset() == 5 * 3600000 ? "GMT-05:00" : "GMT+05:00");
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(zone));
		long day = LocalDateTime.parse("2024-03-05T00:00").atZone(zone).toInstant().toEpochMilli();
		// A TIME value is expected on 1970-01-01 in the calendar's zone.
		long time = LocalDateTime.parse("1970-01-01T13:14:15").atZone(zone).toInstant().toEpochMilli();
		long stamp = LocalDateTime.parse("2024-03-05T13:14:15").atZone(zone).toInstant().toEpochMilli();
		assertEquals(day, rs.getDate(1, cal).getTime());
		assertEquals(day, rs.getTimestamp("D", cal).getTime());
		assertEquals(time, rs.getTime(2, cal).getTime());
		assertEquals(time, rs.getTimestamp(2, cal).getTime());
		assertEquals(stamp, rs.getTimestamp(3, cal).getTime());
		// getDate and getTime on a TIMESTAMP keep the whole instant rather than truncating it.
		assertEquals(stamp, rs.getDate(3, cal).getTime());
		assertEquals(stamp, rs.getTime(3, cal).getTime());
	}

	@Test
	@SuppressWarnings("deprecation")
	void scaledGetBigDecimalAndCharacterStreamKeepTheValue() throws Exception
	{
		Statement s = stmt();
		s.executeUpdate("CREATE TABLE scaled (ti TINYINT, sm SMALLINT, i INTEGER, d DOUBLE, de DECIMAL(9,2), v VARCHAR(10), c CHAR(1), b BOOLEAN)");
		s.executeUpdate("INSERT INTO scaled VALUES (25, 25, 25, 2.5, 123.45, '12.5', '7', TRUE)");
		ResultSet rs = s.executeQuery("SELECT * FROM scaled");
		assertTrue(rs.next());
		// At scale 1, 123.45 becomes 123.5 (half rounds up), the VARCHAR '12.5' is parsed, CHAR
		// '7' gives 7.0 and TRUE gives 1.0.
		String[] want = { "25.0", "25.0", "25.0", "2.5", "123.5", "12.5", "7.0", "1.0" };
		for (int i = 1; i <= want.length; i++)
			assertEquals(new BigDecimal(want[i - 1]), rs.getBigDecimal(i, 1), rs.getMetaData().getColumnName(i));
		s.executeUpdate("CREATE TABLE chars (v VARCHAR(10), c CHAR(1))");
		s.executeUpdate("INSERT INTO chars VALUES ('žluť', 'ř')");
		rs = s.executeQuery("SELECT v, c FROM chars");
		assertTrue(rs.next());
		char[] buf = new char[10];
		// One read into a 10-char buffer must return the whole value, with its accented letters
		// decoded as single characters.
		assertEquals("žluť", new String(buf, 0, rs.getCharacterStream(1).read(buf)));
		assertEquals("ř", new String(buf, 0, rs.getCharacterStream(2).read(buf)));
	}
}
