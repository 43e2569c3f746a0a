package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * A column of a table spec, with its data dictionary item. Columns compare by position.
 */
public interface ITableColumn extends IDDCLMN, Comparable {

	/**
	 * Name of the column in the database.
	 */
	class SQLColumnName extends AbstractStringValue {
		public SQLColumnName(String value) {
			super(value);
		}
	}

	/**
	 * The SQL column name can be set from either a SQLColumnName or a plain String.
	 */
	String getColumnName();

	void setColumnName(SQLColumnName colName);

	void setColumnName(String colName);

	boolean isSpecial();

	void setSpecial(boolean setSpecial);

	boolean hasSecurity();

	void setSecurity(boolean setSecurity);

	/**
	 * Comparable is raw, so compareTo takes Object and the compiler won't stop a comparison with
	 * another type.
	 */
	IDDictSetter getDDict();
}
