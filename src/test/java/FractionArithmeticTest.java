/*
 * Checks the static fraction arithmetic on ParserConfig, reading and simplifying typed Fraction
 * text, Fraction2 reduction, and MixedNumber display and comparison. Results are compared as text,
 * so lowest terms and where the sign goes are part of what is tested.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FractionArithmeticTest {

	@Test
	public void operationsGiveLowestTerms() {
		assertEquals("5/6", ParserConfig.add(new Fraction2(1, 2), new Fraction2(1, 3)).toString());
		// 1/3 - 1/2 = 2/6 - 3/6 = -1/6, sign on the numerator. 2/3 * 3/6 = 6/18 = 1/3. 3/4 ÷ -2/4
		// = 12/-8, shown as -3/2.
		assertEquals("-1/6", ParserConfig.subtract(new Fraction2(1, 3), new Fraction2(1, 2)).toString());
		assertEquals("1/3", ParserConfig.multiply(new Fraction2(2, 3), new Fraction2(3, 6)).toString());
		assertEquals("-3/2", ParserConfig.divide(new Fraction2(3, 4), new Fraction2(-2, 4)).toString());
		// 3/4 + 5/4 = 8/4 reduces to 2, so the numerator is 2.
		assertEquals(2, ParserConfig.add(new Fraction2(3, 4), new Fraction2(5, 4)).getNumerator());
		assertEquals(12, ParserConfig.lcm(4, 6));
		// isDivisible(a, b) asks whether b divides a: -6 by 3 yes, 3 by 6 no.
		assertTrue(ParserConfig.isDivisible(-6, 3));
		assertFalse(ParserConfig.isDivisible(3, 6));
	}

	@Test
	public void typedFractionsAreReadOrRejected() {
		// Spaces around the numbers and slash are allowed. 6/8 is valid but not simplified until
		// simplify gives 3/4.
		Fraction f = new Fraction(" 6 / 8 ");
		assertTrue(f.isValid());
		assertFalse(f.isSimplified());
		f.simplify();
		assertEquals("3/4", f.toString());
		assertEquals(0.75, f.doubleValue(), 0);
		assertEquals(3, new Fraction("3").getNumerator());
		assertEquals(1, new Fraction("3").getDenominator());
		// A zero denominator marks the fraction invalid rather than throwing.
		assertFalse(new Fraction("3/0").isValid());

		// The minus sign moves from the denominator to the numerator: 4/-6 reduces to -2/3.
		Fraction2 g = new Fraction2(4, -6);
		g.reduce();
		assertEquals("-2/3", g.toString());
		assertEquals("-2/3", Fraction2.toFraction(g).toString());
	}

	@Test
	public void mixedNumbersShowAndCompare() {
		MixedNumber m = new MixedNumber(2, new Fraction2(2, 6));
		assertFalse(m.isSimplified());
		assertEquals("2 2/6", m.toMixedString(false));
		assertEquals("2 1/3", m.toMixedString(true));
		// Improper form: 2 * 6 + 2 = 14 over 6, or 7/3 once reduced.
		assertEquals("14/6", m.toImproperString(false));
		assertEquals("7/3", m.toImproperString(true));

		MixedNumber improper = new MixedNumber(new Fraction2(7, 3));
		assertTrue(improper.isSimplified());
		assertEquals("2 1/3", improper.toMixedString(true));
		// As the cases show, with the second flag on, 1 4/3 is refused though equal in value, and
		// with the third on, 14/6 is refused. 2 1/2 differs in value and fails either way. m
		// itself is 2 2/6 yet matches 2 1/3 with every flag on, so the flags judge the argument's
		// form.
		assertTrue(m.isEqual(improper, true, true, true));
		assertTrue(m.isEqual(new MixedNumber(new Fraction2(14, 6)), true, true, false));
		assertFalse(m.isEqual(new MixedNumber(new Fraction2(14, 6)), true, true, true));
		assertTrue(m.isEqual(new MixedNumber(1, new Fraction2(4, 3)), true, false, true));
		assertFalse(m.isEqual(new MixedNumber(1, new Fraction2(4, 3)), true, true, true));
		assertFalse(m.isEqual(new MixedNumber(2, new Fraction2(1, 2)), true, false, true));
	}
}
