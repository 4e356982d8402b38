public class VersionString extends BaseKey {
    private static final String[] strings = new String[]
        {
        decode(""),
        decode(""),
    };

    /** The value of this object */
    String value;

    /**
     * Constructs an object given the textual representation of a value.
     * 
     * @param s
     *            Text representation
     * 
     * @throws IllegalArgumentException
     *             If the text is not in version format
     */
    public VersionString(String s) {
        if (!isVersionFormat(s)) {
            throw new IllegalArgumentException(((new StringBuilder()).append(
                    strings[1]).append(s).append(strings[0])).toString());
        }

        value = s;
    }

    // Reverses the XOR encoding applied to the string constants
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 98;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 85;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    boolean isSameAs(Key key) {
        if (!(key instanceof VersionString)) {
            return false;
        }

        return value.equals(((VersionString) key).value);
    }

    @Override
    public String toString() {
        return getValue();
    }

    /**
     * Predicate that determines if the input parameter is in version format.
     * 
     * @param s
     *            The source string format.
     * 
     * @return True if the source string is in a valid version format.
     */

    private static boolean isVersionFormat(String s) {
        if (s.length() < 3 || s.charAt(1) != '.') {
            return false;
        }

        {
            char c = s.charAt(0);
            if (c < '0' || c > '2') {
                return false;
            }
        }

        boolean last_is_digit = false;

        for (int i = s.length() - 1; i >= 2; --i) {
            char c = s.charAt(i);

            if ('0' <= c && c <= '9') {
                last_is_digit = true;
            } else if (c != '.') {
                return false;
            } else if (!last_is_digit) {
                return false;
            } else {
                last_is_digit = false;
            }
        }

        return last_is_digit;
    }
}
