/**
 * Arithmetic on fractions; every result is in lowest terms.
 */
public class ParserConfig {

	public static Fraction2 add(Fraction2 a, Fraction2 b) {
		// a/b + c/d becomes (ad + cb)/bd, then reduced: 1/6 + 1/3 gives 9/18, then 1/2.
		return reduced(a.getNumerator() * b.getDenominator() + b.getNumerator() * a.getDenominator(),
				a.getDenominator() * b.getDenominator());
	}

	public static Fraction2 subtract(Fraction2 a, Fraction2 b) {
		return reduced(a.getNumerator() * b.getDenominator() - b.getNumerator() * a.getDenominator(),
				a.getDenominator() * b.getDenominator());
	}

	public static Fraction2 multiply(Fraction2 a, Fraction2 b) {
		return reduced(a.getNumerator() * b.getNumerator(), a.getDenominator() * b.getDenominator());
	}

	public static Fraction2 divide(Fraction2 a, Fraction2 b) {
		// Division multiplies by the reciprocal of b: 1/2 divided by 3/4 gives 4/6, reduced to
		// 2/3.
		return reduced(a.getNumerator() * b.getDenominator(), a.getDenominator() * b.getNumerator());
	}

	public static int lcm(int a, int b) {
		// Dividing before multiplying keeps the intermediate value small: lcm(4, 6) is 4 / 2 * 6 =
		// 12. With both arguments 0, gcd is 0 and the division throws ArithmeticException.
		return (int) (a / gcd(a, b) * b);
	}

	/**
	 * Whether a is a multiple of b.
	 */
	public static boolean isDivisible(int a, int b) {
		// A b of 0 throws ArithmeticException.
		return a % b == 0;
	}

	static long gcd(long a, long b) {
		// Euclid's algorithm on absolute values, so gcd(12, -18) is 6 and gcd(x, 0) is |x|.
		a = Math.abs(a);
		b = Math.abs(b);
		while (b != 0) {
			long r = a % b;
			a = b;
			b = r;
		}
		return a;
	}

	private static Fraction2 reduced(long numerator, long denominator) {
		Fraction2 result = new Fraction2(numerator, denominator);
		result.reduce();
		return result;
	}
}
