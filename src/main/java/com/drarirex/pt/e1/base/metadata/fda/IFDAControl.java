package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * A control of a form.
 */
public interface IFDAControl extends IFDARecord {

	/**
	 * The kinds of controls. The labels are the XML values of the spec schema's
	 * FDAControlBaseType; UNDEFINED stands for a control with no type stored.
	 */
	enum FDAControlTypes {
		UNDEFINED,
		PUSHBUTTON,
		CHECKBOX,
		RADIOBUTTON,
		STATIC,
		COMBOBOX,
		GROUPBOX,
		DBGROUP,
		HYPERITEM,
		BITMAP,
		TAB,
		TEXTVAR,
		TABPAGE,
		TREE,
		GRIDCOL,
		MEDIAOBJECT,
		ACTIVEX,
		TEXTBLOCK,
		GRID,
		PC,
		EDIT,
		HYPERBUTTON,
		UDCEDIT,
		SUBFORMPROXYEMBEDDED,
		SUBFORMPROXYALIAS,
		SAVEDQUERY,
		CALENDAR,
		PORTLET,
		FUNCTION,
		WIZARD,
		TEXTSEARCH,
		CHART,
		BI;

		/**
		 * Index of the type in tables that hold one entry per control type.
		 */
		public int getArrayIndex() {
			// Entries in such tables follow declaration order. Add new types at the end only,
			// because inserting or reordering constants shifts every index after them.
			return ordinal();
		}

		public static int getNumberOfControls() {
			// Size for such tables; UNDEFINED is counted too.
			return values().length;
		}

		/**
		 * @throws IllegalArgumentException when no control type has the label
		 */
		public static FDAControlTypes getEnumFromLabel(String label) {
			// The label must match a constant exactly; a null label throws NullPointerException.
			return valueOf(label);
		}
	}

	/**
	 * What a push button does by itself when pressed. The label is the value stored in the spec;
	 * NOAUTOBEHAVIOR (nothing) is the one that is never stored.
	 */
	final class AutoBehaviorTypes extends AbstractStringValue {

		public static final AutoBehaviorTypes NOAUTOBEHAVIOR = new AutoBehaviorTypes("NOAUTOBEHAVIOR");

		private AutoBehaviorTypes(String label) {
			super(label);
		}

		public static AutoBehaviorTypes getEnumFromLabel(String label) {
			// A label equal to NOAUTOBEHAVIOR's string yields that shared constant. Any other
			// label gets a new instance on each call.
			return NOAUTOBEHAVIOR.toString().equals(label) ? NOAUTOBEHAVIOR : new AutoBehaviorTypes(label);
		}
	}

	FDAControlTypes getControlType();

	void setControlType(FDAControlTypes type);
}
