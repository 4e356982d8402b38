/**
 * Declares a formula that computes a double from an array of parameter values, with each subclass
 * supplying evaluate. Each instance starts with count 0 and a name copied from defaultName. The
 * class initializer builds defaultName by XORing each character of a constant with one of five
 * keys, chosen by the character's index mod 5, and then interning the result.
 */
public abstract class Formula {

    /** An optional name for the formula */
    public String name = defaultName;

    /** The number of variables */
    public int count = 0;

    private static final String defaultName = decode("Eteu8G");

    // Reverses the XOR encoding applied to the string constant
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 58;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 59;
                    break;
                default:
                    key = 125;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public abstract double evaluate(double[] parameters);
}
