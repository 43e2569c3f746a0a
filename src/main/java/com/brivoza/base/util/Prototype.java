package com.brivoza.base.util;

/**
 * An object that makes new objects like itself, for an ObjectDispenser.
 */
public interface Prototype {

	/**
	 * Must return a new object on each call, since the dispenser hands each object to one caller.
	 */
	Object newCopy();
}
