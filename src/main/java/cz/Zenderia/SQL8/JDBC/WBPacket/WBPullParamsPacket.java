package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;

/**
 * Fetches every output parameter value in one reply. The reply is a list of (number, length, data)
 * entries that ends with a parameter number of -1.
 */
public class WBPullParamsPacket extends WBDynParPacket {
    /**
     * A constructor for the pull request of the values of the parameters.
     *
     * @param handle query number.
     */
    public WBPullParamsPacket(long handle)
    {
        super(handle, 3);    //handle + operation + terminator

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPullParamsPacket::" + "WBPullParamsPacket(handle=" + Long.toString(handle) + ") enter");

        sendBuffer.setPos(WB_DYNPAR_HEADER_SIZE);
        // Written as a signed short, -8 fills the same 2 bytes as the other operation codes.
        sendBuffer.writeShort2Short(SEND_PAR_PULL);
        sendBuffer.writeInt2BYTE(OP_END);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPullParamsPacket::" + "WBPullParamsPacket() leave");
    }

    /**
     * Returns the size of the data.
     *
     * @return the size of data.
     */
    public long getDataSize() {
        long dataSize;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPullParamsPacket::" + "getDataSize() enter");

        // The total data size sits at the start of the payload, at offset 12. The entry list
        // begins 4 bytes later, at 16.
        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE);
        dataSize = receiveBuffer.readUINT2Long();

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPullParamsPacket::" + "getDataSize(" + Long.toString(dataSize) + ") leave");

        return dataSize;
    }

    /**
     * Returns the number of the parametres.
     *
     * @return the number of the parametres.
     */
    public int getParamCount() {
        // Walks the entry list and counts entries until the -1 sentinel.
        int i = 0;
        long l = -1;
        short par = 0;
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPullParamsPacket::" + "getParamCount() enter");
        receiveBuffer.setPos(16);
        par = receiveBuffer.readShort2Short();
        while (par != -1) {
            i++;
            l = receiveBuffer.readUINT2Long();
            // Data is inline only for lengths up to 4090 bytes. A longer entry carries no inline
            // bytes, so only its header is skipped, and the next number is read straight after its
            // length.
            if (l <= 4090) {
                receiveBuffer.skip((int) l);
            }

            par = receiveBuffer.readShort2Short();
        }
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPullParamsPacket::" + "getParamCount(" + Integer.toString(i) + ") leave");
        return i;
    }

    /**
     * This method finds the size of the parametre and if the parametre is
     * not found it generates an Exception.
     *
     * @param par Parametre ID.
     * @return the parametre length.
     * @throws WBSQLException WBSQLException.
     */
    public int getParamSize(int par) throws WBSQLException {
        // Finds the entry for par and returns its declared length. For a long entry this is the
        // full value size, not an inline byte count.
        long l = -1;
        short par2 = 0;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPullParamsPacket::" + "getParamSize(paramnum=" + Integer.toString(par) + ") enter");

        receiveBuffer.setPos(16);

        par2 = receiveBuffer.readShort2Short();

        while (par2 != -1) {
            l = receiveBuffer.readUINT2Long();
            // The length has already been read, so returning here leaves the position at the
            // entry's data.
            if (par2 == par) {
                Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPullParamsPacket::" + "getParamSize(" + Integer.toString((int) l) + ") leave");

                return (int) l;
            }
            if (l <= 4090) {
                receiveBuffer.skip((int) l);
            }

            par2 = receiveBuffer.readShort2Short();
        }

        // Code 5010 is thrown when no entry matches par before the sentinel.
        WBSQLException e = new WBSQLException(WBSQLException.WB_PULL_PARAM_OUT_OF_BOUNDS);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBPullParamsPacket::" + "getParamSize() exception");

        throw e;
    }

    /**
     * The method returns a buffer with the data of the parametre.
     *
     * @param par the Parametre ID.
     * @return a buffer with the data of the parametre.
     * @throws WBSQLException WBSQLException.
     */
    public Buffer getParamBuffer(int par) throws WBSQLException {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPullParamsPacket::" + "getParamBuffer(paramnum=" + Integer.toString(par) + ") enter");

        Buffer b = new Buffer(getParamValue(par));

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPullParamsPacket::" + "getParamBuffer(...) leave");

        return b;
    }

    /**
     * Returns the value of the parametre.
     *
     * @param par Parametre ID.
     * @return the byte array containing the data of the parametre.
     * @throws WBSQLException WBSQLException.
     */
    public byte[] getParamValue(int par) throws WBSQLException {
        // Uses the same walk as getParamSize but returns the data bytes themselves.
        long l = -1;
        short par2 = 0;

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBPullParamsPacket::" + "getParamValue(paramnum=" + Integer.toString(par) + ") enter");

        receiveBuffer.setPos(16);

        par2 = receiveBuffer.readShort2Short();

        while (par2 != -1) {
            l = receiveBuffer.readUINT2Long();
            if (par2 == par) {
                Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBPullParamsPacket::" + "getParamValue(...) leave");

                // Reads l bytes even when l is over 4090, where the list holds no inline data.
                return receiveBuffer.readBytes((int) l);
            }
            if (l <= 4090) {
                receiveBuffer.skip((int) l);
            }

            par2 = receiveBuffer.readShort2Short();
        }

        WBSQLException e = new WBSQLException(WBSQLException.WB_PULL_PARAM_OUT_OF_BOUNDS);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC | Monitor.MT_EXCEPTION, "WBPullParamsPacket::" + "getParamValue() exception");

        throw e;
    }
}
