/*
 * One connection, opened in table before any test runs, holds two small tables: nums with three
 * rows for cursor moves and people with two rows for the sensitive test. query opens a read-only
 * statement of the given scroll type on that connection and runs the SQL. The sensitive test
 * changes people from a second connection opened under the same name, and no other test reads that
 * table.
 */
package cz.Zenderia.SQL8.JDBC;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import static org.junit.jupiter.api.Assertions.*;

class ScrollTest
{
	static Connection con;

	@BeforeAll
	static void table() throws Exception
	{
		// Static and opened once, so every test shares it.
		con = StandIn.connect("Scroll");
		Statement s = con.createStatement();
		s.executeUpdate("CREATE TABLE nums (id INT PRIMARY KEY, name VARCHAR(10))");
		s.executeUpdate("INSERT INTO nums VALUES (1, 'a'), (2, 'b'), (3, 'c')");
		s.executeUpdate("CREATE TABLE people (id INT PRIMARY KEY, name VARCHAR(10))");
		s.executeUpdate("INSERT INTO people VALUES (1, 'ann'), (2, 'bob')");
	}

	static ResultSet query(int type, String sql) throws Exception
	{
		return con.createStatement(type, ResultSet.CONCUR_READ_ONLY).executeQuery(sql);
	}

	@Test
	void insensitiveMovesWithFetchSizeOne() throws Exception
	{
		ResultSet rs = query(ResultSet.TYPE_SCROLL_INSENSITIVE, "SELECT id, name FROM nums ORDER BY id");
		assertTrue(rs.isBeforeFirst());
		assertTrue(rs.next());
		assertTrue(rs.isFirst());
		assertEquals("a", rs.getString(2));
		assertTrue(rs.last());
		assertTrue(rs.isLast());
		assertEquals(3, rs.getRow());
		assertTrue(rs.previous());
		assertEquals(2, rs.getInt(1));
		// absolute(-3) counts from the end: in three rows that is row 1.
		assertTrue(rs.absolute(-3));
		assertEquals(1, rs.getInt(1));
		// relative(2) from row 1 lands on row 3, c.
		assertTrue(rs.relative(2));
		assertEquals("c", rs.getString("name"));
		assertFalse(rs.next());
		assertTrue(rs.isAfterLast());
		// Past the last row the cursor is after last and getRow gives 0.
		assertEquals(0, rs.getRow());
		assertTrue(rs.previous());
		assertEquals(3, rs.getInt(1));
		rs.beforeFirst();
		// From before first, previous has nowhere to go and returns false.
		assertFalse(rs.previous());
		assertTrue(rs.isBeforeFirst());
		assertTrue(rs.first());
		assertEquals(1, rs.getInt(1));
		rs.close();
	}

	@Test
	void insensitiveMovesWithLargerFetchSize() throws Exception
	{
		ResultSet rs = query(ResultSet.TYPE_SCROLL_INSENSITIVE, "SELECT id FROM nums ORDER BY id");
		// All three rows fit one fetch, and isFirst, isLast and getRow must still be right within
		// it.
		rs.setFetchSize(3);
		assertTrue(rs.next());
		assertTrue(rs.isFirst());
		assertTrue(rs.next());
		assertFalse(rs.isFirst());
		assertFalse(rs.isLast());
		assertTrue(rs.previous());
		assertEquals(1, rs.getInt(1));
		assertTrue(rs.absolute(3));
		assertTrue(rs.isLast());
		assertEquals(3, rs.getRow());
		assertNull(rs.getWarnings());
		rs.close();
	}

	@Test
	void sensitiveSeesAnotherConnectionsChange() throws Exception
	{
		ResultSet rs = query(ResultSet.TYPE_SCROLL_SENSITIVE, "SELECT id, name FROM people ORDER BY id");
		assertFalse(rs.previous());
		assertTrue(rs.next());
		assertEquals("ann", rs.getString(2));
		assertTrue(rs.last());
		assertTrue(rs.isLast());
		assertEquals(2, rs.getRow());
		try (Connection other = StandIn.connect("Scroll")) {
			other.createStatement().executeUpdate("UPDATE people SET name = 'amy' WHERE id = 1");
			// Moving back to row 1 reads it again, so the other connection's update shows as amy.
			assertTrue(rs.previous());
			assertTrue(rs.isFirst());
			assertEquals("amy", rs.getString(2));
			other.createStatement().executeUpdate("UPDATE people SET name = 'ada' WHERE id = 1");
			// refreshRow reads the current row again without moving, picking up ada.
			rs.refreshRow();
			assertEquals("ada", rs.getString(2));
		}
		assertTrue(rs.relative(1));
		assertEquals("bob", rs.getString(2));
		rs.afterLast();
		assertTrue(rs.isAfterLast());
		// absolute(-2) in two rows is row 1.
		assertTrue(rs.absolute(-2));
		assertEquals(1, rs.getInt(1));
		rs.close();
	}

	@Test
	void navigationEdges() throws Exception
	{
		// Both scroll types must give the same answers at every edge.
		for (int type : new int[] { ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.TYPE_SCROLL_SENSITIVE }) {
			ResultSet empty = query(type, "SELECT id FROM nums WHERE id > 10");
			assertFalse(empty.next(), "empty next " + type);
			assertFalse(empty.last(), "empty last " + type);
			assertFalse(empty.first(), "empty first " + type);
			assertFalse(empty.absolute(-1), "empty absolute(-1) " + type);
			// On an empty result every move fails and getRow stays 0.
			assertEquals(0, empty.getRow());
			empty.close();

			ResultSet rs = query(type, "SELECT id FROM nums ORDER BY id");
			assertFalse(rs.previous(), "previous from before first " + type);
			assertFalse(rs.relative(-1), "relative(-1) from before first " + type);
			assertTrue(rs.isBeforeFirst());
			assertTrue(rs.next());
			assertEquals(1, rs.getInt(1));
			rs.afterLast();
			assertFalse(rs.next());
			assertFalse(rs.relative(1), "relative(1) from after last " + type);
			assertTrue(rs.isAfterLast());
			assertTrue(rs.relative(-1));
			assertEquals(3, rs.getInt(1));
			// absolute(-4) in three rows goes before the first row, where reading a column throws.
			assertFalse(rs.absolute(-4), "absolute(-4) " + type);
			assertTrue(rs.isBeforeFirst());
			assertThrows(java.sql.SQLException.class, () -> rs.getInt(1));
			assertTrue(rs.absolute(-1));
			assertEquals(3, rs.getInt(1));
			rs.close();
		}

		ResultSet rs = query(ResultSet.TYPE_SCROLL_INSENSITIVE, "SELECT id FROM nums ORDER BY id");
		rs.setFetchSize(3);
		// With the whole result in one reverse fetch, moving back from after last must still reach
		// row 3 and then row 2.
		rs.setFetchDirection(ResultSet.FETCH_REVERSE);
		rs.afterLast();
		assertTrue(rs.previous());
		assertTrue(rs.isLast());
		assertTrue(rs.previous());
		assertEquals(2, rs.getInt(1));
		assertFalse(rs.isLast());
		assertFalse(rs.isFirst());
		rs.close();
	}
}
