package com.drarirex.pt.e1.base.metadata.tble;

import java.util.Collection;

/**
 * An index of a table spec with its columns. Indices compare by index number.
 */
public interface ITableIndex extends IDDKEYH, Comparable {

	/**
	 * @return the ITableIndexCol objects, in column order
	 */
	Collection getColumns();
}
