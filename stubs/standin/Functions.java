/*
 * Part of the STAND-IN SERVER (see StandInServer): the server functions that the driver's {fn}
 * templates (WBFunctionString) emit and H2 lacks, registered in each database as H2 aliases.
 */
package standin;

import cz.Zenderia.SQL8.JDBC.WBFunctionString;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class Functions
{
	/**
	 * The SQL_TSI_ interval names of TIMESTAMPADD and TIMESTAMPDIFF, as lengths in seconds.
	 */
	private final static String[] INTERVALS = { "SECOND", "MINUTE", "HOUR", "DAY", "WEEK", "QUARTER" };
	private final static int[] SECONDS = { WBFunctionString.SQL_TSI_SECOND, WBFunctionString.SQL_TSI_MINUTE,
			WBFunctionString.SQL_TSI_HOUR, WBFunctionString.SQL_TSI_DAY, WBFunctionString.SQL_TSI_WEEK,
			WBFunctionString.SQL_TSI_QUARTER };

	static void register(Connection h2) throws SQLException
	{
		try (Statement st = h2.createStatement()) {
			st.execute("CREATE ALIAS IF NOT EXISTS STRCAT FOR 'standin.Functions.strcat'");
			st.execute("CREATE ALIAS IF NOT EXISTS STRINSERT FOR 'standin.Functions.strinsert'");
			st.execute("CREATE ALIAS IF NOT EXISTS STRDELETE FOR 'standin.Functions.strdelete'");
			st.execute("CREATE ALIAS IF NOT EXISTS ARCTAN FOR 'java.lang.Math.atan'");
		}
		for (int i = 0; i < INTERVALS.length; i++)
			try (PreparedStatement ps = h2.prepareStatement("CREATE CONSTANT IF NOT EXISTS \"SQL_TSI_" + INTERVALS[i] + "\" VALUE ? * INTERVAL '1' SECOND")) {
				ps.setInt(1, SECONDS[i]);
				ps.execute();
			}
	}

	public static String strcat(String a, String b)
	{
		return a == null || b == null ? null : a + b;
	}

	/**
	 * s with what inserted before its character at (1-based) position.
	 */
	public static String strinsert(String s, String what, int position)
	{
		int at = Math.max(0, Math.min(s.length(), position - 1));
		return s.substring(0, at) + what + s.substring(at);
	}

	/**
	 * s without the length characters from its (1-based) position on.
	 */
	public static String strdelete(String s, int position, int length)
	{
		int from = Math.max(0, Math.min(s.length(), position - 1));
		return s.substring(0, from) + s.substring(Math.min(s.length(), from + Math.max(0, length)));
	}
}
