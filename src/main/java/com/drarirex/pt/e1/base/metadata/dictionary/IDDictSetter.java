/*
 * Adds setters to the data dictionary read view. Most of them take small wrapper types (NID,
 * SystemCode, UnsignedShort, FunctionName and the IDdOverrides value types) instead of raw strings
 * or ints, so callers pass typed values.
 */
package com.drarirex.pt.e1.base.metadata.dictionary;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * Read and write access to a data dictionary item.
 */
public interface IDDictSetter extends IDDictBase {

	/**
	 * Wraps the long name in the AbstractStringValue type, so setLongname takes a typed value
	 * while getLongname returns a plain String.
	 */
	class DDLongName extends AbstractStringValue {
		public DDLongName(String value) {
			super(value);
		}
	}

	void setDictName(NID dict);

	void setLongname(DDLongName name);

	void setSystemCode(SystemCode systemCode);

	void setJdeEVDT(JdeEVDT evdt);

	void setLength(int length);

	/**
	 * The decimals setters take UnsignedShort, but the matching getters return int.
	 */
	void setDecimals(UnsignedShort decimals);

	void setDispDecimals(UnsignedShort decimals);

	void setSearchFormName(NID nid);

	void setNextNumberIndex(UnsignedShort nextNumIdx);

	void setNextNumberSystem(SystemCode sysCode);

	void setUpperCase(boolean val);

	void setAllowsBlank(boolean val);

	void setDefaultValue(IDdOverrides.DefaultValue val);

	void setEditRule(IDdOverrides.EditRule val);

	/**
	 * Both edit parameter setters take the same EditParm type, so the compiler will not catch a
	 * value passed to the wrong one of the two.
	 */
	void setEditParm1(IDdOverrides.EditParm val);

	void setEditParm2(IDdOverrides.EditParm val);

	void setEditRuleBFName(FunctionName val);

	void setDisplayRule(IDdOverrides.DispRule val);

	void setDisplayParm(IDdOverrides.DispParm val);

	void setDisplayRuleBFName(FunctionName val);

	void setCanHaveSecurity(boolean val);

	void setType(char type);

	void setClass400(NID nid);

	void setGlossaryClass(char type);

	void setErrorLevel(char ch);

	void setControlType(short ctrlType);

	void setCurrency(boolean val);
}
