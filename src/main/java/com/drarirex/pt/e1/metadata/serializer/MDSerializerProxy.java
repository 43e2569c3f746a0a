/*
 * Converts spec data between a C-struct ByteBuffer and XML text, and also exposes file repository
 * operations, all as static calls that return int status codes or null. In the struct-to-XML
 * direction, the C-struct serializer from SerializerFactory builds an IMetaDataObject from the
 * buffer and writes it as UTF-8 XML, optionally as raw deflate. The bytes then go back into a
 * buffer handed out by the same access object. In the XML-to-struct direction, XML is read from
 * the ByteBufferDispenser buffer and the serializer rebuilds the instance from it. Repository
 * methods open, close, select, fetch one record at a time through that same XML-to-struct path,
 * insert the buffer's struct and count entries. Most failures are logged and turned into the
 * negative ERROR_ constants or null rather than thrown.
 */
package com.drarirex.pt.e1.metadata.serializer;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Platforms;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.exception.SerializerNotFoundException;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.common.utilities.GZIPInflaterInputStream;
import com.drarirex.pt.e1.metadata.fileAccess.FileRepository;
import com.drarirex.pt.e1.metadata.fileAccess.ReadRepository;
import com.drarirex.pt.e1.metadata.fileAccess.RepositorySelection;
import com.drarirex.pt.e1.metadata.fileAccess.WriteRepository;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/** 
 * Description: Use the serializer package to create Xml from  C structs.
 */
public class MDSerializerProxy {

		//logger
		private static final E1Logger sE1Logger = JdeLog.getE1Logger(MDSerializerProxy.class.getName());
		/**
		 * Used both when writing XML bytes and when wrapping input bytes in a reader, so XML
		 * produced here is decoded with the same charset it was encoded with.
		 */
		private static final String CHAR_ENCODING = "UTF-8";
		
		/**
		 * All error codes are negative, while successful conversions return a positive length and
		 * inserts return NO_ERROR (1), so callers can test the sign of a result; for getSpecCount,
		 * 0 is an ordinary count.
		 */
		public static final int ERROR_NOZIPENTRYFOUND              = -7;
		public static final int ERROR_ILLIGALARGUMENT              = -6;
		public static final int ERROR_IOEXCEPTION                  = -5;																
		public static final int ERROR_SERIALIZER_NOT_FOUND         = -4;
		public static final int ERROR_INVALID_SPECTYPE             = -3;
		public static final int ERROR_RUNTIMEEXCEPTION             = -2;
		public static final int ERROR_EXCEPTION                    = -1;
		public static final int NO_ERROR                           = 1;

	    /**
	     * This method only valid for 32BIT ESU and ESU 64 in 32BIT mode.
     	 * 
         * @param bit32ProcessType 1 sets the 32BIT ESU platform, 2 uses 64 in 32BIT ESU, anything else removes the 32BIT ESU platform
         * @return always 0
         */
        public static int set32BitESUProcessing(int bit32ProcessType) {
            if (bit32ProcessType == 1) {
                Platforms.set32BitESUPlatform();
            } else if (bit32ProcessType == 2) {
                Platforms.setUse64In32BitESU();
            } else {
                Platforms.remove32BitESUPlatform();
            }
            return 0;
        }
	    
		/**
		 * Convert the C-Struct in the thread's ByteBuffer into an Xml Document.
		 * @param specTypeNum the short value for specified JdeSpecType
		 * @return %{@link #ERROR_SERIALIZER_NOT_FOUND} if a serializer cannot be supplied
		 *         %{@link #ERROR_RUNTIMEEXCEPTION} if RunTimeException is thrown
		 *         %{@link #ERROR_EXCEPTION} if any other exception is thrown
		 *         %{@link #ERROR_INVALID_SPECTYPE} if an invalid Spec Type is specified
		 *         Strictly positive value equals to buff.position() when there is no error. 
		 */
		public static int getXMLFromCStruct(int specTypeNum) {
			return getXMLFromCStruct( specTypeNum, false );
		}
		
		/**
		 * Convert the C-Struct in the thread's ByteBuffer into an XML Document.
		 * Compresses XML document as a raw deflate stream
		 * @param specTypeNum the short value for specified JdeSpecType
		 * @return %{@link #ERROR_SERIALIZER_NOT_FOUND} if a serializer cannot be supplied
		 *         %{@link #ERROR_RUNTIMEEXCEPTION} if RunTimeException is thrown
		 *         %{@link #ERROR_EXCEPTION} if any other exception is thrown
		 *         %{@link #ERROR_INVALID_SPECTYPE} if an invalid Spec Type is specified
		 *         Strictly positive value equals to buff.position() when there is no error. 
		 */
		public static int getCompressedXMLFromCStruct(int specTypeNum) {
			// The deflater is built with nowrap true, so the output has no zlib header or checksum
			// and must be read with a nowrap Inflater, as getCStructFromCompressedXML does.
			return getXMLFromCStruct( specTypeNum, true );
		}
		
		/* Can only support Unicode */
		private static int getXMLFromCStruct( int specTypeNum, boolean compress ) {
			// Stays NO_ERROR only when the serialize-and-copy step succeeds; it then decides
			// between returning the written length and writing the exception text into the buffer.
			int returnCode = NO_ERROR;
			// Holds the caught exception so the error branch can copy its message into the buffer.
			Throwable thr = null;
			ByteBuffer resultBuffer = null;
			JdeSpecType specType = null;
			
			try {
				// The int is narrowed to short before lookup, so 65537 is looked up as 1; an
				// unknown number returns ERROR_INVALID_SPECTYPE before any serializer or buffer is
				// touched.
				specType = JdeSpecType.getEnumFromNum((short)specTypeNum);
			} 
			catch (IllegalArgumentException e) {
				// 258 + 28 is only the initial capacity; StringBuffer grows if the message is
				// longer.
				StringBuffer buffer = new StringBuffer(258 + 28);
				buffer.append("Invalid Spec Type, return error code ");
				buffer.append( ERROR_INVALID_SPECTYPE );
				buffer.append(". Exiting getXMLFromCStruct().");
				sE1Logger.severe(25, buffer.toString() + " StackTrace: " + MarshallingUtility.printStackTrace(e), null, null, e);
				return ERROR_INVALID_SPECTYPE;
			}
			
			if ( sE1Logger.isDebug()) {
				StringBuffer buffer = new StringBuffer(258 + 28);		
				buffer.append("Entering getXMLFromCStruct(). Spec Type:")
				.append( specType )
				.append(", Spec IntValue:")
				.append( specTypeNum );
				sE1Logger.debug(25, buffer.toString(), null, null, null);
			}
						
			Serializer serializer = null;
			try {
	        	/* Get the ByteBufferSerializer from serializer factory */
				serializer = SerializerFactory.getCStructSerializer();
				if ( sE1Logger.isDebug()) {
					sE1Logger.debug(25, "Serializer is:" + serializer.getClass().getName(), null, null, null);
				}
			}
			catch ( SerializerNotFoundException snfe ) {
				StringBuffer buffer = new StringBuffer(258 + 28);	
				buffer.append("Serializer not found, return error code ");
				buffer.append( ERROR_SERIALIZER_NOT_FOUND );
				buffer.append(". Exiting getCompressedXMLFromCStruct().");
				sE1Logger.severe(25, buffer.toString() + " StackTrace: " + MarshallingUtility.printStackTrace(snfe), null, null, snfe);
				return ERROR_SERIALIZER_NOT_FOUND;
			}

			/* From factory get ByteBufferSerializer give it the buffer and get a C-Struct in Instance form */
    		ByteBufferSerializer bbSerializer = (ByteBufferSerializer) serializer;
    		ByteBufferAccess accessObj = bbSerializer.getBuffAccess( );
    		
			try {   				
				// The struct is decoded from the access object's current buffer before anything is
				// written back, because the same access object later supplies the buffer that
				// receives the XML.
				IMetaDataObject mdo = bbSerializer.getByteBufferFactory().createMetaDataObj( accessObj.getByteBuffer(), specType );
    			if ( sE1Logger.isApp() ) {
	    			StringBuffer buffer = new StringBuffer(258 + 28);
	    			buffer.append("MDSerializerProxy.getXMLFromCStruct() - Spec Object created : ");
	    			buffer.append( mdo );
	    			sE1Logger.app(25, buffer.toString(), null, null, null);
	    		}
				try {
					/* Pass the C-Struct Instance form to the serializer */
					/* Get Xml to return back to caller */
					byte[] buff = getBytesFromXMLDocument( bbSerializer, mdo, compress );
					resultBuffer = accessObj.getByteBuffer( buff.length );
					resultBuffer.put( buff );
				} catch (UnsupportedEncodingException uee) {
					returnCode = ERROR_EXCEPTION;
					sE1Logger.severe(25, "getXMLFromCStruct Error, RuntimeException. StackTrace: " + MarshallingUtility.printStackTrace(uee), null, null, uee);
					thr = uee;
				}
				catch ( RuntimeException rte ) {
					returnCode = ERROR_RUNTIMEEXCEPTION;
					sE1Logger.severe(25, "getXMLFromCStruct Error, RuntimeException. StackTrace: " + MarshallingUtility.printStackTrace(rte), null, null, rte);
					thr = rte;
				}
				catch ( Throwable thrown ) {
					returnCode = ERROR_EXCEPTION;
					sE1Logger.severe(25, "getXMLFromCStruct Error, Exception. StackTrace: " + MarshallingUtility.printStackTrace(thrown), null, null, thrown);
					thr = thrown;
				}
			
				// On success the access object is asked again for a buffer sized to the bytes
				// actually written (the position after put), and the limit it then reports becomes
				// the positive return code.
				if ( NO_ERROR == returnCode ) {
					accessObj.getByteBuffer( resultBuffer.position() );
					returnCode = accessObj.getByteBuffer().limit();
				}
				else {
	    			// On failure the exception message is written into the buffer next to the
	    			// negative code; a null message makes length() throw NullPointerException,
	    			// which the outer catch turns into ERROR_RUNTIMEEXCEPTION.
	    			String errorMessage = thr.getMessage();
	    			
	    		    // UTF-16 is a wide character encoding
	    		    // Add one character for the null terminator
	    			ByteBuffer errorBuf = accessObj.getByteBuffer( (errorMessage.length() + 1) * 2 );
	    			// Each char takes two bytes in the buffer's byte order, plus a two-byte zero
	    			// terminator, so "bad" needs (3 + 1) * 2 = 8 bytes; the position is reset so
	    			// the text always starts at the front of the buffer.
	    			errorBuf.position(0);
	    			for ( int ii = 0; ii < errorMessage.length(); ii ++ ) {
	    				errorBuf.putChar(errorMessage.charAt( ii ));
	    			}
	    			// Add the null terminator
	    			errorBuf.putChar((char) 0);
	    		}	  			    		
	    	}
			catch ( RuntimeException rte ) {
				returnCode = ERROR_RUNTIMEEXCEPTION;
				sE1Logger.severe(25, "getXMLFromCStruct Error, RuntimeException. StackTrace: " + MarshallingUtility.printStackTrace(rte), null, null, rte);
			}
			catch ( Throwable thrown ) {
				returnCode = ERROR_EXCEPTION;
				sE1Logger.severe(25, "getXMLFromCStruct Error, Exception. StackTrace: " + MarshallingUtility.printStackTrace(thrown), null, null, thrown);
			}
	    	
			if ( sE1Logger.isDebug()) {
				sE1Logger.debug(25, "Exiting getXMLFromCStruct(). Return code is " + returnCode, null, null, null);
			}
	    	return returnCode;
	    }
		
		
		/* Serializes the spec object to UTF-8 XML bytes, optionally raw-deflate compressed */
		private static byte[] getBytesFromXMLDocument( ByteBufferSerializer serializer,
				IMetaDataObject mdo, boolean compress ) 
		throws UnsupportedEncodingException, SerializationException {
			
    		OutputStreamWriter osw = null;
            Deflater compresser = null;
            ByteArrayOutputStream baos = null;
    		DeflaterOutputStream gzos = null; 
    		boolean ackFlag = false;
            
    		try {
	    		// The writer is the outermost stream in either chain, so closing it also closes
	    		// the deflater stream or byte stream beneath it.
	    		if ( compress ) {
	    			// nowrap true gives raw deflate with no zlib header or Adler-32 trailer,
	    			// matching the Inflater(true) in getReaderFromXMLByteBuffer.
	    			compresser = new Deflater( Deflater.DEFAULT_COMPRESSION, true );
					baos = new java.io.ByteArrayOutputStream( );
					gzos = new DeflaterOutputStream( baos, compresser );
	    			osw = new OutputStreamWriter( gzos, CHAR_ENCODING );
	    		}
	    		else {
	    			baos = new java.io.ByteArrayOutputStream( );
		    		osw = new OutputStreamWriter( baos, CHAR_ENCODING ); //No compression
	    		}
		    	// Any exception from the serializer propagates to getXMLFromCStruct after the
		    	// finally block closes the writer.
		    	serializer.getXMLFromInstance( osw, mdo );
                ackFlag = true; //ok, no exception
    		}	      
            finally {
            	// Closing the writer flushes its buffered characters and, on the compressed path,
            	// makes DeflaterOutputStream finish the deflate stream, so baos holds complete
            	// data only after this; a close failure is logged and not rethrown.
            	try {
	            	if ( null != osw ) {
	            		osw.close();
	            	}
				}
				catch ( IOException e1 ) {
					sE1Logger.severe(25, "Error flushing XML writer.", null, null, e1 );
				}
            }

            // Reached only when getXMLFromInstance returned normally, since an exception leaves
            // through the finally block; baos is set on both branches.
            byte[] ret = baos.toByteArray();
            return ret;
		}
	
		/**
		 * Expects the dispenser buffer to hold, from position 0 to its limit, raw deflate data
		 * such as getCompressedXMLFromCStruct produces.
		 */
		public static int getCStructFromCompressedXML(int specTypeNum) {
			return getCStructFromXML( specTypeNum, true );
		}
		
		public static int getCStructFromXML(int specTypeNum) {
			return getCStructFromXML( specTypeNum, false );
		}
				
		/**
		 * The reader is closed here after conversion, whatever code getInternalCStructFromXML
		 * returns; if no reader could be built, in is null and the NullPointerException from close
		 * goes to the same debug-level handler.
		 */
		private static int getCStructFromXML( int specTypeNum, boolean compress ) {
			Reader in = getReaderFromXMLByteBuffer(
					ByteBufferDispenser.getInstance().getByteBuffer(), compress);
			int result =  getInternalCStructFromXML( in, specTypeNum );
			try { in.close(); } catch (Exception e) { if (sE1Logger.isDebug()) sE1Logger.debug(25, "Error closing reader in getCStructFromXML", null, null, e); }			
			in = null;
			return result;
		}

		private static Reader getReaderFromXMLByteBuffer(
			ByteBuffer inBuffer, boolean compress) {
			InputStreamReader in = null;
	
	    	// The position is reset so the copy always takes bytes 0 through limit minus one,
	    	// whatever was read before; with a limit of 500 the array holds 500 bytes and the
	    	// buffer's position ends at its limit.
	    	inBuffer.position( 0 );
	        byte []  b = new  byte [inBuffer.limit()];
	        inBuffer.get(b);
	        
	        try {
		        if ( compress ) {
			        Inflater inf = null;
			        // Raw inflate, matching the nowrap Deflater on the writing side.
			        inf = new Inflater( true ); //raw deflate, no zlib header
			        GZIPInflaterInputStream inStream = null;
	
			        ByteArrayInputStream baIn = new ByteArrayInputStream( b );
			        inStream = new GZIPInflaterInputStream( baIn, inf );        
		        
		        	in = new InputStreamReader( inStream, CHAR_ENCODING );
		        }
		        else {
			        ByteArrayInputStream baIn = new ByteArrayInputStream( b );
		        	in = new InputStreamReader( baIn, CHAR_ENCODING );
		        }
	        }
	        catch ( UnsupportedEncodingException e ) {
	        	// If UTF-8 is not supported, the reader stays null and callers receive null; the
	        	// failure is logged only at debug level.
	        	if (sE1Logger.isDebug()) sE1Logger.debug(25, "Error creating reader- StackTrace: " + MarshallingUtility.printStackTrace(e), null, null, e);
	        }
			return in;
		}

		/**
		 * Shared by the direct XML path and the repository fetch path; those callers close the
		 * reader, not this method.
		 */
		private static int getInternalCStructFromXML(Reader in, int specTypeNum) {
			
			JdeSpecType specType = null;

			try {
				// Same short narrowing and early return as in getXMLFromCStruct.
				specType = JdeSpecType.getEnumFromNum((short)specTypeNum);
			} 
			catch (IllegalArgumentException e) {
				StringBuffer buffer = new StringBuffer(258 + 28);
				buffer.append("Invalid Spec Type, return error code ");
				buffer.append( ERROR_INVALID_SPECTYPE );
				buffer.append(". Exiting getInternalCStructFromXML().");
				sE1Logger.severe(25, buffer.toString() + " StackTrace: " + MarshallingUtility.printStackTrace(e), null, null, e);
				return ERROR_INVALID_SPECTYPE;
			}
			
			if ( sE1Logger.isDebug()) {
				StringBuffer buffer = new StringBuffer(258 + 28);		
				buffer.append("Entering getInternalCStructFromXML(). Spec Type:")
				.append(specType)
				.append(", Spec IntValue:")
				.append(specTypeNum);
				sE1Logger.debug(25, buffer.toString(), null, null, null);
			}

			Serializer serializer = null;
			try {
	        	/* Get the Serializers from serializer factory */
				serializer = SerializerFactory.getCStructSerializer();
				if ( sE1Logger.isDebug()) sE1Logger.debug(25, "Serializer is:" + serializer.getClass().getName(), null, null, null);
			}
			catch ( SerializerNotFoundException snfe ) {
				StringBuffer buffer = new StringBuffer(258 + 28);	
				buffer.append("Serializer not found, return error code ");
				buffer.append( ERROR_SERIALIZER_NOT_FOUND );
				buffer.append(". Exiting getInternalCStructFromXML().");
				sE1Logger.severe(25, buffer.toString() + " StackTrace: " + MarshallingUtility.printStackTrace(snfe), null, null, snfe);
				return ERROR_SERIALIZER_NOT_FOUND;
			}

			// Starts as ERROR_EXCEPTION, so it reports failure unless the conversion below
			// completes.
			int returnCode = ERROR_EXCEPTION;
    		try {   
				/* Get the C-Struct Instance form to the serializer */
	    		IMetaDataObject mdo = serializer.getInstanceFromXML( in, specType );
	    		// The success value is the limit of the dispenser buffer, read after
	    		// getInstanceFromXML returns, not a size taken from mdo.
	    		returnCode = ByteBufferDispenser.getInstance().getByteBuffer().limit();
	    		if ( sE1Logger.isApp() ) {
	    			StringBuffer buffer = new StringBuffer(258 + 28);
	    			buffer.append("MDSerializerProxy.getCStructFromXML() - Spec Object created : ");
	    			buffer.append( mdo );
                    buffer.append( ".  ByteBuffer size = ");
                    buffer.append( returnCode );
                    sE1Logger.app(25, buffer.toString(), null, null, null);
	    		}
	    	}
			catch ( RuntimeException rte ) {
	    		returnCode = ERROR_RUNTIMEEXCEPTION;
				sE1Logger.severe(25, "getInternalCStructFromXML Error, RuntimeException. StackTrace: " + MarshallingUtility.printStackTrace(rte), null, null, rte);
			}
	    	catch ( Throwable thr ) {
				returnCode = ERROR_EXCEPTION;
				sE1Logger.severe(25, "getInternalCStructFromXML Error, Exception. StackTrace: " + MarshallingUtility.printStackTrace(thr), null, null, thr);
			}
	    	
			if ( sE1Logger.isDebug()) {
				sE1Logger.debug(25, "Exiting getInternalCStructFromXML(). Return code is " + returnCode, null, null, null);
			}    		
	    	in = null;
	    	return returnCode;				
		}

		/**
		 * Method should be called with the specification size of the blob+ cstruct to be converted to Xml.
		 * However, ok to call with size < cstruct size.
		 * @param size	- int the byte size to allocate a buffer for
		 * @return ByteBuffer with given size. Can be ignored if caller uses 
		 * 	       no-arg getBuffer
		 */
		public static ByteBuffer getBuffer( int size ) {
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Entering getBuffer. Need buffer size " + size, null, null, null);
			// Both getBuffer overloads use the same ByteBufferDispenser instance that
			// getCStructFromXML reads, so XML placed in the buffer returned here is what that
			// conversion decodes.
			ByteBuffer buff = ByteBufferDispenser.getInstance().getByteBuffer( size );
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Exiting getBuffer. Buffer is " + buff, null, null, null);
			return buff;
		}
		/**
		 * Returns the ByteBuffer associated with the current thread.
		 * @return the ByteBuffer with current size 
		 */
		public static ByteBuffer getBuffer( ) {
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Entering getBuffer. Get ByteBuffer associated with current thread.", null, null, null);
			ByteBuffer buff = ByteBufferDispenser.getInstance().getByteBuffer( );
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Exiting getBuffer. Buffer is " + buff, null, null, null);
			return buff;
		}

		public static ReadRepository openReadRepository( String fileName ) {			
			ReadRepository rep = null;
			
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Entering openReadRepository(). Repository name: " + fileName, null, null, null);
			
			try {
				// Any exception from the constructor leaves rep null and is logged only at debug
				// level, so callers must check for null before passing the result on.
				rep = new ReadRepository( fileName );
			}
			catch (Exception ex) {
				if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Exiting openReadRepository.", null, null, ex);
			}
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Exiting openReadRepository.", null, null, null);
			return rep;
		}
		
		public static void closeReadRepository( ReadRepository rep ) {			
			// Read and write repositories share closeRepository, which takes any FileRepository.
			MDSerializerProxy.closeRepository( rep );
		}
		
		private static void closeRepository( FileRepository rep ) {			
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Entering closeReadRepository() for " + rep.getClass(), null, null, null);
			
			try {
				// Close failures are logged as severe and swallowed, so the caller gets no status;
				// setting rep to null only clears the parameter.
				rep.close();
			}
			catch (Exception ex) {
				sE1Logger.severe(25, "closeReadRepository() failed", null, null, ex);
			}
			rep = null;
			
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Exiting closeReadRepository()", null, null, null);
		}
		
		public static void releaseRepositorySelect( RepositorySelection aRepSel ) {			
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Entering releaseRepositorySelect() for " + aRepSel.getSpecType().toString(), null, null, null);
			
			try {
				// Release failures are logged and swallowed; the spec type is read from the
				// selection for both log messages.
				aRepSel.release();
			}
			catch (Exception ex) {
				sE1Logger.severe(25, "releaseRepositorySelect() failed for " + aRepSel.getSpecType().toString(), null, null, ex);
			}
			aRepSel = null;
			
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Exiting releaseRepositorySelect()", null, null, null);
		}
		
		public static WriteRepository openWriteRepository( String fileName ) {			
			WriteRepository rep = null;
			
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Entering openWriteRepository(). Repository name: " + fileName, null, null, null);
			
			try {
				// Returns null when the constructor throws; here the failure is logged as severe,
				// while openReadRepository logs it at debug level.
				rep = new WriteRepository( fileName );
			}
			catch (Exception ex) {
				sE1Logger.severe(25, "openWriteRepository() failed", null, null, ex);
			}
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Exiting openWriteRepository()", null, null, null);
			return rep;
		}
		
		public static void closeWriteRepository( WriteRepository rep ) {			
			MDSerializerProxy.closeRepository( rep );
		}
		
		/* The repository calls' spec type lookup: an unknown number gives null, for their error checks */
		private static JdeSpecType getSpecType( int specTypeNum ) {
			try {
				return JdeSpecType.getEnumFromNum( (short)specTypeNum );
			}
			catch ( IllegalArgumentException e ) {
				sE1Logger.severe(25, "Invalid Spec Type " + specTypeNum, null, null, e);
				return null;
			}
		}

		public static int putCStructIntoRepository( WriteRepository rep, int specTypeNum ) {			
			int err = NO_ERROR;		
			// The spec type is looked up before the null check on rep, so an invalid number is
			// logged by getSpecType even when ERROR_ILLIGALARGUMENT is returned for a null rep.
			JdeSpecType specType = getSpecType( specTypeNum );
	
			if ( sE1Logger.isDebug()) {
				StringBuffer buffer = new StringBuffer(258 + 28);		
				buffer.append("Entering putCStructIntoRepository(). Spec Type:")
				.append(specType)
				.append(", Spec IntValue:")
				.append(specTypeNum);
				sE1Logger.debug(25, buffer.toString(), null, null, null);
			}
			
			if ( null == rep ) {
				sE1Logger.severe(25, "Null ZipOutputStream. ", null, null, null);
				return ERROR_ILLIGALARGUMENT;
			}
			
			if ( null == specType ) {
				StringBuffer buffer = new StringBuffer(258 + 28);
				buffer.append("Invalid Spec Type, return error code ");
				buffer.append( ERROR_INVALID_SPECTYPE );
				buffer.append(".");				
				sE1Logger.severe(25, buffer.toString(), null, null, null);
				return ERROR_INVALID_SPECTYPE;
			}
			
			Serializer serializer = null;
			try {
	        	/* Get the ByteBufferSerializer from serializer factory */
				serializer = SerializerFactory.getCStructSerializer();
				if ( sE1Logger.isDebug()) {
					sE1Logger.debug(25, "Serializer is:" + serializer.getClass().getName(), null, null, null);
				}
			}
			catch ( SerializerNotFoundException snfe ) {
				StringBuffer buffer = new StringBuffer(258 + 28);	
				buffer.append("Serializer not found, return error code ");
				buffer.append( ERROR_SERIALIZER_NOT_FOUND );
				buffer.append(".");				
				sE1Logger.severe(25, buffer.toString() + " StackTrace: " + MarshallingUtility.printStackTrace(snfe), null, null, snfe);
				return ERROR_SERIALIZER_NOT_FOUND;
			}
			
			/* From factory get ByteBufferSerializer give it the buffer and get a C-Struct in Instance form */
    		ByteBufferSerializer bbSerializer = (ByteBufferSerializer) serializer;
    		// Unlike getXMLFromCStruct, the buffer access and struct decoding happen inside the
    		// try, so their failures become error codes. The insert receives both the decoded
    		// object and the serializer, and success returns NO_ERROR rather than a byte count.
    		try {
    			ByteBufferAccess buffAccess = bbSerializer.getBuffAccess( );
    			IMetaDataObject mdo = bbSerializer.getByteBufferFactory().createMetaDataObj( buffAccess.getByteBuffer(), specType );	
    			/* Insert Spec instance */
    			rep.insert( mdo, serializer );
	    	}
			catch ( java.io.IOException ioe ) {
				// Any IOException from this block maps to its own ERROR_IOEXCEPTION code, ahead of
				// the runtime and general catches.
				err = ERROR_IOEXCEPTION;
				sE1Logger.severe(25, "IOException caught try to add a zip entry.  StackTrace: " + MarshallingUtility.printStackTrace(ioe), null, null, ioe);
			}
    		catch ( RuntimeException rte ) {
    			err = ERROR_RUNTIMEEXCEPTION;
    			sE1Logger.severe(25, "RuntimeException caught.  StackTrace: " + MarshallingUtility.printStackTrace(rte), null, null, rte);
    		}
    		catch ( Throwable thr ) {	  			    		
				err = ERROR_EXCEPTION;
    			sE1Logger.severe(25, "Exception caught. StackTrace: " + MarshallingUtility.printStackTrace(thr), null, null, thr);
	    	}
	    		
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Exiting putCStructIntoRepository() Return code is " + err, null, null, null);
			return err;
		}
				
		
		/**
		 * Each call consumes one record: nextAsReader moves the selection forward, and a null
		 * reader gives ERROR_NOZIPENTRYFOUND.
		 */
		private static int getCStructFromRepository( RepositorySelection aRepSel, JdeSpecType specType ) {			
			int err = NO_ERROR;		
		
			if ( sE1Logger.isDebug()) sE1Logger.debug(25, "Entering getCStructFromRepository(). Spec Type:" + specType, null, null, null);
		
            try {
            	Reader in = aRepSel.nextAsReader( );
            	if ( null != in ) {
                    //load the entry
	        		err = getInternalCStructFromXML( in, specType.toInt() );
	        		// getInternalCStructFromXML catches its own failures, so close normally runs;
	        		// an IOException from close replaces the conversion's result with
	        		// ERROR_IOEXCEPTION.
	        		in.close();
            	}
            	else {
            		err = ERROR_NOZIPENTRYFOUND;
            	}
            	in = null;
            	specType = null;	            	
            }
    		catch (IOException ioe) {
    			err = ERROR_IOEXCEPTION;
				sE1Logger.severe(25, "IOException caught try to read and convert xml doc to c-struct.  StackTrace: " + MarshallingUtility.printStackTrace(ioe), null, null, ioe);
			}
    		catch (NullPointerException npe) {
    			err = ERROR_ILLIGALARGUMENT;
    			sE1Logger.severe(25, "NullPointerException caught try to read and convert xml doc to c-struct.  StackTrace: " + MarshallingUtility.printStackTrace(npe), null, null, npe);
			}
	    	catch ( RuntimeException rte ) {
	    		err = ERROR_RUNTIMEEXCEPTION;
				sE1Logger.severe(25, "getCStructFromRepository Error, RuntimeException. StackTrace: " + MarshallingUtility.printStackTrace(rte), null, null, rte);
			}
	    	catch ( Throwable thr ) {
				err = ERROR_EXCEPTION;
				sE1Logger.severe(25, "getCStructFromRepository Error, Exception. StackTrace: " + MarshallingUtility.printStackTrace(thr), null, null, thr);
			}
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Exiting getCStructFromRepository()", null, null, null);
			return err;
		}
		
		/*
		 * Method should be called repeatedly while next rec exists.
		 * Returns next rec then bumps current trav pos.
		 */
		public static int fetchCStructFromRepository( RepositorySelection readRep ) {
			// Returns ERROR_NOZIPENTRYFOUND once the selection is exhausted, which ends a caller's
			// loop: for a selection of two records, two calls return positive lengths and the
			// third returns -7.
			int err = ERROR_EXCEPTION;
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Entering fetchCStructFromRepository().", null, null, null);
			if ( null == readRep ) {
				sE1Logger.severe(25, "readRep must not be null", null, null, null);
				return ERROR_ILLIGALARGUMENT;
			}
			// The spec type comes from the selection itself, not from the caller.
			JdeSpecType specType = readRep.getSpecType( );
			if ( readRep.hasNext( )) {
				err = getCStructFromRepository( readRep, specType );	
			}
			else {
				if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "No more record to fetch. No record fetched.", null, null, null);
				err = ERROR_NOZIPENTRYFOUND;
			}
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Leaving fetchCStructFromRepository(). ", null, null, null);
			readRep = null;
			return err;
		}
		
		/*
		 * Selects the records matching the given key and spec type
		 * and converts the first one into the thread's buffer.
		 */
		public static int fetchSingleCStructFromRepository( ReadRepository readRep, String aKey, int specTypeNum ) {
		
			// An invalid number is logged inside getSpecType, but ERROR_INVALID_SPECTYPE is
			// returned only after the repository and key null checks, which take priority.
			JdeSpecType specType = getSpecType( specTypeNum );
			int err = ERROR_EXCEPTION;
			if ( sE1Logger.isDebug()) {
				StringBuffer buffer = new StringBuffer(258 + 28);		
				buffer.append("Entering fetchKeyCStructFromRepository(). Spec Type:")
				.append( specType )
				.append(", Spec IntValue:")
				.append( specTypeNum );
				sE1Logger.debug(25, buffer.toString(), null, null, null);
			}
			if ( null == readRep ) {
				sE1Logger.severe(25, "readRep must not be null", null, null, null);
				return ERROR_ILLIGALARGUMENT;
			}
			if ( null == aKey ) {
				sE1Logger.severe(25, "aKey must not be null", null, null, null);
				return ERROR_ILLIGALARGUMENT;
			}
			if ( null == specType ) return ERROR_INVALID_SPECTYPE;
			
			// The key and spec number are passed on unchanged, so selectKeyFromRepository repeats
			// the spec lookup. Only the first matching record is converted, even when several
			// match.
			RepositorySelection aSelection = selectKeyFromRepository( readRep, aKey, specTypeNum );
			if ( null == aSelection ) {
				//select failed
				err = ERROR_ILLIGALARGUMENT;
			}
			else if ( aSelection.hasNext( )) {
				//Found a matching record
				err = getCStructFromRepository( aSelection, specType );
			}
			else {
				//No matching record was found
				if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "The given key was not found. No record fetched.", null, null, null);
				err = ERROR_NOZIPENTRYFOUND;
			}
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Leaving fetchKeyCStructFromRepository(). ", null, null, null);
			readRep = null;
			specType = null;
			return err;
		}

		/*
		 * Create a selection of all records of the given spec type contained in given ReadRepository
		 * Client should call releaseRepositorySelect() when finished with returned RepositorySelection
		 */
		public static RepositorySelection selectAllFromRepository( ReadRepository aRep, int specTypeNum ) {
			RepositorySelection result = null;
			JdeSpecType specType = getSpecType( specTypeNum );
			if ( null == specType ) return null;

			try {
				// A null aRep or a failing select is logged and null is returned, the same result
				// as an invalid spec type, so callers cannot tell these cases apart from the
				// return value.
				result = aRep.selectAll( specType );
			}
	    	catch ( RuntimeException rte ) {
				sE1Logger.severe(25, "RuntimeException selecting all from a read repository with Spec Type :" + specType + " StackTrace: " + MarshallingUtility.printStackTrace(rte), null, null, rte);
			}
	    	catch ( Exception e ) {
	    		sE1Logger.severe(25, "Exception selecting all from a read repository with Spec Type :" + specType + " StackTrace: " + MarshallingUtility.printStackTrace(e), null, null, e);
			}
			return result;
		}

		/*
		 * Create a selection of matching records contained in given ReadRepository
		 * aKey-used to match the keys contained in the repository
		 * specTypeNum-used to match the spec types in the repository
		 * Client should call releaseRepositorySelect() when finished with returned RepositorySelection
		 */
		public static RepositorySelection selectKeyFromRepository( ReadRepository aRep, String aKey, int specTypeNum ) {
			JdeSpecType specType = getSpecType( specTypeNum );
			if ( null == specType ) return null;
			try {
				// Any exception is logged with the key and spec type, and the method falls through
				// to return null.
				return aRep.select( aKey, specType );
			}
	    	catch ( RuntimeException rte ) {
				StringBuffer buffer = new StringBuffer(258 + 28);	
				buffer.append("RuntimeException selecting from a read repository with key : ");
				buffer.append( aKey );	
				buffer.append(" and Spec Type :");
				buffer.append( specType );
				sE1Logger.severe(25, buffer.toString() + " StackTrace: " + MarshallingUtility.printStackTrace(rte), null, null, rte);
			}
	    	catch ( Exception e ) {
				StringBuffer buffer = new StringBuffer(258 + 28);	
				buffer.append("Exception selecting from a read repository with key : ");
				buffer.append( aKey );	
				buffer.append(" and Spec Type :");
				buffer.append( specType );
				sE1Logger.severe(25, buffer.toString()  + " StackTrace: " + MarshallingUtility.printStackTrace(e), null, null, e);
			}			
			return null;
		}
		
	    /**
	     * Both overloads share one implementation that accepts any FileRepository.
	     */
	    public static int getSpecCount( ReadRepository aRep, String val, int specTypeNum ) {
	    	return getSpecCountInternal( aRep, val, specTypeNum );
	    }

	    public static int getSpecCount( WriteRepository aRep, String val, int specTypeNum ) {
	    	return getSpecCountInternal( aRep, val, specTypeNum );
	    }

	    private static int getSpecCountInternal( FileRepository aRep, String val, int specTypeNum ) {
	    	// count starting at 0 doubles as a no-error flag: the repository is queried only if
	    	// neither check below changes it, so an unmappable spec number gives
	    	// ERROR_ILLIGALARGUMENT without a query.
	    	int count = 0;
			JdeSpecType specType = getSpecType( specTypeNum );

			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Entering getSpecCount(FileRepository) for class, " + aRep.getClass(), null, null, null);
	    	
			if ( null == aRep ) {
				sE1Logger.severe(25, "fileRep must be non-null.", null, null, null);
				count = ERROR_ILLIGALARGUMENT;
			}
			
			// UNDEFINED is an enum value that getSpecType can return, but counting rejects it just
			// as it rejects null.
			if ( JdeSpecType.UNDEFINED == specType || null == specType ) {
				StringBuffer buffer = new StringBuffer(258 + 28);		
				buffer.append("Invalid spec type [")
				.append( specTypeNum )
				.append( "]" );
				sE1Logger.severe(25, buffer.toString(), null, null, null );
				count = ERROR_ILLIGALARGUMENT;
			}

			try {
				if ( 0 == count ) {
					count =  aRep.getCount( val, specType );
				}
	    	}
	    	catch ( RuntimeException rte ) {
	    		count =  ERROR_RUNTIMEEXCEPTION;
				sE1Logger.severe(25, "RuntimeException getting spec count from a repository.  StackTrace: " + MarshallingUtility.printStackTrace(rte), null, null, rte);
			}
	    	catch ( Exception e ) {
	    		count =  ERROR_EXCEPTION;
	    		sE1Logger.severe(25, "Exception getting spec count from a repository.  StackTrace: " + MarshallingUtility.printStackTrace(e), null, null, e);
			}
			if ( sE1Logger.isDebug() ) sE1Logger.debug(25, "Exiting getSpecCount(FileRepository)", null, null, null);
			// Non-negative values are counts from the repository; negative values are the ERROR_
			// constants.
			return count;
	    }	    
		
		// Releases the reference to the thread's ByteBuffer so that
		// it can go out of scope and be garbage collected
		public static void cleanup( ) {
			ByteBufferDispenser.getInstance().clearByteBufferRef();
		}
		
}
