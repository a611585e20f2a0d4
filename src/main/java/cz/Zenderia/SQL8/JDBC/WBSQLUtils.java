/*
 * Rewrites JDBC escape syntax in SQL text into the server's own syntax, and counts '?' parameter
 * markers. isPositionValid is the scanner every other method uses to decide whether an index lies
 * outside quoted literals and outside braces that don't begin a known escape keyword.
 * doEscapeProcessing runs three passes in a fixed order: ESCAPE clauses, then scalar functions,
 * then outer joins. Each pass restarts its search just past the escape it rewrote, so nested or
 * later escapes are found in the new text. Every method writes Monitor enter and leave trace
 * lines, and error paths log an exception line before throwing WBSQLException.
 */
package cz.Zenderia.SQL8.JDBC;

import java.sql.SQLException;

public class WBSQLUtils {

    public WBSQLUtils () {
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::WBSQLUtils() enter");
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::WBSQLUtils() leave");
    }

    //
    //  SQL-escape processing
    //

    private static boolean isPositionValid (String what, int position) {
        // Scans from index 0 up to, but not including, position, tracking whether a quote literal
        // is open and whether a plain '{' is open. Returns true only when neither is open. For "a
        // '?'" and position 3, the quote at index 2 opens a literal, so the result is false.
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::isPositionValid(what='" + what + "', position=" + Integer.toString(position) + ") enter");
        // position equal to the length is allowed and scans the whole string; only a position past
        // the end is rejected.
        if (position > what.length()) {
            Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::isPositionValid(false) leave");
            return false;
        }

        boolean inQuote = false;
        boolean brace = false;
        // Holds the quote character that opened the current literal, so "'" never closes a literal
        // opened by '"'.
        char quote = 0;

        for (int i = 0; i < position; i++) {
            char c = what.charAt(i);

            // Quotes inside a non-escape brace do not toggle the literal state, so text such as {x
            // 'a} is treated as a brace only. Only the quote that opened a literal closes it.
            if (((c == '\'') || (c == '\"')) && !brace && (!inQuote || (c == quote))) {
                quote = c;
                inQuote = !inQuote;
            }
            else if ((c == '{') && !inQuote) {
                // The escape keywords must match exactly, in lower case and with a trailing space.
                // A '{' that starts one of them leaves brace unset, so a '?' inside {fn ...} still
                // counts. Any other '{', such as "{x" or "{FN ", starts a brace region that ends
                // at the next '}' outside quotes.
                if (      !what.startsWith("{fn ", i)
                       && !what.startsWith("{call ", i)
                       && !what.startsWith("{t ", i)
                       && !what.startsWith("{ts ", i)
                       && !what.startsWith("{d ", i)
                       && !what.startsWith("{? ", i)
                       && !what.startsWith("{oj ", i)
                       && !what.startsWith("{escape ", i))
                    brace = true;
            }
            else if ((c == '}') && !inQuote)
                brace = false;
        }

        boolean result = !inQuote && !brace;
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::isPositionValid(" + ((result) ? "true" : "false") + ") leave");
        return result;
    }

    /**
     * True when every '(' outside quotes before position is closed, so that a comma there parts
     * the arguments of an escape and not those of a call inside them.
     */
    private static boolean isOutsideParentheses (String what, int position) {
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::isOutsideParentheses(what='" + what + "', position=" + Integer.toString(position) + ") enter");
        // A parenthesis is counted only where isPositionValid holds, so one inside a literal such
        // as '(' is ignored. For "f(a, b), c", the comma at index 3 sees depth 1 and gives false,
        // while the comma at index 7 sees depth 0 and gives true.
        int depth = 0;
        for (int i = 0; i < position; i++) {
            char c = what.charAt(i);
            if (((c == '(') || (c == ')')) && isPositionValid(what, i))
                depth += (c == '(') ? 1 : -1;
        }
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::isOutsideParentheses(" + ((depth == 0) ? "true" : "false") + ") leave");
        // A surplus ')' makes depth negative, which also gives false.
        return depth == 0;
    }

    /**
     * Counts the '?' markers that lie outside literals and plain braces. For "select ? from t
     * where a = '?' and b = ?" the result is 2. Null input gives 0.
     */
    public static int getQMarkNum (String what) {
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::getQMarkNum(what='" + what + "') enter");
        int num = 0;
        int q = 0;
        // Marking the search as finished before the loop keeps what.indexOf from being called on
        // null.
        if ( what == null ) {
          q = -1;
        }
        while (q != -1) {
            q = what.indexOf('?', q);
            if (q != -1) {
                if (isPositionValid(what, q))
                    num++;
                // Moves past the found '?' so the next indexOf does not return the same index
                // again.
                q++;
            }
        }
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::getQMarkNum(" + Integer.toString(num) + ") leave");
        return num;
    }

    /**
     * Returns the server-side text for a JDBC scalar function name, which doEscapeTypeFunc passes
     * to doEscapeReplParams as a template with <<paramN>> placeholders. An unknown name throws
     * WB_INVALID_FUNCTION. A known name whose implemented bit is clear throws
     * WB_FUNCTION_NOT_SUPPORTED.
     */
    private static String jdbcFuncName2wbFuncName (String jdbcName) throws SQLException {
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::jdbcFuncName2wbFuncName(jdbcName='" + jdbcName + "') enter");
        WBFunctionTriplet t = null;
        // Upper-casing the name means "ucase" and "UCASE" find the same entry.
        t = WBFunctionString.getTripletJdbc(jdbcName.toUpperCase());
        if (t == null) {
            WBSQLException e = new WBSQLException(WBSQLException.WB_INVALID_FUNCTION);
            Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBSQLUtils::jdbcFuncName2wbFuncName() exception");
            throw e;
        }
        if ((t.getCode() & WBFunctionString.WB_FN_IMPLEMENTED) == 0) {
            WBSQLException e = new WBSQLException(WBSQLException.WB_FUNCTION_NOT_SUPPORTED);
            Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBSQLUtils::jdbcFuncName2wbFuncName() exception");
            throw e;
        }
        String winbaseName = t.getWinbaseName();
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::jdbcFuncName2wbFuncName('" + winbaseName +  "') leave");
        return winbaseName;
    }

    /*
      description:
        process SQL escapes:
          {escape 'escape_character'}
          {fn scalar_function}
          {oj outer-join}
      parameters:
        - what (IN): raw SQL-statement with escapes
      returns:
        - string with processed escapes
    */
    public static String doEscapeProcessing (String what) throws SQLException {
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::doEscapeProcessing(what='" + what + "') enter");
        // Because the fn pass runs before the oj pass, scalar functions inside an outer-join
        // escape are rewritten before the oj braces are stripped.
        String result = doEscapeTypeEsc(what);
        result = doEscapeTypeFunc(result);
        result = doEscapeTypeJoin(result);
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::doEscapeProcessing('" + result + "') leave");
        return result;
    }

    /*
      description:
        process escape for ESCAPE operator
      parameters:
        - what (IN): raw SQL-statement with escapes
      returns:
        - string with processed escapes
    */
    private static String doEscapeTypeEsc (String what) throws SQLException {
        // Replaces each "{escape X}" outside literals with " ESCAPE  X ". For "LIKE 'a!%' {escape
        // '!'}" the result is "LIKE 'a!%'  ESCAPE  '!' ".
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::doEscapeTypeEsc(what='" + what + "') enter");
        int index = -1;
        String result = what;
        int pos = 0;
        String s1, s2;
        int len = result.length();
        while ((pos < len) && ((index = result.indexOf("{escape ", pos)) != -1)) {
            if (isPositionValid(result, index)) {
                s2 = result.substring(index + "{escape ".length());
                s1 = result.substring(0, index) + " ESCAPE ";
                // Resuming one past the old start is enough, because the rewrite removed the
                // "{escape " that stood there.
                pos = index + 1;

                // The escape ends at the first '}' after the keyword. A missing '}' throws
                // WB_SQL_ESCAPE.
                if ((index = s2.indexOf("}")) == -1) {
                    WBSQLException e = new WBSQLException(WBSQLException.WB_SQL_ESCAPE);
                    Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBSQLUtils::doEscapeTypeEsc() exception");
                    throw e;
                }
                result = s1 + " " + s2.substring(0, index)  + " " + s2.substring(index + 1);
                // len is refreshed because the rewrite changes the string length, and the loop
                // bound depends on it.
                len = result.length();
            } else
                pos = index + 1;
        }
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::doEscapeTypeEsc('" + result + "') leave");
        return result;
    }

    /*
      description:
        process escapes for scalar functions
      parameters:
        - what (IN): raw SQL-statement with escapes
      returns:
        - string with processed escapes
    */
    private static String doEscapeTypeFunc (String what) throws SQLException {
        // Rewrites each valid "{fn name(args)}". It splits off the name, finds the matching '}',
        // drops everything from the last ')' onward, maps the name and fills the mapped template
        // with the arguments. If ucase mapped to "UPPER(<<param1>>)", then "select {fn ucase(a)}
        // from t" would become "select  UPPER(a)  from t".
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::doEscapeTypeFunc(what='" + what + "') enter");
        int index = -1;
        String result = what;
        int pos = 0;
        String s1, s2, s3, s4, s5, s6;
        int len;
        len = result.length();
        while ((pos < len) && ((index = result.indexOf("{fn ", pos)) != -1)) {
            if (isPositionValid(result, index)) {
                // s1 = text before the escape, s2 = text after "{fn "
                s2 = result.substring(index + "{fn ".length());
                s1 = result.substring(0, index);
                pos = index + 1;

                // remove leading spaces:
                // jde do funkce jmeno nebo mezera, vybereme jmeno funkce

                // xindex counts the leading spaces
                int xindex;             
                // Skips the spaces between "{fn " and the function name.
                for (xindex = 0; s2.charAt(xindex) == ' ';  xindex++); 
                s3 = s2.substring(xindex);
                // s3 without leading spaces              
                index = s3.indexOf(" ");
                // The name ends at the first space or '(', whichever comes first. For "ucase (a)"
                // the space at 5 beats the '(' at 6, giving "ucase". For "ucase(a) x" the '(' at 5
                // wins. With no space at all, the '(' position is used.
                xindex = s3.indexOf("(");
                if (index == -1)
                    index = xindex;
                if (index > xindex)
                    index = xindex;

                // A function escape without '(' is rejected with WB_SQL_ESCAPE.
                if ( xindex == -1 ) {
                    WBSQLException e = new WBSQLException (WBSQLException.WB_SQL_ESCAPE);
                    Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBSQLUtils::doEscapeTypeFunc() exception");
                    throw e;  
                }

                s4 = s3.substring(0, index); // s4 = scalar_function
                // s5 starts just after the first '(' and still holds the closing brace and the
                // rest of the statement.
                s5 = s3.substring(xindex+1); // s5 = parameter, ...)} and the rest

                // find end brace '}' not in quote
                index = -1;
                // The closing '}' must be outside quotes in the argument text, so "{fn concat('}',
                // a)}" closes at the last brace. Each escape nested in the arguments, such as {fn or
                // {d, lets one more such '}' pass, so "{fn concat({fn ucase(a)}, b)}" closes at the
                // last brace too.
                int nested = 0;
                // Checking isPositionValid at open+1 includes the '{' itself in the scan. It is
                // therefore true only for a '{' outside quotes that starts a listed escape
                // keyword; a plain '{' sets brace and is not counted. Because || short-circuits,
                // nested-- runs only for a '}' outside quotes. The loop stops at such a '}' once
                // nested has reached 0.
                do {
                    int from = index+1;
                    index = s5.indexOf("}", from);
                    for (int open = s5.indexOf("{", from); (open != -1) && (open < index); open = s5.indexOf("{", open+1))
                        if (isPositionValid(s5, open+1))
                            nested++;
                } while ( (index!=-1) &&(!isPositionValid(s5, index) || (nested-- > 0)) );

                if (index==-1) {                            
                    WBSQLException e = new WBSQLException(WBSQLException.WB_SQL_ESCAPE);
                    Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBSQLUtils::doEscapeTypeFunc() exception");
                    throw e;        
                }     
                // s6 keeps the closing '}', so the lastIndexOf below searches only up to it.
                s6 = s5.substring(0, index+1); // s6 = parameter, ...)}
                s3 = s5.substring(index+1);    // s3 = rest of the statement after '}'

                // The last ')' before the brace ends the argument list, so any text between it and
                // the '}' is dropped. Without a ')', WB_SQL_ESCAPE is thrown.
                xindex = s6.lastIndexOf(")");
                if ( xindex == -1 ) {
                    WBSQLException e = new WBSQLException (WBSQLException.WB_SQL_ESCAPE);
                    Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBSQLUtils::doEscapeTypeFunc() exception");
                    throw e;  
                }
                s2 = s6.substring(0, xindex); // s2 = parameter, ...
                // The name mapping can throw here before the argument text is used.
                result = doEscapeReplParams(jdbcFuncName2wbFuncName(s4), s2);
                // Spaces around the replacement keep it from merging with adjacent tokens.
                result = s1 + " " + result + " " + s3;
                len = result.length();
            } else 
                pos = index + 1;
        }
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::doEscapeTypeFunc('" + result + "') leave");
        return result;
    }

    /**
     * Fills the placeholders "<<paramN...>>" in template with the comma-separated arguments in
     * what, with N counting from 1. A comma inside quotes or parentheses does not split arguments,
     * so what "coalesce(a, b), c" holds two. For template "UPPER(<<param1>>)" and what "x", the
     * result is "UPPER(x)".
     */
    private static String doEscapeReplParams(String template, String what) throws SQLException {
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::doEscapeReplParams(what='" + template + "', params='" + what + "') enter");
        // Placeholders are filled in order N = 1, 2, ..., and each pass reads "<<param" plus N.
        int numparam = 1;
        String sparam = "<<param" + Integer.toString(numparam);
        String result = template;
        // A placeholder may take the form "<<paramN-implicit=default>>", which supplies text to
        // use when argument N is absent.
        String implicitMarker = "-implicit=";
        String implicitEndMarker = ">>";
        String implicitDefaultVal;
        int index = -1;
        int pos = 0;
        String s2, s4;
        int i;
        int xindex;

        // The outer loop ends at the first N with no "<<paramN" left anywhere in the template, so
        // numbering must be contiguous.
        while ((index = result.indexOf(sparam)) != -1) {
            // The inner loop replaces every valid occurrence of the current N, so one argument can
            // appear several times in the template.
            while ((index = result.indexOf(sparam, pos)) != -1) {
                // Occurrences inside literals or plain braces of the template are skipped.
                while ((index!=-1) &&(!isPositionValid(result, index)) ) {
                    index = result.indexOf(sparam, index+1);
                }
                if (index==-1)
                    break;

                // index points at <<paramN>>
                pos = index+1;
                // find the comma preceding the numparam-th argument
                for (xindex = 0, i = 1; (xindex!=-1) && (i<numparam); i++) {
                    do {
                        xindex = what.indexOf(",", xindex+1);
                    } while ((xindex!=-1) &&(!isPositionValid(what, xindex) || !isOutsideParentheses(what, xindex)) );            
                }
                // xindex is -1 when the list has fewer than N arguments.
                if (xindex != -1) {
                    s2 = what;
                    // After the located comma, the argument keeps its leading space: in the
                    // example above, s4 is " d".
                    if (numparam!=1)
                        s2=what.substring(xindex+1);
                    index = -1;
                    do {
                        index = s2.indexOf(",", index+1);
                    } while ((index!=-1) &&(!isPositionValid(s2, index) || !isOutsideParentheses(s2, index)) );
                    if (index!=-1)
                        s4 = s2.substring(0, index);
                    else
                        s4 = s2;

                    // The replacement spans from the "<<" at pos-1 through the first ">>" after
                    // it, which removes any "-implicit=" suffix as well.
                    index = result.indexOf(implicitEndMarker, pos);
                    result = result.substring(0, pos-1) + s4 + result.substring(index+implicitEndMarker.length());
                } else {
                    // argument missing: use the implicit default value if the template has one
                    if ( result.substring(index+sparam.length()).startsWith(implicitMarker) ) {

                        // The default is the text between "-implicit=" and the next ">>".
                        s2 = result.substring(index+sparam.length()+implicitMarker.length());
                        implicitDefaultVal = s2.substring(0,s2.indexOf(implicitEndMarker));

                        index = result.indexOf(implicitEndMarker, pos);
                        result = result.substring(0, pos-1) + implicitDefaultVal + result.substring(index+implicitEndMarker.length());
                    } else {
                        // A missing argument with no default throws WB_SQL_ESCAPE.
                        WBSQLException e = new WBSQLException(WBSQLException.WB_SQL_ESCAPE);
                        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBSQLUtils::doEscapeReplParams() exception");
                        throw e;
                    }
                }
            }
            numparam++;
            sparam = "<<param" + Integer.toString(numparam);
            // Searching for the next N starts again from the beginning of the template.
            pos = 0;
        }
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::doEscapeReplParams('" + result + "') leave");
        return result;
    }

    /*
      description:
        process escapes for outer join
      parameters:
        - what (IN): raw SQL-statement with escapes
      returns:
        - string with processed escapes
    */
    private static String doEscapeTypeJoin (String what) throws SQLException {
        // Strips "{oj " and its closing brace, keeping the join text between spaces. "select *
        // from {oj a left join b on a.x=b.x}" becomes "select * from  a left join b on a.x=b.x ".
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::doEscapeTypeJoin(what='" + what + "') enter");
        int index = -1;
        String result = what;
        int pos = 0;
        String s1, s2;
        int len = result.length();
        while ((pos < len) && ((index = result.indexOf("{oj ", pos)) != -1)) {
            if (isPositionValid(result, index)) {
                s2 = result.substring(index + "{oj ".length());
                s1 = result.substring(0, index);
                pos = index + 1;

                // find end brace '}' not in quote
                index = s2.indexOf("}");
                // Skips any '}' that lies inside a literal or closes a plain brace within the join
                // text.
                while ((index != -1) &&(!isPositionValid(s2, index)) )
                    index = s2.indexOf("}", index+1);                

                if (index == -1) {
                    WBSQLException e = new WBSQLException(WBSQLException.WB_SQL_ESCAPE);
                    Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBSQLUtils::doEscapeTypeJoin() exception");
                    throw e;
                }
                result = s1 + " " + s2.substring(0, index) + " " + s2.substring(index + 1);
                len = result.length();
            } else
                pos = index + 1;
        }
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::doEscapeTypeJoin('" + result + "') leave");
        return result;
    }

    /*
      description:
        process escapes for procedure invocation (with no return value)
      parameters:
        - what (IN): raw SQL-statement with escapes
      returns:
        - string with processed escapes
    */
    private static String doEscapeTypeCall1 (String what) throws SQLException {
        // Unwraps "{call p(?)}" to " p(?) ", removing the keyword and braces and padding with
        // spaces.
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::doEscapeTypeCall1(what='" + what + "') enter");
        int index = -1;
        String result = what;
        int pos = 0;
        String s1, s2;
        int len = result.length();
        while ((pos < len) && ((index = result.indexOf("{call ", pos)) != -1)) {
            if (isPositionValid(result, index)) {
                s2 = result.substring(index + "{call ".length());
                s1 = result.substring(0, index);
                pos = index + 1;

                // The call ends at the first '}' after the keyword. A missing '}' throws
                // WB_SQL_ESCAPE.
                if ((index = s2.indexOf("}")) == -1) {
                    WBSQLException e = new WBSQLException(WBSQLException.WB_SQL_ESCAPE);
                    Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBSQLUtils::doEscapeTypeCall1() exception");
                    throw e;
                }
                result = s1 + " " + s2.substring(0, index) + " " + s2.substring(index + 1);
                len = result.length();
            } else
                pos = index + 1;
        }
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::doEscapeTypeCall1('" + result + "') leave");
        return result;
    }

    /*
      description:
        process escapes for procedure invocation (with return value)
      parameters:
        - what (IN): raw SQL-statement with escapes
      returns:
        - string with processed escapes
    */
    private static String doEscapeTypeCall2 (String what) throws SQLException {
        // Unwraps "{? = call p(?)}" to " ? = p(?) ". Only this exact spacing after '{' matches.
        // The result marker stays a '?', and "{? " keeps isPositionValid from treating the escape
        // as a plain brace.
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_ENTRY_FUNC, "WBSQLUtils::doEscapeTypeCall2(what='" + what + "') enter");
        int index = -1;
        String result = what;
        int pos = 0;
        String s1, s2;
        int len = result.length();
        while ((pos < len) && ((index = result.indexOf("{? = call ", pos)) != -1)) {
            if (isPositionValid(result, index)) {
                s2 = result.substring(index + "{? = call ".length());
                s1 = result.substring(0, index) + " ? = ";
                pos = index + 1;

                if ((index = s2.indexOf("}")) == -1) {
                    WBSQLException e = new WBSQLException(WBSQLException.WB_SQL_ESCAPE);
                    Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBSQLUtils::doEscapeTypeCall2() exception");
                    throw e;
                }
                result = s1 + s2.substring(0, index) + " " + s2.substring(index + 1);
                len = result.length();
            } else
                pos = index + 1;
        }
        Monitor.println(Monitor.MG_SERVICE | Monitor.MT_LEAVE_FUNC, "WBSQLUtils::doEscapeTypeCall2('" + result + "') leave");
        return result;
    }
    
}
