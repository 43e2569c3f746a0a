/*
 * Data structure object for a system variable, identified by a spec number wrapped in
 * SystemVariableID and paired with the variable's data type.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * A system variable.
 */
public interface DSOSystemVariable extends DataStructObject {

	/**
	 * Number of a system variable, as stored in the spec.
	 */
	final class SystemVariableID {

		private final short id;

		/**
		 * Private, so instances come only from getEnumFromNum, which accepts any short unchecked
		 * and builds a new wrapper on every call; compare results with equals, not ==.
		 */
		private SystemVariableID(short id) {
			this.id = id;
		}

		public static SystemVariableID getEnumFromNum(short id) {
			return new SystemVariableID(id);
		}

		public short toShort() {
			return id;
		}

		/**
		 * Equality and hash both rest on the number alone, so they agree: id 7 equals any other id
		 * 7 and hashes to 7.
		 */
		public boolean equals(Object o) {
			return o instanceof SystemVariableID && ((SystemVariableID) o).id == id;
		}

		public int hashCode() {
			return id;
		}

		public String toString() {
			return String.valueOf(id);
		}
	}

	JdeEVDT getEverestDataTypeID();

	void setEverestDataTypeID(JdeEVDT everestDataTypeID);

	SystemVariableID getVariableID();

	void setVariableID(SystemVariableID variableID);
}
