/*
 * Lets a packet hand out its send buffer and take in a reply buffer.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Buffer;

public abstract interface WBPacketInterface
{
    public abstract Buffer getSendBuffer();
    public abstract void   setReceiveBuffer(Buffer buffer);
}
