/*
 * Holds one named container entry that JAXB fills from the XML attributes name, context-factory
 * and provider-url. ServerMappings looks these entries up by name, and MappingCache adds one named
 * LOCAL whose other two attributes stay at their empty-string defaults.
 */
package com.drarirex.pt.e1.bizcontainer.client.internal.mapping;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * Container context data structure.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ContainerContext
{
	/**
	 * MappingCache builds its extra context with this same value, "LOCAL", written as a literal.
	 */
	public static final String LOCAL_CONTAINER = "LOCAL";

	@XmlAttribute(name = "name")
	private String mName;

	@XmlAttribute(name = "context-factory")
	private String mContextFactory = "";

	@XmlAttribute(name = "provider-url")
	private String mProviderUrl = "";

	public String getContextFactory()
	{
		return mContextFactory;
	}

	public String getName()
	{
		return mName;
	}

	public String getProviderUrl()
	{
		return mProviderUrl;
	}

	public void setContextFactory(String ContextFactory)
	{
		this.mContextFactory = ContextFactory;
	}

	public void setName(String name)
	{
		this.mName = name;
	}

	public void setProviderUrl(String ProviderURL)
	{
		this.mProviderUrl = ProviderURL;
	}
}
