package com.brivoza.database.impl.config;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.StringUtils;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;

/**
 * The system-wide values of the database access properties, from the [JDBj-RUNTIME PROPERTIES]
 * section of jdbj.ini; a property that is not set there has its default.
 */
public final class JDBSystemProperties
{
	/**
	 * Must match the section name in JDBConfig's built-in map, or central mode finds no runtime
	 * values.
	 */
	private static final String RUNTIME_SECTION = "JDBj-RUNTIME PROPERTIES";

	private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBSystemProperties.class);

	private static final JDBSystemProperties SINGLETON = new JDBSystemProperties();

	private JDBSystemProperties()
	{
	}

	public static JDBSystemProperties getInstance()
	{
		return SINGLETON;
	}

	/**
	 * The value of the property: a Boolean for boolean properties, else the text of the setting.
	 */
	public Object get(JDBPropertyName name)
	{
		// A property without a key cannot be set in the ini, so only its default applies.
		if (name.getKey() == null)
		{
			return name.getDefaultValue();
		}
		String value = null;
		try
		{
			value = JDBConfig.getInstance().getConfigValue(RUNTIME_SECTION, name.getKey());
		}
		catch (JDBException e)
		{
			// A read failure is logged and then treated like an absent setting.
			sE1Logger.warn(23, "Could not read " + name.getKey() + ", using its default", null, null, e);
		}
		// Blank text counts as unset, so an entry of only spaces never overrides the default.
		if (value == null || value.trim().length() == 0)
		{
			return name.getDefaultValue();
		}
		// Both branches trim, for example " 5000 " gives "5000".
		return name.isBoolean() ? (Object) Boolean.valueOf(StringUtils.stringToBoolean(value.trim())) : value.trim();
	}

	public boolean getBoolean(JDBPropertyName name)
	{
		Object value = get(name);
		// A default that is not a Boolean is converted from its text; a null default becomes the
		// text "null".
		return value instanceof Boolean ? ((Boolean) value).booleanValue() : StringUtils.stringToBoolean(String.valueOf(value));
	}
}
