/**
 * A whole number and a fraction part, such as 2 1/3.
 */
public class MixedNumber {

	private long whole;

	private Fraction2 part;

	public MixedNumber(Fraction2 improper) {
		whole = improper.getNumerator() / improper.getDenominator();
		part = new Fraction2(improper.getNumerator() % improper.getDenominator(), improper.getDenominator());
	}

	public MixedNumber(int whole, Fraction2 part) {
		this.whole = whole;
		this.part = part;
	}

	/**
	 * Whether the fraction part is in lowest terms.
	 */
	public boolean isSimplified() {
		return ParserConfig.gcd(part.getNumerator(), part.getDenominator()) == 1;
	}

	/**
	 * "w n/d"; lowest gives the fraction part in lowest terms, else as it was made.
	 */
	public String toMixedString(boolean lowest) {
		return whole + " " + format(part, lowest);
	}

	/**
	 * "n/d" of the same value; lowest gives it in lowest terms, else over the part's denominator.
	 */
	public String toImproperString(boolean lowest) {
		return format(improper(), lowest);
	}

	/**
	 * Compares with another number: sameValue asks the same value, sameParts the same whole
	 * and fraction parts, lowestTerms that the other's fraction is in lowest terms.
	 */
	public boolean isEqual(MixedNumber other, boolean sameValue, boolean sameParts, boolean lowestTerms) {
		Fraction2 mine = improper();
		Fraction2 theirs = other.improper();
		if (sameValue && mine.getNumerator() * theirs.getDenominator() != theirs.getNumerator() * mine.getDenominator()) {
			return false;
		}
		if (sameParts && (whole != other.whole
				|| part.getNumerator() * other.part.getDenominator() != other.part.getNumerator() * part.getDenominator())) {
			return false;
		}
		return !lowestTerms || other.isSimplified();
	}

	private Fraction2 improper() {
		return new Fraction2(whole * part.getDenominator() + part.getNumerator(), part.getDenominator());
	}

	private static String format(Fraction2 fraction, boolean lowest) {
		Fraction2 shown = new Fraction2(fraction.getNumerator(), fraction.getDenominator());
		if (lowest) {
			shown.reduce();
		}
		return shown.getNumerator() + "/" + shown.getDenominator();
	}
}
