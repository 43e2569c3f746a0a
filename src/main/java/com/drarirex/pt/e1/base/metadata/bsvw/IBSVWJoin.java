package com.drarirex.pt.e1.base.metadata.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A join of a business view: a column of a parent table joined to a column of a foreign table.
 */
public interface IBSVWJoin {

	/**
	 * The kind of a join; the number is the value stored in the spec.
	 */
	final class Types {

		private final short num;

		private Types(short num) {
			this.num = num;
		}

		/**
		 * This makes a new instance on every call and accepts any short. Compare with equals,
		 * never with ==.
		 */
		public static Types getEnumFromNum(short num) {
			return new Types(num);
		}

		public short toShort() {
			return num;
		}

		public boolean equals(Object o) {
			return o instanceof Types && ((Types) o).num == num;
		}

		public int hashCode() {
			return num;
		}

		public String toString() {
			return Short.toString(num);
		}
	}

	/**
	 * The comparison of a join; the number is the value stored in the spec.
	 */
	final class Operators {

		private final short num;

		private Operators(short num) {
			this.num = num;
		}

		/**
		 * Any short is accepted and every call makes a new instance, so compare operators with
		 * equals.
		 */
		public static Operators getEnumFromNum(short num) {
			return new Operators(num);
		}

		public short toShort() {
			return num;
		}

		public boolean equals(Object o) {
			return o instanceof Operators && ((Operators) o).num == num;
		}

		/**
		 * The hash is the stored number, which keeps it consistent with equals.
		 */
		public int hashCode() {
			return num;
		}

		public String toString() {
			return Short.toString(num);
		}
	}

	/**
	 * Each side of the join has an instance, a table and a dictionary item. The F getters and
	 * setters and the P getters and setters must be kept apart side by side.
	 */
	long getIdFInstance();

	void setIdFInstance(UnsignedInt f_inst);

	long getIdPInstance();

	void setIdPInstance(UnsignedInt p_inst);

	/**
	 * The operator and the type are stored as spec numbers and are not checked against any list.
	 */
	Operators getChOperator();

	void setChOperator(Operators chop);

	Types getChType();

	void setChType(Types type);

	NID getSzFTable();

	void setSzFTable(NID table);

	NID getSzFDict();

	void setSzFDict(NID f_dict);

	NID getSzPTable();

	void setSzPTable(NID table);

	NID getSzPDict();

	void setSzPDict(NID p_dict);
}
