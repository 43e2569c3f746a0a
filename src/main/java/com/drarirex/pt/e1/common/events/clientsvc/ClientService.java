/*
 * Calls the getEventList operation of the events server's client service, using SOAP 1.1 built by
 * hand over HttpURLConnection. getEventList builds the envelope as a DOM and marshals the
 * credentials into it with JAXB. It posts the envelope to the endpoint kept from construction,
 * then parses the reply and unmarshals each return element into an EventTypeDefinition. One
 * JAXBContext and one namespace-aware DocumentBuilderFactory are made anew on each call and serve
 * both the request and the response. The checked failures listed in its catch reach the caller as
 * EventProcessingException.
 */
package com.drarirex.pt.e1.common.events.clientsvc;

import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.EventTypeDefinition;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Client of the event client web service (SOAP 1.1 over HTTP) of the events server.
 */
public class ClientService {

	public static final String NAMESPACE = "http://clientsvc.events.common.e1.pt.drarirex.com/";
	public static final String SOAP_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";

	private final String mEndpointUrl;

	/**
	 * @param endpointUrl the address of the service, http(s)://host:port/e1events/EventClientService
	 */
	public ClientService( String endpointUrl ) {
		mEndpointUrl = endpointUrl;
	}

	/**
	 * The event types that the user of the credentials may subscribe to. The server takes the
	 * user by the security token of the credentials.
	 *
	 * @throws EventProcessingException when the service cannot be reached or refuses the request
	 */
	public List<EventTypeDefinition> getEventList( ConnectorCredentials credentials ) throws EventProcessingException {
		try {
			JAXBContext context = JAXBContext.newInstance( ConnectorCredentials.class, EventTypeDefinition.class );
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware( true );
			// Any document parsed with this factory, the response included, fails with
			// SAXException if it carries a DOCTYPE declaration. The catch below turns that into
			// EventProcessingException.
			factory.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );

			Document request = factory.newDocumentBuilder().newDocument();
			Element envelope = request.createElementNS( SOAP_NAMESPACE, "soap:Envelope" );
			Element body = request.createElementNS( SOAP_NAMESPACE, "soap:Body" );
			Element operation = request.createElementNS( NAMESPACE, "ns:getEventList" );
			request.appendChild( envelope ).appendChild( body ).appendChild( operation );
			// The explicit QName names the element "credentials" with no namespace. Marshalling
			// onto the operation element makes it that element's child.
			context.createMarshaller().marshal( new JAXBElement<ConnectorCredentials>( new QName( "credentials" ),
					ConnectorCredentials.class, credentials ), operation );

			HttpURLConnection connection = ( HttpURLConnection ) new URL( mEndpointUrl ).openConnection();
			connection.setRequestMethod( "POST" );
			connection.setDoOutput( true );
			connection.setRequestProperty( "Content-Type", "text/xml; charset=utf-8" );
			// SOAP 1.1 requires a SOAPAction header, and the quoted empty string says the request
			// URI alone identifies the intent.
			connection.setRequestProperty( "SOAPAction", "\"\"" );
			try {
				try( OutputStream out = connection.getOutputStream() ) {
					TransformerFactory.newInstance().newTransformer().transform( new DOMSource( request ), new StreamResult( out ) );
				}
				// Any status other than 200 ends the call without the body being read. This
				// includes the 500 that SOAP 1.1 uses for faults.
				int status = connection.getResponseCode();
				if( status != HttpURLConnection.HTTP_OK ) {
					throw new EventProcessingException( "The event client service at " + mEndpointUrl + " answered "
							+ status + " " + connection.getResponseMessage() );
				}
				Document response;
				try( InputStream in = connection.getInputStream() ) {
					response = factory.newDocumentBuilder().parse( in );
				}
				List<EventTypeDefinition> events = new ArrayList<EventTypeDefinition>();
				Unmarshaller unmarshaller = context.createUnmarshaller();
				// The wildcard namespace matches elements named return at any depth, in document
				// order. It relies on the namespace-aware factory, since nodes parsed without
				// namespace awareness have no local name. A reply with no return element gives an
				// empty list.
				NodeList returns = response.getElementsByTagNameNS( "*", "return" );
				for( int i = 0; i < returns.getLength(); i++ ) {
					// Passing the declared type lets JAXB bind each element whatever its name.
					events.add( unmarshaller.unmarshal( returns.item( i ), EventTypeDefinition.class ).getValue() );
				}
				return events;
			}
			finally {
				connection.disconnect();
			}
		}
		catch( JAXBException | IOException | ParserConfigurationException | SAXException | TransformerException e ) {
			// The EventProcessingException thrown for a non-200 status is not among these types,
			// so it passes out unwrapped. The listed types are wrapped, with the endpoint in the
			// message.
			throw new EventProcessingException( "Unable to get the event list from " + mEndpointUrl, e );
		}
	}
}
