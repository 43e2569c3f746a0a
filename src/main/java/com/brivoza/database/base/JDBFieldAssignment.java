package com.brivoza.database.base;

/**
 * Values given to fields, for an insert, an update or a key selection. Values may be String,
 * numbers, byte[], null, dates (java.util.Date, Calendar) or any object whose text is the value.
 */
public class JDBFieldAssignment extends JDBFieldMap
{
	public JDBFieldAssignment()
	{
	}

	public JDBFieldAssignment(JDBField field, Object value)
	{
		put(field, value);
	}

	/**
	 * The i-th value for the field of the i-th alias.
	 */
	public JDBFieldAssignment(String[] aliases, Object[] values)
	{
		if (aliases.length != values.length)
		{
			throw new IllegalArgumentException(aliases.length + " aliases but " + values.length + " values");
		}
		for (int i = 0; i < aliases.length; i++)
		{
			// Each alias becomes a field without a table, and a repeated alias replaces its
			// earlier value. Blank aliases are not refused here, unlike in addField.
			put(new JDBField(aliases[i]), values[i]);
		}
	}

	/**
	 * Gives the field the value, in place of an earlier value of that field.
	 */
	public void addField(JDBField field, Object value) throws JDBException
	{
		// Null or blank aliases are refused here, even though put itself would take them.
		if (field == null || field.getAlias() == null || field.getAlias().trim().length() == 0)
		{
			throw new JDBException(JDBErrorCode.INVALID_FIELD, field);
		}
		put(field, value);
	}

	public void addField(String alias, Object value) throws JDBException
	{
		addField(new JDBField(alias), value);
	}

	/**
	 * Adds every field of the map with its value.
	 */
	public void addFields(JDBFieldMap fieldMap) throws JDBException
	{
		JDBField[] fields = fieldMap.getFields();
		for (int i = 0; i < fields.length; i++)
		{
			// Values are read by position, which getFields keeps in the same order as the fields.
			addField(fields[i], fieldMap.getValue(i));
		}
	}
}
