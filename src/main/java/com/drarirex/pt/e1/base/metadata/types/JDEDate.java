/*
 * Holds an immutable year, month and day with value equality, a hash built from all three, and
 * zero-padded year-month-day text.
 */
package com.drarirex.pt.e1.base.metadata.types;

/**
 * A calendar date held as year, month and day.
 */
public class JDEDate {

	private final short year;
	private final short month;
	private final short day;

	public JDEDate(short year, short month, short day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public short getYear() {
		return year;
	}

	public short getMonth() {
		return month;
	}

	public short getDay() {
		return day;
	}

	public boolean equals(Object o) {
		if (!(o instanceof JDEDate)) {
			return false;
		}
		JDEDate d = (JDEDate) o;
		return d.year == year && d.month == month && d.day == day;
	}

	public int hashCode() {
		// Day is added after multiplying by 32, and month after multiplying year by 13. No field
		// range is checked.
		return (year * 13 + month) * 32 + day;
	}

	public String toString() {
		return String.format("%04d-%02d-%02d", year, month, day);
	}
}
