/*
 * Gives read access to a data dictionary item: its name, data type, length and decimals,
 * next-number settings, edit and display rules with their parameters and business functions, and
 * localized description and control text. IDDictSetter extends it with setters.
 */
package com.drarirex.pt.e1.base.metadata.dictionary;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * Read access to a data dictionary item: its name, data type, size, edit and display rules.
 */
public interface IDDictBase {

	NID getDictName();

	String getLongname();

	String getSystemCode();

	/**
	 * The data type is offered both as a raw number and as JdeEVDT; IDDictSetter sets it only
	 * through JdeEVDT.
	 */
	int getEVDT();

	JdeEVDT getJdeEVDT();

	int getLength();

	int getDecimals();

	int getDispDecimals();

	NID getSearchFormName();

	int getNextNumberIndex();

	String getNextNumberSystem();

	boolean isUpperCase();

	boolean allowsBlank();

	String getDefaultValue();

	String getEditRule();

	String getEditParm1();

	String getEditParm2();

	String getEditRuleBFName();

	String getDisplayRule();

	String getDisplayParm();

	String getDisplayRuleBFName();

	boolean canHaveSecurity();

	char getType();

	NID getClass400();

	char getGlossaryClass();

	char getErrorLevel();

	short getControlType();

	String getDescription(String locale);

	boolean isCurrency();

	String getControlText(String language, String occurs, int position);

	String getControlText(String language, String occurs, int position, boolean runtime);
}
