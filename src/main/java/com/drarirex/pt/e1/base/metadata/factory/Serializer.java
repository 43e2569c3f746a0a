/*
 * Converts metadata objects to and from XML. Reading needs the spec type to know what to build,
 * while writing takes the object itself.
 */
package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.Reader;
import java.io.Writer;

/**
 * Reads metadata objects from XML and writes them to XML.
 */
public interface Serializer {

	IMetaDataObject getInstanceFromXML(Reader xmlReader, JdeSpecType specType) throws SerializationException;

	/**
	 * Writes the object's XML into the given writer and returns nothing.
	 */
	void getXMLFromInstance(Writer writer, IMetaDataObject metadataObject) throws SerializationException;
}
