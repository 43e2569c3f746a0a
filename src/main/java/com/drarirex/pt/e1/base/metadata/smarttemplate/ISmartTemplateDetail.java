/*
 * Exposes one member mapping of a smart template: sequence number, required and return value
 * flags, and a data dictionary alias. It also gives where the value comes from, plus the literal,
 * table, named mapping alias, data structure alias or comment, and system value that this source
 * may use.
 */
package com.drarirex.pt.e1.base.metadata.smarttemplate;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One member mapping of a smart template.
 */
public interface ISmartTemplateDetail {

	class DataItem extends AbstractStringValue {
		public DataItem(String value) {
			super(value);
		}
	}

	class Literal extends AbstractStringValue {
		public Literal(String value) {
			super(value);
		}
	}

	/**
	 * Where a mapped member takes its value from; the label is the value stored in the spec. There
	 * is one instance per label, so instances compare by identity.
	 */
	final class SmartFieldsParamType extends AbstractStringValue {

		/**
		 * Holds the single instance for each label. Entries are added on first lookup and are
		 * never removed.
		 */
		private static final Map<String, SmartFieldsParamType> TYPES = new ConcurrentHashMap<String, SmartFieldsParamType>();

		private SmartFieldsParamType(String label) {
			super(label);
		}

		public static SmartFieldsParamType getEnumFromLabel(String label) {
			// computeIfAbsent creates at most one instance per label, even under concurrent calls,
			// so two lookups of the same label return the same object. A null label throws
			// NullPointerException because ConcurrentHashMap rejects null keys.
			return TYPES.computeIfAbsent(label, SmartFieldsParamType::new);
		}
	}

	void setSequenceNumber(UnsignedInt aUnsignedInt);

	UnsignedInt getSequenceNumber();

	void setRequiredParameterFieldFlag(boolean aRequiredParameterFieldFlag);

	boolean getRequiredParameterFieldFlag();

	void setDataDictionaryAlias(NID aDataDictionaryAlias);

	NID getDataDictionaryAlias();

	void setReturnValueFlag(boolean aReturnValueFlag);

	boolean getReturnValueFlag();

	void setSmartTemplateType(SmartFieldsParamType aSmartTemplateType);

	SmartFieldsParamType getSmartTemplateType();

	void setLiteral(Literal aLiteral);

	Literal getLiteral();

	void setTableName(NID aTableName);

	NID getTableName();

	void setNamedMappingDDAlias(NID aNMDDAlias);

	NID getNamedMappingDDAlias();

	void setDataStructureDDAliasOrComment(DataItem anSmartTemplateDetail);

	DataItem getDataStructureDDAliasOrComment();

	void setSystemValue(UnsignedInt aUnsignedInt);

	UnsignedInt getSystemValue();
}
