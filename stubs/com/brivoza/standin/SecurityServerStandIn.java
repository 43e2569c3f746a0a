package com.brivoza.standin;

import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdePacket;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.proxy.SecValData;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the security server, a sign-in service this project cannot have. The enterprise
 * server stand-in holds it and hands it the security proxy's messages, which reach the enterprise
 * server's one port: it answers the version check, sign-on, sign-off, token validation, extended
 * token and password change messages in the proxy's record format (SecValData), checking the user
 * and password it is given against its own small user list. A good sign-on gets a random token and
 * a session, and the one security record of its user: role *ALL, serving every data source with
 * the database login listed for the user. A wrong password, an unknown user or token gets the
 * refusing status and nothing else. Messages addressed to a session it does not hold get error
 * code 17 in the reply header; messages it does not know, code 3.
 */
public class SecurityServerStandIn {

	/** Reply header error code: the session the message is addressed to does not exist. */
	static final int NO_ASSOCIATED_KERNEL = 17;

	static final String ALL_ROLES = "*ALL";

	/** A user of the list: the password it signs on with and the database login it is granted. */
	static class User {
		final String name;
		String password;
		final String dbUser;
		final String dbPassword;

		User(String name, String password, String dbUser, String dbPassword) {
			this.name = name;
			this.password = password;
			this.dbUser = dbUser;
			this.dbPassword = dbPassword;
		}
	}

	private final SecureRandom random = new SecureRandom();
	private final Map<String, User> users = new HashMap<String, User>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final Map<Integer, String> sessions = new HashMap<Integer, String>();
	private int nextSession = 500;

	synchronized void addUser(String name, String password, String dbUser, String dbPassword) {
		users.put(name.toUpperCase(), new User(name, password, dbUser, dbPassword));
	}

	/**
	 * The user a token was issued to and not yet signed off, else null.
	 */
	synchronized String userOf(String token) {
		return tokens.get(token);
	}

	/**
	 * Replaces the request's packets with the reply's.
	 */
	synchronized void answer(JdeMsg msg) throws IOException {
		int type = msg.getMsgHdr().getMsgType();
		int session = msg.getKernelPID();
		List<JdePacket> in = new ArrayList<JdePacket>();
		for (int i = 0; i < msg.getNumPackets(); i++) {
			in.add(msg.getPacket(i));
		}
		msg.clearPackets();
		if (session != 0 && !sessions.containsKey(session)) {
			msg.getMsgHdr().setMsgErr(NO_ASSOCIATED_KERNEL);
			return;
		}
		switch (type) {
		case SecurityServer.eSecCheck:
			// a server that takes long proxy passwords answers with two packets
			msg.addData((byte) 1);
			msg.addData((byte) 1);
			break;
		case SecurityServer.eSecValidateUserByPwd:
			signOn(msg, readRecord(in.get(0)));
			break;
		case SecurityServer.eSecComplete:
			tokens.remove(sessions.remove(session));
			msg.addData((byte) 0);
			break;
		case SecurityServer.eSecAlter:
			changePassword(msg, readRecord(in.get(0)), null);
			break;
		case SecurityServer.eSecAlterForPwdReset:
			changePassword(msg, readRecord(in.get(0)), decryptText(in.get(4)));
			break;
		case SecurityServer.eSecValidateUserByToken:
		case SecurityServer.eSecValidateToken:
			validateToken(msg, decryptText(in.get(0)));
			break;
		case SecurityServer.eSecGetExtendedTokenByPwd:
			extendedToken(msg, ((JdeUnicodePacket) in.get(0)).getString(), decryptText(in.get(1)));
			break;
		default:
			msg.getMsgHdr().setMsgErr(3);
		}
	}

	private void signOn(JdeMsg msg, SecValData request) throws IOException {
		User user = users.get(name(request).toUpperCase());
		int status = check(user, password(request, false));
		String token = "";
		if (status == SecurityServerResponse.eSecValid) {
			token = new BigInteger(130, random).toString(32);
			int session = nextSession++;
			tokens.put(token, user.name);
			sessions.put(session, token);
			msg.setKernelPID(session);
		}
		msg.addData(record(user, request, status));
		byte[] tokenBytes = token.getBytes(StandardCharsets.UTF_16LE);
		JdeNetUtil.encrypt(tokenBytes);
		msg.addData(tokenBytes);
	}

	/**
	 * The status as text, and for a user it lets in a new token of that user.
	 */
	private void extendedToken(JdeMsg msg, String name, String password) throws IOException {
		User user = users.get(name.toUpperCase());
		int status = check(user, password);
		msg.addUnicodeData(Integer.toString(status));
		if (status == SecurityServerResponse.eSecValid) {
			String token = new BigInteger(130, random).toString(32);
			tokens.put(token, user.name);
			byte[] tokenBytes = token.getBytes(StandardCharsets.UTF_16LE);
			JdeNetUtil.encrypt(tokenBytes);
			msg.addData(tokenBytes);
		}
	}

	/**
	 * A password change by old password, or with resetToken by a token of the user.
	 */
	private void changePassword(JdeMsg msg, SecValData request, String resetToken) throws IOException {
		User user = users.get(name(request).toUpperCase());
		int status;
		if (resetToken != null) {
			status = user != null && user.name.equals(tokens.get(resetToken)) ? SecurityServerResponse.eSecValid
					: SecurityServerResponse.eSecInvalidToken;
		} else {
			status = check(user, password(request, false));
		}
		String newPassword = password(request, true);
		if (status == SecurityServerResponse.eSecValid) {
			if (newPassword.length() == 0) {
				status = SecurityServerResponse.eSecAlterFailed;
			} else if (newPassword.equals(user.password)) {
				status = SecurityServerResponse.eSecPwdUsed;
			} else {
				user.password = newPassword;
			}
		}
		msg.addData(record(user, request, status));
	}

	private void validateToken(JdeMsg msg, String token) throws IOException {
		String name = tokens.get(token);
		User user = name == null ? null : users.get(name.toUpperCase());
		msg.addData(record(user, new SecValData(0, 0, 0),
				user == null ? SecurityServerResponse.eSecInvalidToken : SecurityServerResponse.eSecValid));
	}

	private static int check(User user, String password) {
		if (user == null) {
			return SecurityServerResponse.eSecUnknownUser;
		}
		return user.password.equals(password) ? SecurityServerResponse.eSecValid : SecurityServerResponse.eSecInvalidPassword;
	}

	private static String name(SecValData request) {
		return request.sec.scuser.length() > 0 ? request.sec.scuser : request.sec.scluser;
	}

	private static String password(SecValData request, boolean newOne) {
		String shortOne = newOne ? request.sec.scnewpwd : request.sec.scowpwd;
		return shortOne.length() > 0 ? shortOne : newOne ? request.sec.scnewlpwd : request.sec.scowlpwd;
	}

	/**
	 * The encrypted reply record: the user's security record when the status lets the user in,
	 * else only the status.
	 */
	private static byte[] record(User user, SecValData request, int status) throws IOException {
		SecValData reply = new SecValData(0, 1252, 0);
		reply.status = status;
		if (user != null && status == SecurityServerResponse.eSecValid) {
			reply.role = ALL_ROLES;
			reply.setOneWorldUser(user.name.length() <= 10 ? user.name : "");
			reply.setOneWorldLongUser(user.name);
			reply.sec.scsecusr = user.dbUser;
			reply.sec.scsecpwd = user.dbPassword;
		} else {
			reply.setOneWorldUser(request.sec.scuser);
			reply.setOneWorldLongUser(request.sec.scluser);
		}
		JdeNetOutputStream out = new JdeNetOutputStream();
		reply.writeObject(out);
		byte[] data = out.getBytes();
		JdeNetUtil.encrypt(data);
		return data;
	}

	private static SecValData readRecord(JdePacket packet) throws IOException {
		byte[] data = ((JdeDataPacket) packet).getData().clone();
		JdeNetUtil.encrypt(data);
		int order = JdeNetUtil.getByteOrder(data[0]);
		JdeNetInputStream in = new JdeNetInputStream(data, order == 1 ? "UTF-16BE" : "UTF-16LE");
		in.setByteOrder(order);
		return SecValData.readObject(in, JdeNetUtil.isNatualAlignment(data[0]));
	}

	private static String decryptText(JdePacket packet) {
		byte[] data = ((JdeDataPacket) packet).getData().clone();
		JdeNetUtil.encrypt(data);
		return new String(data, StandardCharsets.UTF_16LE).replace("\0", "");
	}
}
