/*
 * Loads an INI-style configuration file into static tables grouped by section and answers string,
 * boolean and int lookups from them. The static initializer picks the input: the config_file
 * system property if it is set and non-empty, otherwise jas.ini, then jdeinterop.ini, then
 * rest.ini; if none opens, a small built-in map of defaults is filled instead. The first static
 * getter or setter creates the single instance, whose constructor parses the chosen stream. Before
 * a section is read, isDecryptCompleted decodes listed password entries in listed sections once,
 * under a lock on the instance. reload picks the file again, clears the tables and parses again.
 */
package com.brivoza.system.lib;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class JdeProperty {

	public static final String OWWEB = "OWWEB";

	public static final String DBSETTING = "DB SYSTEM SETTINGS";

	public static final String SECURITY = "SECURITY";

	public static final String JDBCURL = "JDBC URL";

	public static final String JDBCDRIVERS = "JDBC DRIVERS";

	public static final String JDBCTEMPLATES = "JDBC TEMPLATES";

	public static final String SERVERCOMPONENT = "SERVER COMPONENTS";

	public static final String WEBDEVELOPMENT = "WEB DEVELOPMENT";

	public static final String AUTOSUGGEST = "AUTO SUGGEST";

	public static final String JDENET = "JDENET";

	public static final String METADATA = "METADATA";

	/**
	 * Set by loadProperties to "CONNECTION POOL" when the file has a [CONNECTION POOL] section,
	 * otherwise to "DB CONNECTION POOL"; it stays null until the first parse.
	 */
	public static String DBCONNECTIONPOOL = null;

	// multiple section hashtable containing hastables
	private static Hashtable<String, Hashtable> properties = new Hashtable<>();

	/**
	 * Fallback values keyed by bare section name and then by exact-case key, filled only when no
	 * candidate file could be opened. The getters read this map instead of the parsed tables when
	 * hasConfigFile is false, configFileName is null and useE1centralProp is true.
	 */
	private static final Map<String, HashMap<String, String>> e1centralProps = new HashMap();

	/**
	 * Starts from E1CentralProperties.isE1Central() and can later be changed through
	 * setE1centralProp.
	 */
	private static boolean useE1centralProp = E1CentralProperties.isE1Central();

	// the current jde property you are looking at
	private static JdeProperty sp = null;

	/**
	 * True once one of the candidate files has been opened; while it is false, getInstance returns
	 * null.
	 */
	private static boolean hasConfigFile = false;

	private static String configFileName = null;

	/**
	 * Stream chosen by the static block or by reload and read by loadProperties; reload closes any
	 * stream that is still open before choosing again.
	 */
	private static InputStream configFileInputStream = null;

	// Setting the flag to TRUE ensures that all the values decode
	private static boolean needsDecryption = true;

	// File names and property tags
	private static final String CONFIG_FILE_PROPERTY = "config_file";

	/**
	 * The three default names below are tried in this order when the config_file property is
	 * absent or empty.
	 */
	private static final String DEFAULT_JAS_INI = "jas.ini";

	private static final String DEFAULT_INTEROP_INI = "jdeinterop.ini";

	private static final String DEFAULT_AIS_INI = "rest.ini";
	
	private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeProperty.class
			.getName());

	static {
		try {
			if (System.getProperty(CONFIG_FILE_PROPERTY) != null
					&& System.getProperty(CONFIG_FILE_PROPERTY).length() > 0) {
				configFileName = System.getProperty(CONFIG_FILE_PROPERTY);
				// An IOException from a missing file falls through to the next candidate, so
				// hasConfigFile is set only after a stream is actually obtained.
				configFileInputStream = IniFileLoader.getInputStream(
						CONFIG_FILE_PROPERTY, configFileName);
			} else {
				configFileName = IniFileLoader
						.getAbsoluteFileName(DEFAULT_JAS_INI);
				configFileInputStream = IniFileLoader.getInputStream(
						DEFAULT_JAS_INI, configFileName);
			}
			hasConfigFile = true;
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(22, "jas.ini load from " + configFileName,
						null, null, null);
			}
		} catch (IOException e) {
			try {
				// Try to loading from the jdeinterop.ini as a second option.
				configFileName = IniFileLoader
						.getAbsoluteFileName(DEFAULT_INTEROP_INI);
				configFileInputStream = IniFileLoader.getInputStream(
						DEFAULT_INTEROP_INI, configFileName);
				hasConfigFile = true;
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(22, DEFAULT_INTEROP_INI
							+ " load from " + configFileName, null, null, null);
				}
			} catch (IOException ex) {
				try {
					configFileName = IniFileLoader
							.getAbsoluteFileName(DEFAULT_AIS_INI);
					configFileInputStream = IniFileLoader.getInputStream(
							DEFAULT_AIS_INI, configFileName);
					hasConfigFile = true;
					if (sE1Logger.isDebug()) {
						sE1Logger.debug(22, DEFAULT_AIS_INI
								+ " load from " + configFileName, null, null, null);
					}
				} catch (IOException exception) {
					// All three candidates failed, so no file is recorded and the fallback map is
					// filled. Entries whose value is null make the getters return the caller's
					// default, because they treat null or empty values as missing.
					hasConfigFile = false;
					configFileName = null;
					e1centralProps.put(SECURITY, new HashMap() {
						{
							put("NumServers", "1");
							put("SecurityServer", "NONE");
						}
					});
					e1centralProps.put(JDENET, new HashMap() {
						{
							put("serviceNameConnect", "6068");
							put("enterpriseServerTimeout", null);
							put("maxPoolSize", null);
							put("useTcpNoDelayForJdenet", null);
							put("netTrace", "false");
						}
					});
					e1centralProps.put(JdeProperty.SECURITY, new HashMap() {
						{
							put(WEBDEVELOPMENT, "false");
						}
					});
					// codePage comes from E1CentralProperties, defaulting to "1252" there.
					e1centralProps.put("SERVER", new HashMap() {
						{
							put("codePage", E1CentralProperties.getInstance()
									.getValue("codePage", "1252"));
						}
					});
					if (sE1Logger.isDebug()) {
						sE1Logger.debug(22, "unable to find jas.ini", null,
								null, ex);
					}
				}
			}
		}
	}

	// thou shalt not instantiate me
	protected JdeProperty(String fileName) throws IOException {
		// Parses configFileInputStream into the shared static tables; the instance itself holds no
		// fields of its own.
		loadProperties();
	}

	/**
	 * Returns null when no file was found; otherwise it delegates to newInstance, which creates
	 * the instance only once. An IOException from parsing is printed, and the current sp, which
	 * may still be null, is returned.
	 */
	public static JdeProperty getInstance() {

		try {
			if (!hasConfigFile) {
				return null;
			}
			sp = newInstance(configFileName);
		} catch (IOException e) {
			System.out
					.println("An exception occured while getting an instance in JDEProperty."
							+ e.getMessage());
		}
		return sp;
	}

	/**
	 * Synchronized, so that concurrent first calls create a single instance; once sp exists, later
	 * calls return it whatever fileName is passed.
	 */
	public static synchronized JdeProperty newInstance(String fileName) throws IOException {
		if (sp == null) {
			if (fileName != null) {
				sp = new JdeProperty(fileName);
			} else {
				sp = new JdeProperty(configFileName);
			}
		}
		return sp;
	}

	/**
	 * Repeats the static file selection, but unlike the static block it does not fill the fallback
	 * map when every candidate fails.
	 */
	public static void reload() throws IOException {
		try {
			if (configFileInputStream != null) {
				configFileInputStream.close();
				configFileInputStream = null;
			}

			if (System.getProperty(CONFIG_FILE_PROPERTY) != null
					&& System.getProperty(CONFIG_FILE_PROPERTY).length() > 0) {
				configFileName = System.getProperty(CONFIG_FILE_PROPERTY);
				configFileInputStream = IniFileLoader.getInputStream(
						CONFIG_FILE_PROPERTY, configFileName);
			} else {
				configFileName = IniFileLoader
						.getAbsoluteFileName(DEFAULT_JAS_INI);
				configFileInputStream = IniFileLoader.getInputStream(
						DEFAULT_JAS_INI, configFileName);
			}
			hasConfigFile = true;
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(22, "jas.ini load from " + configFileName,
						null, null, null);
			}
		} catch (IOException e) {
			try {
				// Try to loading from the jdeinterop.ini as a second option.
				configFileName = IniFileLoader
						.getAbsoluteFileName(DEFAULT_INTEROP_INI);
				configFileInputStream = IniFileLoader.getInputStream(
						DEFAULT_INTEROP_INI, configFileName);
				hasConfigFile = true;
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(22, DEFAULT_INTEROP_INI
							+ " load from " + configFileName, null, null, null);

				}
			} catch (IOException ex) {
				try {
					configFileName = IniFileLoader
							.getAbsoluteFileName(DEFAULT_AIS_INI);
					configFileInputStream = IniFileLoader.getInputStream(
							DEFAULT_AIS_INI, configFileName);
					hasConfigFile = true;
					if (sE1Logger.isDebug()) {
						sE1Logger.debug(22, DEFAULT_AIS_INI
								+ " load from " + configFileName, null, null, null);

					}
				} catch (IOException exception) {
					hasConfigFile = false;
					configFileName = null;
					if (sE1Logger.isDebug()) {
						sE1Logger.debug(22, "unable to find jas.ini", null,
								null, ex);
					}
				}
			}
		}

		// Clearing first makes sections removed from the file disappear. needsDecryption is reset
		// because freshly parsed values are encoded again and must be decoded on the next read.
		properties.clear();
		needsDecryption = true;
		loadProperties();
	}

	public static boolean hasConfigFile() {
		return hasConfigFile;
	}

	private static void loadProperties() throws IOException {

		String sectionName = null;

		BufferedReader r = null;

		String s = null;

		int equalMarkIndex = 0;

		String nameValue = null;

		Hashtable currentSectionMap = null;

		try {
			// With no stream, it opens jas.ini relative to the working directory; any failure
			// prints a message and returns, leaving the tables unchanged.
			if (configFileInputStream == null) {
				configFileInputStream = new FileInputStream(DEFAULT_JAS_INI);
			}
			r = new BufferedReader(new InputStreamReader(configFileInputStream));
		} catch (Exception ex) {
			System.err.println("Unable to load : " + configFileInputStream);
			return;
		}

		while (r.ready()) {
			s = r.readLine();

			if (s != null) {
				// Only lines whose very first character is ';' or '#' count as comments; lines
				// that are blank after trimming are skipped too.
				if (s.startsWith(";") || s.startsWith("#")
						|| s.trim().length() == 0) {
					continue;
				}

				// Any line containing both '[' and ']' is a header, and its key keeps the
				// brackets, e.g. "[OWWEB]". The section being built is committed before the new
				// one starts.
				if (s.indexOf("[") != -1 && s.indexOf("]") != -1) {
					if (sectionName != null && currentSectionMap != null) {
						properties.put(sectionName, currentSectionMap);
						currentSectionMap = null;
					}

					sectionName = s.trim();

					// For a repeated header, currentSectionMap is already null, so every entry up
					// to the next header is dropped and the first copy of the section wins.
					if (properties.get(sectionName) == null) {
						currentSectionMap = new Hashtable();
					} else {
						System.err.println("Duplicated section " + sectionName
								+ " in JAS.INI");
						continue;
					}
				} else if ((equalMarkIndex = s.indexOf('=')) != -1
						&& currentSectionMap != null) {
					// Splits at the first '=', so values may contain '='. The key is trimmed and
					// upper-cased and the value trimmed: "Port = 8080" becomes PORT -> "8080".
					// Lines before any header are ignored because currentSectionMap is still null.
					nameValue = s.substring(0, equalMarkIndex).trim();
					String value = s.substring(equalMarkIndex + 1);
					currentSectionMap.put(nameValue.toUpperCase(), value.trim());
				} else {
					// lines without '=' are stored with the line as key and value
					if (currentSectionMap != null) {
						// Such lines keep their original case and spacing, so the getters, which
						// upper-case names, can find them only if the line is already upper-case
						// and trimmed.
						currentSectionMap.put(s, s);
					}
				}
			}
		}

		// The last section has no following header to trigger its commit, so it is stored here.
		if (sectionName != null && currentSectionMap != null) {
			properties.put(sectionName, currentSectionMap);
			sectionName = null;
			nameValue = null;
		}
		r.close();

		if (properties.get("[CONNECTION POOL]") == null) {
			DBCONNECTIONPOOL = "DB CONNECTION POOL";
		} else {
			DBCONNECTIONPOOL = "CONNECTION POOL";
		}
	}

	/**
	 * Changes only the in-memory table, never the file. The section must already exist, or the
	 * call does nothing; a null or empty value removes the key instead. The name is upper-cased
	 * and trimmed to match the keys made during parsing.
	 */
	public static void setProperty(String sectionName, String name, String value) {
		createSingleton();

		Hashtable sectionMap = properties.get(buildSectionName(sectionName));

		name = name.toUpperCase();

		if (sectionMap != null) {
			if (value != null && !"".equals(value)) {
				sectionMap.put(name.trim(), value);
			} else {
				sectionMap.remove(name.trim());
			}
		}
	}

	/**
	 * Stores "TRUE" or "FALSE", which the boolean getter reads back case-insensitively.
	 */
	public static void setProperty(String sectionName, String name,
			boolean value) {
		createSingleton();

		Hashtable sectionMap = properties.get(buildSectionName(sectionName));

		name = name.toUpperCase();

		if (sectionMap != null) {
			if (value) {
				sectionMap.put(name.trim(), "TRUE");
			} else {
				sectionMap.put(name.trim(), "FALSE");
			}
		}
	}

	/**
	 * Returns defaultValue when no instance exists. The fallback branch uses the bare section name
	 * and the exact-case key, while property() adds brackets and upper-cases the key.
	 */
	public static String getProperty(String sectionName, String name,
			String defaultValue) {
		if (createSingleton() && isDecryptCompleted(sectionName)) {
			if (!hasConfigFile && configFileName == null && useE1centralProp) {
				String value = e1centralProps.get(sectionName)
						.get(name);
				if (value == null || value.isEmpty()) {
					return defaultValue;
				}
				return value;
			}
			return sp.property(sectionName, name, defaultValue);
		}
		return defaultValue;
	}

	/**
	 * Missing or blank values give defaultValue, but any other text that is not "true" in some
	 * case gives false, because Boolean parsing never throws.
	 */
	public static boolean getProperty(String sectionName, String name,
			boolean defaultValue) {
		boolean value = defaultValue;

		if (createSingleton() && isDecryptCompleted(sectionName)) {
			if (!hasConfigFile && configFileName == null && useE1centralProp) {
				String val = e1centralProps.get(sectionName)
						.get(name);
				if (val == null || val.isEmpty()) {
					return defaultValue;
				}
				return Boolean.valueOf(val).booleanValue();
			}
			String stringVal = getProperty(sectionName, name, (String) null);
			if (stringVal != null) {
				try {
					value = new Boolean(stringVal).booleanValue();
				} catch (Exception ex) {
					sE1Logger.severe(1, "trying new Boolean", null, null, ex);
				}
			}
		}
		return value;
	}

	/**
	 * Unparseable text from the file is logged and defaultValue returned. In the fallback branch,
	 * Integer.parseInt is not caught, so a NumberFormatException there reaches the caller.
	 */
	public static int getProperty(String sectionName, String name,
			int defaultValue) {
		int value = defaultValue;

		if (createSingleton() && isDecryptCompleted(sectionName)) {
			if (!hasConfigFile && configFileName == null && useE1centralProp) {
				String val = e1centralProps.get(sectionName)
						.get(name);
				if (val == null || val.isEmpty()) {
					return defaultValue;
				}
				return Integer.parseInt(val);
			}
			String stringVal = getProperty(sectionName, name, (String) null);
			if (stringVal != null) {
				try {
					value = Integer.parseInt(stringVal);
				} catch (Exception ex) {
					sE1Logger.severe(1, "trying Integer.parseInt", null, null,
							ex);
				}
			}
		}
		return value;
	}

	/**
	 * Instance lookup behind the static getProperty; returns defaultValue
	 * when the key is missing or blank.
	 */
	String property(String sectionName, String name, String defaultValue) {
		if (!hasConfigFile && configFileName == null && useE1centralProp) {
			String value = e1centralProps.get(sectionName)
					.get(name);
			if (value == null || value.isEmpty()) {
				return defaultValue;
			}
			return value;
		}
		// getProperty("OWWEB", "port", d) looks up "[OWWEB]" and then PORT, matching a file line
		// "Port=8080" under [OWWEB].
		Hashtable sectionMap = properties.get(buildSectionName(sectionName));

		String value = null;

		name = name.toUpperCase();

		if (sectionMap != null) {
			value = (String) sectionMap.get(name.trim());
		}

		// Values made only of whitespace are treated as missing.
		if (value != null && value.trim().length() == 0) {
			value = null;
		}

		return value == null ? defaultValue : value;
	}

	/**
	 * Does not create the instance, so it returns null until some getter or getInstance has run.
	 * The table it returns is the shared one, so edits to it change later lookups.
	 */
	public static Hashtable getSection(String section) {
		if (sp != null) {
			return sp.getPropertySection(section);
		} else {
			return null;
		}
	}

	public Hashtable getPropertySection(String section) {

		if (isDecryptCompleted(section))
				return properties.get(buildSectionName(section));
		else
			return null;
	}

	public static String getConfigName() {
		return configFileName;
	}

	/**
	 * Lazily creates the instance through getInstance and reports whether one now exists.
	 */
	private static boolean createSingleton() {
		if (null == sp) {
			sp = JdeProperty.getInstance();
		}

		return (null != sp) ? true : false;
	}

	/**
	 * For example, " OWWEB " becomes "[OWWEB]", the key form stored by loadProperties.
	 */
	private static String buildSectionName(String sectionName) {
		return "[" + sectionName.trim() + "]";
	}

	/**
	 * Returns false only when there is no instance. Sections that pass through skip decoding
	 * entirely, and the flag is checked again under the lock because another thread may have
	 * finished decoding while this one waited.
	 */
	private static boolean isDecryptCompleted(String sectionName) {
		if (sp == null) {
			return false;
		}

		if (!needsDecryption) {
			return true;
		}

		if (passThroughForDecryption(sectionName)) {
			return true;
		}

		synchronized (sp) {
			if (!needsDecryption) {
				return true;
			}

			// decode the secure entries of the secure sections once
			Iterator<String> sectionHashEnum = properties.keySet().iterator();
			while (sectionHashEnum.hasNext()) {
				String sectionKey = sectionHashEnum.next();

				if (isSectionNameSecure(sectionKey) == false) {
					continue;
				}

				Iterator<String> sectionItemsEnum = properties.get(sectionKey).keySet()
						.iterator();

				while (sectionItemsEnum.hasNext()) {
					String sectionItemName = sectionItemsEnum.next();

					if (isKeyNameSecure(sectionItemName) == false) {
						continue;
					}

					Hashtable dummyHash = properties.get(sectionKey);
					String readBuffer = null;
					if (dummyHash != null) {
						readBuffer = (String) dummyHash.get(sectionItemName
								.toUpperCase().trim());
					}

					if (readBuffer != null && readBuffer.trim().length() == 0) {
						readBuffer = null;
					}

					if (readBuffer == null) {
						continue;
					}

					try {
						String tempbuff = E1AgentUtils
								.DecodeBufferV1(readBuffer);

						if (tempbuff.length() != 0) {
							// put replaces the value of a key that already exists, so the key set
							// being iterated keeps its structure. An empty decode result leaves
							// the stored value as it is and logs a warning.
							dummyHash.put(sectionItemName, tempbuff);
						} else {
							sE1Logger.severe(22, "WARNING!!!! Password ["
									+ sectionKey + "]["
									+ sectionItemName
									+ "] not encrypted", null, null, null);

						}
					} catch (Exception ex1) {
						// A decode failure leaves the entry as read from the file.
						ex1.printStackTrace();
					}
				}
			}
			// Set only after every section is processed, and entries that failed are not retried
			// until reload resets the flag.
			needsDecryption = false;
		}
		return true;
	}

	private static boolean isSectionNameSecure(String sectionName) {
		boolean rc = false;

		// Header keys include the brackets, so the names compared here carry them too.
		if (sectionName.compareToIgnoreCase("[KEYSTORE]") == 0
				|| sectionName.compareToIgnoreCase("[MEDIAOBJECT]") == 0
				|| sectionName.compareToIgnoreCase("[OWWEB]") == 0
				|| sectionName.compareToIgnoreCase("[EVENTS]") == 0
				|| sectionName.compareToIgnoreCase("[TRUST_STORE]") == 0
				|| sectionName.compareToIgnoreCase("[HTTPPROXY]") == 0)
			rc = true;

		return rc;
	}

	private static boolean isKeyNameSecure(String sectionItemName) {
		boolean rc = false;

		if (sectionItemName.compareToIgnoreCase("keystorepasswd") == 0
				|| sectionItemName.compareToIgnoreCase("ftppwd") == 0
				|| sectionItemName.compareToIgnoreCase("jndiuser") == 0
				|| sectionItemName.compareToIgnoreCase("jndipassword") == 0
				|| sectionItemName.compareToIgnoreCase("certificatepasswd") == 0
				|| sectionItemName.compareToIgnoreCase("truststorepasswd") == 0
				|| sectionItemName.compareToIgnoreCase("proxyPassword") == 0
				|| sectionItemName.compareToIgnoreCase("httpsProxyPassword") == 0)

			rc = true;

		return rc;
	}

	private static boolean passThroughForDecryption(String sectionName) {
		boolean rc = false;

		// Compared against the bare names that callers pass in, such as the JDENET and SECURITY
		// constants.
		if (sectionName.compareToIgnoreCase("JDENET") == 0
				|| sectionName.compareToIgnoreCase("SECURITY") == 0) {
			rc = true;
		}

		return rc;
	}

	public static void setE1centralProp(boolean enabled) {
		// Only changes which branch the getters take; the tables already loaded are left as they
		// are.
		sE1Logger.debug(22, "Setting E1CENTRAL : " + enabled, null, null, null);
		useE1centralProp = enabled;
	}
}
