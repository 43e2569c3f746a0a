/*
 * Converts request beans to XML text and XML responses back into beans with JAXB, logging both
 * forms at debug level. marshal returns the XML for a JdeRequest. unmarshal parses a JdeResponse
 * and throws if its return code or error report signals failure. Each failure in either direction
 * is logged at severe level with its stack trace, which printStackTrace turns into text, and is
 * rethrown wrapped in XMLBeansException. All members are static and share one logger.
 */
package com.brivoza.system.xml.beans;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class XMLBeans {
	
	private static E1Logger sE1Logger = JdeLog.getE1Logger(XMLBeans.class);
	
	/**
	 * Private constructor: the class is used only through its static methods.
	 */
	private XMLBeans() {
	}

	public static String marshal(JdeRequest pRequestAsBean) throws XMLBeansException {
		try {
			// The NullPointerException thrown here is caught by the final catch below, so callers
			// receive it wrapped in XMLBeansException rather than bare.
			if (pRequestAsBean == null) {
				throw (new NullPointerException("requestAsBean"));
			}
			
			if (sE1Logger.isDebug()) {
				StringBuffer lMessage = new StringBuffer(286);
				lMessage.append("Request as bean: [");
				lMessage.append(pRequestAsBean);
				lMessage.append("]");
				sE1Logger.debug(23, lMessage.toString(), null, null, null);
			}
			
			StringWriter lResponseWriter = new StringWriter();	
			// A new JAXB context is built on every call.
			JAXBContext lJaxbContext = JAXBContext.newInstance(JdeRequest.class);
		    Marshaller lMarshaller = lJaxbContext.createMarshaller();
		    lMarshaller.marshal(pRequestAsBean, lResponseWriter);
		    
		    String lResponseXML = lResponseWriter.toString();
		    
		    if (sE1Logger.isDebug()) {
				StringBuffer lMessage = new StringBuffer(286);
				lMessage.append("Request as XML: [");
				// Each pwd attribute value is replaced before logging, so pwd="PASSWORD" is logged
				// as pwd="****". The returned XML keeps the real value.
				lMessage.append(lResponseXML.replaceAll("pwd=\"[^\"]*\"", "pwd=\"****\""));
				lMessage.append("]");
				sE1Logger.debug(23, lMessage.toString(), null, null, null);
			}
		    
		    return lResponseXML;
		} catch (MarshalException e) {
			sE1Logger.severe(23, "MarshalException occured while Marshalling. StackTrace: " + XMLBeans.printStackTrace(e), null, null, e);
			throw new XMLBeansException(e);
		} catch (JAXBException e) {
			sE1Logger.severe(23, "JAXBException occured while Marshalling. StackTrace: " + XMLBeans.printStackTrace(e), null, null, e);
			throw new XMLBeansException(e);
		} catch (Exception e) {
			sE1Logger.severe(23, "Exception occured while Marshalling. StackTrace: " + XMLBeans.printStackTrace(e), null, null, e);
			throw new XMLBeansException(e);
		}
	}

	public static JdeResponse unmarshal(String pResponseAsXML) throws XMLBeansException {
		try {
			if (sE1Logger.isDebug()) {
				StringBuffer lMessage = new StringBuffer(286);
				lMessage.append("Response as XML: [");
				lMessage.append(pResponseAsXML);
				lMessage.append("]");
				sE1Logger.debug(23, lMessage.toString(), null, null, null);
			}
			JAXBContext jaxbContext = JAXBContext.newInstance(JdeResponse.class);
		    Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
		    // Parse without DTDs or external entities
		    XMLInputFactory lInputFactory = XMLInputFactory.newFactory();
		    lInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		    lInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		    // Reading through an XMLStreamReader from this factory is what lets the two properties
		    // above govern the parse. Unmarshalling a StringReader directly would use the
		    // unmarshaller's own parser instead.
		    XMLStreamReader lStreamReader = lInputFactory.createXMLStreamReader(new StringReader(pResponseAsXML));
		    JdeResponse lResponseAsBean = (JdeResponse) jaxbUnmarshaller.unmarshal(lStreamReader);
		    
		    if (sE1Logger.isDebug()) {
				StringBuffer lMessage = new StringBuffer(286);
				lMessage.append("Response as bean: [");
				lMessage.append(lResponseAsBean);
				lMessage.append("]");
				sE1Logger.debug(23, lMessage.toString(), null, null, null);
			}
		    
		    // Because && binds tighter than ||, the check below reads as (code present and
		    // nonzero) or (error report present). An error report alone therefore fails the call
		    // even with a zero code, and both objects are passed into the exception.
		    ReturnCode lReturnCode = lResponseAsBean.getReturnCode();
		    ErrorReport lErrorReport = lResponseAsBean.getErrorReport();
		    
		    // Check the ReturnCode
		    if (lReturnCode != null && lReturnCode.isNonZero() || lErrorReport != null)
		    	throw new XMLBeansException(lReturnCode, lErrorReport);
		    
		    return lResponseAsBean;
		} catch (XMLBeansException e) {
			throw e;
		} catch (UnmarshalException e) {
			sE1Logger.severe(23, "UnmarshalException occured while Unmarshalling. StackTrace: " + XMLBeans.printStackTrace(e), null, null, e);
			throw new XMLBeansException(e);
		} catch (JAXBException e) {
			sE1Logger.severe(23, "JAXBException occured while Unmarshalling. StackTrace: " + XMLBeans.printStackTrace(e), null, null, e);
			throw new XMLBeansException(e);
		} catch (Exception e) {
			sE1Logger.severe(23, "Exception occured while Unmarshalling. StackTrace: " + XMLBeans.printStackTrace(e), null, null, e);
			throw new XMLBeansException(e);
		}
	}
	
	/**
	 * Returns the full stack trace as text, or an empty string for null.
	 */
	public static String printStackTrace(Throwable tcte) {
        final StringWriter sw = new StringWriter();
		if (tcte != null)
			tcte.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * Manual round trip: unmarshals the sample request, changes one value and prints the
	 * marshalled result.
	 */
	public static void main(String[] pArgs) throws Exception {
		String lTestXML = 
				"<?xml version=\"1.0\"?>\n" + 
				"<jdeRequest type=\"list\" user=\"JDE\" pwd=\"PASSWORD\" environment=\"DV7333\">\n" + 
				"  <!-- sessionid and sessionidle above are optional and an existing sessionid could be passed in -->\n" + 
				"  <ACTION TYPE=\"CreateList\">\n" + 
				"    <TABLE_NAME VALUE=\"F98611\"/>\n" + 
				"    <TABLE_TYPE VALUE=\"OWTABLE\"/>\n" + 
				"    \t<RUNTIME_OPTIONS>\n" + 
				"        \t<DATA_SELECTION>\n" + 
				"            \n" + 
				"\t\t</DATA_SELECTION>\n" + 
				"\t\t<DATA_SEQUENCING>\n" + 
				"\t\t\n" + 
				"\t\t</DATA_SEQUENCING>\n" + 
				"\t</RUNTIME_OPTIONS>\n" + 
				"\t\n" + 
				"  </ACTION>\n" + 
				"</jdeRequest>";
		
		JAXBContext jaxbContext = JAXBContext.newInstance(JdeRequest.class);
	    Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
	    JdeRequest lRequest = (JdeRequest) jaxbUnmarshaller.unmarshal(new StringReader(lTestXML));
	    
	    lRequest.setSessionIdle("1000");
	    
	    System.out.println(XMLBeans.marshal(lRequest));
		
	}
}
