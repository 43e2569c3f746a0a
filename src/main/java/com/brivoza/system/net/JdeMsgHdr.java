package com.brivoza.system.net;

import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The fixed header in front of every JDENET message. On the wire it is nine ints in the stream's
 * byte order: msgType, msgFlags, msgRange, msgId, reqnet, resnet, reqkrnl, reskrnl, msgErr.
 * A reply carries the msgId of its request, and reskrnl names the kernel that handles it.
 */
public class JdeMsgHdr {

	/**
	 * Nine four-byte ints: 9 × 4 = 36 bytes. This is the read limit the reading constructor passes
	 * to mark.
	 */
	static final int HEADER_SIZE = 36;

	/**
	 * Shared by every header in the process. incrementAndGet gives each new request a distinct id
	 * across threads, starting at 1.
	 */
	private static final AtomicInteger sNextMsgId = new AtomicInteger();

	int msgId;
	int msgType;
	int msgRange;
	int msgFlags;
	int reqnet;
	int resnet;
	int reqkrnl;
	int reskrnl;
	int msgErr;

	/**
	 * A new request header with the next message id of this process.
	 */
	public JdeMsgHdr(int msgType, int msgFlags, int msgRange) {
		this.msgType = msgType;
		this.msgFlags = msgFlags;
		this.msgRange = msgRange;
		this.msgId = sNextMsgId.incrementAndGet();
	}

	/**
	 * Reads a header. The stream is marked first, so that after a timeout part way through the
	 * header a reset returns to its start.
	 */
	public JdeMsgHdr(JdeInputStream in) throws IOException {
		in.mark(HEADER_SIZE);
		msgType = in.readInt();
		msgFlags = in.readInt();
		msgRange = in.readInt();
		msgId = in.readInt();
		reqnet = in.readInt();
		resnet = in.readInt();
		reqkrnl = in.readInt();
		reskrnl = in.readInt();
		msgErr = in.readInt();
	}

	public int getMsgId() {
		return msgId;
	}

	public int getMsgType() {
		return msgType;
	}

	public int getMsgErr() {
		return msgErr;
	}

	/**
	 * Sets the error code a reply reports to its sender.
	 */
	public void setMsgErr(int msgErr) {
		this.msgErr = msgErr;
	}

	/**
	 * Writes the header; a request that has no requesting net id yet takes the sender's uniqueId.
	 */
	public void write(int uniqueId, JdeOutputStream out) throws IOException {
		// Only a zero reqnet is filled in, so a header read from the stream keeps its requester's
		// id when it is written back. The field is set on this object, not only on the wire.
		if (reqnet == 0) {
			reqnet = uniqueId;
		}
		// The write order must match the read order in the stream constructor, or every field
		// after the first mismatch shifts.
		out.writeInt(msgType);
		out.writeInt(msgFlags);
		out.writeInt(msgRange);
		out.writeInt(msgId);
		out.writeInt(reqnet);
		out.writeInt(resnet);
		out.writeInt(reqkrnl);
		out.writeInt(reskrnl);
		out.writeInt(msgErr);
	}
}
