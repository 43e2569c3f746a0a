/*
 * Listens for incoming TCP connections on one port, optionally bound to a single local address, on
 * behalf of the JdeServerListener that owns it. The constructor opens the server socket and
 * registers it with the listener, turning an IOException into a logged JdeNetException. Once
 * started, run() accepts connections in a loop and hands each one to a daemon InConnection thread,
 * or closes it when the listener is over its connection limit. The loop ends only when an
 * exception escapes it.
 */
package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

class JdeServerListenerThread extends Thread
{

  private static E1Logger sE1Logger;

  JdeServerListener jdeServerListener;
  int port;
  String hostAddr;
  private ServerSocket ss = null;

  static
  {
      sE1Logger = JdeLog.getE1Logger(com.brivoza.system.net.JdeServerListenerThread.class.getName());
  }

  public JdeServerListenerThread(JdeServerListener jdeserverlistener, int i)
    throws JdeNetException
  {
    this(jdeserverlistener, i, null);
  }

  public JdeServerListenerThread(JdeServerListener jdeListener, int iport, InetAddress inetAddr)
    throws JdeNetException
  {
    // The thread joins the listener's thread group.
    super(jdeListener.getThreadGroup(), "Jde_Server_Listener_Thread");
    jdeServerListener = jdeListener;
    port = iport;
    
    if(inetAddr != null) {
    	hostAddr = inetAddr.getHostAddress();
    } else {
    	hostAddr = "Not Set";
    }
    
    try
    {
    	if(inetAddr != null) {
    		// The backlog of 100 caps how many pending connections the OS queues before accept()
    		// takes them.
    		ss = new ServerSocket(port, 100, inetAddr);
    	} else {
    		ss = new ServerSocket(port, 100);
    	}
    	
      jdeServerListener.addSocket(ss);
    }
    catch(IOException ioexception)
    {
        sE1Logger.severe(2, "JdeServerListener can not listen on port=" + port + ",hostAddr=" + hostAddr, null, null,ioexception);
      throw new JdeNetException("Cannot' listen on the port :" + port + ",hostAddr=" + hostAddr);
    }
    sE1Logger.mandatory(2,"Created new JdeServerListenerThread, port=" + port + ",hostAddr=" + hostAddr, null, null, null);
  }

  public void run()
  {
    boolean flag = true;
    sE1Logger.debug(2, "JdeServerListener on host " + hostAddr + " and on port " + port + " start listening", null, null, null);
    try
    {
      while(flag) 
      {
        Socket socket = ss.accept();
     
        // The check uses strictly greater, so with a maximum of 10 a count of 10 is still accepted
        // and only a count of 11 closes the socket.
        if(jdeServerListener.getActiveConnectionCount() > jdeServerListener.getMaxConnection())
        {
          sE1Logger.severe(2, "ServerListener maximum connections " + jdeServerListener.getMaxConnection() + " exceed!", null, null, null);
          try {
              socket.close();
          }catch(IOException ioe){
              // ignore it
          }
        }
        else {
        	jdeServerListener.addSocket(socket);
        	InConnection inconnection = new InConnection(socket, jdeServerListener);
        	// Daemon threads let the JVM exit even while connections are open.
        	inconnection.setDaemon(true);
        	inconnection.start();
        }
      }
    }
    catch(Exception exception)
    {
        // Any exception, including one from accept(), leaves the loop, so this thread stops
        // listening.
        sE1Logger.severe(2, "ServerListener Exception: " + exception.getMessage(),null,null,exception);
    } finally {
    	sE1Logger.debug(2, "JdeServerListener on host " + hostAddr + " and on port " + port + " stopped", null, null, null);
    }
  }

}
