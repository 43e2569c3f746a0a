/*
 * Declares a getter and setter for each override setting, with text settings typed as small nested
 * subclasses of AbstractStringValue so that, for example, an EditRule and a DispParm are distinct
 * types and the compiler rejects passing one for the other. Numeric settings use the UnsignedShort
 * and UnsignedInt types, and the two behaviour functions use FunctionName. The interface holds no
 * state and sets no ranges; implementations store the values.
 */
package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * Overrides of a data dictionary item's edit and display rules for one use of the item.
 */
public interface IDdOverrides {

	class DefaultValue extends AbstractStringValue {
		public DefaultValue(String value) {
			super(value);
		}
	}

	class NextNumberSystem extends AbstractStringValue {
		public NextNumberSystem(String value) {
			super(value);
		}
	}

	class EditRule extends AbstractStringValue {
		public EditRule(String value) {
			super(value);
		}
	}

	/**
	 * One EditParm type serves both getEditParm1 and getEditParm2, so the compiler does not catch
	 * the two parameters being swapped.
	 */
	class EditParm extends AbstractStringValue {
		public EditParm(String value) {
			super(value);
		}
	}

	class DispRule extends AbstractStringValue {
		public DispRule(String value) {
			super(value);
		}
	}

	class DispParm extends AbstractStringValue {
		public DispParm(String value) {
			super(value);
		}
	}

	boolean isBlankAllowed();

	void setIsBlankAllowed(boolean isBlankAllowed);

	boolean upperCaseOnly();

	void setUpperCaseOnly(boolean upcaseOnly);

	UnsignedShort getDisplayDecimals();

	void setDisplayDecimals(UnsignedShort dispDecimals);

	UnsignedInt getEditBhvr();

	void setEditBhvr(UnsignedInt editBhvr);

	UnsignedInt getDispBhvr();

	void setDispBhvr(UnsignedInt dispBhvr);

	UnsignedShort getNextNumberIndex();

	void setNextNumberIndex(UnsignedShort nextNumIdx);

	DefaultValue getDefaultValue();

	void setDefaultValue(DefaultValue dflValue);

	NextNumberSystem getNextNumberSystem();

	void setNextNumberSystem(NextNumberSystem nxtNumSys);

	EditRule getEditRule();

	void setEditRule(EditRule editRule);

	EditParm getEditParm1();

	void setEditParm1(EditParm editParm1);

	EditParm getEditParm2();

	void setEditParm2(EditParm editParm2);

	DispRule getDispRule();

	void setDispRule(DispRule dispRule);

	DispParm getDispParm();

	void setDispParm(DispParm dispParm);

	/**
	 * Edit and display behaviour each appear twice, as a number and as a function name; the
	 * interface does not tie the pair together.
	 */
	FunctionName getEditBhvrFunction();

	void setEditBhvrFunction(FunctionName editBhvrFncName);

	FunctionName getDispBhvrFunction();

	void setDispBhvrFunction(FunctionName dispBhvrFncName);

	NID getSearchForm();

	void setSearchForm(NID srchForm);
}
