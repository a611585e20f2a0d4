/*
 * Exercises updatable result sets from the driver: updateRow, insertRow, deleteRow,
 * cancelRowUpdates, LOB cells and wide records, each time checking the base table with a separate
 * query. All tests share one connection to the database Upd. Each builds its own table, opens an
 * updatable cursor through edit, changes it and compares the result with rows.
 */
package cz.Zenderia.SQL8.JDBC;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import static org.junit.jupiter.api.Assertions.*;

class UpdatableTest
{
	/**
	 * Opened once before all tests and shared, so every test uses table names of its own.
	 */
	static Connection con;

	@BeforeAll
	static void connect() throws Exception
	{
		con = StandIn.connect("Upd");
	}

	static void run(String sql) throws Exception
	{
		con.createStatement().executeUpdate(sql);
	}

	/**
	 * Opens a result set of the given scroll type that accepts updates.
	 */
	static ResultSet edit(int type, String sql) throws Exception
	{
		return con.createStatement(type, ResultSet.CONCUR_UPDATABLE).executeQuery(sql);
	}

	/**
	 * The table's rows as a new query sees them.
	 */
	static String rows(String sql) throws Exception
	{
		// Each cell is followed by a comma, and the row's last cell by a semicolon; a NULL appends
		// as null, so two rows read as 1,a;2,null;.
		StringBuilder b = new StringBuilder();
		try (Statement s = con.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			int n = rs.getMetaData().getColumnCount();
			while (rs.next())
				for (int i = 1; i <= n; i++)
					b.append(rs.getString(i)).append(i < n ? "," : ";");
		}
		return b.toString();
	}

	@Test
	void updateRowWritesTheRow() throws Exception
	{
		run("CREATE TABLE items (id INT PRIMARY KEY, name VARCHAR(20), qty INT, price DECIMAL(10,2))");
		run("INSERT INTO items VALUES (1, 'pen', 5, 1.25), (2, 'ink', 7, 2.50)");
		ResultSet rs = edit(ResultSet.TYPE_SCROLL_INSENSITIVE, "SELECT id, name, qty, price FROM items ORDER BY id");
		assertTrue(rs.next());
		rs.updateString(2, "pencil");
		rs.updateInt("qty", 6);
		// Price is DECIMAL(10,2), so 9 reads back as 9.00.
		rs.updateBigDecimal(4, new BigDecimal("9"));
		rs.updateRow();
		assertEquals("pencil", rs.getString(2));
		assertTrue(rs.next());
		// A long into the decimal column is stored as 5.00.
		rs.updateLong(4, 5);
		rs.updateRow();
		assertEquals("1,pencil,6,9.00;2,ink,7,5.00;", rows("SELECT * FROM items ORDER BY id"));
		// Moving back to row 1 must show the values written by the first updateRow.
		assertTrue(rs.previous());
		assertEquals("pencil", rs.getString(2));
		assertEquals(6, rs.getInt(3));
		rs.close();
	}

	@Test
	void insertRowAddsARow() throws Exception
	{
		run("CREATE TABLE birds (id INT PRIMARY KEY, name VARCHAR(20) NOT NULL, weight DECIMAL(10,2))");
		run("INSERT INTO birds VALUES (1, 'owl', 2.25)");
		ResultSet rs = edit(ResultSet.TYPE_SCROLL_SENSITIVE, "SELECT * FROM birds");
		assertTrue(rs.next());
		rs.moveToInsertRow();
		rs.updateInt(1, 2);
		rs.updateString(2, "jay");
		rs.updateBigDecimal(3, new BigDecimal("1.5"));
		rs.insertRow();
		// moveToCurrentRow returns to row 1, the row that was current before the insert row.
		rs.moveToCurrentRow();
		assertEquals("owl", rs.getString(2));
		assertEquals(1, rs.getRow());
		assertEquals("1,owl,2.25;2,jay,1.50;", rows("SELECT * FROM birds ORDER BY id"));
		rs.close();
	}

	@Test
	void deleteRowRemovesTheRow() throws Exception
	{
		run("CREATE TABLE cars (id INT PRIMARY KEY, name VARCHAR(20))");
		run("INSERT INTO cars VALUES (1, 'fiat'), (2, 'saab'), (3, 'tatra')");
		ResultSet rs = edit(ResultSet.TYPE_SCROLL_INSENSITIVE, "SELECT * FROM cars ORDER BY id");
		assertTrue(rs.absolute(2));
		// absolute(2) is saab under ORDER BY id, so only that row goes.
		rs.deleteRow();
		assertEquals("1,fiat;3,tatra;", rows("SELECT * FROM cars ORDER BY id"));
		rs.close();
	}

	@Test
	void cancelRowUpdatesDropsPendingValuesOnly() throws Exception
	{
		run("CREATE TABLE pets (id INT PRIMARY KEY, name VARCHAR(20))");
		run("INSERT INTO pets VALUES (1, 'rex')");
		ResultSet rs = edit(ResultSet.TYPE_SCROLL_SENSITIVE, "SELECT * FROM pets");
		assertTrue(rs.next());
		rs.updateString(2, "max");
		// Before updateRow, cancel drops the pending max and the row reads rex again.
		rs.cancelRowUpdates();
		assertEquals("rex", rs.getString(2));
		rs.updateString(2, "bo");
		rs.updateRow();
		// After updateRow nothing is pending, so cancel leaves bo in place.
		rs.cancelRowUpdates();
		assertEquals("bo", rs.getString(2));
		assertEquals("1,bo;", rows("SELECT * FROM pets"));
		rs.close();
	}

	@Test
	void lobCellsAreCopiedNulledAndWrittenAtAnOffset() throws Exception
	{
		run("CREATE TABLE docs (id INT PRIMARY KEY, title VARCHAR(10), body CLOB)");
		run("INSERT INTO docs VALUES (1, 'a', 'hello'), (2, 'b', 'world'), (3, 'c', 'gone')");
		ResultSet source = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)
				.executeQuery("SELECT body FROM docs WHERE id = 1");
		assertTrue(source.next());
		ResultSet rs = edit(ResultSet.TYPE_SCROLL_SENSITIVE, "SELECT * FROM docs ORDER BY id");
		assertTrue(rs.absolute(2));
		// Row 2's body takes the CLOB read from row 1 in another result set.
		rs.updateObject(3, source.getClob(1));
		rs.updateRow();
		assertTrue(rs.next());
		rs.updateNull(3);
		rs.updateRow();
		rs.moveToInsertRow();
		rs.updateInt(1, 4);
		rs.updateString(2, "d");
		// The body is never set, and the inserted row reads it back as null.
		rs.insertRow();
		rs.moveToCurrentRow();
		assertTrue(rs.first());
		// Writes HE from position 1 of row 1's CLOB; row 2 keeps hello, so the copy is separate.
		// The try block closes the stream before rows reads the table.
		try (OutputStream out = rs.getClob(3).setAsciiStream(1)) {
			out.write("HE".getBytes());
		}
		assertEquals("1,a,HEllo;2,b,hello;3,c,null;4,d,null;", rows("SELECT * FROM docs ORDER BY id"));
		rs.close();
	}

	@Test
	void wideRecordIsWrittenFieldByField() throws Exception
	{
		StringBuilder ddl = new StringBuilder("CREATE TABLE wide (id INT PRIMARY KEY");
		for (int i = 1; i <= 20; i++)
			ddl.append(", c").append(i).append(" VARCHAR(4000)");
		run(ddl + ")");
		run("INSERT INTO wide (id, c1) VALUES (1, 'x')");
		ResultSet rs = edit(ResultSet.TYPE_SCROLL_INSENSITIVE, "SELECT * FROM wide");
		assertTrue(rs.next());
		String big = "w".repeat(3999);
		// 20 VARCHAR(4000) columns take 4001 fixed bytes each, 80020 in all, and c1 gets nearly
		// its full width.
		rs.updateString("c1", big);
		rs.updateString("c20", "end");
		rs.updateRow();
		assertEquals(big, rs.getString(2));
		rs.moveToInsertRow();
		rs.updateInt(1, 2);
		rs.updateString("c2", "two");
		rs.insertRow();
		// LENGTH(c1) gives 3999 instead of the long string; row 2 has only id and c2 set, so the
		// rest read null.
		assertEquals("1,3999,null,end;2,null,two,null;", rows("SELECT id, LENGTH(c1), c2, c20 FROM wide ORDER BY id"));
		rs.close();
	}

	@Test
	void decimalOutsideTheColumnsRangeIsRefused() throws Exception
	{
		run("CREATE TABLE ranges (id INT PRIMARY KEY, ti TINYINT, sm SMALLINT, i INT)");
		run("INSERT INTO ranges VALUES (1, 1, 1, 1)");
		ResultSet rs = edit(ResultSet.TYPE_SCROLL_INSENSITIVE, "SELECT * FROM ranges");
		assertTrue(rs.next());
		// 300 exceeds TINYINT, 40000 exceeds SMALLINT, and 4294967303 exceeds INT; its low 32 bits
		// would give 7.
		assertThrows(SQLException.class, () -> rs.updateBigDecimal(2, new BigDecimal("300")));
		assertThrows(SQLException.class, () -> rs.updateBigDecimal(3, new BigDecimal("40000")));
		assertThrows(SQLException.class, () -> rs.updateBigDecimal(4, new BigDecimal("4294967303")));
		assertThrows(SQLException.class, () -> rs.updateObject(3, new BigDecimal("40000")));
		// updateObject checks the range too, both for BigDecimal and for Integer.
		assertThrows(SQLException.class, () -> rs.updateObject(3, 70000));
		// 12.7 in an INT column is stored as 12: the fraction is dropped, not rounded.
		rs.updateObject(4, new BigDecimal("12.7"));
		rs.updateRow();
		assertEquals("1,1,1,12;", rows("SELECT * FROM ranges"));
		rs.close();
	}
}
