/*
 * Tests reading and writing CLOB and BLOB values of up to 200000 units through result sets,
 * parameters, updatable rows, callable statements and the driver's column stream. table builds a
 * three-row table (long values, short values, NULLs) with SQL alone, so reads are checked apart
 * from the driver's write path, while the parameter tests write TEXT and BYTES and read them back.
 * readAll drains a stream in chunks of a given size, or a reader whole. Byte contents are compared
 * as windows-1250 text, which is exact for the ASCII letters and digits used.
 */
package cz.Zenderia.SQL8.JDBC;

import org.junit.jupiter.api.Test;

import java.io.*;
import java.sql.*;
import java.util.Arrays;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

class LobTest
{
	/**
	 * 100000 characters, the same length as row 1's CLOB in table.
	 */
	static final String TEXT = "abcdefghij".repeat(10000);
	static final byte[] BYTES = new byte[200000];

	static {
		// A fixed seed gives the same 200000 bytes on every run.
		new Random(7).nextBytes(BYTES);
	}

	static Connection connect() throws Exception
	{
		return StandIn.connect("Lob");
	}

	static byte[] readAll(InputStream in, int chunk) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[chunk];
		// read returns -1 only at the end; each pass copies just the n bytes read, which may be
		// fewer than the chunk.
		for (int n; (n = in.read(b)) != -1;)
			out.write(b, 0, n);
		return out.toByteArray();
	}

	static String readAll(Reader in) throws IOException
	{
		StringWriter out = new StringWriter();
		in.transferTo(out);
		return out.toString();
	}

	/** A table with rows 1 (long values), 2 (short values) and 3 (NULLs), written by SQL. */
	static Statement table(Connection con, String name) throws SQLException
	{
		Statement st = con.createStatement();
		st.executeUpdate("CREATE TABLE " + name + " (id INT PRIMARY KEY, c CLOB, b BLOB)");
		st.executeUpdate("INSERT INTO " + name + " VALUES (1, REPEAT('abcdefghij', 10000), STRINGTOUTF8(REPEAT('0123456789', 20000)))");
		st.executeUpdate("INSERT INTO " + name + " VALUES (2, 'short', X'0102'), (3, NULL, NULL)");
		return st;
	}

	@Test
	void readsClobAndBlobColumns() throws Exception
	{
		ResultSet rs = table(connect(), "readlob").executeQuery("SELECT c, b FROM readlob ORDER BY id");
		String digits = "0123456789".repeat(20000);
		assertTrue(rs.next());
		assertEquals(TEXT, rs.getString(1));
		// Row 1's BLOB is 200000 digit characters in UTF-8, one byte each.
		assertEquals(digits, new String(rs.getBytes(2), "windows-1250"));
		Clob c = rs.getClob(1);
		Blob b = rs.getBlob(2);
		assertEquals(100000, c.length());
		assertEquals(200000, b.length());
		// Positions are 1-based: three characters from position 2 of abcdefghij are bcd.
		assertEquals("bcd", c.getSubString(2, 3));
		assertArrayEquals(new byte[] { '0', '1' }, b.getBytes(1, 2));
		assertEquals(TEXT, readAll(rs.getCharacterStream(1)));
		assertEquals(TEXT, new String(readAll(rs.getAsciiStream(1), 8192), "windows-1250"));
		assertEquals(digits, new String(readAll(rs.getBinaryStream(2), 8192), "windows-1250"));
		assertTrue(rs.next());
		assertEquals("short", rs.getString(1));
		assertArrayEquals(new byte[] { 1, 2 }, rs.getBytes(2));
		assertTrue(rs.next());
		assertNull(rs.getString(1));
		// wasNull reports the last column read, so it is checked right after each NULL read.
		assertTrue(rs.wasNull());
		assertNull(rs.getBlob(2));
		assertTrue(rs.wasNull());
	}

	@Test
	void writesThroughParameters() throws Exception
	{
		Connection con = connect();
		con.createStatement().executeUpdate("CREATE TABLE parlob (id INT PRIMARY KEY, c CLOB, b BLOB)");
		PreparedStatement ps = con.prepareStatement("INSERT INTO parlob VALUES (?, ?, ?)");
		ps.setInt(1, 1);
		ps.setCharacterStream(2, new BufferedReader(new StringReader(TEXT)), TEXT.length());
		ps.setBinaryStream(3, new BufferedInputStream(new ByteArrayInputStream(BYTES)), BYTES.length);
		assertEquals(1, ps.executeUpdate());
		ps.setInt(1, 2);
		ps.setAsciiStream(2, new ByteArrayInputStream(TEXT.getBytes("windows-1250")), TEXT.length());
		// Only the first 128000 bytes, to check an array shorter than row 1's.
		ps.setBytes(3, Arrays.copyOf(BYTES, 128000));
		assertEquals(1, ps.executeUpdate());
		ps.setInt(1, 3);
		// Row 3 sets only its CLOB as text and takes its BLOB from row 1 as a Blob object, so a
		// LOB read from the server is written back.
		ps.setString(2, TEXT.substring(0, 5000));
		ResultSet rs = con.createStatement().executeQuery("SELECT b FROM parlob WHERE id = 1");
		assertTrue(rs.next());
		ps.setBlob(3, rs.getBlob(1));
		assertEquals(1, ps.executeUpdate());

		rs = con.createStatement().executeQuery("SELECT c, b FROM parlob ORDER BY id");
		assertTrue(rs.next());
		assertEquals(TEXT, rs.getString(1));
		assertArrayEquals(BYTES, rs.getBytes(2));
		assertTrue(rs.next());
		assertEquals(TEXT, rs.getString(1));
		assertArrayEquals(Arrays.copyOf(BYTES, 128000), rs.getBytes(2));
		assertTrue(rs.next());
		assertEquals(TEXT.substring(0, 5000), rs.getString(1));
		assertArrayEquals(BYTES, rs.getBytes(2));
	}

	@Test
	void writesThroughUpdatableResultSet() throws Exception
	{
		Connection con = connect();
		Statement st = table(con, "rslob");
		ResultSet rs = con.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE)
				.executeQuery("SELECT id, c, b FROM rslob ORDER BY id");
		assertTrue(rs.next());
		Blob blob = rs.getBlob(3);
		// setBinaryStream at position 11 on this BLOB is refused with the error code checked here,
		// while position 1 below is accepted.
		assertEquals(5004, assertThrows(SQLException.class, () -> blob.setBinaryStream(11)).getErrorCode());
		// Writing from position 1 overwrites the first two bytes, so 0123456789 becomes
		// xy23456789.
		try (OutputStream out = blob.setBinaryStream(1)) {
			out.write(new byte[] { 'x', 'y' });
		}
		try (OutputStream out = rs.getClob(2).setAsciiStream(1)) {
			// 70000 characters overwrite the start of the 100000-character CLOB, and the last
			// 30000 characters of TEXT stay.
			out.write("0123456789".repeat(7000).getBytes("windows-1250"));
		}
		assertTrue(rs.next());
		try (Writer out = rs.getClob(2).setCharacterStream(1)) {
			out.write("SH");
		}
		// Row 1 got no updateRow, yet the checks below show its LOB writes were stored; updateNull
		// on row 2 is stored by updateRow.
		rs.updateNull(3);
		rs.updateRow();

		rs = st.executeQuery("SELECT c, b FROM rslob ORDER BY id");
		assertTrue(rs.next());
		assertEquals("0123456789".repeat(7000) + TEXT.substring(70000), rs.getString(1));
		assertEquals("xy23456789", new String(rs.getBlob(2).getBytes(1, 10), "windows-1250"));
		assertTrue(rs.next());
		// SH overwrites the first two characters of short, giving SHort.
		assertEquals("SHort", rs.getString(1));
		assertNull(rs.getBytes(2));
	}

	@Test
	void streamReadsEndOnPartialBlocksAndFollowSkipSeekAndReset() throws Exception
	{
		Connection con = connect();
		Statement st = con.createStatement();
		st.executeUpdate("CREATE TABLE seeklob (b BLOB)");
		st.executeUpdate("INSERT INTO seeklob VALUES (STRINGTOUTF8(REPEAT('0123456789', 1000)))");
		ResultSet rs = st.executeQuery("SELECT b FROM seeklob");
		assertTrue(rs.next());
		WBColumnInputStream in = (WBColumnInputStream) rs.getBinaryStream(1);
		assertEquals('0', in.read());
		// The mark sits at offset 1, after the first byte.
		in.mark(0);
		assertEquals(5000, in.skip(5000));
		// Skipping 5000 puts the stream at offset 5001, and 5001 mod 10 = 1 gives '1'.
		assertEquals('1', in.read());
		// Offset 9999 is the last byte, '9'; the read after it reports the end.
		in.seek(9999);
		assertEquals('9', in.read());
		assertEquals(-1, in.read());
		// reset returns to the mark at offset 1, again a '1'.
		in.reset();
		assertEquals('1', in.read());
	}

	@Test
	void readsPastTheEndOrTheFieldSizeEndAndFailuresAreThrown() throws Exception
	{
		Connection con = connect();
		Statement st = table(con, "endlob");
		ResultSet rs = st.executeQuery("SELECT c, b FROM endlob WHERE id = 1");
		assertTrue(rs.next());
		// Reading past the end of the 200000-byte BLOB or the 100000-character CLOB gives an empty
		// result, not an error.
		assertEquals(0, rs.getBlob(2).getBytes(200005, 5).length);
		assertEquals("", rs.getClob(1).getSubString(100005, 5));
		InputStream in = rs.getBinaryStream(2);
		byte[] buf = new byte[70000];
		assertEquals(10, in.read(buf, 0, 10));
		rs.close();
		// After the result set is closed this read still returns 63990 bytes, 64000 with the first
		// 10, and the read after it throws.
		assertEquals(63990, in.read(buf, 0, 70000));
		assertThrows(IOException.class, () -> in.read(buf, 0, 10));

		Statement limited = con.createStatement();
		limited.setMaxFieldSize(100);
		rs = limited.executeQuery("SELECT b FROM endlob WHERE id = 1");
		assertTrue(rs.next());
		InputStream capped = rs.getBinaryStream(1);
		// With max field size 100, the stream ends after 100 of the 200000 bytes.
		assertEquals(100, capped.read(buf));
		assertEquals(-1, capped.read());

		CallableStatement cs = con.prepareCall("{? = call REPEAT(?, 1000)}");
		cs.registerOutParameter(1, Types.LONGVARCHAR);
		cs.setString(2, "abcde");
		cs.execute();
		// REPEAT gives 5000 characters, so position 5009 is past the end and the substring is
		// empty; the BLOB call below does the same with 5000 bytes.
		assertEquals("", cs.getClob(1).getSubString(5009, 3));
		cs = con.prepareCall("{? = call STRINGTOUTF8(REPEAT(?, 1000))}");
		cs.registerOutParameter(1, Types.LONGVARBINARY);
		cs.setString(2, "abcde");
		cs.execute();
		assertEquals(0, cs.getBlob(1).getBytes(5009, 3).length);
	}

	@Test
	void writesReaderTextWithSurrogatePairs() throws Exception
	{
		Connection con = connect();
		con.createStatement().executeUpdate("CREATE TABLE pairlob (id INT PRIMARY KEY, c CLOB)");
		PreparedStatement ps = con.prepareStatement("INSERT INTO pairlob VALUES (1, ?)");
		// The length counts the surrogate pair as two chars, TEXT.length() + 2.
		ps.setCharacterStream(1, new StringReader("\uD83D\uDE00" + TEXT), TEXT.length() + 2);
		assertEquals(1, ps.executeUpdate());
		ResultSet rs = con.createStatement().executeQuery("SELECT c FROM pairlob");
		assertTrue(rs.next());
		// The two-char pair comes back as a single '?'.
		assertEquals("?" + TEXT, rs.getString(1));
	}
}
