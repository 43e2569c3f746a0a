package com.brivoza.system.security.proxy;

import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.security.SecurityEntry;

import java.io.IOException;

/**
 * A security record as it crosses the network to and from the security server. Its layout:
 * <ul>
 * <li>a flag byte, the storage type: bit 0 set when numbers and text are most significant byte
 * first (text in UTF-16BE, else UTF-16LE), bit 1 set when the record is naturally aligned, in
 * which case three pad bytes follow;</li>
 * <li>the code page, the platform and the status, each a 4 byte int;</li>
 * <li>the text fields, each of fixed length in characters and ending with a NUL character: user
 * (11), long user (257), password (11), long password (41), new password (11), new long
 * password (41), system user (31), system password (41), role (11), data source (31).</li>
 * </ul>
 * Records are sent encrypted with JdeNetUtil.encrypt.
 */
public class SecValData {

	static final int USER_LEN = 11;
	static final int LONG_USER_LEN = 257;
	static final int PWD_LEN = 11;
	static final int LONG_PWD_LEN = 41;
	static final int SEC_USER_LEN = 31;
	static final int SEC_PWD_LEN = 41;
	static final int ROLE_LEN = 11;
	static final int DATA_SOURCE_LEN = 31;

	/**
	 * The credentials of a record. Empty text stands for a field not set.
	 */
	public static class SecData {
		/**
		 * Every field starts empty, never null, so writeObject and getSecurityEntry can use them
		 * without a check.
		 */
		public String scuser = "";
		public String scluser = "";
		public String scowpwd = "";
		public String scowlpwd = "";
		public String scnewpwd = "";
		public String scnewlpwd = "";
		public String scsecusr = "";
		public String scsecpwd = "";
		public String scdatasrc = "";
	}

	private final int storage;
	private final int cp;
	private final int os;

	public int status;

	public String role = "";

	public SecData sec = new SecData();

	public SecValData(int storage, int cp, int os) {
		this.storage = storage;
		this.cp = cp;
		this.os = os;
	}

	public void setOneWorldUser(String user) {
		sec.scuser = user;
	}

	public void setOneWorldLongUser(String user) {
		sec.scluser = user;
	}

	public void setOneWorldPassword(String password) {
		sec.scowpwd = password;
	}

	public void setOneWorldLongPassword(String password) {
		sec.scowlpwd = password;
	}

	public void setNewOneWorldPassword(String password) {
		sec.scnewpwd = password;
	}

	public void setNewOneWorldLongPassword(String password) {
		sec.scnewlpwd = password;
	}

	public void writeObject(JdeNetOutputStream out) throws IOException {
		// Byte order and encoding follow the storage flag, so the numbers and text match the order
		// the flag byte announces.
		int order = JdeNetUtil.getByteOrder((byte) storage);
		out.setByteOrder(order);
		out.setEncoding(order == 1 ? "UTF-16BE" : "UTF-16LE");
		out.write(storage);
		if (JdeNetUtil.isNatualAlignment((byte) storage)) {
			// One flag byte plus three pad bytes makes four, so the ints that follow start on a
			// four-byte boundary.
			out.write(new byte[3]);
		}
		out.writeInt(cp);
		out.writeInt(os);
		out.writeInt(status);
		// Field order and lengths must match readObject and the layout above. Lengths are counted
		// in characters.
		out.writeString(sec.scuser, USER_LEN);
		out.writeString(sec.scluser, LONG_USER_LEN);
		out.writeString(sec.scowpwd, PWD_LEN);
		out.writeString(sec.scowlpwd, LONG_PWD_LEN);
		out.writeString(sec.scnewpwd, PWD_LEN);
		out.writeString(sec.scnewlpwd, LONG_PWD_LEN);
		out.writeString(sec.scsecusr, SEC_USER_LEN);
		out.writeString(sec.scsecpwd, SEC_PWD_LEN);
		out.writeString(role, ROLE_LEN);
		out.writeString(sec.scdatasrc, DATA_SOURCE_LEN);
	}

	/**
	 * Reads a record from its flag byte on; the stream's byte order and text encoding must already
	 * be set from that byte.
	 */
	public static SecValData readObject(JdeNetInputStream in, boolean naturalAlignment) throws IOException {
		// The flag is read again here, but alignment comes from the argument. The caller derives
		// both the argument and the stream's order from this same byte.
		byte storage = in.readByte();
		if (naturalAlignment) {
			in.readFully(new byte[3]);
		}
		int cp = in.readInt();
		int os = in.readInt();
		SecValData data = new SecValData(storage, cp, os);
		data.status = in.readInt();
		// readString takes a byte count, so each UTF-16 field is twice its character length. For
		// example, the user field is 2 * 11 = 22 bytes.
		data.sec.scuser = in.readString(2 * USER_LEN);
		data.sec.scluser = in.readString(2 * LONG_USER_LEN);
		data.sec.scowpwd = in.readString(2 * PWD_LEN);
		data.sec.scowlpwd = in.readString(2 * LONG_PWD_LEN);
		data.sec.scnewpwd = in.readString(2 * PWD_LEN);
		data.sec.scnewlpwd = in.readString(2 * LONG_PWD_LEN);
		data.sec.scsecusr = in.readString(2 * SEC_USER_LEN);
		data.sec.scsecpwd = in.readString(2 * SEC_PWD_LEN);
		data.role = in.readString(2 * ROLE_LEN);
		data.sec.scdatasrc = in.readString(2 * DATA_SOURCE_LEN);
		return data;
	}

	/**
	 * The record's credentials as they stand now; the user group is the record's role.
	 */
	public SecurityEntry getSecurityEntry() {
		// The short user and password win when non-empty, else the long ones are used. For
		// example, an empty scuser with scluser "LONGNAME" gives "LONGNAME". The values are copied
		// now, so later changes to the record do not reach the entry.
		final String user = sec.scuser.length() > 0 ? sec.scuser : sec.scluser;
		final String password = sec.scowpwd.length() > 0 ? sec.scowpwd : sec.scowlpwd;
		final String group = role;
		final String dataSource = sec.scdatasrc;
		final String securityUser = sec.scsecusr;
		final String securityPassword = sec.scsecpwd;
		return new SecurityEntry() {
			public String getUser() {
				return user;
			}

			public String getUserGroup() {
				return group;
			}

			public String getOneWorldPassword() {
				return password;
			}

			public String getDataSource() {
				return dataSource;
			}

			public String getSecurityUser() {
				return securityUser;
			}

			public String getSecurityPassword() {
				return securityPassword;
			}
		};
	}
}
