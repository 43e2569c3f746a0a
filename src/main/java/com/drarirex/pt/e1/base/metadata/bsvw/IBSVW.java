package com.drarirex.pt.e1.base.metadata.bsvw;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.BitSet;
import java.util.Collection;

/**
 * A business view spec (BUSVIEW): the tables of the view, their joins, and the columns the view
 * shows.
 */
public interface IBSVW extends IMetaDataObject {

	/**
	 * The usage type of a business view; the number is the value stored in the spec.
	 */
	final class Types {

		private final short num;

		private Types(short num) {
			this.num = num;
		}

		/**
		 * This makes a new instance on every call and accepts any short. Compare instances with
		 * equals, never with ==.
		 */
		public static Types getEnumFromNum(short num) {
			return new Types(num);
		}

		public short toShort() {
			return num;
		}

		public boolean equals(Object o) {
			return o instanceof Types && ((Types) o).num == num;
		}

		/**
		 * The hash is the stored number, which keeps it consistent with equals.
		 */
		public int hashCode() {
			return num;
		}

		public String toString() {
			return Short.toString(num);
		}
	}

	NID getSzView();

	void setSzView(NID szView);

	/**
	 * The style can be read or set either as an int or as a BitSet.
	 */
	int getIdStyle();

	BitSet getIdStyleBitSet();

	void setIdStyle(int n_id);

	void setIdStyle(BitSet id);

	Types getNType();

	void setNType(Types n_type);

	NID getSzTable();

	void setSzTable(NID szTable);

	String getSzDescription();

	void setSzDescription(String txt);

	String getSzSystemCode();

	void setSzSystemCode(String txt);

	String getSzBusinessViewUse();

	void setSzBusinessViewUse(String txt);

	/**
	 * @return the IBSVWTable objects
	 */
	Collection getTables();

	/**
	 * @return the IBSVWColumn objects
	 */
	Collection getColumns();

	/**
	 * @return the IBSVWJoin objects
	 */
	Collection getJoins();

	/**
	 * @return the IDBREF objects of the view's key
	 */
	Collection getKeys();

	/**
	 * Data structures are added and removed as NIDs but come back as strings.
	 */
	String[] getGTDataStructures();

	void addGTDataStructure(NID dataStructure);

	void removeGTDataStructure(NID dataStructure);
}
