package com.brivoza.base.spec;

import com.brivoza.database.base.JDBException;

import java.util.List;

/**
 * Generates runtime specs from the design specs.
 */
public interface SpecGenerator
{
	/**
	 * Generates the specs, with those they need that are not stored yet.
	 * 
	 * @param specs the specs asked for
	 * @param language the language to generate them in
	 * @param personal whether personal versions are generated
	 * @param reader the stored specs the generator may reuse
	 */
	GeneratedSpecCollection generate(List<SpecReference> specs, String language, boolean personal,
		ISerializedSpecReader reader) throws JDBException;
}
