/*
 * A data structure object that holds a single signed 32-bit int.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * An integer value.
 */
public interface DSOInteger extends DataStructObject {

	int getValue();

	void setValue(int value);
}
