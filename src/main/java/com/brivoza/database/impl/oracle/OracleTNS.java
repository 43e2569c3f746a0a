package com.brivoza.database.impl.oracle;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * The net service names of a tnsnames.ora file: each name (or comma-separated names) followed by
 * = and a parenthesised connect descriptor. Names are matched without regard to case, with or
 * without their domain (NAME.WORLD).
 */
public final class OracleTNS
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(OracleTNS.class);

	/**
	 * Replaced whole by loadTNS, never changed in place. Reads and the swap share the class lock.
	 */
	private static Map<String, String> sEntries = new HashMap<String, String>();

	private OracleTNS()
	{
	}

	/**
	 * Reads the file at that location in place of the names read before; a null location, or a
	 * file that cannot be read, leaves no names (logged).
	 */
	public static synchronized void loadTNS(String location)
	{
		// The new names are built apart and published in one step, so a failed read leaves an
		// empty map rather than a partial one.
		Map<String, String> entries = new HashMap<String, String>();
		if (location != null && location.trim().length() > 0)
		{
			try
			{
				parse(new String(Files.readAllBytes(Paths.get(location.trim())), StandardCharsets.UTF_8), entries);
			}
			catch (IOException e)
			{
				sE1Logger.warn(23, "Could not read the Oracle net service names from " + location, null, null, e);
			}
		}
		sEntries = entries;
	}

	/**
	 * The connect descriptor of the net service name; a name not in the file is given back as it
	 * is, so a connect string (host:port/service) can stand in place of a name.
	 */
	public static synchronized String getTNS(String database)
	{
		if (database == null)
		{
			return null;
		}
		// Stored names are upper case, so matching ignores case. A name with a dot must match
		// exactly.
		String key = database.trim().toUpperCase();
		String descriptor = sEntries.get(key);
		// A bare name also matches NAME.DOMAIN. With several such entries, the one found first
		// depends on HashMap order.
		if (descriptor == null && key.indexOf('.') < 0)
		{
			for (Map.Entry<String, String> entry : sEntries.entrySet())
			{
				if (entry.getKey().startsWith(key + "."))
				{
					descriptor = entry.getValue();
					break;
				}
			}
		}
		return descriptor != null ? descriptor : database.trim();
	}

	private static void parse(String text, Map<String, String> entries)
	{
		StringBuilder clean = new StringBuilder(text.length());
		for (String line : text.split("\r?\n"))
		{
			// Text after # on a line is dropped, and lines are joined with spaces so a descriptor
			// may span lines.
			int comment = line.indexOf('#');
			clean.append(comment < 0 ? line : line.substring(0, comment)).append(' ');
		}
		String body = clean.toString();
		int pos = 0;
		while (pos < body.length())
		{
			int equals = body.indexOf('=', pos);
			// The descriptor starts at the first ( after the =. Text with no further = and ( ends
			// the parse.
			int open = equals < 0 ? -1 : body.indexOf('(', equals);
			if (open < 0)
			{
				return;
			}
			int depth = 0;
			int end = open;
			for (; end < body.length(); end++)
			{
				char c = body.charAt(end);
				// Counts parentheses until they balance; an unbalanced descriptor runs to the end
				// of the text.
				depth += c == '(' ? 1 : c == ')' ? -1 : 0;
				if (depth == 0)
				{
					break;
				}
			}
			// Whitespace is removed, for example "(HOST = h1)" becomes "(HOST=h1)".
			String descriptor = body.substring(open, Math.min(end + 1, body.length())).replaceAll("\\s+", "");
			// Everything from the end of the previous descriptor up to = is the name list, so "A,
			// B.WORLD =" stores both A and B.WORLD.
			for (String name : body.substring(pos, equals).split(","))
			{
				if (name.trim().length() > 0)
				{
					entries.put(name.trim().toUpperCase(), descriptor);
				}
			}
			pos = end + 1;
		}
	}
}
