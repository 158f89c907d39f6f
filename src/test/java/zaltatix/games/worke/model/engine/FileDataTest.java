package zaltatix.games.worke.model.engine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FileDataTest
{
	static final byte CR = 13;

	@Test
	void countWordsKeepsTokensWhoseLetterRunReachesTheEnd()
	{
		FileData data = new FileData("zz");
		// "ab" and "1ab" count, with the whole token length; "ab," and "ab1cd" stop early
		assertEquals(2, data.countWords("ab 1ab  ab,\tab1cd"));
		assertEquals(5, data.chars_sum);
	}

	@Test
	void countWordsCountsNameOncePerTokenEvenWhenNotAWord()
	{
		FileData data = new FileData("cd");
		data.countWords("cd cdcd ab1cd xy");
		assertEquals(3, data.name_sum);
		// the name is plain text, not a pattern
		FileData bracket = new FileData("x[");
		bracket.countWords("x[ xx x[y");
		assertEquals(2, bracket.name_sum);
	}

	@Test
	void countDigitsCountsDigitsNonZeroBytesAndLineDeltas()
	{
		FileData data = new FileData("x");
		// CRs at 1 (only sets the anchor), 4 (delta 3), 5 (back to back, skipped), 9 (delta 4)
		byte[] bytes = { 'x', CR, 'a', '1', CR, CR, 'b', 'c', 'd', CR, 0, '9' };
		assertEquals(2, data.countDigits(bytes));
		assertEquals(11, data.nvl_chars);
		assertEquals(2, data.delta_count);
		assertEquals(7, data.delta_sum);
		assertEquals(25, data.square_sum);
	}

	@Test
	void resultsAreMatchInnerLanguageAndAbstractValues()
	{
		FileData data = new FileData("x");
		// deltas 3 and 5: avg 4, mse sqrt(34 - 2*16) = 1.414, M = (4 / 5.414)^2 = 0.5458
		data.delta_count = 2;
		data.delta_sum = 8;
		data.square_sum = 34;
		// 4 words of 10 chars (weight 10), name in 1 token, 5 digits, 20 non-zero chars
		data.word_count = 4;
		data.chars_sum = 10;
		data.name_sum = 1;
		data.digit_count = 5;
		data.nvl_chars = 20;
		assertArrayEquals(new double[] { 0.5458, 0.25, 0.5, 0.25 }, data.getResults(), 1e-4);
	}

	@Test
	void matchValueIsZeroWithoutDeltasAndOneForEqualDeltas()
	{
		FileData none = new FileData("x");
		none.countDigits(new byte[] { 'a', 'b' });
		assertEquals(0, none.getResults()[0]);
		FileData even = new FileData("x");
		even.countDigits(new byte[] { 'a', CR, 'b', 'c', CR, 'd', 'e', CR });
		assertEquals(1, even.getResults()[0]);
	}
}
