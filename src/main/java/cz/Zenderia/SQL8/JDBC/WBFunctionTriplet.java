/*
 * Holds one function's packed code, JDBC name and WinBase template, set once by the constructor
 * and exposed only through getters.
 */
package cz.Zenderia.SQL8.JDBC;

public class WBFunctionTriplet{
    private int code;
    private String jdbcName, winbaseName;

    public WBFunctionTriplet(int code, String jdbcName, String winbaseName){
        this.code=code;
        this.jdbcName=jdbcName;
        this.winbaseName=winbaseName;
    }

    public int getCode(){
        return code;
    }

    public String getJdbcName(){
        return jdbcName;
    }

    public String getWinbaseName(){
        return winbaseName;
    }
}
