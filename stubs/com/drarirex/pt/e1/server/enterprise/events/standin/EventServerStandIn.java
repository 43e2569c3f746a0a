/*
 * Stand-in for the application server that hosts the real-time events system (a host program
 * with its naming service and web services, not part of this tree). It serves what the events
 * health check reaches:
 * - the event client web service, POST /e1events/EventClientService on the loopback address:
 *   a getEventList request whose credentials carry a security token gets the event types the
 *   stand-in was started with; one without a token gets a SOAP fault (HTTP 500);
 * - the naming service (java.naming.factory.initial = EventServerStandIn$Naming): every name
 *   under a deployed subcontext (such as jms/ or ejb/) resolves to a reference to that resource,
 *   other names are not bound;
 * and, as the real host does, it starts the embedded management agent that the console reaches.
 *
 * Start: java -cp ... -Djde.home=<dir> -Djde.instance.name=<name> -Djde.targetType=rteserver
 *        -Dmanagement.server.name=<console host> -Dmanagement.server.port=<console port>
 *        com.drarirex.pt.e1.server.enterprise.events.standin.EventServerStandIn
 *        <http port> <event type,...> <deployed subcontext>...
 */
package com.drarirex.pt.e1.server.enterprise.events.standin;

import com.brivoza.mgmt.agent.E1Agent;
import com.drarirex.pt.e1.common.events.clientsvc.ClientService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.InitialContextFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

public class EventServerStandIn
{
	private final HttpServer server;
	private final List<String> eventTypes;

	public EventServerStandIn(int port, List<String> eventTypes) throws IOException
	{
		this.eventTypes = eventTypes;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/e1events/EventClientService", this::answer);
	}

	public static void main(String[] args) throws Exception
	{
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());
		for (int i = 2; i < args.length; i++)
			Naming.deployed.add(args[i]);
		new EventServerStandIn(Integer.parseInt(args[0]), Arrays.asList(args[1].split(","))).server.start();
		if (E1Agent.getAgent() == null)
			System.exit(1);
		System.out.println("Event server stand-in listening on port " + args[0]);
		Thread.currentThread().join();
	}

	private void answer(HttpExchange exchange) throws IOException
	{
		String token = "";
		try (InputStream in = exchange.getRequestBody()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			NodeList tokens = factory.newDocumentBuilder().parse(in).getElementsByTagName("security-token");
			if (tokens.getLength() > 0)
				token = tokens.item(0).getTextContent().trim();
		}
		catch (Exception e) {
			token = "";
		}
		StringBuilder reply = new StringBuilder("<soap:Envelope xmlns:soap=\"" + ClientService.SOAP_NAMESPACE + "\"><soap:Body>");
		int status = 200;
		if (token.isEmpty()) {
			status = 500;
			reply.append("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>No security token</faultstring></soap:Fault>");
		}
		else {
			reply.append("<ns:getEventListResponse xmlns:ns=\"" + ClientService.NAMESPACE + "\">");
			for (String type : eventTypes)
				reply.append("<return><eventType>").append(type).append("</eventType></return>");
			reply.append("</ns:getEventListResponse>");
		}
		byte[] bytes = reply.append("</soap:Body></soap:Envelope>").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The naming service of the host: a context that holds the deployed subcontexts. */
	public static class Naming implements InitialContextFactory
	{
		static final Set<String> deployed = new CopyOnWriteArraySet<String>();

		public Context getInitialContext(Hashtable<?, ?> environment)
		{
			return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
					(proxy, method, args) -> {
						if (method.getName().equals("close"))
							return null;
						if (!method.getName().equals("lookup"))
							throw new OperationNotSupportedException(method.getName());
						String name = String.valueOf(args[0]);
						for (String subcontext : deployed)
							if (name.startsWith(subcontext))
								return new Reference(Object.class.getName(), new StringRefAddr("name", name));
						throw new NameNotFoundException(name);
					});
		}
	}
}
