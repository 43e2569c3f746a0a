package com.drarirex.pt.e1.base.metadata.fda;

/**
 * Object librarian information of an application.
 */
public interface IASVRHeaderOLInfo {

	/**
	 * The description of the application.
	 */
	String getApplicationDescription();

	String getSystemCode();
}
