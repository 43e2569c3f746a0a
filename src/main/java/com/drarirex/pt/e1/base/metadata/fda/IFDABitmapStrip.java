package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * A strip of toolbar bitmaps of an application.
 */
public interface IFDABitmapStrip extends IFDARecord {

	/**
	 * File name of a bitmap strip.
	 */
	class BMPName extends AbstractStringValue {

		/**
		 * Shared constant for an empty file name, so callers need not build their own.
		 */
		public static final BMPName EMPTY_STRING = new BMPName("");

		public BMPName(String value) {
			super(value);
		}
	}
}
