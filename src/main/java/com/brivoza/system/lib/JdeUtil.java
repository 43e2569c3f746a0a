package com.brivoza.system.lib;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.base.util.Statics;

import java.io.BufferedReader;
import java.io.File;
import java.util.HashMap;
import java.util.StringTokenizer;

public class JdeUtil {
	
	private static long DefaultTimeout;
	
	static final String lineSeparator = (String) System.getProperties().get("line.separator");
	static String CodePage;
	static String tempFileDir = null;
	
	/**
	 * Read once at class load. Only refreshSettings updates it afterwards.
	 */
	private static boolean WEB_DEVELOPMENT_SETUP = JdeProperty.getProperty("WEB DEVELOPMENT", "WebDevelopment", false);
	
	private JdeUtil()
	{
	}
	public static String getLineSeparator()
	{
	  return lineSeparator;
	}
	
	public static void refreshSettings()
	{
		WEB_DEVELOPMENT_SETUP = JdeProperty.getProperty("WEB DEVELOPMENT", "WebDevelopment", false);
		CodePage = JdeProperty.getProperty("SERVER", "codePage", "1252");	 
		// A refresh replaces any value set earlier through setDefaultTimeout.
		DefaultTimeout = JdeProperty.getProperty("JDENET", "enterpriseServerTimeout", 60000);
	}
	
	/**
	 * Returns JDENET default codePage (TABLE MAPPED). ASCII TABLE only.
	 * @return The default codePage
	 */
	public static String getCodePage() {
		return CodePage;
	}
	
	/**
	 * Determines if Web Development is setup on this LIB
	 * @return True if WEB DEVELOPMENT is enabled on this LIB
	 */
	public static boolean getIsWebDevelopmentEnabled() {
		return WEB_DEVELOPMENT_SETUP;
	}

	/**
	 * Determines if Personal Specs should be used for this LIB/pack
	 * @return True if WEB DEVELOPMENT is enabled on this LIB
	 */
	public static boolean usePersonalSpecs() {
		// Personal specs follow the web development flag exactly.
		boolean allowPersonalSpec = getIsWebDevelopmentEnabled();
			return allowPersonalSpec;
	}
	
	
	public static boolean isDBCSCodePage(String codePage) {
		
		// Only the four double-byte ASCII pages return true. The EBCDIC double-byte pages are not
		// included. A null codePage throws.
		if (codePage.equals("932") ||
			codePage.equals("936") || 
			codePage.equals("949") || 
			codePage.equals("950") )
			return true;
		else
			return false;
	}
	
	/**
	 * Returns the codepage assigned for a language code.
	 * @param code
	 * @return
	 */
	public static String getCodePage(String code) {
		
		// Language codes that match no branch, "E" and blank codes all fall back to the server
		// CodePage. A null code throws.
		if (code.equals("J"))
			return "932";
		else if (code.equals("CS"))
			return "936";
		else if (code.equals("CT"))
			return "950";
		else if (code.equals("KO"))
			return "949";
		else if (code.equals("PO") || code.equals("C") || code.equals("HU"))
			return "1250";
		else if (code.equals("RU"))
			return "1251";
		else if (code.equals("PO"))
			return "1250";
		else if (code.equals("C"))
			return "1250";
		else if (code.equals("TR"))
			return "1254";
		else if (code.equals("HU"))
			return "1250";
		else if (code.equals("GR"))
			return "1253";
		else if (code.equals("AR"))
			return "1256";
		else if (code.equals("E") ||
				 code.trim().equals(""))
			return CodePage;
		else
			return CodePage;
}
	
/*
	 * returns EBCDIC codepage respectively for the input
	 * American (1252)                    = 37
	 * Japanese/Katakana (932/PC)         = 939
	 * Japanese Kanji (932/ shift-jis)    = 939
	 * CHT (950/ big5)                 	  = 937
	 * CHS (936/ gb2312)                  = 935
	 * Korean (949/ ksc)                  = 933
	 * Polish (1250)					  = 870
	 * Russian (1251)					  = 1025
	 * Turkey (1254)					  = 1026
	 * Greek (1253)						  = 875
	 * Arabic (1256)					  = 420
	 * default for EBCDIC				  = 37
	 */
	public static String mapASCIItoEBCDICCodePage(String codePage)
	{
	    // EBCDIC pages pass through unchanged. Unknown values give "1252", an ASCII page, not an
	    // EBCDIC one.
	    if (codePage.equals("1252"))
	      	return "37";
		else if (codePage.equals("932"))
			return "939";
		else if (codePage.equals("950"))
			return "937";
		else if (codePage.equals("936"))
			return "935";
		else if (codePage.equals("949"))
			return "933";
		else if (codePage.equals("37") || 
				 codePage.equals("939") ||
			     codePage.equals("937") || 
				 codePage.equals("935") || 
				 codePage.equals("933") )
			return codePage;
		else if (codePage.equals("1251"))
			return "1025";
		else if (codePage.equals("1250"))
			return "870";
		else if (codePage.equals("1254"))
			return "1026";
		else if (codePage.equals("1253"))
			return "875";
		else if (codePage.equals("1256"))
			return "420";
		else
			return "1252";
	}

	/*
	 * returns ASCII codepage respectively for the input
	 * American (1252/ ISO)               = 1252
	 * Japanese/Katakana (932/ shift-jis) = 932
	 * Japanese Kanji (932/ shift-jis)    = 932
	 * CHT (950/ big5)                 	  = 950
	 * CHS (936/ gb2312)                  = 936
	 * Korean (949/ ksc)                  = 949
	 * Polish (1250)					  = 1250
	 * Russian (1251)					  = 1251
	 * Turkey (1254)					  = 1254
	 * Greek (1253)						  = 1253
	 * Arabic (1256)					  = 1256
	 * default for non-EBCDIC			  = 1252
	 */
	public static String mapEBCDICtoASCIICodePage(String codePage)
	{
		// ASCII pages pass through unchanged, and unknown values give "1252". This makes the
		// method the inverse of mapASCIItoEBCDICCodePage for every listed pair.
		if (codePage.equals("37"))
			return "1252";
		else if (codePage.equals("939"))
			return "932";
		else if (codePage.equals("937"))
			return "950";
		else if (codePage.equals("935"))
			return "936";
		else if (codePage.equals("933"))
			return "949";
		else if (codePage.equals("1252") || 
				codePage.equals("932") ||
				codePage.equals("950") || 
				codePage.equals("936") ||
				codePage.equals("949"))
			return codePage;
		else if (codePage.equals("1025"))
			return "1251";
		else if (codePage.equals("870"))
			return "1250";
		else if (codePage.equals("1026"))
			return "1254";
		else if (codePage.equals("875"))
			return "1253";
		else if (codePage.equals("420"))
			return "1256";
		else
			return "1252";
	}	

	/*
	 * returns true for the EBCDIC codepages
	 * American (1252)                    = 37
	 * Japanese/Katakana (932/PC)         = 939
	 * Japanese Kanji (932/ shift-jis)    = 939
	 * CHT (950/ big5)                 	  = 937
	 * CHS (936/ gb2312)                  = 935
	 * Korean (949/ ksc)                  = 933
	 */
	public static boolean isEBCDIC(String codePage) {
		// Only the five pages listed above are treated as EBCDIC. Single-byte EBCDIC pages such as
		// 870 or 1025 return false.
		if (codePage.equals("37") || 
			codePage.equals("939") || 
			codePage.equals("937") ||
			codePage.equals("935") || 
			codePage.equals("933") )
			return true;
		else
		return false;
	}
	
	/**
	 * Returns Java charset names for String and byte conversion. Unknown pages fall back to
	 * ISO8859_1.
	 */
	public static String getEncoding(String codePage) {	
		if (codePage.equals("1252"))		// USA
			return "ISO8859_1";
		else if (codePage.equals("1250"))	// Poland
			return "Cp1250"; 
		else if (codePage.equals("1251"))	// Russian
			return "Cp1251";
		else if (codePage.equals("1253"))	// Greek
			return "Cp1253";
		else if (codePage.equals("1254"))	// Turkey
			return "Cp1254";
		else if (codePage.equals("1256"))	// Arabic
			return "Cp1256";				
		else if (codePage.equals("932"))	// Japan and Japan PC
			return "MS932";  
		else if (codePage.equals("950"))	// Taiwan
			return "MS950"; 
	    else if (codePage.equals("936"))	// China
			return "GBK";
	    else if (codePage.equals("949"))	// Korea
			return "Cp949";
		else if (codePage.equals("37"))		// EBCDIC USA
			return "Cp037";
		else if (codePage.equals("939"))	// EBCDIC Japan and Japan PC
			return "Cp939";
		else if (codePage.equals("937"))	// EBCDIC Taiwan
			return "Cp937";
		else if (codePage.equals("935"))	// EBCDIC China
			return "Cp935";
		else if (codePage.equals("933"))	// EBCDIC Korea
			return "Cp933";
		else if (codePage.equals("37"))		// EBCDIC USA
			return "Cp037";
		else if (codePage.equals("939"))	// EBCDIC Japan and Japan PC
			return "Cp939";
		else if (codePage.equals("937"))	// EBCDIC Taiwan
			return "Cp937";
		else if (codePage.equals("935"))	// EBCDIC China
			return "Cp935";
		else if (codePage.equals("933"))	// EBCDIC Korea
			return "Cp933";
		else if (codePage.equals("1025"))	// EBCDIC Russian
			return "Cp1025";
		else if (codePage.equals("870"))	// EBCDIC Polish
			return "Cp870";
		else if (codePage.equals("1026"))	// EBCDIC Turkey
			return "Cp1026";
		else if (codePage.equals("875"))	// EBCDIC Greek
			return "Cp875";
		else if (codePage.equals("420"))	// EBCDIC Arabic
		    return "Cp420";
		else
			return "ISO8859_1";
	}
	/**
	 * Returns the directory to store temp files of upload/transfer/attachment.
	 * @return String	temp File dir
	 */
	public static String gettempFileDir()
	{
		// The directory is resolved once. Later calls return the cached string even if the INI
		// changes.
		if (tempFileDir == null)
		{
			tempFileDir = JdeProperty.getProperty("JDENET", "tempFileDir", "webclient/temp");
			if ((tempFileDir != null) && (tempFileDir.length() > 0))
			{
				int len = tempFileDir.length();
				// A trailing separator is added so callers can append a file name directly, e.g.
				// "webclient/temp" becomes "webclient/temp/".
				String lastChar = tempFileDir.substring(len-1, tempFileDir.length());
				if (!lastChar.equals(File.separator))
					tempFileDir += File.separator;
			}
			else
			{
				// The absolute path of an empty path is the working directory. This path has no
				// trailing separator added.
				tempFileDir = new String();
				tempFileDir = new File(tempFileDir).getAbsolutePath();
				sE1Logger.warn(1, "JAS.INI key tempFileDir in [JDENET] section not set, use working directory "+tempFileDir+" for temporary files", null, null, null);
			}
			String tempDir = tempFileDir;
			// The separator is stripped before building the File, because the cached value keeps
			// it.
			if( tempFileDir.endsWith(File.separator))
			{
				tempDir = tempFileDir.substring(0, tempFileDir.length()-1);
			}
			File tmpDir = new File(tempDir);
			if(!tmpDir.canWrite()){
				// The directory is created only when it is not writable and does not exist as a
				// directory. An existing unwritable directory is only logged.
				if(!tmpDir.isDirectory())
				{
					if (sE1Logger.isDebug())
					{
						sE1Logger.debug(1, "Creating directory for tempFileDir in INI file: "+tempFileDir, null, null, null);
					}
					 tmpDir.mkdirs();
				}
				else
				{
					sE1Logger.severe(1, "Can not write to directory "+tempFileDir+". Check tempFileDir in JAS.INI", null, null, null);
				}
			}
		}
	
		return tempFileDir;
	}

	public static final String JDE_INI_FILE_NAME = "jde.ini";
	/**
	 * Computed during class initialization, before sE1Logger below is assigned. This works because
	 * JDE_INI_FILE_NAME is a compile-time constant and is already available. The result is null
	 * when no library path entry holds jde.ini.
	 */
	public static final String JDE_INI_FILE_LOCATION = getJdeINILocationFromLibPath();
	public static String sE1ToolRelease = null;
	private static String DEFAULTCODELEVEL="UNKNOWN";
	private static E1Logger  sE1Logger = JdeLog.getE1Logger(JdeUtil.class.getName());
	private static HashMap<String, Boolean> sUserInDevelopment;

	static {
		// Runs after all field initializers above, so the logger and INI location already exist
		// here. refreshSettings repeats these reads at runtime.
		CodePage = JdeProperty.getProperty("SERVER", "codePage", "1252");
		DefaultTimeout = JdeProperty.getProperty("JDENET", "enterpriseServerTimeout", 60000);
		if( sUserInDevelopment == null )
			sUserInDevelopment = new HashMap<String, Boolean>();
	}
	public static long getDefaultTimeout() {
		return DefaultTimeout;
	}

	/**
	 * This value holds only until the next refreshSettings call rereads the INI.
	 */
	public static void setDefaultTimeout(long aDefaultTimeout) {
		DefaultTimeout = aDefaultTimeout;
		JdeUtil.sE1Logger.debug(1, "Default timeout set to "+aDefaultTimeout+"ms", null, null, null);
	}

	public static void padLeftStringMax(StringBuffer sb, String str, int size, int maxLength)
	{
		int length = str.length();
		// Pads on the left with spaces up to size, e.g. "abc" with size 5 becomes "  abc".
		int diff = size - length;
		if (diff > 0) {
			char cIntBytes[] = new char[diff];
			for (int i = 0; i < diff; i++)
				cIntBytes[i] = ' ';
			sb.append(cIntBytes);
		}
		// Truncation happens only when str is longer than size and 0 < maxLength < length. A
		// maxLength of 0 or less keeps the whole string.
		if (length > size){
			if(maxLength>0 && maxLength < length)
				sb.append(str.substring(0,maxLength));
			else
				sb.append(str);
		}
		else
			sb.append(str);
	}
	public static void padLeftString(StringBuffer sb, String str, int size)
	{
		// Using size as the max makes long strings cut to size, e.g. "abcdef" with size 4 becomes
		// "abcd".
		padLeftStringMax(sb, str,size,size);
	}
	public static void padStringMax(StringBuffer sb, String s, int padding, int maxLength)
	{
		int length = s.length();
		// Right-pad counterpart: "ab" with padding 4 becomes "ab  ". Longer strings follow the
		// same maxLength rule as padLeftStringMax.
		if (length > padding){
			if(maxLength>0 && maxLength < length)
				sb.append(s.substring(0,maxLength));
			else
				sb.append(s);
		}
		else {
			sb.append(s);
			int diff = padding - length;
			char cIntBytes[] = new char[diff];
			for (int i = 0; i < diff; i++){
				cIntBytes[i] = ' ';
			}
			sb.append(cIntBytes);
		}
	}
	public static void padString(StringBuffer sb, String s, int padding)
	{
		padStringMax(sb, s,padding,padding);
	}
	public static String handleToString(byte h[])
	{
		if (h == null)
			return "[None]";
		StringBuffer sb = new StringBuffer(h.length * 16);
		for (int i = 0; i < h.length; i++) {
			// Masking gives the unsigned value 0..255, e.g. byte -1 becomes 255, which prints as
			// "ff".
			int j = 255 & h[i];
			String s = Integer.toHexString(j);
			// Single hex digits are zero-padded so each byte takes two characters, e.g. 10 becomes
			// "0a".
			if (s.length() == 1)
				sb.append('0');
			sb.append(s);
		}
		return sb.toString();
	}
	public static String makeHexString(byte bytes[])
	{
		if (bytes == null)
			return "[None]";
		StringBuffer sb = new StringBuffer(bytes.length * 16);
		for (int i = 0; i < bytes.length; i++) {
			int j = 255 & bytes[i];
			String s = Integer.toHexString(j);
			if (s.length() == 1)
				sb.append('0');
			sb.append(s);
			// Unlike handleToString, each byte is followed by a space, including the last one.
			sb.append(' ');
		}
		return sb.toString();
	}
	public static boolean isNull(byte bytes[])
	{
		int i;
		// Returns true when every byte is zero, and also for an empty array. A null array throws.
		for (i = 0; i < bytes.length && bytes[i] == 0; i++);
		return i >= bytes.length;
	}
	public static byte[] getBytes(String s)
	{
		int len = s.length();
		char achar[] = new char[len];
		s.getChars(0, len, achar, 0);
		byte abyte0[] = new byte[len];
		for (int i = 0; i < len; i++)
			abyte0[i] = (byte)achar[i];
		return abyte0;
	}
	/**
	 * Get jde.ini file absolute path from java library path
	 * @return jde.ini location from system library path
	 */
	private static String getJdeINILocationFromLibPath()
	{
		final String pathSep = System.getProperty("path.separator");

		// Get java path
		String strPath = System.getProperty("java.library.path");
		StringTokenizer st = new StringTokenizer(strPath, pathSep);

		boolean bStop = false;
		String strTempPath = null;

		// Stops at the first entry where jde.ini exists, so earlier entries on java.library.path
		// take precedence. Empty entries and "." are skipped.
		while (! bStop &&  st.hasMoreTokens())
		{
			strTempPath = st.nextToken();
			if (strTempPath.length() > 0 && !strTempPath.equals(".")){
				//First add a "/" if necessary
				if(!strTempPath.endsWith(File.separator)){
					strTempPath += File.separatorChar;
				}
				strTempPath += JDE_INI_FILE_NAME;
				File fd = new File(strTempPath);
				bStop = fd.exists();
			}
		}

		if (bStop == true)
		{
			// strTempPath still holds the last candidate tried, so it is returned only when that
			// file was found.
			return strTempPath;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Reads the E1 tool code level from the ptf.log
	 */
	public static String getToolReleaseLevel()
	{
		if (sE1ToolRelease==null)
		{
			String line="";
			String lastLine="";
			try {
				BufferedReader in=null;
				in = IniFileLoader.getAbsoluteFileName_NoConfig("ptf.log");
				// Reading stops at end of file or at the first empty line. lastLine is the last
				// non-empty line before that point.
				while (  (line= in.readLine() )!= null && line.length() > 0  ) {
					lastLine=line;
				}
				in.close();
			} catch (Exception e) {
				sE1Logger.severe(7, "Failed to find ptf.log. Make sure ptf.log is in class path.", null, null, e);
				return DEFAULTCODELEVEL;
			}
			if(Statics.isNullOrBlank(lastLine)
		          || lastLine.split("\\.").length < 3)
			{
				return DEFAULTCODELEVEL;
			}
			// Only a successful read is cached, and later calls return it without touching the
			// file.
			sE1ToolRelease=lastLine;
		}
		return sE1ToolRelease;
	}

	/**
	 * Build serialization user name, the user name format is [UserName_LatestCodeLevelWithMod].
	 * 
	 */
	public static String buildSerializeUserName(String userName)
	{
		String serializeUserName = null;

		if(!Statics.isNullOrBlank(userName))
			serializeUserName= userName + "_" + getToolReleaseLevel();

		return serializeUserName;
	}

	/**
	 * Get local spec package name for spec
	 * @param strSpecName - spec name
	 * @return package name for spec name
	 */
	public static String getLocalSpecPackageName(String strSpecName)
	{
		return JdeIniProperty.getInstance().getLocalSpecPackageName(strSpecName);
	}

	/**
	 * Get local spec data source for spec
	 * @param strSpecName - spec name
	 * @return local spec data source for spec name
	 */
	public static String getLocalSpecDataSource(String strSpecName)
	{
		return JdeIniProperty.getInstance().getLocalSpecDataSource(strSpecName);
	}

	/**
	 * Set user is in development
	 * @param strUserName - user name
	 */
	public static void setUserInDevelopment(String strUserName, boolean inDevelopment)
	{
		if (Statics.isNullOrBlank(strUserName))
			return;

		// The first value stored for a user wins. A later call with a different flag is ignored
		// until removeUserInDevelopment clears the entry.
		if (sUserInDevelopment.containsKey(strUserName.trim()) == false)
			sUserInDevelopment.put(strUserName.trim(), inDevelopment);
	}

	/**
	 * Remove user in development
	 * @param strUserName - user name
	 */
	public static void removeUserInDevelopment(String strUserName)
	{
		if (Statics.isNullOrBlank(strUserName))
			return;

		strUserName = strUserName.trim();
		sUserInDevelopment.remove(strUserName);
	}

	/**
	 * Check whether the user is in development
	 * @param strUserName - user name
	 * @return true - for the user in development
	 */
	public static boolean isUserInDevelopment(String strUserName)
	{
		boolean boInDevelopment = false;
		if (Statics.isNullOrBlank(strUserName))
			return boInDevelopment;

		strUserName = strUserName.trim();
		// Keys are stored trimmed, so " bob " and "bob" refer to the same user.
		if (sUserInDevelopment.containsKey(strUserName.trim()))
			boInDevelopment = sUserInDevelopment.get(strUserName);

		return boInDevelopment;
	}
}
