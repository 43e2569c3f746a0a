package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * One comparison of a criteria: subject, comparison, predicate, and the logical operator that
 * joins it to the next node.
 */
public interface ICriteriaNode {

	/**
	 * Logical operator joining a node to the next one. The label is the XML value.
	 */
	enum LOGICAL_OP {
		AND,
		OR;

		/**
		 * @throws IllegalArgumentException when no operator has the label
		 */
		public static LOGICAL_OP getEnumFromLabel(String label) {
			// valueOf needs the exact constant name, so labels are case-sensitive: "AND" gives
			// AND, "and" throws. A null label throws NullPointerException.
			return valueOf(label);
		}
	}

	/**
	 * Comparison between subject and predicate. The label is the XML value.
	 */
	enum CRECOMPREL {
		EQ,
		NE,
		LT,
		LE,
		GT,
		GE;

		/**
		 * @throws IllegalArgumentException when no comparison has the label
		 */
		public static CRECOMPREL getEnumFromLabel(String label) {
			// The label must be the exact constant name, for example "GE". Any other case or
			// spelling throws, and null throws NullPointerException.
			return valueOf(label);
		}
	}

	LOGICAL_OP getNextOperator();

	void setNextOpearator(LOGICAL_OP aNextOperator);

	DataStructObject getSubject();

	void setSubject(DataStructObject aSubject);

	CRECOMPREL getCompType();

	void setCompType(CRECOMPREL aCompType);

	/**
	 * Data type of the values being compared, held apart from the subject and predicate
	 * themselves.
	 */
	JdeEVDT getDataType();

	void setDataType(JdeEVDT aJdeEVDT);

	DataStructObject getPredicate();

	void setPredicate(DataStructObject aPredicate);

	boolean isProtected();

	void setProtectedFlag(boolean aProtectedFlag);
}
