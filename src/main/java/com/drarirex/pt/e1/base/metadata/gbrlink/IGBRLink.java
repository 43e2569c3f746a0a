package com.drarirex.pt.e1.base.metadata.gbrlink;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * Link of an event of an application, report or table to the event rule spec that runs for it.
 */
public interface IGBRLink extends IMetaDataObject {

	/**
	 * Kind of object the linked event belongs to. The label (toString) is the XML value.
	 */
	enum ProductType {
		APPL,
		UBE,
		TBLE,
		NER;

		/**
		 * @throws IllegalArgumentException when no product type has the label
		 */
		public static ProductType getEnumFromLabel(String label) {
			// The label must match APPL, UBE, TBLE or NER exactly. Any other label throws
			// IllegalArgumentException, and null throws NullPointerException.
			return valueOf(label);
		}
	}

	ProductType getProductType();

	void setProductType(ProductType type);

	NID getApplicationID();

	void setApplicationID(NID nid);

	NID getVersionID();

	void setVersionID(NID nid);

	/**
	 * One field serves for either a form or a section ID.
	 */
	NID getFormOrSectionID();

	void setFormOrSectionID(NID nid);

	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt ui);

	UnsignedInt getEventID();

	void setEventID(UnsignedInt ui);

	UnsignedInt getCellID();

	void setCellID(UnsignedInt ui);

	/**
	 * Key of the event rule spec that runs for this event.
	 */
	EventSpecKey getEventSpecKey();

	void setEventSpecKey(EventSpecKey key);
}
