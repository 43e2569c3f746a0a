/*
 * Describes one parameter of a COM event as a data structure object. Its ids and type codes use
 * the unsigned wrapper types, while the sequence and the type kind stay signed primitives.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A parameter of a COM event.
 */
public interface DSOCOMEventParameter extends DataStructObject {

	UnsignedShort getCopyWord();

	void setCopyWord(UnsignedShort copyWord);

	UnsignedShort getEventID();

	void setEventID(UnsignedShort eventID);

	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt objectID);

	UnsignedInt getOWType();

	void setOWType(UnsignedInt owType);

	UnsignedInt getParameterType();

	void setParameterType(UnsignedInt parameterType);

	UnsignedInt getParameterType2();

	void setParameterType2(UnsignedInt parameterType2);

	UnsignedInt getParameterType3();

	void setParameterType3(UnsignedInt parameterType3);

	/**
	 * The sequence is a plain short, unlike the UnsignedShort fields above, so values above 32767
	 * cannot be held here.
	 */
	short getSequence();

	void setSequence(short sequence);

	int getTypeKind();

	void setTypeKind(int typeKind);
}
