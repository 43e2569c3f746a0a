/*
 * Describes a data structure template as a metadata object. Each typed header value has a getter
 * and a setter. The three collections, holding members, comments and page titles, are exposed only
 * through getters.
 */
package com.drarirex.pt.e1.base.metadata.dstemplate;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.util.Collection;

/**
 * A data structure template (DSTMPL): its members, comments and page titles.
 */
public interface IDSTemplate extends IMetaDataObject {

	/**
	 * These string wrappers give the template's names and system code distinct types, so a short
	 * name cannot be passed where a full name is expected.
	 */
	class FullTemplateName extends AbstractStringValue {
		public FullTemplateName(String value) {
			super(value);
		}
	}

	class ShortTemplateName extends AbstractStringValue {
		public ShortTemplateName(String value) {
			super(value);
		}
	}

	class SystemCode extends AbstractStringValue {
		public SystemCode(String value) {
			super(value);
		}
	}

	/**
	 * The kind of a template; the label is the value stored in the spec.
	 */
	final class TemplateType extends AbstractStringValue {

		/**
		 * Private, so getEnumFromLabel is the only way in. It creates a new instance on each call
		 * and accepts any label without checking it.
		 */
		private TemplateType(String label) {
			super(label);
		}

		public static TemplateType getEnumFromLabel(String label) {
			return new TemplateType(label);
		}
	}

	NID getDsTemplateName();

	void setDsTemplateName(NID aDsTemplateName);

	TemplateType getTemplateType();

	void setTemplateType(TemplateType aTemplateType);

	ShortTemplateName getShortTemplateName();

	void setShortTemplateName(ShortTemplateName aShortTemplateName);

	FullTemplateName getFullTemplateName();

	void setFullTemplateName(FullTemplateName aFullTemplateName);

	SystemCode getSystemCode();

	void setSystemCode(SystemCode aSystemCode);

	NID getOwner();

	void setOwner(NID anOwner);

	UnsignedInt getNextItemID();

	void setNextItemID(UnsignedInt aNextItemID);

	UnsignedInt getLengthInVersData();

	void setLengthInVersData(UnsignedInt aLengthInVersData);

	/**
	 * @return the IDSTemplateDetail objects
	 */
	Collection getDSTemplateDetails();

	Collection getDSComments();

	Collection getDSPageTitles();
}
