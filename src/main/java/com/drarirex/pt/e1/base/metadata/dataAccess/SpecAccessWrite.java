/*
 * Writes the specs of one spec type: insert and update take a whole metadata object, optionally
 * with a workflow primary key, while deletes go by spec key.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.workflow.WorkflowPrimarySpecKey;

/**
 * Writes the specs of one spec type.
 */
public interface SpecAccessWrite extends SpecAccessBase
{
	void insert(IMetaDataObject metaDataObject) throws JDESpecException;

	void insert(IMetaDataObject metaDataObject, WorkflowPrimarySpecKey key) throws JDESpecException;

	void update(IMetaDataObject specData) throws JDESpecException;

	void update(IMetaDataObject specData, WorkflowPrimarySpecKey key) throws JDESpecException;

	void delete(JDESpecKey specKey) throws JDESpecException;

	/**
	 * columnCount restricts the delete to the key's leading columns, so one call can remove every
	 * record that shares, say, one application.
	 */
	void delete(JDESpecKey specKey, int columnCount) throws JDESpecException;

	void deleteAll() throws JDESpecException;
}
