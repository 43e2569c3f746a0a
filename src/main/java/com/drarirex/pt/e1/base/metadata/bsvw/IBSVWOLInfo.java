package com.drarirex.pt.e1.base.metadata.bsvw;

/**
 * Object librarian information of a business view.
 */
public interface IBSVWOLInfo {

	/**
	 * This is read-only; IBSVW holds the same three values along with their setters.
	 */
	String getSzDescription();

	String getSzSystemCode();

	String getSzBusinessViewUse();
}
