package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;

/**
 * Requests one slice of a single parameter's value. The reply carries exactly the requested number
 * of bytes.
 */
public class WBPullParameterPacket extends WBDynParPacket {
    /**
     * the parameter length
     */
    int length = 0;

    /**
     * A constructor for the Pull Parameter Packet.
     *
     * @param handle the ID of the query.
     * @param par    the parametre number.
     * @param start  offset in the parametre data.
     * @param len    requested data length.
     */
    public WBPullParameterPacket(long handle, int par, int start, int len) {
        super(handle, 13);  //operation, parameter, start, length, terminator
        // The requested length is kept because the reply does not state its size. getData trusts
        // this number.
        length = len;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPullParameterPacket::" + "WBPullParamsPacket(handle=" + Long.toString(handle) + ") enter");

        sendBuffer.setPos(WB_DYNPAR_HEADER_SIZE);
        // The body is the operation code, the parameter number (2 bytes), the start offset and the
        // length (4 bytes each), then the terminator: the 13 bytes passed to the superclass.
        sendBuffer.writeInt2WORD(SEND_PAR_PULL_1);
        sendBuffer.writeInt2WORD(par);
        sendBuffer.writeInt2Int(start);
        sendBuffer.writeInt2Int(len);
        sendBuffer.writeInt2BYTE(OP_END);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPullParameterPacket::" + "WBPullParamsPacket() leave");
    }

    /**
     * Returns the parametre length.
     *
     * @return the parametre length
     */
    int getLength() {
        return length;
    }

    /**
     * Returns the parametre value.
     *
     * @return the parametre value
     */
    public byte[] getData() {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPullParameterPacket::" + "getData() enter");

        // The reply payload starts at offset 12.
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPullParameterPacket::" + "getData(...) leave");

        // Reads exactly the requested length, even if the server returned less.
        return receiveBuffer.readBytes(length);
    }

    /**
     * Returns the value in the buffer.
     *
     * @return the value in the buffer.
     */
    public Buffer getBufferData() {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPullParameterPacket::" + "getBufferData() enter");

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPullParameterPacket::" + "getBufferData(...) leave");

        return new Buffer(getData());
    }
}
