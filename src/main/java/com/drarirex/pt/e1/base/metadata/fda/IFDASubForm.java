/*
 * Declares the accessors of a subform record of a form spec: form and business view names, a
 * caption text id, size, the next persistent object id, state flags and a data structure template
 * name. Each property is read with a getter and written with its matching setter, and no call
 * order is imposed.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A subform of an application.
 */
public interface IFDASubForm extends IFDARecord {

	NID getFormName();

	void setFormName(NID name);

	UnsignedInt getCaptionTextID();

	void setCaptionTextID(UnsignedInt id);

	NID getBusinessViewName();

	void setBusinessViewName(NID name);

	UnsignedInt getWidth();

	void setWidth(UnsignedInt width);

	UnsignedInt getHeight();

	void setHeight(UnsignedInt height);

	UnsignedInt getNextPersistentObjectId();

	void setNextPersistentObjectId(UnsignedInt id);

	UnsignedShort getStateFlags();

	void setStateFlags(UnsignedShort flags);

	NID getDSTemplateName();

	void setDSTemplateName(NID name);
}
