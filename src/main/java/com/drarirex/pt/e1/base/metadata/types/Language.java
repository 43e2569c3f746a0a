package com.drarirex.pt.e1.base.metadata.types;

/**
 * Language code of translated text. The blank code is the base (default) language.
 */
public class Language extends AbstractStringValue {

	/**
	 * A single space, not empty; "" is not equal to the default.
	 */
	public static final Language DEFAULT_LANG = new Language(" ");

	public Language(String value) {
		super(value);
	}
}
