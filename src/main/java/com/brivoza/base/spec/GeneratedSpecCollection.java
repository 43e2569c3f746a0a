package com.brivoza.base.spec;

import java.util.HashMap;
import java.util.Vector;

/**
 * What a spec generator made: the specs by reference (each a PObject) and their cross references.
 */
public class GeneratedSpecCollection
{
	private final HashMap mSpecs;
	private final Vector mCrossReferences;

	public GeneratedSpecCollection(HashMap specs, Vector crossReferences)
	{
		// The map and vector are held as given, not copied; the getters return these same
		// instances.
		mSpecs = specs;
		mCrossReferences = crossReferences;
	}

	public HashMap getGeneratedSpecObjMap()
	{
		return mSpecs;
	}

	/**
	 * The CrossReference of each generated spec that is made of others.
	 */
	public Vector getCrossReferences()
	{
		return mCrossReferences;
	}
}
