/**
 * A fraction of two int values, kept as given until simplify() is called.
 */
public class Fraction {

	private int numerator;

	private int denominator;

	private boolean valid = true;

	public Fraction(int numerator, int denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}

	/**
	 * Reads a fraction as a user types it: "3/4" or "3".
	 */
	public Fraction(String text) {
		Fraction2 read = new Fraction2(text);
		numerator = (int) read.getNumerator();
		denominator = (int) read.getDenominator();
		valid = read.isValid();
	}

	public int getNumerator() {
		return numerator;
	}

	public int getDenominator() {
		return denominator;
	}

	public boolean isValid() {
		return valid;
	}

	public double doubleValue() {
		return (double) numerator / denominator;
	}

	public boolean isSimplified() {
		return ParserConfig.gcd(numerator, denominator) == 1;
	}

	/**
	 * Brings the fraction to lowest terms with a positive denominator.
	 */
	public void simplify() {
		Fraction2 lowest = new Fraction2(numerator, denominator);
		lowest.reduce();
		numerator = (int) lowest.getNumerator();
		denominator = (int) lowest.getDenominator();
	}

	public String toString() {
		return new Fraction2(numerator, denominator).toString();
	}
}
