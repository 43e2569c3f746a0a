package com.drarirex.pt.e1.base.metadata.gbrspec;

/**
 * One record of an event rule spec.
 */
public interface IGBRRecord {

	/**
	 * The kinds of event rule record.
	 */
	enum GBRRecordType {
		SystemLevelBSFN,
		Else,
		EndIf,
		EndWhile,
		GBREvent,
		GBRBF,
		GRT_IF,
		GRT_WHILE,
		GRT_ELSEIF,
		GBRVARIABLE,
		OPTIONS,
		INTERFACEVAR,
		DISPINVOKE,
		GBRCOMMENT,
		GBRASSIGN,
		GBRFI,
		GBRRI,
		COMEVENT,
		FILEIO_OP
	}

	/**
	 * A disabled flag shared by every record kind.
	 */
	boolean isDisabled();

	void setDisabled(boolean disabled);

	GBRRecordType getRecordType();
}
