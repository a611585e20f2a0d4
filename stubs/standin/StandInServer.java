/*
 * STAND-IN SERVER. This is not the real database server, which these machines don't have: it is a
 * small replacement that speaks the driver's wire protocol on loopback and hands the SQL to an
 * embedded H2 database, one in-memory database per database name, shared by every connection to
 * that name. It exists so that the driver can be built, tried and tested.
 *
 * java -cp target/classes:h2.jar standin.StandInServer [--port N] [--user NAME:PASSWORD]...
 */
package standin;

import cz.Zenderia.SQL8.JDBC.WBConnection;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBSQPPacket;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer
{
	final Map<String, String> users = new HashMap<>();
	final Map<SocketAddress, Session> sessions = new ConcurrentHashMap<>();
	private final int requestedPort;
	private ServerSocket server;
	private DatagramSocket datagrams;

	public StandInServer(int port)
	{
		requestedPort = port;
		users.put("Anonymous", "");
	}

	public void addUser(String name, String password)
	{
		users.put(name, password);
	}

	/**
	 * Listens on loopback, on the port given or a free one for 0, and returns the port.
	 */
	public int start() throws IOException
	{
		server = new ServerSocket();
		server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort));
		datagrams = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), server.getLocalPort()));
		thread("accept", this::accept);
		thread("cancel", this::receiveBreaks);
		return server.getLocalPort();
	}

	private static void thread(String name, Runnable r)
	{
		Thread t = new Thread(r, "stand-in " + name);
		t.setDaemon(true);
		t.start();
	}

	private void accept()
	{
		while (!server.isClosed()) {
			try {
				Socket socket = server.accept();
				Session session = new Session(this, socket);
				sessions.put(socket.getRemoteSocketAddress(), session);
				thread("session", session);
			} catch (IOException e) {
				// closed
			}
		}
	}

	/**
	 * A break datagram comes from the local port of the connection whose request it breaks off.
	 */
	private void receiveBreaks()
	{
		byte[] b = new byte[64];
		while (!datagrams.isClosed()) {
			try {
				DatagramPacket p = new DatagramPacket(b, b.length);
				datagrams.receive(p);
				Session session = sessions.get(p.getSocketAddress());
				if (session != null && b[0] == WBSQPPacket.SQP_BREAK)
					session.cancel();
			} catch (IOException e) {
				// closed
			}
		}
	}

	/**
	 * The database of one name, created on first use, with the server functions H2 lacks.
	 */
	Connection openDatabase(String name) throws SQLException
	{
		Connection h2 = DriverManager.getConnection("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1", "sa", "");
		Functions.register(h2);
		return h2;
	}

	public static void main(String[] args) throws Exception
	{
		int port = WBConnection.DEFAULT_PORT;
		List<String[]> users = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--port"))
				port = Integer.parseInt(args[++i]);
			else if (args[i].equals("--user"))
				users.add(args[++i].split(":", 2));
			else
				throw new IllegalArgumentException("usage: StandInServer [--port N] [--user NAME:PASSWORD]...");
		}
		StandInServer s = new StandInServer(port);
		for (String[] u : users)
			s.addUser(u[0], u.length > 1 ? u[1] : "");
		System.out.println("stand-in server listening on 127.0.0.1:" + s.start());
		Thread.currentThread().join();
	}
}
