/*
 * Hands out one shared, stateless factory whose newDataObject builds a fresh D98ORCH, every field
 * null, on each call.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;

/**
 * Makes D98ORCH data structures.
 */
public class D98ORCHFactory implements DataObjectFactory {
	private static final D98ORCHFactory sInstance = new D98ORCHFactory();

	public static D98ORCHFactory getInstance() {
		return sInstance;
	}

	public Object newDataObject() {
		return new D98ORCH();
	}
}
