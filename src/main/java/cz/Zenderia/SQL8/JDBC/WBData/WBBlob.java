/*
 * Holds one BLOB column or parameter value as a java.sql.Blob, keeping the fetched Blob next to
 * the current one so that cancelUpdates can return to it. The Blob is either passed in by the
 * caller or built over a result set cell or a statement parameter; in the last two cases a zero
 * length counts as null. The read methods return null for a null value. Otherwise they return the
 * Blob itself, its stream, its whole content as bytes, or that content decoded with windows-1250,
 * and writeBlob only swaps the current Blob.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.BlobImpl;
import cz.Zenderia.SQL8.JDBC.BlobPullImpl;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBResultSet;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBStatement;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.SQLException;

public class WBBlob extends WBData
{
    /**
     * Blob as constructed; cancelUpdates restores it.
     */
    protected Blob fetchValue;
    /**
     * Blob that every read uses; writeBlob replaces it.
     */
    protected Blob currentValue;

    /**
     * Starts with no Blob and type NOSPEC. The null flags are not set here.
     */
    public WBBlob()
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::WBBlob() enter");
        fetchValue = null;
        currentValue = null;
        this.myType = WBTypes.NOSPEC;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::WBBlob() leave");
    }

    /**
     * Uses the given Blob as both the fetched and the current value. Only a null reference counts
     * as null, so a zero-length Blob is not null in this form.
     */
    public WBBlob(int type, java.sql.Blob b) throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::WBBlob(type=" + Integer.toString(type) + ", blob=...) enter");
        fetchValue = b;
        currentValue = fetchValue;
        fetchValueIsNull = fetchValue == null;
        currentValueIsNull = currentValue == null;
        this.myType = type;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::WBBlob() leave");
    }

    public WBBlob(int type, WBResultSet _resultSet, long _rowNumber, int _colNumber) throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::WBBlob(type=" + Integer.toString(type) + ", _resultSet=..., _rowNumber=" + Long.toString(_rowNumber) + ", _colNumber=" + Integer.toString(_colNumber) + ") enter");
        fetchValue = new BlobImpl(_resultSet, _rowNumber, _colNumber);
        currentValue = fetchValue;
        // length() is queried at once, so construction can throw SQLException, and a zero-length
        // cell is treated as SQL null.
        fetchValueIsNull = fetchValue.length() == 0L;
        currentValueIsNull = fetchValueIsNull;
        this.myType = type;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::WBBlob() leave");
    }

    public WBBlob(int type, WBStatement _statement, long _handle, int _parnum, int _size) throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::WBBlob(type=" + Integer.toString(type) + ", _statement=..., _handle=" + Long.toString(_handle) + ", _parnum=" + Integer.toString(_parnum) + ") enter");
        // Works like the result-set form, but the Blob is built from a statement handle, a
        // parameter number and a size; a zero length again means null.
        fetchValue = new BlobPullImpl(_statement, _handle, _parnum, _size);
        currentValue = fetchValue;
        fetchValueIsNull = fetchValue.length() == 0L;
        currentValueIsNull = fetchValueIsNull;
        this.myType = type;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::WBBlob() leave");
    }

    /**
     * Points back at the fetched Blob and its null flag, discarding any writeBlob.
     */
    public void cancelUpdates()
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::cancelUpdates() enter");
        currentValueIsNull = fetchValueIsNull;
        currentValue = fetchValue;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::cancelUpdates() leave");
    }

    /**
     * Returns the Blob itself, exactly as readBlob does.
     */
    public java.lang.Object readObject() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::readObject() enter");
        Blob ret;
        if (currentValueIsNull)
            ret = null;
        else
            ret = currentValue;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::readObject(...) leave");
        return ret;
    }

    public java.lang.Object readObject(java.util.Map m) throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::readObject(map=...) enter");
        // The type map is not used; the result is the same as readObject().
        Object ret = readObject();
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::readObject(...) leave");
        return ret;
    }

    public java.sql.Blob readBlob() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::readBlob() enter");
        Blob ret;
        if (currentValueIsNull)
            ret = null;
        else
            ret = currentValue;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::readBlob(...) leave");
        return ret;
    }

    public java.io.InputStream readBinaryStream() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::readBinaryStream() enter");
        // Takes the stream from the Blob itself, unlike readAsciiStream, which first loads the
        // whole content into an array.
        InputStream ret;
        if (currentValueIsNull)
            ret = null;
        else
            ret = currentValue.getBinaryStream();
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::readBinaryStream(...) leave");
        return ret;
    }

    public java.io.InputStream readAsciiStream() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::readAsciiStream() enter");
        // Reads the whole Blob from position 1, which is the first byte in JDBC numbering. The
        // length is narrowed to int, so the content must fit in one array, and no charset
        // conversion is done.
        InputStream ret;
        if (currentValueIsNull)
            ret = null;
        else
            ret = new ByteArrayInputStream(currentValue.getBytes(1, (int)currentValue.length()));
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::readAsciiStream(...) leave");
        return ret;
    }

    public java.io.InputStream readUnicodeStream() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::readUnicodeStream() enter");
        InputStream ret;

        if (currentValueIsNull)
        {
            ret = null;
        }
        else
        {
            // Goes through readString, so the bytes are decoded with windows-1250 and then
            // re-encoded as UTF-16 big-endian. For example, a 3-byte Blob yields a 6-byte stream.
            String s = readString();
            try
            {
                ret = new ByteArrayInputStream(s.getBytes("UTF-16BE"));
            }
            catch (UnsupportedEncodingException e)
            {
                WBSQLException ex = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
                Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBBlob::readUnicodeStream() exception");
                throw ex;
            }
        }

        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::readUnicodeStream(...) leave");
        return ret;
    }

    public byte[] readBytes() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::readBytes() enter");
        // Each call asks the Blob for its full content again, starting at position 1.
        byte[] ret;
        if (currentValueIsNull)
            ret = null;
        else
            ret = currentValue.getBytes(1, (int)currentValue.length());
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::readBytes(...) leave");
        return ret;
    }

    public String readString() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::readString() enter");
        String ret;
        if (currentValueIsNull)
        {
            ret = null;
        }
        else
        {
            try
            {
                // Builds on readBytes, so the whole Blob is loaded before it is decoded, using the
                // same windows-1250 charset as WBBinary.
                ret = new String(readBytes(),"windows-1250");
            }
            catch (UnsupportedEncodingException e)
            {
                WBSQLException ex = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
                Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBBlob::readString() exception");
                throw ex;
            }
        }
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::readString('" + ret + "') leave");
        return ret;
    }

    /**
     * Changes only the current value, and null clears it. A non-null zero-length Blob still counts
     * as not null here, unlike in the result-set and statement constructors.
     */
    public void writeBlob(java.sql.Blob x) throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBlob::writeBlob(x=...) enter");
        currentValue = x;
        currentValueIsNull = currentValue == null;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBlob::writeBlob() leave");
    }
}
