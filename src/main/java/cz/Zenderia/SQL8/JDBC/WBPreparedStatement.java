/*
 * Implements a JDBC prepared statement on top of a request-packet connection. The constructor
 * takes a statement handle from the connection, counts the question marks and sends the query text
 * in a prepare packet. Each setter stores a typed WBData value in a zero-based parameter list at
 * parameterIndex - 1, growing the list with nulls first. Every execute path closes the active
 * result set and clears warnings. It then sends each stored parameter, splitting streams into
 * 64000-byte chunks, sends an execute packet and makes that packet the current one for the
 * inherited result methods. Batching copies the parameter list into batchParamArrays and queues a
 * marker string among the inherited batch strings so executeBatch can pair the two.
 */
package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBData.WBBigInt;
import cz.Zenderia.SQL8.JDBC.WBData.WBBlob;
import cz.Zenderia.SQL8.JDBC.WBData.WBBoolean;
import cz.Zenderia.SQL8.JDBC.WBData.WBClob;
import cz.Zenderia.SQL8.JDBC.WBData.WBData;
import cz.Zenderia.SQL8.JDBC.WBData.WBDate;
import cz.Zenderia.SQL8.JDBC.WBData.WBDouble;
import cz.Zenderia.SQL8.JDBC.WBData.WBInteger;
import cz.Zenderia.SQL8.JDBC.WBData.WBShort;
import cz.Zenderia.SQL8.JDBC.WBData.WBStreamData;
import cz.Zenderia.SQL8.JDBC.WBData.WBTime;
import cz.Zenderia.SQL8.JDBC.WBData.WBTimestamp;
import cz.Zenderia.SQL8.JDBC.WBData.WBTinyInt;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBDropStmtPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBExecPrepSQLPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBPrepareStmtPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBSendParamPacket;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.sql.Array;
import java.sql.BatchUpdateException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Vector;

/**
 * Keeps one server-side statement handle for the object's life: parameter, execute and drop
 * packets all carry it. Parameter values live only on the client in paramsList until an execute
 * path sends them. Several methods synchronize on this object, and the single-slot writes in the
 * setters synchronize on paramsListLock.
 */
class WBPreparedStatement extends WBStatement implements PreparedStatement
{
    /**
     * Number of question marks in execute string
     */
    protected int qMarkNum = 0;
    
    /**
     * Statment handle on the server
     */
    protected long handle = -1;    
    
    /**
     * Param list for prepare statment     
     */
    protected Vector paramsList = new Vector();

    /**
     * Parameters from addBatch()
     * Structure is: Vector[Ptr] -> Ptr[n] -> Data[p]
     * Ptr[n] is n-th param array
     * Data[p] is p-th parameter of n-th param array
     */
    protected Vector batchParamArrays = new Vector();
    
    /**
     * The lock for paramList 
     */
    protected Integer paramsListLock = new Integer(0);
    
    /**
     * Marker queued through the inherited addBatch(String) for each prepared batch entry;
     * executeBatch compares batch strings with it, ignoring case, to decide whether an entry takes
     * the next parameter snapshot or runs as plain SQL.
     */
    public static final String PREP_MARK_STRING = "{WBEXECPREP}" ;
    
    /**********************************************************************************
     *                            Public stuff now
     **********************************************************************************/

    /**
     * Creates a statement without preparing anything on the server.
     */
    public WBPreparedStatement()
    {
        // Only writes trace lines: no handle is requested and nothing is sent, so handle keeps its
        // initial -1. Each trace call combines a group flag and a kind flag with bitwise OR.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::WBPreparedStatement() enter");
                        
        Monitor.println(Monitor.MG_STATEMENT                
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::WBPreparedStatement() leave");        
    }

    /**
     * Wrap the WBPrepareStmtPacket.
     * Construct and prepare statment so this object holds prepared statment handle.
     * Set rs_type = ResultSet.TYPE_FORWARD_ONLY and 
     * rs_conc = ResultSet.CONCUR_READ_ONLY.
     * Uses WBPrepareStmtPacket
     * @param con jdbc.Wb8 connection
     * @param query prepare statment     
     */
    public WBPreparedStatement(WBConnection con,String query)
        throws SQLException 
    {
        // Delegates to the four-argument constructor with a forward-only, read-only result set, so
        // the delegate's own leave trace comes first and this second leave line follows it.
        this(con,query,ResultSet.TYPE_FORWARD_ONLY,ResultSet.CONCUR_READ_ONLY);       

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC, "WBPreparedStatement::WBPreparedStatement() leave");
    }

    /**
     * Wrap the WBPrepareStmtPacket
     * Construct and prepare statment so this object holds prepared statment handle.
     * Uses WBPrepareStmtPacket
     * @param con jdbc.Wb8 connection
     * @param query prepare statment
     */
    public WBPreparedStatement(WBConnection con,
                                String query,
                                int rs_type,
                                int rs_conc)
        throws SQLException 
    {
        // The trace line holds the whole query text as passed in, before any escape processing.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::WBPreparedStatement(" +
                    "con=..." +
                    ", query='" + query + "'" +
                    ", rs_type=" + Integer.toString(rs_type) +
                    ", rs_conc=" + Integer.toString(rs_conc) +
                    ") enter");        
        
        // These are inherited fields; the execute paths and the inherited result-set handling read
        // connection, type and concurrency from this object.
        this.connection = con;
        this.type = rs_type;
        this.concurrency = rs_conc;
        // The handle is obtained before any packet is sent; the prepare packet below, every
        // parameter packet, every execute packet and the drop packet in close all name this same
        // value.
        this.handle = con.getPrepareHandle();

        // escQuery starts as the raw text so the prepare packet carries the unmodified query when
        // escape processing is off. The question-mark count is taken from the raw query, before
        // any rewriting, and isParamsListShort later compares against it.
        String escQuery = query;
        // Count question marks in execute string
        qMarkNum = WBSQLUtils.getQMarkNum(query);
        // The inherited escapeProcessing flag is read here once. Nothing in this class sends the
        // query text again, so the prepared text stays as chosen at this point.
        if (escapeProcessing)
        {
            // Prepare the escape sequences        
            escQuery = WBSQLUtils.doEscapeProcessing(query);            
        }
        
        // Create and send packet
        WBPrepareStmtPacket pack = new WBPrepareStmtPacket(escQuery, handle);                
        // Any warnings the server returns for the prepare are collected in the inherited
        // warningChain; execute paths clear that chain before they send anything.
        connection.sendRequestPacket(pack, warningChain);
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC, "WBPreparedStatement::WBPreparedStatement(...) leave");
    }
    
    /**
     *  True if the parameter list is shorter than the number of question marks
     */
    protected boolean isParamsListShort(Vector paramsList){
        // This returns true when the check fails: fewer parameter slots than
        // question marks. For example, 3 marks with only 2 slots set gives true, and sendParams
        // rejects it. Extra slots beyond the mark count are not rejected here.
        return (qMarkNum > paramsList.size());
    }
    
    /**
     * Send parameters on serwer connection
     * @param paramsList vector of parameters
     */
    protected synchronized void sendParams(Vector paramsList) throws SQLException {
        // Parameters are sent one packet per non-null slot, in slot order, each tagged with the
        // handle and the zero-based slot index. A later execute packet then runs the statement
        // with them.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::sendParams(paramsList=...) enter");

        // 64000 is both the buffer size and the loop sentinel: a chunk read to this full size
        // means the stream may hold more, while any shorter chunk ends that parameter.
        final int chunkSize = 64000; // the chunk size
        
        // These locals are reused for every slot; stm, bb, pos and len are reset at the start of
        // each variable-length parameter.
        WBData data = null;
        Object value = null;        
        InputStream stm = null;
        byte[] bb = null;
        int len = -1;
        long pos = 0;
        
        // The length check runs before any packet is sent, so a short list sends nothing. Null
        // slots count toward the size, so slots left empty by resizing or set by setNull pass the
        // check. For example, two marks and only setInt(2, 5) gives slots [null, value]; the size
        // of 2 passes.
        if (isParamsListShort(paramsList)){
            WBSQLException ex = new WBSQLException(WBSQLException.WB_EMPTY_PARAMETERS);
            Monitor.println(Monitor.MG_STATEMENT
                    | Monitor.MT_LEAVE_FUNC
                    | Monitor.MT_EXCEPTION,
                    "WBPreparedStatement::sendParams() exception");
            throw ex;
        }

        
        // Slots are walked in ascending order, so the server receives parameters in index order;
        // the loop index i is the zero-based position, which is parameterIndex - 1 from the
        // setters.
        for (int i=0; i<paramsList.size(); i++){
            data = (WBData)paramsList.get(i);
            // A null slot sends no packet at all, so nothing reaches the server for that position
            // in this execution.
            if (data == null) continue;
            // Variable-length values are sent in pieces, each with its byte offset; fixed-length
            // values go in one packet built from getValueForServer.
            if (data.isVariableLenType()){
                stm = data.readBinaryStream();
                // A fresh buffer is allocated for each variable-length parameter and then reused
                // for every chunk of that parameter.
                bb = new byte[chunkSize];
                pos = 0;
                // len is primed to chunkSize only so the outer loop body runs at least once; the
                // first read sets its real value.
                len = chunkSize;
                // The loop runs while each chunk is filled whole. For a 150000-byte stream the
                // chunks hold 64000, 64000 and 22000 bytes, giving three packets at offsets 0,
                // 64000 and 128000. Each chunk is read until it is full or the stream ends.
                while (len == chunkSize){
                    try {
                        // len counts the bytes in the current chunk and is reset for each chunk; n
                        // holds the last read result so end of stream (-1) ends the inner loop.
                        len = 0;
                        int n = 0;
                        while (len < chunkSize && (n = stm.read(bb, len, chunkSize - len)) != -1)
                            len += n;
                    } catch (IOException e) {
                        // A failed read becomes a WBSQLException carrying the I/O message and the
                        // WB_IO_ERROR code. Chunks already sent for this parameter, and every
                        // earlier parameter, have been sent to the server by then.
                        WBSQLException ex = new WBSQLException(e.getLocalizedMessage(), "SQLTODO", WBSQLException.WB_IO_ERROR);
                        Monitor.println(Monitor.MG_STATEMENT
                                | Monitor.MT_LEAVE_FUNC
                                | Monitor.MT_EXCEPTION,
                                "WBPreparedStatement::sendParams() exception");
                        throw ex;
                    }
                    // An empty chunk is sent only for an empty stream, as its whole value.
                    if (len == 0 && pos > 0)
                        break;
                    // The packet carries the handle, the slot index, the offset of this chunk
                    // within the value, the buffer and the count of valid bytes in it; only the
                    // first len bytes of bb belong to this chunk.
                    WBSendParamPacket pac =
                        new WBSendParamPacket(handle, i,  pos, bb, len);
                    connection.sendRequestPacket(pac, warningChain);
                    // pos advances by the bytes just sent. For a stream of exactly 128000 bytes
                    // two full chunks go at offsets 0 and 64000; the third read returns nothing,
                    // and because pos is 128000 by then the break above stops without an empty
                    // trailing packet.
                    pos = pos + len;
                }
            } else {
                // fixed len type
                WBSendParamPacket pac =
                    new WBSendParamPacket(handle, i,  0, data.getValueForServer());
                // Fixed-length values are always sent whole at offset 0.
                connection.sendRequestPacket(pac, warningChain);
            }
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::sendParams() leave");        
    }
    
    /**
     * Execute any statemant SELECT, UPDATE etc...
     * Details in JDBC spec in chapter dedicated to PreparedStatement
     */
    public boolean execute() throws SQLException {
        // Closes any active result set, sends the parameters, executes and reports whether the
        // first result is a result set. The order matters: the old result set is closed before any
        // new packet goes out, and warnings are cleared before the parameters are sent.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::execute() enter");

        /* 
         * Close the current ResultSet before exec a new statment 
         */
        synchronized(activeResultSetLock){
            // The active result set is closed and dropped under activeResultSetLock, so the
            // previous result is finished before this execution's packets reach the server.
            if (activeResultSet != null)
            {
                activeResultSet.close();                
                activeResultSet = null;
            }
        }
        
        // Warnings are cleared before sending so warningChain afterwards holds only what the
        // parameter and execute packets of this run produce.
        clearWarnings();                

        // Send parameters to the server
        sendParams(paramsList);
        
        // Now send Execute packet
        WBExecPrepSQLPacket pack = new WBExecPrepSQLPacket(handle);
        // timeoutSec is in seconds and the packet takes milliseconds: 30 seconds becomes 30000. A
        // timeoutSec of 0 gives 0.
        pack.setTimeout(1000 * timeoutSec);
        // The execute packet is sent only after every parameter packet, so the server has all
        // values for this handle when it runs the statement.
        connection.sendRequestPacket(pack, warningChain);
                                
        /*
         * Critical block locking the actual packet
         */
        synchronized(packetLock)
        {        
            // The execute packet becomes the current packet under packetLock, and packetFinger is
            // reset to 0 so the inherited result methods start at this execution's first result.
            packet = pack;
            packetFinger = 0;
        }
        
        // Analyze type of the result here
        boolean ret = packet.isResultSet(packetFinger);

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::execute(" + (ret == true? "true":"false") + ") leave");
        
        // True means the first result is a result set to fetch with getResultSet; false means it
        // is an update count or there is no result.
        return ret;
    }   

    /**
     * Wrap the WBExecPrepSQLPacket
     * Execute insert update,delete, statement
     * Details in JDBC specification
     * Uses packet WBExecPrepSQLPacket
     * @return 0 for SQL statements that return nothing
     */
    public int executeUpdate() throws SQLException {
        // Runs the statement with the current parameter list; the shared work is in
        // executeUpdate(Vector), which executeBatch also calls with stored snapshots.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::executeUpdate() enter");
                
        // Passing paramsList itself, not a copy, means the values set through the setters are sent
        // as they stand at this moment.
        int ret = executeUpdate(paramsList);
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::executeUpdate(" + Integer.toString(ret) + ") leave");
                
        return ret;
    }

    /**
     * Executes with the given parameter list instead of the statement's own one. executeBatch
     * passes the snapshots made by addBatch, so the question-mark check in sendParams applies to
     * each snapshot separately.
     */
    public int executeUpdate(Vector locParamsList) throws SQLException {

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::executeUpdate(locParamsList=...) enter");        
        
        /* 
         * Close the current ResultSet before exec a new statment 
         */
        synchronized(activeResultSetLock){
            // As in execute, the old result set is closed under its lock before anything new is
            // sent.
            if (activeResultSet != null)
            {
                activeResultSet.close();                
                activeResultSet = null;
            }
        }

        // Warnings from an earlier execution are dropped so this run starts with an empty chain.
        clearWarnings();
        
        // Send parameters to the server
        sendParams(locParamsList);
        
        // Now send Execute packet
        WBExecPrepSQLPacket pack = new WBExecPrepSQLPacket(handle);
        // Same seconds-to-milliseconds conversion as in execute: a timeoutSec of 5 gives 5000.
        pack.setTimeout(1000 * timeoutSec);
        connection.sendRequestPacket(pack, warningChain);

        /*
         * Critical block locking the actual packet
         */
        synchronized(packetLock)
        {
            // The current packet and finger are set before getUpdateCount below, because that
            // inherited method reads the result at packetFinger of packet.
            packet = pack;
            packetFinger = 0;
        }
        
        // Get updateCount (or -1 if there is a result)
        int ret = getUpdateCount();
        // A result set instead of an update count is not an error here: a -1 from getUpdateCount
        // is reported as 0, so this method never returns -1. A SELECT run through executeUpdate
        // therefore returns 0.
        if (ret == -1){
          // No update count, report 0
          Monitor.println(Monitor.MG_STATEMENT
                  | Monitor.MT_LEAVE_FUNC,
                  "WBPreparedStatement::executeUpdate(0) leave");
          return 0;
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::executeUpdate(" + Integer.toString(ret) + ") leave");
        
        // Any count other than -1 is passed through unchanged, including 0 for statements that
        // changed no rows.
        return ret;
    }

    /**
     * Allow to know what is structure of result set without executing the statment.
     * Details in JDBC specification.
     * Builds WBPreparedResultSetMetaData for the prepared statement handle
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        
        // Result metadata is built from the prepared handle, so it can be asked for before any
        // execution.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::getMetaData() enter");
        
        // The metadata object receives the handle, this statement and the current packetFinger;
        // every execute path in this class resets that finger to 0.
        WBPreparedResultSetMetaData md =
          new WBPreparedResultSetMetaData(this.handle, this, packetFinger);

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::getMetaData(...) leave");
        
        return md;
    }

    /**
     * Wrap WBExecPrepSQLPacket.
     * Execute select and returns ResultSet for this.
     * Details in JDBC specification.
     * Uses WBExecPrepSQLPacket
     * @return The select result in ResultSet object
     */
    public ResultSet executeQuery() throws SQLException {

        // Runs the statement and requires a result set: the execute sequence matches execute(),
        // and the result is taken through getResultSet.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::executeQuery() enter");
        
        /* 
         * Close the current ResultSet before exec a new statment 
         */
        synchronized(activeResultSetLock){
            // The previous result set is closed under activeResultSetLock before the new
            // parameters are sent.
            if (activeResultSet != null)
            {
                activeResultSet.close();                
                activeResultSet = null;
            }
        }

        // Clearing here means warnings from the previous run are not reported against this query.
        clearWarnings();
        
        // Send parameters to the server
        sendParams(paramsList);
        
        // Now send Execute packet
        WBExecPrepSQLPacket pack = new WBExecPrepSQLPacket(handle);
        // Converts the timeout from seconds to milliseconds, so 10 becomes 10000.
        pack.setTimeout(1000 * timeoutSec);
        connection.sendRequestPacket(pack, warningChain);

        /*
         * Critical block locking the actual packet
         */
        synchronized(packetLock)
        {        
                // Publishing the packet with finger 0 lets getResultSet read the first result of
                // this execution.
                packet = pack;
                packetFinger = 0;
        }

        // So get the result
        ResultSet res = getResultSet();
        // The check follows the execute packet, so a statement that returns only an update count
        // has already run on the server when WB_NO_RESULT_SET is thrown.
        if (res == null){
            WBSQLException ex = new WBSQLException(WBSQLException.WB_NO_RESULT_SET);
            Monitor.println(Monitor.MG_STATEMENT
                    | Monitor.MT_LEAVE_FUNC
                    | Monitor.MT_EXCEPTION,
                    "WBPreparedStatement::executeQuery() exception");            
            throw ex;
        }

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::executeQuery(...) leave");
        
        // The returned result set is the one getResultSet made from the current packet; a later
        // execute on this statement closes it first.
        return res;
    }

    // JDBC 2.0
    
    public synchronized void addBatch() throws SQLException {
        
        // Queues one batch entry holding the current parameter values; executeBatch later runs it
        // with executeUpdate(Vector).
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::addBatch() enter");
                
        // Create a new Vector with parameters info
        Vector v = new Vector();
        
        // The slots are copied into a new Vector so the batch keeps the WBData objects set so far.
        // clearParameters then empties paramsList, so later setters start from an empty list and
        // cannot write into the stored snapshot. The snapshot goes to batchParamArrays and the
        // marker string to the inherited batch list, keeping one snapshot for each marker and both
        // in the same order.
        for (int i=0; i<paramsList.size(); i++){
            v.add(paramsList.get(i));
        }
    
        // Remove my parameters, so they wont be overwritten by a new ones
        clearParameters();
        
        // Add created Vector to Vector of parameter arrays
        this.batchParamArrays.add(v);
        
        // Add the 'execute string' into the queue of commands, so it will be executed
        // by the executeBatch() function
        super.addBatch(PREP_MARK_STRING);
        
        // After this call paramsList is empty, so executing the statement directly now fails the
        // question-mark check until its parameters are set again.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::addBatch() leave");        
    }

    /**
     * Execute all types of statement in list of batch statments.
     * 
     * @return for each element in the array of batch statments holds
     * its corresponding update count.
     */
    public synchronized int[] executeBatch() throws SQLException
    {        
        // Runs each queued entry in order and collects one update count per entry, turning the
        // first failure into a BatchUpdateException.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::executeBatch() enter");
        
        // tsql holds each batch string in turn: either the marker from addBatch() or a plain SQL
        // string from the inherited addBatch(String).
        String tsql;                
        // batchCounter indexes batchParamArrays separately from i because plain SQL entries take
        // no snapshot. For entries [marker, plain SQL, marker], i = 0 uses snapshot 0, i = 1 runs
        // the SQL and i = 2 uses snapshot 1.
        int batchCounter = 0;
        int batchSize = batchStrings.size();
        // One slot per queued entry; Java sets every slot to 0 at creation, and each success
        // overwrites its own slot.
        int[] updateCount = new int[batchSize];
                
        for (int i = 0; i < batchSize; i++)
        {
            tsql = (String)batchStrings.get(i);
            try{
                // Any entry equal to the marker, ignoring case, is taken as a prepared entry and
                // consumes the next parameter snapshot.
                if (0 == tsql.compareToIgnoreCase(PREP_MARK_STRING)){
                    Vector parr = (Vector)batchParamArrays.get(batchCounter);
                    // Runs the prepared statement with the stored snapshot rather than the live
                    // paramsList, so parameters set after the last addBatch do not affect queued
                    // entries.
                    updateCount[i] = this.executeUpdate(parr);
                    batchCounter++;
                } else {
                    // Plain SQL entries run through the inherited executeUpdate(String).
                    updateCount[i] = executeUpdate(tsql);
                }
            }
            catch (SQLException e)
            {
                // The exception carries the message, SQL state and error code of the failure plus
                // the whole count array. Entries at and after the failing one remain 0: with five
                // entries and a failure at i = 2, the array is [c0, c1, 0, 0, 0].
                BatchUpdateException be = 
                   new BatchUpdateException(
                        e.getMessage(),
                        e.getSQLState(),
                        e.getErrorCode(),
                        updateCount);
                        
                Monitor.println(Monitor.MG_STATEMENT
                        | Monitor.MT_LEAVE_FUNC
                        | Monitor.MT_EXCEPTION,
                        "WBPreparedStatement::executeBatch() exception");                    
                // Both batch lists are cleared before the exception is thrown, so a failed batch
                // leaves nothing queued, just as a successful one does.
                clearBatch();
                throw be;                
            }
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::executeBatch(...) leave");
        
        // Clearing after success empties both the marker list and the snapshots, so the next batch
        // starts with batchCounter pairing from snapshot 0.
        clearBatch();
        return updateCount;
    }
    
    
    public synchronized void clearBatch() throws SQLException 
    {
        
        // Clears the inherited batch strings and the parameter snapshots together.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::clearBatch() enter");        
        
        // Both lists must be emptied together: a marker left without its snapshot, or a snapshot
        // without its marker, would make executeBatch pair entries with the wrong parameters.
        super.clearBatch();        
        this.batchParamArrays.clear();
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::clearBatch() leave");        
    }
    
    /**
     * Allow clear setted parameter
     * Removes all parameters from the list
     */
    public synchronized void clearParameters() throws SQLException {

        // Empties the parameter list; the server is not contacted.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::clearParameters() enter");       
        
        // After this call the list size is 0, so a statement with two question marks fails the
        // check in sendParams until at least two slots exist again.
        paramsList.clear();
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::clearParameters() leave");       
    }
    
    /**
     * Wrap the WBDropStmtPacket
     */
    public void close() throws SQLException  
    {        
        // Sends a drop packet for the handle and then runs the inherited close.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::close() enter"); 
        
        // The drop packet is sent first; if sendRequestPacket throws, the exception leaves the
        // method before super.close runs.
        WBDropStmtPacket pack = new WBDropStmtPacket(handle);
        connection.sendRequestPacket(pack, warningChain);
        
        super.close();
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::close() leave");
    }

    
    /**
     * Resize paramList if no paramIdx:
     * if (paramIdx - 1) >= params size, so add (paramIdx - params.size) items.
     * If the vector is resized it will be filled with nulls, because of incoherence
     * in setParamXXX methods indexing.
     * @param i position for resize the List
     */
    public synchronized void resizeParamsList(int i)
    {
        // Grows the statement's own parameter list so slot i - 1 exists; the two-argument form
        // does the work.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::resizeParamsList(i=" + Integer.toString(i) + ") enter");

        // Both forms are synchronized on this object, so this call and the setters' later slot
        // write use different locks: this object here, paramsListLock for the write.
        resizeParamsList(i,this.paramsList);
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::resizeParamsList() leave");
    }    
    

    public synchronized void resizeParamsList(int i, Vector paramsList)
    {
        // Grows the given list to at least i slots; a list already that long, or an i of 0 or
        // less, is left as it is.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::resizeParamsList(i=" + Integer.toString(i) + ") enter");

        // Vector.setSize fills new slots with null. From size 1 and i = 3, the size becomes 3 with
        // slots 1 and 2 null, and a setter for index 3 then writes slot 2. With i of 0 or less
        // nothing grows, and the setter's set(i - 1) throws ArrayIndexOutOfBoundsException.
        if (i > paramsList.size()) {
            paramsList.setSize(i);
        }
        
        if (i > paramsList.size()) {
            for (int x=0;x<(i - paramsList.size()); x++) paramsList.add(null);
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::resizeParamsList() leave");
    }
    
    /***********************************************************************************************
     *                                  JDBC 2.0
     ***********************************************************************************************/

    public void setCharacterStream(
            int parameterIndex,
            Reader reader,
            int length)
        throws SQLException {

        // Stores a character stream as a text stream value; the length is only written to the
        // trace and is not passed on, so the whole reader is read when the parameter is sent.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setCharacterStream(" +
                    "index=" + Integer.toString(parameterIndex) +
                    ", reader=..." +
                    ", length=" + Integer.toString(length) +
                    ") enter");                
        
        // Growing the list first makes slot parameterIndex - 1 exist for the set call; Vector.set
        // does not grow a list.
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){
            // Type TEXT is used for character and text streams, and NOSPEC for binary ones, as in
            // setBinaryStream and setBlob.
            paramsList.set(parameterIndex - 1, new WBStreamData(WBTypes.TEXT, new WBInputStreamReader(reader)));
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setCharacterStream() leave");
    }
    
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
        throws SQLException {

        // Stores a timestamp built with the given calendar; the timestamp and calendar appear in
        // the trace only as "...".
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setTimestamp(index=" + Integer.toString(parameterIndex) + 
                    ", Timestamp=..., calendar=...)" +
                    " enter");                
        
        resizeParamsList(parameterIndex);            
        synchronized(paramsListLock){
            // Any earlier value in the slot is replaced.
            paramsList.set(parameterIndex - 1, new WBTimestamp(false,x,cal));
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setTimestamp() leave");
    }
    
    public void setClob(int parameterIndex, Clob x) throws SQLException {

        // Stores the Clob as a text value; as a variable-length type it would be streamed in
        // chunks by sendParams.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setClob(" +
                    "index=" + Integer.toString(parameterIndex) +
                    ", Clob=..." +
                    ") enter");                
        
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){            
            paramsList.set(parameterIndex - 1, new WBClob(WBTypes.TEXT, x));
        }

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setClob() leave");
    }

    /**
     * Rejects array parameters with WB_UNSUPORTED_ACTION before touching the parameter list, so
     * any earlier value in that slot stays.
     */
    public void setArray(int parameterIndex, Array x) throws SQLException {

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setArray(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." + ") enter");                       
        
        WBSQLException ex = new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC
                | Monitor.MT_EXCEPTION,
                "WBPreparedStatement::setArray() exception");
        throw ex;
    }
    
    public void setBigDecimal(int parameterIndex, BigDecimal x)
        throws SQLException {

        // Stores a decimal as an unscaled long plus its scale. A null value throws
        // NullPointerException at unscaledValue.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setBigDecimal(index=" + Integer.toString(parameterIndex) + 
                    ", BigDecimal=..." + ") enter");
        
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){
        
            // The value is split into an integer and a scale: 12.345 gives unscaled 12345 and
            // scale 3. Unscaled values beyond the long range keep only their low-order 64 bits, as
            // BigInteger.longValue does.
            BigInteger bi = x.unscaledValue();
            paramsList.set(parameterIndex - 1, new WBBigInt(false, bi.longValue(), x.scale()));
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setBigDecimal(...) leave");
    }
    
    public void setLong(int parameterIndex, long x) throws SQLException {
        
        // Stores a long in the same value type as setBigDecimal, with a scale of 0.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setLong(index=" + Integer.toString(parameterIndex) + 
                    ", value=" + Long.toString(x) + ") enter");                                
        
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){            
            // With scale 0 the stored value is the long itself: 42 is held as unscaled 42.
            paramsList.set(parameterIndex - 1, new WBBigInt(false,x,0));
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setLong() leave");
    }
    
    public void setAsciiStream(
            int parameterIndex,
            InputStream x,
            int length)
        throws SQLException {

        // Stores an ASCII stream as a text stream value; the length is only traced and is not
        // passed on.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setAsciiStream(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." + 
                    ", p3=" + Integer.toString(length) + ") enter");                   
        
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            // The same text type as setCharacterStream is used, but the stream is stored directly,
            // with no reader wrapper.
            paramsList.set(parameterIndex - 1, new WBStreamData(WBTypes.TEXT, x));
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setAsciiStream() leave");
    }

    public void setUnicodeStream(
            int parameterIndex,
            InputStream x,
            int length)
        throws SQLException {

        // Handled exactly as setAsciiStream: a text stream value, the stream stored as given and
        // the length only traced.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setUnicodeStream(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." + 
                    ", p3=" + Integer.toString(length) + ") enter");                  
        
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){            
            paramsList.set(parameterIndex - 1, new WBStreamData(WBTypes.TEXT, x));
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setUnicodeStream() leave");
    }
    
    public void setObject(int parameterIndex, Object x) throws SQLException {

        // The data type is chosen by WBData.create from the value itself, with no target SQL type.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setObject(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." + 
                    ") enter");
                    
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            // The created value replaces whatever the slot held before.
            paramsList.set(parameterIndex - 1, WBData.create(x));
        }        

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setObject() leave");                
    }
    
    public void setObject(int parameterIndex, Object x, int targetSqlType) 
        throws SQLException {

        // Maps the JDBC target type, together with a width taken from the value, to a server type
        // before creating the value.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setObject(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." + 
                    ", sqlType=" + Integer.toString(targetSqlType) + 
                    ") enter");                   
        
        // The width is the character count of a String or the byte count of a byte array, and 0
        // for any other value: "abc" gives 3 and a 10-byte array gives 10.
        int w = 0;
        if (x instanceof String) w = ((String)x).length();
        if (x instanceof byte[]) w = ((byte[])x).length;
        // The value is created before the list is grown, so a failure in WBData.create leaves the
        // parameter list unchanged.
        WBData tmp = WBData.create(WBTypes.getWBType(targetSqlType, w), x);

        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){                
            paramsList.set(parameterIndex - 1, tmp);
        }

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setObject() leave");
    }
    
    /** For DECIMAL and NUMERIC targets the server type is chosen by scale (0 or 2).
     * 
     * @param parameterIndex index in array of inserted values
     * @param x the value
     * @param targetSqlType the type of value when inserted
     * @param scale number of fraction digits after point.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale)
        throws SQLException {

        // Same mapping as the three-argument form, except that scale can replace the mapped type
        // for DECIMAL and NUMERIC targets.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setObject(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." + 
                    ", sqlType=" + Integer.toString(targetSqlType) + 
                    ", scale=" + Integer.toString(scale) +
                    ") enter");                   
                
        // Width as in the three-argument form: a String gives its length, a byte array its length,
        // anything else 0.
        int w = 0;
        if (x instanceof String) w = ((String)x).length();
        if (x instanceof byte[]) w = ((byte[])x).length;
        int wbtype  = WBTypes.getWBType(targetSqlType, w);
        // For DECIMAL and NUMERIC, scales 0 and 2 override the mapped type with fixed types INT32 and
        // MONEY. Any other scale keeps the type from WBTypes.getWBType.
        if (targetSqlType == Types.DECIMAL || targetSqlType == Types.NUMERIC)
        {
            if (scale==0) wbtype = WBTypes.INT32;
            if (scale==2) wbtype = WBTypes.MONEY;
        }
            
        // Created before resizing, so a failing conversion leaves the parameter list untouched.
        WBData tmp = WBData.create(wbtype, x);
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, tmp);
        }
                
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setObject() leave");
    }
    
    public void setNull(int paramIndex, int sqlType, String typeName)
        throws SQLException {

        // Stores null for the slot; sqlType and typeName are only written to the trace.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setNull(index=" + Integer.toString(paramIndex) + 
                    ", value=" + Integer.toString(sqlType) + 
                    ", p3=" + typeName + 
                    ") enter");                                   
                    
        resizeParamsList(paramIndex);
        synchronized(paramsListLock){            
            // A null slot is skipped by sendParams, so no packet for this position is sent at
            // execution.
            paramsList.set(paramIndex - 1,null);
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setNull() leave");        
    }
        
    public void setDate(int parameterIndex, Date x, Calendar cal)
        throws SQLException {

        // Stores a date built with the given calendar.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setDate(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." + 
                    ", calendar=..." + 
                    ") enter");                
        
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){            
            paramsList.set(parameterIndex - 1, new WBDate(false, x, cal));
        }

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setDate() leave");
    }
    
    public void setTimestamp(int parameterIndex, Timestamp x)
        throws SQLException {

        // Stores a timestamp without a calendar; the calendar form passes one as a third argument.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setTimestamp(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." + 
                    ") enter");               
        
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, new WBTimestamp(false, x));
        }        

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setTimestamp() leave");
    }
    
    public void setString(int parameterIndex, String x) throws SQLException {

        // The trace line includes the whole string value.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setString(index=" + Integer.toString(parameterIndex) + 
                    ", value=" + x + 
                    ") enter");                      
                    
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){            
            // The value type is chosen by WBData.create from the string.
            paramsList.set(parameterIndex - 1, WBData.create(x));            
        }        

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setString() leave");
    }

    public void setTime(int parameterIndex, Time x) throws SQLException {     
        
        // Stores a time without a calendar; setTime with a Calendar passes one as a third
        // argument.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setTime(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." + 
                    ") enter");                   
        
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, new WBTime(false, x));
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setTime() leave");
    }
           
    public void setBlob(int i, Blob x) throws SQLException {

        // Stores the Blob as a binary value; the index is named i here and is one-based like the
        // other setters.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setBlob(index=" + Integer.toString(i) + 
                    ", value=..." + 
                    ") enter");                   
                
        resizeParamsList(i);
        synchronized(paramsListLock){            
            // NOSPEC is the type used for binary values, as in setBinaryStream, while text values
            // use TEXT.
            paramsList.set(i - 1, new WBBlob(WBTypes.NOSPEC, x));
        }
			            
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setBlob() leave");        
	}
    
    public void setBytes(int parameterIndex, byte[] x) throws SQLException {     
        
        // The value type for the byte array is chosen by WBData.create.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setBytes(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." + 
                    ") enter");                   
        
        resizeParamsList(parameterIndex);        
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, WBData.create(x));
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setBytes() leave");
    }    

    public void setFloat(int parameterIndex, float x) throws SQLException {
        
        // Stores a float as a double value.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setFloat(index=" + Integer.toString(parameterIndex) + 
                    ", value=" + Float.toString(x) + 
                    ") enter");                   
                    
        resizeParamsList(parameterIndex);        
        synchronized(paramsListLock){        
            // Float is sent as a double built from its decimal string form
            double d = Double.parseDouble(Float.toString(x));
            // Going through the decimal string keeps the float's printed value: 0.1f becomes "0.1"
            // and then exactly the double 0.1, whereas widening it directly would give
            // 0.10000000149011612.
            paramsList.set(parameterIndex - 1, new WBDouble(false, d));
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setFloat() leave");               
    }

    public void setRef(int i, Ref x) throws SQLException {  
        
        // Rejects Ref parameters with WB_UNSUPORTED_ACTION; the parameter list is not changed.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setRef(" +
                    "index=" + Integer.toString(i) +                    
                    ", Ref=..." +                                        
                    ") enter");                   
        
        WBSQLException ex = new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC
                | Monitor.MT_EXCEPTION,
                "WBPreparedStatement::setRef() exception");
        
        throw ex;
    }

    /**
     * Insert into parameterList NULL value.
	 * The sqlType is not used.
     */
    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        
        // Same as the three-argument setNull: the slot becomes null and sendParams sends nothing
        // for it.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setNull(index=" + Integer.toString(parameterIndex) + 
                    ", value=" + Integer.toString(sqlType) + 
                    ") enter");
                    
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){            
            paramsList.set(parameterIndex - 1,null);
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setNull() leave");        
    }

    /**
     * Insert into parameterList value type of SHORT
     */    
    public void setShort(int parameterIndex, short x) throws SQLException {

        // Stores a short in its own value type.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setShort(index=" + Integer.toString(parameterIndex) + 
                    ", value=" + Short.toString(x) + 
                    ") enter");
                    
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, new WBShort(false, x));
        }
        
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setShort() leave");
    }
    
    public void setDouble(int parameterIndex, double x) throws SQLException {
        
        // Stores the double unchanged, with none of the string round trip setFloat uses.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setDouble(index=" + Integer.toString(parameterIndex) + 
                    ", value=" + Double.toString(x) +
                    ") enter");
                    
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, new WBDouble(false, x));
        }

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setDouble() leave");        
    }

    /**
     * Insert incoming parameter at position parameterIndex
     * First is inserted c since 0 (not 1) becouse vector use
     * index staring 0.
     * @param parameterIndex position in parameterLIst for insert x
     * @param x value for insert at position parameterIndex    
     */
    public void setBoolean(int parameterIndex, boolean x)   throws SQLException {
        
        // Stores a boolean value; the trace prints it as true or false.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setBoolean(index=" + Integer.toString(parameterIndex) +
                    
                    ", value=" + (x ? "true" : "false") + 
                    ") enter");                        
                    
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, new WBBoolean(false, x));
        }

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setBoolean() leave");        
    }

    public void setByte(int parameterIndex, byte x) throws SQLException {

        // Stores a byte as a tiny integer value.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setByte(index=" + Integer.toString(parameterIndex) + 
                    ", value=" + Byte.toString(x) +
                    ") enter");                   

        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, new WBTinyInt(false, x));
        }

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setByte() leave");        
    }

    public void setDate(int parameterIndex, Date x)
        throws SQLException {

        // Stores a date without a calendar.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setDate(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." +                     
                    ") enter");                          


        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, new WBDate(false, x));
        }

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setDate() leave");        
    }

    public void setBinaryStream(
        int parameterIndex,
        InputStream x,
        int length)
        throws SQLException {

        // Stores the stream as a binary (NOSPEC) stream value; the length is only traced, so the
        // whole stream is read until it ends when the parameter is sent.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setBinaryStream(index=" + 
                    Integer.toString(parameterIndex) + 
                    ", value=..." +
                    ", p3=" + length +
                    ") enter");                                        
                
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, new WBStreamData(WBTypes.NOSPEC, x));
        }

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setBinaryStream() leave");        
    }

    /**
     * Insert parameter of type INTEGER
     * @param x the int value at parameterIndex
     */
    public void setInt(int parameterIndex, int x)
        throws SQLException {

        // Stores an int as an integer value.
        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setInt(index=" + Integer.toString(parameterIndex) + 
                    ", value=" + Integer.toString(x) +
                    ") enter");                                        
                
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, new WBInteger(false, x));
        }

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setInt() leave");        
    }
    
    /**
     * Stores a time built with the given calendar.
     */
    public void setTime(int parameterIndex, Time x, Calendar calendar)
        throws SQLException {

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_ENTRY_FUNC,
                "WBPreparedStatement::setTime(index=" + Integer.toString(parameterIndex) + 
                    ", value=..." + 
                    ", calendar=..." +
                    ") enter");
        
        resizeParamsList(parameterIndex);
        synchronized(paramsListLock){        
            paramsList.set(parameterIndex - 1, new WBTime(false, x, calendar));
        }

        Monitor.println(Monitor.MG_STATEMENT
                | Monitor.MT_LEAVE_FUNC,
                "WBPreparedStatement::setTime() leave");        
    }
    
    /**
     * Overrides only to make the call synchronized on this statement, the same monitor that
     * sendParams, addBatch and executeBatch hold; the result comes unchanged from the inherited
     * method.
     */
    public synchronized ResultSet getResultSet() throws SQLException {
        return super.getResultSet();
    }

    // JDBC 3.0/4.x members this driver does not support
    public ParameterMetaData getParameterMetaData() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    /**
     * Each setter in this group throws WB_UNSUPORTED_ACTION without touching the parameter list;
     * streams and readers are accepted only through the int-length overloads above.
     */
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setClob(int parameterIndex, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setNCharacterStream(int parameterIndex, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setNCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    /**
     * The national-character setters, including setNString, are rejected here too; a string sent
     * through setString goes through WBData.create instead.
     */
    public void setNClob(int parameterIndex, NClob value) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setNClob(int parameterIndex, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setNString(int parameterIndex, String value) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    /**
     * Row id, SQLXML and URL values are rejected the same way, leaving any earlier value in the
     * slot as it was.
     */
    public void setRowId(int parameterIndex, RowId x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
    public void setURL(int parameterIndex, URL x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
}
