/*
 * Each test opens a fresh connection with table, which creates its table by DDL, then drives a
 * PreparedStatement through reruns, batches, metadata, typed setters, calendar setters and
 * setObject conversions, and reads the rows back with plain statements. count returns the first
 * column of a one-row query. Batch results and failures are checked through update counts and the
 * error codes the driver reports.
 */
package cz.Zenderia.SQL8.JDBC;

import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.jupiter.api.Assertions.*;

class PreparedTest
{
	/**
	 * Opens a new connection on each call, so each test works on its own table.
	 */
	private static Connection table(String ddl) throws Exception
	{
		Connection con = StandIn.connect("Prep");
		con.createStatement().executeUpdate(ddl);
		return con;
	}

	private static int count(Connection con, String sql) throws SQLException
	{
		ResultSet rs = con.createStatement().executeQuery(sql);
		assertTrue(rs.next());
		return rs.getInt(1);
	}

	@Test
	void runsWithParametersAgainAfterClearParametersAndCloses() throws Exception
	{
		Connection con = table("CREATE TABLE people (id INT PRIMARY KEY, name VARCHAR(20))");
		PreparedStatement ins = con.prepareStatement("INSERT INTO people VALUES (?, ?)");
		ins.setInt(1, 1);
		ins.setString(2, "Ann");
		assertEquals(1, ins.executeUpdate());
		ins.setInt(1, 2);
		ins.setString(2, "Bob");
		// execute returns false because an INSERT yields an update count, not a result set.
		assertFalse(ins.execute());
		ins.clearParameters();
		// After clearParameters no value is bound, so running fails with the error code checked
		// here until both are set again.
		assertEquals(8100, assertThrows(SQLException.class, ins::executeUpdate).getErrorCode());
		ins.setInt(1, 3);
		ins.setString(2, "Cyd");
		assertEquals(1, ins.executeUpdate());

		PreparedStatement sel = con.prepareStatement("SELECT name FROM people WHERE id = ?");
		sel.setInt(1, 2);
		ResultSet rs = sel.executeQuery();
		assertTrue(rs.next());
		assertEquals("Bob", rs.getString(1));
		assertFalse(rs.next());
		sel.setInt(1, 3);
		// With the parameter changed, execute returns true for a query, and getResultSet holds the
		// new row.
		assertTrue(sel.execute());
		rs = sel.getResultSet();
		assertTrue(rs.next());
		assertEquals("Cyd", rs.getString(1));

		sel.close();
		// A closed statement fails on its next run with OBJECT_NOT_FOUND.
		assertEquals(WBSQLException.OBJECT_NOT_FOUND, assertThrows(SQLException.class, sel::executeQuery).getErrorCode());
		con.close();
	}

	@Test
	void executesBatchOfParameterSets() throws Exception
	{
		Connection con = table("CREATE TABLE batch1 (id INT PRIMARY KEY, name VARCHAR(20))");
		PreparedStatement ps = con.prepareStatement("INSERT INTO batch1 VALUES (?, ?)");
		for (int i = 1; i <= 3; i++) {
			ps.setInt(1, i);
			ps.setString(2, "n" + i);
			ps.addBatch();
		}
		// One update count per parameter set, in order.
		assertArrayEquals(new int[] { 1, 1, 1 }, ps.executeBatch());
		ps.setInt(1, 4);
		ps.setString(2, "n4");
		ps.addBatch();
		// executeBatch empties the batch, so the next one holds only the single new set.
		assertArrayEquals(new int[] { 1 }, ps.executeBatch());
		assertEquals(4, count(con, "SELECT COUNT(*) FROM batch1"));
		con.close();
	}

	@Test
	void describesResultBeforeAndAfterRunning() throws Exception
	{
		Connection con = table("CREATE TABLE meta1 (id INT, name VARCHAR(20), price DOUBLE)");
		PreparedStatement ps = con.prepareStatement("SELECT name, price FROM meta1 WHERE id = ?");
		// Metadata is available before the statement runs; H2 upper-cases the unquoted column
		// names.
		ResultSetMetaData md = ps.getMetaData();
		assertEquals(2, md.getColumnCount());
		assertEquals("NAME", md.getColumnName(1));
		assertEquals(Types.VARCHAR, md.getColumnType(1));
		assertEquals(Types.DOUBLE, md.getColumnType(2));
		ps.setInt(1, 1);
		ps.executeQuery();
		md = ps.getMetaData();
		assertEquals(2, md.getColumnCount());
		assertEquals("PRICE", md.getColumnName(2));
		con.close();
	}

	@Test
	void readsBackEverySetterValue() throws Exception
	{
		Connection con = table("CREATE TABLE every (id INT, b BOOLEAN, t TINYINT, s SMALLINT, i INT, l BIGINT, "
				+ "d DECIMAL(10,2), r REAL, f DOUBLE, v VARCHAR(20), x VARBINARY(3), dt DATE, tm TIME, ts TIMESTAMP, o INT)");
		PreparedStatement ps = con.prepareStatement("INSERT INTO every VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		ps.setInt(1, 1);
		ps.setBoolean(2, true);
		ps.setByte(3, (byte) -7);
		ps.setShort(4, (short) -1234);
		ps.setInt(5, 123456789);
		ps.setLong(6, 9876543210123L);
		ps.setBigDecimal(7, new BigDecimal("-12.34"));
		ps.setFloat(8, 1.5f);
		ps.setDouble(9, -2.25e10);
		// Non-ASCII letters here and the byte 0xFF below must both come back unchanged.
		ps.setString(10, "Žluťoučký");
		ps.setBytes(11, new byte[] { 0, 1, (byte) 0xFF });
		ps.setDate(12, Date.valueOf("2024-02-29"));
		ps.setTime(13, Time.valueOf("13:14:15"));
		ps.setTimestamp(14, Timestamp.valueOf("2024-05-06 07:08:09"));
		// setObject with an Integer fills the INT column like setInt.
		ps.setObject(15, 42);
		assertEquals(1, ps.executeUpdate());

		PreparedStatement sel = con.prepareStatement("SELECT * FROM every WHERE id = ?");
		sel.setInt(1, 1);
		ResultSet rs = sel.executeQuery();
		assertTrue(rs.next());
		assertTrue(rs.getBoolean(2));
		assertEquals(-7, rs.getByte(3));
		assertEquals(-1234, rs.getShort(4));
		assertEquals(123456789, rs.getInt(5));
		assertEquals(9876543210123L, rs.getLong(6));
		assertEquals(new BigDecimal("-12.34"), rs.getBigDecimal(7));
		assertEquals(1.5f, rs.getFloat(8));
		assertEquals(-2.25e10, rs.getDouble(9));
		assertEquals("Žluťoučký", rs.getString(10));
		assertArrayEquals(new byte[] { 0, 1, (byte) 0xFF }, rs.getBytes(11));
		assertEquals(Date.valueOf("2024-02-29"), rs.getDate(12));
		assertEquals(Time.valueOf("13:14:15"), rs.getTime(13));
		assertEquals(Timestamp.valueOf("2024-05-06 07:08:09"), rs.getTimestamp(14));
		assertEquals(42, rs.getInt(15));
		con.close();
	}

	@Test
	void calendarSettersStoreTheCalendarsWallClock() throws Exception
	{
		Connection con = table("CREATE TABLE pcal (id INT PRIMARY KEY, d DATE, t TIME, ts TIMESTAMP)");
		// The calendar's zone always differs from the JVM default: GMT-05:00 when the default raw
		// offset is +5 hours, GMT+05:00 otherwise, so a setter that ignored the calendar would
		// store a shifted time.
		ZoneId zone = ZoneId.of(TimeZone.getDefault().getRawOffset() == 5 * 3600000 ? "GMT-05:00" : "GMT+05:00");
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(zone));
		// Each value is built as the instant of the wanted wall-clock time in that zone.
		long stamp = LocalDateTime.parse("2024-07-01T06:45:10").atZone(zone).toInstant().toEpochMilli();
		PreparedStatement ps = con.prepareStatement("INSERT INTO pcal VALUES (1, ?, ?, ?)");
		ps.setDate(1, new Date(LocalDateTime.parse("2024-07-01T00:00").atZone(zone).toInstant().toEpochMilli()), cal);
		ps.setTime(2, new Time(LocalDateTime.parse("1970-01-01T06:45:10").atZone(zone).toInstant().toEpochMilli()), cal);
		ps.setTimestamp(3, new Timestamp(stamp), cal);
		assertEquals(1, ps.executeUpdate());
		ResultSet rs = con.createStatement().executeQuery("SELECT d, t, ts FROM pcal");
		assertTrue(rs.next());
		// The stored values show the calendar's wall clock, 06:45:10, not that instant moved to
		// the default zone.
		assertEquals("2024-07-01 06:45:10 2024-07-01 06:45:10.0", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
		// Reading with the same calendar gives back the original instant.
		assertEquals(stamp, rs.getTimestamp(3, cal).getTime());
		con.close();
	}

	@Test
	void batchRunsEachSetOnItsOwnAndReportsTheFailingOne() throws Exception
	{
		Connection con = table("CREATE TABLE batch2 (id INT PRIMARY KEY, name VARCHAR(20))");
		PreparedStatement ps = con.prepareStatement("INSERT INTO batch2 VALUES (?, ?)");
		ps.setInt(1, 1);
		ps.setString(2, "one");
		ps.addBatch();
		ps.setInt(1, 2);
		ps.setNull(2, Types.VARCHAR); // not sent: NULL, not "one"
		ps.addBatch();
		ps.setInt(1, 1);
		ps.setString(2, "dup");
		ps.addBatch();
		// Each set runs on its own; the third repeats id 1 and fails on the primary key.
		BatchUpdateException e = assertThrows(BatchUpdateException.class, ps::executeBatch);
		assertEquals(WBSQLException.KEY_DUPLICITY, e.getErrorCode());
		// The two earlier sets count 1 each and the failing one 0; they stay stored, as the check
		// below shows for id 2.
		assertArrayEquals(new int[] { 1, 1, 0 }, e.getUpdateCounts());
		assertEquals(1, count(con, "SELECT COUNT(*) FROM batch2 WHERE id = 2 AND name IS NULL"));
		con.close();
	}

	@Test
	void timeAndTimestampSetAsTextKeepTheTimeOfDay() throws Exception
	{
		Connection con = table("CREATE TABLE ptext (a VARCHAR(30), b VARCHAR(30))");
		PreparedStatement ps = con.prepareStatement("INSERT INTO ptext VALUES (?, ?)");
		// setObject with Types.VARCHAR turns the Time into text for the VARCHAR column.
		ps.setObject(1, Time.valueOf("13:14:15"), Types.VARCHAR);
		ps.setObject(2, Timestamp.valueOf("2024-03-05 13:14:15"), Types.VARCHAR);
		assertEquals(1, ps.executeUpdate());
		ResultSet rs = con.createStatement().executeQuery("SELECT a, b FROM ptext");
		assertTrue(rs.next());
		// The text keeps the time of day: 13:14:15 for the Time, and the Timestamp's usual form
		// ending in .0.
		assertEquals("13:14:15 2024-03-05 13:14:15.0", rs.getString(1) + " " + rs.getString(2));
		con.close();
	}
}
