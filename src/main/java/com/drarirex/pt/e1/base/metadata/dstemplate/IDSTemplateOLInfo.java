package com.drarirex.pt.e1.base.metadata.dstemplate;

/**
 * Object librarian information of a data structure template.
 */
public interface IDSTemplateOLInfo {

	/**
	 * The template's system code.
	 */
	String getSystemCode();

	String getTemplateDescription();
}
