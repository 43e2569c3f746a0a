package com.brivoza.base.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Finds the server's configuration files (jas.ini, jdbj.ini, jde.ini, ptf.log ...) on the class
 * path, the way the server has always looked them up.
 */
public final class IniFileLoader {

	private IniFileLoader() {
	}

	/**
	 * Throws rather than returning null, so each caller decides whether a missing file is an
	 * error.
	 */
	private static URL find(String fileName) throws FileNotFoundException {
		// The thread's context loader is tried first, so a file it can see is used before one seen
		// by this class's loader. The context loader may be null.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL url = loader == null ? null : loader.getResource(fileName);
		if (url == null) {
			url = IniFileLoader.class.getClassLoader().getResource(fileName);
		}
		if (url == null) {
			throw new FileNotFoundException(fileName + " is not on the class path");
		}
		return url;
	}

	/**
	 * The absolute path of the file of that name on the class path, or null when it is not there.
	 */
	public static String getAbsoluteFileName(String fileName) throws IOException {
		URL url;
		try {
			url = find(fileName);
		} catch (FileNotFoundException e) {
			return null;
		}
		try {
			// toURI or File fails for a URL that is not a plain file, such as a jar entry. The
			// URL's path part is then returned as it stands, still percent-encoded.
			return new File(url.toURI()).getAbsolutePath();
		} catch (URISyntaxException | IllegalArgumentException e) {
			return url.getPath();
		}
	}

	/**
	 * Opens the file at path, or, when no path is given, the file named fileName on the class path.
	 */
	public static InputStream getInputStream(String fileName, String path) throws IOException {
		// An empty path counts as none, so the class path is searched.
		if (path != null && path.length() > 0) {
			return new FileInputStream(path);
		}
		return find(fileName).openStream();
	}

	/**
	 * A reader of the file of that name on the class path.
	 */
	public static BufferedReader getAbsoluteFileName_NoConfig(String fileName) throws IOException {
		// The caller owns and closes the reader. Bytes are decoded with the platform default
		// charset.
		return new BufferedReader(new InputStreamReader(find(fileName).openStream()));
	}

	/**
	 * Reads the ini file of that name on the class path.
	 */
	public static IniFile load(String fileName) throws IOException {
		// The stream is closed as soon as IniFile is built, so IniFile has to read all it needs in
		// its constructor.
		try (InputStream in = find(fileName).openStream()) {
			return new IniFile(new InputStreamReader(in));
		}
	}
}
