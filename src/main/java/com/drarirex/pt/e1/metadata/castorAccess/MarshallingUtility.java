package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.ValidationEvent;
import jakarta.xml.bind.ValidationEventHandler;

import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.util.HashMap;

import javax.xml.XMLConstants;
import javax.xml.validation.SchemaFactory;

/**
 * This class is a utility class to perform marshalling operations using JAXB.
 */
public class MarshallingUtility
{
	/***
	 * Pointer to the metaData Logger
	 */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(MarshallingUtility.class.getName());

	/**
	 * A map to keep a cache of Unmarshaller objects. Class Name to Unmarshaller
	 */
	private static HashMap jaxbUnMarshalMap = new HashMap();

	/**
	 * A map to keep a cache of Marshaller objects. Class Name to Marshaller
	 */
	private static HashMap jaxbMarshalMap = new HashMap();
	
	/** SchemaFactory */
	private static SchemaFactory sf = null;
	
	/**
	 * This will be set to true if jaxB needs to be loaded using this class's classloader
	 * as the thread context classloader.
	 */
	private static boolean useContextClassLoader = false;
	/**
	 * Key name of the System Property param
	 */
	public static final String LOADED_EXISTING_JVM = "JDEJVM_loadedExistingJVM";
	/**
	 * The CONSTANT value that LOADED_EXISTING_JVM needs to be equal to.
	 */
	public static final String LOADED_EXISTING_JVM_VALUE = "TRUE";
	/**
	 * Runs once per class load. Decides whether JAXB work must run under this class's own
	 * classloader and creates the shared SchemaFactory that both marshal methods use to build
	 * schemas.
	 */
	static
	{
		String valueOfSystemProptery = System.getProperty(LOADED_EXISTING_JVM);
		// The swap is enabled only when the system property equals "TRUE" exactly, case-sensitive.
		// If the property is absent or has any other value, the caller's context loader is left
		// untouched.
		if (valueOfSystemProptery != null && valueOfSystemProptery.equals(LOADED_EXISTING_JVM_VALUE))
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, 
						"Loading context class loader", null, null, null);
			}
			useContextClassLoader = true; 
		}
		
		// swap the thread context class loader when required, restoring it afterwards.
		ClassLoader origClsLoader = null;
		// Capture the caller's loader before replacing it so the finally block can put it back,
		// even when SchemaFactory creation fails.
		if (useContextClassLoader){
			origClsLoader = Thread.currentThread().getContextClassLoader();
		}		
		
		try
		{
			if (useContextClassLoader){
				Thread.currentThread().setContextClassLoader(MarshallingUtility.class.getClassLoader());
			}
			//Get SchemaFactory
			sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		} catch (Throwable t) {
			// Failure is only printed, so sf stays null. The first unmarshal or marshal that
			// builds a new cache entry will then fail at newSchema and be reported as a
			// SerializationException.
			t.printStackTrace();
		}
		finally
		{
			if (useContextClassLoader){
				Thread.currentThread().setContextClassLoader(origClsLoader);
			}
					
		}
	}
	
	
	/**
	 * This method reads a JDESpec as xml from the given reader and returns the
	 * corresponding object model, validated against the jdespec schema.
	 * 
	 * @param inStrReader
	 *            Reader with the xml.
	 * @param specClass
	 *            Corresponding JDESpec Class
	 * @throws SerializationException  
	 * @return Object correctly formatted object from the XML
	 */
	public static synchronized Object unmarshalObject(Reader inStrReader, Class specClass) throws SerializationException
	{
		//Since there can be multiple unmarshallers which use unmarshal at the same time it is best the 
		//unmarshal methods are synchronized
		
		

		long startUnmarshal = System.nanoTime();
		// Both marshal methods are synchronized on the class, so the two unsynchronized HashMap
		// caches are only ever touched while holding that lock.
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "UnMarshalling start for SpecClass: " + specClass + " ", null, null, null);
		}
		// A null reader is rejected with IllegalArgumentException before the try block, so it is
		// not wrapped as a SerializationException.
		if (inStrReader == null)
		{
			sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
		    throw new IllegalArgumentException("Input reader must not be null");
		}
		
		// swap the thread context class loader when required, restoring it afterwards.
		ClassLoader origClsLoader = null;
		Object object = null;
		if (useContextClassLoader)
		{
			origClsLoader = Thread.currentThread().getContextClassLoader();
		}
		
		// The outer try guarantees the context loader is restored on every path. The inner
		// handlers' SerializationExceptions pass through; anything else becomes MARSHAL_EXCEPTION.
		try
		{
			if (useContextClassLoader)
			{
				// Get the current thread and use the classLoader which loaded the MarshallingUtility class.
				Thread.currentThread().setContextClassLoader(MarshallingUtility.class.getClassLoader());
			}

			Unmarshaller unmarshaller = null;

			// Cached by class name, so one unmarshaller serves every later call for the same spec
			// class. Schema and handler set-up happen only on the first call.
			unmarshaller = (Unmarshaller) jaxbUnMarshalMap.get(specClass.getName());
			try
			{

				// Create and cache an unmarshaller on first use
				if (unmarshaller == null)
				{
					JAXBContext jc = JAXBContext.newInstance( specClass ); 
					unmarshaller = jc.createUnmarshaller();
					
					//Validate against the jdespec schema
						URL schemaURL = MarshallingUtility.class.getResource("/com/drarirex/pt/e1/metadata/schema/jdespec.xsd");
						
						// The schema is found as a classpath resource relative to this class. If
						// it is missing, nothing is cached, so every call fails until the resource
						// is present.
						if (schemaURL == null)
						{
							throw new Exception("Unable to find jdespec.xsd for SchemaValidation in Metadata_JAR classpath.");
						}
						unmarshaller.setSchema(sf.newSchema(schemaURL));

						// Returning false from the handler aborts unmarshalling on the first
						// warning or error. The failure surfaces as an UnmarshalException and
						// becomes VALIDATION_EXCEPTION.
						unmarshaller.setEventHandler(new ValidationEventHandler() {
					    	  //Stop on any validation event
							 @Override
							 public boolean handleEvent(ValidationEvent event) {
								 return false;
							 }
						});	
					
					// Caching happens only after schema and handler are set, so a failed set-up
					// never leaves a half-configured unmarshaller in the map.
					jaxbUnMarshalMap.put(specClass.getName(), unmarshaller);
				}
				// finally unmarshall our input reader
				object = unmarshaller.unmarshal(inStrReader);
			}
			catch (UnmarshalException ex)
			{
				// UnmarshalException must be caught before its superclass JAXBException so that
				// schema failures keep their own error code.
				sE1Logger.severe(25, "UnmarshalException occured while Unmarshalling. "
						+ printExceptionCause(ex), null, null, ex);
				throw new SerializationException(SerializationException.ErrorCode.VALIDATION_EXCEPTION, ex);
			}
			catch (JAXBException ex)
			{
				sE1Logger.severe(25, "JAXBException occured while Unmarshalling. "
						+ printExceptionCause(ex), null, null, ex);
				throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, ex);
			}
			catch (Throwable e)
			{
				sE1Logger.severe(25, "Exception occured while Unmarshalling. "
						+ printExceptionCause(e), null, null, e);
				throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
			}
		} catch (SerializationException e) {
			throw e;
		} catch (Throwable e) {
			sE1Logger.severe(25, "Exception occured while Unmarshalling. "
						+ printExceptionCause(e), null, null, e);
				throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
		}
		finally
		{
			if (useContextClassLoader)
			{
				Thread.currentThread().setContextClassLoader(origClsLoader);
			}
		}
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "UnMarshalling ended for SpecClass: " + specClass + " Time Taken: "
					+ (System.nanoTime() - startUnmarshal), null, null, null);
		}
		// When debug is off, only the start time is taken. The returned object is whatever JAXB
		// produced for the root element.
		return object;
	}
	/**
	 * This print the stack trace of the exception. It goes from the outer most
	 * exception
	 *  till the last cause of the exception
	 * 
	 * @param t the Throwable object.
	 * @return String the String representation of the throwable object
	 */	
	public static String printStackTrace(Throwable t)
	{
		// Each level holds the full printStackTrace of one throwable, and causes are appended
		// recursively. A null throwable gives "". Since printStackTrace already lists causes,
		// nested causes appear more than once.
		StringWriter sw = new StringWriter();
		if (t != null)
		{
			t.printStackTrace(new PrintWriter(sw));
			if (t.getCause() != null)
			{
				return (sw.toString() + "\n CAUSED BY::: " + printStackTrace(t.getCause()));
			}
		}
		return sw.toString();
	}
	
	/**
	 * This method prints the stack of the exceptions. It goes from the outer most
	 * to the last cause of the exception.
	 * 
	 * @param t the Throwable object.
	 * @return String the String representation of the throwable object
	 */
	public static String printExceptionCause(Throwable t)
	{
		// This is the one-line form used in log messages. For example, an exception A caused by B
		// yields "Exception: A Caused By: Exception: B". A null throwable gives "".
		StringBuffer sb = new StringBuffer();
		if (t != null)
		{
			sb.append("Exception: " + t);
			if (t.getCause() != null)
			{
				sb.append(" Caused By: ");
				sb.append(printExceptionCause(t.getCause()));
			}
		}
		return sb.toString();
	}

	/**
	 * This method takes in a JDESpec Object as an argument and outputs an xml
	 * format a writer.
	 * 
	 * @param object
	 *            The JDESpec object.
	 * @throws SerializationException 
	 * @param outputWriter
	 *            Object is marshalled into this writer.
	 */
	public static synchronized void marshalObject(Object object, Writer outputWriter) throws SerializationException
	{
		//Since there can be multiple marshalers which use marshal at the same time it is best the 
		//marshal methods are synchronized
		long startMarshal = System.nanoTime();
		// The null check comes before the debug log because that log dereferences
		// object.getClass().
		if (object == null || outputWriter == null)
		{
			sE1Logger.severe(25, "Object or Output writer for marshal is null", null, null, null);
		    throw new IllegalArgumentException("Object or Output writer must not be null");
		}
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "Marshalling start for SpecClass: " + object.getClass().getName(), null,
					null, null);
		}
		
		// swap the thread context class loader when required, restoring it afterwards.
		ClassLoader origClsLoader = null;
		String objClassName = object.getClass().getName();
		
		if (useContextClassLoader)
		{
			origClsLoader = Thread.currentThread().getContextClassLoader();
		}
		try
		{
			if (useContextClassLoader)
			{
				// Get the current thread and use the classLoader which loaded the MarshallingUtility class.
				Thread.currentThread().setContextClassLoader(MarshallingUtility.class.getClassLoader());
			}

			Marshaller marshaller = null;

			// The cache key is the runtime class of the object, not a declared type, so each
			// subclass gets its own JAXBContext and marshaller.
			marshaller = (Marshaller) jaxbMarshalMap.get(objClassName);
			
			try
			{

				// Create and cache a marshaller on first use
				if (marshaller == null)
				{
					JAXBContext jc = JAXBContext.newInstance( object.getClass()); 
					marshaller = jc.createMarshaller();

					//Set Schema On Marshaller
					URL schemaURL = MarshallingUtility.class.getResource("/com/drarirex/pt/e1/metadata/schema/jdespec.xsd");
					if (schemaURL == null)
					{
						throw new Exception("Unable to find jdespec.xsd for SchemaValidation in Metadata_JAR classpath.");
					}
					// Setting a schema on the marshaller makes output be validated too, so an
					// object that breaks jdespec.xsd is never written as valid XML.
					marshaller.setSchema(sf.newSchema(schemaURL));

					//Set event handler and stop on any validation event
					marshaller.setEventHandler(new ValidationEventHandler() {
				    	   @Override
				    	   public boolean handleEvent(ValidationEvent event) {
				    		   return false;
				    	   }
					});	

					jaxbMarshalMap.put(objClassName, marshaller);
				}
		
				// With the abort-on-event handler, a validation failure can leave partial output
				// already written to outputWriter before the exception.
				marshaller.marshal(object,outputWriter);
				
			}
			catch (MarshalException ex)
			{
				sE1Logger.severe(25, "MarshalException occured while Marshalling. "
						+ printExceptionCause(ex), null, null, ex);
				throw new SerializationException(SerializationException.ErrorCode.VALIDATION_EXCEPTION, ex);
			}
			catch (JAXBException ex)
			{
				sE1Logger.severe(25, "JAXBException occured while Marshalling. "
						+ printExceptionCause(ex), null, null, ex);
				throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, ex);
			}
			catch (Throwable e)
			{
				sE1Logger.severe(25, "Exception occured while Marshalling. "
						+ printExceptionCause(e), null, null, e);
				throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
			}
		} catch (SerializationException e) {
			throw e;
		} catch (Throwable e) {
			sE1Logger.severe(25, "Exception occured while Unmarshalling. "
					+ printExceptionCause(e), null, null, e);
			throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
		}
		finally
		{
			if (useContextClassLoader)
			{
				Thread.currentThread().setContextClassLoader(origClsLoader);
			}
		}
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "Marshalling ended for SpecClass: " + objClassName + " Time Taken: "
					+ (System.nanoTime() - startMarshal), null, null, null);
		}
	}


}
