package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.ParamDescription;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * A parameter of an event rule call: its description, data type and data structure item.
 */
public interface IGBRParam {

	ParamDescription getDescription();

	void setDescription(ParamDescription description);

	/**
	 * The data structure item has no setter here.
	 */
	IDSItem getDsItem();

	JdeEVDT getEVDT();

	void setEVDT(JdeEVDT evdt);
}
