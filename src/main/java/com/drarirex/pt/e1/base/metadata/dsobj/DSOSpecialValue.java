package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.SpecialValueData;

/**
 * A special value: a data string and its numeric type.
 */
public interface DSOSpecialValue extends DataStructObject {

	/**
	 * Numeric type of a special value, as stored in the spec.
	 */
	final class SpecialValueType {

		private final short type;

		private SpecialValueType(short type) {
			this.type = type;
		}

		/**
		 * Accepts any short without a check and returns a new instance on every call. Compare
		 * instances with equals, not ==.
		 */
		public static SpecialValueType getEnumFromNum(short type) {
			return new SpecialValueType(type);
		}

		public short toShort() {
			return type;
		}

		/**
		 * Equality looks only at the number, so instances from separate calls still match.
		 */
		public boolean equals(Object o) {
			return o instanceof SpecialValueType && ((SpecialValueType) o).type == type;
		}

		/**
		 * Returns the short widened to int, so -1 hashes to -1, which keeps it consistent with
		 * equals.
		 */
		public int hashCode() {
			return type;
		}

		/**
		 * Gives the bare number, so type 7 prints as "7".
		 */
		public String toString() {
			return String.valueOf(type);
		}
	}

	/**
	 * The data string of the special value.
	 */
	SpecialValueData getData();

	void setData(SpecialValueData data);

	SpecialValueType getType();

	void setType(SpecialValueType type);
}
