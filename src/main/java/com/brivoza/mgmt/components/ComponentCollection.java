package com.brivoza.mgmt.components;

import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpResponse;

/**
 * The software components the agent downloads from the management console.
 */
public class ComponentCollection
{
	/** Downloads a file into the directory, under the last part of its URL. */
	public static File downloadFile(String url, String directory) throws IOException
	{
		HttpResponse response = E1AgentUtils.sslSafeHttpGet(url);
		int status = response.getStatusLine().getStatusCode();
		// Any status outside 2xx fails before a file is created, so an error page is never saved
		// as the component.
		if (status < 200 || status >= 300)
			throw new IOException("Unable to download '" + url + "': HTTP status " + status + ".");
		// The file takes the URL text after the last '/', so ".../drivers/ojdbc8.jar" is saved as
		// ojdbc8.jar in the directory.
		File target = new File(directory, url.substring(url.lastIndexOf('/') + 1));
		target.getParentFile().mkdirs();
		InputStream in = response.getEntity().getContent();
		try {
			OutputStream out = new FileOutputStream(target);
			try {
				E1AgentUtils.copy(in, out);
			}
			finally {
				out.close();
			}
		}
		finally {
			in.close();
		}
		return target;
	}
}
