/**
 * A fraction of two long values, kept as given until reduce() is called.
 */
public class Fraction2 {

	private long numerator;

	private long denominator;

	public Fraction2(long numerator, long denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}

	/**
	 * Reads a fraction as a user types it: "3/4" or "3".
	 * Other text throws NumberFormatException.
	 */
	public Fraction2(String text) {
		int slash = text.indexOf('/');
		if (slash == -1) {
			numerator = Long.parseLong(text.trim());
			denominator = 1;
		} else {
			numerator = Long.parseLong(text.substring(0, slash).trim());
			denominator = Long.parseLong(text.substring(slash + 1).trim());
		}
	}

	public static Fraction toFraction(Fraction2 fraction) {
		return new Fraction((int) fraction.numerator, (int) fraction.denominator);
	}

	public long getNumerator() {
		return numerator;
	}

	public long getDenominator() {
		return denominator;
	}

	public boolean isValid() {
		return denominator != 0;
	}

	public double doubleValue() {
		return (double) numerator / denominator;
	}

	/**
	 * Brings the fraction to lowest terms with a positive denominator.
	 */
	public void reduce() {
		long divisor = ParserConfig.gcd(numerator, denominator);
		if (denominator < 0) {
			divisor = -divisor;
		}
		if (divisor != 0) {
			numerator /= divisor;
			denominator /= divisor;
		}
	}

	public String toString() {
		if (denominator == 1) {
			return "" + numerator;
		}
		return numerator + "/" + denominator;
	}
}
