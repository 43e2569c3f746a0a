package com.brivoza.system.net;

import com.brivoza.system.lib.JdeUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * A packet carrying a file. Its bytes are a flag byte (1 = content compressed, 2 = the caller's
 * flag bit), the length of the file name in bytes (int), the file name in UTF-16LE and the
 * content. On receipt the content is stored in a new file in the temp file directory, named by
 * getDiskFileName.
 */
public class JdeFilePacket extends JdePacket {

	private static final int COMPRESSED = 1;
	private static final int FLAG_BIT = 2;

	private final String diskFileName;

	/**
	 * Reads the file into a packet to send, deflated when compress is set.
	 */
	public JdeFilePacket(boolean compress, boolean flagBit, String fileName) throws IOException, JdeNetException {
		// The bytes are set below once the flag, name and content are known.
		super(null);
		File file = new File(fileName);
		if (!file.isFile()) {
			throw new JdeNetException("File to send does not exist: " + fileName);
		}
		byte[] content = Files.readAllBytes(file.toPath());
		if (compress) {
			content = deflate(content);
		}
		byte[] name = JdeNetUtil.getUnicodeBytes(file.getName());
		JdeNetOutputStream out = new JdeNetOutputStream();
		// With both options set the flag byte is 3.
		out.write((compress ? COMPRESSED : 0) | (flagBit ? FLAG_BIT : 0));
		// The length counts bytes of the encoded name, not characters.
		out.writeInt(name.length);
		out.write(name);
		out.write(content);
		data = out.getBytes();
		diskFileName = file.getAbsolutePath();
	}

	private JdeFilePacket(byte[] data, String diskFileName) {
		super(data);
		this.diskFileName = diskFileName;
	}

	/**
	 * Builds the packet from received bytes and stores the file content on disk.
	 */
	static JdeFilePacket received(byte[] data) throws IOException {
		JdeNetInputStream in = new JdeNetInputStream(data);
		int flags = in.readByte();
		int nameLength = in.readInt();
		// The sent name is read past and not kept; the content goes to a temp file instead.
		in.readString(nameLength);
		// 5 is the flag byte plus the 4-byte length; 100 bytes with a 10-byte name leave 85 for
		// content.
		byte[] content = new byte[data.length - 5 - nameLength];
		in.readFully(content);
		if ((flags & COMPRESSED) != 0) {
			content = inflate(content);
		}
		File dir = new File(JdeUtil.gettempFileDir());
		dir.mkdirs();
		// createTempFile picks a new name each time, so files received under the same name do not
		// overwrite each other.
		File file = File.createTempFile("jdenet", ".tmp", dir);
		Files.write(file.toPath(), content);
		return new JdeFilePacket(data, file.getPath());
	}

	public int getType() {
		return FILE;
	}

	/**
	 * The file sent, or for a received packet the file its content was stored in.
	 */
	public String getDiskFileName() {
		return diskFileName;
	}

	private static byte[] deflate(byte[] content) {
		Deflater deflater = new Deflater();
		deflater.setInput(content);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		while (!deflater.finished()) {
			out.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		return out.toByteArray();
	}

	private static byte[] inflate(byte[] content) throws JdeNetException {
		Inflater inflater = new Inflater();
		inflater.setInput(content);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(buf);
				// Without this check, truncated input would loop forever with no output.
				if (n == 0 && inflater.needsInput()) {
					throw new JdeNetException("Compressed file packet is truncated");
				}
				out.write(buf, 0, n);
			}
		} catch (DataFormatException e) {
			throw new JdeNetException("Compressed file packet is corrupt: " + e.getMessage());
		} finally {
			// Releases the inflater's native memory on every path, including the exceptions above.
			inflater.end();
		}
		return out.toByteArray();
	}
}
