package com.drarirex.pt.e1.bizcontainer.client.internal.mapping;

import com.drarirex.pt.e1.bizcontainer.BusinessLogicContainerException;
import com.drarirex.pt.e1.bizcontainer.BusinessMethodRequestImpl;

/**
 * Chooses the container context a business method request is sent to.
 */
public interface MappingService
{
	/**
	 * In MappingCache, failures to load, match or find a context all surface as this exception.
	 */
	ContainerContext getContainerContext(BusinessMethodRequestImpl request)
	throws BusinessLogicContainerException;
}
