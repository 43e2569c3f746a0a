/*
 * A single-value literal that carries its data type, with id, int, string and struct value
 * accessors.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A literal of one value, typed by its data type.
 */
public interface DSOLiteralItem extends DSOLiteral {

	JdeEVDT getDataType();

	void setDataType(JdeEVDT dataType);

	/**
	 * All eight value accessors declare IllegalCallException, while the data type accessors do
	 * not.
	 */
	UnsignedInt getIDLiteral() throws IllegalCallException;

	void setIDLiteral(UnsignedInt idLiteral) throws IllegalCallException;

	int getIntLiteral() throws IllegalCallException;

	void setIntLiteral(int intLiteral) throws IllegalCallException;

	String getStringLiteral() throws IllegalCallException;

	void setStringLiteral(String stringLiteral) throws IllegalCallException;

	Object getStructLiteral() throws IllegalCallException;

	void setStructLiteral(Object structLiteral) throws IllegalCallException;
}
