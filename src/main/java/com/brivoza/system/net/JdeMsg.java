package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * This class defines the structure and network representation of all network messages. 
 * This class has a "header" which is represented by the JdeMsgHdr class and has 
 * "packets" of data whose contents can be defined through the "add" methods in 
 * this class. These packets will be of type JdePacket or one of its subclasses.
 *
 */
public class JdeMsg {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeMsg.class.getName());
	
	final static public int eNetDispatchEcho  = 3; // network request to test network
	final static public int eNetConnectToPort = 8; // connect to port
	final static public int eNetConnectToSSLPort = 9; // connect to port with SSL
	public final static int nBinaryData = 1; // binary data 
	public final static int nUserData = 2; // user data 
	public final static int nFileData = 4; // File transfer data 
	public final static int nComplete = 8; // indicates last transmission 
	public final static int nKnownDest = 16; // socket kernel destination 
	public final static int nBroadcast = 16384; // broadcast message to all nets & all kernels 
	public final static int nRequest = 32768; // request msg expect reply 
	
	
	
	JdeMsgHdr	msgHdr; // JDENET_MSG_HDR
	long		host;
    Vector		packets;
	JdeSocket jdeSoc;
	
	/**
	 * Starts with an empty packet list; packets are written in insertion order and their index is
	 * passed to each packet's write.
	 */
	public JdeMsg(int msgType, int msgFlags, int msgRange) {
		msgHdr = new JdeMsgHdr(msgType, msgFlags, msgRange);
		packets = new java.util.Vector();
	}

	/**
	 * Sends to the same kernel as srcMsg by copying its reskrnl into the new header.
	 */
	public JdeMsg(
		JdeMsg srcMsg,
		int msgType,
		int msgFlags,
		int msgRange) {
		this(msgType, msgFlags, msgRange);
		setKernelPID(srcMsg.getKernelPID());
	}
	
	public JdeMsg(
		int kernelPID,
		int msgType,
		int msgFlags,
		int msgRange) {
		this(msgType, msgFlags, msgRange);
		setKernelPID(kernelPID);
	}

	// Constructor for the server listener
	public JdeMsg(int msgType, int msgFlags, int msgRange, JdeSocket js) {
		msgHdr = new JdeMsgHdr(msgType, msgFlags, msgRange);
		packets = new java.util.Vector();
		jdeSoc = js;
	}

	
	// The data type selects the packet class: 1 = binary data, 3 = unicode,
	// 4 = short array, 5 = int array. Other types are ignored.
	private void addData(byte[] bytes, byte dataType) {
        int bufferSize = bytes.length;

        // Any other dataType adds nothing and raises no error, so the packet count stays the same.
        if (dataType == (byte) 1) {
			packets.addElement(new JdeDataPacket(bytes));
		} else if (dataType == (byte) 5) { 
			packets.addElement(new JdeIntArrayPacket(bytes));
		} else if (dataType == (byte) 4) {
			packets.addElement(new JdeShortArrayPacket(bytes));
		} else if (dataType == (byte) 3) {  
			packets.addElement(new JdeUnicodePacket(bytes));
		}
	}

	// Add byte data to packet 
	public void addData(byte b) {
		addData(new byte[]{b}, (byte) 1);
	}

	// Add byte[] data to packet 
	public void addData(byte[] bytes) {
        addData(bytes, (byte) 1);
	}
	
	// Add null-terminated string data to packet as UTF-16LE bytes
	public void addData(String stringData) {
		// The terminator is appended before encoding, so it becomes two zero bytes in UTF-16LE;
		// "ab" gives 6 bytes.
		stringData += "\0";
		try {
			// This goes out as a binary packet (type 1), unlike addUnicodeData, which uses type 3
			// for the same bytes.
			addData(stringData.getBytes("UTF-16LE"));
        } catch (java.io.UnsupportedEncodingException uee) {
            // The failure is only logged, so the message is sent without this packet and later
            // packet indexes shift.
            sE1Logger.severe(2,"addData exception " + uee.getMessage(),null,null, uee);
        }
	}

	
	/**
	 * This method adds a string to the packet, the string will be represented in
	 * UTF-16
	 * @param   stringData of type Strings
	 * @see     JdeUnicodePacket
	 */
	public void addUnicodeData(String stringData) {
		stringData += "\0";
		try {
			addData(stringData.getBytes("UTF-16LE"),(byte) 3);
        } catch (java.io.UnsupportedEncodingException uee) {
            sE1Logger.severe(2,"addUnicodeData exception " + uee.getMessage(),null,null, uee);
		}
	}

	/**
	 * This method allows users to add short array data to a network message.
	 * @param   shortArray  reference to short[]
	 */
	public void addShortArrayData(short[] shortArray) {
		int			bufferSize = shortArray.length;

		JdeNetOutputStream	jdeNetOutStream = new JdeNetOutputStream();
		// Byte order 0 is set before any write, so every element is encoded the same way; 3 shorts
		// give 6 bytes.
		jdeNetOutStream.setByteOrder(0);

		try {
			for (int i = 0; i < bufferSize; i++) {
				jdeNetOutStream.writeShort(shortArray[i]);
			}
			addData(jdeNetOutStream.getBytes(), (byte) 4);
		} catch (IOException ioe) {
			// On failure no packet is added, not even a partial one.
			sE1Logger.severe(2,"AddShortArrayData Exception " + ioe.getMessage(),null,null, ioe);
		}
	}

	/**
	 * This method allows users to add integer array data to
	 * a network message.
	 *
	 * @param   array    reference to int[]
	 *
	 */
	public void addIntArrayData(int[] array) {
		int			bufferSize = array.length;
		JdeNetOutputStream	jdeNetOutStream = new JdeNetOutputStream();
		// Same encoding as the short array; 3 ints give 12 bytes.
		jdeNetOutStream.setByteOrder(0);

		try {
			for (int i = 0; i < bufferSize; i++) {
				jdeNetOutStream.writeInt(array[i]);
			}
			addData(jdeNetOutStream.getBytes(), (byte) 5);
		} catch (IOException ioe) {
			sE1Logger.severe(2,"AddIntArrayData Exception " + ioe.getMessage(),null,null, ioe);
		}
	}

	/**
	 *
	 * This method allows users to add a file to a network message.
	 *
	 * @param   compress   compression flag passed to the file packet
	 * @param   flagBit    additional flag passed to the file packet
	 * @param   fileName   file name
	 *
	 */
	public void addFile(boolean compress, boolean flagBit, String fileName)
	throws IOException, JdeNetException {
		
        // The file packet is built here, so any IOException or JdeNetException from it leaves the
        // packet list unchanged.
        JdePacket jdePacket = new JdeFilePacket(compress, flagBit, fileName);
        packets.addElement(jdePacket);
	}


	/**
	 * executes message, waits for response...
	 *
	 * @param   jdeSocket network socket
	 */
	public void execute(JdeSocket jdeSocket)
		throws IOException, JdeNetConnectionClosedException, JdeNetAssociatedKernelException, JdeNetInvalidRequestException {
		try {
			// An EOFException means the peer closed the stream, so it is reported as a closed
			// connection; other IOExceptions pass through unchanged.
			performExecute(jdeSocket);
		} catch (EOFException eofe) {
			throw new JdeNetConnectionClosedException("Connection closed by server");
		}
	}

	/**
	 * executes message, waits for response...
	 * @param jdeSocket network socket
	 * @throws IOException
	 * @throws JdeNetAssociatedKernelException
	 * @throws JdeNetInvalidRequestException
	 */
	private void performExecute(JdeSocket jdeSocket)
		throws IOException, JdeNetAssociatedKernelException, JdeNetInvalidRequestException {
		// The id is taken before send, because send clears the packets and the reply is matched by
		// this id.
		int  msgId = msgHdr.getMsgId();
		send(jdeSocket);
		JdeMsgHdr respondMsgHdr = null;
		do {
			// recv adds the reply's packets to this message, so replies to earlier requests must
			// be discarded before the next read.
			respondMsgHdr = recv(jdeSocket);
			if (respondMsgHdr.getMsgId() != msgId) {
				// Packets from a stale reply are dropped so only the matching reply's data
				// remains.
				clearPackets();
				if (JdeNetUtil.getNetTraceFlag())
					JdeNetUtil.traceLog("Got an old response, try again to get mine: " + jdeSocket);
			}
			else {
				// Error codes are checked only on the matching reply; stale replies are ignored
				// whatever their error.
				if (respondMsgHdr.getMsgErr() == 17) 
					throw new JdeNetAssociatedKernelException("Kernel for associated message not exist"); 

				if (respondMsgHdr.getMsgErr() == 3) 
					throw new JdeNetInvalidRequestException("message type not recognized by server"); 
			}
		} while (respondMsgHdr.getMsgId() != msgId);
		// After return the header is the reply's header, so getMsgId and getKernelPID show the
		// response.
		msgHdr = respondMsgHdr;
	}

	/** 
	 * Send this message over the network via a synchronized block.
	 * @param jdeSocket network socket
	 */
	public void sendSync(JdeSocket jdeSocket) throws IOException {
		// Locking on the socket keeps the header, packets and EOM packet of concurrent senders
		// from mixing on the stream.
		synchronized (jdeSocket) {
			send(jdeSocket);
		}
	}

	/**
	 * Implementation of putSocket for java client.
	 *
	 * @param jdeSocket network socket
	 * @throws IOException
	 */
	public void send(JdeSocket jdeSocket) throws IOException {
		JdeOutputStream jdeOutputStream = jdeSocket.getOutputStream();
		try {
			// The socket's unique id is written with the header, before any packet.
			msgHdr.write(jdeSocket.getUniqueID(),jdeOutputStream);
			for(short i=0; i< packets.size(); i++)
				writePacket(jdeOutputStream,i);
			
			// The end-of-message packet ends the packet list; recv reads until it sees it.
			JdePacketHdr.getEOMPacket().write(jdeOutputStream);
			
			jdeOutputStream.flush();
		} catch (IOException ioe) {
			// The capacity is only a size hint for the log text.
			StringBuffer sBuf = new StringBuffer(286);
			sBuf.append("trying socket send\n");
			sBuf.append("******** Send error: ");
			sBuf.append(ioe.getClass().getName());
			sBuf.append(" ");
			sBuf.append(ioe.getMessage());
			sE1Logger.severe(2,sBuf.toString(),null,null,ioe);
			// The exception is rethrown after logging; the packets are not cleared, so a retry
			// sends the same data.
			throw ioe;
		} 
		if (JdeNetUtil.getNetTraceFlag() && sE1Logger.isDebug()) {
			JdeNetUtil.traceLog(
			"putSocket sd=("
				+ jdeSocket.getFormatName() 
				+ "), msgId=" + msgHdr.msgId 
				+ ", msgType=" + msgHdr.msgType
				+ ", msgRange=" + msgHdr.msgRange 
				+ ", reqNet=" + msgHdr.reqnet
				+ ", resNet=" + msgHdr.resnet
				+ ", reqKrnl=" + msgHdr.reqkrnl
				+ ", resKrnl=" + msgHdr.reskrnl
				+ ", msgFlags=" + msgHdr.msgFlags);
		}
		// Packets are cleared only after a successful send, so the same object can build the next
		// request.
		clearPackets();
		jdeSocket.incrementMsgsWritten();
	}

	/**
	 * Implementation of getSocket for java client
	 *
	 * @param jdeSocket network socket
	 * @return the header of the received message
	 * @throws IOException
	 * @throws JdeNetAssociatedKernelException
	 * @throws JdeNetInvalidRequestException
	 */
	public JdeMsgHdr recv(JdeSocket jdeSocket)
		throws IOException, JdeNetAssociatedKernelException, JdeNetInvalidRequestException {
		JdeInputStream jdeInputStream = jdeSocket.getInputStream();
		JdeMsgHdr newMsgHdr = null;
		// The caller's timeout applies only to reading the header; after that the body is read
		// with blocking reads.
		long hardtimeout = jdeSocket.getTimeout();
		try {
			// On an incoming connection the received header replaces this message's header;
			// otherwise it is only returned.
			if(jdeSocket.getInConnection()) {
				msgHdr = new JdeMsgHdr(jdeInputStream);
				newMsgHdr = msgHdr;
    
			} else {
				newMsgHdr = new JdeMsgHdr(jdeInputStream);
			}
			// Zero means no timeout, so a message whose header has arrived is read to its end.
			jdeSocket.setTimeout(0L);	// Block
			while (readPacket(jdeInputStream));	// loop until EOM packet encountered
		

		} catch(InterruptedIOException ie) {
			try {
				// The stream is reset after a timeout so the next read starts again from a known
				// position.
				jdeInputStream.reset();
			} catch (IOException ioe) {
				sE1Logger.severe(2,"trying is.reset()",null,null, ioe);
			}
			throw new JdeNetTimeoutException();
		}finally {
            // always pay attention to the timeout setting, change it back to what it was.
            jdeSocket.setTimeout(hardtimeout);	
        }	
		
		jdeSocket.incrementMsgsRead();
		
		if (JdeNetUtil.getNetTraceFlag() && sE1Logger.isDebug()) {
			JdeNetUtil.traceLog("getSocket sd=(" 
			+ jdeSocket.getFormatName() 
			+ "), msgId=" + newMsgHdr.msgId 
			+ ", msgType=" + newMsgHdr.msgType 
			+ ", msgRange=" + newMsgHdr.msgRange
			+ ", reqNet=" + newMsgHdr.reqnet 
			+ ", resNet=" + newMsgHdr.resnet 
			+ ", reqKrnl=" + newMsgHdr.reqkrnl
			+ ", resKrnl=" + newMsgHdr.reskrnl 
			+ ", msgFlags=" + newMsgHdr.msgFlags);
		}

	// The header is also returned when it was not stored, so callers such as performExecute can
	// compare message ids.
	return newMsgHdr;
	}

	/**
	 * Get a packet from the packets vector.  Packets can be cast to their proper
	 * subclass via a dynamic cast.
	 * @param index int position index in vector
	 * @return JdePacket 
	 */
	public JdePacket getPacket(int index) {
        // Throws ArrayIndexOutOfBoundsException when index is outside 0 to getNumPackets()-1.
        return (JdePacket)packets.elementAt(index);
    }
	
	/**
 	*  Get this message's header.
 	*
 	*  @return JdeMsgHdr
 	*/
	public JdeMsgHdr getMsgHdr() { return msgHdr; }
    
    /**
 	*   Clear the packets vector
 	*/
	public void clearPackets() {
		// A new Vector is made instead of clearing the old one, so a Vector already handed out
		// keeps its contents.
		packets = new java.util.Vector();
	}
	
	/**
 	*  @return int the kernel id for this message.
 	*/
	public int getKernelPID() {
		return msgHdr.reskrnl;
	}

	/**
	 * Sets the kernel PID of this message
	 */
	public void setKernelPID(int kernelPid) {
		msgHdr.reskrnl = kernelPid;
	}

	public int getNumPackets() {
		return packets.size();
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		for(short i=0;i<getNumPackets();i++) {
			ret.append("Package #"+i+":"+getPacket(i).toString()+"\n");
		}
		return ret.toString();
	}

	
	/**
	 * Packet numbers are shorts, so a message must hold at most 32767 packets.
	 */
	private void writePacket(JdeOutputStream jdeOutput, short packetNum) throws IOException{
	 	((JdePacket)packets.elementAt(packetNum)).write(jdeOutput,packetNum);
	}
    
    private boolean readPacket(JdeInputStream jdeInput)throws IOException {
    	JdePacket packet = JdePacket.readPacket(jdeInput);
		if (packet != null) {
    		packets.addElement(packet);
    		return true;
    	}
    	return false;
    }

	public void setResNet(int resNet) {
		msgHdr.resnet = resNet;
	}
	
	/**
	* If this message is a response to a received message, the message flag
	* needs to be set to indicate the response.
	*/
	public void setResponseFlag() {
		// Clearing bit 15 (nRequest, 0x8000) marks the message as a reply; the other flag bits
		// stay as they are.
		msgHdr.msgFlags &= 0x7FFF; // Strip off the MSB 
	}

	public JdeSocket getJdeSocket() {
		return jdeSoc;
	}
	protected void setJdeSocket(JdeSocket soc) {
        jdeSoc=soc;
    }
    
    /**
     * Identify whether the sender of the messages expects a response message
     * @return true - sender expects a response message
     * @return false - sender does not expect a response message
     */
    public boolean expectResponse() {
        // Tests bit 2, not the nRequest bit cleared in setResponseFlag.
        if((msgHdr.msgFlags & 2) == 2) {
            return true;
        } else {
           return false; 
        }
    }
}
