package com.brivoza.base.util.ftp;

import java.util.Date;

/**
 * One remote file as a listing reports it. The type is 1 for a file, 2 for a directory, 4 for a
 * link and -1 when unknown.
 */
public class FTPFile
{
	private String mName;
	private String mDirPath;
	private char mSeparator;
	private int mType;
	private Date mDate;
	private long mSize;

	/**
	 * The Date is kept as given, not copied, so changing that object changes this file's date.
	 */
	public FTPFile(String pName, String pDirPath, char pSeparator, int pType, Date pDate, long pSize)
	{
		mName = pName;
		mDirPath = pDirPath;
		mSeparator = pSeparator;
		mType = pType;
		mDate = pDate;
		mSize = pSize;
	}

	public String getName()
	{
		return mName;
	}

	public String getDirPath()
	{
		// For getDirList this is the listed directory; for getRemoteFile it is the file's own full
		// path.
		return mDirPath;
	}

	public char getSeparator()
	{
		return mSeparator;
	}

	public int getType()
	{
		return mType;
	}

	public Date getDate()
	{
		return mDate;
	}

	public long getSize()
	{
		return mSize;
	}
}
