package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A data structure object: an operand of event rules and criteria (column, variable, literal,
 * constant ...). getDSOType tells which kind of record it is.
 */
public interface DataStructObject {

	/**
	 * The kinds of data structure object record. toInt gives the index of a kind, from 0 to
	 * getNumberOfTypes() - 1.
	 */
	enum DataStructObjectRecordType {
		/**
		 * Constant order is the record type index, so UNDEFINED is 0, EXPRESSION is 1 and NID is
		 * 46. Inserting or reordering constants shifts every later index.
		 */
		UNDEFINED,
		EXPRESSION,
		INPUTCOLUMN,
		FILEIO,
		LITERAL,
		FORMCONTROL,
		REPORTSECTION,
		ERREF,
		REPORTCONST,
		FORMAT,
		COMEVENTPARAM,
		REPORTVAR,
		PREVREPORTVAR,
		INTEGER,
		SYSTEMVARIABLE,
		TEXTVARIABLE,
		OUTPUTCOLUMN,
		DBREF,
		GRIDCOLUMN,
		STABLECOLUMN,
		BUSVIEWTABLECOLUMN,
		DATASTRUCTMEMBER,
		SYSTEMPREFERENCE,
		USERPREFERENCE,
		PROCESSOPTION,
		FORMINTCONN,
		BHVRCOM,
		REPORT,
		NAMEDCRIT,
		CONSTANT,
		SYSTEMVALUE,
		HYPERITEM,
		VARIABLE,
		TABULARROW,
		TABULARCELL,
		REPORTINTCONN,
		TABLECOLUMN,
		GRIDBUFCOLUMN,
		QBECOLUMN,
		STRUCT,
		DDEFAULT,
		SPCLVAL,
		TEXTSUB,
		TABPAGE,
		PREVBSTABLECOLUMN,
		TEXT,
		NID;

		/**
		 * Returns the ordinal, so the index is only as stable as the constant order.
		 */
		public int toInt() {
			return ordinal();
		}

		/**
		 * Returns 47 with the constants as they stand. values() builds a new array on every call.
		 */
		public static int getNumberOfTypes() {
			return values().length;
		}
	}

	DataStructObjectRecordType getDSOType();
}
