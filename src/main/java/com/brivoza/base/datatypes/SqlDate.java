package com.brivoza.base.datatypes;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * A date without time, as date columns hold and compare it.
 */
public class SqlDate extends java.sql.Date
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param month 1 for January
	 */
	public SqlDate(int year, int month, int day)
	{
		// LocalDate.of rejects impossible dates such as 31 April with a DateTimeException; the
		// result is local midnight of that day.
		super(java.sql.Date.valueOf(LocalDate.of(year, month, day)).getTime());
	}

	/**
	 * The day the moment falls on, in this machine's time zone.
	 */
	public SqlDate(java.util.Date moment)
	{
		// The day is taken in the local zone, so a late-evening UTC moment falls on the next day
		// in a zone east of UTC.
		super(java.sql.Date.valueOf(java.time.Instant.ofEpochMilli(moment.getTime()).atZone(ZoneId.systemDefault()).toLocalDate()).getTime());
	}
}
