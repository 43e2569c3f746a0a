/*
 * Wraps one TCP or TLS connection to a JDENET peer, either accepted inbound through the Socket
 * constructor or outbound through the host and port constructor followed by connect. Outbound,
 * connect opens the listener port, reads a header and a UTF-16LE port number, then reconnects to
 * that port over plain TCP or TLS, chosen by the message type. Each socket is wrapped in buffered
 * little-endian JDENET streams, which are replaced whenever a socket is created, and the byte and
 * message counters are read from them for status text. Socket creation in every instance is
 * serialised on one static lock, and TLS sockets share one lazily built factory whose trust
 * manager checks the server certificate against a CA file.
 */
package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;
import com.brivoza.system.lib.JdeProperty;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Hashtable;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class JdeSocket
{

  private static E1Logger sE1Logger;
  /**
   * Milliseconds a read may block during port negotiation in connect; it is reset to 0 (no
   * timeout) once negotiation finishes.
   */
  static final int SETUP_CONNECTION_TIMEOUT = 15000;
  /**
   * Set only when running under the managed agent, from the name returned by the runtime metric
   * registration.
   */
  private String objectName = null;

  public long getBytesRead()
  {
    // The streams are null before connect, after a failed socket creation or when the inbound
    // constructor hit an IOException, so zero is reported instead.
    if(inStream == null)
      return 0L;
    else
      return inStream.getBytesRead();
  }

  public long getBytesWritten()
  {
    if(outStream == null)
      return 0L;
    else
      return outStream.getBytesWritten();
  }

  public long getMsgsRead()
  {
    return msgsRead;
  }

  public long getCheckoutTime() {
	  return checkoutTime;
  }
  
  void setCheckoutTime(long val) {
	  checkoutTime = val;
  }
  
  void incrementMsgsRead()
  {
    // Saturates instead of wrapping: incrementing from Long.MAX_VALUE overflows to a negative
    // value, which is clamped back to Long.MAX_VALUE.
    if(++msgsRead < 0L)
      msgsRead = 0x7fffffffffffffffL;
  }

  public long getMsgsWritten()
  {
    return msgsWritten;
  }

  void incrementMsgsWritten() {
    if(++msgsWritten < 0L)
      msgsWritten = 0x7fffffffffffffffL;
  }

  public boolean getInConnection()
  {
    return inConnection;
  }

  /**
   * Inbound side: the socket is already connected, so streams are built at once and the socket
   * starts out marked used; connectPort holds the remote port and port the local one, and hostname
   * is fixed to "LOCAL".
   */
  public JdeSocket(Socket socket1)
  {
    inConnection = true;
    used = true;
    socket = socket1;
    try
    {
    	inStream = new JdeNetInputStream(new BufferedInputStream(socket.getInputStream(), BUFFER_SIZE));
    	inStream.setByteOrder(1);  // packet hdr has INTEL order bytes
      
    	outStream = new JdeNetOutputStream(new BufferedOutputStream(socket.getOutputStream(), BUFFER_SIZE));
    	outStream.setByteOrder(1);
    	
        connectPort = socket.getPort();
        port = socket.getLocalPort();
        hostname = "LOCAL";
    }
    catch(IOException ioexception)
    {
        // The exception is only logged, so the object is still returned with whichever streams
        // were built before the failure, possibly none.
        sE1Logger.severe(2, "JdeSocket Exception: " + ioexception.getMessage(),null,null,ioexception);
    }
  }

  /**
   * Outbound side: no socket exists until connect is called, so getSocket, the streams and the
   * socket setters must not be used before then; port and connectPort start equal and only port
   * changes after negotiation.
   */
  public JdeSocket(String s, int i)
  {
    inConnection = false;
    hostname = s;
    port = i;
    connectPort = i;
    
    if (E1AgentUtils.isRunningInSCFManagedEnviroment()) {
        Hashtable metricIdentifierInfo = new Hashtable();
        metricIdentifierInfo.put("hostName", s);
        metricIdentifierInfo.put("hostPort", Integer.toString(i));
    	// Adds a random suffix to the metric identifier: Double.toString(0.123456) is "0.123456"
    	// and substring(3) leaves "3456".
    	metricIdentifierInfo.put("uniqueId", Double.toString(Math.random()).substring(3));
    	objectName = Server.getServer().registerRuntimeMetric(this, metricIdentifierInfo, "connection_pool_socket");
    }
  }

  public JdeInputStream getInputStream()
    throws IOException
  {
    return inStream;
  }

  public JdeOutputStream getOutputStream()
    throws IOException
  {
    return outStream;
  }

  public String getHostname()
  {
    return hostname;
  }

  public int getPort()
  {
    return port;
  }

  public int getConnectPort()
  {
    return connectPort;
  }

  public Socket getSocket()
  {
    return socket;
  }

  /**
   * Uses the local port as the identifier, or 0 when no socket exists yet.
   */
  public int getUniqueID()
  {
    if(socket == null)
    return 0;
  else
    return socket.getLocalPort();
  }

  public boolean getUsed()
  {
    return used;
  }

  public void setUsed(boolean flag)
  {
    used = flag;
  }

  /**
   * Probes liveness without blocking: with a 1 ms timeout, end of stream (-1) or an IOException
   * means not good, while a timeout or a byte read means the peer is still there. Any byte present
   * is consumed by the probe, and the caller's timeout is restored in every case.
   */
  public boolean isSocketGood() 
  {
    if(socket == null) 
      return false;

    int tpl = 0;
    boolean flag = false;
    try 
    {
      tpl = socket.getSoTimeout();
      socket.setSoTimeout(1);
      if(socket.getInputStream().read() != -1) 
        flag = true;
    }
    catch(InterruptedIOException interruptedioexception)
    {
      flag = true;
    }
    catch(IOException ioexception)
    {}
    try
    {
      socket.setSoTimeout(tpl);
    }
    catch(IOException ioexception1)
    {}
    return flag;
  }

  public void disconnect()
    throws JdeNetException
  {
    // Requires a socket, so it applies only after connect or to an inbound socket.
    JdeNetUtil.traceLog((new StringBuilder()).append("Disconnecting from host: ").append(getFormatName()).toString());
    try
    {
      socket.close();
    }
    catch(IOException ioexception)
    {
      throw new JdeNetException(ioexception.getMessage());
    }
  }

  public void connect()
    throws IOException, JdeNetConnectFailedException, JdeNetHostException
  {
	    int nBytesRead = 0;
	    byte buffer[] = new byte[256];
	    
	    JdeNetUtil.traceLog((new StringBuilder()).append("Connecting to host: ").append(hostname).append(":").append(port).toString());
	    // createSocket also replaces inStream and outStream, so the header reads below come from
	    // this first socket.
	    socket = createSocket();
	    socket.setSoTimeout(SETUP_CONNECTION_TIMEOUT);
	    JdeMsgHdr msgHeader;
	    try {
	      // A slow or silent peer surfaces here as a read timeout after SETUP_CONNECTION_TIMEOUT
	      // and is reported as a negotiation failure.
	      msgHeader = new JdeMsgHdr(inStream);
	    }
	    catch(IOException ioe) {
	      throw new JdeNetConnectFailedException("Error in JDENET port negotiation: " + ioe.getMessage());
	    }
	    
	    int msgType = msgHeader.getMsgType();
	    
	    JdePacketHdr pktHd = new JdePacketHdr(inStream);
	    
	    String strPort;
	    try
	    {
	        // Reads the port payload whose length comes from the packet header into a 256-byte
	        // buffer.
	        nBytesRead = inStream.read(buffer, 0, pktHd.nBytes);
	        
	        JdeNetUtil.traceLog("Read connect port, bytes read: " + nBytesRead);
        
	        strPort = null;
	    }
	    catch(IOException e)
	    {
	        throw new JdeNetConnectFailedException("Unable to get port number information for jdeNet");
	    }
	    
	    // The payload is UTF-16LE text ending in a two-byte terminator, so nBytes - 2 bytes are
	    // decoded; for example 10 bytes give the four-character string "6016".
	    try
	    {
	        // Account for the string terminator
	        strPort = new String(buffer, 0, pktHd.nBytes - 2, "UTF-16LE");
	    }
	    catch(Exception e) {}
	    
	    int p = Integer.parseInt(strPort);
	    // Maps a port that arrives as a negative 16-bit value back into range: -1 becomes 65535.
	    if(p < 0) 
	    {
	    	p += 0x10000;
	    }
	    
	    JdeNetUtil.traceLog("Connect port: " + p);
	    // Reads the next packet header from the negotiation stream before any reconnect.
	    pktHd = new JdePacketHdr(inStream);
	    
	    // When the peer names a different port, the first socket is dropped and a new one opened
	    // there; message type 8 selects plain TCP and 9 selects TLS. When the port matches, the
	    // first socket is kept and the message type is not checked.
	    if(p != port) 
	    {
	      socket.close();
	      port = p;
	      
	      if(msgType == 8) 
	      {
	        socket = createSocket();
	      }
	      else if(msgType == 9)
	      {
	          socket = createSSLSocket();
	      }
	      else
	      {
	          throw new JdeNetConnectFailedException("Unrecognized msgType: " + msgType);
	      }
	    }
	    // Clears the negotiation timeout so later reads block indefinitely, then applies the
	    // configured no-delay setting.
	    socket.setSoTimeout(0);
	    socket.setTcpNoDelay(isTcpNoDelay);
	    JdeNetUtil.traceLog("In Connect, TCPNoDelay set to: " + isTcpNoDelay);
  }

  public void setTcpNoDelay(boolean onOff) 
  {
    try 
    {
      socket.setTcpNoDelay(onOff);
    }
    catch(SocketException socketException) 
    { 
      // A socket failure here is raised as an Error, not as a checked exception.
      throw new Error("JdeSocket: Setting TcpNoDelay ON/OFF failed");
    }
  }

  public boolean getTcpNoDelay() 
  {
    try 
    {
      return socket.getTcpNoDelay();
    }
    catch(SocketException socketException) 
    {
      throw new Error("JdeSocket: Get TcpNoDelay failed");
    }
  }

  public void setTimeout(long timeout) 
  {
    try 
    {
      // The long is cast to int, so values above Integer.MAX_VALUE wrap.
      socket.setSoTimeout((int)timeout);
    }
    catch(SocketException socketException) 
    { 
      throw new Error("JdeSocket: Set timeout failed");
    }
  }

  public long getTimeout()
  {
    if(socket == null)
      return 0L;
    else
      try 
      {
        return (long)socket.getSoTimeout();
      }
      catch(SocketException socketException) 
      { 
        throw new Error("JdeSocket: Get timeout failed");
      }
  }

  private Socket createSocket()
    throws JdeNetException, JdeNetHostException
  {
	    Socket socket = null;
	    try {
	      // The lock is static, so at most one socket in the process is being opened and wrapped
	      // at a time. On success the instance streams point to the new socket.
	      synchronized(oneConnectAtATime) {
	        socket = new Socket(hostname, port);

	        inStream = new JdeNetInputStream(new BufferedInputStream(socket.getInputStream(), BUFFER_SIZE));
	        inStream.setByteOrder(1);

	        outStream = new JdeNetOutputStream(new BufferedOutputStream(socket.getOutputStream(), BUFFER_SIZE));
	        outStream.setByteOrder(1);
	        return socket;
	      }
	    }
	    catch(UnknownHostException unknownhostexception)
	    {
	      throw new JdeNetHostException("Unknown Host: " + hostname);
	    }
	    catch(IOException e)
	    {
	      try
	      {
	        if(socket != null)
	          socket.close();
	      }
	      catch(IOException ioexception1) { }

	      // On failure the socket is closed and both streams cleared, so the byte counters read
	      // zero until a later socket is created.
	      inStream = null;
	      outStream = null;

	      throw new JdeNetException("Error creating input or output stream for socket: " + e.getMessage());
	    }
  }

  private Socket createSSLSocket()
    throws JdeNetException, JdeNetHostException
  {
      SSLSocket sslSocket = null;
      
      try {
          synchronized(oneConnectAtATime) {
              try {
                  // The SSL context and factory are static and built once on the first TLS
                  // connect, then reused by every instance; they trust only through
                  // JdeTrustManager.
                  if(sslClientSocketFactory == null) {
                      sslClientContext = SSLContext.getInstance(sslConnectMethod);
                      jdeTrustManagerArray = new TrustManager[1];
                      jdeTrustManagerArray[0] = new JdeTrustManager();
                      sslClientContext.init(null, jdeTrustManagerArray, null);
                      sslClientSocketFactory = sslClientContext.getSocketFactory();
                  }
                  sslSocket = (SSLSocket)sslClientSocketFactory.createSocket(hostname, port);
              } catch(Exception ex) {
                  throw new JdeNetException("SSL socket error:" + ex.getMessage());
              }

              // TLS streams are buffered to the socket's own receive and send buffer sizes instead
              // of BUFFER_SIZE.
              inStream = new JdeNetInputStream(new BufferedInputStream(sslSocket.getInputStream(), sslSocket.getReceiveBufferSize()));
              inStream.setByteOrder(1);

              outStream = new JdeNetOutputStream(new BufferedOutputStream(sslSocket.getOutputStream(), sslSocket.getSendBufferSize()));
              outStream.setByteOrder(1);
              // The handshake runs here, which calls JdeTrustManager.checkServerTrusted; a
              // rejected certificate comes back as an IOException and is handled like a stream
              // failure.
              sslSocket.startHandshake();
              return sslSocket;
          }
      }
      catch(UnknownHostException unknownhostexception)
      {
          throw new JdeNetHostException("Unknown Host: " + hostname);
      }
      catch(IOException e)
      {
          try
          {
              if(sslSocket != null)
                  sslSocket.close();
          }
          catch(IOException ioexception1) { }

          inStream = null;
          outStream = null;

          throw new JdeNetException("Error creating input or output stream for socket: " + e.getMessage());
      }	    
  }
  
  /**
   * Gives host, original port, current port and local port, for example "host:6015(6016)
   * SocID:51234", or SocID:0 before connect.
   */
  public String getFormatName()
  {
    StringBuffer stringbuffer = new StringBuffer(40);
    stringbuffer.append(hostname);
    stringbuffer.append(':');
    stringbuffer.append(connectPort);
    stringbuffer.append('(');
    stringbuffer.append(port);
    stringbuffer.append(')');
    stringbuffer.append(" SocID:");
    stringbuffer.append(getUniqueID());
    return stringbuffer.toString();
  }

  public String toString()
  {
    StringBuffer stringbuffer = new StringBuffer(75);
    stringbuffer.append(getFormatName());
    stringbuffer.append(" InUse:");
    stringbuffer.append(used);
    stringbuffer.append(" Bw:");
    stringbuffer.append(getBytesWritten());
    stringbuffer.append(" Br:");
    stringbuffer.append(getBytesRead());
    stringbuffer.append(" Mw:");
    stringbuffer.append(getMsgsWritten());
    stringbuffer.append(" Mr:");
    stringbuffer.append(getMsgsRead());
    return stringbuffer.toString();
  }

  static final int BUFFER_SIZE = 4096;
  /**
   * The two port fields differ only after a redirect in connect: connectPort keeps the port first
   * dialled and port the negotiated one.
   */
  String hostname;
  int port;
  int connectPort;
  private Socket socket;
  /**
   * Pool flag read and set by callers through getUsed and setUsed; inbound sockets start true and
   * outbound ones false.
   */
  boolean used;
  long msgsRead;
  long msgsWritten;
  private static final String sslConnectMethod = "TLS";
  private static final String sslProtocolList[] = { "TLSv1" };
  private static SSLContext sslClientContext = null;
  private static TrustManager jdeTrustManagerArray[] = null;
  private static SSLSocketFactory sslClientSocketFactory = null;
  private static String caFile = null;
  /**
   * -1 marks the property as not yet read; checkServerTrusted fills it on the first handshake.
   * caFile above uses null the same way.
   */
  private static int sslServerAuthEnabled = -1;
  boolean inConnection;
  static Object oneConnectAtATime = new Object();
  long checkoutTime;
  JdeNetOutputStream outStream;
  JdeNetInputStream inStream;

  static {
      sE1Logger = JdeLog.getE1Logger(com.brivoza.system.net.JdeSocket.class.getName());
    }

  /**
   * Read once when the class loads, defaulting to false, and applied at the end of each successful
   * connect.
   */
  private static boolean isTcpNoDelay = JdeProperty.getProperty("JDENET", "useTcpNoDelayForJdenet",false);
  
  private class JdeTrustManager implements X509TrustManager
  {
      public X509Certificate[] getAcceptedIssuers() {
          X509Certificate[] issuers = {};
          return issuers;
      }
      
      public void checkClientTrusted(X509Certificate[] certs, String authType)
      {
          
      }       

      /**
       * Reads the authentication property once, default 1; a value of 0 or less accepts any
       * server. Otherwise the leaf certificate must be within its validity dates, and the CA file
       * is read as a sequence of X.509 certificates, stopping at the first whose public key
       * verifies the leaf's signature. Each failure stage throws a CertificateException with its
       * own message.
       */
      public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException{
          boolean validCert = false;
          CertificateFactory cf = null;
          X509Certificate caCert = null;
          FileInputStream is = null;
          BufferedInputStream bis = null;
          X509Certificate peerCert = certs[0];

          if (sslServerAuthEnabled == -1) {
              sslServerAuthEnabled = JdeProperty.getProperty("JDENET","sslServerAuthentication",1);
              JdeNetUtil.traceLog("SSL Server authentication set to: " + sslServerAuthEnabled);
          }

          if (sslServerAuthEnabled <=0) {
              return;
          }

          if (caFile == null) {
              caFile = JdeProperty.getProperty("JDENET","sslCAFile","");
              JdeNetUtil.traceLog("CA file path set to : " + caFile);
          }
          
          try {
              peerCert.checkValidity();
          } catch(Exception ex) {
              throw new CertificateException("CERTIFICATE_EXPIRED");
          }
          
          try {
              is = new FileInputStream(caFile);
              bis = new BufferedInputStream(is);
          }catch(Exception e) { 
              throw new CertificateException("ERROR_LOAD_CA_FILE");
          }

          try {
              cf = CertificateFactory.getInstance("X.509");
              // A certificate that fails verification leaves validCert false and the loop moves on
              // to the next one; a parse error in the file aborts the whole check.
              while(bis.available() > 0) {
                  caCert = (X509Certificate)cf.generateCertificate(bis);
                  JdeNetUtil.traceLog("Verifying with CA certificate:" + caCert.getIssuerDN());
                  try {
                      peerCert.verify(caCert.getPublicKey());
                      validCert  = true;
                      break;
                  }catch(Exception vex){
                      validCert = false;
                  }
              }
          }catch(Exception cfex) {
              throw new CertificateException("ERROR_CERTIFICATE_VERIFY");
          }
          
          if (!validCert) {
              throw new CertificateException("CERTIFICATE_NOT_TRUSTED");
          }
      }
  }
}
