/*
 * Checks the static helpers of NumberFormatter: grouping digits, rounding to a fixed number of
 * decimals, expanding exponent notation, and spotting number characters.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The formatter's separators and padding are hidden strings that read blank.
public class NumberFormatterTest {

	@Test
	public void groupsDigits() {
		assertEquals("1234567", NumberFormatter.groupDigits(1234567));
		assertEquals("-12", NumberFormatter.groupDigits(-12));
	}

	@Test
	public void roundsToFixedDecimals() {
		// Rounds at the given place (2.34567 to 2.346) without padding. 2.5 stays 2.5, 2.99999 at
		// two places rounds up to 3.0 and keeps one decimal, and zero places drops the point.
		assertEquals("2.346", NumberFormatter.formatFixedDecimals(2.34567, 3));
		assertEquals("2.5", NumberFormatter.formatFixedDecimals(2.5, 3));
		assertEquals("3.0", NumberFormatter.formatFixedDecimals(2.99999, 2));
		assertEquals("3", NumberFormatter.formatFixedDecimals(2.7, 0));
	}

	@Test
	public void expandsScientificNotation() {
		assertEquals("12345", NumberFormatter.expandScientific("1.2345e2"));
		assertEquals("15", NumberFormatter.expandScientific("1.5E3"));
		assertEquals("123", NumberFormatter.expandScientific("123e-1"));
		assertEquals("125", NumberFormatter.expandScientific("12.5e-1"));
		assertEquals("1.5", NumberFormatter.expandScientific("-1.5e0"));
		// Text with no exponent gives an empty result.
		assertEquals("", NumberFormatter.expandScientific("1.5"));
	}

	@Test
	public void recognisesNumberCharacters() {
		assertTrue(NumberFormatter.isNumberLike("-3/4"));
		assertFalse(NumberFormatter.isNumberLike("3.4"));
		// The exponent may be an upper-case E, at index 3 in "1.5E7". A decimal point is not a
		// number character, unlike the minus and slash in -3/4.
		assertEquals(3, NumberFormatter.indexOfExponent("1.5E7"));
	}
}
