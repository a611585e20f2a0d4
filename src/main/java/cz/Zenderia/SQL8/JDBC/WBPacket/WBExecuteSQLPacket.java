/*
 * Builds a request that submits one SQL statement and decodes the answer, which holds a list of
 * 4-byte result codes, one per result the statement produced. The string constructor writes the
 * submit opcode, a zero integer, the statement text and OP_END after the request header. Each
 * reader moves receiveBuffer to the code area itself, so the readers can be called in any order.
 * inArray is the bounds check that isResultSet, isUpdateCount and getData run before reading, so
 * an index past the last code yields false or -1 instead of a read beyond the area.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;

public class WBExecuteSQLPacket extends WBRequestPacket
{
    public WBExecuteSQLPacket(int dataSize)
    {
        super(dataSize);
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBExecuteSQLPacket::WBExecuteSQLPacket(dataSize="
                + Integer.toString(dataSize) + ") enter");
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBExecuteSQLPacket::WBExecuteSQLPacket() leave");
    }

    //
    // Construktor, ktery vyuzivam pro vytvoreni requestBufferu
    //
    public WBExecuteSQLPacket(String statement) throws WBSQLException
    {
        // The data size counts the writes below in order: 5 for the opcode byte and the integer,
        // then the statement length plus 1, then 1 for OP_END; a statement "SELECT 1" of 8 chars
        // gives 15. Changing any write below means changing this sum.
        super(5 + statement.length() + 1 + 1);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBExecuteSQLPacket::WBExecuteSQLPacket(statement="
                + statement + ") enter");

        // Zapisuju statement
        sendBuffer.setPos(WB_REQUEST_HEADER_SIZE);
        // Writing starts at WB_REQUEST_HEADER_SIZE so the header bytes in front are not
        // overwritten.
        sendBuffer.writeInt2BYTE(OP_SUBMIT);
        sendBuffer.writeInt2Int(0);
        sendBuffer.writeString(statement);
        sendBuffer.writeInt2BYTE(OP_END);
        
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBExecuteSQLPacket::WBExecuteSQLPacket() leave");
    }

    /**
     * Tato metoda vraci true, pokud je vstupni argument index mensi nez
     * pocet vysledku vracenych SQL prikazem execute
     * @param index int - poradi vysledku SQL prikazu, od 0
     * @return boolean - true, pokud je index v poctu vysledku
     */
    public boolean inArray(int index)
    {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBExecuteSQLPacket::inArray(index="
                + Integer.toString(index) + ") enter");

        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE);
        // Index i is present only if the area holds i+1 whole 4-byte codes; with a 12-byte area,
        // index 2 needs 12 and passes, index 3 needs 16 and fails.
        boolean retValue = (getAnswerSize(ANS_SIZE_PREVITEM, 4) >= 4 * (index + 1));

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBExecuteSQLPacket::inArray("
                + (retValue ? "true" : "false") + ") leave");
        return retValue;
    }

    /**
     * Tato metoda vraci pocet vysledku SQL prikazu execute
     * @return int - pocet vysledku SQL prikazu
     */
    public int getResultsCount()
    {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBExecuteSQLPacket::getResultsCount() enter");

        receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE);
        // Integer division by 4 turns the area size into a count of codes, e.g. 12 bytes give 3; a
        // remainder is dropped, so 14 bytes also give 3.
        int retValue = (int) (getAnswerSize(ANS_SIZE_PREVITEM, 4) / 4L);

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBExecuteSQLPacket::getResultsCount("
                + Integer.toString(retValue) + ") leave");
        return retValue;
    }

    public boolean isResultSet(int index)
    {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBExecuteSQLPacket::isResultSet(index="
                + Integer.toString(index) + ") enter");

        boolean retValue;

        if (false == inArray(index))
        {
            retValue = false;
        }
        else
        {
            // Code i sits i*4 bytes into the area, so index 2 is read from 8 bytes past its start.
            receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_PREVITEM) + index*4);
            long returnCode = receiveBuffer.readUINT2Long();

            // isCursorNum decides the split: a code it accepts is taken as a cursor number,
            // meaning a result set, and any other code as an update count.
            if (isCursorNum(returnCode))
                retValue = true;
            else
                retValue = false;
        }

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBExecuteSQLPacket::isResultSet(" +
                (retValue ? "true" : "false") + ") leave");
        return retValue;
    }

    public boolean isUpdateCount(int index)
    {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBExecuteSQLPacket::isUpdateCount(index="
                + Integer.toString(index) + ") enter");

        boolean retValue;

        if (false == inArray(index))
        {
            retValue = false;
        }
        else
        {
            receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_PREVITEM) + index*4);
            long returnCode = receiveBuffer.readUINT2Long();

            // For an index in range this is the exact opposite of isResultSet; for an index out of
            // range both methods return false.
            if (isCursorNum(returnCode))
                retValue = false;
            else
                retValue = true;
        }

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBExecuteSQLPacket::isUpdateCount("
                + (retValue ? "true" : "false") + ") leave");
        return retValue;
    }

    public long getData(int index)
    {
        Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBExecuteSQLPacket::getData(index="
                + Integer.toString(index) + ") enter");

        long retValue;

        if (false == inArray(index))
        {
            retValue =-1;           
        }
        else
        {
            receiveBuffer.setPos(WB_ANSWER_HEADER_SIZE + getAnswerSeek(ANS_SIZE_PREVITEM) + index*4);
            // The raw code is returned either way, so the caller must ask isResultSet or
            // isUpdateCount to learn whether it is a cursor number or a row count.
            retValue = receiveBuffer.readUINT2Long();

            if (isResultSet(index))
               ;
        }

        Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBExecuteSQLPacket::getData("
                + Long.toString(retValue) + ") leave");
        return retValue;
    }
}
