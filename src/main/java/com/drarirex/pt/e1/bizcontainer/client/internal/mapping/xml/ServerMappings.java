/*
 * Acts as the root of the parsed mapping file: JAXB fills the list of container contexts and the
 * list of business method mappings from their wrapper elements. getContainer resolves a request to
 * a context in two steps. First it scans the mappings in file order and stops at the first row
 * that matches the request's qualified method name and the session's environment, where "*ALL" on
 * either side matches any value. Then it returns the first context with that name. If either step
 * finds nothing, it throws BusinessLogicContainerException.
 */
package com.drarirex.pt.e1.bizcontainer.client.internal.mapping.xml;

import com.drarirex.pt.e1.bizcontainer.BusinessLogicContainerException;
import com.drarirex.pt.e1.bizcontainer.BusinessMethodRequestImpl;
import com.drarirex.pt.e1.bizcontainer.client.internal.mapping.ContainerContext;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Top level element for the ServerMapping data structure.
 *
 * Handles all ContainerContext and BusinessMethodMapping data elements.
 */
@XmlRootElement (name= "server-mappings")
@XmlAccessorType(XmlAccessType.NONE)
public class ServerMappings
{
	// A mapping puts this literal in place of a method name or an environment so that it matches
	// any value.
	private static final String	WILDCARD = "*ALL";

	@XmlElementWrapper(name = "container-contexts")
	@XmlElement (name= "container-context")
	private ArrayList<ContainerContext> mContainerContexts;

	@XmlElementWrapper(name = "business-method-mappings")
	@XmlElement (name= "business-method-mapping")
	private ArrayList<BusinessMethodMapping> mBusinessMethodMappings;

	// Construction.
    public ServerMappings()
    {
    	// Both lists are created up front so the setters can clear and refill them, and so callers
    	// can add to the lists they get back.
    	mContainerContexts	= new ArrayList();
    	mBusinessMethodMappings = new ArrayList();
    }

    public void setContainerContexts(ArrayList containers)
    {
    	mContainerContexts.clear();
    	mContainerContexts.addAll(containers);
    }

    public void setBusinessMethodMappings(ArrayList mappings)
    {
    	mBusinessMethodMappings.clear();
    	mBusinessMethodMappings.addAll(mappings);
    }

    ContainerContext getContainer(BusinessMethodRequestImpl request)
    throws BusinessLogicContainerException
    {
    	String userEnvironment 	= request.getUserSession().getUserEnvironment();
    	String businessMethod	= request.getQualifiedBusinessMethodName();

    	String containerContextName = null;

    	// Row order decides which row wins, not how specific a row is. With rows (*ALL, PROD) and
    	// then (Orders.get, PROD), a request for Orders.get in PROD matches the first row through
    	// the third check and uses that row's context.
    	Iterator iter = mBusinessMethodMappings.iterator();
    	while (iter.hasNext())
    	{
    		BusinessMethodMapping mapping = (BusinessMethodMapping)iter.next();

    		// Handle full match (specific method name and environment).
    		if (mapping.getBusinessMethodName().equals(businessMethod) &&
    			mapping.getEnvironment().equals(userEnvironment))
    		{
    			containerContextName = mapping.getContainerContextName();
    			break;
    		}

    		// Handle specific method for any environment.
    		if (mapping.getBusinessMethodName().equals(businessMethod) &&
    			mapping.getEnvironment().equals(WILDCARD))
    		{
    			containerContextName = mapping.getContainerContextName();
    			break;
    		}

    		// Handle any method for a specific environment.
    		if (mapping.getBusinessMethodName().equals(WILDCARD) &&
    			mapping.getEnvironment().equals(userEnvironment))
    		{
    			containerContextName = mapping.getContainerContextName();
    			break;
    		}

    		// Handle any method for any environment.
    		if (mapping.getBusinessMethodName().equals(WILDCARD) &&
    			mapping.getEnvironment().equals(WILDCARD))
    		{
    			containerContextName = mapping.getContainerContextName();
    			break;
    		}
    	}

    	// This is reached when no row matched, which includes the case of an empty mapping list.
    	if (containerContextName == null)
    	{
    		String message =
    			"no business method mapping found for (businessMethod=" 	+
    					businessMethod + ", environment=" + userEnvironment +")";

    		throw new BusinessLogicContainerException(message);
    	}

    	ContainerContext container = null;
        iter = mContainerContexts.iterator();
    	while (iter.hasNext())
    	{
    		ContainerContext containerItem = (ContainerContext)iter.next();
    		// Names are compared exactly, including case, and if two contexts share a name, the
    		// one earlier in the list is used.
    		if (containerItem.getName().equals(containerContextName))
    		{
    			container = containerItem;
    			break;
    		}
    	}

    	if (container == null)
    	{
            throw new BusinessLogicContainerException("container context not found," +
                    " name=" + containerContextName);
    	}

    	return container;
    }

    public ArrayList getBusinessMethodMappings()
    {
        return mBusinessMethodMappings;
    }

    // This returns the live list rather than a copy, so MappingCache can add to it and later
    // lookups will see the change.
    public ArrayList getContainerContexts()
    {
        return mContainerContexts;
    }
}
