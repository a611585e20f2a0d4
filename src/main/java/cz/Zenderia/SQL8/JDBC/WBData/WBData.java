package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBResultSet;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBSpecif;
import cz.Zenderia.SQL8.JDBC.WBStatement;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.SQLXML;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/** Abstract class for work with various types of data. <br>
 * Implements following interfaces: <br>
 * <ul>
 *     <li>java.sql.SQLInput</li>
 *     <li>java.sql.SQLOutput</li>
 * </ul>
 */
public abstract class WBData implements SQLInput, SQLOutput, Cloneable {
	/** Constructor. */
	public WBData() {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::WBData() enter");
		// Both flags start true, so a fresh object reports SQL NULL through wasNull() and isNull()
		// until a subclass or a writer clears them.
		fetchValueIsNull = true;
		currentValueIsNull = true;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::WBData() leave");
	}

	/** Return SQL type contained in object.
	 * @return SQL type
	 */
	public int getType() {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::getType() enter");

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::getType(" + Integer.toString(myType) + ") leave");
		// Stays -1 unless a subclass assigns it. A value of -1 makes writeObject(Object) fall to
		// its default branch and throw 7500.
		return myType;
	}

	/** SQL type contained in object. */
	protected int myType = -1;

	/** DBS fetch value was null. */
	protected boolean fetchValueIsNull;

	/** Current value is null. */
	protected boolean currentValueIsNull;

	/**
	 * Create WBData object with SQL type.
	 * @param type
	 *            sql type
	 * @param record
	 *            Buffer with data
	 * @throws WBSQLException
	 *             Unsupported data type
	 * @return created WBData object
	 */
	static public WBData create(int type, Buffer record) throws WBSQLException {
		Monitor
				.println(
						Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
						"WBData::create(wbType=" + Integer.toString(type) + ", record=...) enter");
		WBData data = null;
		boolean isNull;
		// Builds fixed-width values from a fetched record. The null test runs before the value is
		// read, and the value is read whatever the test returns. Codes 7, 10 and 46 need a
		// WBSpecif and go through the other overload. Codes 19 to 21 need a result set or
		// statement.
		switch (type) {
		case WBTypes.BOOLEAN:
			isNull = WBTypes.testNull(WBTypes.BOOLEAN, record);
			data = new WBBoolean(isNull, record.readBYTE2Boolean());
			break;
		case WBTypes.CHAR:
			isNull = WBTypes.testNull(WBTypes.CHAR, record);
			data = new WBChar(isNull, record.readCHAR2String());
			break;
		case WBTypes.INT16:
			isNull = WBTypes.testNull(WBTypes.INT16, record);
			data = new WBShort(isNull, record.readShort2Short());
			break;
		case WBTypes.INT32:
			isNull = WBTypes.testNull(WBTypes.INT32, record);
			data = new WBInteger(isNull, record.readInt2Int());
			break;
		case WBTypes.MONEY:
			isNull = WBTypes.testNull(WBTypes.MONEY, record);
			data = new WBMoney(isNull, record.readMoney());
			break;
		case WBTypes.FLOAT:
			isNull = WBTypes.testNull(WBTypes.FLOAT, record);
			data = new WBDouble(isNull, record.readREAL2Double());
			break;
		case WBTypes.DATE:
			isNull = WBTypes.testNull(WBTypes.DATE, record);
			data = new WBDate(isNull, record.readDate());
			break;
		case WBTypes.TIME:
			isNull = WBTypes.testNull(WBTypes.TIME, record);
			data = new WBTime(isNull, record.readTime());
			break;
		case WBTypes.TIMESTAMP:
			isNull = WBTypes.testNull(WBTypes.TIMESTAMP, record);
			data = new WBTimestamp(isNull, record.readTimestamp());
			break;

		// These are not implemented data types.
		case WBTypes.PTR:
		case WBTypes.BIPTR:
		case WBTypes.AUTOR:
		case WBTypes.DATIM:
		case WBTypes.HIST:
		case WBTypes.SIGNAT:
			// Codes 14 to 18 and 22 are rejected with 5002. Any code not listed anywhere in this
			// switch returns null instead, so callers must check the result for null.
			WBSQLException ex = new WBSQLException(WBSQLException.WB_NOT_IMPLEMENTED);
			Monitor.println(
					Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
					"WBData::create() exception");
			throw (ex);

		case WBTypes.INT8:
			isNull = WBTypes.testNull(WBTypes.INT8, record);
			data = new WBTinyInt(isNull, record.readBYTE2Byte());
			break;

		default:
			// An unlisted type code gives null, not an exception.
			data = null;
			break;
		}
		// leave
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::create(...) leave");
		return data;
	}

	/**
	 * Create WBData object with SQL type.
	 * @param type
	 *            sql type
	 * @param record
	 *            Buffer with data
	 * @param specif
	 *            specification of datatype
	 * @throws WBSQLException
	 *             Unsupported data type
	 * @return created WBData object
	 */
	static public WBData create(int type, Buffer record, WBSpecif specif)
			throws WBSQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::create(wbType=" + Integer.toString(type)
						+ ", record=..., specif=" + specif.toString()
						+ ") enter");
		WBData data = null;

		// Delegates with nullStrings set to true, so strings read by this overload are expected to
		// carry a terminating zero.
		data = WBData.create(type, record, specif, true);

		// leave
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::create(...) leave");
		return data;
	}

	/**
	 * Create WBData object with SQL type.
	 * @param type
	 *            sql type
	 * @param record
	 *            Buffer with data
	 * @param specif
	 *            specification of datatype
	 * @param nullStrings
	 *            Strings have zero at the end
	 * @throws WBSQLException
	 *             Unsupported data type
	 * @return created WBData object
	 */
	static public WBData create(int type, Buffer record, WBSpecif specif,
			boolean nullStrings) throws WBSQLException {
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::create(wbType=" + Integer.toString(type) + ", record=..., specif="
						+ specif.toString() + ", nullStrings="
						+ (nullStrings ? "true" : "false") + ") enter");

		WBData data = null;
		String text;
		int strLength; // String length
		boolean isNull;
		switch (type) {

		case WBTypes.BINARY:
			strLength = specif.getStrLength();
			// A declared length of zero is the only NULL marker for binary. Exactly strLength
			// bytes are read, and the same count is stored as the object's length.
			data = new WBBinary(strLength == 0, record.readBytes(strLength),
					strLength);
			break;

		case WBTypes.STRING:
			strLength = specif.getStrLength();
			// With a terminator, one extra position is read, and the stored length includes it. A
			// declared length of 10 reads 11 and stores 11.
			if (nullStrings) {
				strLength++;
				text = record.readString(strLength);
			} else {
				text = record.readStringNoNull(strLength);
			}
			// WBString takes no null flag from the record, unlike the fixed-width types.
			data = new WBString(type, text, strLength);
			break;
		case WBTypes.INT64:
			isNull = WBTypes.testNull(WBTypes.INT64, record);
			// The scale comes from the column specification, not from the record.
			data = new WBBigInt(isNull, record.readLong2Long(), specif.getNumScale());
			break;
		// Codes other than 7, 10 and 46 return null here, including the fixed-width codes handled
		// by create(int, Buffer).
		default:
			break;
		}
		// leave
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::create(...) leave");
		return data;
	}

	/**
	 * Create WBData object with SQL type.
	 * @param type
	 *            sql type
	 * @param parentResultSet
	 *            parent ResultSet
	 * @param recNum
	 *            record number
	 * @param numField
	 *            column number
	 * @throws SQLException
	 *             Unsupported data type
	 * @return created WBData object
	 */
	static public WBData create(int type,
			WBResultSet parentResultSet, long recNum, int numField)
			throws SQLException {
		// enter
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::create(wbType=" + Integer.toString(type)
						+ ", parentResultSet=..., rowNumber="
						+ Long.toString(recNum) + ", attrib="
						+ Integer.toString(numField) + ") enter");

		WBData data = null;
		switch (type) {
		// 19 and 21 both become WBBlob and keep their own code; 20 becomes WBClob. The object is
		// tied to a row and column of the result set rather than holding the data. Any other code
		// returns null.
		case WBTypes.RASTER: // blobs

			data = new WBBlob(WBTypes.RASTER, parentResultSet, recNum,
					numField);
			break;
		case WBTypes.TEXT: // clobs
			data = new WBClob(WBTypes.TEXT, parentResultSet, recNum,
					numField);
			break;
		case WBTypes.NOSPEC: // blobs
			data = new WBBlob(WBTypes.NOSPEC, parentResultSet, recNum,
					numField);
			break;
		default:
			break;
		}

		// leave
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::create(...) leave");
		return data;
	}

	/**
	 * Create WBData object with SQL type.
	 * @param type
	 *            sql type
	 * @param parentStatement
	 *            parent statement
	 * @param handle
	 *            statement handle
	 * @param parNum
	 *            parameter number
	 * @param size
	 *            value length
	 * @throws java.sql.SQLException
	 *             Unsupported data type
	 * @return created WBData object
	 */
	static public WBData create(int type,
			WBStatement parentStatement, long handle, int parNum,
			int size) throws SQLException {
		// enter
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::create(wbType=" + Integer.toString(type) + ", parentStatement=..., rowNumber="
						+ Long.toString(handle) + ", attrib="
						+ Integer.toString(parNum) + ") enter");

		WBData data = null;
		switch (type) {
		// Same mapping as the result-set overload, but bound to a statement and passing the size
		// through. Any other code returns null.
		case WBTypes.RASTER: // blobs
			data = new WBBlob(WBTypes.RASTER, parentStatement, handle,
					parNum, size);
			break;
		case WBTypes.TEXT: // clobs
			data = new WBClob(WBTypes.TEXT, parentStatement, handle,
					parNum, size);
			break;
		case WBTypes.NOSPEC: // blobs
			data = new WBBlob(WBTypes.NOSPEC, parentStatement, handle,
					parNum, size);
			break;
		default:
			break;
		}

		// leave
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::create(...) leave");
		return data;
	}

	/**
	 * Create WBData object with SQL type.
	 * @param type
	 *            sql type
	 * @param value
	 *            contained value
	 * @throws java.sql.SQLException
	 *             Unsupported data type
	 * @return created WBData object
	 */
	static public WBData create(int type, Object value) throws SQLException {
		// enter
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::create(wbType=" + Integer.toString(type)
						+ ", value=...) enter");

		WBData data = null;
		// Objects built from a Java value start as non-null. The initial value given to each
		// constructor is only a placeholder. writeObject overwrites it, dispatching on the myType
		// the subclass set. If the value's class does not fit the type, 7500 is thrown and no
		// object is returned.
		boolean isNull = false;
		switch (type) {
		case WBTypes.BOOLEAN:
			data = new WBBoolean(isNull, false);
			data.writeObject(value);
			break;

		case WBTypes.INT16:
			data = new WBShort(isNull, (short) 0);
			data.writeObject(value);
			break;

		case WBTypes.INT32:
			data = new WBInteger(isNull, 0);
			data.writeObject(value);
			break;

		case WBTypes.MONEY:
			data = new WBMoney(isNull, 0.0);
			data.writeObject(value);
			break;

		case WBTypes.FLOAT:
			data = new WBDouble(isNull, 0.0);
			data.writeObject(value);
			break;

		case WBTypes.DATE:
			data = new WBDate(isNull, null);
			data.writeObject(value);
			break;

		case WBTypes.TIME:
			data = new WBTime(isNull, null);
			data.writeObject(value);
			break;

		case WBTypes.TIMESTAMP:
			data = new WBTimestamp(isNull, null);
			data.writeObject(value);
			break;

		case WBTypes.CHAR:
			data = new WBChar(isNull, null);
			data.writeObject(value);
			break;

		case WBTypes.STRING:
			// -1 is the "length unknown" marker. writeObject replaces it with the character count
			// plus one, so "abc" gets length 4.
			data = new WBString(type, null, -1L);
			data.writeObject(value);
			break;

		// Same rejected codes as the buffer factory, with the same 5002.
		case WBTypes.PTR:
		case WBTypes.BIPTR:
		case WBTypes.AUTOR:
		case WBTypes.DATIM:
		case WBTypes.HIST:
		case WBTypes.SIGNAT:
			WBSQLException ex = new WBSQLException(WBSQLException.WB_NOT_IMPLEMENTED);
			Monitor.println(
					Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
					"WBData::create() exception");
			throw (ex);

		case WBTypes.INT8:
			data = new WBTinyInt(isNull, (byte) 0);
			data.writeObject(value);
			break;

		case WBTypes.INT64:
			// Built with the no-argument constructor, so its scale and initial state come from
			// WBBigInt alone.
			data = new WBBigInt();
			data.writeObject(value);
			break;

		case WBTypes.BINARY:
			// -1 is the "length unknown" marker. writeObject replaces it with the byte count of
			// the value.
			data = new WBBinary(isNull, null, -1L);
			data.writeObject(value);
			break;

		case WBTypes.TEXT:
			// A String for a text LOB is encoded as windows-1250 and wrapped as a type-20 stream.
			// An existing Clob is wrapped as it is. Anything else, including null, is rejected
			// with 7500.
			if (value instanceof String) {
				try {
					data = new WBStreamData(WBTypes.TEXT,
							new ByteArrayInputStream(((String) value).getBytes("windows-1250")));
				} catch (UnsupportedEncodingException e) {
					// Raised only if the runtime lacks the windows-1250 charset.
					ex = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
					Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
							| Monitor.MT_EXCEPTION, "WBData::create() exception");
					throw ex;
				}
			} else if (value instanceof Clob) {
				data = new WBClob(type, (Clob) value);
			} else {
				ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(
						Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
						"WBData::create() exception");
				throw (ex);
			}
			break;

		case WBTypes.RASTER:
		case WBTypes.NOSPEC:
			// A byte array becomes a stream under the requested code (19 or 21), and a Blob is
			// wrapped. Anything else, including null, is rejected with 7500.
			if (value instanceof byte[]) {
				data = new WBStreamData(type,
						new ByteArrayInputStream(((byte[]) value)));
			} else if (value instanceof Blob) {
				data = new WBBlob(type, (Blob) value);
			} else {
				ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(
						Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
						"WBData::create() exception");
				throw (ex);
			}
			break;

		default:
			// Unlisted codes return null without writing the value.
			data = null;
			break;
		}
		// leave
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::create(...) leave");
		return data;
	}

	/**
	 * Create WBData object from Java object.
	 * @param value
	 *            contained value
	 * @throws java.sql.SQLException
	 *             Unsupported data type
	 * @return created WBData object
	 */
	static public WBData create(Object value) throws SQLException {
		// enter
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::create(x=...) enter");

		WBData data = null;
		WBSQLException ex = null;
		// Picks the wire type from the Java class alone. A null value matches no instanceof test
		// and ends in 7500.
		if (value instanceof String) {
			// Long strings are sent as a text stream
			if (((String) value).length() < WBTypes.MAX_FIXED_TYPE_SIZE) {
				data = new WBString(WBTypes.STRING, (String) value,
						((String) value).length() + 1);
			} else {
				try {
					data = new WBStreamData(WBTypes.TEXT,
							new ByteArrayInputStream(((String) value).getBytes("windows-1250")));
				} catch (UnsupportedEncodingException e) {
					ex = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
					Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
							| Monitor.MT_EXCEPTION, "WBData::create() exception");
					throw ex;
				}
			}
		} else if (value instanceof BigDecimal) {
			// BigDecimal is stored through WBDouble, so only the precision of a double survives.
			data = new WBDouble(false, 0.0);
			data.writeObject(value);

		} else if (value instanceof Boolean) {
			data = new WBBoolean(false, false);
			data.writeObject(value);

		} else if (value instanceof Byte) {
			data = new WBTinyInt(false, (byte) 0);
			data.writeObject(value);

		} else if (value instanceof Integer) {
			data = new WBInteger(false, 0);
			data.writeObject(value);

		} else if (value instanceof Long) {
			// Long maps to WBBigInt with its default scale.
			data = new WBBigInt();
			data.writeObject(value);

		} else if (value instanceof Float) {
			// Float is widened into the double type. There is no single-precision server type
			// here.
			data = new WBDouble(false, 0.0);
			data.writeObject(value);

		} else if (value instanceof Double) {
			data = new WBDouble(false, 0.0);
			data.writeObject(value);

		} else if (value instanceof Time) {
			data = new WBTime(false, null);
			data.writeObject(value);

		} else if (value instanceof Timestamp) {
			data = new WBTimestamp(false, null);
			data.writeObject(value);

		} else if (value instanceof Date) {
			data = new WBDate(false, null);
			data.writeObject(value);

		} else if (value instanceof byte[]) {
			// Same limit as strings. An array of 4089 bytes stays inline as WBBinary. An array of
			// 4090 or more bytes becomes a type-21 stream.
			if (((byte[]) value).length < WBTypes.MAX_FIXED_TYPE_SIZE) {
				data = new WBBinary(false, (byte[]) value,
						((byte[]) value).length);
			} else {
				data = new WBStreamData(WBTypes.NOSPEC,
						new ByteArrayInputStream(((byte[]) value)));
			}
		} else if (value instanceof Blob) {
			// Created empty under code 21 or 20, then filled by writeObject. That path needs the
			// subclass to override writeBlob or writeClob.
			data = new WBBlob(WBTypes.NOSPEC, null);
			data.writeObject(value);
		} else if (value instanceof Clob) {
			data = new WBClob(WBTypes.TEXT, null);
			data.writeObject(value);
		} else {
			// Reached for null and for any class not listed above, such as Short or Character.
			ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
			Monitor.println(
					Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
					"WBData::create() exception");
			throw (ex);
		}
		// leave
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::create(...) leave");
		return data;
	}

	/** Is var len type.
	 * @throws SQLException
	 *             when exception
	 * @return is variable type
	 */
	public boolean isVariableLenType() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::isVariableLenType() enter");

		// The answer depends only on myType, so it is meaningful only after a subclass has set the
		// type.
		boolean isVarLen = WBTypes.isVariableLenType(myType);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::isVariableLenType(" + (isVarLen ? "true" : "false") + ") leave");
		return isVarLen;
	}

	/** Cancels updates to a data object.
	 * @throws SQLException
	 *             when exception
	 */
	public void cancelUpdates() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::cancelUpdates() enter");

		// The base class never supports cancelling. A subclass must override this to allow it.
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::cancelUpdates() exception");
		throw (ex);
	}

	/** Close inputs for stream objects. */
	public void closeInputs() {
		// Does nothing in the base class. It is an override point for data backed by streams, and
		// is safe to call on any value.
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::closeInputs() enter");
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::closeInputs() leave");
	}

	/**
	 * Gets byte array representing of value containing in data object. Used for
	 * sending data to server.
	 * @throws SQLException
	 *             Method isnt implemented
	 * @return value as byte array
	 */
	public byte[] getValueForServer() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::getValueForServer() enter");

		// Base objects cannot serialize themselves. Each concrete type must override this before
		// it is bound as a parameter.
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::getValueForServer() exception");
		throw (ex);
	}

	/** Read String.
	 * @return data in String
	 * @throws SQLException
	 *             when exception
	 */
	public String readString() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readString() enter");

		// All SQLInput readers in the base class throw 7500. A subclass overrides only the readers
		// that fit its type.
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readString() exception");
		throw (ex);
	}

	/** Read Boolean.
	 * @return data in Boolean
	 * @throws SQLException
	 *             when exception
	 */
	public boolean readBoolean() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readBoolean() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readBoolean() exception");
		throw (ex);
	}

	/** Read byte.
	 * @return data in byte
	 * @throws SQLException
	 *             when exception
	 */
	public byte readByte() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readByte() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readByte() exception");
		throw (ex);
	}

	/** Read short.
	 * @return data in short
	 * @throws SQLException
	 *             when exception
	 */
	public short readShort() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readShort() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readShort() exception");
		throw (ex);
	}

	/** Read int.
	 * @return data in int
	 * @throws SQLException
	 *             when exception
	 */
	public int readInt() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readInt() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readInt() exception");
		throw (ex);
	}

	/** Read long.
	 * @return data in long
	 * @throws SQLException
	 *             when exception
	 */
	public long readLong() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readLong() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readLong() exception");
		throw (ex);
	}

	/** Read float.
	 * @return data in float
	 * @throws SQLException
	 *             when exception
	 */
	public float readFloat() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readFloat() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readFloat() exception");
		throw (ex);
	}

	/** Read double.
	 * @return data in double
	 * @throws SQLException
	 *             when exception
	 */
	public double readDouble() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readDouble() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readDouble() exception");
		throw (ex);
	}

	/** Read BigDecimal.
	 * @return data in BigDecimal
	 * @throws SQLException
	 *             when exception
	 */
	public BigDecimal readBigDecimal() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readBigDecimal() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readBigDecimal() exception");
		throw (ex);
	}

	/** Read bytes.
	 * @return data in array of bytes
	 * @throws SQLException
	 *             when exception
	 */
	public byte[] readBytes() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readBytes() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readBytes() exception");
		throw (ex);
	}

	/** Read Date.
	 * @return data in Date
	 * @throws SQLException
	 *             when exception
	 */
	public java.sql.Date readDate() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readDate() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readDate() exception");
		throw (ex);
	}

	/** Read Time.
	 * @return data in Time
	 * @throws SQLException
	 *             when exception
	 */
	public Time readTime() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readTime() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readTime() exception");
		throw (ex);
	}

	/** Read Timestamp.
	 * @return data in Timestamp
	 * @throws SQLException
	 *             when exception
	 */
	public Timestamp readTimestamp() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readTimestamp() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readTimestamp() exception");
		throw (ex);
	}

	/** Read AsciiStream.
	 * @return data in AsciiStream
	 * @throws SQLException
	 *             when exception
	 */
	public InputStream readAsciiStream() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readAsciiStream() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readAsciiStream() exception");
		throw (ex);
	}

	/** Read BinaryStream.
	 * @return data in BinaryStream
	 * @throws SQLException
	 *             when exception
	 */
	public InputStream readBinaryStream() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readBinaryStream() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readBinaryStream() exception");
		throw (ex);
	}

	/** Read CharacterStream.
	 * @return data in CharacterStream
	 * @throws SQLException
	 *             when exception
	 */
	public Reader readCharacterStream() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readCharacterStream() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readCharacterStream() exception");
		throw (ex);
	}

	/** Read Object.
	 * @return data in Object
	 * @throws SQLException
	 *             when exception
	 */
	public Object readObject() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readObject() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readObject() exception");
		throw (ex);
	}

	/** Read Ref.
	 * @return data in Ref
	 * @throws SQLException
	 *             when exception
	 */
	public Ref readRef() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readRef() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readRef() exception");
		throw (ex);
	}

	/** Read Blob.
	 * @return data in Blob
	 * @throws SQLException
	 *             when exception
	 */
	public Blob readBlob() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readBlob() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readBlob() exception");
		throw (ex);
	}

	/** Read Clob.
	 * @return data in Clob
	 * @throws SQLException
	 *             when exception
	 */
	public Clob readClob() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readClob() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readClob() exception");
		throw (ex);
	}

	/** Read Array.
	 * @return data in Array
	 * @throws SQLException
	 *             when exception
	 */
	public Array readArray() throws SQLException {
		// Method is not implemented
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readArray() enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readArray() exception");
		throw (ex);
	}

	/** Return fetch value was null.
	 * @throws SQLException
	 *             when exception
	 * @return fetch value was null
	 */
	public boolean wasNull() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::wasNull() enter");

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::wasNull(" + (fetchValueIsNull ? "true" : "false")
						+ ") leave");
		// This reports the state as fetched from the server. isNull() reports the current state
		// after writes. The two diverge after writeNull() or writeObject().
		return fetchValueIsNull;
	}

	/** Return current value was null.
	 * @throws SQLException
	 *             when exception
	 * @return current value is null
	 */
	public boolean isNull() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::isNull() enter");

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::isNull(" + (currentValueIsNull ? "true" : "false")
						+ ") leave");
		// This tracks the value as last written, not as fetched.
		return currentValueIsNull;
	}

	/** Method writeString is not implemented.
	 * @param x
	 *            value in String
	 * @exception SQLException
	 *                any method
	 */
	public void writeString(String x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeString(x='" + x + "') enter");

		// Every SQLOutput writer in the base class throws 7500. writeObject(Object) routes into
		// these, so each concrete type must override the writer its case calls, or writeObject
		// fails with 7500.
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeString() exception");
		throw (ex);
	}

	/** Method writeBoolean is not implemented.
	 * @param x
	 *            value in boolean
	 * @exception SQLException
	 *                any method
	 */
	public void writeBoolean(boolean x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeBoolean(x=" + (x ? "true" : "false") + ") enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeBoolean() exception");
		throw (ex);
	}

	/** Method writeByte is not implemented.
	 * @param x
	 *            value in byte
	 * @exception SQLException
	 *                any method
	 */
	public void writeByte(byte x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeByte(x=" + Byte.toString(x) + ") enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeByte() exception");
		throw (ex);
	}

	/** Method writeShort is not implemented.
	 * @param x
	 *            value in short
	 * @exception SQLException
	 *                any method
	 */
	public void writeShort(short x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeShort(x=" + Short.toString(x) + ") enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeShort() exception");
		throw (ex);
	}

	/** Method writeInt is not implemented.
	 * @param x
	 *            value in int
	 * @exception SQLException
	 *                any method
	 */
	public void writeInt(int x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeInt(x=" + Integer.toString(x) + ") enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeInt() exception");
		throw (ex);
	}

	/** Method writeLong is not implemented.
	 * @param x
	 *            value in long
	 * @exception SQLException
	 *                any method
	 */
	public void writeLong(long x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeLong(x=" + Long.toString(x) + ") enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeLong() exception");
		throw (ex);
	}

	/** Method writeFloat is not implemented.
	 * @param x
	 *            value in float
	 * @exception SQLException
	 *                any method
	 */
	public void writeFloat(float x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeFloat(x=" + Float.toString(x) + ") enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeFloat() exception");
		throw (ex);
	}

	/** Method writeDouble is not implemented.
	 * @param x
	 *            value in double
	 * @exception SQLException
	 *                any method
	 */
	public void writeDouble(double x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeDouble(x=" + Double.toString(x) + ") enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeDouble() exception");
		throw (ex);
	}

	/** Method writeBigDecimal is not implemented.
	 * @param x
	 *            value in BigDecimal
	 * @exception SQLException
	 *                any method
	 */
	public void writeBigDecimal(BigDecimal x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeBigDecimal(x=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeBigDecimal() exception");
		throw (ex);
	}

	/** Method writeBytes is not implemented.
	 * @param x
	 *            value in array of bytes
	 * @exception SQLException
	 *                any method
	 */
	public void writeBytes(byte[] x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeBytes(x=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeBytes() exception");
		throw (ex);
	}

	/** Method writeDate is not implemented.
	 * @param x
	 *            value in Date
	 * @exception SQLException
	 *                any method
	 */
	public void writeDate(java.sql.Date x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeDate(x=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeDate() exception");
		throw (ex);
	}

	/** Method writeTime is not implemented.
	 * @param x
	 *            value in Time
	 * @exception SQLException
	 *                any method
	 */
	public void writeTime(Time x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeTime(x=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeTime() exception");
		throw (ex);
	}

	/** Method writeTimestamp is not implemented.
	 * @param x
	 *            value in Timestamp
	 * @exception SQLException
	 *                any method
	 */
	public void writeTimestamp(Timestamp x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeTimestamp(x=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeTimestamp() exception");
		throw (ex);
	}

	/** Method writeDate is not implemented.
	 * @param x
	 *            value in Date
	 * @param cal
	 *            Calendars
	 * @exception SQLException
	 *                any method
	 */
	public void writeDate(Date x, Calendar cal)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeDate(x=..., cal=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeDate() exception");
		throw (ex);
	}

	/** Method writeTime is not implemented.
	 * @param x
	 *            value in Time
	 * @param cal
	 *            Calendars
	 * @exception SQLException
	 *                any method
	 */
	public void writeTime(Time x, Calendar cal)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeTime(x=..., cal=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeTime() exception");
		throw (ex);
	}

	/** Method writeTimestamp is not implemented.
	 * @param x
	 *            value in Timestamp
	 * @param cal
	 *            Calendars
	 * @exception SQLException
	 *                any method
	 */
	public void writeTimestamp(Timestamp x, Calendar cal)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeTimestamp(x=..., cal=...) enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeTimestamp() exception");
		throw (ex);
	}

	/** Method writeCharacterStream is not implemented.
	 * @param x
	 *            value in Reader
	 * @exception SQLException
	 *                any method
	 */
	public void writeCharacterStream(Reader x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeCharacterStream(x=...) enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeCharacterStream() exception");
		throw (ex);
	}

	/** Method writeAsciiStream is not implemented.
	 * @param x
	 *            value in InputStream
	 * @exception SQLException
	 *                any method
	 */
	public void writeAsciiStream(InputStream x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeAsciiStream(x=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeAsciiStream() exception");
		throw (ex);
	}

	/** Method writeBinaryStream is not implemented.
	 * @param x
	 *            value in InputStream
	 * @exception SQLException
	 *                any method
	 */
	public void writeBinaryStream(InputStream x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeBinaryStream(x=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeBinaryStream() exception");
		throw (ex);
	}

	/** Method writeObject is not implemented.
	 * @param x
	 *            value in SQLData
	 * @exception SQLException
	 *                any method
	 */
	public void writeObject(SQLData x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeObject(x=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeObject() exception");
		throw (ex);
	}

	/** Method writeRef is not implemented.
	 * @param x
	 *            value in Ref
	 * @exception SQLException
	 *                any method
	 */
	public void writeRef(Ref x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeRef(x=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeRef() exception");
		throw (ex);
	}

	/** Method writeBlob is not implemented.
	 * @param x
	 *            value in Blob
	 * @exception SQLException
	 *                any method
	 */
	public void writeBlob(Blob x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeBlob(x=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeBlob() exception");
		throw (ex);
	}

	/** Method writeClob is not implemented.
	 * @param x
	 *            value in Clob
	 * @exception SQLException
	 *                any method
	 */
	public void writeClob(Clob x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeClob(x=...) enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeClob() exception");
		throw (ex);
	}

	/** Method writeStruct is not implemented.
	 * @param x
	 *            value in Struct
	 * @exception SQLException
	 *                any method
	 */
	public void writeStruct(Struct x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeStruct(x=...) enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeStruct() exception");
		throw (ex);
	}

	/** Method writeArray is not implemented.
	 * @param x
	 *            value in Array
	 * @exception SQLException
	 *                any method
	 */
	public void writeArray(Array x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeArray(x=...) enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeArray() exception");
		throw (ex);
	}

	/** Method readBigDecimal is not implemented.
	 * @param scale
	 *            scale of number
	 * @return value in BigDecimal
	 * @exception SQLException
	 *                any method
	 */
	public BigDecimal readBigDecimal(int scale)
			throws SQLException {
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readBigDecimal(scale=" + Integer.toString(scale) + ") enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readBigDecimal() exception");
		throw (ex);
	}

	/** Method readUnicodeStream is not implemented.
	 * @return value in InputStream
	 * @exception SQLException
	 *                any method
	 */
	public InputStream readUnicodeStream()
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readUnicodeStream() enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readUnicodeStream() exception");
		throw (ex);
	}

	/** Method readObject is not implemented.
	 * @param map
	 *            of SQL and Java types
	 * @return value in Object
	 * @exception SQLException
	 *                any method
	 */
	public Object readObject(Map map)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readObject(map=...) enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readObject() exception");
		throw (ex);
	}

	/** Method readDate is not implemented.
	 * @param cal
	 *            Calendar
	 * @return value in Date
	 * @exception SQLException
	 *                any method
	 */
	public java.sql.Date readDate(Calendar cal)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readDate(cal=...) enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readDate() exception");
		throw (ex);
	}

	/** Method readTime is not implemented.
	 * @param cal
	 *            Calendar
	 * @return value in Time
	 * @exception SQLException
	 *                any method
	 */
	public Time readTime(Calendar cal)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readTime(cal=...) enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readTime() exception");
		throw (ex);
	}

	/** Method readTimestamp is not implemented.
	 * @param cal
	 *            Calendar
	 * @return value in Timestamp
	 * @exception SQLException
	 *                any method
	 */
	public Timestamp readTimestamp(Calendar cal)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::readTimestamp(cal=...) enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::readTimestamp() exception");
		throw (ex);
	}

	/** Sets a data object to SQL NULL.
	 * @exception SQLException
	 *                any method
	 */
	public void writeNull()
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeNull() enter");
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::writeNull() leave");
		// Only the current-value flag changes. The fetched flag and any stored value are left as
		// they were.
		currentValueIsNull = true;
	}

	/** Method writeAsciiStream is not implemented.
	 * @param x
	 *            value in InputStream
	 * @param length
	 *            Length
	 * @exception SQLException
	 *                any method
	 */
	public void writeAsciiStream(InputStream x, int length)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeAsciiStream(x=..., length=" + Integer.toString(length)
						+ ") enter");

		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeAsciiStream() exception");
		throw (ex);
	}

	/** Method writeBinaryStream is not implemented.
	 * @param x
	 *            value in InputStream
	 * @param length
	 *            Length
	 * @exception SQLException
	 *                any method
	 */
	public void writeBinaryStream(InputStream x, int length)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeBinaryStream(x=..., length=" + Integer.toString(length)
						+ ") enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeBinaryStream() exception");
		throw (ex);
	}

	/** Method writeCharacterStream is not implemented.
	 * @param x
	 *            value in Reader
	 * @param length
	 *            Length
	 * @exception SQLException
	 *                any method
	 */
	public void writeCharacterStream(Reader x, int length)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeCharacterStream(x=..., length=" + Integer.toString(length)
						+ ") enter");
		WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
		Monitor.println(
				Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
				"WBData::writeCharacterStream() exception");
		throw (ex);
	}

	/** Sets the object value by a data object, also specifying the scale.
	 * @param x
	 *            value in Object
	 * @param scale
	 *            scale
	 * @exception java.sql.SQLException
	 *                any method
	 */
	public void writeObject(Object x, int scale)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeObject(x=..., scale=" + Integer.toString(scale)
						+ ") enter");

		// The scale is ignored. The value is converted exactly as by writeObject(Object).
		writeObject(x);
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::writeObject() leave");
	}

	/** Sets the object value by a data object.
	 * @param x
	 *            value in Object
	 * @exception java.sql.SQLException
	 *                any method
	 */
	public void writeObject(Object x)
			throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
				"WBData::writeObject(x=...) enter");
		// Conversion is chosen by the object's own type, not by the class of x. A null x matches
		// no branch and throws 7500 in every case.
		switch (myType) {
		case WBTypes.MONEY:
			if (x instanceof String) {
				// An unparsable string throws NumberFormatException from Double.valueOf, not an
				// SQLException.
				writeDouble(Double.valueOf((String) x));
			} else if (x instanceof BigDecimal) {
				writeDouble(((BigDecimal) x).doubleValue());
			} else if (x instanceof Boolean) {
				if (((Boolean) x).booleanValue()) {
					writeDouble(1);
				} else {
					writeDouble(0);
				}
			} else if (x instanceof Integer) {
				writeDouble(((Integer) x).intValue());
			} else if (x instanceof Long) {
				// Long goes through double, so values above 2^53 lose low-order digits.
				writeDouble(((Long) x).longValue());
			} else if (x instanceof Float) {
				writeDouble(((Float) x).floatValue());
			} else if (x instanceof Double) {
				writeDouble(((Double) x).doubleValue());
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.CHAR:
			if (x instanceof String) {
				writeString(((String) x));
			} else if (x instanceof BigDecimal) {
				writeString(((BigDecimal) x).toString());
			} else if (x instanceof Boolean) {
				if (((Boolean) x).booleanValue()) {
					// For type 2, booleans are written as "1" or "0". Type 7 writes "true" or
					// "false".
					writeString("1");
				} else {
					writeString("0");
				}
			} else if (x instanceof Integer) {
				writeString(((Integer) x).toString());
			} else if (x instanceof Long) {
				writeString(((Long) x).toString());
			} else if (x instanceof Float) {
				writeString(((Float) x).toString());
			} else if (x instanceof Double) {
				writeString(((Double) x).toString());
			} else if (x instanceof Time) {
				// Time and Timestamp come before Date because both extend it. Each uses its own
				// toString format.
				writeString(((Time) x).toString());
			} else if (x instanceof Timestamp) {
				writeString(((Timestamp) x).toString());
			} else if (x instanceof Date) {
				writeString(((Date) x).toString());
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.STRING:
			String res = null;
			if (x instanceof String) {
				res = (String) x;
			} else if (x instanceof BigDecimal) {
				res = ((BigDecimal) x).toString();
			} else if (x instanceof Boolean) {
				res = ((Boolean) x).toString();
			} else if (x instanceof Integer) {
				res = ((Integer) x).toString();
			} else if (x instanceof Long) {
				res = ((Long) x).toString();
			} else if (x instanceof Float) {
				res = ((Float) x).toString();
			} else if (x instanceof Double) {
				res = ((Double) x).toString();
			} else if (x instanceof Time) {
				// As for type 2, Time, Timestamp and Date each use their own toString format.
				res = ((Time) x).toString();
			} else if (x instanceof Timestamp) {
				res = ((Timestamp) x).toString();
			} else if (x instanceof Date) {
				res = ((Date) x).toString();
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			// The string is written first. The length is then fixed only if it is still the -1
			// marker, so an explicit length from the factory is never overwritten.
			writeString(res);
			// The cast assumes that an object of type 7 is always a WBString.
			if (((WBString) this).length == -1) {
				((WBString) this).length = res.length() + 1;
			}
			break;

		case WBTypes.BINARY:
			try {
				int dataLength;
				if (x instanceof String) {
					// windows-1250 is a single-byte charset, so the character count equals the
					// encoded byte count. "abc" gives 3 bytes and length 3.
					writeBytes(((String) x).getBytes("windows-1250"));
					dataLength = ((String) x).length();
				} else if (x instanceof byte[]) {
					writeBytes(((byte[]) x));
					dataLength = ((byte[]) x).length;
				} else {
					WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
					Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
							| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
					throw (ex);
				}
				// As for strings, only the -1 marker is replaced. A length set at construction is
				// kept.
				if (((WBBinary) this).length == -1) {
					((WBBinary) this).length = dataLength;
				}
			} catch (UnsupportedEncodingException ex) {
				// Raised only if the runtime lacks windows-1250.
				WBSQLException e = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (e);
			}
			break;

		case WBTypes.INT64:
			if (x instanceof String) {
				// String and BigDecimal keep their fraction through writeBigDecimal. All other
				// numbers go through writeLong.
				writeBigDecimal(new BigDecimal((String) x));
			} else if (x instanceof BigDecimal) {
				writeBigDecimal((BigDecimal) x);
			} else if (x instanceof Boolean) {
				if (((Boolean) x).booleanValue()) {
					writeLong(1L);
				} else {
					writeLong(0L);
				}
			} else if (x instanceof Integer) {
				writeLong(((Integer) x).longValue());
			} else if (x instanceof Long) {
				writeLong(((Long) x).longValue());
			} else if (x instanceof Float) {
				// Float and Double are truncated toward zero, so 2.9 becomes 2 and -2.9 becomes
				// -2.
				writeLong(((Float) x).longValue());
			} else if (x instanceof Double) {
				writeLong(((Double) x).longValue());
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.FLOAT:
			if (x instanceof String) {
				writeDouble(Double.valueOf((String) x));
			} else if (x instanceof BigDecimal) {
				writeDouble(((BigDecimal) x).doubleValue());
			} else if (x instanceof Boolean) {
				if (((Boolean) x).booleanValue()) {
					writeDouble(1);
				} else {
					writeDouble(0);
				}
			} else if (x instanceof Integer) {
				writeDouble(((Integer) x).intValue());
			} else if (x instanceof Long) {
				writeDouble(((Long) x).longValue());
			} else if (x instanceof Float) {
				writeDouble(((Float) x).floatValue());
			} else if (x instanceof Double) {
				writeDouble(((Double) x).doubleValue());
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.BOOLEAN:
			if (x instanceof String) {
				// Only "0" and "false" (in any case) give false. Every other string, including ""
				// and "no", gives true.
				if (((String) x).compareTo("0") == 0) {
					writeBoolean(false);
				} else if (((String) x).compareToIgnoreCase("false") == 0) {
					writeBoolean(false);
				} else {
					writeBoolean(true);
				}
			} else if (x instanceof BigDecimal) {
				// The test uses intValue(), which drops the fraction, so 0.5 becomes false.
				if (((BigDecimal) x).intValue() == 0) {
					writeBoolean(false);
				} else {
					writeBoolean(true);
				}
			} else if (x instanceof Boolean) {
				writeBoolean(((Boolean) x).booleanValue());
			} else if (x instanceof Integer) {
				if (((Integer) x).intValue() == 0) {
					writeBoolean(false);
				} else {
					writeBoolean(true);
				}
			} else if (x instanceof Long) {
				// The whole long is tested, so 4294967296 becomes true.
				if (((Long) x).longValue() == 0) {
					writeBoolean(false);
				} else {
					writeBoolean(true);
				}
			} else if (x instanceof Float) {
				// The fraction is dropped, so 0.9f becomes false.
				if (((Float) x).intValue() == 0) {
					writeBoolean(false);
				} else {
					writeBoolean(true);
				}
			} else if (x instanceof Double) {
				if (((Double) x).intValue() == 0) {
					writeBoolean(false);
				} else {
					writeBoolean(true);
				}
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.INT32:
			if (x instanceof String) {
				// An unparsable or out-of-range string throws NumberFormatException, not an
				// SQLException.
				writeInt(Integer.valueOf((String) x));
			} else if (x instanceof BigDecimal) {
				// The fraction is dropped; a value outside the int range is refused.
				writeBigDecimal(((BigDecimal) x).setScale(0, RoundingMode.DOWN));
			} else if (x instanceof Boolean) {
				if (((Boolean) x).booleanValue()) {
					writeInt(1);
				} else {
					writeInt(0);
				}
			} else if (x instanceof Integer) {
				writeInt(((Integer) x).intValue());
			} else if (x instanceof Long) {
				// A value outside the int range, such as 4294967297, is refused.
				writeBigDecimal(BigDecimal.valueOf(((Long) x).longValue()));
			} else if (x instanceof Float) {
				// Casting a float or double to int saturates. 3.0e10 becomes Integer.MAX_VALUE,
				// and NaN becomes 0.
				writeInt((int) ((Float) x).floatValue());
			} else if (x instanceof Double) {
				writeInt((int) ((Double) x).doubleValue());
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.INT16:
			if (x instanceof String) {
				// Short.valueOf accepts only -32768 to 32767 and throws NumberFormatException
				// otherwise.
				writeShort(Short.valueOf((String) x));
			} else if (x instanceof BigDecimal) {
				// The fraction is dropped; a value outside the short range is refused.
				writeBigDecimal(((BigDecimal) x).setScale(0, RoundingMode.DOWN));
			} else if (x instanceof Boolean) {
				if (((Boolean) x).booleanValue()) {
					writeShort((short)1);
				} else {
					writeShort((short)0);
				}
			} else if (x instanceof Integer) {
				// A value outside the short range, such as 70000, is refused.
				writeBigDecimal(BigDecimal.valueOf(((Integer) x).longValue()));
			} else if (x instanceof Long) {
				writeBigDecimal(BigDecimal.valueOf(((Long) x).longValue()));
			} else if (x instanceof Float) {
				// The cast goes through int first, then keeps the low 16 bits. 70000.0 becomes
				// 4464, not Short.MAX_VALUE.
				writeShort((short) ((Float) x).floatValue());
			} else if (x instanceof Double) {
				writeShort((short) ((Double) x).doubleValue());
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.INT8:
			if (x instanceof String) {
				// Byte.valueOf accepts only -128 to 127 and throws NumberFormatException
				// otherwise.
				writeByte(Byte.valueOf((String) x));
			} else if (x instanceof BigDecimal) {
				// The fraction is dropped; a value outside the byte range is refused.
				writeBigDecimal(((BigDecimal) x).setScale(0, RoundingMode.DOWN));
			} else if (x instanceof Boolean) {
				if (((Boolean) x).booleanValue()) {
					writeByte((byte)1);
				} else {
					writeByte((byte) 0);
				}
			} else if (x instanceof Integer) {
				// A value outside the byte range, such as 300, is refused.
				writeBigDecimal(BigDecimal.valueOf(((Integer) x).longValue()));
			} else if (x instanceof Long) {
				writeBigDecimal(BigDecimal.valueOf(((Long) x).longValue()));
			} else if (x instanceof Float) {
				writeByte((byte) ((Float) x).floatValue());
			} else if (x instanceof Double) {
				writeByte((byte) ((Double) x).doubleValue());
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.DATE:
			if (x instanceof String) {
				// The default parser is lenient, so an out-of-range day rolls into the next month
				// (day 31 of February lands in March). Text after a matching prefix is ignored.
				// Only a missing prefix raises 7503.
				DateFormat format = new SimpleDateFormat("dd.MM.yyyy");
				Date datumCas;
				try {
					datumCas = format.parse((String) x);
				} catch (ParseException ex) {
					WBSQLException e = new WBSQLException(WBSQLException.WB_INVALID_DATE_FORMAT);
					Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
							| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
					throw (e);
				}
				java.sql.Date datum = new java.sql.Date(datumCas.getTime());
				writeDate(datum);
			} else if (x instanceof Timestamp) {
				java.sql.Date datum = new java.sql.Date(((Timestamp) x)
						.getTime());
				writeDate(datum);
			} else if (x instanceof Date) {
				java.sql.Date datum = new java.sql.Date(((Date) x).getTime());
				writeDate(datum);
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.TIME:
			if (x instanceof String) {
				// Milliseconds are required, so "12:30:00" fails with 7504 while "12:30:00.000"
				// parses. The result falls on the epoch day in the default time zone.
				DateFormat format = new SimpleDateFormat("HH:mm:ss.SSS");
				Date datumCas;
				try {
					datumCas = format.parse((String) x);
				} catch (ParseException ex) {
					WBSQLException e = new WBSQLException(WBSQLException.WB_INVALID_TIME_FORMAT);
					Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
							| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
					throw (e);
				}
				writeTime(new Time(datumCas.getTime()));
			} else if (x instanceof Time) {
				writeTime(((Time) x));
			} else if (x instanceof Timestamp) {
				// The whole Timestamp instant is kept, date part included, inside the Time. Plain
				// java.util.Date is rejected for this type.
				writeTime(new Time(((Timestamp) x).getTime()));
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.TIMESTAMP:
			if (x instanceof String) {
				// No milliseconds are accepted in text form. Any fraction must come through a
				// Timestamp value. A parse failure gives 7505.
				DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
				java.util.Date datumCas;
				try {
					datumCas = format.parse((String) x);
				} catch (ParseException ex) {
					WBSQLException e = new WBSQLException(WBSQLException.WB_INVALID_TIMESTAMP_FORMAT);
					Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
							| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
					throw (e);
				}

				writeTimestamp(new Timestamp(datumCas.getTime()));
			} else if (x instanceof Timestamp) {
				writeTimestamp(((Timestamp) x));
			} else if (x instanceof Date) {
				writeTimestamp(
						new Timestamp(((java.util.Date) x).getTime()));
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.RASTER:
		case WBTypes.NOSPEC:
			// Only an existing Blob is accepted. Byte arrays must go through the factory, which
			// wraps them as streams.
			if (x instanceof Blob) {
				writeBlob((Blob) x);
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		case WBTypes.TEXT:
			// Only an existing Clob is accepted. Strings must go through the factory, which wraps
			// them as streams.
			if (x instanceof Clob) {
				writeClob((Clob) x);
			} else {
				WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
				Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC
						| Monitor.MT_EXCEPTION, "WBData::writeObject() exception");
				throw (ex);
			}
			break;

		default:
			// Reached for type codes with no conversion here, including 14 to 18, 22 and the unset
			// -1.
			WBSQLException ex = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);
			Monitor.println(
					Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION,
					"WBData::writeObject() exception");
			throw (ex);
		}
		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
				"WBData::writeObject() leave");
	}

	// JDBC 3.0/4.x members this driver does not support
	public NClob readNClob() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public String readNString() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public RowId readRowId() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public SQLXML readSQLXML() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public URL readURL() throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void writeNClob(NClob value) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void writeNString(String x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void writeRowId(RowId x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void writeSQLXML(SQLXML xmlObject) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
	public void writeURL(URL x) throws SQLException { throw new WBSQLException(WBSQLException.WB_UNSUPORTED_ACTION); }
} /* End of class WBData */
