/*
 * Implements Serializer by delegating both directions. Reading XML goes through a MetadataFactory
 * created by createToJaxbFactory. Writing XML requires the metadata object itself to implement
 * IMarshaler and marshal itself into the writer. Debug messages are built only when debug logging
 * is enabled.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.MetadataFactory;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.Reader;
import java.io.Writer;

public class JaxbSerializer implements Serializer {
	
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(JaxbSerializer.class.getName());

    /**
     * Created once per serializer instance and used for every read through getFactory.
     */
    private com.drarirex.pt.e1.base.metadata.factory.MetadataFactory jaxbFactory = MetadataFactory.createToJaxbFactory();
	
    /**
     * Deserialize the input stream into an object
     * 
     * @param xmlReader - the Reader containing XML
     * @param specType - the type of object's to return
     * @throws SerializationException - if there is an error while deserializing
     * @return Returns the new object
     */
    public IMetaDataObject getInstanceFromXML(Reader xmlReader, JdeSpecType specType) throws SerializationException {
        if (sE1Logger.isDebug()) {
            // The message is built only under debug, so normal calls skip the string work.
            StringBuffer sb = new StringBuffer(286);
            sb.append("Entering Jaxb getInstanceFromXML() for type, ");
            sb.append(specType);
            sb.append(", with the reader, ");
            sb.append(xmlReader);
            sE1Logger.debug(25, sb.toString(), null, null, null);
        }

        // The call goes through getFactory rather than the field, so a subclass override of
        // getFactory takes effect.
        return getFactory().createMetaDataObj(xmlReader, specType);
    }

    /**
     * A protected hook that lets a subclass supply a different factory for reading.
     */
    protected com.drarirex.pt.e1.base.metadata.factory.MetadataFactory getFactory() {
        return jaxbFactory;
    }
    
    /**
     * 
     * @see Serializer#getXMLFromInstance(java.io.Writer, IMetaDataObject)
     */
    public void getXMLFromInstance(Writer writer, IMetaDataObject metadataObject) throws SerializationException {
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "Entering getXMLFromInstance() for type, " + metadataObject.getSpecType(), null, null, null);

        IMarshaler marshaler = null;

        try {
            // A failed cast is rethrown as IllegalArgumentException, so callers see an argument
            // error instead of ClassCastException.
            marshaler = (IMarshaler) metadataObject;
        }
        catch (ClassCastException cce) {
            throw new IllegalArgumentException("metadataObject does not implement IMarshaler.");
        }

        marshaler.marshal(writer);

        if (sE1Logger.isDebug()) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(25, "XML for object = " + writer, null, null, null);
            sE1Logger.debug(25, "Exiting getXMLFromInstance().", null, null, null);
        }
    }
}
