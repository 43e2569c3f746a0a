package com.brivoza.database.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of a row by field, in the order of the fields: a row read by a select, or the
 * values to write (see JDBFieldAssignment). Text comes back as String, whole numbers as Long,
 * other numbers as BigDecimal, dates as java.sql.Date, times as java.sql.Timestamp, binary
 * columns as byte[].
 */
public class JDBFieldMap
{
	private final List<JDBField> mFields = new ArrayList<JDBField>();
	private final List<Object> mValues = new ArrayList<Object>();

	protected JDBFieldMap()
	{
	}

	/**
	 * A row of these values, the i-th value for the i-th field.
	 */
	public JDBFieldMap(JDBField[] fields, Object[] values)
	{
		// Throws before anything is stored, so the map is never left half filled.
		if (fields.length != values.length)
		{
			throw new IllegalArgumentException(fields.length + " fields but " + values.length + " values");
		}
		for (int i = 0; i < fields.length; i++)
		{
			put(fields[i], values[i]);
		}
	}

	/**
	 * Sets the value of the field, in place of an earlier value of the same field.
	 */
	protected void put(JDBField field, Object value)
	{
		int index = indexOf(field);
		// indexOf may return a field that only loosely matches. Only an equal field is replaced,
		// so F9860.OBNM and OBNM can both be held, each with its own value.
		if (index >= 0 && mFields.get(index).equals(field))
		{
			mValues.set(index, value);
		}
		else
		{
			mFields.add(field);
			mValues.add(value);
		}
	}

	private int indexOf(JDBField field)
	{
		// The first equal field wins. Failing that, the first field that only matches is used,
		// e.g. OBNM finds F9860.OBNM. The result is -1 when neither is found.
		int loose = -1;
		for (int i = 0; i < mFields.size(); i++)
		{
			JDBField candidate = mFields.get(i);
			if (candidate.equals(field))
			{
				return i;
			}
			if (loose < 0 && candidate.matches(field))
			{
				loose = i;
			}
		}
		return loose;
	}

	private int indexOf(String alias)
	{
		// A bare alias matches a field of that alias from any table; the first such field is used.
		return indexOf(new JDBField(alias));
	}

	/**
	 * The fields of the map, in order.
	 */
	public JDBField[] getFields()
	{
		return mFields.toArray(new JDBField[mFields.size()]);
	}

	public int size()
	{
		return mFields.size();
	}

	/**
	 * The value of the field, null when the map does not hold it.
	 */
	public Object getValue(JDBField field)
	{
		int index = indexOf(field);
		// Null both for a missing field and for a field whose value is null.
		return index < 0 ? null : mValues.get(index);
	}

	public Object getValue(String alias)
	{
		int index = indexOf(alias);
		return index < 0 ? null : mValues.get(index);
	}

	/**
	 * The value at that position (0 for the first field).
	 */
	public Object getValue(int position)
	{
		// Throws IndexOutOfBoundsException for a position outside 0 to size()-1.
		return mValues.get(position);
	}

	public String getString(JDBField field)
	{
		return toString(getValue(field));
	}

	public String getString(String alias)
	{
		return toString(getValue(alias));
	}

	public String getString(int position)
	{
		return toString(getValue(position));
	}

	private static String toString(Object value)
	{
		if (value == null)
		{
			return null;
		}
		if (value instanceof java.math.BigDecimal)
		{
			// toPlainString avoids exponent form, so 1E+3 reads "1000".
			return ((java.math.BigDecimal) value).toPlainString();
		}
		if (value instanceof byte[])
		{
			// Binary values are read as UTF-8 text.
			return new String((byte[]) value, java.nio.charset.StandardCharsets.UTF_8);
		}
		return value.toString();
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < mFields.size(); i++)
		{
			sb.append(i == 0 ? "" : ", ").append(mFields.get(i)).append('=');
			Object value = mValues.get(i);
			// Binary values show only their length, e.g. "byte[16]".
			sb.append(value instanceof byte[] ? "byte[" + ((byte[]) value).length + "]" : value);
		}
		return sb.append('}').toString();
	}
}
