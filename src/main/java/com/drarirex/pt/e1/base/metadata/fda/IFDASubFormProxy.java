package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A control that places a subform of this or another application on a form.
 */
public interface IFDASubFormProxy extends IFDAControl {

	NID getSubformProxyName();

	void setSubformProxyName(NID name);

	/**
	 * The application holding the subform, which may be this one or another.
	 */
	NID getSubformProxyApplicationName();

	void setSubformProxyApplicationName(NID name);
}
