package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * A literal value: a single item, a list or a range.
 */
public interface DSOLiteral extends DataStructObject {

	/**
	 * The forms a literal takes.
	 */
	enum LiteralType {
		/**
		 * Each form has its own subinterface: item, list or range.
		 */
		LITERALTYPE_ITEM,
		LITERALTYPE_LIST,
		LITERALTYPE_RANGE
	}
}
