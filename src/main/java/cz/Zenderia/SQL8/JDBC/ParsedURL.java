/*
 * Splits a JDBC URL that starts with "jdbc:602sql8:" into host, port and application, in one of
 * two forms: "//host[:port]/app" or "host/app" (the pseudo-URL form, flagged by hostIsDatabase).
 * The URL constructor keeps the string and runs parseURL, whose result becomes the validity state.
 * Every rejection path calls clear(), so a failed parse leaves host and app null, port 0 and both
 * flags false. The getters only read the fields, so they are meaningful after a parse. Every
 * method logs its entry and exit through Monitor.
 */
package cz.Zenderia.SQL8.JDBC;

/**
 * An object of this class represents one 602SQL8 JDBC URL split into parts.
 */
class ParsedURL
{
  private String  host = "";
  /**
   * Assigned only in the "//" form; stays 0 when no ":port" is given.
   */
  private int     port = 0;
  private String  app  = "";
  /**
   * True for the "host/app" pseudo-URL, false for the "//host:port/app" form.
   */
  private boolean hostIsDatabase = false;
  private boolean validityState = false;
  private String originalUrl = null;

  /**
   * Initialize the object and parse the URL.
   *
   * @param url JDBC URL string to be parsed.
   */
  public ParsedURL(String url)
  {
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_ENTRY_FUNC, "ParsedURL::ParsedURL(url='"+url+"') enter");
    // Stored before parsing, but on failure clear() inside parseURL nulls it again, so getURL
    // returns null for a rejected URL.
    originalUrl = url;
    validityState = parseURL(url);
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_LEAVE_FUNC,"ParsedURL::ParsedURL() leave");
  }

  /** Initialize an empty object. */
  public ParsedURL()
  {
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_ENTRY_FUNC, "ParsedURL::ParsedURL() enter");
    clear();
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_LEAVE_FUNC,"ParsedURL::ParsedURL() leave");
  }

  /** Clears the internal structures. */
  public void clear()
  {
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_ENTRY_FUNC, "ParsedURL::clear() enter");
    // These become null rather than the "" the field declarations use, so after clear() or a
    // failed parse getHost and getApplication return null.
    host = null;
    port = 0;
    app  = null;
    hostIsDatabase = false;
    validityState = false;
    originalUrl = null;
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_LEAVE_FUNC,"ParsedURL::clear() leave");
  }



  /** Returns hostname or field 'host' in hostname/database pseudo-URL. */
  public String getHost()
  {
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                      Monitor.MT_ENTRY_FUNC, "ParsedURL::getHost() enter");
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                      Monitor.MT_LEAVE_FUNC,"ParsedURL::getHost('"+host+"') leave");
    return host;
  }

  /** Returns port or zero if absent. */
  public int getPort()
  {
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                      Monitor.MT_ENTRY_FUNC, "ParsedURL::getPort() enter");
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_LEAVE_FUNC,"ParsedURL::getPort("+Integer.toString(port)+") leave");
    return port;
  }

  /** Returns application name or field 'database' in hostname/database pseudo-URL. */
  public String getApplication()
  {
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                      Monitor.MT_ENTRY_FUNC, "ParsedURL::getApplication() enter");
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_LEAVE_FUNC,"ParsedURL::getApplication('"+app+"') leave");
    return app;
  }

  /** Returns <B>false</B> if object contains an URL, <B>true</B> if object contains a hostname/database
      pseudo-URL. */
  public boolean getHostIsDatabase()
  {
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                      Monitor.MT_ENTRY_FUNC, "ParsedURL::getHostIsDatabase() enter");
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_LEAVE_FUNC,"ParsedURL::getHostIsDatabase("+
                    (hostIsDatabase ? "true" : "false") +") leave");
    return hostIsDatabase;
  }

  /** Returns the parsing status as true|false. */
  public boolean getValidityState()
  {
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                      Monitor.MT_ENTRY_FUNC, "ParsedURL::getValidityState() enter");
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_LEAVE_FUNC,"ParsedURL::getValidityState("+
                    (validityState ? "true" : "false") +") leave");
    return validityState;
  }

  /** Returns a String containing original URL. */
  public String getURL()
  {
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                      Monitor.MT_ENTRY_FUNC, "ParsedURL::getURL() enter");
    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_LEAVE_FUNC,"ParsedURL::getURL('"+originalUrl+"') leave");
    return originalUrl;
  }

  /**
   * Parses a 602SQL8 JDBC url.
   * url is in the form of either "jdbc:602sql8://host:port/database" or
   * "jdbc:602sql8:hostname/database".
   *
   * @param url JDBC URL string to be parsed.
   *
   * @return    true on success
   *            false on failure (all fields cleared)
   */

  public boolean parseURL(String url)
  {
    String substr, hoststr, appstr;

    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                      Monitor.MT_ENTRY_FUNC, "ParsedURL::parseURL(url='"+url+"') enter");

    // Reset first so the object reads as invalid while parsing and on every early return.
    validityState = false;

    // The prefix match is case-sensitive; a null url throws NullPointerException here.
    if ( ! url.startsWith("jdbc:602sql8:") )
    {
      clear();
      Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                      Monitor.MT_LEAVE_FUNC,"ParsedURL::parseURL(false) leave");
      return false;
    }

    // 13 is the length of "jdbc:602sql8:", so substr is everything after the prefix.
    substr = url.substring(13);
    if ( substr.length() == 0 )
    {
      clear();
      Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                      Monitor.MT_LEAVE_FUNC,"ParsedURL::parseURL(false) leave");
      return false;
    }

    // A leading "//" selects the host[:port]/app form; anything else is treated as host/app.
    if (substr.startsWith("//"))
    {
      hostIsDatabase=false;                //the string is a url (separate hostname and port)
      substr = substr.substring(2);
      if ( substr.length() == 0 )
      {
        clear();
        Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                        Monitor.MT_LEAVE_FUNC,"ParsedURL::parseURL(false) leave");
        return false;
      }
      // Only the first '/' splits; later slashes stay in the application, e.g. "srv/a/b" gives app
      // "a/b".
      int end = substr.indexOf('/');
      if (end == -1)
      {
        clear();
        Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                        Monitor.MT_LEAVE_FUNC,"ParsedURL::parseURL(false) leave");
        return false;
      }

      hoststr = substr.substring(0,end);
      appstr = substr.substring(end+1);
      app=appstr;

      if ( app.length() == 0 )
      {
        clear();
        Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                        Monitor.MT_LEAVE_FUNC,"ParsedURL::parseURL(false) leave");
        return false;
      }


      // The port is whatever follows the first colon; "srv:5001" gives colon = 3, port 5001, host
      // "srv".
      int colon = hoststr.indexOf(':');
      if (colon != -1)
      {
        try
        {
          // An empty or non-numeric port, such as "srv:" or "srv:x", throws NumberFormatException
          // and the URL is rejected.
          port=Integer.parseInt(hoststr.substring(colon+1,hoststr.length()));
        }
        catch (NumberFormatException exc)
        {
          clear();
          Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                          Monitor.MT_LEAVE_FUNC,"ParsedURL::parseURL(false) leave");
          return false;
        }
        host=hoststr.substring(0,colon);
      } 
      else 
      {
        port=0;
        host=hoststr;
      }

      // Checked after the colon split, so "//:5001/db" is rejected for its empty host.
      if (host.length() == 0)
      {
        clear();
        Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                        Monitor.MT_LEAVE_FUNC,"ParsedURL::parseURL(false) leave");
        return false;
      }
    } 
    else              //the string is a hostname/database pseudo-url
    {
      hostIsDatabase=true;
      // Example: "jdbc:602sql8:srv/db" gives host "srv" and app "db"; port is not assigned in this
      // branch.
      int end = substr.indexOf('/');
      if (end == -1)
      {
        clear();
        Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                        Monitor.MT_LEAVE_FUNC,"ParsedURL::parseURL(false) leave");
        return false;
      }

      host = substr.substring(0,end);
      app = substr.substring(end+1);

      if ( host.length() == 0 || app.length() == 0 )
      {
        clear();
        Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                        Monitor.MT_LEAVE_FUNC,"ParsedURL::parseURL(false) leave");
        return false;
      }
    }

    // Only reached when both host and application are non-empty.
    validityState = true;
    originalUrl = url;

    Monitor.println(Monitor.MG_DRIVER | Monitor.MG_CONNECTION |
                    Monitor.MT_LEAVE_FUNC,"ParsedURL::parseURL(true) leave");
    return true;
  }
}
