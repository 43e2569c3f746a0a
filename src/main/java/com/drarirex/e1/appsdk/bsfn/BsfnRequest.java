package com.drarirex.e1.appsdk.bsfn;

/**
 * The input of a business function call: its data structure.
 */
public class BsfnRequest {
	private Object mDataStructure;

	/**
	 * Kept as the plain Object passed in; callers cast it to the type their factory makes.
	 */
	public BsfnRequest(Object pDataStructure) {
		mDataStructure = pDataStructure;
	}

	public Object getDataStructure() {
		return mDataStructure;
	}
}
