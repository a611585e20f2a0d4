/*
 * Holds a static table that maps each JDBC/ODBC scalar function to an int code and a WinBase SQL
 * template, and looks entries up by code or by case-insensitive name. The static block fills the
 * table once through addToData, which grows an array by doubling. A code packs the function's
 * ordinal plus one into its low seven bits and the category and implemented flags into bits 7 to
 * 12. getTriplet strips the flags and matches the ordinal, while getFunctions keeps only the flags
 * and lists every name that has them. Both lookups share lastResult, a one-entry cache of the last
 * hit that is checked before the linear scan.
 */
package cz.Zenderia.SQL8.JDBC;

/**
* Class storing data of all implemented and unimplemented functions according
* JDBC/ODBC API and WinBase SQL dialect and providing access to them.
*/
public class WBFunctionString {
    /**
     * Seconds in each unit, with a month taken as 30 days, a quarter as 90 days and a year as 365
     * days; for example SQL_TSI_DAY is 60*60*24 = 86400. FRAC_SECOND is the only fractional value,
     * so it is a double.
     */
    public static double SQL_TSI_FRAC_SECOND = 0.001;
    public static int SQL_TSI_SECOND = 1;
    public static int SQL_TSI_MINUTE = 60;
    public static int SQL_TSI_HOUR = 60*60;
    public static int SQL_TSI_DAY = 60*60*24;
    public static int SQL_TSI_WEEK = 60*60*24*7;
    public static int SQL_TSI_MONTH = 60*60*24*30;
    public static int SQL_TSI_QUARTER = 60*60*24*90;
    public static int SQL_TSI_YEAR = 60*60*24*365;

    /**
     * The flags start at bit 7, so they never overlap the low seven bits that hold ordinal plus
     * one. Those bits reach 63 for CONVERT and have room up to 127.
     */
    public static int WB_FN_IMPLEMENTED = 1<<7; //(0x00000080)
    public static int WB_FN_NUMERIC     = 1<<8; //(0x00000100)
    public static int WB_FN_STRING      = 1<<9; //(0x00000200)
    public static int WB_FN_DATETIME    = 1<<10; //(0x00000400)
    public static int WB_FN_SYSTEM      = 1<<11; //(0x00000800)
    public static int WB_FN_CONVERSION  = 1<<12; //(0x00001000)

    /**
     * Added to every ordinal so that the low part of a code runs from 1 for ABS to 63 for CONVERT
     * rather than starting at 0.
     */
    private static int WB_FN_BASE = 1;

    /*WinBase & JDBC*/
    public static int WB_FN_ABS                 = 0+WB_FN_BASE|WB_FN_NUMERIC;
    /**
     * Since + binds tighter than |, this is (1+1)|WB_FN_NUMERIC = 2|256 = 258; the sum must stay
     * below 128 or it would spill into the flag bits.
     */
    public static int WB_FN_ACOS                = 1+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_ASIN                = 2+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_ATAN                = 3+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_ATAN2               = 4+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_CEILING             = 5+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_COS                 = 6+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_COT                 = 7+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_DEGREES             = 8+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_EXP                 = 9+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_FLOOR               = 10+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_LOG                 = 11+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_LOG10               = 12+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_MOD                 = 13+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_PI                  = 14+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_POWER               = 15+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_RADIANS             = 16+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_RAND                = 17+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_ROUND               = 18+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_SIGN                = 19+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_SIN                 = 20+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_SQRT                = 21+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_TAN                 = 22+WB_FN_BASE|WB_FN_NUMERIC;
    public static int WB_FN_TRUNCATE            = 23+WB_FN_BASE|WB_FN_NUMERIC;

    public static int WB_FN_ASCII               = 24+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_CHAR                = 25+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_CONCAT              = 26+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_DIFFERENCE          = 27+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_INSERT              = 28+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_LCASE               = 29+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_LEFT                = 30+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_LENGTH              = 31+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_LOCATE              = 32+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_LTRIM               = 33+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_REPEAT              = 34+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_REPLACE             = 35+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_RIGHT               = 36+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_RTRIM               = 37+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_SOUNDEX             = 38+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_SPACE               = 39+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_SUBSTRING           = 40+WB_FN_BASE|WB_FN_STRING;
    public static int WB_FN_UCASE               = 41+WB_FN_BASE|WB_FN_STRING;

    public static int WB_FN_CURDATE             = 42+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_CURTIME             = 43+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_DAYNAME             = 44+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_DAYOFMONTH          = 45+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_DAYOFWEEK           = 46+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_DAYOFYEAR           = 47+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_HOUR                = 48+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_MINUTE              = 49+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_MONTH               = 50+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_MONTHNAME           = 51+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_NOW                 = 52+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_QUARTER             = 53+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_SECOND              = 54+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_TIMESTAMPADD        = 55+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_TIMESTAMPDIFF       = 56+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_WEEK                = 57+WB_FN_BASE|WB_FN_DATETIME;
    public static int WB_FN_YEAR                = 58+WB_FN_BASE|WB_FN_DATETIME;

    public static int WB_FN_DATABASE            = 59+WB_FN_BASE|WB_FN_SYSTEM;
    public static int WB_FN_IFNULL              = 60+WB_FN_BASE|WB_FN_SYSTEM;
    public static int WB_FN_USER                = 61+WB_FN_BASE|WB_FN_SYSTEM;

    public static int WB_FN_CONVERT             = 62+WB_FN_BASE|WB_FN_CONVERSION;

    /**
     * Only indexes below count hold entries; the rest stay null. Java runs static initializers in
     * textual order, so these three run before the static block below; moving the block above them
     * would reset the filled table.
     */
    private static WBFunctionTriplet[] data = {null};
    /**
     * Capacity of data; it starts at 1 and doubles, reaching 64 once the 63 entries are in.
     */
    private static int size = 1;
    private static int count = 0;
    /**
     * Last entry returned by getTriplet or getTripletJdbc; a miss in either leaves it unchanged.
     */
    private static WBFunctionTriplet lastResult = null;

    static{
        // Entries must stay in ascending ordinal order, because getTriplet's subset test relies on
        // it. The third argument is the WinBase text, where <<paramN>> marks the Nth argument.
        // Entries without WB_FN_IMPLEMENTED carry an empty string.
        // An argument that is an operand of an operator is put in parentheses, so that
        // {fn POWER(2, 1+1)} gives 4.
        addToData(WB_FN_ABS|WB_FN_IMPLEMENTED,"ABS","ABS(<<param1>>)");
        // Uses acos(x) = PI/2 - arctan(x/sqrt(1-x*x)); for x = 0 the arctan term is 0 and the
        // result is PI/2.
        addToData(WB_FN_ACOS|WB_FN_IMPLEMENTED,"ACOS","("+Double.toString(Math.PI)+"/2-ARCTAN((<<param1>>)/sqrt(1-(<<param1>>)*(<<param1>>))))");
        // Uses asin(x) = arctan(x/sqrt(1-x*x)); for x = 0.5 this is arctan(0.577...), about
        // 0.5236, which is PI/6.
        addToData(WB_FN_ASIN|WB_FN_IMPLEMENTED,"ASIN","ARCTAN((<<param1>>)/sqrt(1-(<<param1>>)*(<<param1>>)))");
        addToData(WB_FN_ATAN|WB_FN_IMPLEMENTED,"ATAN","ARCTAN(<<param1>>)");
        // 2*ARCTAN(y/(SQRT(x*x+y*y)+x)) keeps the quadrant. Its divisor is 0 only for y = 0 and
        // x <= 0, where COALESCE gives PI for x < 0 and 0 for x = 0; adding y, 0 there, keeps a
        // NULL y NULL.
        addToData(WB_FN_ATAN2|WB_FN_IMPLEMENTED,"ATAN2","COALESCE(2*ARCTAN((<<param1>>)/NULLIF(SQRT((<<param2>>)*(<<param2>>)+(<<param1>>)*(<<param1>>))+(<<param2>>),0)),(ABS(<<param2>>)-(<<param2>>)+(<<param1>>))*"+Double.toString(Math.PI)+"/2/ABS(COALESCE(NULLIF(<<param2>>,0),1)))");
        // TRUNC(TRUNC(x)-x+1) is 1 for a whole x and for x < 0, and 0 for a positive fraction.
        addToData(WB_FN_CEILING|WB_FN_IMPLEMENTED,"CEILING","(TRUNC(<<param1>>)-TRUNC(TRUNC(<<param1>>)-(<<param1>>)+1)+1)");
        addToData(WB_FN_COS|WB_FN_IMPLEMENTED,"COS","COS(<<param1>>)");
        addToData(WB_FN_COT|WB_FN_IMPLEMENTED,"COT","(COS(<<param1>>)/SIN(<<param1>>))");
        addToData(WB_FN_DEGREES|WB_FN_IMPLEMENTED,"DEGREES","(((<<param1>>)*180)/"+Double.toString(Math.PI)+")");
        addToData(WB_FN_EXP|WB_FN_IMPLEMENTED,"EXP","EXP(<<param1>>)");
        // TRUNC(x-TRUNC(x)+1) is 0 for a negative fraction and 1 otherwise.
        addToData(WB_FN_FLOOR|WB_FN_IMPLEMENTED,"FLOOR","(TRUNC(<<param1>>)+TRUNC((<<param1>>)-TRUNC(<<param1>>)+1)-1)");
        //TODO add data_type support
        addToData(WB_FN_LOG|WB_FN_IMPLEMENTED,"LOG","LN(<<param1>>)");
        // Change of base: LOG10(100) is LN(100)/LN(10) = 2.
        addToData(WB_FN_LOG10|WB_FN_IMPLEMENTED,"LOG10","(LN(<<param1>>)/LN(10))");
        addToData(WB_FN_MOD|WB_FN_IMPLEMENTED,"MOD","((<<param1>>) MOD (<<param2>>))");
        addToData(WB_FN_PI|WB_FN_IMPLEMENTED,"PI","("+Double.toString(Math.PI)+")");
        // The base passes through LN, so param1 must be positive for a real result.
        addToData(WB_FN_POWER|WB_FN_IMPLEMENTED,"POWER","EXP((<<param2>>)*(LN(<<param1>>)))");
        addToData(WB_FN_RADIANS|WB_FN_IMPLEMENTED,"RADIANS","((<<param1>>)*("+Double.toString(Math.PI)+"/180))");
        addToData(WB_FN_RAND,"RAND","");
        // 10^d is built as EXP(d*LN(10)). ROUND(3.14159, 2) scales to 314.159, rounds to 314 and
        // divides back to 3.14; a negative d rounds to tens, hundreds and so on.
        addToData(WB_FN_ROUND|WB_FN_IMPLEMENTED,"ROUND","((ROUND((<<param1>>)*EXP((<<param2>>)*LN(10))))/EXP((<<param2>>)*LN(10)))");
        // The divisor is |x| with 0 replaced by 1, so x = -5 gives -5/5 = -1 and x = 0 gives 0/1 =
        // 0 instead of dividing by zero.
        addToData(WB_FN_SIGN|WB_FN_IMPLEMENTED,"SIGN","((<<param1>>)/ABS(COALESCE(NULLIF(<<param1>>,0),1)))");
        addToData(WB_FN_SIN|WB_FN_IMPLEMENTED,"SIN","SIN(<<param1>>)");
        addToData(WB_FN_SQRT|WB_FN_IMPLEMENTED,"SQRT","SQRT(<<param1>>)");
        addToData(WB_FN_TAN|WB_FN_IMPLEMENTED,"TAN","(SIN(<<param1>>)/COS(<<param1>>))");
        // Same scaling as ROUND, but with TRUNC: TRUNCATE(2.578, 1) gives 25.78, then 25, then
        // 2.5.
        addToData(WB_FN_TRUNCATE|WB_FN_IMPLEMENTED,"TRUNCATE","((TRUNC((<<param1>>)*EXP((<<param2>>)*LN(10))))/EXP((<<param2>>)*LN(10)))");

        // Only the first character is taken, so ASCII('abc') is the code of 'a'.
        addToData(WB_FN_ASCII|WB_FN_IMPLEMENTED,"ASCII","ORD(SUBSTRING(<<param1>> FROM 1 FOR 1))");
        addToData(WB_FN_CHAR|WB_FN_IMPLEMENTED,"CHAR","CHR(<<param1>>)");
        addToData(WB_FN_CONCAT|WB_FN_IMPLEMENTED,"CONCAT","STRCAT(<<param1>>,<<param2>>)");
        addToData(WB_FN_DIFFERENCE,"DIFFERENCE","");
        // First deletes param3 characters starting at param2, then inserts param4 at that same
        // position, param2.
        addToData(WB_FN_INSERT|WB_FN_IMPLEMENTED,"INSERT","STRINSERT(STRDELETE(<<param1>>,<<param2>>,<<param3>>),<<param4>>,<<param2>>)");
        addToData(WB_FN_LCASE|WB_FN_IMPLEMENTED,"LCASE","LOWER(<<param1>>)");
        addToData(WB_FN_LEFT|WB_FN_IMPLEMENTED,"LEFT","SUBSTRING(<<param1>> FROM 1 FOR <<param2>>)");
        addToData(WB_FN_LENGTH|WB_FN_IMPLEMENTED,"LENGTH","CHAR_LENGTH(<<param1>>)");
        // Searches param2 from the start position. NULLIF turns a not-found 0 into NULL, so no
        // offset is added and COALESCE gives 0. With 'b', 'abcb' and start 3, the search runs on
        // 'cb', finds 2, and returns 2+3-1 = 4.
        addToData(WB_FN_LOCATE|WB_FN_IMPLEMENTED,"LOCATE","COALESCE(NULLIF(POSITION(<<param1>> IN SUBSTRING(<<param2>> FROM <<param3-implicit=1>>)),0)+<<param3-implicit=1>>-1,0)");
        addToData(WB_FN_LTRIM|WB_FN_IMPLEMENTED,"LTRIM","TRIM(LEADING FROM <<param1>>)");
        addToData(WB_FN_REPEAT,"REPEAT","");
        addToData(WB_FN_REPLACE,"REPLACE","");
        // Starts CHAR_LENGTH+1-n characters in: RIGHT('hello', 2) starts at 5+1-2 = 4 and gives
        // 'lo'.
        addToData(WB_FN_RIGHT|WB_FN_IMPLEMENTED,"RIGHT","SUBSTRING(<<param1>> FROM CHAR_LENGTH(<<param1>>)+1-(<<param2>>))");
        addToData(WB_FN_RTRIM|WB_FN_IMPLEMENTED,"RTRIM","TRIM(TRAILING FROM <<param1>>)");
        addToData(WB_FN_SOUNDEX,"SOUNDEX","");
        addToData(WB_FN_SPACE,"SPACE","");
        addToData(WB_FN_SUBSTRING|WB_FN_IMPLEMENTED,"SUBSTRING","SUBSTRING(<<param1>> FROM <<param2>> FOR <<param3>>)");
        addToData(WB_FN_UCASE|WB_FN_IMPLEMENTED,"UCASE","UPPER(<<param1>>)");

        addToData(WB_FN_CURDATE|WB_FN_IMPLEMENTED,"CURDATE","TODAY");
        addToData(WB_FN_CURTIME|WB_FN_IMPLEMENTED,"CURTIME","NOW");
        // Keeps the text of date2str(...,4) that comes before its first comma.
        addToData(WB_FN_DAYNAME|WB_FN_IMPLEMENTED,"DAYNAME","SUBSTRING(date2str(<<param1>>,4) FROM 1 FOR (POSITION(',' IN date2str(<<param1>>,4))-1))");
        addToData(WB_FN_DAYOFMONTH|WB_FN_IMPLEMENTED,"DAYOFMONTH","DAY(<<param1>>)");
        addToData(WB_FN_DAYOFWEEK|WB_FN_IMPLEMENTED,"DAYOFWEEK","DAY_OF_WEEK(<<param1>>)");
        // Counts whole days from 1 January of the date's own year and adds one, so 1 January is
        // day 1 and 1 February is day 32.
        addToData(WB_FN_DAYOFYEAR|WB_FN_IMPLEMENTED,"DAYOFYEAR","(TRUNC(<<param1>>-MAKE_DATE(1,1,YEAR(<<param1>>)))+1)");
        addToData(WB_FN_HOUR|WB_FN_IMPLEMENTED,"HOUR","HOURS(<<param1>>)");
        addToData(WB_FN_MINUTE|WB_FN_IMPLEMENTED,"MINUTE","MINUTES(<<param1>>)");
        addToData(WB_FN_MONTH|WB_FN_IMPLEMENTED,"MONTH","MONTH(<<param1>>)");
        // Keeps the text of date2str(...,2) that follows its first full stop.
        addToData(WB_FN_MONTHNAME|WB_FN_IMPLEMENTED,"MONTHNAME","SUBSTRING(date2str(<<param1>>,2) FROM (POSITION('.' IN date2str(<<param1>>,2))+1))");
        addToData(WB_FN_NOW|WB_FN_IMPLEMENTED,"NOW","DATETIME2TIMESTAMP(TODAY,NOW)");
        // For May, (5-1) DIV 3 + 1 = 2; months 1 to 3 give 1 and months 10 to 12 give 4.
        addToData(WB_FN_QUARTER|WB_FN_IMPLEMENTED,"QUARTER","((MONTH(<<param1>>)-1) DIV 3 + 1)");
        addToData(WB_FN_SECOND|WB_FN_IMPLEMENTED,"SECOND","SECONDS(<<param1>>)");
        //TODO add support for difference data_types
        addToData(WB_FN_TIMESTAMPADD|WB_FN_IMPLEMENTED,"TIMESTAMPADD","(<<param3>>+(<<param1>>*(<<param2>>)))");
        // The difference param3 minus param2 is divided by param1 and truncated, so any remainder
        // smaller than one unit is dropped.
        addToData(WB_FN_TIMESTAMPDIFF|WB_FN_IMPLEMENTED,"TIMESTAMPDIFF","TRUNC((<<param3>>-(<<param2>>))/<<param1>>)");
        // Whole days since 1 January, DIV 7, plus one: days 1 to 7 are week 1, and 8 January is
        // week 2.
        addToData(WB_FN_WEEK|WB_FN_IMPLEMENTED,"WEEK","(TRUNC(<<param1>>-MAKE_DATE(1,1,YEAR(<<param1>>))) DIV 7 + 1)");
        addToData(WB_FN_YEAR|WB_FN_IMPLEMENTED,"YEAR","YEAR(<<param1>>)");

        addToData(WB_FN_DATABASE|WB_FN_IMPLEMENTED,"DATABASE","CURRENT_APPLICATION");
        addToData(WB_FN_IFNULL|WB_FN_IMPLEMENTED,"IFNULL","COALESCE(<<param1>>,<<param2>>)");
        addToData(WB_FN_USER|WB_FN_IMPLEMENTED,"USER","WHO_AM_I");

        addToData(WB_FN_CONVERT|WB_FN_IMPLEMENTED,"CONVERT","CAST(<<param1>> AS <<param2>>)");
    }

    /**
     * Appends an entry, doubling data when count reaches size and copying the first count entries
     * across. Entries keep call order and are never sorted.
     */
    private static void addToData(int code, String jdbcName, String winbaseName){
        if(count==size){
            size*=2;
            WBFunctionTriplet[] newData = new WBFunctionTriplet[size];
            for(int i=0;i<count;i++)
                newData[i]=data[i];
            data=newData;
        }
        data[count] = new WBFunctionTriplet(code,jdbcName,winbaseName);
        count++;
    }

    /**
     * Finds an entry by the ordinal part of a code, ignoring its flag bits, so WB_FN_ASIN finds
     * the same entry with or without WB_FN_IMPLEMENTED. Returns null when nothing matches.
     */
    public static WBFunctionTriplet getTriplet(int code){
        // Clearing the six flag bits leaves ordinal plus one; for WB_FN_ASIN|WB_FN_IMPLEMENTED =
        // 3|256|128 that is 3.
        int mask = code & ~(WB_FN_IMPLEMENTED|WB_FN_NUMERIC|WB_FN_STRING|WB_FN_DATETIME|WB_FN_SYSTEM|WB_FN_CONVERSION);
        WBFunctionTriplet result=null;
        //faster direct approach at first
        if(lastResult!=null && ((lastResult.getCode()&~(WB_FN_IMPLEMENTED|WB_FN_NUMERIC|WB_FN_STRING|WB_FN_DATETIME|WB_FN_SYSTEM|WB_FN_CONVERSION))==mask))
            return lastResult;
        // Takes the first entry whose code has every bit of mask set. For mask 3, ABS (1) and ACOS
        // (2) each lack a bit, and ASIN (3) is the first match, so the later superset COS (7) is
        // never reached. A mask of 0 is matched by the first entry, ABS.
        for(int i=0;i<count;i++)
            if((data[i].getCode()&mask)==mask){
                result=data[i];
                break;
            }
        // A mask with bit 6 or any bit above the flags set matches no entry and ends here.
        if (result == null)
            return null;
        lastResult=result;
        return lastResult;
    }

    /**
     * Matches the JDBC name ignoring case, so 'ucase' and 'UCase' both give the UCASE entry; an
     * unknown name gives null.
     */
    public static WBFunctionTriplet getTripletJdbc(String jdbcName){
        WBFunctionTriplet result=null;
        //faster direct approach at first
        if(lastResult!=null && (lastResult.getJdbcName().compareToIgnoreCase(jdbcName)==0))
            return lastResult;
        for(int i=0;i<count;i++)
            if((data[i].getJdbcName().compareToIgnoreCase(jdbcName)==0)){
                result=data[i];
                break;
            }
        if (result == null)
            return null;
        // Caches this hit for the next call to either lookup.
        lastResult=result;
        return lastResult;
    }

    /*mask for selecting respective type of functions*/
    public static String getFunctions(int fnType){
        // Keeps only the flag bits, so any ordinal part in fnType is ignored.
        fnType&=WB_FN_IMPLEMENTED|WB_FN_NUMERIC|WB_FN_STRING|WB_FN_DATETIME|WB_FN_SYSTEM|WB_FN_CONVERSION;
        String result="";
        // Lists, in table order, each entry whose code has all the requested flags.
        // IMPLEMENTED|NUMERIC gives every numeric name except RAND, NUMERIC|STRING gives nothing
        // because no entry has two categories, and 0 gives all 63 names.
        for(int i=0;i<count;i++)
            if((data[i].getCode()&fnType)==fnType)
                result+=data[i].getJdbcName()+",";
        // Drops the trailing comma; an empty list stays an empty string.
        if(result.length()>0)
            result=result.substring(0,result.length()-1);
        return result;
    }
}
