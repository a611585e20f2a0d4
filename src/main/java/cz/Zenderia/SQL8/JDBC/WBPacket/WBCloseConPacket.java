/*
 * Close-connection packet: it hands DT_CLOSE_CON and 0L to WBPacket and adds no content of its
 * own, because its constructor only logs.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBCloseConPacket extends WBPacket
{
// public
  public WBCloseConPacket()
  {
    super(DT_CLOSE_CON, 0L);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBCloseConPacket::WBCloseConPacket() enter");
    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBCloseConPacket::WBCloseConPacket() leave");
  }
}
