package cz.Zenderia.SQL8.JDBC;

import java.io.PrintWriter;
import java.sql.DriverManager;

/**
* Tracer for the JDBC driver for SQL8+.
*/
public class Monitor
{
	/**
	* Default constructor.
	* Not used.
	*/
	private Monitor(){
	}

	/**
	* Redirects the output to a PrintWriter object.
	* @param p_out Output object for tracing or null if no output is desired.
	*/
	public static void setLogWriter(PrintWriter p_out){
		// switched on/off
		boolean switch_on_off = ((monitor|MT_MONITOR)==monitor);
		// The condition above is true exactly when the MT_MONITOR bit is set in the level. The
		// notice goes to the old stream before the swap and to the new one after.
		if(switch_on_off&&out!=null){
			// Locking on the writer keeps these lines from interleaving with println and dump on
			// other threads, which lock the same object.
			synchronized(out){
				if(p_out==null)
					out.println("["+Thread.currentThread().toString()+"]: "+"Monitor::setLogWriter(): monitoring finished");
				else
					out.println("["+Thread.currentThread().toString()+"]: "+"Monitor::setLogWriter(): monitoring switched to another stream");
			}
		}
		out = p_out;
		if(switch_on_off&&out!= null){
			synchronized(out){
				out.println("["+Thread.currentThread().toString()+"]: "+"Monitor::setLogWriter(): monitoring switched to this stream");
			}
		}
	}

	/**
	* Sets the tracing mode.
	* Changes of the output stream are logged only if the MT_MONITOR value is contained in the param_monitor value.
	* Tracing takes place only if at least one group flag and type flag values
	* are matched by the param_monitor value.
	* @param param_monitor Value specifying the tracing level.
	* The selected value must contain values of at least one group flag
	* and one type flags to get the appropriate result. The group flags
	* enable the tracing for an appropriate part of the driver implementation.
	* The type flags enable the types of information to be logged.
	* The default value is zero (no tracing at all).
	*
	* Several group flag examples:
	*
	* MG_SERVICE - miscellaneous driver services
	*
	* MG_CONNECTION - user connection
	*
	* MG_RESULTSET - result set processing
	*
	* MG_PACKET - communication packets between driver and server
	*
	* Several type flag examples:
	*
	* MT_ENTRY_FUNC - traces procedure/method entry
	*
	* MT_LEAVE_FUNC - traces procedure/method leave
	*
	* MT_VALUE - traces values
	*
	* MT_EXCEPTION - traces exception details
	*
	* @see #MT_MONITOR
	* @see #MG_SERVICE
	* @see #MG_CONNECTION
	* @see #MG_RESULTSET
	* @see #MG_PACKET
	* @see #MT_EXCEPTION
	* @see #MT_ENTRY_FUNC
	* @see #MT_LEAVE_FUNC
	* @see #MT_VALUE
	*/
	public static void setLevel(int param_monitor){
		// The high 16 bits select groups and the low 16 select types. A level needs bits in both
		// halves, or nothing is traced. MT_MONITOR sits in the type half.
		monitor = param_monitor;
	}

	/**
	* Tracer method.
	* If at least one of the type flags and at least one of the group flags
	* in param_type_group are matched by the setLevel() param_monitor value,
	* the parameter of this method is written to the output.
	* @param param_type_group Message type and group. Combination of MT_XXX and MG_XXX values.
	* @param param_text Message text to be written.
	*
	* @see #setLevel
	* @see #flush
	* @see #MT_ENTRY_FUNC
	* @see #MT_LEAVE_FUNC
	* @see #MG_SERVICE
	* @see #MG_CONNECTION
	*/
	public static void println(int param_type_group,String param_text){
		// A local copy, so that setLogWriter(null) from another thread cannot null it past the check.
		PrintWriter out = Monitor.out;
		if(out==null)return;
		// Both checks must pass. With level MG_SERVICE|MT_ENTRY_FUNC (0x00100001), a call with
		// MG_SERVICE|MT_LEAVE_FUNC (0x00100002) fails the type check and prints nothing.
		if((param_type_group&monitor&0xFFFF0000)==0)return;
		if((param_type_group&monitor&0xFFFF)==0)return;
		synchronized(out){
			out.println("["+Thread.currentThread().toString()+"]: "+param_text);
		}
	}

	/**
	* Tracer method.
	* If at least one of the type flags and at least one of the group flags
	* in param_type_group are matched by the setLevel() param_monitor value,
	* the parameter of this method is written to the output.
	* @param param_type_group Message type and group. Combination of MT_XXX and MG_XXX values.
	* @param param_data Data of type byte array to be written.
	*
	* @see #setLevel
	* @see #flush
	* @see #MT_ENTRY_FUNC
	* @see #MT_LEAVE_FUNC
	* @see #MT_DUMP
	* @see #MG_SERVICE
	* @see #MG_CONNECTION
	*/
	public static void dump(int param_type_group,byte[] param_data){
		// A local copy, so that setLogWriter(null) from another thread cannot null it past the check.
		PrintWriter out = Monitor.out;
		if(out==null)return;
		if((param_type_group&monitor&0xFFFF0000)==0)return;
		if((param_type_group&monitor&0xFFFF)==0)return;
		synchronized(out){
			int bytes_written = 0;
			int pos = 0;
			char ch;
			int dump_length = param_data.length;
			int full_strings = dump_length/16;
			int chars_index = 0;
			char[] chars_buffer = new char[16];
			// This table is indexed by the hex digit count and gives the zeros that pad the offset
			// to eight digits. Offset 0x30 has 2 digits and gets "000000". Index 0 is never used,
			// since toHexString returns at least one digit.
			String[] spaces_str = new String[]{"dummy","0000000","000000","00000","0000","000","00","0",""};
			out.println("["+Thread.currentThread().toString()+"]:");
			for(int i=0;i<full_strings;i++){
				char[] chars = null;
				String tmp_address = Integer.toHexString(bytes_written);
				String address = "  "+spaces_str[tmp_address.length()]+tmp_address+" ";
				out.print(address);
				int tmp = 0;
				String tmp_str;
				for(int j=0;j<16;j++){
					tmp = param_data[pos+j];
					if(tmp<0)tmp += 256;
					tmp_str = Integer.toHexString(tmp);
					if(tmp_str.length()==1)tmp_str = "0"+tmp_str;
					out.print(tmp_str+" ");
					// A "| " separator follows every fourth byte except the last byte of the line.
					if((j%4)==3)
						if(j<15)out.print("| ");
					// Only codes 32-127 appear as themselves in the text column; other codes show
					// as '.'.
					if((tmp>31)&&(tmp<128))ch = (char)tmp;
					else ch = '.';
					chars_buffer[chars_index++] = ch;
				}
				chars_index = 0;
				chars = new char[chars_buffer.length];
				System.arraycopy(chars_buffer,0,chars,0,chars_buffer.length);
				out.println("  "+new String(chars));
				bytes_written += 16;
				pos += 16;
			}
			// Empty data prints the thread header and then one blank line.
			int bytes_to_write = dump_length-bytes_written;
			// chars_buffer is blanked first so that the text column of the last, partial line
			// shows no leftover characters from the previous line.
			if(bytes_to_write>0){
				for(int i=0;i<16;i++){
					chars_buffer[i] = ' ';
				}
				String tmp_address = Integer.toHexString(bytes_written);
				String address = "  "+spaces_str[tmp_address.length()]+tmp_address+" ";
				out.print(address);
				int tmp;
				String tmp_str;
				for(int i=0;i<bytes_to_write;i++){
					tmp = param_data[pos+i];
					if(tmp<0)tmp += 256;
					tmp_str = Integer.toHexString(tmp);
					if(tmp_str.length()==1)tmp_str = "0"+tmp_str;
					out.print(tmp_str+" ");
					if((i%4)==3 && i<(bytes_to_write-1))out.print("| ");
					if((tmp>31)&&(tmp<128))ch = (char)tmp;
					else ch = '.';
					chars_buffer[i] = ch;
				}
				// Missing bytes are padded to keep the text column aligned: 3 spaces per byte plus
				// 2 per missing separator. With 10 bytes left, that is 6*3=18 spaces and 6/4=1
				// extra pair.
				int todo_sets = (16-bytes_to_write);
				for(int i=0;i<todo_sets;i++){
					out.print("   ");
				}
				int spaces_count = todo_sets/4;
				for(int i=0;i<spaces_count;i++){
					out.print("  ");
				}
				out.println("  "+new String(chars_buffer));
			}
			else if(dump_length==0)out.println();
		}
	}

	/**
	* Tracer method - flush() call.
	* If an output stream is set, the stream is flushed.
	*
	* @see #setLevel
	* @see #println
	* @see #MT_ENTRY_FUNC
	* @see #MT_LEAVE_FUNC
	* @see #MG_SERVICE
	* @see #MG_CONNECTION
	*/
	public static void flush(){
		// A local copy, so that setLogWriter(null) from another thread cannot null it past the check.
		PrintWriter out = Monitor.out;
		if(out==null)return;
		// This uses the same lock as println, so a flush never lands mid-line.
		synchronized(out){
			out.flush();
		}
	}

	/**
	* Output object for tracing.
	* Default value: DriverManager.getLogWriter().
	* @see DriverManager#getLogWriter
	* @see #setLogWriter
	*/
	private static PrintWriter out = DriverManager.getLogWriter();

	/**
	* Maximal value covering all groups.
	*/
	public static int MG_ALL_GROUPS		= 0xFFFF0000;
	/**
	* Driver aspect group.
	*/
	public static int MG_DRIVER			= 0x10000000;
	/**
	* Connection aspect group.
	*/
	public static int MG_CONNECTION		= 0x20000000;
	/**
	* Statement aspect group.
	*/
	public static int MG_STATEMENT		= 0x40000000;
	/**
	* ResultSet aspect group.
	*/
	public static int MG_RESULTSET		= 0x80000000;
	/**
	* ResultSet row aspect group.
	*/
	public static int MG_ROW			= 0x01000000;
	/**
	* Raw data processing aspect group.
	*/
	public static int MG_DATA			= 0x02000000;
	/**
	* Communication packet processing group.
	*/
	public static int MG_PACKET			= 0x04000000;
	/**
	* Testing support.
	*/
	public static int MG_TESTAPP		= 0x08000000;
	/**
	* Other driver services & utilities.
	*/
	public static int MG_SERVICE		= 0x00100000;
	/**
	* Metadata object processing group.
	*/
	public static int MG_METADATA		= 0x00200000;

	/**
	* All types included.
	*/
	public static int MT_ALL_TYPES		= 0x0000FFFF;
	/**
	* Enable tracing of entry for a method/function group.
	*/
	public static int MT_ENTRY_FUNC		= 0x00000001;
	/**
	* Enable tracing of leaving a method/function group.
	*/
	public static int MT_LEAVE_FUNC		= 0x00000002;
	/**
	* Enable tracing of values (structure fields, function parameters etc).
	*/
	public static int MT_VALUE			= 0x00000010;
	/**
	* Enable tracing of texts (miscellaneous messages).
	*/
	public static int MT_TEXT			= 0x00000020;
	/**
	* Enable tracing of data dumps.
	*/
	public static int MT_DUMP			= 0x00000040;
	/**
	* Enable tracing of exception details.
	*/
	public static int MT_EXCEPTION		= 0x00000080;
	/**
	* Enable tracing of monitor setting change.
	*/
	public static int MT_MONITOR		= 0x00008000;

	/**
	* Current level configuration.
	* Default value: 0 (no tracing at all).
	* @see #setLevel
	*/
	private static int monitor			= 0;
}
