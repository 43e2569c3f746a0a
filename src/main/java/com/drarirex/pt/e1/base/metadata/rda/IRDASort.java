package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A sort column of a report section.
 */
public interface IRDASort extends IRDARecord {

	/**
	 * Sort direction. The labels are the XML values of the spec schema's SortOrderType.
	 */
	enum RDASortOrder {
		A,
		D;

		/**
		 * @throws IllegalArgumentException when no direction has the label
		 */
		public static RDASortOrder getEnumFromLabel(String label) {
			// valueOf matches the exact constant name, case included. A null label throws
			// NullPointerException.
			return valueOf(label);
		}
	}

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt sectionID);

	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt sectionID);

	RDASortOrder getSortOrder();

	void setSortOrder(RDASortOrder sortOrder);

	/**
	 * getParentDBRef reads the reference handled by createParentDbRef and removeParentDbRef.
	 */
	IDBREF getParentDBRef();

	void createParentDbRef();

	void removeParentDbRef();

	/**
	 * The parent object ID is a separate field from the parent reference.
	 */
	UnsignedInt getParentObjectID();

	void setParentObjectID(UnsignedInt parentObjectID);

	UnsignedInt getSortPropertyFlags();

	void setSortPropertyFlags(UnsignedInt propertyFlags);
}
