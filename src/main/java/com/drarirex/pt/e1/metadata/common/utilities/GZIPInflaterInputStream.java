package com.drarirex.pt.e1.metadata.common.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Reads a stream through the caller's Inflater. A raw deflate ("nowrap") Inflater may need one
 * byte past the end of the data before it reports the stream finished, as GZIPInputStream gives
 * it; this stream gives it one dummy byte at the end of the input instead of failing.
 */
public class GZIPInflaterInputStream extends InflaterInputStream {

	private boolean dummyByteGiven = false;

	public GZIPInflaterInputStream(InputStream in, Inflater inflater) {
		super(in, inflater);
	}

	@Override
	protected void fill() throws IOException {
		len = in.read(buf, 0, buf.length);
		if (len == -1) {
			if (dummyByteGiven) {
				throw new java.io.EOFException("Unexpected end of deflate input stream");
			}
			dummyByteGiven = true;
			buf[0] = 0;
			len = 1;
		}
		inf.setInput(buf, 0, len);
	}
}
