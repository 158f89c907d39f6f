/*
 * Pins down the Misc helpers: integer parsing with fallbacks, number formatting that truncates, a
 * part-to-whole ratio clamped to 0..1, and splitting a word list into padded fixed-width rows.
 */
package zaltatix.games.worke.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MiscTest
{
	@Test
	void intValueFallsBackToZero()
	{
		String[] fields = { "7", " 8 ", "x", null };
		assertEquals(7, Misc.getIntValue(fields, 0));
		// Spaces around the digits are trimmed before parsing.
		assertEquals(8, Misc.getIntValue(fields, 1));
		// Unparsable text, a null field and an index past the array's end all give 0.
		assertEquals(0, Misc.getIntValue(fields, 2));
		assertEquals(0, Misc.getIntValue(fields, 3));
		assertEquals(0, Misc.getIntValue(fields, 4));
	}

	@Test
	void intArrayMarksUnparsableFieldsWithMinusOne()
	{
		// Unlike getIntValue, a failing field becomes -1 here, while its neighbours still parse.
		assertArrayEquals(new int[] { 1, -1, 3 }, Misc.getIntArray("1, x,3", ","));
	}

	@Test
	void formatDoubleTruncatesWithoutRoundingOrPadding()
	{
		// Digits past the precision are cut off, so 0.99999 gives 0.999 and not 1.000. No zeros
		// are added to 2.5, yet a value too small for three places still shows 0.000.
		assertEquals("2.34", Misc.formatDouble(2.3456, 2));
		assertEquals("0.999", Misc.formatDouble(0.99999, 3));
		assertEquals("2.5", Misc.formatDouble(2.5, 3));
		assertEquals("0.000", Misc.formatDouble(9.8E-5, 3));
	}

	@Test
	void normalizeLongsClampsToZeroOne()
	{
		// One of four gives 0.25. A zero whole gives 0 for a zero part and 1 otherwise, and ratios
		// above 1 are clamped to 1.
		assertEquals(0.25, Misc.normalizeLongs(1, 4));
		assertEquals(0.0, Misc.normalizeLongs(0, 0));
		assertEquals(1.0, Misc.normalizeLongs(5, 2));
		assertEquals(1.0, Misc.normalizeLongs(1, 0));
		// below 0.1 percent, negatives included, counts as 0
		assertEquals(0.0, Misc.normalizeLongs(5, 10000));
		assertEquals(0.0, Misc.normalizeLongs(-1, 4));
	}

	@Test
	void formatListPadsColumnsIntoRows()
	{
		// width 30 in 3 columns: each column 10 wide, the last of a row unpadded
		assertArrayEquals(new String[] { "a         b         c", "d         e         f", "g         " },
				Misc.formatList("a b c d e f g", " ", 3, 30));
		// a full last row leaves an empty line
		assertArrayEquals(new String[] { "a         b         c", "d         e         f", "" },
				Misc.formatList("a b c d e f", " ", 3, 30));
	}
}
