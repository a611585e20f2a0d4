/*
 * Holds one 32-bit integer column value as a fetched copy, set only by the constructors, and a
 * current copy, which the write methods change and cancelUpdates resets from the fetched copy.
 * Read methods convert the current value to the requested Java type, and return 0, false or null
 * when it is null. getValueForServer writes the current value into a Buffer sized for INT32, using
 * Integer.MIN_VALUE in place of null. That is why both write paths refuse MIN_VALUE, which leaves
 * -2147483647 as the lowest storable number. Every method is wrapped in Monitor enter and leave
 * traces, and an error is traced before it is thrown.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.Map;

public class WBInteger extends WBData {

	/**
	 * Value as last read; cancelUpdates copies it back, with its null flag in the inherited
	 * fetchValueIsNull.
	 */
	protected int fetchValue;
	protected int currentValue;

	/**
	 * Starts at 0 in both copies; the null flags keep whatever the inherited fields hold.
	 */
	public WBInteger() {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::WBInteger() enter");

		this.fetchValue = 0;
		this.currentValue = 0;
		this.myType = WBTypes.INT32;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::WBInteger() leave");

	}

	/**
	 * Fetched and current copies start identical, so there is no pending change until writeInt or
	 * writeBigDecimal runs.
	 */
	public WBInteger(boolean isNull, int i) {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::WBInteger(isNull=" + (isNull ? "true" : "false") + ", i=" + Integer.toString(i) + ") enter");

		this.fetchValue = i;
		this.fetchValueIsNull = isNull;
		this.currentValue = i;
		this.currentValueIsNull = isNull;
		this.myType = WBTypes.INT32;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::WBInteger() leave");

	}

	@Override
	public void cancelUpdates() {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::cancelUpdates() enter");

		// Restoring the flag together with the value undoes a write to a column that was fetched
		// as null.
		currentValueIsNull = fetchValueIsNull;
		currentValue = fetchValue;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::cancelUpdates() leave");

	}

	@Override
	public byte[] getValueForServer() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::getValueForServer() enter");

		// The buffer is sized from the physical size registered for INT32 and filled by
		// writeInt2Int in either branch.
		Buffer buffer = new Buffer(WBTypes.getPhysicalDatabaseSize(WBTypes.INT32));

		if (currentValueIsNull) {
			// sentinel value that stands for NULL on the server
			buffer.writeInt2Int(Integer.MIN_VALUE);
		}
		else {
			// A stored value can never be MIN_VALUE because both write paths refuse it, so the
			// server can tell this apart from the null sentinel.
			buffer.writeInt2Int(currentValue);
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::getValueForServer(...) leave");

		return buffer.buf;
	}

	@Override
	public String readString() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readString() enter");

		String result;

		if (currentValueIsNull) {
			result = null;
		}
		else {
			result = Integer.toString(currentValue);
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readString('" + result + "') leave");

		return result;
	}

	@Override
	public byte readByte() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readByte() enter");

		byte result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			// The cast keeps only the low 8 bits: 300 gives 44, and 200 gives -56.
			result = (byte) currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readByte(" + Byte.toString(result) + ") leave");

		return result;
	}

	@Override
	public short readShort() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readShort() enter");

		short result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			// The cast keeps only the low 16 bits: 70000 gives 4464.
			result = (short) currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readShort(" + Short.toString(result) + ") leave");

		return result;
	}

	@Override
	public int readInt() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readInt() enter");

		int result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			result = currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readInt(" + Integer.toString(result) + ") leave");

		return result;
	}

	@Override
	public long readLong() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readLong() enter");

		long result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			// Widening to long keeps every int exactly.
			result = currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readLong(" + Long.toString(result) + ") leave");

		return result;
	}

	@Override
	public float readFloat() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readFloat() enter");

		float result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			// int to float rounds above 2^24: 16777217 reads as 16777216.0.
			result = currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readFloat(" + Float.toString(result) + ") leave");

		return result;
	}

	@Override
	public double readDouble() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readDouble() enter");

		double result;

		if (currentValueIsNull) {
			result = 0;
		}
		else {
			// A double holds every int value exactly.
			result = currentValue;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readDouble(" + Double.toString(result) + ") leave");

		return result;
	}

	@Override
	public BigDecimal readBigDecimal() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readBigDecimal() enter");

		BigDecimal result;

		if (currentValueIsNull) {
			result = null;
		}
		else {
			// The text is plain digits, so the BigDecimal has scale 0: 42 gives 42.
			result = new BigDecimal(readString());
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readBigDecimal(...) leave");

		return result;
	}

	@SuppressWarnings("deprecation")
	@Override
	public BigDecimal readBigDecimal(int scale) throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readBigDecimal(scale=" + Integer.toString(scale) + ") enter");

		BigDecimal result;

		if (currentValueIsNull) {
			result = null;
		}
		else {
			// The text is plain decimal digits, rescaled to the scale. 12345 with scale 2 gives
			// 12345.00.
			BigInteger bigInteger = new BigInteger(readString());
			// A negative scale rounds to tens, hundreds and so on with HALF_UP: 12345 with scale
			// -2 gives 1.23E+4, and 12350 gives 1.24E+4.
			result = new BigDecimal(bigInteger).setScale(scale, RoundingMode.HALF_UP);
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readBigDecimal(...) leave");

		return result;
	}

	@Override
	public boolean readBoolean() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readBoolean() enter");

		boolean result;

		if (currentValueIsNull) {
			result = false;
		}
		else {
			// Any non-zero value, negative included, reads as true.
			result = currentValue != 0;
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readBoolean(" + (result ? "true" : "false") + ") leave");

		return result;
	}

	@Override
	public Object readObject() throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readObject() enter");

		Integer result;

		if (currentValueIsNull) {
			result = null;
		}
		else {
			// A null current value gives a null object, unlike the primitive reads, which return
			// 0.
			result = new Integer(currentValue);
		}

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readObject(...) leave");

		return result;
	}

	@Override
	public Object readObject(Map map) throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::readObject(map=...) enter");

		// The type map is ignored, so the result is the same as readObject().
		Object result = readObject();

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::readObject(...) leave");

		return result;
	}

	/**
	 * Only the current copy changes. On refusal nothing is modified and WB_RESERVED_VALUE is
	 * thrown.
	 */
	public void writeInt(int i) throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::writeInt(i=" + Integer.toString(i) + ") enter");

		// the NULL sentinel cannot be stored as a real value
		if (i == Integer.MIN_VALUE) {
			final WBSQLException e = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);

			Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInteger::writeInt() exception");

			throw e;
		}

		currentValue = i;
		currentValueIsNull = false;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::writeInt() leave");

	}

	public void writeBigDecimal(BigDecimal b) throws SQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBInteger::writeBigDecimal(b=...) enter");

		int i = 0;

		// Any positive scale is refused, even when the fraction is zero: "5.0" has scale 1 and is
		// rejected. A negative scale passes, so 5E+2 is stored as 500. A value outside the int
		// range is refused too.
		if (b.scale() > 0 || b.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) < 0
				|| b.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) > 0) {
			final WBSQLException e = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);

			Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInteger::writeBigDecimal() exception");

			throw e;
		}

		// intValue is exact here because the checks above let through only whole numbers inside
		// the int range; for 5E+2 it gives 500. A null argument has already failed at b.scale()
		// with NullPointerException.
		i = b.intValue();

		// MIN_VALUE is refused as the NULL sentinel.
		if (i == Integer.MIN_VALUE) {
			// MIN_VALUE lies inside the range check above, so -2147483648 passes that check and is
			// refused here with WB_RESERVED_VALUE rather than WB_BAD_CONVERSION.
			final WBSQLException e = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);

			Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBInteger::writeBigDecimal() exception");

			throw e;
		}

		currentValue = i;
		currentValueIsNull = false;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBInteger::writeBigDecimal() leave");

	}

}
