/*
 * Wraps the server's reply to a connection attempt and reads its error code, a single byte right
 * after the packet header.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBConnResultPacket extends WBPacket
{
// public
  public WBConnResultPacket()
  {
    super();
    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBConnResultPacket::WBConnResultPacket() enter");
    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBConnResultPacket::WBConnResultPacket() leave");
  }

  public int getErrorCode()
  {
    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBConnResultPacket::getErrorCode() enter");

    // The code is read from a fixed spot, so the receive buffer must already hold the reply; each
    // call rewinds to the same position and returns the same value.
    receiveBuffer.setPos(WB_HEADER_SIZE);
    int i=receiveBuffer.readBYTE2Int();

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBConnResultPacket::getErrorCode("+Integer.toString(i)+") leave");

    return i;
  }
}
