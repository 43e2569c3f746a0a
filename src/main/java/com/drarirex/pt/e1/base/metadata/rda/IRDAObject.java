package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * An object (column, variable, constant ...) of a report section.
 */
public interface IRDAObject extends IRDARecord {

	/**
	 * The kind of a report object; the label is the value stored in the spec.
	 */
	final class RDAObjectType extends AbstractStringValue {

		/**
		 * The constructor is private, so getEnumFromLabel is the only way to get an instance.
		 */
		private RDAObjectType(String label) {
			super(label);
		}

		/**
		 * Every call returns a new instance, so two results for the same label are never the same
		 * object; compare them with something other than ==.
		 */
		public static RDAObjectType getEnumFromLabel(String label) {
			return new RDAObjectType(label);
		}
	}
}
