package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBPacket.*;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.*;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * The connection to the server: the TCP transport of the packets, the login, the application
 * (catalog), transactions and the factories of the statements. A request is one frame out and one
 * answer frame back; the answer's return code 128 and up is thrown as a WBSQLException, 1 to 127 is
 * a warning. Statement.cancel and the query timeout send a WBSQPPacket as a datagram to the
 * server's host and port, from the local port number of the TCP socket.
 */
public class WBConnection implements Connection
{
	public final static int DEFAULT_PORT = 5001;

	private Socket socket = null;
	private DataInputStream in = null;
	private OutputStream out = null;
	private ParsedURL url = null;
	private String catalog = null;
	private boolean closed = true;
	private boolean autoCommit = true;
	private int isolation = Connection.TRANSACTION_READ_COMMITTED;
	private long prepareHandle = 0;
	private SQLWarning warnings = null;

	public WBConnection(ParsedURL url, Properties props) throws SQLException
	{
		Monitor.println(Monitor.MG_CONNECTION | Monitor.MT_ENTRY_FUNC, "WBConnection::WBConnection(url=" + url.getURL() + ") enter");
		this.url = url;
		int port = url.getPort() == 0 ? DEFAULT_PORT : url.getPort();
		try {
			socket = new Socket(url.getHost(), port);
			socket.setTcpNoDelay(true);
			in = new DataInputStream(socket.getInputStream());
			out = socket.getOutputStream();
		} catch (UnknownHostException e) {
			throw new WBSQLException(WBSQLException.WB_UNKNOWN_HOST);
		} catch (IOException e) {
			throw new WBSQLException(WBSQLException.WB_CAN_NOT_CONNECT);
		}
		closed = false;
		try {
			login(props.getProperty(WBDriver.STR_USER_PROPERTY), props.getProperty(WBDriver.STR_PASSWORD_PROPERTY));
		} catch (SQLException e) {
			closeSocket();
			throw e;
		}
		Monitor.println(Monitor.MG_CONNECTION | Monitor.MT_LEAVE_FUNC, "WBConnection::WBConnection() leave");
	}

	private void login(String user, String password) throws SQLException
	{
		WBConnResultPacket result = new WBConnResultPacket();
		try {
			writePacket(new WBVersionPacket());
			result.setReceiveBuffer(readFrame());
		} catch (IOException e) {
			throw new WBSQLException(WBSQLException.WB_CAN_NOT_CONNECT);
		}
		if (result.getErrorCode() != 0)
			throw new WBSQLException(WBSQLException.WB_CAN_NOT_CONNECT);

		WBLoginPrepPacket prep = new WBLoginPrepPacket(user);
		sendRequestPacket(prep, null);
		if (prep.getJustLogged() == 0) {
			byte[] pass;
			try {
				pass = password.getBytes(Buffer.CHARSET);
			} catch (IOException e) {
				throw new WBSQLException(WBSQLException.WB_IO_ERROR);
			}
			sendRequestPacket(new WBLoginPassPacket(prep.getUserObj(), getDigest(pass, prep.getCount(), prep.getNetLog())), null);
		}
		catalog = url.getApplication();
		sendRequestPacket(new WBSetAppPacket(catalog), null);
	}

	/**
	 * The login digest: the password digested count times, digested again behind the 80 bytes of
	 * the server's net log.
	 */
	public static byte[] getDigest(byte[] password, long count, byte[] netLog)
	{
		byte[] h = new byte[16];
		new MD5java().getDigestMulti(password, h, Math.max(count, 1));
		byte[] both = new byte[netLog.length + 16];
		System.arraycopy(netLog, 0, both, 0, netLog.length);
		System.arraycopy(h, 0, both, netLog.length, 16);
		byte[] digest = new byte[16];
		new MD5java().getDigest(both, digest);
		return digest;
	}

	/**
	 * Sends a packet with its header lengths set from its buffer.
	 */
	private void writePacket(WBPacket packet) throws IOException
	{
		Buffer b = packet.getSendBuffer();
		b.setPos(0);
		b.writeLong2UINT(b.getLength());
		b.writeLong2UINT(b.getLength() - WBPacket.WB_HEADER_SIZE);
		Monitor.dump(Monitor.MG_PACKET | Monitor.MT_VALUE, b.buf);
		out.write(b.buf);
		out.flush();
	}

	private Buffer readFrame() throws IOException
	{
		byte[] head = new byte[WBPacket.NET_HEADER_SIZE];
		in.readFully(head);
		int length = (int)new Buffer(head).readUINT2Long();
		byte[] frame = new byte[length];
		System.arraycopy(head, 0, frame, 0, WBPacket.NET_HEADER_SIZE);
		socket.setSoTimeout(0);
		in.readFully(frame, WBPacket.NET_HEADER_SIZE, length - WBPacket.NET_HEADER_SIZE);
		Monitor.dump(Monitor.MG_PACKET | Monitor.MT_VALUE, frame);
		return new Buffer(frame);
	}

	public synchronized void sendRequestPacket(WBRequestPacket packet, SQLWarning chain) throws SQLException
	{
		Monitor.println(Monitor.MG_CONNECTION | Monitor.MT_ENTRY_FUNC, "WBConnection::sendRequestPacket(opcode=" + packet.tryGetSendedOpCode() + ") enter");
		if (closed)
			throw new WBSQLException(WBSQLException.WB_CONNECTION_CLOSED);
		Buffer answer;
		boolean timedOut = false;
		try {
			socket.setSoTimeout(packet.getTimeout());
			writePacket(packet);
			try {
				answer = readFrame();
			} catch (SocketTimeoutException e) {
				timedOut = true;
				sendSQPPacket(new WBSQPPacket(WBSQPPacket.SQP_BREAK, getInetAddress()));
				socket.setSoTimeout(0);
				answer = readFrame();
			}
		} catch (IOException e) {
			closeSocket();
			throw new WBSQLException(WBSQLException.WB_CONNECTION_CLOSED);
		}
		packet.setReceiveBuffer(answer);
		int retCode = packet.getRetCode();
		if (timedOut)
			throw new WBSQLException(WBSQLException.WB_OPERATION_TIMEOUT);
		if (retCode > WBSQLWarning.WB_MAX_WARNING) {
			Monitor.println(Monitor.MG_CONNECTION | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBConnection::sendRequestPacket(" + retCode + ") exception");
			throw new WBSQLException(retCode);
		}
		if (retCode > 0) {
			if (chain != null)
				chain.setNextWarning(new WBSQLWarning(retCode));
			if (warnings == null)
				warnings = new WBSQLWarning(retCode);
			else
				warnings.setNextWarning(new WBSQLWarning(retCode));
		}
		Monitor.println(Monitor.MG_CONNECTION | Monitor.MT_LEAVE_FUNC, "WBConnection::sendRequestPacket(" + retCode + ") leave");
	}

	/**
	 * Sent out of band, without waiting for the request in progress.
	 */
	public void sendSQPPacket(WBSQPPacket packet) throws SQLException
	{
		Monitor.println(Monitor.MG_CONNECTION | Monitor.MT_ENTRY_FUNC, "WBConnection::sendSQPPacket() enter");
		if (closed)
			throw new WBSQLException(WBSQLException.WB_CONNECTION_CLOSED);
		byte[] b = packet.getSendBuffer().buf;
		try (DatagramSocket ds = new DatagramSocket(socket.getLocalPort(), socket.getLocalAddress())) {
			ds.send(new DatagramPacket(b, b.length, socket.getInetAddress(), socket.getPort()));
		} catch (IOException e) {
			throw new WBSQLException(WBSQLException.WB_IO_ERROR);
		}
		Monitor.println(Monitor.MG_CONNECTION | Monitor.MT_LEAVE_FUNC, "WBConnection::sendSQPPacket() leave");
	}

	public InetAddress getInetAddress()
	{
		return socket.getLocalAddress();
	}

	public synchronized long getPrepareHandle()
	{
		return ++prepareHandle;
	}

	private void closeSocket()
	{
		closed = true;
		try {
			socket.close();
		} catch (IOException e) {
		}
	}

	public synchronized void close() throws SQLException
	{
		Monitor.println(Monitor.MG_CONNECTION | Monitor.MT_ENTRY_FUNC, "WBConnection::close() enter");
		if (closed)
			return;
		try {
			sendRequestPacket(new WBLoginLogoutPacket(), null);
			writePacket(new WBCloseConPacket());
		} catch (IOException e) {
		} finally {
			closeSocket();
		}
		Monitor.println(Monitor.MG_CONNECTION | Monitor.MT_LEAVE_FUNC, "WBConnection::close() leave");
	}

	public boolean isClosed() throws SQLException
	{
		return closed;
	}

	public String getCatalog() throws SQLException
	{
		return catalog;
	}

	// statements

	public Statement createStatement() throws SQLException
	{
		return new WBStatement(this);
	}

	public Statement createStatement(int type, int concurrency) throws SQLException
	{
		return new WBStatement(this, type, concurrency);
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException
	{
		return new WBPreparedStatement(this, sql);
	}

	public PreparedStatement prepareStatement(String sql, int type, int concurrency) throws SQLException
	{
		return new WBPreparedStatement(this, sql, type, concurrency);
	}

	public CallableStatement prepareCall(String sql) throws SQLException
	{
		return new WBCallableStatement(this, sql);
	}

	public CallableStatement prepareCall(String sql, int type, int concurrency) throws SQLException
	{
		return new WBCallableStatement(this, sql, type, concurrency);
	}

	public String nativeSQL(String sql) throws SQLException
	{
		return WBSQLUtils.doEscapeProcessing(sql);
	}

	// transactions

	public synchronized void setAutoCommit(boolean autoCommit) throws SQLException
	{
		if (autoCommit == this.autoCommit)
			return;
		if (autoCommit)
			sendRequestPacket(new WBCommitPacket(), null);
		else
			sendRequestPacket(new WBStartTransPacket(), null);
		this.autoCommit = autoCommit;
	}

	public boolean getAutoCommit() throws SQLException
	{
		return autoCommit;
	}

	public synchronized void commit() throws SQLException
	{
		sendRequestPacket(new WBCommitPacket(), null);
		if (!autoCommit)
			sendRequestPacket(new WBStartTransPacket(), null);
	}

	public synchronized void rollback() throws SQLException
	{
		sendRequestPacket(new WBRollbackPacket(), null);
		if (!autoCommit)
			sendRequestPacket(new WBStartTransPacket(), null);
	}

	public void setTransactionIsolation(int level) throws SQLException
	{
		sendRequestPacket(new WBSetTransLevelPacket(level), null);
		isolation = level;
	}

	public int getTransactionIsolation() throws SQLException
	{
		return isolation;
	}

	// warnings

	public SQLWarning getWarnings() throws SQLException
	{
		return warnings;
	}

	public void clearWarnings() throws SQLException
	{
		warnings = null;
	}

	// JDBC members this driver does not support
	public DatabaseMetaData getMetaData() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void setCatalog(String catalog) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void setReadOnly(boolean readOnly) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public boolean isReadOnly() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public Map<String, Class<?>> getTypeMap() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void setTypeMap(Map<String, Class<?>> map) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void setHoldability(int holdability) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public int getHoldability() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public Savepoint setSavepoint() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public Savepoint setSavepoint(String name) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void rollback(Savepoint savepoint) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void releaseSavepoint(Savepoint savepoint) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public Statement createStatement(int type, int concurrency, int holdability) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public PreparedStatement prepareStatement(String sql, int type, int concurrency, int holdability) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public CallableStatement prepareCall(String sql, int type, int concurrency, int holdability) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public Clob createClob() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public Blob createBlob() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public NClob createNClob() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public SQLXML createSQLXML() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public boolean isValid(int timeout) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void setClientInfo(String name, String value) throws SQLClientInfoException { throw new SQLClientInfoException(); }
	public void setClientInfo(Properties properties) throws SQLClientInfoException { throw new SQLClientInfoException(); }
	public String getClientInfo(String name) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public Properties getClientInfo() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void setSchema(String schema) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public String getSchema() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void abort(Executor executor) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public int getNetworkTimeout() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public <T> T unwrap(Class<T> iface) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public boolean isWrapperFor(Class<?> iface) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
}
