package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A parameter of an event rule call: the object mapped, its data type and copy direction.
 */
public interface IERParam {

	/**
	 * Copy word giving the direction of the parameter.
	 */
	COPYWORD getCopyWord();

	void setCopyWord(COPYWORD copyWord);

	/**
	 * Data type of the mapped object.
	 */
	JdeEVDT getEVDTTypeID();

	void setEVDTTypeID(JdeEVDT evdtTypeID);

	DataStructObject getFromObject();

	void setFromObject(DataStructObject fromObject);

	UnsignedInt getItemID();

	void setItemID(UnsignedInt itemID);
}
