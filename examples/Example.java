import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Connects, prints the catalog, creates a table with one column of each type, inserts three rows
 * (one with NULLs), reads them back and ends on the server's error for a misspelt table.
 * Arguments: URL [user [password]].
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		Class.forName("cz.Zenderia.SQL8.JDBC.WBDriver");
		String url = args.length > 0 ? args[0] : "jdbc:602sql8://127.0.0.1:5001/Sales";
		try (Connection con = DriverManager.getConnection(url, args.length > 1 ? args[1] : "alice", args.length > 2 ? args[2] : "secret")) {
			System.out.println("catalog: " + con.getCatalog());
			Statement st = con.createStatement();
			st.executeUpdate("DROP TABLE IF EXISTS sample");
			st.executeUpdate("CREATE TABLE sample (id INTEGER PRIMARY KEY, flag BOOLEAN, letter CHAR(1), small SMALLINT,"
					+ " ratio DOUBLE, name VARCHAR(40), raw VARBINARY(8), dt DATE, tm TIME, ts TIMESTAMP,"
					+ " tiny TINYINT, big BIGINT, price DECIMAL(10,2))");
			System.out.println("inserted: " + st.executeUpdate("INSERT INTO sample VALUES (1, TRUE, 'a', 10, 0.5, 'first', X'0102',"
					+ " DATE '2024-01-31', TIME '08:30:00', TIMESTAMP '2024-01-31 08:30:00', 7, 9000000000, 19.99)"));
			System.out.println("inserted: " + st.executeUpdate("INSERT INTO sample VALUES (2, FALSE, 'b', -3, 2.25, 'second', X'FF',"
					+ " DATE '1999-12-31', TIME '23:59:59', TIMESTAMP '1999-12-31 23:59:59', -8, -1, 0.01)"));
			System.out.println("inserted: " + st.executeUpdate("INSERT INTO sample (id) VALUES (3)"));
			ResultSet rs = st.executeQuery("SELECT * FROM sample ORDER BY id");
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				StringBuilder line = new StringBuilder();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					Object v = rs.getObject(i);
					if (v instanceof byte[])
						v = java.util.HexFormat.of().formatHex((byte[]) v);
					line.append(md.getColumnName(i)).append(' ').append(md.getColumnTypeName(i)).append('=').append(v).append("  ");
				}
				System.out.println(line);
			}
			rs.close();
			st.executeQuery("SELECT * FROM sampel");
		} catch (SQLException e) {
			System.out.println("error " + e.getErrorCode() + ": " + e.getMessage());
		}
	}
}
