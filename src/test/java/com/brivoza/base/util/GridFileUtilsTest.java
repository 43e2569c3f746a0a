/*
 * Checks GridFileUtils' conversions between string grids and CSV or tab-delimited text, running
 * grids through one way and, for round trips, back again. A true flag on a parse keeps the spaces
 * round fields, and a parse without the flag trims them.
 */
package com.brivoza.base.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GridFileUtilsTest {

    @Test
    void csvRoundTripQuotesSeparatorsQuotesAndLineBreaks() {
        String[][] grid = { { "id", "name", "note" }, { "1", "Smith, John", "said \"hi\"\nthen left" }, { "2", " padded ", null } };
        String csv = GridFileUtils.convertArrayToCsv(grid);
        // Each record ends in CRLF, a field with a comma, quote, line break or edge spaces is
        // quoted with inner quotes doubled, and a null field is written empty.
        assertEquals("id,name,note\r\n1,\"Smith, John\",\"said \"\"hi\"\"\nthen left\"\r\n2,\" padded \",\r\n", csv);
        String[][] back = GridFileUtils.convertCsvToArray(csv, true);
        assertArrayEquals(new String[] { "1", "Smith, John", "said \"hi\"\nthen left" }, back[1]);
        // The untrimmed parse keeps the quoted spaces, and the null field comes back as an empty
        // string.
        assertArrayEquals(new String[] { "2", " padded ", "" }, back[2]);
    }

    @Test
    void tabDelimitedQuotesOnlyTabsAndPadsShortRows() {
        String[][] grid = { { "a,b", "c\td" } };
        String tab = GridFileUtils.convertArrayToTabDelimited(grid);
        // Only the field holding a tab is quoted, since a comma is plain data here.
        assertEquals("a,b\t\"c\td\"\r\n", tab);
        String[][] back = GridFileUtils.convertTabDelimitedToArray("x\ty\tz\r\nw\r\n", false);
        assertArrayEquals(new String[] { "x", "y", "z" }, back[0]);
        // The one-field record is padded with empty strings to the three fields of the first.
        assertArrayEquals(new String[] { "w", "", "" }, back[1]);
        assertArrayEquals(new String[] { "a,b", "c\td" }, GridFileUtils.convertTabDelimitedToArray(tab, false)[0]);
    }

    @Test
    void untrimmedDataEndingInALineBreakHasNoExtraRecord() {
        assertEquals(1, GridFileUtils.convertCsvToArray("a,b\r\n", true).length);
    }

    @Test
    void anUntrimmedParseLeavesLaterParsesTrimmed() {
        // This untrimmed parse must leave no setting behind for the next call.
        GridFileUtils.convertCsvToArray(" a , b ", true);
        assertArrayEquals(new String[] { "a", "b" }, GridFileUtils.convertCsvToArray(" a , b ")[0]);
    }

    @Test
    void blankOrMalformedInput() {
        // A line of spaces parsed trimmed and a null input both give an empty grid.
        assertEquals(0, GridFileUtils.convertCsvToArray(" \r\n ", false).length);
        assertEquals(0, GridFileUtils.convertCsvToArray(null, false).length);
        assertEquals("", GridFileUtils.convertArrayToCsv(new String[0][0]));
        // A quote with no closing quote does not hold the comma after it: the field ends there, quote kept.
        assertArrayEquals(new String[][] { { "a", "\"b", "c" } }, GridFileUtils.convertCsvToArray("a,\"b,c", false));
    }
}
