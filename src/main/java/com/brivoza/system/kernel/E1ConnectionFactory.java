package com.brivoza.system.kernel;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the HTTP(S) connections the server makes to other web applications.
 */
public class E1ConnectionFactory {

	private E1ConnectionFactory() {
	}

	public static HttpURLConnection createHTTPConnectionInstance(URL url) throws IOException {
		// The cast holds only for http and https URLs; any other protocol throws
		// ClassCastException.
		return (HttpURLConnection) url.openConnection();
	}
}
