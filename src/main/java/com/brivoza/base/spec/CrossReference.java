package com.brivoza.base.spec;

import java.util.Vector;

/**
 * A spec with the specs it is made of.
 */
public class CrossReference
{
	private final SpecReference mSpec;
	private final Vector mReferencedSpecs;

	public CrossReference(SpecReference spec, Vector referencedSpecs)
	{
		mSpec = spec;
		// The vector is held as given, so later changes by the caller show through
		// getReferencedSpecs.
		mReferencedSpecs = referencedSpecs;
	}

	public SpecReference getSpec()
	{
		return mSpec;
	}

	/**
	 * The SpecReference of each spec it is made of.
	 */
	public Vector getReferencedSpecs()
	{
		return mReferencedSpecs;
	}
}
