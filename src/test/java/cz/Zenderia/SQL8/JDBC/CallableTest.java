package cz.Zenderia.SQL8.JDBC;

import org.h2.tools.SimpleResultSet;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The routines are Java methods of this class, made H2 aliases; H2 types their arguments as text.
 */
public class CallableTest
{
	public static String greet(String name)
	{
		return name == null ? null : "Hello " + name;
	}

	public static byte[] bytes(String s, int n)
	{
		return s.repeat(n).getBytes();
	}

	/**
	 * A procedure: its OUT values are the columns of its one row, N and N / 2.
	 */
	public static ResultSet halve(Integer n, Integer half)
	{
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("N", Types.INTEGER, 10, 0);
		rs.addColumn("HALF", Types.INTEGER, 10, 0);
		if (n != null)
			rs.addRow(n, n / 2);
		return rs;
	}

	public static ResultSet typed(String a, String b, String c, String d)
	{
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("L", Types.BIGINT, 19, 0);
		rs.addColumn("F", Types.DOUBLE, 17, 0);
		rs.addColumn("B", Types.BOOLEAN, 1, 0);
		rs.addColumn("D", Types.DATE, 10, 0);
		rs.addRow(-5000000000L, 0.125, true, Date.valueOf("2001-02-03"));
		return rs;
	}

	@BeforeAll
	static void routines() throws Exception
	{
		try (Connection con = StandIn.connect("Call")) {
			Statement st = con.createStatement();
			for (String name : new String[] { "greet", "bytes", "halve", "typed" })
				st.executeUpdate("CREATE ALIAS IF NOT EXISTS " + name + " FOR \"" + CallableTest.class.getName() + "." + name + "\"");
		}
	}

	@Test
	void callsProcedureAndReadsOutValue() throws Exception
	{
		Connection con = StandIn.connect("Call");
		CallableStatement cs = con.prepareCall("{call halve(?, ?)}");
		cs.setString(1, "42");
		cs.registerOutParameter(2, Types.INTEGER);
		assertTrue(cs.execute());
		assertEquals(21, cs.getInt(2));
		assertFalse(cs.wasNull());
		cs.setString(1, "9");
		cs.executeUpdate();
		assertEquals(4, cs.getInt(2));
		cs.close();
		con.close();
	}

	@Test
	void callsFunctionAndReadsItsResult() throws Exception
	{
		Connection con = StandIn.connect("Call");
		CallableStatement cs = con.prepareCall("{? = call greet(?)}");
		cs.registerOutParameter(1, Types.VARCHAR);
		cs.setString(2, "Ann");
		cs.execute();
		assertEquals("Hello Ann", cs.getString(1));
		con.close();
	}

	@Test
	void readsLongOutValuesThroughPulls() throws Exception
	{
		Connection con = StandIn.connect("Call");
		CallableStatement cs = con.prepareCall("{? = call greet(REPEAT(?, 1000))}");
		cs.registerOutParameter(1, Types.LONGVARCHAR);
		cs.setString(2, "abcde");
		cs.execute();
		assertEquals("Hello " + "abcde".repeat(1000), cs.getString(1));
		assertEquals(5006, cs.getClob(1).length());

		cs = con.prepareCall("{? = call bytes(?, ?)}");
		cs.registerOutParameter(1, Types.LONGVARBINARY);
		cs.setString(2, "xyz");
		cs.setString(3, "2000");
		cs.execute();
		assertArrayEquals("xyz".repeat(2000).getBytes(), cs.getBytes(1));
		assertEquals(6000, cs.getBlob(1).length());
		con.close();
	}

	@Test
	void outValuesOfEachTypeAndLength() throws Exception
	{
		Connection con = StandIn.connect("Call");
		CallableStatement cs = con.prepareCall("{call typed(?, ?, ?, ?)}");
		cs.registerOutParameter(1, Types.BIGINT);
		cs.registerOutParameter(2, Types.DOUBLE);
		cs.registerOutParameter(3, Types.BIT);
		cs.registerOutParameter(4, Types.DATE);
		cs.execute();
		assertEquals(-5000000000L, cs.getLong(1));
		assertEquals(0.125, cs.getDouble(2));
		assertEquals(new BigDecimal("0.1"), cs.getBigDecimal(2, 1));
		assertEquals(new BigDecimal("0.12500"), cs.getBigDecimal(2, 5));
		assertTrue(cs.getBoolean(3));
		assertEquals(Date.valueOf("2001-02-03"), cs.getDate(4));

		// between 0x100 and 4090 bytes: inline in the list; past 4090: pulled
		cs = con.prepareCall("{? = call greet(REPEAT(?, ?))}");
		cs.registerOutParameter(1, Types.VARCHAR);
		for (int n : new int[] { 4084, 4085 }) {
			cs.setString(2, "q");
			cs.setString(3, Integer.toString(n));
			cs.execute();
			assertEquals("Hello " + "q".repeat(n), cs.getString(1), "length " + (n + 6));
		}
		cs.setString(2, "q");
		cs.setNull(3, Types.VARCHAR);
		cs.execute();
		assertNull(cs.getString(1));
		assertTrue(cs.wasNull());
		con.close();
	}
}
