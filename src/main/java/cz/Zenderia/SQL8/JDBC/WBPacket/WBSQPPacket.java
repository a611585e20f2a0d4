/*
 * Builds a standalone packet, not derived from WBPacket, that pairs an SQP command byte with a
 * target host. The constructor writes the command, then the host's address bytes read as one
 * unsigned number and written as decimal text, into a 30-byte buffer. getSendBuffer and
 * getHostAddr hand both back to the caller.
 */
package cz.Zenderia.SQL8.JDBC.WBPacket;

import cz.Zenderia.SQL8.JDBC.Buffer;
import cz.Zenderia.SQL8.JDBC.Monitor;
import cz.Zenderia.SQL8.JDBC.WBSQLException;

import java.net.InetAddress;

public class WBSQPPacket 
{
		/** packet for server */
		final public static int SQP_FOR_SERVER=1;

		/** stop packet sending */
		final public static int SQP_BREAK=2;

		/** return server name */
		final public static int SQP_SERVER_NAME=4;

		final public static int SQP_KEEP_ALIVE=8;

		final public static int SQP_SERVER_NAME5=16;

		final public static int SQP_SERVER_NAME8=17;

		/** Network buffer */
		protected Buffer sendBuffer=null;
		/**
		 * Host the packet is addressed to, kept for getHostAddr.
		 */
		protected InetAddress hostAddr=null;

		/**
		 * hostAddr must not be null: it is dereferenced for logging before anything else happens.
		 */
		public WBSQPPacket(int sqpCommand,InetAddress hostAddr) throws WBSQLException
		{	
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSQPPacket::WBSQPPacket(type="+Integer.toString(sqpCommand)+", hostAddr="+hostAddr.toString()+") enter");
			this.hostAddr = hostAddr;
			sendBuffer=new Buffer(30);
			byte[] address = hostAddr.getAddress();
			// The raw address bytes are wrapped in a Buffer and read as one unsigned number, so
			// the host goes out as that number's decimal text rather than in dotted notation.
			String addressText = Long.toString(new Buffer(address).readUINT2Long());
			sendBuffer.writeInt2BYTE(sqpCommand);
			sendBuffer.writeString(addressText);
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSQPPacket::WBSQPPacket() leave");
		}

		public Buffer getSendBuffer()
		{
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSQPPacket::getSendBuffer() enter");
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSQPPacket::getSendBuffer(...) leave");
			return sendBuffer;
		}
		public InetAddress getHostAddr()
		{
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_ENTRY_FUNC, "WBSQPPacket::getHostAddr() enter");
			Monitor.println(Monitor.MG_PACKET | Monitor.MT_LEAVE_FUNC, "WBSQPPacket::getHostAddr("+hostAddr.toString()+") leave");
			return hostAddr;
		}
}
