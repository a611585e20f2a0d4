/*
 * Carries server warnings as SQLWarning objects with a reason, SQL state and vendor code. The
 * constructors that take only a code, or nothing, look up reason and state in
 * WBSQLExceptionString, defaulting to the general code WB_WARNING.
 */
package cz.Zenderia.SQL8.JDBC;

import java.sql.SQLWarning;

public class WBSQLWarning extends SQLWarning {

    private static final int WBServerBase = 0;

    public static final int WB_MAX_WARNING = (WBServerBase+127);

    /**
     * Values 1 through 64 are single bits, and DUPL_KEY equals SOMEBODY_LOGGED plus INDEX_OOR (32
     * + 64).
     */
    public static final int
        NO_WARNING = (WBServerBase+0),
        WAS_IN_TRANS = (WBServerBase+1),
        NOT_IN_TRANS = (WBServerBase+2),
        IS_NOT_DEL = (WBServerBase+4),
        IS_DEL = (WBServerBase+8),
        IS_EMPTY = (WBServerBase+16),
        SOMEBODY_LOGGED = (WBServerBase+32),
        INDEX_OOR = (WBServerBase+64),
        DUPL_KEY = (WBServerBase+96);


    private static final int WBWarningBase = 10000;


    /**
     * 10000 lies above WB_MAX_WARNING (127), so it cannot clash with the codes above.
     */
    public static final int WB_WARNING = (WBWarningBase + 0);                                   /*                        -general warning                                    */



    public WBSQLWarning() {
            super (WBSQLExceptionString.getStrings(WB_WARNING).getReason(), WBSQLExceptionString.getStrings(WB_WARNING).getSQLState(), WB_WARNING);
    }

    public WBSQLWarning( String reason ) {
        super(reason, "", WB_WARNING);
    }

    public WBSQLWarning( String reason, String SQLState ) {
            super(reason, SQLState, WB_WARNING);
    }

    public WBSQLWarning( String reason, String SQLState, int errCode ) {
            super(reason, SQLState, errCode);
    }

    /**
     * Both the reason and the SQL state come from the entry found for errCode.
     */
    public WBSQLWarning(int errCode) {
            super(WBSQLExceptionString.getStrings(errCode).getReason(), WBSQLExceptionString.getStrings(errCode).getSQLState(), errCode);
    }
}
