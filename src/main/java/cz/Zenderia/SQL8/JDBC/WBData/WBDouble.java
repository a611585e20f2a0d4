/*
 * Holds one floating-point column value as two copies: the fetched value with its null flag, set
 * only by the constructors, and the current value, which the write methods change and
 * cancelUpdates resets from the fetched copy. Each read method converts the current value to the
 * requested Java type, and returns 0, false or null when the current value is null.
 * getValueForServer packs the current value into a Buffer sized for FLOAT and puts the reserved
 * NONEREAL value in place of null. Both write methods refuse NONEREAL, so a stored number can
 * never be mistaken for null. Every method brackets its work with enter and leave trace lines
 * through Monitor.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.Map;

public class WBDouble extends WBData {

	/**
	 * Value as last read; cancelUpdates copies it back into currentValue, and its null flag is the
	 * inherited fetchValueIsNull.
	 */
	protected double fetchValue;
	protected double currentValue;

	/**
	 * Starts with 0.0 in both copies; the null flags keep whatever the inherited fields hold.
	 */
	public WBDouble() {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::WBDouble() enter");

		this.fetchValue = 0.0;
		this.currentValue = 0.0;
		this.myType = WBTypes.FLOAT;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::WBDouble() leave");
	}

	/**
	 * Both copies get the same number and null flag, so nothing is pending until a write call
	 * changes the current copy.
	 */
	public WBDouble(boolean isNull, double d) {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::WBDouble(isNull=" + (isNull ? "true" : "false") + ", d=" + Double.toString(d) + ") enter");

		this.fetchValue = d;
		this.fetchValueIsNull = isNull;
		this.currentValue = d;
		this.currentValueIsNull = isNull;
		this.myType = WBTypes.FLOAT;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::WBDouble() leave");
	}

	@Override
	public void cancelUpdates() {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::cancelUpdates() enter");

		// The null flag is restored together with the number, so a column fetched as null, then
		// written, then cancelled reads as null again.
		currentValueIsNull = fetchValueIsNull;
		currentValue = fetchValue;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::cancelUpdates() leave");

	}

	@Override
	public byte[] getValueForServer() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::getValueForServer() enter");

		// The size comes from FLOAT even for the MONEY subclass, which inherits this method
		// unchanged.
		Buffer buffer = new Buffer(WBTypes.getPhysicalDatabaseSize(WBTypes.FLOAT));
		if (currentValueIsNull) {
			// sentinel value that stands for NULL on the server
			buffer.writeDouble2Long(WBTypes.NONEREAL);
		}
		else {
			// The number goes through the Buffer's writeDouble2Long, and the buffer's backing
			// array filled by that call is what the method returns.
			buffer.writeDouble2Long(currentValue);
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::getValueForServer(...) leave");

		return buffer.buf;
	}

	@Override
	public String readString() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readString() enter");

		String result;

		if (currentValueIsNull) {
			result = null;
		}
		else {
			result = Double.toString(currentValue);
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readString('" + result + "') leave");

		return result;
	}

	@Override
	public byte readByte() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readByte() enter");

		byte result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			// Java narrows a double to byte by truncating to int and then keeping the low 8 bits:
			// 300.7 becomes 300 and then 44, -2.9 becomes -2, and NaN becomes 0.
			result = (byte) currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readByte(" + Byte.toString(result) + ") leave");

		return result;
	}

	@Override
	public short readShort() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readShort() enter");

		short result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			result = (short) currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readShort(" + Short.toString(result) + ") leave");

		return result;
	}

	@Override
	public int readInt() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readInt() enter");

		int result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			// Truncates toward zero and clamps to the int range: 3.99 gives 3, 1e20 gives
			// Integer.MAX_VALUE, and NaN gives 0.
			result = (int) currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readInt(" + Integer.toString(result) + ") leave");

		return result;
	}

	@Override
	public long readLong() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readLong() enter");

		long result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			// Truncates toward zero and clamps to the long range: -7.5 gives -7, and 1e30 gives
			// Long.MAX_VALUE.
			result = (long) currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readLong(" + Long.toString(result) + ") leave");

		return result;
	}

	@Override
	public float readFloat() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readFloat() enter");

		float result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			// Narrowing can lose digits or overflow: 1e300 becomes Float.POSITIVE_INFINITY.
			result = (float) currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readFloat(" + Float.toString(result) + ") leave");

		return result;
	}

	@Override
	public double readDouble() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readDouble() enter");

		double result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			result = currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readDouble(" + Double.toString(result) + ") leave");

		return result;
	}

	@Override
	public BigDecimal readBigDecimal() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readBigDecimal() enter");

		BigDecimal result;

		if (currentValueIsNull) {
			result = null;
		}
		else {
			// Built from the Double.toString text rather than the exact binary double, so 0.1
			// reads back as 0.1 and not as its long exact binary expansion.
			result = new BigDecimal(readString());
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readBigDecimal(...) leave");

		return result;
	}

	@SuppressWarnings("deprecation")
	@Override
	public BigDecimal readBigDecimal(int scale) throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readBigDecimal(scale=" + Integer.toString(scale) + ") enter");

		BigDecimal result;

		if (currentValueIsNull) {
			result = null;
		}
		else {
			// The text comes from Double.toString, so it always has a '.' or an exponent, e.g.
			// "1.0" or "1.0E10"; it is read as a decimal and rescaled.
			result = new BigDecimal(readString()).setScale(scale, RoundingMode.HALF_UP);
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readBigDecimal(...) leave");

		return result;
	}

	@Override
	public boolean readBoolean() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readBoolean() enter");

		boolean result;

		if (currentValueIsNull) {
			result = false;
		}
		else {
			// Any non-zero value reads as true, NaN included; -0.0 compares equal to 0.0 and so
			// reads as false.
			result = currentValue != 0.0;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readBoolean(" + (result ? "true" : "false") + ") leave");

		return result;
	}

	@Override
	public Object readObject() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readObject() enter");

		Double result;

		if (currentValueIsNull) {
			result = null;
		}
		else {
			// A null current value gives a null object here, unlike the primitive reads, which
			// return 0.
			result = new Double(currentValue);
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readObject(...) leave");

		return result;
	}

	@Override
	public Object readObject(Map map) throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::readObject(map=...) enter");

		// The type map is ignored, so the result is the same as readObject().
		Object result = readObject();

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::readObject(...) leave");

		return result;
	}

	/**
	 * Only the current copy changes; the fetched copy stays as it is for cancelUpdates. On refusal
	 * neither the value nor its null flag is touched, and WB_RESERVED_VALUE is thrown.
	 */
	public void writeDouble(double d) throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::writeDouble(d=" + Double.toString(d) + ") enter");

		// the NULL sentinel cannot be stored as a real value
		if (d == WBTypes.NONEREAL) {
			final WBSQLException e = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);

			Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBDouble::writeDouble() exception");

			throw e;
		}

		currentValue = d;
		currentValueIsNull = false;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::writeDouble() leave");

	}

	public void writeBigDecimal(BigDecimal b) throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBDouble::writeBigDecimal(b=...) enter");

		double d = 0;
		// doubleValue rounds to the nearest double, and magnitudes beyond the double range become
		// infinities. A null argument fails here with NullPointerException before any state
		// changes.
		d = b.doubleValue();
		// The check runs on the rounded double, so a BigDecimal that only rounds to NONEREAL is
		// refused as well.
		if (d == WBTypes.NONEREAL) {
			final WBSQLException e = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);

			Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBDouble::writeBigDecimal() exception");

			throw e;
		}

		currentValue = d;
		currentValueIsNull = false;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBDouble::writeBigDecimal() leave");

	}

}
