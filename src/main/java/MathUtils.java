/*
 * Provides two BigDecimal limits, parsed at class load from strings that an XOR over five
 * repeating keys decodes, and a factorial for doubles that floors its argument and recurses down
 * to 1.
 */
import java.math.BigDecimal;

public class MathUtils {

    private static final String[] strings = new String[]
        {
        decode(""),
        decode("")
    };

    /**
     * Relies on strings being declared above, so static initialization has filled the array before
     * these constructors read it.
     */
    public static final BigDecimal LIMIT_LOW = new BigDecimal(strings[0]);

    public static final BigDecimal LIMIT_HIGH = new BigDecimal(strings[1]);

    public MathUtils()
    {
    }

    // Reverses the XOR encoding applied to the string constants
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 22;
                    break;
                case 1:
                    key = 20;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 106;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static double factorial(double value)
    {
        // Flooring first makes 4.7 behave as 4, which gives 24.
        return MathUtils.factorialRecursive (Math.floor(value));
    }

    private static double factorialRecursive (double value)
    {
        if (value == 1 || value == 0) return 1;
        // Negative and NaN inputs give NaN; for example, -2.5 floors to -3. Recursion depth grows
        // with the value, and inputs above 170 exceed the double range and give Infinity.
        if (value < 0 || Double.isNaN(value)) return Double.NaN;

        return value * factorialRecursive (value - 1);
    }
}
