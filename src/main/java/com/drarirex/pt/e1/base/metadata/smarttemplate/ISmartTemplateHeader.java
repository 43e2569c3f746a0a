package com.drarirex.pt.e1.base.metadata.smarttemplate;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.Collection;

/**
 * A smart template (SMRTTMPL): the named mapping of a data structure template, with one detail per
 * mapped member.
 */
public interface ISmartTemplateHeader extends IMetaDataObject {

	void setDataStructureTemplateName(NID aDataStructureTemplateName);

	NID getDataStructureTemplateName();

	void setNamedMappingName(NID aNamedMappingName);

	NID getNamedMappingName();

	void setDefaultNamedMappingFlag(boolean aDefaultNamedMappingFlag);

	boolean getDefaultNamedMappingFlag();

	/**
	 * @return the ISmartTemplateDetail objects
	 */
	Collection getSmartTemplateDetail();
}
