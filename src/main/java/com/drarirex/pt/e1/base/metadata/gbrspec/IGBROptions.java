/*
 * Declares the three boolean options of an event: disabled, repeat and HTML post, each as a
 * get/set pair.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

/**
 * The options of an event.
 */
public interface IGBROptions extends IGBRRecord {

	boolean getDisable();

	void setDisable(boolean disable);

	boolean getDWGBOptionRepeat();

	void setDWGBOptionRepeat(boolean dwgbOptionRepeat);

	boolean getDWGBROptionHTMLPost();

	void setDWGBROptionHTMLPost(boolean dwgbrOptionHTMLPost);
}
