/*
 * Holds fixed version numbers: the driver's own 1.2 and a WBCompat pair, 8.0.
 */
package cz.Zenderia.SQL8.JDBC;

public class DriverVersion {
  public static final int MajorVersion = 1;
  public static final int MinorVersion = 2;
  public static final int WBCompatMajorVersion = 8;
  public static final int WBCompatMinorVersion = 0;
}
