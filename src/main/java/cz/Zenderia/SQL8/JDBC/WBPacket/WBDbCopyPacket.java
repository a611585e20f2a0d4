/*
 * Builds a transfer request that copies one attribute value from a record under a source cursor to
 * a record under a destination cursor. Each side is described by cursor, record number, attribute
 * and index. The shorter constructor fills both indexes with 0.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;

public class WBDbCopyPacket extends WBRequestPacket
{
// public
  public WBDbCopyPacket(long src_cursor, long src_record, int src_attrib, long dest_cursor, long dest_record, int dest_attrib)
  {
    // Delegates with both indexes 0. Because this() must come first, the packet is fully built
    // before the entry message is logged.
    this(src_cursor, src_record, src_attrib, 0, dest_cursor, dest_record, dest_attrib, 0);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBDbCopyPacket::WBDbCopyPacket(src_cursor="+Long.toString(src_cursor)+", src_record="+Long.toString(src_record)+
      ", src_attrib="+Integer.toString(src_attrib)+", dest_cursor="+Long.toString(dest_cursor)+
      ", dest_record="+Long.toString(dest_record)+", dest_attrib="+Integer.toString(dest_attrib)+") enter");

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBDbCopyPacket::WBDbCopyPacket() leave");
  }
  public WBDbCopyPacket(long src_cursor, long src_record, int src_attrib, int src_index, long dest_cursor, long dest_record, int dest_attrib, int dest_index)
  {
    super(24);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBDbCopyPacket::WBDbCopyPacket(src_cursor="+Long.toString(src_cursor)+", src_record="+Long.toString(src_record)+
      ", src_attrib="+Integer.toString(src_attrib)+", src_index="+Integer.toString(src_index)+", dest_cursor="+Long.toString(dest_cursor)+
      ", dest_record="+Long.toString(dest_record)+", dest_attrib="+Integer.toString(dest_attrib)+", dest_index="+Integer.toString(dest_index)+") enter");

    // Field order is fixed: opcode, the source cursor, record, attribute and index, then the same
    // four fields for the destination, then the end marker. Record numbers go out as UINT,
    // attributes as BYTE and indexes as WORD.
    sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
    sendBuffer.writeInt2BYTE(OP_TRANSF);
    sendBuffer.writeCursorNumber(src_cursor);
    sendBuffer.writeLong2UINT(src_record);
    sendBuffer.writeInt2BYTE(src_attrib);
    sendBuffer.writeInt2WORD(src_index);
    sendBuffer.writeCursorNumber(dest_cursor);
    sendBuffer.writeLong2UINT(dest_record);
    sendBuffer.writeInt2BYTE(dest_attrib);
    sendBuffer.writeInt2WORD(dest_index);
    sendBuffer.writeInt2BYTE(OP_END);

    Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBDbCopyPacket::WBDbCopyPacket() leave");
  }
}
