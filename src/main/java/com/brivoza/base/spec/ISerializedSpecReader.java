package com.brivoza.base.spec;

/**
 * Read access to the stored runtime specs that a spec generator uses while it generates.
 */
public interface ISerializedSpecReader
{
	/**
	 * The stored spec of that name and type, null when there is none or it cannot be read.
	 */
	Object getSpecForWebJiti(String name, SpecType type);
}
