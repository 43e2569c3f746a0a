package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * Header of an expression: its text, its name and the operation that computes it.
 */
public interface ExpressionHeader {

	String getName();

	void setName(String name);

	/**
	 * The operation has no setter here.
	 */
	OperationHeader getOperation();

	String getText();

	void setText(String text);
}
