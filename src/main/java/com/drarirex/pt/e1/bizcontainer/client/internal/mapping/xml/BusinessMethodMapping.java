/*
 * Holds one row of the routing table, which JAXB fills from the attributes business-method-name,
 * environment and container-context-name. ServerMappings.getContainer scans these rows in order
 * and takes the context name from the first row whose method and environment each equal the
 * request's values or the wildcard "*ALL".
 */
package com.drarirex.pt.e1.bizcontainer.client.internal.mapping.xml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * BusinessMethod mapping data structure.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class BusinessMethodMapping
{
	/**
	 * This must equal the name of some ContainerContext, or getContainer throws "container context
	 * not found".
	 */
	@XmlAttribute(name = "container-context-name")
	private String mContainerContextName;

	@XmlAttribute(name = "environment")
	private String mEnvironment;

	@XmlAttribute(name = "business-method-name")
	private String mBusinessMethodName;

	public String getContainerContextName()
	{
		return mContainerContextName;
	}

	public String getEnvironment()
	{
		return mEnvironment;
	}

	public String getBusinessMethodName()
	{
		return mBusinessMethodName;
	}

	public void setContainerContextName(String ContainerContextName)
	{
		this.mContainerContextName = ContainerContextName;
	}

	public void setEnvironment(String Environment)
	{
		this.mEnvironment = Environment;
	}

	public void setBusinessMethodName(String BusinessMethodName)
	{
		this.mBusinessMethodName = BusinessMethodName;
	}
}
