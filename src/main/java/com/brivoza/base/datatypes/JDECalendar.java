package com.brivoza.base.datatypes;

import java.util.GregorianCalendar;

/**
 * A date and time of day, as the database stores time stamps.
 */
public class JDECalendar extends GregorianCalendar
{
	/**
	 * Sets the calendar to now.
	 */
	public void setCurrentTime()
	{
		// The calendar fields are recomputed from this instant in the calendar's own time zone.
		setTimeInMillis(System.currentTimeMillis());
	}
}
