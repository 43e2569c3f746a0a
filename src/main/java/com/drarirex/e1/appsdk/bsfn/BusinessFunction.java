package com.drarirex.e1.appsdk.bsfn;

import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;

/**
 * A business function written in Java. The runtime makes the data structure with the function's
 * factory, passes it in the request, and reads the return code from the response.
 */
public abstract class BusinessFunction {

	/**
	 * Reports its outcome through the response's return code, or fails by throwing
	 * BusinessMethodException.
	 */
	public abstract void executeBsfn(BsfnRequest pRequest, BsfnResponse pResponse) throws BusinessMethodException;

	public abstract DataObjectFactory getDataStructureFactory();
}
