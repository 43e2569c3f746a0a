package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A form of an application.
 */
public interface IFDAForm extends IFDARecord {

	/**
	 * The kind of a form; the label is the value stored in the spec.
	 */
	final class FormTypes extends AbstractStringValue {

		private FormTypes(String label) {
			super(label);
		}

		public static FormTypes getEnumFromLabel(String label) {
			// The label is not checked, so unknown form types pass through as new instances.
			return new FormTypes(label);
		}
	}

	NID getFormName();
}
