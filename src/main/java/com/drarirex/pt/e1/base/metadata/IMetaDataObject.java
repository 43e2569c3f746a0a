package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * A spec (metadata) object of one spec type.
 */
public interface IMetaDataObject {

	/**
	 * JDESpecRepository.getSpecAccess hands out the access to an object by this spec type.
	 */
	JdeSpecType getSpecType();

	String getID();
}
