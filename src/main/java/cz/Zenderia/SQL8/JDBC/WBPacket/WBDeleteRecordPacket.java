/*
 * Delete-record request whose whole layout, from cursor, record and OP_DELETE, comes from a
 * WBRequestPacket constructor; this class only adds logging.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBDeleteRecordPacket extends WBRequestPacket
{
// public
  public WBDeleteRecordPacket(long cursor, long record)
  {
    super(cursor, record, OP_DELETE);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBDeleteRecordPacket::WBDeleteRecordPacket(cursor="+Long.toString(cursor)+", record="+Long.toString(record)+") enter");

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBDeleteRecordPacket::WBDeleteRecordPacket() leave");
  }
}
