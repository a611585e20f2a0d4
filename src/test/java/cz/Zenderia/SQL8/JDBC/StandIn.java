package cz.Zenderia.SQL8.JDBC;

import standin.StandInServer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Starts the stand-in server once, in-process, on a free loopback port, with the user alice.
 */
class StandIn
{
	private static int port = 0;

	static synchronized String url(String database) throws Exception
	{
		// Port 0 means the server has not started yet. The method is synchronized, so concurrent
		// first calls start the server only once.
		if (port == 0) {
			StandInServer server = new StandInServer(0);
			server.addUser("alice", "secret");
			port = server.start();
			Class.forName("cz.Zenderia.SQL8.JDBC.WBDriver");
		}
		return "jdbc:602sql8://127.0.0.1:" + port + "/" + database;
	}

	static Connection connect(String database) throws Exception
	{
		return DriverManager.getConnection(url(database), "alice", "secret");
	}
}
