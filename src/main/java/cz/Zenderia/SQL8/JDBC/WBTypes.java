/*
 * Maps the driver's own column type codes to and from java.sql.Types codes, SQL type names,
 * display sizes, precision, scale and byte widths, and checks stored record bytes for the per-type
 * null sentinels. Each method is a static switch over one type code and shares no state with the
 * others. Each method logs entry and exit through Monitor. An unknown code logs an exception
 * trace, then throws a WBSQLException carrying a specific error constant. The only method that
 * reads data is testNull: it reads the sentinel at the Buffer's current position and then restores
 * that position, so it can be called before the real value is read.
 */
package cz.Zenderia.SQL8.JDBC;

import java.sql.SQLException;
import java.sql.Types;

/**
 * Holds only static constants and static methods, so every method can be called without creating
 * an instance.
 */
public class WBTypes
{
    /**
     * This is the largest length stored as a fixed-size column (0xFFA = 4090). It is also the
     * display size and precision of STRING and BINARY.
     */
    public final static int MAX_FIXED_TYPE_SIZE = 0xFFA;

    /**
     * Driver type codes, passed as the wb argument of the methods below; the codes 8 and 9 are not
     * assigned in this class.
     */
    public final static int BOOLEAN      = 1;
    public final static int CHAR         = 2;
    public final static int INT16        = 3;
    public final static int INT32        = 4;
    public final static int MONEY        = 5;
    public final static int FLOAT        = 6;
    public final static int STRING       = 7;

    public final static int BINARY       = 10;
    public final static int DATE         = 11;
    public final static int TIME         = 12;
    public final static int TIMESTAMP    = 13;
    public final static int PTR          = 14;
    public final static int BIPTR        = 15;
    /**
     * FIRSTSPEC through LASTSPEC spans the codes 16 to 18, which are AUTOR, DATIM and HIST.
     */
    public final static int FIRSTSPEC    = 16;
    public final static int AUTOR        = 16;
    public final static int DATIM        = 17;
    public final static int HIST         = 18;
    public final static int LASTSPEC     = HIST;
    /**
     * FIRST_HEAPTYPE through LAST_HEAPTYPE spans the codes 18 to 22, which are HIST, RASTER, TEXT,
     * NOSPEC and SIGNAT, so HIST lies in both ranges.
     */
    public final static int FIRST_HEAPTYPE = HIST;
    public final static int RASTER           = 19;
    public final static int TEXT             = 20;
    public final static int   NOSPEC          = 21;
    public final static int   SIGNAT          = 22;
    public final static int LAST_HEAPTYPE   = SIGNAT;
    /**
     * These codes lie well outside the 1 to 22 block, so a check against any of the ranges above
     * never includes INT8 or INT64.
     */
    public final static int INT8       = 45;
    public final static int INT64      = 46;

    /**
     * Sentinel values that mark an empty column in a stored record; testNull compares the raw
     * bytes it reads against these.
     */
    public final static byte NONEBOOLEAN       = -128;
    public final static byte NONECHAR          = 0;
    /**
     * 0x80000000 is Integer.MIN_VALUE, so the most negative int cannot be stored as a real INT32,
     * DATE, TIME or TIMESTAMP value.
     */
    public final static int  NONEINTEGER       = 0x80000000;
    public final static short NONESHORT        = -32768;
    public final static double NONEREAL        = -1.7001e308;
    public final static int NONETIME           = 0x80000000;
    public final static int NONEDATE           = 0x80000000;
    public final static int NONETIMESTAMP      = 0x80000000;
    /**
     * 0xFFFFFFFF as an int literal is -1.
     */
    public final static int NONEPTR            = 0xFFFFFFFF;
    public final static String NONESTRING      = "";
    
    public final static byte NONETINYINT       = (byte)0x80; // 0x80 => -128
    /**
     * Long.MIN_VALUE is reserved as the INT64 null, so the most negative long cannot be stored as
     * a value.
     */
    public final static long NONEBIGINT        = Long.MIN_VALUE;
    
    /**
     * Convert WB type to SQL type
     *
     * @param wb WB type
     * @return SQL type
     * @throws WBSQLException
     */
    public static int getSQLType(int wb) throws WBSQLException
    {
        // Every method brackets its work with an ENTRY_FUNC trace and a LEAVE_FUNC trace; on an
        // error path the LEAVE trace also carries MT_EXCEPTION and is written just before the
        // throw.
        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                        "WBTypes::getSQLType(wb="+Integer.toString(wb)+") enter");
		// The 0 start value never reaches the return, because every case assigns sql and the
		// default case throws.
		int sql = 0;
		switch (wb) {
        case BOOLEAN:
            sql = Types.BIT;
            break;
        case CHAR:
			sql = Types.CHAR;
			break;
		case INT16:
			sql = Types.SMALLINT;
			break;
		case INT32:
			sql = Types.INTEGER;
			break;
		case MONEY:
			sql = Types.NUMERIC;
			break;
		case FLOAT:
			sql = Types.DOUBLE;
			break;
		case STRING:
			sql = Types.VARCHAR;
			break;
		case BINARY:
			sql = Types.BINARY;
			break;
		case DATE:
			sql = Types.DATE;
			break;
		case TIME:
			sql = Types.TIME;
			break;
		case TIMESTAMP:
			sql = Types.TIMESTAMP;
			break;
		// The PTR, BIPTR, AUTOR, HIST, DATIM and SIGNAT types have no matching JDBC type and all
		// report Types.OTHER. getWBType has no case for OTHER, so these codes cannot be mapped
		// back.
		case PTR:
			sql = Types.OTHER;
			break;
		case BIPTR:
			sql = Types.OTHER;
			break;
		case AUTOR:
			sql = Types.OTHER;
			break;
		case HIST:
			sql = Types.OTHER;
			break;
		case DATIM:
			sql = Types.OTHER;
			break;
		case RASTER:
			sql = Types.VARBINARY;
			break;
		case TEXT:
			sql = Types.LONGVARCHAR;
			break;
		case NOSPEC:
			sql = Types.BLOB; // TODO Let this be?
			break;
		case SIGNAT:
			sql = Types.OTHER;
			break;
                // INT8 and INT64 map to TINYINT and BIGINT, and getWBType maps those two back to
                // the same codes.
                case INT8:
                        sql = Types.TINYINT;
                        break;
                case INT64:
                        sql = Types.BIGINT;
                        break;
		default:
                    // The exception is built before the trace is written, so the trace line always
                    // comes before the throw.
                    WBSQLException e = new WBSQLException(WBSQLException.WB_UNKNOW_ATRIBUT_TYPE);
                                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                                        "WBTypes::getSQLType() exception");
                    throw e;
		}; // switch (wb)
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                        "WBTypes::getSQLType("+Integer.toString(sql)+") leave");
		return sql;
	}

	/**
	 * Convert SQL type to WB type
	 * 
	 * @param sql -
	 *            SQL type
	 * @param size -
	 *            parameter size
	 * @return WB type
	 */
	public static int getWBType(int sql, long size) throws WBSQLException
	{
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                        "WBTypes::getWBType(wb="+Integer.toString(sql)+", size="+Long.toString(size)+") enter");

                int wb = 0;
		switch (sql) {
		case Types.BIT:
			wb = BOOLEAN;
			break;
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.CLOB:
			// Character types are split by declared size. A VARCHAR of size 4090 becomes STRING,
			// while size 4091 is larger than MAX_FIXED_TYPE_SIZE and becomes TEXT; CLOB follows
			// the same size rule.
			wb = (size > MAX_FIXED_TYPE_SIZE) ? TEXT : STRING;
			break;
		case Types.NUMERIC:
		case Types.DECIMAL:
			// NUMERIC and DECIMAL both come back as INT64 rather than MONEY. Mapping MONEY to
			// NUMERIC and then back therefore yields INT64.
			wb = INT64;
			break;
		case Types.TINYINT:
			wb = INT8;
			break;
		case Types.SMALLINT:
			wb = INT16;
			break;
		case Types.INTEGER:
			wb = INT32;
			break;
		case Types.BIGINT:
                        wb = INT64;
                        break;
		case Types.REAL:
		case Types.FLOAT:
		case Types.DOUBLE:
			wb = FLOAT;
			break;
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
		case Types.BLOB:
			// Binary types follow the same size threshold. A BLOB declared with size 100 becomes
			// BINARY, and one declared with size 5000 becomes NOSPEC.
			wb = (size > MAX_FIXED_TYPE_SIZE) ? NOSPEC : BINARY;
			break;
		case Types.DATE:
			wb = DATE;
			break;
		case Types.TIME:
			wb = TIME;
			break;
		case Types.TIMESTAMP:
			wb = TIMESTAMP;
			break;
		default:
                    // Any JDBC code not listed, such as Types.OTHER or Types.ARRAY, is rejected
                    // with WB_JDBC_TYPE_NOT_SUPPORTED.
                    WBSQLException e = new WBSQLException(WBSQLException.WB_JDBC_TYPE_NOT_SUPPORTED);
                        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                                "WBTypes::getWBType() exception");
                    throw e;
		}; // switch (sql)
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                        "WBTypes::getWBType("+Integer.toString(wb)+") leave");

                return wb;
	}


	/**
	 * Returns the SQL type name used for a driver type code. The switch has no cases for the codes
	 * 8 and 9 or for any code other than INT8 and INT64 above 22, so those codes throw.
	 */
	public static String getTypeString(int wb) throws WBSQLException
	{
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                        "WBTypes::getTypeString(wb="+Integer.toString(wb)+") enter");
                // The value "UNKNOWN" is never returned, because every case replaces it and the
                // default case throws.
                String type = "UNKNOWN";
	
                switch (wb)
		{
                case NOSPEC:
                    type = "BLOB"; break;
                case TEXT:
                    type = "LONG VARCHAR"; break;
		case STRING:
                    type = "VARCHAR"; break;
		case FLOAT:
                    type = "DOUBLE"; break;
		case INT32:
                    type = "INTEGER"; break;
		case MONEY:
                    type = "NUMERIC"; break;
		case INT16:
                    type = "SMALLINT"; break;
		case INT8:
                    type = "TINYINT"; break;
                case INT64:
                        type = "BIGINT"; break;
		case CHAR:
                    type = "CHAR"; break;
		case BOOLEAN:
                    // BOOLEAN is named as a one-digit decimal, while getSQLType reports it as
                    // Types.BIT.
                    type = "DEC(1,0)"; break;
		case DATIM:
                    type = "DATIM"; break;
		case DATE:
                    type = "DATE"; break;
		case TIME:
                    type = "TIME"; break;
		case TIMESTAMP:
                    type = "TIMESTAMP"; break;
                case BINARY:
                    type = "BINARY"; break;
                case RASTER:
                    type = "VARBINARY"; break;
                case PTR:
                    type = "PTR"; break;
                case BIPTR:
                    type = "BIPTR"; break;
                case HIST:
                    type = "HISTORY"; break;
                case SIGNAT:
                    type = "SIGNATURE"; break;
                case AUTOR:
                    type = "AUTHOR"; break;
                default:
                    WBSQLException e = new WBSQLException(WBSQLException.WB_UNKNOW_ATRIBUT_TYPE);
                        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                                "WBTypes::getTypeString() exception");
                    throw e;
                }; // switch (wb)
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                        "WBTypes::getTypeString('"+type+"') leave");
                return type;
	}

        // Find SQL name of type
        public static String getSQLTypeString(int sql) throws WBSQLException
        {
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                        "WBTypes::getSQLTypeString(wb="+Integer.toString(sql)+") enter");
                String type = "UNKNOWN";
	
                switch (sql)
		{
                case Types.BLOB:
                case Types.LONGVARBINARY:
                    type = "BLOB";
                    break;
                case Types.VARCHAR:
                    type = "VARCHAR"; break;
                // LONGVARCHAR and CLOB both yield "CLOB", while BLOB and LONGVARBINARY share
                // "BLOB".
                case Types.LONGVARCHAR:
                    type = "CLOB"; break;
                case Types.VARBINARY:
                    type = "VARBINARY"; break;
                case Types.DOUBLE:
                    type = "DOUBLE"; break;
                case Types.INTEGER:
                    type = "INTEGER"; break;
                case Types.DECIMAL:
                    type = "DECIMAL"; break;
                case Types.NUMERIC:
                    type = "NUMERIC"; break;
                case Types.SMALLINT:
                    type = "SMALLINT"; break;
                case Types.TINYINT:
                    type = "TINYINT"; break;
                // REAL and FLOAT are both named "FLOAT", while DOUBLE keeps its own name.
                case Types.REAL:
                    type = "FLOAT"; break;
                case Types.FLOAT:
                    type = "FLOAT"; break;
                // Types.CHAR is named "STRING" here, while getTypeString names the driver CHAR
                // type "CHAR".
                case Types.CHAR:
                    type = "STRING"; break;
                case Types.DATE:
                    type = "DATE"; break;
                case Types.TIME:
                    type = "TIME"; break;
                case Types.TIMESTAMP:
                    type = "TIMESTAMP"; break;
                case Types.BINARY:
                    type = "BINARY"; break;
                case Types.BIT:
                    type = "DEC(1,0)"; break;
                case Types.BIGINT:
                    type = "BIGINT"; break;
                case Types.CLOB:
                    type = "CLOB"; break;
                // A JDBC code without a case, for example Types.OTHER, throws
                // WB_UNKNOW_ATRIBUT_TYPE, the same error as an unknown driver code.
                default:
                    WBSQLException e = new WBSQLException(WBSQLException.WB_UNKNOW_ATRIBUT_TYPE);
                        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                                "WBTypes::getSQLTypeString() exception");
                    throw e;
                }; // switch (sql)
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                        "WBTypes::getSQLTypeString('"+type+"') leave");
                return type;
        }


	/**
	 * Returns the width in characters of the widest text form of each type; unknown codes throw.
	 */
	public static int getTypeDisplaySize(int wb) throws WBSQLException
	{
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                        "WBTypes::getTypeDisplaySize(wb="+Integer.toString(wb)+") enter");
                int size = 0;
				switch (wb) {
			    case STRING: 
				case TEXT:
			    case NOSPEC:
			    case BINARY:
		        case RASTER:
                    // All variable or long types report the fixed-column limit, not their heap
                    // capacity.
                    size = MAX_FIXED_TYPE_SIZE; break;
                // BOOLEAN gets 5 characters, the length of the word "false".
                case BOOLEAN:
                    size = 5; break;
                // CHAR and the pointer-like types report a width of one character.
                case CHAR:
			    case PTR:
			    case BIPTR:
			    case AUTOR:
			    case HIST: 
			    case SIGNAT:
                    size = 1; break;
                // Integer widths are the length of the type's minimum value written out with its
                // sign. "-128" is 4 characters, "-32768" is 6, "-2147483648" is 11 and
                // "-9223372036854775808" is 20.
                case INT8:
                    size = 4; break;
		        case INT16:
                    size = 6; break;
			    case INT32: 
        			size = 11; break;
        		case INT64: 
                    size = 20; break;
			    case MONEY:
                    size = 18; break;
			    case DATE: 
                    size = 12; break;
			    case TIME:
                    size = 12; break;
			    case FLOAT: 
                    size = 16; break;
			    // DATIM and TIMESTAMP both report 22, while DATE and TIME report 12.
			    case DATIM:
			    case TIMESTAMP: 
                    size = 22; break;
				default: 
                    WBSQLException e = new WBSQLException(WBSQLException.WB_UNKNOW_ATRIBUT_TYPE);
                        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                                "WBTypes::getTypeDisplaySize() exception");
                    throw e;
                }; // switch (wb)
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                        "WBTypes::getTypeDisplaySize("+Integer.toString(size)+") leave");
				return size;
	} // getTypeDisplaySize

  /**
   * Find physical database type size for WB type 
   *
   * @param wb WB type
   * 
   * @return type size in bytes
   */
	public static int getPhysicalDatabaseSize(int wb) throws WBSQLException
	{
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                        "WBTypes::getPhysicalDatabaseSize(wb="+Integer.toString(wb)+") enter");

                // The result counts only bytes of fixed-width types; testNull uses it to step the
                // Buffer position back after each multi-byte read.
                int ls = 0;

                switch (wb) 
            {
                // The pointer-like types and DATIM have no size here and throw WB_NOT_IMPLEMENTED,
                // so testNull cannot reach this method with them either.
                case BIPTR:
		case PTR:
		case AUTOR:
		case HIST:
		case DATIM:
		case SIGNAT:
					    WBSQLException e = new WBSQLException(WBSQLException.WB_NOT_IMPLEMENTED);
                            Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                                    "WBTypes::getPhysicalDatabaseSize() exception");
					    throw e;
			    // Variable-length types throw WB_VARIABLE_TYPE because they have no single byte
			    // width. This set also includes STRING and BINARY, which isVariableLenType reports
			    // as false.
			    case STRING: 
			    case TEXT:
                case NOSPEC:
                case BINARY:
				case RASTER:
					// The variable e, declared in the first throwing case, stays in scope for the
					// whole switch block and is assigned again here.
					e = new WBSQLException(WBSQLException.WB_VARIABLE_TYPE);
                    Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                            "WBTypes::getPhysicalDatabaseSize() exception");
					throw e;
			    case BOOLEAN:
			    case CHAR:
                case INT8:
                    ls = 1; break;
			    case INT16: 
	        		ls = 2; break;
	        	case INT32: 
	        		ls = 4; break;
					case INT64: 
	        			ls = 8; break;
	        	// MONEY takes 6 bytes, which matches testNull's MONEY check: a 2-byte word read
	        	// followed by a 4-byte int read.
	        	case MONEY:  
	        		ls = 6; break;
	        	case DATE:
	        		ls = 4; break;
	        	case TIME:
	        		ls = 4; break;
			    case FLOAT: 
	        		ls = 8; break;
	        	// TIMESTAMP is given 4 bytes, the same width as DATE and TIME. testNull reads one
	        	// int for it and steps back by this amount.
	        	case TIMESTAMP: 
	        		ls = 4; break;
				default: 
					e = new WBSQLException(WBSQLException.WB_UNKNOW_ATRIBUT_TYPE);
                        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                                "WBTypes::getPhysicalDatabaseSize() exception");
					throw e;
		    }

                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                        "WBTypes::getPhysicalDatabaseSize("+Integer.toString(ls)+") leave");
                        return ls;
		}
	
	
	/**
	 * Checks whether the value at the record's current position is the null sentinel for type wb.
	 * For every type it handles, the Buffer position is the same on return as on entry.
	 */
	public static boolean testNull(int wb, Buffer record) throws WBSQLException
	{
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                        "WBTypes::testNull(wb="+Integer.toString(wb)+", record=...) enter");
                boolean n = false;
                switch (wb)
		    {
                // Heap, pointer and BINARY types cannot be checked for null here and throw
                // WB_NOT_IMPLEMENTED.
                case BIPTR:
			    case PTR:
			    case AUTOR:
			    case HIST: 
			    case DATIM:
			    case TEXT:
			    case NOSPEC: 
			    case RASTER:
			    case BINARY:
			    case SIGNAT:
                    WBSQLException e = new WBSQLException(WBSQLException.WB_NOT_IMPLEMENTED);
                    Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                            "WBTypes::testNull() exception");
                    throw e;
               // multi-byte values are read and the position is rewound afterwards
               case INT32: 
                   {
                       // The value is read in full, then the position is moved back by
                       // getPhysicalDatabaseSize(wb), here 4 bytes. If the two widths ever
                       // differed, the caller's position would drift.
                       int value = record.readInt2Int();
                       record.setPos(record.getPos() - getPhysicalDatabaseSize(wb));
                       n = (NONEINTEGER==value);
                   }
                   break;
                case INT8:
                    {
                        byte value = record.readBYTE2Byte();
                        record.setPos(record.getPos() - getPhysicalDatabaseSize(wb));
                        n = (NONETINYINT==value);
                    }
                    break;                    
               case INT16: 
                    {
                        short value = record.readShort2Short();
                        record.setPos(record.getPos() - getPhysicalDatabaseSize(wb));
                        n = (NONESHORT==value);
                    }
                    break;
                case INT64: 
                        {
                            long value = record.readLong2Long();
                            record.setPos(record.getPos() - getPhysicalDatabaseSize(wb));
                            n = (NONEBIGINT==value);
                        }
                        break;
               // The two reads move the position forward by 6 bytes in total, and the rewind uses
               // MONEY's physical size of 6. The value is null only when the high int is
               // 0x80000000 and the low word is 0.
               case MONEY:  
                    {
                        int low = record.readWORD2Int();
                        int high = record.readInt2Int();
                        record.setPos(record.getPos() - getPhysicalDatabaseSize(wb));
                        // The & operator evaluates both comparisons without short-circuiting, and
                        // the result is true only when both are true.
                        n = ((NONEINTEGER==high)&(low==0));
                    }
                    break;
	           case TIME:
                    {
                        int value = record.readInt2Int();
                        record.setPos(record.getPos() - getPhysicalDatabaseSize(wb));
                        n = (NONETIME==value);
                    }
                    break;
                case TIMESTAMP: 
                    {
                        int value = record.readInt2Int();
                        record.setPos(record.getPos() - getPhysicalDatabaseSize(wb));
                        n = (NONETIMESTAMP==value);
                    }
                    break;
                case DATE: 
                    {
                        int value = record.readInt2Int();
                        record.setPos(record.getPos() - getPhysicalDatabaseSize(wb));
                        n = (NONEDATE==value);
                    }
                    break;
                case CHAR:
                case STRING:
                    // CHAR and STRING are null when the first byte is 0. This uses
                    // readBytesNoSeek, so no setPos rewind follows, unlike the multi-byte cases.
                    n = (NONECHAR==record.readBytesNoSeek(1)[0]);
                    break;
                case FLOAT: 
                    {
                        // The double read here is compared for exact equality with NONEREAL.
                        double value = record.readREAL2Double();
                        record.setPos(record.getPos() - getPhysicalDatabaseSize(wb));
                        n = (NONEREAL==value);
                    }
                    break;
                case BOOLEAN:
                    // BOOLEAN is null when its single byte equals -128, read the same way as CHAR.
                    n = (NONEBOOLEAN==record.readBytesNoSeek(1)[0]);
                    break;
                default: 
                    // Reuses e from the first case, which is still in scope within the switch
                    // block.
                    e = new WBSQLException(WBSQLException.WB_UNKNOW_ATRIBUT_TYPE);
                    Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                            "WBTypes::testNull() exception");
                    throw e;
                }; // switch (wb)

                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                                "WBTypes::testNull("+(n?"true":"false")+") leave");

                return n;
	} // testNull


	/**
	 * Returns the maximum digit count or length for each type; the pointer-like types, DATIM and
	 * unknown codes throw WB_PRECISION_BAD_TYPE.
	 */
	public static int getTypePrecision(int wb) throws SQLException
	{
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                        "WBTypes::getTypePrecision(wb="+Integer.toString(wb)+") enter");
		int precision =  0;
		switch (wb)
		{
		case NOSPEC:
		case TEXT:
			// TEXT and NOSPEC report 2000000, and RASTER reports 200000. These values differ from
			// getTypeDisplaySize, which caps all three at MAX_FIXED_TYPE_SIZE.
			precision = 2000000;
			break;
		case RASTER:
	            precision = 200000;
                    break;
		case STRING:
		case BINARY:
                	precision = MAX_FIXED_TYPE_SIZE;
			break;
	    // Date and time types report a precision of 0.
	    case DATE:
	    case TIMESTAMP: 
	    case TIME: 
	     	precision = 0;
	        break;
		// Integer precision is the digit count of the type's maximum value: 2147483647 has 10
		// digits, 9223372036854775807 has 19, 32767 has 5 and 127 has 3.
		case INT32:
				precision = 10;
				break;
		case INT64:
				precision = 19;
				break;
		case INT16:
				precision = 5;
				break;
		case INT8:
				precision = 3;
				break;
		case CHAR:
			precision = 1;
			break;
		// MONEY and FLOAT share a precision of 16.
		case MONEY:
		case FLOAT:
			precision = 16;
			break;
		case BOOLEAN:
			precision = 1;
			break;
		default: 
					WBSQLException e = new WBSQLException(WBSQLException.WB_PRECISION_BAD_TYPE);
                            Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                                    "WBTypes::getTypePrecision() exception");
					throw e;
		} // switch (wb)
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                        "WBTypes::getTypePrecision("+Integer.toString(precision)+") leave");
		return precision;
	}
	
	
	/**
	 * Only numeric types have a scale; all other codes, including STRING and DATE, throw
	 * WB_SCALE_BAD_TYPE.
	 */
	public static int getTypeScale(int wb) throws SQLException
	{
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                        "WBTypes::getTypeScale(wb="+Integer.toString(wb)+") enter");

                int scale =  0;
		switch (wb)
		{
		// MONEY keeps two digits after the decimal point.
		case MONEY:
			scale = 2;
			break;
        // FLOAT reports a scale of 16, equal to its precision.
        case FLOAT:
            scale = 16;
            break;
		case INT16:
                case INT8:
                case INT64:
		case INT32:
                    scale = 0;
                    break;
		default: 
                    WBSQLException e = new WBSQLException(WBSQLException.WB_SCALE_BAD_TYPE);
                        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC|Monitor.MT_EXCEPTION, 
                                "WBTypes::getTypeScale() exception");
                    throw e;
		} // switch (wb)

                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                        "WBTypes::getTypeScale("+Integer.toString(scale)+") leave");
		return scale;
		
	}
	
	
	/**
	 * Declares no exception: unknown codes simply fall into the default case and return false.
	 */
	public static boolean getTypeCaseSensitive(int wb)
	{
            Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                    "WBTypes::getTypeCaseSensitive(wb="+Integer.toString(wb)+") enter");
                boolean cs = false;

                switch (wb) {
        case STRING:
        case CHAR:
            cs = true;
            break;
        // TEXT is not treated as case-sensitive here; only STRING and CHAR are.
        default:
            cs = false;
        } // switch (wb)

            Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                    "WBTypes::getTypeCaseSensitive("+(cs?"true":"false")+") leave");

                return cs;
	}
	
	
	/**
	 * Returns true for the integer types and FLOAT. MONEY falls into the default case and is
	 * reported as unsigned, and so are unknown codes, without an exception.
	 */
	public static boolean getTypeSigned(int wb) throws SQLException
	{
            Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                    "WBTypes::getTypeSigned(wb="+Integer.toString(wb)+") enter");
                boolean s = false;
                switch (wb)
		{
		case INT32:
		case INT64:
		case INT16:
		case INT8:
		case FLOAT:
			s = true;
			break;
		default:
			s = false;
			break;
		} // switch (wb)
            Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                    "WBTypes::getTypeSigned("+(s?"true":"false")+") leave");
                return s;
	}

	
	/**
	 * Returns true only for STRING; CHAR and TEXT both return false.
	 */
	public static boolean isString(int wb) throws SQLException
	{
        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                "WBTypes::isString(wb="+Integer.toString(wb)+") enter");

        boolean s;
        switch (wb)
		{
		case STRING:
                    s = true;
                    break;
		default:
			s = false;
			break;
		}
        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                "WBTypes::isString("+(s?"true":"false")+") leave");
        return s;
	}


	/**
	 * Returns true for the two types whose declaration carries a length, BINARY and STRING; every
	 * other code, known or not, returns false.
	 */
	public static boolean hasLenInSpecif(int t) throws SQLException
	{
        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                "WBTypes::hasLenInSpecif(wb="+Integer.toString(t)+") enter");

        boolean l;
        switch (t)
		{
		case BINARY:
		case STRING:
			l = true;
			break;
		default:
			l = false;
			break;
		}
        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                "WBTypes::hasLenInSpecif("+(l?"true":"false")+") leave");
        return l;
	}

	public static boolean isVariableLenType(int t) throws SQLException
	{
        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                "WBTypes::isVariableLenType(wb="+Integer.toString(t)+") enter");

        boolean v;
        // Returns true for NOSPEC, TEXT, RASTER and SIGNAT. STRING and BINARY return false, even
        // though getPhysicalDatabaseSize rejects them as variable types.
        switch (t)
		{
		case NOSPEC:
				// TODO separe text and RASTER From BIPTR and memo
		case TEXT:
        case RASTER:
        case SIGNAT:
            v = true;
            break;
        default:
            v = false;
            break;
        }
        Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                "WBTypes::isVariableLenType("+(v?"true":"false")+") leave");
        return v;
	}


	public static boolean isPullable(int wb) throws SQLException
	{
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,
                        "WBTypes::isPullable(wb="+Integer.toString(wb)+") enter");

                boolean p;
                // Every pointer-like and heap type returns false. Any other code, including an
                // unknown one, returns true, and no exception is thrown.
                switch (wb)
		{
		case PTR: case HIST: case BIPTR: case AUTOR: case DATIM:
				// TODO separe text and RASTER From BIPTR and memo
		case NOSPEC: case TEXT: case RASTER: 
        case SIGNAT:
            p = false;
            break;
        default:
            p = true;
            break;
        }
                Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,
                        "WBTypes::isPullable("+(p?"true":"false")+") leave");
                return p;
	}
}
