/*
 * Implements callable statements on top of the prepared statement. Callers register OUT parameters
 * by 1-based index, and each execute variant first runs the statement through the superclass, then
 * sends a WBPullParamsPacket to fetch the OUT values. registerOutParameter records the requested
 * SQL type in outVariables and flags the slot in parametersMap. pullParams reads both to pick a WB
 * type for each flagged slot and stores the decoded WBData, or null, in outVariablesData. The
 * typed getters read that stored data and set wasNull, which wasNull() reports, while name-based
 * access and several JDBC 4 types are rejected with WB_UNSUPORTED_ACTION.
 */
package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBData.WBData;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBPullParamsPacket;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;
import java.util.Vector;

/**
 * State is kept per statement. The parameter stores are indexed by parameter index minus one and
 * change in this class only through registerOutParameter and pullParams. wasNull changes on each
 * getter that reads a slot.
 */
public class WBCallableStatement extends WBPreparedStatement implements CallableStatement {

  /**
   * Holds the registered SQL type for each slot, boxed as Integer, at position parameterIndex-1.
   * pullParams reads it only for slots flagged in parametersMap and combines it with the reported
   * length to get the WB type.
   */
  protected Vector outVariables;
  /**
   * Holds the decoded OUT value for each slot as WBData. The entry is null when the last pull
   * reported a length of zero or less. The index-based getters take their value from here and
   * never query the server themselves.
   */
  protected Vector outVariablesData;
  /**
   * Records whether the most recent value-reading getter found a null slot. It starts false and is
   * overwritten by each such getter, so wasNull() must be called right after the getter it refers
   * to.
   */
  protected boolean wasNull;
  /**
   * Holds one byte per slot, with qMarkNum entries. The value 1 flags an OUT slot, and 0, which
   * every entry starts as, means the slot was never registered.
   */
  protected byte[] parametersMap;

  public WBCallableStatement(WBConnection connection, String sql) throws SQLException {
    this(connection, sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
    // These traces are written after the four-argument constructor has finished and written its
    // own enter and leave traces.
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::WBCallableStatement(con=..., sql='"+sql+"') enter"); //$NON-NLS-1$ //$NON-NLS-2$
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::WBCallableStatement() leave"); //$NON-NLS-1$
  }

  public WBCallableStatement(WBConnection connection, String sql, int type, int concurrency) throws SQLException {
    super(connection, sql, type, concurrency);
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC, 
        "WBCallableStatement::WBCallableStatement(con=..., "+ //$NON-NLS-1$
        "sql='"+sql+"', "+ //$NON-NLS-1$ //$NON-NLS-2$
        "rs_type="+Integer.toString(type)+", "+ //$NON-NLS-1$ //$NON-NLS-2$
        "rs_conc="+Integer.toString(concurrency)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    // Both vectors start empty, and in this class they are sized only by resizeParamsList inside
    // registerOutParameter.
    outVariables = new Vector();
    outVariablesData = new Vector();
    wasNull = false;
    // The array size is qMarkNum as it stands once super(...) has returned, so the superclass
    // constructor must already have set that count.
    parametersMap = new byte[qMarkNum];
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::WBCallableStatement() leave"); //$NON-NLS-1$
  }

  /**
   * Maps sqlType to a WB type using a nominal length of 1, then asks WBTypes whether that type is
   * pullable. The result depends only on sqlType, not on any state of this statement.
   */
  public boolean isPullable(int sqlType) throws SQLException {
    boolean ret;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC, 
        "WBCallableStatement::isPullable(sqlType="+Integer.toString(sqlType)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    ret = WBTypes.isPullable(WBTypes.getWBType(sqlType, 1L));
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC, 
        "WBCallableStatement::isPullable("+(ret ? "true" : "false")+") leave"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    return ret;
  }

  /**
   * Returns true when the given list holds fewer values than there are non-OUT slots, where
   * non-OUT slots are those not flagged 1. For example, with qMarkNum 3 and one OUT slot there are
   * 2 such slots, so a list of size 1 gives true and a list of size 2 gives false.
   */
  protected boolean isParamsListShort(Vector paramsList) {
    int i, nVarsOut;
    // The count runs over all qMarkNum slots, and any flag value other than 1 counts as a non-OUT
    // slot.
    for (i=0, nVarsOut=0; i<qMarkNum;i++)
      if (parametersMap[i] == 1)
        nVarsOut++;
    return (qMarkNum-nVarsOut) > paramsList.size();
  }

  /**
   * Marks the 1-based parameterIndex as returning a value of sqlType. Calling it again for the
   * same index replaces the stored type, and the slot stays an OUT slot.
   */
  public synchronized void registerOutParameter(int parameterIndex, int sqlType)
      throws SQLException {
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC, 
        "WBCallableStatement::registerOutParameter(index="+Integer.toString(parameterIndex)+", "+ //$NON-NLS-1$ //$NON-NLS-2$
        "sqlType="+Integer.toString(sqlType)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$

    // Only an index above qMarkNum is rejected here, with WB_PARAMETR_BIG, and the rejection
    // happens before any state changes. An index of zero or less reaches the Vector calls below,
    // which throw for a negative position.
    if (parameterIndex>qMarkNum) {
      WBSQLException e;
      e = new WBSQLException(WBSQLException.WB_PARAMETR_BIG);
      Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
          "WBCallableStatement::registerOutParameter() exception"); //$NON-NLS-1$
      throw e;
    }
    // Vector.set does not grow a vector, so both vectors must hold at least parameterIndex
    // elements before the set below. outVariablesData is sized together with outVariables so that
    // pullParams can store into the same position.
    resizeParamsList(parameterIndex, outVariables);
    resizeParamsList(parameterIndex, outVariablesData);
    // The type is boxed here, and pullParams casts the entry back to Integer and unboxes it, so
    // only Integer entries may be stored in this vector.
    outVariables.set(parameterIndex-1, new Integer(sqlType));
    // The flag value 1 marks an OUT slot. pullParams and isParamsListShort both test for exactly this
    // value, and a slot never goes back to 0 once marked.
    parametersMap[parameterIndex-1] = 1;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC, 
        "WBCallableStatement::registerOutParameter() leave"); //$NON-NLS-1$
  }

  /**
   * The scale is written to the trace but not kept. A fixed scale on read is available through
   * getBigDecimal(int, int).
   */
  public void registerOutParameter(int parameterIndex, int sqlType, int scale)
      throws SQLException {              
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC, 
        "WBCallableStatement::registerOutParameter(index="+Integer.toString(parameterIndex)+", "+ //$NON-NLS-1$ //$NON-NLS-2$
        "sqlType="+Integer.toString(sqlType)+", "+ //$NON-NLS-1$ //$NON-NLS-2$
        "scale="+Integer.toString(scale)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    registerOutParameter(parameterIndex, sqlType);      
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::registerOutParameter() leave"); //$NON-NLS-1$
  }

  /**
   * Always throws WB_UNSUPORTED_ACTION and changes no state, so OUT parameters cannot be
   * registered with a type name.
   */
  public void registerOutParameter(int parameterIndex, int sqlType, String typeName)
      throws SQLException {
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC, 
        "WBCallableStatement::registerOutParameter(index="+Integer.toString(parameterIndex)+", "+ //$NON-NLS-1$ //$NON-NLS-2$
        "sqlType="+Integer.toString(sqlType)+", "+ //$NON-NLS-1$ //$NON-NLS-2$
        "typeStr="+typeName+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    WBSQLException e;
    e = new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
        "WBCallableStatement::registerOutParameter() exception"); //$NON-NLS-1$
    throw e;
  }

  /**
   * Fetches all OUT values of the last execution in one request and rebuilds the outVariablesData
   * entry of every flagged slot, while unflagged slots keep their entries. If it throws partway,
   * earlier slots already hold new values, the failing slot holds null, and later slots still hold
   * values from the previous pull.
   */
  protected void pullParams() throws SQLException {
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC, 
        "WBCallableStatement::pullParams() enter"); //$NON-NLS-1$
    // The packet is bound to this statement's handle. After sendRequestPacket returns, the loop
    // below reads sizes and values from the same packet object, with warningChain passed along to
    // the connection.
    WBPullParamsPacket pulPack = new WBPullParamsPacket(handle);
    connection.sendRequestPacket(pulPack, warningChain);
    int paramCount = pulPack.getParamCount(), len = -1, typ = -1, i1;
    // The packet is indexed by the same 0-based slot position as parametersMap and the vectors, so
    // all three stay aligned.
    for (i1=0; i1<qMarkNum; i1++) {
      WBData wbData;
      Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_VALUE, 
          "  param no. "+Integer.toString(i1)+":"); //$NON-NLS-1$ //$NON-NLS-2$
      if (parametersMap[i1] == 1) {
        len = pulPack.getParamSize(i1);
        Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_VALUE, 
            "  len="+Integer.toString(len)); //$NON-NLS-1$
        // The WB type is derived from the registered SQL type together with the size reported in
        // this pull, not from the registered type alone.
        typ = WBTypes.getWBType(((Integer)outVariables.get(i1)).intValue(), len);
        Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_VALUE, 
            "  wb type="+Integer.toString(typ)+" "+WBTypes.getTypeString(typ)); //$NON-NLS-1$ //$NON-NLS-2$
        // A length of zero or less leaves this slot's entry null, and the getters then report it
        // through wasNull. A value pulled by an earlier execution is cleared here.
        outVariablesData.set(i1, null);
        if (len>0) {
          // Values no larger than WBTypes.MAX_FIXED_TYPE_SIZE are decoded from a Buffer over the
          // bytes returned by getParamValue. Longer values take the other branch.
          if (len<=WBTypes.MAX_FIXED_TYPE_SIZE) {
            Buffer buf;
            WBSpecif spec;
            buf = new Buffer(pulPack.getParamValue(i1));
            wbData = WBData.create(typ, buf);
            // Some types cannot be decoded from the raw buffer alone. The retry supplies a
            // specification built from the reported length, and INT64 gets a fixed numeric
            // specification instead.
            if (wbData == null) {     // retry with an explicit type specification
              // STRING takes a string specification sized to the reported length and uses the
              // four-argument create call. All other types use the three-argument form.
              if (typ == WBTypes.STRING) {
                spec = new WBSpecif();
                // The string specification takes the reported length as its size, with the byte
                // argument 0 and both flags false.
                spec.setStrSpecif(len, (byte)0, false, false);
                wbData = WBData.create(typ, buf, spec, false);
              } else {
                spec = new WBSpecif();
                if (typ == WBTypes.INT64) {
                  spec.setNumSpecif(0, 0);
                } else {
                  // Any other type that failed the first attempt gets a specification that carries
                  // only the reported length.
                  spec.setSpecif(len);
                }
                wbData = WBData.create(typ, buf, spec);
              }
            }
          } else {
            // Values longer than the fixed maximum are not built from packet bytes. Their WBData
            // is created from this statement, its handle, the 0-based slot index and the length.
            wbData = WBData.create(typ, this, handle, i1, len);
          }
          // A null from either branch becomes WB_ERROR. The slot was already cleared to null, so a
          // later getter on it sets wasNull.
          if (wbData == null) {
            WBSQLException e = new WBSQLException(WBSQLException.WB_ERROR);
            Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                "WBCallableStatement::pullParams() exception"); //$NON-NLS-1$
            throw e;
          }
          outVariablesData.set(i1, wbData);
        }
      } else {
        Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_VALUE, 
            "  isn't OUT parameter"); //$NON-NLS-1$
      }
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC, 
        "WBCallableStatement::pullParams() leave"); //$NON-NLS-1$
  }

  /**
   * OUT values are pulled only after the superclass has executed the statement. If
   * super.executeQuery throws, pullParams is skipped and outVariablesData keeps the previous
   * execution's values.
   */
  public ResultSet executeQuery() throws SQLException {
    ResultSet ret;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC, 
        "WBCallableStatement::executeQuery() enter"); //$NON-NLS-1$
    ret = super.executeQuery();
    // A pull request is sent on every execution, even when no slot is flagged as OUT. In that case
    // the loop below stores nothing.
    pullParams();
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC, 
        "WBCallableStatement::executeQuery(...) leave"); //$NON-NLS-1$
    return ret;
  }

  /**
   * Uses the same order as executeQuery: execute through the superclass, then pull the OUT values.
   * If pullParams throws, the update count already obtained is never returned.
   */
  public int executeUpdate() throws SQLException {
    int ret;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC, 
        "WBCallableStatement::executeUpdate() enter"); //$NON-NLS-1$
    ret = super.executeUpdate();
    pullParams();
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC, 
        "WBCallableStatement::executeUpdate("+Integer.toString(ret)+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return ret;
  }

  /**
   * Uses the same sequence for the generic execute, and returns the boolean from super.execute
   * unchanged after the pull.
   */
  public boolean execute() throws SQLException {
    boolean ret;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC, 
        "WBCallableStatement::execute() enter"); //$NON-NLS-1$
    ret = super.execute();
    pullParams();
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC, 
        "WBCallableStatement::execute("+(ret ? "true" : "false")+") leave"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    return ret;
  }

  /**
   * Each index-based getter reads position parameterIndex-1 of outVariablesData as left by the
   * last pull, sets wasNull from whether the entry is null, and converts a non-null entry through
   * the matching WBData read method. Values change only when an execute method runs pullParams.
   */
  public synchronized Time getTime(int parameterIndex) throws SQLException {
    WBData wbData;
    Time retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getTime(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    // The index is not range-checked here. An index of zero or less, or one at or beyond the
    // vector's size, makes Vector.get throw ArrayIndexOutOfBoundsException.
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readTime();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getTime("+(retVal==null ? "null" : retVal.toString())+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * A null slot yields 0, so only wasNull can tell a null result from a stored 0.
   */
  public synchronized int getInt(int parameterIndex) throws SQLException {
    WBData wbData;
    int retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getInt(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readInt();
    } else {
      wasNull = true;
      retVal = 0;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getInt("+Integer.toString(retVal)+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * The Calendar argument is not used, so the result is the same as getTimestamp(int).
   */
  public synchronized Timestamp getTimestamp(int parameterIndex, Calendar cal)
      throws SQLException {
    WBData wbData;
    Timestamp retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getTimestamp(param="+Integer.toString(parameterIndex)+", calendar=...) enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readTimestamp();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getTimestamp("+(retVal==null ? "null" : retVal.toString())+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * As with getInt, a null slot returns 0 and sets wasNull. Any other value comes from readFloat
   * on the pulled data.
   */
  public synchronized float getFloat(int parameterIndex) throws SQLException {
    WBData wbData;
    float retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getFloat(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readFloat();
    } else {
      wasNull = true;
      retVal = 0;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getFloat("+Float.toString(retVal)+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * How the stored value narrows to a short is left to readShort. This method adds only the null
   * handling.
   */
  public synchronized short getShort(int parameterIndex) throws SQLException {
    WBData wbData;
    short retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getShort(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readShort();
    } else {
      wasNull = true;
      retVal = 0;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getShort("+Short.toString(retVal)+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * The Calendar argument is ignored, so this overload returns the same value as getDate(int).
   */
  public synchronized Date getDate(int parameterIndex, Calendar cal)
      throws SQLException {
    WBData wbData;
    Date retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getDate(param="+Integer.toString(parameterIndex)+", calendar=...) enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readDate();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getDate("+(retVal==null ? "null" : retVal.toString())+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * A null slot returns a null array rather than an empty one. The leave trace reports only null
   * or not null, never the bytes.
   */
  public synchronized byte[] getBytes(int parameterIndex) throws SQLException {
    WBData wbData;
    byte retVal[];
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getBytes(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readBytes();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getBytes("+(retVal==null ? "null" : "not null")+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * Performs the same lookup as the Calendar overload, reading through readDate.
   */
  public synchronized Date getDate(int parameterIndex) throws SQLException {
    WBData wbData;
    Date retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getDate(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readDate();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getDate("+(retVal==null ? "null" : retVal.toString())+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * A null slot returns null and sets wasNull. The leave trace writes the string value itself to
   * the Monitor.
   */
  public synchronized String getString(int parameterIndex) throws SQLException {
    WBData wbData;
    String retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getString(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readString();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getString('"+retVal+"') leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * A null slot returns false, so wasNull is needed to tell a stored false from a missing value.
   */
  public synchronized boolean getBoolean(int parameterIndex) throws SQLException {
    WBData wbData;
    boolean retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getBoolean(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readBoolean();
    } else {
      wasNull = true;
      retVal = false;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getBoolean("+(retVal ? "true" : "false")+") leave"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    return retVal;
  }

  /**
   * A null slot gives 0.0 with wasNull set. Any other conversion is left to readDouble.
   */
  public synchronized double getDouble(int parameterIndex) throws SQLException {
    WBData wbData;
    double retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getDouble(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readDouble();
    } else {
      wasNull = true;
      retVal = 0;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getDouble("+Double.toString(retVal)+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * A null slot gives 0 with wasNull set. Any other conversion is left to readByte.
   */
  public synchronized byte getByte(int parameterIndex) throws SQLException {
    WBData wbData;
    byte retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getByte(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readByte();
    } else {
      wasNull = true;
      retVal = 0;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getByte("+Byte.toString(retVal)+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * Performs the same lookup as getTimestamp(int, Calendar), without the calendar.
   */
  public synchronized Timestamp getTimestamp(int parameterIndex) throws SQLException {
    WBData wbData;
    Timestamp retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getTimestamp(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readTimestamp();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getTimestamp("+(retVal==null ? null : retVal.toString())+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * The Calendar argument is ignored, so the result matches getTime(int).
   */
  public synchronized Time getTime(int parameterIndex, Calendar cal)
      throws SQLException {
    WBData wbData;
    Time retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getTime(param="+Integer.toString(parameterIndex)+",  calendar=...) enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readTime();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getTime("+(retVal==null ? null : retVal.toString())+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * A null slot gives 0 with wasNull set. Any other value converts through readLong.
   */
  public synchronized long getLong(int parameterIndex) throws SQLException {
    WBData wbData;
    long retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getLong(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readLong();
    } else {
      wasNull = true;
      retVal = 0;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getLong("+Long.toString(retVal)+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * Reports the null state of the most recent value-reading getter of any type, not of a
   * particular parameter. It stays false until such a getter has read a null slot.
   */
  public synchronized boolean wasNull() throws SQLException {
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC, 
        "WBCallableStatement::wasNull() enter"); //$NON-NLS-1$
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC, 
        "WBCallableStatement::wasNull("+(wasNull ? "true" : "false")+") leave"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    return wasNull;
  }

  /**
   * The map argument plays no part in the conversion, so the result matches getObject(int).
   */
  public Object getObject(int parameterIndex, Map map) throws SQLException {
    WBData wbData;
    Object retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getObject(param="+Integer.toString(parameterIndex)+", map=...) enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readObject();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getObject(retVal=...) leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * Refs are not supported. This always throws WB_UNSUPORTED_ACTION without reading the slot or
   * touching wasNull.
   */
  public Ref getRef(int parameterIndex) throws SQLException {
    WBSQLException e;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getRef(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    e = new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION,
        "WBCallableStatement::getRef() exception"); //$NON-NLS-1$
    throw e;
  }

  /**
   * readObject chooses the Java object returned for the stored data. A null slot returns null with
   * wasNull set.
   */
  public Object getObject(int parameterIndex) throws SQLException {
    WBData wbData;
    Object retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getObject(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readObject();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getObject(retVal="+(retVal==null ? "null" : "not null")+") leave"); //$NON-NLS-1$ //$NON-NLS-2$
    return retVal;
  }

  /**
   * Arrays are not supported. This always throws WB_UNSUPORTED_ACTION and leaves wasNull as it
   * was.
   */
  public Array getArray(int parameterIndex) throws SQLException {
    WBSQLException e;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getArray(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    e = new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION);
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
        "WBCallableStatement::getArray() exception"); //$NON-NLS-1$
    throw e;
  }

  /**
   * Builds the Clob from the stored data through readClob. A null slot gives null and sets
   * wasNull.
   */
  public Clob getClob(int parameterIndex) throws SQLException {
    WBData wbData;
    Clob retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getClob(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readClob();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getClob() leave"); //$NON-NLS-1$
    return retVal;
  }

  /**
   * Builds the Blob from the stored data through readBlob. A null slot gives null and sets
   * wasNull.
   */
  public Blob getBlob(int parameterIndex) throws SQLException {
    WBData wbData;
    Blob retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getBlob(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readBlob();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getBlob() leave"); //$NON-NLS-1$
    return retVal;
  }

  /**
   * Returns the decimal at whatever scale readBigDecimal produces. Use the two-argument overload
   * to get a fixed scale.
   */
  public synchronized BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
    WBData wbData;
    BigDecimal retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getBigDecimal(param="+Integer.toString(parameterIndex)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      retVal = wbData.readBigDecimal();
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getBigDecimal(...) leave"); //$NON-NLS-1$
    return retVal;
  }

  /**
   * Works like getBigDecimal(int), then rescales the fetched value to the requested scale.
   */
  public synchronized BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException
  {
    WBData wbData;
    BigDecimal retVal;
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_ENTRY_FUNC,
        "WBCallableStatement::getBigDecimal(param="+Integer.toString(parameterIndex)+", "+ //$NON-NLS-1$ //$NON-NLS-2$
        "scale="+Integer.toString(scale)+") enter"); //$NON-NLS-1$ //$NON-NLS-2$
    wbData = (WBData)outVariablesData.get(parameterIndex-1);
    if (wbData!=null) {
      wasNull = false;
      BigDecimal aux = wbData.readBigDecimal();
      Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_VALUE,
          "WBCallableStatement::getBigDecimal: aux = >"+aux.toString()+"<"); //$NON-NLS-1$ //$NON-NLS-2$
      // The value is rescaled, rounding half up. For example, a fetched 12.345 with scale 1
      // returns 12.3, and with scale 5 it returns 12.34500.
      retVal = aux.setScale(scale, RoundingMode.HALF_UP);
      Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_VALUE,
          "WBCallableStatement::getBigDecimal: ret = >"+retVal.toString()+"<"); //$NON-NLS-1$ //$NON-NLS-2$
    } else {
      wasNull = true;
      retVal = null;
    }
    Monitor.println(Monitor.MG_RESULTSET|Monitor.MT_LEAVE_FUNC,
        "WBCallableStatement::getBigDecimal(...) leave"); //$NON-NLS-1$
    return retVal;
  }
  
  // JDBC 3.0/4.x members this driver does not support
  public Array getArray(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * Each member from here to the end throws a new WB_UNSUPORTED_ACTION exception on every call,
   * writes no Monitor trace and leaves all state, including wasNull, unchanged.
   */
  public BigDecimal getBigDecimal(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Blob getBlob(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public boolean getBoolean(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public byte getByte(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public byte[] getBytes(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * Character streams are refused even by index, so character OUT values have to be read with
   * getString or getClob.
   */
  public Reader getCharacterStream(int parameterIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Reader getCharacterStream(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Clob getClob(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Date getDate(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Date getDate(String parameterName, Calendar cal) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public double getDouble(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public float getFloat(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public int getInt(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public long getLong(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * The national-character variants throw for both index and name, so such values must be read
   * with the index-based getString or getClob.
   */
  public Reader getNCharacterStream(int parameterIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Reader getNCharacterStream(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public NClob getNClob(int parameterIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public NClob getNClob(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public String getNString(int parameterIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public String getNString(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Object getObject(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * The overloads that take a Class argument throw even for an index, unlike getObject(int) and
   * getObject(int, Map).
   */
  public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public <T> T getObject(String parameterName, Class<T> type) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Ref getRef(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * RowId values are refused for both index and name.
   */
  public RowId getRowId(int parameterIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public RowId getRowId(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * SQLXML values are refused for both index and name.
   */
  public SQLXML getSQLXML(int parameterIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public SQLXML getSQLXML(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public short getShort(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public String getString(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Time getTime(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Time getTime(String parameterName, Calendar cal) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Timestamp getTimestamp(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * URL values are refused for both index and name.
   */
  public URL getURL(int parameterIndex) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public URL getURL(String parameterName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * Registering OUT parameters by name throws, so parametersMap and outVariables are filled only
   * through the int-index registerOutParameter overloads.
   */
  public void registerOutParameter(String parameterName, int sqlType) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * Every name-based setter throws, so IN values have to be bound by index.
   */
  public void setAsciiStream(String parameterName, InputStream x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setBinaryStream(String parameterName, InputStream x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * Blob setters by name throw as well, whether they are given a Blob or a stream.
   */
  public void setBlob(String parameterName, Blob x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setBlob(String parameterName, InputStream inputStream) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setBoolean(String parameterName, boolean x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setByte(String parameterName, byte x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setBytes(String parameterName, byte[] bytes) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setCharacterStream(String parameterName, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setClob(String parameterName, Clob x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setClob(String parameterName, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setClob(String parameterName, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setDate(String parameterName, Date x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setDate(String parameterName, Date x, Calendar cal) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setDouble(String parameterName, double x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setFloat(String parameterName, float x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setInt(String parameterName, int x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setLong(String parameterName, long x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setNCharacterStream(String parameterName, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setNCharacterStream(String parameterName, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setNClob(String parameterName, NClob value) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setNClob(String parameterName, Reader reader) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setNClob(String parameterName, Reader reader, long length) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setNString(String parameterName, String value) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * setNull by name throws too, so a null IN value also has to be set by index.
   */
  public void setNull(String parameterName, int sqlType) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setNull(String parameterName, int sqlType, String typeName) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  /**
   * setObject by name throws in all three forms.
   */
  public void setObject(String parameterName, Object x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setRowId(String parameterName, RowId x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setShort(String parameterName, short x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setString(String parameterName, String str) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setTime(String parameterName, Time x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setTime(String parameterName, Time x, Calendar cal) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setTimestamp(String parameterName, Timestamp x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
  public void setURL(String parameterName, URL x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
}
