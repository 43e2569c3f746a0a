package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;

import java.util.Collection;

/**
 * A table spec (GLBLTBL): the table header with its columns and indices.
 */
public interface ITable extends IDDTABL, IMetaDataObject {

	/**
	 * @return the ITableColumn objects, in column order
	 */
	Collection getTableColumns();

	/**
	 * @return the ITableIndex objects
	 */
	Collection getTableIndices();

	IDDTableOLInfo getOLInfo();
}
