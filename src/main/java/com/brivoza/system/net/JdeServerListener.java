package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.Queue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 * 
This class can be used by a java client application to create a server 
 * listener thread which listens to the specified port. It also creates a 
 * thread group under which all application threads should be created and 
 * maintained.
 *
 */
public class JdeServerListener {
	/** Server port for listen */
	private int port;
	/** maximum connections that this server would maintain */
	private int maxConnection = 0;
	/** maximum number of elements in a request queue */
	private int maxQueueEntry = 0;
	/** total number of active connections, conncetions for the messages */
	private int connectionCount = 0;
	/** flag to indicate the listening status */
	private boolean bListening = false;

	JdeServerListenerThread sl = null;

	private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeServerListener.class.getName());
	/** 
	 * request queue, the network message which were recived from different sockets
     * stored here, waiting to be processed.
     */
	Queue reqQueue;
	
	/** message ranges that server will handle */
	Vector ranges;
	
	/** list of active socket objects */	
	Vector soc;
	
	/** JDE server listener thread group */
	ThreadGroup threadGroup = new ThreadGroup("JDE_SERVER_LISTENER");
	
	/**
	 * Uses 30 connections and a queue of 30 entries by default.
	 */
	public JdeServerListener(int sPort) throws IOException {
		this(sPort, 30, 30);
	}

	/**
	 * This constructor is provided for the multi-home/vitrual host scenario that 
	 * should support both ipv4 and ipv6 type of addresses
	 * @param sPort
	 * @param inetAddr
	 * @throws IOException
	 */
	public JdeServerListener(int sPort, InetAddress inetAddr) throws IOException {
		this(sPort, 30, 30, inetAddr);
	}

	/**
	 * @param sPort maxConn maxQSize
	 * @throws JdeNetException
	 */
	public JdeServerListener(int sPort, int maxConn, int maxQSize) throws JdeNetException {
		this(sPort, maxConn, maxQSize, null);
	}
	
	/**
	 * constructor (full)
	 * @param sPort host port
	 * @param maxConn maximum connections server supports
	 * @param maxQSize MaxQueueEntry
	 * @param inetAddr address to listen on, or null for any address
	 * @throws JdeNetException
	 */
	public JdeServerListener(int sPort, int maxConn, int maxQSize, InetAddress inetAddr) 
	  throws JdeNetException {
		port = sPort;
		maxConnection = maxConn;
		maxQueueEntry = maxQSize;
		// The queue bound is fixed here; a later change to maxQueueEntry would not resize it.
		reqQueue = new Queue(maxQueueEntry);
		ranges = new Vector();
		soc = new Vector();

		// Create a thread to listen on a port
		if(inetAddr!=null) {
		  sl = new JdeServerListenerThread(this, port, inetAddr);
 		sE1Logger.mandatory(2,"Created new JdeServerListener, port=" + port + ", maxConn=" + maxConnection + 
													", maxQueue=" + maxQueueEntry + ", addr="+inetAddr.getHostAddress(),null,null,null);
  	        } else {
		sl = new JdeServerListenerThread(this, port);
			sE1Logger.mandatory(2,"Created new JdeServerListener, port=" + port + ", maxConn=" + maxConnection + 
		 										", maxQueue=" + maxQueueEntry,null,null,null);
		}

	}

	/**
	 * startListening
	 * @param none
	 * @return none
	 * @throws none
	 */
	public void startListening() {
		// A daemon thread does not keep the JVM running after the application threads end.
		sl.setDaemon(true);
		sl.start();
		// The flag is set after start; setVaildMessageRange checks it to refuse changes while
		// running.
		bListening = true;
	}

	/**
	 * stopListening
	 * @param none
	 * @return none
	 * @throws none
	 */
	public void stopListening() {
		sE1Logger.debug(2,"Stopping jdeServerListener",null,null, null);
		int len=soc.size();
		try {
			// One failed close leaves the exception handler, so the remaining sockets stay open.
			for(int i=0; i<len; i++) {
								Object ob=soc.elementAt(i);
								if(ob instanceof ServerSocket) {
									((ServerSocket)ob).close();
								} else
								if(ob instanceof Socket) {
									((Socket)ob).close();
					} else {
										sE1Logger.severe(2,"Unknow object in sockets",null,null, null);
								}
			}
		} catch (Exception e) {
			sE1Logger.severe(2,"Exception closing socket " + e.getMessage(),null,null,e);
					}
		// Closed sockets stay in the list, so a second stop tries to close them again.
		bListening = false;
	}

	/**
	 * isListening
	 * @param none
	 * @return boolean
	 * @throws none
	 */
	public boolean isListening() {
		return bListening;
	}

	/**
	 * addSocket
	 * @param obj_socket
	 * @return none
	 * @throws none
	 */
	protected void addSocket(Object obj_socket) {
		soc.addElement(obj_socket);
	}

	/**
	 * getThreadGroup
	 * @param none
	 * @return ThreadGroup
	 * @throws none
	 */
	protected ThreadGroup getThreadGroup() {
		return threadGroup;
	}

    /**
     * Set the message range to filter.  If the message ranges are set, only 
     * the message types within the range(s) will be accepted by the listener for 
     * processing.  The message range can only be set when the listener is not 
     * running.
     * @param from
     * @param to
     * @return none
     * @throws JdeNetException
     */    
    public void setVaildMessageRange(int from, int to) throws JdeNetException {
    	// A negative from is allowed as long as to is not negative.
    	if (from > to)
    		throw new JdeNetException("Invalid range: From is greater than To value");
    	if (to < 0)
    		throw new JdeNetException("Invalid range: negative value");
    	if (isListening()) 
    		throw new JdeNetException("Set range not allowed when listening");
    	// Ranges are stored as flat pairs, from at an even index and to at the next index.
    	ranges.addElement(new Integer(from));
    	ranges.addElement(new Integer(to));
    }

    /**
     * Check if the given message is within the predefined range(s).
     * @param msg JdeMsg
     * @return boolean
     * @throws none
     */    
    public boolean isMessageValid(JdeMsg msg) {
    	boolean ret=false;
    	int len = ranges.size();
    	// With no ranges set, every message type is accepted.
    	if (len == 0) return true;
    	int type = msg.getMsgHdr().getMsgType();
    	for (int i=0; i<len; i=i+2) {
    		Integer from = (Integer)ranges.elementAt(i);
    		Integer to = (Integer)ranges.elementAt(i+1);
    		// Both ends are inclusive; with range 100 to 200, types 100 and 200 both pass.
    		if ((type >= from.intValue()) && (type <= to.intValue())) {
    			ret = true;
    			break;
    		}
    	}
    	return ret;
    }

   /**
    * putMsg(JdeMsg msg, int timeOut).
    * @param msg a network message.
    * @param timeOut the number of millisecond to wait for a space to be available.
    * @exception JdeNetException
    */
   protected void putMsg(JdeMsg msg, int timeOut) throws JdeNetException {
   		try {
			// A zero timeout means wait with no limit.
			reqQueue.put(msg, timeOut);
		} catch (InterruptedException e) {
			sE1Logger.severe(2, "putMsg time out after " + timeOut + " millisecond.",null,null,e);
			throw new JdeNetException("putMsg time out");
		}
   		sE1Logger.debug(2,"putMsg done",null,null, null);
   }

   /**
    * The same as putMsg(JdeMsg msg, int timeOut), but the timeOut is 
    * default to zero, i.e. there is no timeout.
    * @param msg JdeMsg
    * @return none
    * @throws JdeNetException
    */
    protected void putMsg(JdeMsg msg) throws JdeNetException {
    	putMsg(msg, 0);
   }

    /**
     * putQueue
     * @param msg
     * @return none
     * @throws JdeNetException
     */
    public void putQueue(JdeMsg msg) throws JdeNetException {
     // Only messages built with a socket, such as ones made by the listener, can be answered.
     if (msg.getJdeSocket() == null) {
		sE1Logger.debug(2,"Not a valid response message :" + msg,null,null, null);
		throw new JdeNetException("Not a valid response message");
	}
	if (!msg.expectResponse()) {
		sE1Logger.debug(2,"Corresponding incoming message does not expect response :" + msg,null,null, null);
		throw new JdeNetException("Corresponding incoming message does not expect response");
	}
		JdeSocket soc;
		try {
			soc = msg.getJdeSocket();
			msg.setResNet(soc.getUniqueID());
			// The response flag must be set before sending so the peer sees the message as a
			// reply.
			msg.setResponseFlag();
			msg.sendSync(soc);
		} catch(IOException e) {
			sE1Logger.severe(2,"Error when sending message response : " + e.getMessage(), null, null, e);
			throw new JdeNetException("Error when sending message response");
		}
   }

   /**
    * getQueue(int timeOut).
    * @param timeOut the number of millisecond to wait for a network message.
    * @return msg a network message.
    * @exception JdeNetException
    */
    public JdeMsg getQueue(int timeOut) throws JdeNetException {
    	Object obj; 
   		try {
			// Zero waits with no limit.
			obj = reqQueue.get(timeOut);
		} catch (InterruptedException e) {
			sE1Logger.severe(2, "getQueue time out after " + timeOut + " millisecond.", null, null, e);
			throw new JdeNetException("getQueue time out");
		}
   		sE1Logger.debug(2,"getQueue done",null,null, null);
		return (JdeMsg) obj;
   }
   /**
    * The same as getQueue(int timeOut), but the timeOut is 
    * default to zero, i.e. there is no timeout.
    * @param none
    * @return JdeMsg
    * @throws JdeNetException
    */
    public JdeMsg getQueue() throws JdeNetException {
    	return getQueue(0);
    }

	/**
	* getMaxConnection
	* @param none
	* @return int
	* @throws none
	*/
	public int getMaxConnection() {
		return maxConnection;
	}

	/**
	* setMaxConnection
	* @param max
	* @return none
	* @throws none
	*/
	public void setMaxConnection(int max) {
		this.maxConnection = max;
	}

	/**
	* getActiveConnectionCount
	* @param none
	* @return int
	* @throws none
	*/
	public int getActiveConnectionCount() {
		return connectionCount;
	}

	/**
	* updateConnectionCount
	* increase or dectease the total number of connections by 1 
	* 
	* @param sign true to increase, false to decrease
	* @return none
	* @throws none
	*/
    protected synchronized void updateConnectionCount(boolean sign) {
		// Synchronized because connection threads can change the count at the same time;
		// getActiveConnectionCount reads it without locking.
		if(sign) 
			connectionCount++;
		else
			connectionCount--;
    }
 
   /**
	* getMaxQueueEntry
	* @param none
	* @return int
	* @throws none
	*/
   public int getMaxQueueEntry() {
		return maxQueueEntry;
   }

}
