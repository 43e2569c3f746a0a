package com.drarirex.pt.e1.metadata.common.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Reads a stream compressed with the given inflater; with no inflater the stream is read as it is
 * (uncompressed). The inflater stays the caller's to end.
 */
public class GZIPInflaterInputStream extends InflaterInputStream
{
	private final boolean mInflating;

	public GZIPInflaterInputStream(InputStream in, Inflater inflater)
	{
		super(in, inflater != null ? inflater : new Inflater());
		mInflating = inflater != null;
		if (!mInflating)
		{
			// the placeholder inflater is not used
			inf.end();
		}
	}

	public int read(byte[] b, int off, int len) throws IOException
	{
		return mInflating ? super.read(b, off, len) : in.read(b, off, len);
	}

	public int read() throws IOException
	{
		return mInflating ? super.read() : in.read();
	}

	public int available() throws IOException
	{
		return mInflating ? super.available() : in.available();
	}
}
