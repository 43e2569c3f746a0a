package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

/**
 * Serves one accepted connection of a JdeServerListener. It first tells the client which port
 * to use (the eNetConnectToPort message JdeSocket.connect waits for), then reads messages and puts
 * each one in the listener's queue. A message outside the listener's ranges is answered at once
 * with error code 3 when a reply is expected, and dropped otherwise. The thread ends when the client closes the connection.
 */
class InConnection extends Thread {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(InConnection.class.getName());

	/** Reply error code for a message type the listener does not handle. */
	static final int INVALID_REQUEST = 3;

	private final Socket socket;

	private final JdeServerListener listener;

	InConnection(Socket socket, JdeServerListener listener) {
		// The thread joins the listener's thread group and is named after the client's port.
		super(listener.getThreadGroup(), "Jde_InConnection_" + socket.getPort());
		this.socket = socket;
		this.listener = listener;
	}

	public void run() {
		// Counted up here and down in the finally block, so the count balances however the loop
		// ends.
		listener.updateConnectionCount(true);
		JdeSocket jdeSocket = new JdeSocket(socket);
		try {
			JdeMsg portMsg = new JdeMsg(JdeMsg.eNetConnectToPort, 0, 0);
			portMsg.addUnicodeData(Integer.toString(socket.getLocalPort()));
			portMsg.sendSync(jdeSocket);
			while (true) {
				// A new message each time, since recv adds packets to the message it is called on.
				JdeMsg msg = new JdeMsg(0, 0, 0, jdeSocket);
				msg.recv(jdeSocket);
				if (listener.isMessageValid(msg)) {
					listener.putMsg(msg);
				} else if (msg.expectResponse()) {
					sE1Logger.warn(2, "Message type " + msg.getMsgHdr().getMsgType() + " is outside the listener's ranges", null, null, null);
					// The reply carries no packets, only the header with its error code.
					msg.clearPackets();
					msg.getMsgHdr().setMsgErr(INVALID_REQUEST);
					listener.putQueue(msg);
				}
			}
		} catch (EOFException e) {
			sE1Logger.debug(2, "Connection closed by " + jdeSocket.getFormatName(), null, null, null);
		} catch (IOException e) {
			// An error on a socket that is already closed is not logged as severe.
			if (!socket.isClosed()) {
				sE1Logger.severe(2, "InConnection error on " + jdeSocket.getFormatName() + ": " + e.getMessage(), null, null, e);
			}
		} finally {
			listener.updateConnectionCount(false);
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}
}
