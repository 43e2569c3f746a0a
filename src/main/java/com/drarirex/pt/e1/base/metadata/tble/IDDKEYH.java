/*
 * Exposes the header of a table index: the table name, index number, description, and primary and
 * unique flags. Setters take typed values (NID, UnsignedInt, IndexDescription), while getters
 * return a plain String or long.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * The header of a table index: its number within the table, description and kind.
 */
public interface IDDKEYH {

	class IndexDescription extends AbstractStringValue {
		public IndexDescription(String value) {
			super(value);
		}
	}

	String getTableName();

	void setTableName(NID tableName);

	long getIndexIdentifier();

	void setIndexIdentifier(UnsignedInt indexIdentifier);

	String getDescription();

	void setDescription(IndexDescription desc);

	boolean isPrimary();

	void setPrimary(boolean isPrimary);

	boolean isUnique();

	void setUnique(boolean isUnique);
}
