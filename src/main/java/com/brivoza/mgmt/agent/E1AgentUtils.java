package com.brivoza.mgmt.agent;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNodeList;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.modeler.FeatureInfo;
import org.apache.commons.modeler.FieldInfo;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers shared by the management agent and its targets: XML and descriptor access,
 * file and archive handling, path whitelisting, environment lookups, the encoding of secret
 * configuration values and the running of operating system commands.
 */
public final class E1AgentUtils
{
	private static final Logger logger = Logger.getLogger(E1AgentUtils.class.getName());

	/** The JVM's default trust store. */
	public static String CACERTS_PATH = System.getProperty("java.home") + File.separator + "lib" + File.separator + "security" + File.separator + "cacerts";

	/** A capture archive larger than this is reported as too big to send to the console. */
	private static final long MAX_CAPTURE_ZIP_SIZE = 500L << 20;

	// Replace with the deployment's 16-byte AES keys
	private final static byte v1key[] = new byte[16];
	private final static byte v1keyForSM[] = new byte[16];

	/** The site key is kept in this file of the agent's config directory. */
	private static final String SITE_KEY_FILE = "sitekey";

	/**
	 * This is read once when the class loads; reInitTlsClientProtocols must be called after the
	 * property changes.
	 */
	private static String tlsClientProtocols = System.getProperty("jdk.tls.client.protocols");

	private static long uniqueIdCounter = 0;

	private E1AgentUtils() {}

	// ---------------------------------------------------------------- XML

	public static XMLDocument parseXmlDocumentUsingDOMParser(File file) throws Exception
	{
		return XMLDocument.parse(file);
	}

	/**
	 * Returns the value the XPath expression selects in the file, converted to the given type,
	 * or null when the file cannot be read or nothing is selected.
	 */
	public static Object extractXMLValue(String file, String xpath, String type, NSResolver resolver)
	{
		try {
			Node node = parseXmlDocumentUsingDOMParser(new File(file)).selectSingleNode(xpath, resolver);
			return node == null ? null : castToObject(node.getTextContent(), type);
		}
		catch (Exception e) {
			logger.log(Level.FINE, "Unable to read '" + xpath + "' from the XML file '" + file + "' (" + e.getMessage() + ")");
			return null;
		}
	}

	/**
	 * Returns the XMLNodeList of the nodes the XPath expression selects in the file, or null when
	 * the file cannot be read.
	 */
	public static Object extractMultipleXMLNodes(String file, String xpath, NSResolver resolver)
	{
		try {
			return (XMLNodeList) parseXmlDocumentUsingDOMParser(new File(file)).selectNodes(xpath, resolver);
		}
		catch (Exception e) {
			logger.log(Level.FINE, "Unable to read '" + xpath + "' from the XML file '" + file + "' (" + e.getMessage() + ")");
			return null;
		}
	}

	/** Returns the text of the first child element with the given name, or null. */
	public static String getChildElementValue(XMLElement element, String childName)
	{
		if (element == null) return null;
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE
					&& (childName.equals(child.getLocalName()) || childName.equals(child.getNodeName())))
				return child.getTextContent().trim();
		}
		return null;
	}

	// ---------------------------------------------------------------- modeler descriptors

	/** Returns the value of the named descriptor field in a list of FieldInfo, or null. */
	public static String getField(List fields, String name)
	{
		if (fields == null) return null;
		for (Iterator it = fields.iterator(); it.hasNext();) {
			FieldInfo field = (FieldInfo) it.next();
			if (name.equals(field.getName()))
				return field.getValue() == null ? null : field.getValue().toString();
		}
		return null;
	}

	public static String getField(FeatureInfo info, String name)
	{
		return info == null ? null : getField(info.getFields(), name);
	}

	/** Converts a string to an object of the named (primitive or wrapper) type. */
	public static Object castToObject(String value, String type)
	{
		// Null passes through. An unknown type returns the original, untrimmed value, while
		// numbers are trimmed first. Boolean.valueOf never fails: anything but "true" in any case
		// is false.
		if (value == null || type == null) return value;
		String v = value.trim();
		try {
			if (type.equals("int") || type.equals("java.lang.Integer")) return Integer.valueOf(v);
			if (type.equals("long") || type.equals("java.lang.Long")) return Long.valueOf(v);
			if (type.equals("boolean") || type.equals("java.lang.Boolean")) return Boolean.valueOf(v);
			if (type.equals("short") || type.equals("java.lang.Short")) return Short.valueOf(v);
			if (type.equals("byte") || type.equals("java.lang.Byte")) return Byte.valueOf(v);
			if (type.equals("float") || type.equals("java.lang.Float")) return Float.valueOf(v);
			if (type.equals("double") || type.equals("java.lang.Double")) return Double.valueOf(v);
			// An empty string has no character, so char gives null.
			if (type.equals("char") || type.equals("java.lang.Character")) return v.length() == 0 ? null : Character.valueOf(v.charAt(0));
		}
		catch (NumberFormatException e) {
			return null;
		}
		return value;
	}

	/** Returns the class of a primitive type name, or null for any other name. */
	public static Class getPrimitiveClass(String name)
	{
		if ("int".equals(name)) return int.class;
		if ("long".equals(name)) return long.class;
		if ("boolean".equals(name)) return boolean.class;
		if ("short".equals(name)) return short.class;
		if ("byte".equals(name)) return byte.class;
		if ("float".equals(name)) return float.class;
		if ("double".equals(name)) return double.class;
		if ("char".equals(name)) return char.class;
		return null;
	}

	// ---------------------------------------------------------------- files and archives

	public static int copy(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffer = new byte[8192];
		int total = 0;
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
			total += read;
		}
		out.flush();
		return total;
	}

	/** Copies a file, keeping its modification time; a destination that is a directory receives the file under its own name. */
	public static boolean copyFile(File source, File destination) throws IOException
	{
		return copyFile(source, destination, true);
	}

	public static boolean copyFile(File source, File destination, boolean preserveLastModified) throws IOException
	{
		// A directory destination receives the file under the source's own name.
		if (destination.isDirectory()) destination = new File(destination, source.getName());
		if (destination.getParentFile() != null) destination.getParentFile().mkdirs();
		InputStream in = new FileInputStream(source);
		try {
			OutputStream out = new FileOutputStream(destination);
			try {
				copy(in, out);
			}
			finally {
				out.close();
			}
		}
		finally {
			in.close();
		}
		// The time is set after both streams are closed so the final write cannot change it again.
		if (preserveLastModified) destination.setLastModified(source.lastModified());
		return true;
	}

	/** Copies the contents of the source directory into the destination directory. */
	public static boolean copyDirectory(File source, File destination) throws IOException
	{
		if (!source.isDirectory()) return false;
		destination.mkdirs();
		File[] files = source.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			File target = new File(destination, files[i].getName());
			if (files[i].isDirectory())
				copyDirectory(files[i], target);
			else
				copyFile(files[i], target);
		}
		return true;
	}

	public static boolean recursiveDelete(File file)
	{
		// Children are deleted first because a directory must be empty to be deleted. The result
		// reflects only the top-level file, and a missing file gives false.
		if (file == null || !file.exists()) return false;
		File[] files = file.isDirectory() ? file.listFiles() : null;
		for (int i = 0; files != null && i < files.length; i++)
			recursiveDelete(files[i]);
		return file.delete();
	}

	public static boolean extractJarFile(String jarFile, String directory, boolean overwrite) throws IOException
	{
		return extractJarFileEntry(jarFile, directory, "", overwrite);
	}

	/** Extracts the entries whose names start with entryName into the directory. */
	public static boolean extractJarFileEntry(String jarFile, String directory, String entryName, boolean overwrite) throws IOException
	{
		boolean extracted = false;
		File root = new File(directory).getCanonicalFile();
		JarFile jar = new JarFile(jarFile);
		try {
			for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
				JarEntry entry = entries.nextElement();
				// An empty entryName matches every entry, which is how extractJarFile extracts the
				// whole jar.
				if (!entry.getName().startsWith(entryName)) continue;
				// Canonical paths resolve ".." and links, so an entry such as "../x" is rejected
				// before anything is written for it. Entries extracted earlier in the loop stay on
				// disk when this throws.
				File target = new File(root, entry.getName()).getCanonicalFile();
				if (!target.toPath().startsWith(root.toPath()))
					throw new IOException("The archive entry '" + entry.getName() + "' lies outside '" + directory + "'.");
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				// The return value reports only files actually written; directories and skipped
				// files do not count.
				if (target.exists() && !overwrite) continue;
				extractEntry(jar, entry, target);
				extracted = true;
			}
		}
		finally {
			jar.close();
		}
		return extracted;
	}

	private static void extractEntry(JarFile jar, JarEntry entry, File target) throws IOException
	{
		// The parent is created here because an entry's directory entry may come later in the
		// archive or be absent.
		target.getParentFile().mkdirs();
		try (InputStream in = jar.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
			copy(in, out);
		}
	}

	/** Extracts the files of the jar whose names end with the suffix into the directory, without their paths. */
	public static boolean extractFilesFromJarFile(File jarFile, String directory, String suffix, boolean overwrite) throws IOException
	{
		boolean extracted = false;
		JarFile jar = new JarFile(jarFile);
		try {
			for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
				JarEntry entry = entries.nextElement();
				if (entry.isDirectory() || !entry.getName().endsWith(suffix)) continue;
				// Paths are dropped, so entries with the same file name land on one target. With
				// overwrite the last one wins; without it the first one is kept.
				File target = new File(directory, new File(entry.getName()).getName());
				if (target.exists() && !overwrite) continue;
				extractEntry(jar, entry, target);
				extracted = true;
			}
		}
		finally {
			jar.close();
		}
		return extracted;
	}

	/** Packs the contents of the directory into a jar file. */
	public static boolean createJarFile(String jarFile, String directory, boolean overwrite) throws IOException
	{
		File jar = new File(jarFile);
		if (jar.exists() && !overwrite) return false;
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		try {
			addToArchive(out, new File(directory), "", jar);
		}
		finally {
			out.close();
		}
		return true;
	}

	private static void addToArchive(ZipOutputStream out, File dir, String prefix, File archive) throws IOException
	{
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			// The archive being written may lie inside the directory being packed, and reading it
			// while writing it would never finish cleanly.
			if (files[i].equals(archive)) continue;
			String name = prefix + files[i].getName();
			if (files[i].isDirectory()) {
				// A trailing "/" marks a directory entry in zip, and names are built with "/" on
				// every platform.
				out.putNextEntry(new ZipEntry(name + "/"));
				out.closeEntry();
				addToArchive(out, files[i], name + "/", archive);
			}
			else {
				out.putNextEntry(new ZipEntry(name));
				InputStream in = new FileInputStream(files[i]);
				try {
					copy(in, out);
				}
				finally {
					in.close();
				}
				out.closeEntry();
			}
		}
	}

	/** True when the file can be opened as a zip/jar archive. */
	public static boolean isValidArchiveFile(File file)
	{
		try {
			// Opening the file reads the zip central directory, so a truncated or non-zip file
			// fails here.
			new ZipFile(file).close();
			return true;
		}
		catch (IOException e) {
			return false;
		}
	}

	/** Returns a main attribute of a jar's manifest, or null when the jar or attribute is missing. */
	public static String readJarManifest(String attribute, File jar) throws IOException
	{
		JarFile jarFile = new JarFile(jar);
		try {
			// A jar without a manifest has no main attributes to read.
			if (jarFile.getManifest() == null) return null;
			return jarFile.getManifest().getMainAttributes().getValue(new Attributes.Name(attribute));
		}
		finally {
			jarFile.close();
		}
	}

	/** True when the archive is small enough to be sent to the management console. */
	public static boolean checkSizeOfZip(String zipFile)
	{
		File file = new File(zipFile);
		// 500L << 20 is 524,288,000 bytes. A missing file is reported as not sendable.
		return file.exists() && file.length() <= MAX_CAPTURE_ZIP_SIZE;
	}

	/**
	 * Packs the capture directory into the archive &lt;instance&gt;_&lt;type&gt;_&lt;time&gt;.par in the
	 * given directory and returns the archive path.
	 */
	public static String createParFileofCapture(String parDirectory, String captureDirectory, String instanceName, String type) throws IOException
	{
		File dir = new File(parDirectory);
		dir.mkdirs();
		// The millisecond time keeps successive captures of the same instance and type apart.
		File par = new File(dir, instanceName + "_" + type + "_" + System.currentTimeMillis() + ".par");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(par));
		try {
			addToArchive(out, new File(captureDirectory), "", par);
		}
		finally {
			out.close();
		}
		return par.getAbsolutePath();
	}

	/** Copies the files named by the given INI keys (e.g. DebugFile, JobFile) into the directory. */
	public static void copyLogfromINIPath(String[] keys, File targetDirectory, String iniFile) throws IOException
	{
		for (int i = 0; i < keys.length; i++) {
			String path = getJDEINISetting(keys[i], iniFile);
			// A key that is missing or empty in the INI file is skipped, not reported.
			if (path == null || path.length() == 0) continue;
			File log = new File(path);
			if (log.isFile())
				copyFile(log, targetDirectory);
		}
	}

	/** Removes the entries whose keys name a password from an INI file. */
	public static void removePasswordEntries(File iniFile) throws IOException
	{
		List<String> kept = new ArrayList<String>();
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(iniFile)));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				int eq = line.indexOf('=');
				// A line is dropped when the text before its first '=' contains "password" in any
				// case, such as "DBPassword=x". Lines without '=' or starting with '=' are kept.
				if (eq > 0 && line.substring(0, eq).toLowerCase().contains("password")) continue;
				kept.add(line);
			}
		}
		finally {
			in.close();
		}
		// The reader is closed before this point because PrintWriter truncates the file on
		// opening. The file is rewritten with the platform's default charset and line separator.
		PrintWriter out = new PrintWriter(iniFile);
		try {
			for (String line : kept) out.println(line);
		}
		finally {
			out.close();
		}
	}

	/**
	 * Copies the print queue output (PDF, CSV and log files) of a report from the install's
	 * PrintQueue directory into the capture directory; returns the names copied, ';' separated.
	 */
	public static String capturePrintQueue(String installPath, String captureDirectory, String reportName) throws IOException
	{
		StringBuilder copied = new StringBuilder();
		File[] files = new File(installPath, "PrintQueue").listFiles();
		File target = new File(captureDirectory, "PrintQueue");
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName();
			// The prefix is the report name followed by '_' and is compared case-insensitively, so
			// "abc" matches "ABC_1.pdf" but not "ABCD_1.pdf".
			if (files[i].isFile() && name.toUpperCase().startsWith(reportName.toUpperCase() + "_")) {
				copyFile(files[i], new File(target, name));
				copied.append(name).append(';');
			}
		}
		return copied.toString();
	}

	/** Returns the owner of a file, or null when the file system does not tell. */
	public static String getFileOwner(File file)
	{
		try {
			return Files.getOwner(file.toPath()).getName();
		}
		catch (Exception e) {
			return null;
		}
	}

	// ---------------------------------------------------------------- path whitelists

	/**
	 * Checks a path against a ';' separated list of allowed directory names; the path, made
	 * canonical, must contain one of them (case-insensitive).
	 * @return true when the path is allowed
	 * @throws Exception when it is not
	 */
	public static boolean checkForValidDirectory(String path, String allowedDirectories) throws Exception
	{
		if (path != null && allowedDirectories != null) {
			// The canonical form resolves ".." and links before matching. Backslashes become '/',
			// so the list may use either separator. An allowed name may occur anywhere in the
			// path: "e1/logs" allows "/u01/e1/logs/a.log".
			String p = new File(path).getCanonicalPath().toLowerCase().replace('\\', '/');
			for (StringTokenizer st = new StringTokenizer(allowedDirectories, ";"); st.hasMoreTokens();) {
				String allowed = st.nextToken().trim().toLowerCase().replace('\\', '/');
				// Empty list entries are skipped, since an empty string is contained in every
				// path.
				if (allowed.length() > 0 && p.contains(allowed)) return true;
			}
		}
		// A null path or null list is rejected by throwing, never by returning false.
		throw new Exception("The path '" + path + "' is not within the valid directories '" + allowedDirectories + "'.");
	}

	/**
	 * Checks a file name against a ';' separated list of allowed extensions (case-insensitive).
	 * @return true when the extension is allowed
	 * @throws Exception when it is not
	 */
	public static boolean checkForValidExtension(String path, String allowedExtensions) throws Exception
	{
		if (path != null && allowedExtensions != null) {
			String p = path.toLowerCase();
			for (StringTokenizer st = new StringTokenizer(allowedExtensions, ";"); st.hasMoreTokens();) {
				String allowed = st.nextToken().trim().toLowerCase();
				// Each extension is matched as a suffix of the whole lower-cased name, so ".log"
				// and "log" both match "a.log".
				if (allowed.length() > 0 && p.endsWith(allowed)) return true;
			}
		}
		throw new Exception("The file '" + path + "' does not have one of the valid extensions '" + allowedExtensions + "'.");
	}

	// ---------------------------------------------------------------- configuration and environment

	/** Returns the value of a key (case-insensitive) from any section of an INI file, or null. */
	public static String getJDEINISetting(String key, String iniFile)
	{
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(iniFile)));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					int eq = line.indexOf('=');
					// The first matching line in the file wins, whatever its section. Lines
					// starting with ';' are comments, and lines without a key before '=' are
					// ignored.
					if (eq > 0 && !line.trim().startsWith(";") && line.substring(0, eq).trim().equalsIgnoreCase(key))
						return line.substring(eq + 1).trim();
				}
			}
			finally {
				in.close();
			}
		}
		catch (IOException e) {
			logger.log(Level.FINE, "Unable to read '" + key + "' from '" + iniFile + "' (" + e.getMessage() + ")");
		}
		return null;
	}

	public static String getSystemProperty(String name)
	{
		return System.getProperty(name);
	}

	/** The application server the agent runs in: 1 OC4J, 2 WebLogic, 3 WebSphere, 0 none. */
	public static int getServerType()
	{
		// The properties are checked in this order, and the first match wins.
		if (System.getProperty("oracle.j2ee.home") != null) return 1;
		if (System.getProperty("weblogic.Name") != null || System.getProperty("weblogic.home") != null) return 2;
		if (System.getProperty("was.install.root") != null || System.getProperty("server.root") != null) return 3;
		return 0;
	}

	/** Maps the JVM's os.name and os.arch to the platform name used in the descriptors. */
	public static String getPlatform(String osName, String osArch)
	{
		String os = osName == null ? "" : osName.toLowerCase();
		if (os.startsWith("windows")) return "windows";
		if (os.startsWith("linux")) return "linux";
		if (os.startsWith("sunos") || os.startsWith("solaris")) return "solaris";
		// HP-UX on Itanium has its own platform name; other HP-UX architectures share "hpux".
		if (os.startsWith("hp-ux")) return (osArch != null && osArch.toLowerCase().contains("ia64")) ? "hpia64" : "hpux";
		if (os.startsWith("aix")) return "aix";
		if (os.startsWith("os/400") || os.startsWith("os400")) return "os400";
		// Any other OS name is returned lower-cased as it is.
		return os;
	}

	public static String getJavaExe()
	{
		return System.getProperty("java.home") + File.separator + "bin" + File.separator
				+ (File.separatorChar == '\\' ? "java.exe" : "java");
	}

	/**
	 * Compares the target type of a target (its object name, or the type itself) with a type
	 * prefix, e.g. "owl" for the WebLogic targets.
	 */
	public static boolean compareTargetType(String target, String type)
	{
		if (target == null || type == null) return false;
		String targetType = target;
		try {
			String key = new ObjectName(target).getKeyProperty("targetType");
			if (key != null) targetType = key;
		}
		catch (MalformedObjectNameException e) {}
		return targetType.toLowerCase().startsWith(type.toLowerCase());
	}

	public static String getTlsClientProtocols()
	{
		return tlsClientProtocols;
	}

	/** Re-reads jdk.tls.client.protocols after the agent has set it. */
	public static void reInitTlsClientProtocols()
	{
		tlsClientProtocols = System.getProperty("jdk.tls.client.protocols");
	}

	/** True when this JVM runs under the management agent (a jde.home is set). */
	public static boolean isRunningInSCFManagedEnviroment()
	{
		return getSystemProperty("jde.home") != null;
	}

	/** The agent's home directory, or null when the JVM is not managed. */
	public static String getJdeAgentHome()
	{
		String home = getSystemProperty("jde.home");
		return home == null ? null : new File(home).getAbsolutePath();
	}

	public static synchronized String createUniqueId()
	{
		// The base-36 time is followed by a per-class counter that never resets. Synchronization
		// keeps two threads from taking the same counter value.
		return Long.toString(System.currentTimeMillis(), 36) + Long.toString(++uniqueIdCounter, 36);
	}

	/**
	 * The object name notifications of a metric are sent under for the console: the target
	 * (instanceName and targetType keys) the metric belongs to. Null when the metric name does not
	 * identify its target.
	 */
	public static ObjectName createObjectNameForSmcNotification(ObjectName metricName)
	{
		// Without an instanceName key the metric cannot be tied to a target, so no notification
		// name is made.
		if (metricName == null || metricName.getKeyProperty("instanceName") == null) return null;
		Hashtable<String, String> keys = new Hashtable<String, String>();
		keys.put("instanceName", metricName.getKeyProperty("instanceName"));
		if (metricName.getKeyProperty("targetType") != null) keys.put("targetType", metricName.getKeyProperty("targetType"));
		try {
			return new ObjectName(metricName.getDomain(), keys);
		}
		catch (MalformedObjectNameException e) {
			return null;
		}
	}

	// ---------------------------------------------------------------- secret values

	/** AES (V1) encoding of a secret value: Base64 of a random IV followed by the cipher text. */
	public static String EncodeBufferV1(String value)
	{
		return encodeAES(value, v1key);
	}

	/** Decodes a V1 value; returns "" when the value is not V1 encoded. */
	public static String DecodeBufferV1(String value)
	{
		return decodeAES(value, v1key);
	}

	/** V1 encoding of the values the management console keeps in its own configuration. */
	public static String EncodeBufferV1ForSM(String value)
	{
		return encodeAES(value, v1keyForSM);
	}

	public static String DecodeBufferV1ForSM(String value)
	{
		return decodeAES(value, v1keyForSM);
	}

	/** True when a site key has been set up in the agent's config directory. */
	public static boolean doesSiteKeyExist()
	{
		File siteKey = getSiteKeyFile();
		// An empty site key file counts as no site key.
		return siteKey != null && siteKey.isFile() && siteKey.length() > 0;
	}

	/** Encodes a secret value under the site key (V3); returns "" when there is no site key. */
	public static String EncodeBufferV3(String value)
	{
		if (!doesSiteKeyExist()) return "";
		try {
			// The site key file's content is hashed with SHA-256, and the first 16 bytes of the
			// digest become the AES-128 key. Any change to the file changes the key, and values
			// encoded before the change no longer decode.
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(getSiteKeyFile().toPath()));
			byte[] key = new byte[16];
			System.arraycopy(digest, 0, key, 0, key.length);
			return encodeAES(value, key);
		}
		catch (Exception e) {
			logger.log(Level.WARNING, "Unable to encode the value with the site key.", e);
			return "";
		}
	}

	private static File getSiteKeyFile()
	{
		String home = getJdeAgentHome();
		// The site key is looked up only when jde.home is set.
		return home == null ? null : new File(home + File.separator + "config", SITE_KEY_FILE);
	}

	private static String encodeAES(String value, byte[] key)
	{
		// An empty or null value encodes to "", the same result as a failure.
		if (value == null || value.length() == 0) return "";
		try {
			byte[] iv = new byte[16];
			// A fresh IV on every call means the same value encodes differently each time. The
			// decoder takes the IV from the first 16 bytes, so the order IV then cipher text must
			// stay.
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(iv);
			out.write(encrypted);
			return new String(Base64.encodeBase64(out.toByteArray()), StandardCharsets.US_ASCII);
		}
		catch (Exception e) {
			logger.log(Level.WARNING, "Unable to encode the value.", e);
			return "";
		}
	}

	private static String decodeAES(String value, byte[] key)
	{
		// Every failure, including a wrong key or bad padding, gives "" rather than an exception,
		// so callers cannot tell an undecodable value from an empty one.
		if (value == null || value.length() == 0 || !Base64.isBase64(value.getBytes(StandardCharsets.US_ASCII))) return "";
		try {
			byte[] data = Base64.decodeBase64(value.getBytes(StandardCharsets.US_ASCII));
			// A V1 value holds a 16-byte IV and at least one 16-byte cipher block, and CBC with
			// PKCS5 padding always yields whole blocks, so anything shorter or not a multiple of
			// 16 cannot be one. For example, a 5-byte value pads to 16 bytes, giving 32 bytes in
			// all and 44 Base64 characters.
			if (data.length < 32 || data.length % 16 != 0) return "";
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
			return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			return "";
		}
	}

	// ---------------------------------------------------------------- HTTP

	public static HttpResponse sslSafeHttpGet(String url) throws IOException
	{
		return httpClient().execute(new HttpGet(url));
	}

	public static HttpResponse sslSafeHttpPost(String url, HttpEntity entity) throws IOException
	{
		HttpPost post = new HttpPost(url);
		post.setEntity(entity);
		return httpClient().execute(post);
	}

	/** An HTTP client whose TLS connections check the server against the JVM's trust store. */
	private static org.apache.http.client.HttpClient httpClient() throws IOException
	{
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the JVM's default trust store.
			tmf.init((KeyStore) null);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] { new MyImprovedX509TrustManager(tmf.getTrustManagers()) }, null);
			String protocols = getTlsClientProtocols();
			return HttpClients.custom().setSSLSocketFactory(new SSLConnectionSocketFactory(context,
					protocols == null ? null : protocols.split(","), null, SSLConnectionSocketFactory.getDefaultHostnameVerifier())).build();
		}
		catch (GeneralSecurityException e) {
			throw new IOException("Unable to set up TLS for the HTTP connection.", e);
		}
	}

	// ---------------------------------------------------------------- nested types

	/**
	 * Runs an operating system command to its end and keeps what it wrote. A command that cannot
	 * be started leaves exit code -1 and the reason in stderr.
	 */
	public static class CommandLineReader
	{
		private final StringBuilder stdout = new StringBuilder();
		private String stderr = "";
		private int exitCode = -1;

		private CommandLineReader() {}

		public static CommandLineReader getInstance(String[] command)
		{
			final CommandLineReader reader = new CommandLineReader();
			try {
				final Process process = new ProcessBuilder(command).start();
				// Closing stdin gives a command that reads input an immediate end of input instead
				// of a wait that never ends.
				process.getOutputStream().close();
				final ByteArrayOutputStream err = new ByteArrayOutputStream();
				// Stderr is drained on its own thread. A command that fills the stderr pipe while
				// stdout is being read would otherwise block, and both sides would wait forever.
				Thread errReader = new Thread(new Runnable() {
					public void run() {
						try {
							copy(process.getErrorStream(), err);
						}
						catch (IOException e) {}
					}
				});
				errReader.start();
				BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
				String line;
				while ((line = in.readLine()) != null)
					reader.stdout.append(line).append('\n');
				reader.exitCode = process.waitFor();
				// The join comes after waitFor so that stderr is complete before it is read.
				errReader.join();
				reader.stderr = err.toString();
			}
			catch (Exception e) {
				logger.log(Level.FINE, "Unable to run the command '" + command[0] + "' (" + e.getMessage() + ")");
				// String.valueOf turns a null message into the text "null". Exit code stays -1.
				reader.stderr = String.valueOf(e.getMessage());
			}
			return reader;
		}

		/** The lines written to stdout, or null when there were none. */
		public String[] getStdoutAsArray()
		{
			// Trailing empty lines are dropped by split. No output at all gives null, not an empty
			// array.
			return stdout.length() == 0 ? null : stdout.toString().split("\n");
		}

		public String getStdout()
		{
			return stdout.toString();
		}

		public String getStderr()
		{
			return stderr;
		}

		public int getExitCode()
		{
			return exitCode;
		}
	}

	/** A tools release such as "9.2.7.1", compared part by part as numbers. */
	public static class E1ToolsVersion implements Comparable<E1ToolsVersion>
	{
		private final int[] parts;

		public E1ToolsVersion(String version)
		{
			List<Integer> list = new ArrayList<Integer>();
			for (StringTokenizer st = new StringTokenizer(version == null ? "" : version.trim(), "."); st.hasMoreTokens();) {
				// Whatever follows the first non-digit in a part is dropped: "1a" counts as 1, and
				// "beta" as 0. A part above Integer.MAX_VALUE throws NumberFormatException.
				String part = st.nextToken().replaceAll("[^0-9].*$", "");
				list.add(part.length() == 0 ? 0 : Integer.valueOf(part));
			}
			parts = new int[list.size()];
			for (int i = 0; i < parts.length; i++) parts[i] = list.get(i);
		}

		public int compareTo(E1ToolsVersion other)
		{
			// Missing parts count as 0, so "9.2" equals "9.2.0".
			for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
				int a = i < parts.length ? parts[i] : 0;
				int b = i < other.parts.length ? other.parts[i] : 0;
				if (a != b) return a < b ? -1 : 1;
			}
			return 0;
		}
	}
}
