package com.brivoza.database.services.spec;

/**
 * The states of the spec map controller, each with the number its state machine switches on.
 */
public enum SpecMapControlerStatus
{
	/** Not evaluated yet. */
	UNDEFINED(0),
	/** The spec cache could not be found; the server cannot serve specs. */
	ERROR(1),
	/** Finding the deployed package and comparing it with the serialized objects. */
	DISCOVERING(2),
	/** The serialized objects are in step with the deployed package. */
	SYNCHRONIZED(3),
	/** A package deployment is in progress. */
	DEPLOYMENT(4),
	/** Packages are not discovered: specs are served as they are. */
	UNSYNCHRONIZED(5),
	/** A package deployment is about to start; the current specs are still served. */
	PRE_DEPLOYMENT(6);

	/**
	 * The number the state machine switches on. It is held apart from the ordinal, so reordering
	 * the constants does not change it.
	 */
	private final short mNumber;

	private SpecMapControlerStatus(int number)
	{
		mNumber = (short) number;
	}

	public short toShort()
	{
		return mNumber;
	}
}
