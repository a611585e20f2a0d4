package cz.Zenderia.SQL8.JDBC;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
* Adapts a Reader to an InputStream, encoding the characters as windows-1250.
*/
public class WBInputStreamReader extends InputStream{
    private java.io.Reader reader = null;

    public WBInputStreamReader(Reader reader_){
        reader = reader_;
    }

    public int read() throws IOException{
        char[] tmp = new char[1];

        int result = reader.read();
        if(result == -1){
            return -1;
        }

        tmp[0] = (char)result;
        // The mask keeps bytes at or above 0x80 in 0..255 so they are never negative and never
        // confused with the -1 end-of-stream value.
        return new String(tmp).getBytes("windows-1250")[0] & 0xFF;
    }

    public int read(byte[] b) throws IOException{
        char[] cs = new char[b.length];
        int rc = reader.read(cs);
        if(rc == -1){
            return -1;
        }

        // Only the rc chars read are encoded; a surrogate pair gives one byte, so the byte count
        // may be less than rc.
        byte[] result = new String(cs,0,rc).getBytes("windows-1250");

        System.arraycopy(result,0,b,0,result.length);
        return result.length;
    }

    /**
     * len counts chars here too. Bytes land at off on, one a char, one a surrogate pair.
     */
    public int read(byte[] b, int off, int len) throws IOException{
        char[] cs = new char[len];
        int rc = reader.read(cs,0,len);
        if(rc == -1){
            return -1;
        }

        byte[] result = new String(cs,0,rc).getBytes("windows-1250");
        System.arraycopy(result,0,b,off,result.length);
        return result.length;
    }

    /**
     * Skips chars, which equals bytes under the single-byte encoding.
     */
    public long skip(long n) throws IOException{
        return reader.skip(n);
    }

    public int available() throws IOException{
        return 0; // isn't implemented in Reader
    }

    public void close() throws IOException{
        reader.close();
    }

    /**
     * Errors from the reader are discarded, because InputStream.mark cannot throw.
     */
    public void mark(int readlimit){
        try{
            reader.mark(readlimit);
        }
        catch(Exception e){
            // isn't implemented
        }
    }

    public synchronized void	reset() throws IOException{
        reader.reset();
    }

    public boolean markSupported(){
        return reader.markSupported();
    }
}
