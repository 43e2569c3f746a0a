/*
 * Data structure object that holds one literal text string, readable and replaceable.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * A text.
 */
public interface DSOText extends DataStructObject {

	String getTextString();

	void setTextString(String textString);
}
