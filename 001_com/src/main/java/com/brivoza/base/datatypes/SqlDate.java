package com.brivoza.base.datatypes;

import java.time.LocalDate;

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
		super(java.sql.Date.valueOf(LocalDate.of(year, month, day)).getTime());
	}
}
