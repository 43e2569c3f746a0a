package com.brivoza.jas;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.http.HttpServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web client's webapp directory (its WEB-INF/web.xml) served by Jetty on a free loopback
 * port, with the test class path; a test may add servlets of its own.
 */
public final class WebClientServer implements AutoCloseable {

    private final Server server;
    private final WebAppContext context;

    public WebClientServer() {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets the system choose a free port; url reads the bound port after start.
        connector.setPort(0);
        server.addConnector(connector);
        // The relative path resolves against the JVM's working directory.
        context = new WebAppContext("src/main/webapp", "/jde");
        // Classes are looked up in the test class path before the webapp's own, so the webapp and
        // the tests share the same loaded classes and their static state.
        context.setParentLoaderPriority(true);
        server.setHandler(context);
    }

    public WebClientServer addServlet(HttpServlet servlet, String path) {
        context.addServlet(new ServletHolder(servlet), path);
        return this;
    }

    public WebClientServer start() throws Exception {
        server.start();
        // Jetty records a webapp start failure on the context rather than throwing from
        // server.start, so it is checked here.
        if (context.getUnavailableException() != null) {
            throw new IllegalStateException("The web client did not start", context.getUnavailableException());
        }
        return this;
    }

    public String url(String path) {
        // Connector 0 is the one added in the constructor.
        return "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/jde" + path;
    }

    public HttpURLConnection open(String method, String path, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        connection.setRequestMethod(method);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        return connection;
    }

    public static byte[] body(HttpURLConnection connection) throws IOException {
        // For 4xx and 5xx codes getInputStream throws, so the error stream is read instead. That
        // stream may be null, which leaves an empty array.
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(out);
            in.close();
        }
        return out.toByteArray();
    }

    public void close() throws Exception {
        server.stop();
    }
}
