/*
 * Adds a COM type id and optional and return-value flags to an event rule parameter, each as a
 * getter/setter pair.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A parameter of a COM call.
 */
public interface IERParamCOM extends IERParam {

	UnsignedInt getCOMTypeId();

	void setCOMTypeId(UnsignedInt comTypeId);

	boolean isOptional();

	void setOptional(boolean optional);

	boolean isReturnValue();

	void setReturnValue(boolean returnValue);
}
