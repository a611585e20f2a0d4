package cz.Zenderia.SQL8.JDBC;

import org.junit.jupiter.api.Test;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import static org.junit.jupiter.api.Assertions.*;

class ConnectTest
{
	@Test
	void connectsReadsCatalogAndCloses() throws Exception
	{
		Connection con = StandIn.connect("Sales");
		assertEquals("Sales", con.getCatalog());
		assertFalse(con.isClosed());
		con.close();
		assertTrue(con.isClosed());
		assertEquals(8500, assertThrows(SQLException.class, () -> con.createStatement().executeUpdate("CREATE TABLE x (a INT)")).getErrorCode());
	}

	@Test
	void refusesWrongPasswordUnknownUserAndUnreachableServer() throws Exception
	{
		String url = StandIn.url("Sales");
		SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(url, "alice", "wrong"));
		assertEquals(142, e.getErrorCode());
		assertEquals(new WBSQLException(142).getMessage(), e.getMessage());
		assertEquals(142, assertThrows(SQLException.class, () -> DriverManager.getConnection(url, "mallory", "secret")).getErrorCode());
		DriverManager.getConnection(url).close(); // Anonymous with the empty password

		int free;
		try (ServerSocket s = new ServerSocket(0)) {
			free = s.getLocalPort();
		}
		String closed = "jdbc:602sql8://127.0.0.1:" + free + "/Sales";
		assertEquals(8503, assertThrows(SQLException.class, () -> DriverManager.getConnection(closed)).getErrorCode());
	}

	@Test
	void parsesBothUrlFormsAndRejectsOthers()
	{
		ParsedURL u = new ParsedURL();
		assertTrue(u.parseURL("jdbc:602sql8://db.example:7000/Sales"));
		assertEquals("db.example", u.getHost());
		assertEquals(7000, u.getPort());
		assertEquals("Sales", u.getApplication());
		assertFalse(u.getHostIsDatabase());

		assertTrue(u.parseURL("jdbc:602sql8://localhost/Sales/2024"));
		assertEquals(0, u.getPort());
		assertEquals("Sales/2024", u.getApplication());

		assertTrue(u.parseURL("jdbc:602sql8:server/Sales"));
		assertEquals("server", u.getHost());
		assertTrue(u.getHostIsDatabase());

		for (String bad : new String[] { "jdbc:other://h/db", "jdbc:602sql8:", "jdbc:602sql8://h", "jdbc:602sql8://h/",
				"jdbc:602sql8://:5001/db", "jdbc:602sql8://h:port/db", "jdbc:602sql8:server", "jdbc:602sql8:/db" })
			assertFalse(u.parseURL(bad), bad);
	}
}
