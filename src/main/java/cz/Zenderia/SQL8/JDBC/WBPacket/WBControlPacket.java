/*
 * Request packet built with the superclass's default setup; its constructor writes nothing and
 * only logs entry and exit.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBControlPacket extends WBRequestPacket
{
// public
  public WBControlPacket()
  {
    super();

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBControlPacket::WBControlPacket() enter");
    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBControlPacket::WBControlPacket() leave");
  }
}
