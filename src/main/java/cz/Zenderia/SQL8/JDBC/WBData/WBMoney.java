/*
 * Money column that reuses WBDouble's storage, reads, cancelUpdates and getValueForServer. It
 * differs only in tagging itself with the MONEY type and in a writeBigDecimal that limits the
 * scale before the same NONEREAL check. writeDouble is inherited, so a double written through it
 * gets no scale check.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.math.BigDecimal;

public class WBMoney extends WBDouble {

	public WBMoney() {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBMoney::WBMoney() enter");

		this.fetchValue = 0.0;
		this.currentValue = 0.0;
		this.myType = WBTypes.MONEY;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBMoney::WBMoney() leave");

	}

	public WBMoney(boolean isNull, double d) {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBMoney::WBMoney(isNull=" + (isNull ? "true" : "false") + ", d=" + Double.toString(d) + ") enter");

		this.fetchValue = d;
		this.fetchValueIsNull = isNull;
		this.currentValue = d;
		this.currentValueIsNull = isNull;
		this.myType = WBTypes.MONEY;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBMoney::WBMoney() leave");

	}

	/**
	 * The scale is checked on the BigDecimal as given: 1.50 passes, while 1.005 and even 1.500 are
	 * refused, and a negative scale such as 5E+2 passes. An accepted value is then stored as the
	 * nearest double, so 0.10 is kept as the double nearest 0.1.
	 */
	@Override
	public void writeBigDecimal(BigDecimal b) throws WBSQLException {
		Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBMoney::writeBigDecimal(b=...) enter");

		double d = 0.0;
		// money keeps at most two decimal places
		if (b.scale() > 2) {
			final WBSQLException e = new WBSQLException(WBSQLException.WB_BAD_CONVERSION);

			Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBMoney::writeBigDecimal() exception");

			throw e;
		}

		d = b.doubleValue();
		// This runs after the scale check, so a value that fails both checks reports
		// WB_BAD_CONVERSION.
		if (d == WBTypes.NONEREAL) {
			final WBSQLException e = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);

			Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBMoney::writeBigDecimal() exception");

			throw e;
		}

		currentValue = d;
		currentValueIsNull = false;

		Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBMoney::writeBigDecimal() leave");

	}

}
