/*
 * Declares a COM event record holding a connection point GUID, a variable id and its event
 * parameters.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.util.Collection;

/**
 * A COM event with its parameters.
 */
public interface IGBRCOMEvent extends IGBRRecord {

	/**
	 * This is a raw Collection with no setter, so the parameter list is read here but not
	 * replaced.
	 */
	Collection getCOMEventParams();

	JdeGuidString getConnectionPointId();

	void setConnectionPointId(JdeGuidString connectionPointId);

	UnsignedInt getVariableId();

	void setVariableId(UnsignedInt variableId);
}
