package com.drarirex.pt.e1.base.metadata.rda;

/**
 * One record of a report spec: the report, a section, an object, a sort column ...
 */
public interface IRDARecord {

	/**
	 * The kinds of report spec records, each with its record number. A calculation record is a
	 * regular (4), row (13) or cell (14) calculation.
	 */
	enum RDARecordType {
		RDAREPORT(1),
		RDASECTION(2),
		RDAOBJECT(3),
		RDACALC(4),
		RDASORT(5),
		RDASELECT(6),
		RDAJOIN(7),
		RDAMAP(8),
		RDADEST(9),
		RDAROW(10),
		RDAROWCRIT(11),
		RDACOLUMNCRIT(12),
		RDAROWCALC(13),
		RDACELLCALC(14),
		RDACELL(15),
		RDACELLCRIT(16),
		RDASECTIONOVERRIDE(17),
		RDAMAPOVERRIDE(18),
		RDAEROVERRIDE(19),
		TCHEADER(20);

		/**
		 * Stores the record number, not the ordinal. Reordering the constants changes ordinal()
		 * and compareTo but not toShort().
		 */
		private final short number;

		RDARecordType(int number) {
			// Narrowing cast: a number above 32767 would wrap to a negative short. All current
			// numbers are 1 to 20.
			this.number = (short) number;
		}

		public short toShort() {
			return number;
		}
	}

	/**
	 * A record's kind is reported here, not by its interface type. The four calculation kinds
	 * share RDACALC handling only where callers group them.
	 */
	RDARecordType getRecordType();

	IRDARecordKey getKeyInfo();
}
