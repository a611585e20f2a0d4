package cz.Zenderia.SQL8.JDBC;

import cz.Zenderia.SQL8.JDBC.WBPacket.WBPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBReadLenPacket;
import cz.Zenderia.SQL8.JDBC.WBPacket.WBReadPacket;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * Reads one column of one result-set row from the server in chunks, using the cursor, row and
 * column it was created with.
 */
public class WBColumnInputStream extends InputStream
{

  private WBResultSet parentResultSet = null;
  private long row = -1;
  private int column = -1;
  private long cursor = -1;
  protected long actualPos = 0;
  protected long markPos = 0;
  protected long streamSize = 0;
  protected byte[] result;
  protected int    resultDataStartOffset = 0;
  
    
  public WBColumnInputStream()
  {
      
  }
    
  public WBColumnInputStream(WBResultSet parentRS, long row, int column) throws SQLException
  {
    parentResultSet = parentRS;
    this.row = row;
    this.column = column;
    // The cursor handle comes from the metadata and identifies the server-side cursor for every
    // later request.
    cursor = ((WBResultSetMetaData) parentRS.getMetaData()).getCursorHandle();
    
    actualPos = 0;    
    // The column length is fetched once, at construction. skip() and seek() use it as the end of
    // the stream.
    WBReadLenPacket p = new WBReadLenPacket(cursor, this.row, this.column);
    ((WBConnection) parentResultSet.getStatement().getConnection()).sendRequestPacket(p, parentResultSet.warningChain);
    streamSize = p.getLength();
  }
  
  /**
   * The fetched block replaces the buffer that later reads copy from.
   */
  protected byte[] readResult(long p_offset, int p_len) throws SQLException
  {
    WBReadPacket p = new WBReadPacket(cursor, row, column, p_offset, p_len);
    ((WBConnection) parentResultSet.getStatement().getConnection()).sendRequestPacket(p, parentResultSet.warningChain);
    result = p.getData();
    return result;
  }

  /**
   * Checks maxFieldSize and returns the maximum number of bytes to be read
   * 
   * @param columnOff
   *          actual position in column
   * @return the number of bytes still allowed by maxFieldSize, zero if maxFieldSize
   *         is not set (or cannot be read), or a negative value if the limit is reached
   */
  protected int handleMaxFieldSize(int columnOff)
  {
    // Example: maxFieldSize 100 at columnOff 40 gives 60, and at columnOff 100 gives -1. If the
    // limit cannot be read, it is treated as unlimited (0).
    int max = 0;
    try
    {
      int maxFieldSize = parentResultSet.getStatement().getMaxFieldSize();
      if (maxFieldSize == 0)
      {
        max = 0;
      }
      else
      {
        max = (maxFieldSize > columnOff) ? maxFieldSize - columnOff : -1;
      }
    }
    catch (SQLException e1)
    {
      max = 0;
    }

    return max;
  }

  
  public long getLength()
  {
    return streamSize;
  }
  
  
  /**
   * Reads up to len bytes of data from the actual columnOffset position
   * of the current stream. The bytes are stored in the array b. An attempt is made 
   * to read as many as len bytes, but a smaller number may be read.
   * @param   b       the buffer of data to fill.
   * @param   off     the starting offset in the data buffer.
   * @param   columnOff the position in the column to start reading
   * @param   len     the number of bytes to read.
   * @return         the number of bytes read, or -1 if there is no more data (the end of the resultset).
   * @exception IOException
   */
  
  public int read(byte b[], int off, int columnOff, int len) throws IOException
  {
    Monitor.println(Monitor.MG_DATA | Monitor.MT_ENTRY_FUNC,
        "WBColumnInputStream::read(b=..., off=" + Integer.toString(off) 
        + ", columnOff=" + Integer.toString(columnOff) + ", len=" + Integer.toString(len) + ") enter");
    // Throws on a null buffer or an out-of-range off/len, as InputStream.read requires.
    long count = 0;
    if (b == null)
    {
        throw new NullPointerException();
    }
    else 
      if (off < 0 || off > b.length || len < 0 ||
               (off + len) > b.length || (off + len) < 0)
      {
        throw new IndexOutOfBoundsException();
      }
      else 
        if (len == 0) 
        {
          Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
              "WBColumnInputStream::read(0) leave"); 
          return 0;
        }
    int byteRead = 0;
    int bOff = 0;
    // The limit is measured against columnOff, the position in the column, not against this call.
    int maxFieldSize = handleMaxFieldSize(columnOff);
    int maxlen;
    if (maxFieldSize == 0)
    { // maxFieldSize = 0 if there is no restriction
      maxlen = len;
    }
    else
    {
      maxlen = (len < maxFieldSize)? len : maxFieldSize; 
    }
      
    Monitor.println(Monitor.MG_DATA | Monitor.MT_VALUE, " maxlen = " + Integer.toString(maxlen) + " maxFieldSize = " + 
        Integer.toString(maxFieldSize) + " len = " + Integer.toString(len));
    // Reaching the field-size limit ends the stream: -1.
    if (maxlen < 1)
    {
      Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
      "WBColumnInputStream::read(-1) leave"); 
      return -1;
    }
    

    // Buffering
    // copy from previous result
    if (result != null  && resultDataStartOffset < result.length)
    {
      // copy data from resultByte to b
      int newlen = (maxlen < (result.length - resultDataStartOffset))? maxlen : (result.length - resultDataStartOffset);
      System.arraycopy(result, resultDataStartOffset, b, off + bOff, newlen);  
      resultDataStartOffset += newlen;
      count += newlen;
      bOff += newlen;
           
    }
    // if result length is not enough, fetch new result
    if (count < maxlen)
    {
      try
      {
        // initialization
        resultDataStartOffset = 0;
        // A new block of PACKET_SIZE_LIMIT bytes is fetched from the column position just after the
        // bytes already copied.
        result = readResult(columnOff + count, WBPacket.PACKET_SIZE_LIMIT);
        // copy data into buffer, no more than the block holds
        long newlen = Math.min(maxlen - count, result.length);
        System.arraycopy(result, 0, b, off + bOff, (int) newlen);
        bOff += newlen;
        resultDataStartOffset += ((int)newlen);
        count += newlen;
      } 
      catch (Exception e)
      {
        // A failure drops the old block; the bytes already copied are returned, and with none the
        // failure is thrown.
        result = null;
        if (count == 0)
          throw new IOException(e);
      }
    }
    // TODO - check the range of count
    int c =  (count == 0 ? -1 : (int) count); //Q: Why does -1 mean end?
    Monitor.println(Monitor.MG_DATA | Monitor.MT_LEAVE_FUNC,
        "WBColumnInputStream::read(" + Integer.toString(c) +") leave"); 
    return c;
  }  

  /** 
   * Reads the next byte of data from the input stream. The actual position is given (buffered) by actualPos member variable
   * .
   * 
   * @return the next byte of data, or -1 if the end of the stream is reached.
   * @exception IOException if an I/O error occurs.
   */ 
  public int read() throws IOException
  {
      byte[] b = new byte[1];
      int x;
      // The current position is narrowed to int, so it must stay below Integer.MAX_VALUE.
      x = read(b, 0, (int)actualPos, 1);
      if ( x == -1)
      {
          return -1;
      }
      actualPos += x;
      
    	// The mask maps the byte to 0..255, so a byte 0xFF is not mistaken for end of stream (-1).
    	return b[0] & 0xFF;
  } 
  
  /** 
   * Reads up to b.length bytes of data from the column into an array of bytes. At the beginning the offset is equal to actual position in the column.
   * An attempt is made to read as many as b.length bytes, 
   * but a smaller number may be read, possibly zero.
   * @param   b     the buffer into which the data is read. . 
   * @return  the total number of bytes read into the buffer, 
   *         or <code>-1</code> if there is no more data (the end of the column).  
   * @exception  IOException if an I/O error occurs.').
   */
  public int read(byte[] b) throws IOException
  {
    return read(b, 0, b.length);
  }

  /** 
   * Reads up to len bytes of data from the input stream into the array of bytes b. Reads starts at the positions offset
   * which equals to actual position in the column.
   *
   * @param      b     the buffer into which the data is read.
   * @param      off   the start offset of the data.
   * @param      len   the maximum number of bytes to read.
   * @return     the total number of bytes read into the buffer,
   *             or <code>-1</code> if there is no more data(the end of the stream).
   * @exception  IOException  if an I/O error occurs.
   */
  public int read(byte[] b, int off, int len) throws IOException
  {
      int c;
      c = read(b, off, (int)actualPos, len);
      if (c == -1)
      {
          return -1;
      }
      // The position advances only by the bytes actually returned.
      actualPos += c;
      return (c);
  }
  
  /**
   * skip bytes in the stream.
   * @param len number of bytes to skip
   * @returns actually skipped bytes
   * @throws IOException
   */
  public long skip(long len) throws IOException {
	  // Skipping is clamped to the stream end. For example, with streamSize 10 and actualPos 8,
	  // skip(5) moves 2 bytes and returns 2. No server request is made.
	  if (actualPos + len > streamSize) {
		  len = streamSize - actualPos;
	  }
	  actualPos += len;
	  result = null;
	  return len;
  }
  
  /** 
   * Returns the number of bytes that can be read from this input stream without blocking.
   * @return    the number of bytes that can be read from this input stream without blocking.
   * @exception  IOException  if an I/O error occurs.
   */
  
  public int available() throws IOException
  {
    // Always 0: nothing is known to be readable without a server round trip.
    return 0;
  }
  
  /** 
   * Closes this input stream; nothing is held, so this does nothing.
   * @exception  IOException  if an I/O error occurs.
   */
  public void close() throws IOException
  {
  }
   
  /** 
   * Marks the current position in this input stream. A subsequent call to the reset method repositions this stream at the 
   * last marked position so that subsequent reads re-read the same bytes.
   * @param   readlimit sets an artificial limit on the number of bytes that can be read before the mark position becomes invalid.
   * @see     java.io.InputStream#reset()
   */
  public synchronized void mark(int readlimit)
  {
      // readlimit is ignored. The mark stays valid for any number of bytes read.
      markPos = actualPos;
  }
  
  /** 
   * Repositions this stream to the position at the time the mark method was last called on this input stream.
   * @see     java.io.InputStream#mark(int)
   */
  public synchronized void reset() throws IOException
  {
      // Going through seek() applies the same bounds check as an explicit seek.
      seek(markPos);
  }    
  
  /** 
   * Moves the actual position in the column to p_pos.
   */
  public synchronized void seek(long p_pos) throws IOException
  {
      // A position equal to streamSize is allowed and means the end of the column.
      if (p_pos < 0 || p_pos > streamSize)
      {
          throw new IndexOutOfBoundsException();    
      }
      actualPos = p_pos;
      result = null;
  }
    
  /** 
   * Tests if this input stream supports the mark and reset methods.
   * @return  <code>true</code> if this stream type supports the mark and reset method; <code>false</code>	otherwise.
   * @see     java.io.InputStream#mark(int)
   * @see     java.io.InputStream#reset()
   */
  public boolean markSupported()
  {
    return true;
  }
}
