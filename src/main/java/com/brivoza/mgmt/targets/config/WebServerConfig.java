/*
 * Exposes one named section of an INI-style file as a JMX dynamic MBean with five string
 * attributes. Each read or write goes straight through the parser while holding a lock on the
 * parser object. Single and bulk access reject unknown attribute names with the same whitelist
 * check, but the bulk methods drop failures instead of throwing. The MBean has no operations. It
 * chooses its own object name in preRegister, and getObjectName reports that name until
 * postDeregister clears it.
 */
package com.brivoza.mgmt.targets.config;

import com.brivoza.mgmt.targets.IniDynamicMBean;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.util.Hashtable;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanException;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * One saved configuration of an instance: the [section] of the config.properties file named after
 * the configuration, with its attributes name, desc, date, importedConfig and importedInstanceName.
 */
public class WebServerConfig implements DynamicMBean, MBeanRegistration
{
	/**
	 * Whitelist of the attribute names, each a key of the configuration's section; it also fixes
	 * the attribute order reported by getMBeanInfo.
	 */
	private static final String[] ATTRIBUTES = { "name", "desc", "date", "importedConfig", "importedInstanceName" };

	private final String instanceName;
	private final String targetType;
	private final String configName;
	private final IniDynamicMBean.INIFileParser parser;
	private ObjectName objectName = null;

	public WebServerConfig(ManagedTarget parent, String configName, String filename) throws Exception
	{
		this(parent.getInstanceName(), parent.getTargetType(), configName, filename);
	}

	public WebServerConfig(String instanceName, String targetType, String configName, String filename) throws Exception
	{
		this.instanceName = instanceName;
		this.targetType = targetType;
		this.configName = configName;
		this.parser = IniDynamicMBean.INIFileParser.getInstance(filename, true);
	}

	public ObjectName getObjectName()
	{
		return objectName;
	}

	/**
	 * Linear, case-sensitive scan, so "Name" is rejected while "name" is accepted.
	 */
	private static boolean known(String attribute)
	{
		for (int i = 0; i < ATTRIBUTES.length; i++)
			if (ATTRIBUTES[i].equals(attribute)) return true;
		return false;
	}

	public Object getAttribute(String attribute) throws AttributeNotFoundException
	{
		if (!known(attribute)) throw new AttributeNotFoundException("The configuration has no attribute '" + attribute + "'.");
		// Holding the parser's monitor keeps this read from interleaving with writes that take the
		// same lock; getAttribute("desc") returns the desc key of the section named configName.
		synchronized (parser) {
			return parser.getValue(configName, attribute);
		}
	}

	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, MBeanException
	{
		if (!known(attribute.getName())) throw new AttributeNotFoundException("The configuration has no attribute '" + attribute.getName() + "'.");
		try {
			synchronized (parser) {
				// A null value is stored as the empty string; an IOException from the write comes
				// back wrapped in MBeanException.
				parser.setValue(configName, attribute.getName(), attribute.getValue() == null ? "" : attribute.getValue().toString());
			}
		}
		catch (java.io.IOException e) {
			throw new MBeanException(e);
		}
	}

	public AttributeList getAttributes(String[] attributes)
	{
		AttributeList list = new AttributeList();
		for (int i = 0; i < attributes.length; i++) {
			try {
				// Names outside the whitelist are left out without error, so the result may be
				// shorter than the request.
				list.add(new Attribute(attributes[i], getAttribute(attributes[i])));
			}
			catch (AttributeNotFoundException e) {}
		}
		return list;
	}

	public AttributeList setAttributes(AttributeList attributes)
	{
		AttributeList set = new AttributeList();
		for (Object o : attributes) {
			try {
				// Any failure, including an element that is not an Attribute, skips that element;
				// the returned list holds only what was written.
				setAttribute((Attribute) o);
				set.add(o);
			}
			catch (Exception e) {}
		}
		return set;
	}

	public Object invoke(String actionName, Object[] params, String[] signature) throws ReflectionException
	{
		throw new ReflectionException(new NoSuchMethodException(actionName));
	}

	public MBeanInfo getMBeanInfo()
	{
		MBeanAttributeInfo[] attributes = new MBeanAttributeInfo[ATTRIBUTES.length];
		for (int i = 0; i < ATTRIBUTES.length; i++)
			attributes[i] = new MBeanAttributeInfo(ATTRIBUTES[i], "java.lang.String", ATTRIBUTES[i], true, true, false);
		return new MBeanInfo(getClass().getName(), "Saved configuration " + configName, attributes, null, null, null);
	}

	public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception
	{
		Hashtable<String, String> keys = new Hashtable<String, String>();
		// Hashtable refuses null values, so these keys are added only when set.
		if (instanceName != null) keys.put("instanceName", instanceName);
		if (targetType != null) keys.put("targetType", targetType);
		keys.put("metricName", ConfigPropertiesManager.CONFIG_PROP_FILE_NAME);
		keys.put("metricType", "savedconfig");
		// The configuration name is free text and may hold characters such as a comma, colon or
		// equals sign, so it is quoted.
		keys.put("configName", ObjectName.quote(configName));
		// The name offered by the server is ignored; the object name always lives in the jde
		// domain with these keys.
		objectName = new ObjectName("jde", keys);
		return objectName;
	}

	public void postRegister(Boolean registrationDone) {}

	public void preDeregister() {}

	public void postDeregister()
	{
		objectName = null;
	}
}
