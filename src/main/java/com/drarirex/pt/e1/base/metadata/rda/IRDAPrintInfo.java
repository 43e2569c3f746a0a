/*
 * Describes the printer settings of a report as getter and setter pairs. Page size, width, height,
 * source, orientation and printer type are held in unsigned number types. The font, character set,
 * code page, two server strings and queue name are each wrapped in their own string value class.
 * Each wrapper class offers an EMPTY_STRING constant for an unset value.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * The printer settings of a report.
 */
public interface IRDAPrintInfo {

	/**
	 * Printer font name.
	 */
	class RDAFont extends AbstractStringValue {

		/**
		 * AbstractStringValue compares by class and text, and it turns a null value into "". So
		 * this constant equals any RDAFont built from "" or from null, but never an RDACodePage or
		 * other wrapper with the same text.
		 */
		public static final RDAFont EMPTY_STRING = new RDAFont("");

		public RDAFont(String value) {
			super(value);
		}
	}

	/**
	 * Printer character set.
	 */
	class RDACharacterSet extends AbstractStringValue {

		public static final RDACharacterSet EMPTY_STRING = new RDACharacterSet("");

		public RDACharacterSet(String value) {
			super(value);
		}
	}

	/**
	 * Printer code page.
	 */
	class RDACodePage extends AbstractStringValue {

		public static final RDACodePage EMPTY_STRING = new RDACodePage("");

		public RDACodePage(String value) {
			super(value);
		}
	}

	/**
	 * Print queue name.
	 */
	class RDAQueue extends AbstractStringValue {

		public static final RDAQueue EMPTY_STRING = new RDAQueue("");

		public RDAQueue(String value) {
			super(value);
		}
	}

	/**
	 * Printer setting string kept for the server.
	 */
	class RDAServerString extends AbstractStringValue {

		public static final RDAServerString EMPTY_STRING = new RDAServerString("");

		public RDAServerString(String value) {
			super(value);
		}
	}

	UnsignedShort getPageSize();

	void setPageSize(UnsignedShort pUnsignedShort);

	UnsignedInt getPageWidth();

	void setPageWidth(UnsignedInt pUnsignedInt);

	UnsignedInt getPageHeight();

	void setPageHeight(UnsignedInt pUnsignedInt);

	UnsignedShort getPageSource();

	void setPageSource(UnsignedShort pUnsignedShort);

	UnsignedShort getPageOrientation();

	void setPageOrientation(UnsignedShort pUnsignedShort);

	RDAFont getFont();

	void setFont(RDAFont pRDAFont);

	RDACharacterSet getCharacterSet();

	void setCharacterSet(RDACharacterSet pRDACharacterSet);

	RDACodePage getCodePage();

	void setCodePage(RDACodePage pRDACodePage);

	/**
	 * Both server strings use one wrapper type, so a value read from one can be stored in the
	 * other without conversion.
	 */
	RDAServerString getServerString1();

	void setServerString1(RDAServerString pRDAServerString);

	RDAServerString getServerString2();

	void setServerString2(RDAServerString pRDAServerString);

	UnsignedInt getPrinterType();

	void setPrinterType(UnsignedInt pUnsignedInt);

	RDAQueue getQueueName();

	void setQueueName(RDAQueue pRDAQueue);
}
