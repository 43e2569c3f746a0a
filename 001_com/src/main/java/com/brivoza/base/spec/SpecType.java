package com.brivoza.base.spec;

/**
 * The kinds of spec; the type and the name of a spec make its fully qualified name, under which
 * spec maps keep it.
 */
public enum SpecType
{
	TABLE,
	DICT,
	COMPOSITE_TABLE,
	VIEW;

	/**
	 * The name of the object qualified by this type, e.g. "TABLE.F9860".
	 */
	public String getFullyQualifiedObjectName(String objectName)
	{
		return name() + "." + (objectName == null ? "" : objectName.trim());
	}
}
