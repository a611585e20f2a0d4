/*
 * Holds one fixed-length binary column or parameter value, keeping the value as it was built next
 * to the current, possibly edited, value so that cancelUpdates can restore it. Writes go through
 * writeBytes, which checks the size and recomputes the null flag, and a value made only of zero
 * bytes counts as null. Reads return the current bytes raw, as streams, or decoded with the
 * windows-1250 charset, and they give null whenever the current value is null. getValueForServer
 * pads the current value with zero bytes up to the declared length, and a length of -1 marks the
 * value as not yet sized.
 */
package cz.Zenderia.SQL8.JDBC.WBData;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;
import cz.Zenderia.SQL8.JDBC.WBTypes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

public class WBBinary extends WBData
{
    /**
     * Value as first built. cancelUpdates copies it back into currentValue, and nothing in this
     * class changes it after construction.
     */
    protected byte [] fetchValue;
    /**
     * Value that the read methods return and that getValueForServer sends; writeBytes replaces it.
     */
    protected byte [] currentValue;
    /**
     * Declared byte length of the value. -1 means unsized: getValueForServer then throws, and the
     * first writeBytes adopts the written length.
     */
    protected long length;

    /**
     * Starts with no bytes and only a declared length; the null flags are not set here.
     */
    public WBBinary(long len)
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::WBBinary(len=" + Long.toString(len) + ") enter");
        fetchValue = null;
        currentValue = null;
        length = len;
        this.myType = WBTypes.BINARY;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::WBBinary() leave");
    }

    /**
     * Sets the fetched and current value to the same array, so cancelUpdates changes nothing until
     * a write; the null state comes from the bytes through isBinaryNull, not from isnull.
     */
    public WBBinary(boolean isnull, byte [] b, long len)
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::WBBinary(isNull=" + (isnull ? "true" : "false") + ", b=" + (b == null ? "null" : new String(b)) + ", len=" + Long.toString(len) + ") enter");
        currentValue = b;
        // currentValue must be assigned before this call, because isBinaryNull reads the field
        // rather than taking an argument.
        currentValueIsNull = isBinaryNull();
        fetchValue = currentValue;
        fetchValueIsNull = currentValueIsNull;
        this.myType = WBTypes.BINARY;
        length = len;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::WBBinary() leave");
    }

    // a value made only of zero bytes counts as null
    private boolean isBinaryNull()
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::isBinaryNull() enter");
        // Starts true, so a null array or an empty array also reports null. For example {0,0,0}
        // stays true, while {0,5} turns false at index 1 and the scan stops there.
        boolean null_flg = true;
        int loc_i, maxi;
        if (currentValue != null)
        {
            for (maxi = currentValue.length, loc_i = 0; loc_i < maxi; loc_i++)
            {
                if (currentValue[loc_i] != 0)
                {
                    null_flg = false;
                    break;
                }
            }
        }
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::isBinaryNull(" + (null_flg ? "true" : "false") + ") leave");
        return null_flg;
    }

    /**
     * Drops edits made by writeBytes by pointing back at the fetched array and its null flag.
     * length is not restored, so a length taken from the first write on an unsized value stays.
     */
    public void cancelUpdates()
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::cancelUpdates() enter");
        currentValueIsNull = fetchValueIsNull;
        currentValue = fetchValue;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::cancelUpdates() leave");
    }

    public byte[] getValueForServer() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::getValueForServer() enter");
        // -1 means no length was ever set, so the padded size is unknown.
        if (length == -1)
        {
            WBSQLException ex = new WBSQLException(WBSQLException.WB_NOT_INITIALIZED);
            Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBBinary::getValueForServer() exception");
            throw ex;
        }
        // The result is always length bytes long. For example, length 8 with a 3-byte value gives
        // the 3 bytes followed by 5 zero bytes, and a null value gives 8 zero bytes; since
        // all-zero content counts as null, the two cases send the same kind of bytes.
        Buffer buf = new Buffer(length);
        if (currentValueIsNull)
            buf.writeZeroBytes(length);
        else
        {
            buf.writeBytes(currentValue);
            buf.writeZeroBytes(length - currentValue.length);
        }
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::getValueForServer(...) leave");
        // Returns the Buffer's own array as the encoded value.
        return buf.buf;
    }

    public String readString() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::readString() enter");
        String ret;
        if (currentValueIsNull)
        {
            ret = null;
        }
        else
        {
            try
            {
                // windows-1250 is a single-byte charset, so each stored byte becomes one
                // character, zero bytes included.
                ret = new String(currentValue, "windows-1250");
            }
            catch (UnsupportedEncodingException e)
            {
                // The checked encoding error is rethrown as the driver's SQLException subtype, so
                // callers only ever handle SQLException.
                WBSQLException ex = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
                Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBBinary::readString() exception");
                throw ex;
            }
        }
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::readString('" + ret + "') leave");
        return ret;
    }

    public byte[] readBytes() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::readBytes() enter");
        byte[] ret;
        if (currentValueIsNull)
        {
            ret = null;
        }
        else
        {
            // Returns the stored array itself, so a caller that changes it also changes
            // currentValue and what getValueForServer sends.
            ret = currentValue;
        }
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::readBytes(...) leave");
        return ret;
    }

    public java.io.InputStream readAsciiStream() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::readAsciiStream() enter");
        // Serves the raw bytes with no charset conversion, the same bytes that readBinaryStream
        // gives.
        InputStream ret;
        if (currentValueIsNull)
            ret = null;
        else
            ret = new ByteArrayInputStream(currentValue);
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::readAsciiStream(...) leave");
        return ret;
    }

    public java.io.InputStream readUnicodeStream() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::readUnicodeStream() enter");
        InputStream ret;
        if (currentValueIsNull)
        {
            ret = null;
        }
        else
        {
            // Decodes through readString first and then re-encodes as UTF-16 big-endian, two bytes
            // per character, so a 3-byte value yields a 6-byte stream.
            String s = readString();
            try
            {
                ret = new ByteArrayInputStream(s.getBytes("UTF-16BE"));
            }
            catch (UnsupportedEncodingException e)
            {
                WBSQLException ex = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
                Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBBinary::readUnicodeStream() exception");
                throw ex;
            }
        }
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::readUnicodeStream(...) leave");
        return ret;
    }

    public java.io.InputStream readBinaryStream() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::readBinaryStream() enter");
        InputStream ret;
        if (currentValueIsNull)
            ret = null;
        else
            ret = new ByteArrayInputStream(currentValue);
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::readBinaryStream(...) leave");
        return ret;
    }

    public java.io.Reader readCharacterStream() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::readCharacterStream() enter");
        InputStreamReader ret;
        if (currentValueIsNull)
        {
            ret = null;
        }
        else
        {

            try
            {
                // Wraps the raw stream from readAsciiStream in a windows-1250 reader, which gives
                // the same characters as readString but decodes them as they are read.
                ret = new InputStreamReader(readAsciiStream(), "windows-1250");
            }
            catch (UnsupportedEncodingException e)
            {
                WBSQLException ex = new WBSQLException(WBSQLException.WB_UNSUPORTED_ENCODING);
                Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBBinary::readCharacterStream() exception");
                throw ex;
            }
        }
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::readCharacterStream(...) leave");
        return ret;
    }

    public java.lang.Object readObject() throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::readObject() enter");
        // The object form is the byte array itself, or null for a null value.
        byte [] ret;
        if (currentValueIsNull)
            ret = null;
        else
            ret = currentValue;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::readObject(...) leave");
        return ret;
    }

    public java.lang.Object readObject(java.util.Map map) throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::readObject(map=...) enter");
        // The type map is not used; the result is the same as readObject().
        Object ret = readObject();
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::readObject(...) leave");
        return ret;
    }

    public void writeBytes(byte[] b) throws SQLException
    {
        Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC, "WBBinary::writeBytes(b=...) enter");
        // b must not be null, since its length is read first. An empty array is rejected as a
        // reserved value.
        if (b.length == 0)
        {
            WBSQLException ex = new WBSQLException(WBSQLException.WB_RESERVED_VALUE);
            Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBBinary::writeBytes() exception");
            throw ex;
        }
        // The size check applies only to a sized value. For example, length 10 rejects a 12-byte
        // array, while a shorter array is accepted and padded later by getValueForServer.
        if (length != -1 && b.length > length)
        {
            WBSQLException ex = new WBSQLException(WBSQLException.WB_STR_OVERFLOW);
            Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBBinary::writeBytes() exception");
            throw ex;
        }
        // The array is kept by reference. fetchValue is left as it is, so cancelUpdates can still
        // return to it.
        currentValue = b;
        currentValueIsNull = isBinaryNull();
        // An unsized value takes the first written length. For example, a 4-byte write sets length
        // to 4, and later longer writes then overflow.
        if (length == -1) length = b.length;
        Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC, "WBBinary::writeBytes() leave");
    }
}
