package com.drarirex.pt.e1.base.metadata.dataAccess;

/**
 * The spec records of a select, read in order.
 */
public interface JDESpecResultSet
{
	/**
	 * fetchNext returns null at the end, so check its result as well.
	 */
	boolean hasNext();

	/**
	 * The next record, null when there is none.
	 */
	JDESpecData fetchNext() throws JDESpecException;

	/**
	 * Close the set when done with it, even after a fetch has failed.
	 */
	void close();
}
