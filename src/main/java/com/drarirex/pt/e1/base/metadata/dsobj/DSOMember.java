/*
 * Describes one member of a data structure template as a data structure object, named by the
 * template's NID and an unsigned item id.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A member of a data structure template.
 */
public interface DSOMember extends DataStructObject {

	UnsignedInt getItemID();

	void setItemID(UnsignedInt itemID);

	NID getTemplateName();

	void setTemplateName(NID templateName);
}
