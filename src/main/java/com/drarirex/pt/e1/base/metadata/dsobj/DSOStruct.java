package com.drarirex.pt.e1.base.metadata.dsobj;

import java.util.Collection;

/**
 * A structure: a member object and a collection of data structure objects or parameters.
 */
public interface DSOStruct extends DataStructObject {

	/**
	 * What the collection of a structure holds. The label (toString) is the XML value; toShort
	 * gives the type's number.
	 */
	enum StructType {
		/** Data structure objects of a text substitution. */
		TXTSUBST("TXTSUBST", (short) 1),
		/** Event rule parameters (GBRParam). */
		GBRPARAM("GBRPARAM", (short) 2),
		/** Event rule call parameters (ERPARAM). */
		ERPARAM("ERPARAM", (short) 3),
		/** Data structure objects. */
		DSOBJ("DSOBJ", (short) 4);

		private final String label;
		private final short number;

		StructType(String label, short number) {
			this.label = label;
			this.number = number;
		}

		/**
		 * These numbers run 1 to 4 and are not the ordinals, which run 0 to 3. Do not use
		 * ordinal() in their place.
		 */
		public short toShort() {
			return number;
		}

		/**
		 * The label is what gets written, while getEnumFromLabel matches the label and not the
		 * constant name.
		 */
		public String toString() {
			return label;
		}

		/**
		 * @throws IllegalArgumentException when no type has the label
		 */
		public static StructType getEnumFromLabel(String label) {
			// Linear, case-sensitive scan. A null label matches nothing and ends in
			// IllegalArgumentException.
			for (StructType type : values()) {
				if (type.label.equals(label)) {
					return type;
				}
			}
			throw new IllegalArgumentException("Unknown struct type: " + label);
		}
	}

	/**
	 * The member object of the structure, kept apart from the collection.
	 */
	DataStructObject getDSObject();

	void setDSObject(DataStructObject dsObject);

	/**
	 * Raw collection whose element kind follows getStructType, for example event rule call
	 * parameters for ERPARAM.
	 */
	Collection getObjects();

	/**
	 * Decides what getObjects holds.
	 */
	StructType getStructType();

	void setStructType(StructType structType);
}
