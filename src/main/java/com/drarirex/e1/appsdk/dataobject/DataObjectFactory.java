package com.drarirex.e1.appsdk.dataobject;

/**
 * Makes empty instances of one data structure.
 */
public interface DataObjectFactory {
	/**
	 * D98ORCHFactory returns a new D98ORCH on each call, so no caller shares or needs to clear an
	 * instance.
	 */
	Object newDataObject();
}
