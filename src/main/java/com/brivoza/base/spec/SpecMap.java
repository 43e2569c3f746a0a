package com.brivoza.base.spec;

/**
 * A source of specs (table, data dictionary, view ... descriptions), by reference.
 */
public interface SpecMap
{
	/**
	 * The spec of the reference; a missing spec ends in a SpecException.
	 */
	Object getSpec(SpecReference specReference) throws SpecException;

	/**
	 * This can throw just as getSpec does, so a false answer stays distinct from a failed lookup.
	 */
	boolean doesSpecExist(SpecReference specReference) throws SpecException;
}
