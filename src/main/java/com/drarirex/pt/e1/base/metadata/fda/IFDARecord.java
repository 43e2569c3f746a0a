package com.drarirex.pt.e1.base.metadata.fda;

/**
 * One record of a form spec: the application, a form, a control, a grid column ...
 */
public interface IFDARecord {

	/**
	 * The kinds of form spec records.
	 */
	enum FDARecordTypes {
		DR_APPLICATION,
		DR_FORM,
		DR_CONTROL,
		DR_COLUMN,
		DR_TABPAGE,
		DR_TABPAGECHILD,
		DR_TEXTSEGMENT,
		DR_HYPERITEM,
		DR_PCKEY,
		DR_SUBFORM,
		DR_DS,
		DR_COMOBJECT,
		DR_COMMANDCATEGORY
	}

	/**
	 * The record kind, one of the FDARecordTypes.
	 */
	FDARecordTypes getRecordType();

	/**
	 * Key of the record within its application; elements the record kind does not use are zero.
	 */
	IFDARecordKey getKeyInfo();
}
