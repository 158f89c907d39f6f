/*
 * Checks that a seven-value Spectrum comes back unchanged after serialize and parse, and that
 * fields outside 0..1 or not numbers read back as zero.
 */
package zaltatix.games.worke.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class SpectrumTest
{
	@Test
	void serializedSpectrumReadsBack()
	{
		double[] fits = { 0, 0.125, 0.25, 0.5, 0.75, 1, 0.3 };
		assertArrayEquals(fits, new Spectrum(new Spectrum(fits).serialize()).getFits());
	}

	@Test
	void outOfRangeOrBadValuesBecomeZero()
	{
		// The four fields fill the first four slots, and the three slots with no field stay 0.
		assertArrayEquals(new double[] { 0, 0, 0, 0.5, 0, 0, 0 }, new Spectrum("1.2%-0.5%x%0.5").getFits());
	}
}
