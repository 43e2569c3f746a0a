/*
 * Two static helpers: one tests a file name's ending against a comma-separated extension list read
 * once at class load (default .exe, .bat, .jsp), the other Base64-encodes "user:credentials" in
 * the form used by HTTP Basic authorization.
 */
package com.brivoza.base.util;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;

import java.util.Base64;
import java.util.StringTokenizer;

/**
 * A software utility class.
 */
public class MOUtil {
	/**
	 * Upper-cased here and the file name upper-cased below, so the comparison ignores case.
	 */
	private static String types = JdeProperty.getProperty( "OWWEB", "InvalidMOExtensions", ".exe, .bat, .jsp").toUpperCase();
	private static E1Logger sE1Logger = JdeLog.getE1Logger(MOUtil.class.getName());
	/*
	 * Find if the filename is having any invalid extension
	 */
	public static boolean isInvalidMOExtensions(String filename){
		boolean ret = false;
		if (filename != null) {
			filename = filename.trim().toUpperCase();
			StringTokenizer tokens = new StringTokenizer(types);
			while (tokens.hasMoreTokens()) {
				// Passing "," makes the tokenizer split on commas; trim drops the spaces after
				// them, and a suffix match means "run.exe " counts.
				if (filename.endsWith(tokens.nextToken(",").trim()))
					return true;
			}
		}
		return ret;
	}
	
	
	public static String setAuthorizationHeader(String username, String credentials)
	{
		if (username != null && credentials != null)
	    {
	      String auth = username + ':' + credentials;	
	      return Base64.getEncoder().encodeToString(auth.getBytes());
	    }
		else {
			sE1Logger.warn(5, "Authorization header username or credentials is null ", null, null, null);
			// Null input yields an empty string instead of an exception.
			return "";
		}		
	}
	
}
