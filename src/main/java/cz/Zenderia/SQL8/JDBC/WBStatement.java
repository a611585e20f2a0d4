package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBPacket.WBExecuteSQLPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBSQPPacket;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;

/**
 *  The <code>WBStatement</code> class implements the JDBC interface.
 *  Users should access this object through the
 *  java.sql.Statement interface.<p>
 *
 *  Implementation note: due to the Sequential nature of the database
 *  result sets, and the support for multiple result sets from calls,
 *  and the specific methods for checking the number of fields/rows
 *  effected, the implementation of this class should not reset other
 *  returns whenever a new call (that results in returns) is made.
 */
public class WBStatement implements Statement  {

	protected WBResultSet activeResultSet       = null;
	/**
	 * Holds the SQL strings in the order they were added; executeBatch runs them in that same
	 * order.
	 */
	protected ArrayList batchStrings            = new ArrayList();
	protected int concurrency                   = ResultSet.CONCUR_READ_ONLY;
	protected WBConnection connection           = null;
	protected int fetchDirection                = ResultSet.FETCH_FORWARD;
	/**
	 * The starting fetch size of 1 is passed to forward-only and insensitive result sets unless
	 * setFetchSize changes it.
	 */
	protected int fetchSize                     = 1;
	protected int maxFieldSize                  = 16760832;
	protected int maxRows                       = 0;
	protected WBExecuteSQLPacket packet         = null;
	/**
	 * -1 means no packet has been stored yet; every execute method resets it to 0.
	 */
	protected int packetFinger                  = -1;
	protected int type                          = ResultSet.TYPE_FORWARD_ONLY;
	protected WBSQLWarning warningChain         = null;
	protected int timeoutSec                    = 0;
	protected boolean escapeProcessing			= true;
	
	//a lock for thread safety due to the rs_next_result and the pass by reference
	//nature of packet
	protected Integer activeResultSetLock       = new Integer(0);
	/**
	 * Guards the pair packet/packetFinger, which the execute methods swap in together.
	 */
	protected Integer packetLock     	        = new Integer(0);
	
	
	/**
	 *  Protected constructor
	 */
	protected WBStatement() {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::WBStatement() enter");
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::WBStatement() leave");
	}

	/**
	 *  Constructor, receives the parent connection.
	 *
	 *  @param connection the parent connection for this statement
	 */
	public WBStatement(WBConnection connection) {
		// Delegates to the three-argument constructor with the JDBC defaults, so a plain statement
		// is forward-only and read-only.
		this(connection, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::WBStatement() leave");
	}

	/**
	 *  Constructor, receiving the parent connection and
	 *  result set constant values.
	 *
	 *  @param connection the parent connection for this statement
	 *  @param type the result set type
	 *  @param concurrency the result set concurrency
	 */
	public WBStatement(WBConnection connection, int type, int concurrency) {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::WBStatement(connection=..., rs_type="+Integer.toString(type)+", rs_conc="+Integer.toString(concurrency)+") enter");
		this.connection = connection;
		this.type = type;
		this.concurrency = concurrency;
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::WBStatement() leave");
	}

	/**
	 * Adds a SQL command to the current batch of commmands for this Statement 
	 * object. This method is optional. 
	 *
	 * @param sql typically this is a static SQL INSERT or UPDATE statement 
	 *
	 * @exception SQLException if an error occurs 
	 */
	public synchronized void addBatch(String sql) throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::addBatch(sql='"+sql+"') enter");
		// Strings are only queued here; nothing is sent until executeBatch runs.
		this.batchStrings.add(sql);
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::addBatch() leave");
	}

	/**
	 *  Cancels the currently running query, if possible.
	 *
	 *  @exception SQLException
	 */
	public void cancel() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::cancel() enter");
		// Cancellation is sent as a separate SQP packet addressed to the connection's host instead
		// of going through the request channel used by the execute methods.
		WBSQPPacket packet = new WBSQPPacket(WBSQPPacket.SQP_BREAK, connection.getInetAddress());
		this.connection.sendSQPPacket(packet);
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::cancel() leave");
	}

	/**
	 * Makes the set of commands in the current batch empty. 
	 * This method is optional.  
	 *
	 * @exception SQLException if an error occurs 
	 */
	public synchronized void clearBatch() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::clearBatch() enter");
		this.batchStrings.clear();
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::clearBatch() leave");
	}

	/**
	 *  Clears the SQLWarning chain.
	 *
	 *  @exception SQLException
	 */
	public synchronized void clearWarnings() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::clearWarnings() enter");
		// Dropping the reference empties the chain; the next execute passes null as the warning
		// chain to the connection.
		this.warningChain = null;
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::clearWarnings() leave");
	}

	/**
	 *  Closes the statement.  All resources associated with this statement
	 *  are freed.
	 *
	 *  @exception SQLException
	 */
	public synchronized void close() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::close() enter");
		//close all open result sets, if any
		if (this.activeResultSet != null){
			this.activeResultSet.close();
			this.activeResultSet = null;
		}
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::close() leave");
	}

	/**
	 *  Executes a raw SQL command.  After the command executes,
	 *  the statement will contain the first set of results.
	 *
	 *  @exception SQLException
	 */
	public boolean execute(String sql) throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::execute(sql='"+sql+"') enter");
		//close all open result sets, if any
		synchronized(this.activeResultSetLock) {
			if (this.activeResultSet != null){
				this.activeResultSet.close();
				this.activeResultSet = null;
			}
		}

        String new_sql = sql;
        // Escape translation happens on the client before the packet is built, so the server
        // receives the rewritten text only while escapeProcessing is true.
        if ( escapeProcessing )
            new_sql = WBSQLUtils.doEscapeProcessing( new_sql );
        
		// create the packet
		WBExecuteSQLPacket packet = new WBExecuteSQLPacket(new_sql);
		// The timeout is kept in seconds but sent in milliseconds, so a timeout of 30 becomes
		// 30000; zero is passed through unchanged.
		packet.setTimeout(1000 * this.timeoutSec);

		// transmit request
		this.connection.sendRequestPacket(packet, this.warningChain);

		synchronized(this.packetLock) {
		    // The packet and its cursor are replaced together under packetLock so that a reader
		    // never sees a new packet paired with the old packetFinger position.
		    this.packet = packet;
		    // packetFinger indexes the results carried by the packet; 0 selects the first result
		    // and getMoreResults advances it one step at a time.
		    this.packetFinger = 0;
		}
		
		boolean result;

		// True means the first result is a row set, false means it is an update count or there is
		// no result, which matches the contract of Statement.execute.
		result = this.packet.isResultSet(this.packetFinger);

		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::execute("+(result?"true":"false")+") leave");
		return result;
	}

	/**
	 * Submits a batch of commands to the database for execution
	 * and if all commands execute successfully, returns an array of
	 * update counts. The int elements of the array that is returned are 
	 * ordered to correspond to the commands in the batch, which are ordered 
	 * according to the order in which they were added to the batch.
	 *
	 * @return an array of update counts containing one element for each 
	 * command in the batch.  The array is ordered according
	 * to the order in which commands were inserted into the batch  
	 *
	 * @exception SQLException if an error occurs; either a driver
	 *  error or the
	 *           driver decides not to continue processing after a command in
	 *           the batch fails  
	 */
	public synchronized int[] executeBatch() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::executeBatch() enter");
		// An empty batch returns an empty array without sending anything to the server.
		int size = this.batchStrings.size();
		int[] result = new int[size];
		for(int i = 0; i < size; i++) {
			String sql = (String)this.batchStrings.get(i);
			try {
				// Each command goes through executeUpdate, so every command closes the active
				// result set, clears warnings and replaces the stored packet in turn.
				result[i] = executeUpdate(sql);
			} catch (SQLException e) {
				// The counts array is passed along, so entries for commands that ran before the
				// failure hold their update counts and the remaining entries stay 0.
				this.batchStrings.clear();
				throw new BatchUpdateException(e.getMessage(), e.getSQLState(), e.getErrorCode(), result);
			}
		}
		this.batchStrings.clear();
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::executeBatch(...) leave");
		return result;
	}

	/**
	 *  Executes a SQL query returning a <code>ResultSet</code> object.
	 *
	 *  @exception SQLException
	 */
	public ResultSet executeQuery(String sql) throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::executeQuery(sql='"+sql+"') enter");
		//close the old result set, if open
		synchronized(this.activeResultSetLock) {
			if (this.activeResultSet != null){
				this.activeResultSet.close();
				this.activeResultSet = null;
			}
		}

		// Warnings are cleared before sending, so the chain passed to the connection gathers only
		// warnings for this query.
		clearWarnings();

        String new_sql = sql;
        if ( escapeProcessing )
            new_sql = WBSQLUtils.doEscapeProcessing( new_sql );
        
		// create the packet
		WBExecuteSQLPacket packet = new WBExecuteSQLPacket(new_sql);
		packet.setTimeout(1000 * this.timeoutSec);

		// transmit request
		this.connection.sendRequestPacket(packet, this.warningChain);

		synchronized(this.packetLock) {
		    this.packet = packet;
		    this.packetFinger = 0;
		}
		
		ResultSet result;

		// getResultSet builds the result set from the packet at finger 0, because activeResultSet
		// was cleared above and cannot be returned from an earlier call.
		result = getResultSet();
		// A null here means the first result was an update count rather than rows, so the query is
		// rejected instead of returning null to the caller.
		if (result == null) {
			WBSQLException ex = new WBSQLException(WBSQLException.WB_NO_RESULT_SET);
			Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBStatement::executeQuery() exception");
			throw ex;
		}
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::executeQuery(...) leave");
		return result;
	}

	/**
	 *  Executes a SQL update, return the number affected.
	 *
	 *  @exception SQLException
	 */
	public int executeUpdate(String sql) throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::executeUpdate(sql='"+sql+"') enter");
		//close the old result set, if open
		synchronized(this.activeResultSetLock) {
			if (this.activeResultSet != null) {
				this.activeResultSet.close();
				this.activeResultSet = null;
			}
		}
		
		// Same as in executeQuery: the warning chain is reset before the request so it holds only
		// this update's warnings.
		clearWarnings();
        
        String new_sql = sql;
        if ( escapeProcessing )
            new_sql = WBSQLUtils.doEscapeProcessing( new_sql );

		// create the packet
		WBExecuteSQLPacket packet = new WBExecuteSQLPacket(new_sql);
		packet.setTimeout(1000 * this.timeoutSec);
		// transmit request
		this.connection.sendRequestPacket(packet, this.warningChain);
		
		synchronized(this.packetLock) {
		    this.packet = packet;
		    this.packetFinger = 0;
		}
		
		// This reads the result at finger 0 of the packet that was just stored, so it reflects
		// only this statement and never an earlier one.
		int res = getUpdateCount();
		if (res == -1) res = 0; // statements without an update count return 0 instead of -1

		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::executeUpdate("+Integer.toString(res)+") leave");
		return res;
	}

	/**
	 * Returns the Connection object 
	 * that produced this Statement object.
	 * @return the connection that produced this statement 
	 * @exception SQLException if a database access error occurs
	 */
	public Connection getConnection() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getConnection() enter");
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getConnection(...) leave");
		return this.connection;
	}

	/**
	 * Returns the direction for fetching rows from 
	 * database tables that is the default for result sets
	 * generated from this <code>Statement</code> object.
	 * If this <code>Statement</code> object has not set
	 * a fetch direction by calling the method <code>setFetchDirection</code>,
	 * the return value is implementation-specific. 
	 *
	 * @return the default fetch direction for result sets generated
	 *          from this <code>Statement</code> object
	 * @exception SQLException if a database access error occurs  
	 */
	public int getFetchDirection() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getFetchDirection() enter");
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getFetchDirection("+Integer.toString(this.fetchDirection)+") leave");
		return this.fetchDirection;
	}

	/**
	 * Returns the number of result set rows
	 * that is the default fetch size for result sets
	 * generated from this <code>Statement</code> object.
	 * If this <code>Statement</code> object has not set
	 * a fetch size by calling the method <code>setFetchSize</code>,
	 * the return value is implementation-specific. 
	 * @return the default fetch size for result sets generated
	 *          from this <code>Statement</code> object
	 * @exception SQLException if a database access error occurs  
	 */
	public int getFetchSize() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getFetchSize() enter");
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getFetchSize("+Integer.toString(this.fetchSize)+") leave");
		return this.fetchSize;
	}

	/**
	 *  Get the maximum number of bytes in a field.  Return allowed
	 *  maximum bytes (for any field) from result sets.
	 *
	 *  @exception SQLException
	 */
	public int getMaxFieldSize() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getMaxFieldSize() enter");
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getMaxFieldSize("+Integer.toString(this.maxFieldSize)+") leave");
		return this.maxFieldSize;
	}

	/**
	 *  Get the maximum number of rows to return.
	 *
	 *  @exception SQLException
	 */
	public int getMaxRows() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getMaxRows() enter");
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getMaxRows("+Integer.toString(this.maxRows)+") leave");
		return this.maxRows;
	}

	/**
	 *  Move to the next result of the Statement.
	 *
	 *  @return return true if there are more results.
	 *  @exception SQLException
	 */
	public synchronized boolean getMoreResults() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getMoreResults() enter");
		// Calling this before any execute call throws, because there is no packet to step through.
		if( packet != null ) {
			// The current result set is closed, so getResultSet builds the next one.
			if (this.activeResultSet != null) {
				this.activeResultSet.close();
				this.activeResultSet = null;
			}
			// The finger moves forward before the test, so after the last result isResultSet is
			// asked about an index past the end; repeated calls keep advancing it.
			packetFinger++;
			boolean result = this.packet.isResultSet(this.packetFinger);
			Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getMoreResults("+(result?"true":"false")+") leave");
			return result;
		} else {
			WBSQLException ex = new WBSQLException(WBSQLException.WB_NO_RESULT_SETS);
			Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBStatement::getMoreResults() exception");
			throw ex;
		}
	}

	/**
	 * Retrieves the number of seconds the driver
	 * will wait for a <code>Statement</code> object to execute.
	 * If the limit is exceeded, a
	 * <code>SQLException</code> is thrown.
	 *
	 * @return the current query timeout limit in seconds; zero means there is
	 *          no limit
	 * @exception SQLException if a database access error occurs  
	 *
	 */

	public int getQueryTimeout() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getQueryTimeout() enter");
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getQueryTimeout("+Integer.toString(this.timeoutSec)+") leave");
		return this.timeoutSec;
	}

	/**
	 *  Get the result set from the statement.
	 *
	 *  @return the result set or null
	 *  @exception SQLException
	 */
	public synchronized ResultSet getResultSet() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getResultSet() enter");
		// Repeated calls return the same object until an execute method, getMoreResults or close
		// clears activeResultSet, so one result produces a single result set instance.
		if( this.activeResultSet != null ) {
			Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getResultSet(...) leave");
			return this.activeResultSet;
		}
		
		if( packet != null ) {
			if( packet.isResultSet(packetFinger) ) { // new result set requested
				// The result set class is chosen from the type given to the constructor;
				// forward-only and insensitive sets take the fetch size, and only the insensitive
				// set also takes the fetch direction.
				switch(this.type) {
					case ResultSet.TYPE_FORWARD_ONLY:
						this.activeResultSet = new WBForwardOnlyResultSet(this, packet.getData(packetFinger), 0, this.concurrency, this.fetchSize);
						break;
					case ResultSet.TYPE_SCROLL_INSENSITIVE:
						this.activeResultSet = new WBInsensitiveResultSet(this, packet.getData(packetFinger), 0, this.concurrency, this.fetchSize, this.fetchDirection);
						break;
					case ResultSet.TYPE_SCROLL_SENSITIVE:
						this.activeResultSet = new WBSensitiveResultSet(this, packet.getData(packetFinger), 0, this.concurrency);
						break;
					// Only reachable when the constructor was given a type outside the three
					// ResultSet constants.
					default: {//should never reach here
						WBSQLException exc = new WBSQLException(WBSQLException.WB_UNKNOWN_RS_TYPE);
						Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBStatement::getResultSet() exception");
						throw exc;
					}
				}
				Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getResultSet(...) leave");
				return this.activeResultSet;
			} else { //update count requested
				Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getResultSet(null) leave");
				return null;
			}
		} else { //nothing executed yet
			WBSQLException ex = new WBSQLException(WBSQLException.WB_NO_RESULT_SETS);
			Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBStatement::getResultSet() exception");
			throw ex;
		}
	}

	/**
	 * Retrieves the result set concurrency for <code>ResultSet</code> objects
	 * generated by this <code>Statement</code> object.
	 * @return either <code>ResultSet.CONCUR_READ_ONLY</code> or
	 * <code>ResultSet.CONCUR_UPDATABLE</code>
	 * @exception SQLException if a database access error occurs  
	 */
	public int getResultSetConcurrency() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getResultSetConcurrency() enter");
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getResultSetConcurrency("+Integer.toString(this.concurrency)+") leave");
		return this.concurrency;
	}

	/**
	 *  Retrieves the result set type for <code>ResultSet</code> objects
	 * generated by this <code>Statement</code> object.
	 * @return one of <code>ResultSet.TYPE_FORWARD_ONLY</code>,
	 * <code>ResultSet.TYPE_SCROLL_INSENSITIVE</code>,
	 * or <code>ResultSet.TYPE_SCROLL_SENSITIVE</code>  
	 * @exception SQLException if a database access error occurs  
	 */
	public int getResultSetType() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getResultSetType() enter");
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getResultSetType("+Integer.toString(this.type)+") leave");
		return this.type;
	}

	/**
	 *  Retrieves the current update count of the statement.
	 *
	 *  @return the current update count as an int, -1 if the current
	 *          result is not an update count
	 *  @exception SQLException
	 */
	public synchronized int getUpdateCount() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getUpdateCount() enter");
		if( packet != null ) {
			if( packet.isUpdateCount(packetFinger) ) {
			    // For an update count, the data slot at the finger holds the count itself and is
			    // narrowed to int here.
			    int i = (int)packet.getData(packetFinger);
				Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getUpdateCount("+Long.toString(i)+") leave");
				return i;
			} else {
				// -1 is the JDBC marker for "current result is not an update count"; executeUpdate
				// turns it into 0.
				Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getUpdateCount(-1) leave");
				return -1;
			}
		} else {
			WBSQLException ex = new WBSQLException(WBSQLException.WB_NO_RESULT_SETS);
			Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBStatement::getUpdateCount() exception");
			throw ex;
		}
	}

	/**
	 *  Get the first SQLWarning in the SQLWarning chain
	 *
	 *  @return the SQLWarning or null
	 *  @exception SQLException
	 */
	public SQLWarning getWarnings() throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::getWarnings() enter");
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::getWarnings(...) leave");
		return this.warningChain;
	}

	/**
	 *  Defines the SQL cursor name that will be used by
	 *  subsequent Statement execute methods. This implementation
	 *  ignores the name.
	 *
	 *  @exception SQLException
	 */
	public void setCursorName(String name) throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::setCursorName(p1='"+name+"') enter");
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::setCursorName() leave");
	}

	/**
	 * If escape scanning is on (the default) the driver will do
	 * escape substitution before sending the SQL to the database.
	 *
	 * @param enable true to enable; false to disable
	 * @exception SQLException on error
	 */
	public void setEscapeProcessing(boolean enable) throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::setEscapeProcessing(enable="+(enable?"true":"false")+") enter");
		this.escapeProcessing = enable;
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::setEscapeProcessing() leave");
    }

	/**
	 * Gives a hint as to the direction in which the rows in a result set
	 * will be processed. The hint applies only to result sets created
	 * using this <code>Statement</code> object.  The default value is
	 * <code>ResultSet.FETCH_FORWARD</code>.
	 * 
	 *
	 * @param direction an <code>int</code> specifying the suggested
	 *        fetch direction; one of <code>ResultSet.FETCH_FORWARD</code>, 
	 *         <code>ResultSet.FETCH_REVERSE</code>, or
	 *          <code>ResultSet.FETCH_UNKNOWN</code> 
	 * @exception SQLException if a database access error occurs  
	 */
	public void setFetchDirection(int direction) throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::setFetchDirection(direction="+Integer.toString(direction)+") enter");
		// Any value other than the three ResultSet fetch constants is rejected and leaves the
		// stored direction unchanged.
		if (direction != ResultSet.FETCH_FORWARD && direction != ResultSet.FETCH_REVERSE && direction != ResultSet.FETCH_UNKNOWN) {
			WBSQLException ex = new WBSQLException(WBSQLException.WB_UNKNOWN_FETCH_DIRECTION);
			Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBStatement::setFetchDirection() exception");
			throw ex;
		}
		
		this.fetchDirection = direction;
		
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::setFetchDirection() leave");
	}

	/**
	 * Gives the JDBC driver a hint as to the number of rows that should
	 * be fetched from the database when more rows are needed for
	 * result sets generated by this <code>Statement</code>.
	 * The value must lie between zero and the maximum number of rows.
	 * The default value is 1.
	 *
	 * @param rows the number of rows to fetch
	 * @exception SQLException if a database access error occurs  
	 */
	public void setFetchSize(int rows) throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::setFetchSize(rows="+Integer.toString(rows)+") enter");
		// A positive max rows is the upper bound; 0 means no limit.
		int max_rows = getMaxRows();
		// Both checks must pass before the assignment, so a rejected value leaves the previous
		// fetch size in place.
		if ((max_rows > 0 && rows > max_rows) || (rows < 0)) {
			WBSQLException ex = new WBSQLException(WBSQLException.WB_FETCH_SIZE_OUT_OF_BOUNDS);
			Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBStatement::setFetchSize() exception");
			throw ex;
		}
		
		this.fetchSize = rows;
		
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::setFetchSize() leave");
	}

	public void setMaxFieldSize(int max) throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::setMaxFieldSize(max="+Integer.toString(max)+") enter");
		// Zero is accepted; only negative sizes are rejected.
		if( max < 0 ) {
			WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_MAX_FIELD_SIZE);
			Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBStatement::setMaxFieldSize() exception");
			throw ex;
		}
		
		this.maxFieldSize = max;

		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::setMaxFieldSize() leave");
	}

	public void setMaxRows(int max) throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::setMaxRows(max="+Integer.toString(max)+") enter");
		// Zero is accepted; only negative counts are rejected.
		if( max < 0 ) {
			WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_MAX_ROWS);
			Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBStatement::setMaxRows() exception");
			throw ex;
		}

		this.maxRows = max;
		
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::setMaxRows() leave");
	}

	public void setQueryTimeout(int seconds) throws SQLException {
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_ENTRY_FUNC, "WBStatement::setQueryTimeout(seconds="+Integer.toString(seconds)+") enter");
		// The value is stored as is and applied only when the next packet is built, where it is
		// converted to milliseconds.
		this.timeoutSec = seconds;
		Monitor.println(Monitor.MG_STATEMENT | Monitor.MT_LEAVE_FUNC, "WBStatement::setQueryTimeout() leave");
	}

	// JDBC 3.0/4.x members this driver does not support
	public void closeOnCompletion() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public boolean execute(String sql, int[] columnIndexes) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public boolean execute(String sql, String[] columnNames) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public int executeUpdate(String sql, String[] columnNames) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public ResultSet getGeneratedKeys() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public boolean getMoreResults(int current) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public int getResultSetHoldability() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public boolean isCloseOnCompletion() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public boolean isClosed() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public boolean isPoolable() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public boolean isWrapperFor(Class<?> iface) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void setPoolable(boolean poolable) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public <T> T unwrap(Class<T> iface) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
}
