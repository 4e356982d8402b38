/**
 * Formats doubles as text with a set number of decimals, and switches to a
 * significand-and-exponent form when the magnitude falls outside a power-of-ten window. It also
 * expands exponent notation into plain digits, groups integer digits in threes, and tests
 * characters. formatNumber hands off to formatWithRange with a fixed window; formatWithRange may
 * call roundPrecisely, and roundPrecisely in turn calls formatNumber with more and more decimals.
 * Each method that loops reads the shared static breakFlag once on entry, so a change made during
 * a call does not affect that call.
 */
public class NumberFormatter {

    /**
     * Five-entry text table filled once by the static block below; entries 0 to 2 make up the
     * failure message in roundPrecisely, and entries 3 and 4 are used by expandScientific.
     */
    private static final String[] strings;
    static { 
        // Each entry is built the same way: every character is XORed with a key that repeats every
        // five positions, and the result is interned.
        String[] _init_strings = new String[5];
        char[] _c;
        int _i;
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 75 : ((_i % 5 == 2) ? 78 : ((_i % 5 == 3) ? 24 : 82))))), _i++);
        _init_strings[0] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 75 : ((_i % 5 == 2) ? 78 : ((_i % 5 == 3) ? 24 : 82))))), _i++);
        _init_strings[1] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 75 : ((_i % 5 == 2) ? 78 : ((_i % 5 == 3) ? 24 : 82))))), _i++);
        _init_strings[2] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 75 : ((_i % 5 == 2) ? 78 : ((_i % 5 == 3) ? 24 : 82))))), _i++);
        _init_strings[3] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 75 : ((_i % 5 == 2) ? 78 : ((_i % 5 == 3) ? 24 : 82))))), _i++);
        _init_strings[4] = new String(_c).intern();
        strings = _init_strings; 
    }
    // Non-zero makes the loops below stop after one pass.
    public static int breakFlag;

    /**
     * The window is fixed at 10^4 and 10^-4, so magnitudes above 10000, or nonzero ones below
     * 0.0001, come back in exponent form.
     */
    public static String formatNumber(double value, int decimals) {
        return formatWithRange(value, decimals, 4, -4);
    }

    /**
     * Rounds value to decimals places, normalises it to a significand between 1 and 10 plus an
     * exponent when it lies outside 10^positiveExponentRange and 10^negativeExponentRange, and
     * then tidies the fraction and exponent text.
     */
    public static String formatWithRange(double value, int decimals, int positiveExponentRange, int negativeExponentRange) {
        int flag = breakFlag;
        // Math.round rounds half up, so 2.5 gives "3" and -2.5 gives "-2".
        if (decimals == 0) 
            return "" + Math.round(value);
        String valueString = new String("" + value);
        int exponentIndex = valueString.indexOf("");
        if (exponentIndex == -1) {
            exponentIndex = valueString.indexOf("");
        }
        int exponentValue = 0;
        // When a marker is found, the text after it is parsed as the exponent and the text before
        // it as the significand.
        if (exponentIndex != -1) {
            exponentValue = (new Integer(valueString.substring(exponentIndex + 1))).intValue();
            value = (new Double(valueString.substring(0, exponentIndex))).doubleValue();
        }
        // With no marker, or with breakFlag set, the whole string is parsed again and the exponent
        // is reset to zero.
        if (exponentIndex == -1 || flag != 0) {
            value = (new Double(valueString)).doubleValue();
            exponentValue = 0;
        }
        // Zero is excluded because multiplying it by ten never reaches 1. With range 4, 123456.0
        // is divided down to 1.23456 with exponent 5, and 0.00005 is multiplied up to 5.0 with
        // exponent -5.
        if (Math.abs(value) > Math.pow(10, positiveExponentRange) || (Math.abs(value) < Math.pow(10, negativeExponentRange) && value != 0)) {
            while (Math.abs(value) < 1) {
                value = value * 10;
                exponentValue--;
                if (flag != 0)
                    break;
            }
            while (Math.abs(value) >= 10) {
                value = value / 10;
                exponentValue++;
                if (flag != 0)
                    break;
            }
        }
        // For example, 1.23456 with decimals 2 gives Math.round(123.456) = 123, then 123 / 100 =
        // 1.23.
        if (value != 0) value = (double) Math.round(value * Math.pow(10, decimals)) / Math.pow(10, decimals);
        String formattedValue = new String("" + value);
        if (exponentValue != 0) {
            formattedValue = formattedValue + "" + exponentValue;
        }
        // Cuts off surplus fraction digits left behind by binary noise. For example,
        // "0.30000000000000004" with decimals 2 is cut to substring(0, 1 + 2 + 1), which is
        // "0.30".
        if (indexOfExponent(formattedValue) == -1 && formattedValue.indexOf('.') != -1 && formattedValue.length() - formattedValue.indexOf('.') - 1 > decimals) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.') + decimals + 1);
        }
        int decimalPointIndex = formattedValue.indexOf('.');
        // Runs only when there is no exponent marker and the point has at least one character
        // after it. If that fraction is all zeros, it is cut back to the point and one padding
        // piece is appended per requested decimal.
        if (!(indexOfExponent(formattedValue) != -1) && !(decimalPointIndex == -1) && !(decimalPointIndex >= formattedValue.length() - 1)) {
            boolean allZerosAfterDecimal = true;
            for (int index = decimalPointIndex + 1; index < formattedValue.length(); index++) {
                if (formattedValue.charAt(index) != '0') {
                    allZerosAfterDecimal = false;
                }
                if (flag != 0)
                    break;
            }
            if (allZerosAfterDecimal) {
                formattedValue = formattedValue.substring(0, decimalPointIndex + 1);
                for (int index = 0; index < decimals; index++) {
                    formattedValue = formattedValue + "";
                if (flag != 0)
                    break;
                }
            }
        }
        // Rounding can push the significand to 10 or more; for example, 9.999 at 2 decimals
        // becomes 10.0. The block parses both halves and divides the significand by ten until it
        // falls below 9.9999, adding one to the exponent each time.
        if (indexOfExponent(formattedValue) != -1) {
            double doubleValue = 0.0;
            int intValue = 0;
            try {
                doubleValue = (new Double(formattedValue.substring(0, indexOfExponent(formattedValue)))).doubleValue();
                intValue = Integer.parseInt(formattedValue.substring(indexOfExponent(formattedValue) + 1, formattedValue.length()));
            } catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
                // If either half fails to parse, the stack trace is printed and the text is
                // returned as it stands.
                return formattedValue;
            }
            if (Math.abs(doubleValue) > 9.9999) {
                while (Math.abs(doubleValue) >= 9.9999) {
                    doubleValue = doubleValue / 10.0;
                    intValue++;
                    if (flag != 0)
                        break;
                }
                // The significand goes through roundPrecisely so that division noise such as
                // 0.9999999999 does not reach the output.
                formattedValue = roundPrecisely(doubleValue) + "" + intValue;
            }
        }
        return formattedValue;
    }

    /**
     * Returns input unchanged when its text has fewer than six characters after the point.
     * Otherwise it calls formatNumber with 0, 1, 2, … decimals until the parsed result is within
     * 0.00001 of input. For example, 1.2345678 stops at 5 decimals with 1.23457, since 4 decimals
     * (1.2346) still differ by about 0.000032.
     */
    public static double roundPrecisely(double input) {
        int flag = breakFlag;
        int decimals = 0;
        double rounded = 0.0;
        String valueString = "" + input;
        if (valueString.length() - valueString.indexOf('.') - 1 < 6) {
            return input;
        }
        do {
            try {
                rounded = (new Double(formatNumber(input, decimals))).doubleValue();
            } catch (NumberFormatException numberFormatException) {
                System.out.println(strings[1] + input + strings[2] + decimals + strings[0]);
                // On a parse failure with breakFlag clear, it gives up and returns the last value
                // that did parse (0.0 if none did); with the flag set it moves on to the next
                // decimal count.
                if (flag == 0)
                    return rounded;
            }
            decimals++;
        } while (Math.abs(input - rounded) > 0.00001);
        return rounded;
    }

    /**
     * Walks the decimal text from the right in chunks of up to three characters and prepends each
     * chunk; 1234567 is taken as "567", "234", then "1".
     */
    public static String groupDigits(int value) {
        int flag = breakFlag;
        String digitStr = new String("" + value);
        String groupedDigits = new String("");
        int digitCount = digitStr.length();
        while (digitCount > 0) {
            groupedDigits = digitStr.substring(Math.max(0, digitCount - 3), digitCount) + groupedDigits;
            digitCount = Math.max(0, digitCount - 3);
            // The separator step is skipped after the leftmost chunk, and when only the minus sign
            // is left (count 1 with a negative value). For example, -123456 leaves "-" as its own
            // final chunk.
            if (!(digitCount == 0) && !(digitCount == 1 && value < 0)) {
                groupedDigits = "" + groupedDigits;
            }
            if (flag != 0)
                break;
        }
        return groupedDigits;
    }

    /**
     * Rounds to decimals places and pads the fraction out to exactly that many digits. For
     * example, 2.5 with decimals 3 rounds to 2.5, whose single fraction digit needs two padding
     * appends.
     */
    public static String formatFixedDecimals(double value, int decimals) {
        int flag = breakFlag;
        if (decimals == 0) {
            int rounded = (int) Math.round(value);
            return "" + rounded;
        }
        value = (double) Math.round(value * Math.pow(10, decimals)) / Math.pow(10, decimals);
        String result = "" + value;
        int decimalPointIndex = result.indexOf('.');
        if (!(decimalPointIndex == -1) && !(decimalPointIndex >= result.length() - 1)) {
            int decimalCount = result.substring(decimalPointIndex + 1).length();
            if (decimalCount < decimals) {
                for (int index = 0; index < decimals - decimalCount; index++) {
                    result = result + "";
                    // Besides stopping the padding, a set breakFlag flips the shared
                    // DebugFlags.debug on each call that reaches this point.
                    if (flag != 0) {
                        DebugFlags.debug = !DebugFlags.debug;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Rewrites exponent notation as a plain digit string. A leading minus is stripped and the rest
     * handled by recursion, text with no 'e' or 'E' gives strings[4], and an exponent of zero
     * returns the significand unchanged.
     */
    public static String expandScientific(String scientificNotation) {
        int flag = breakFlag;
        if (scientificNotation.charAt(0) == '-') {
            return "" + expandScientific(scientificNotation.substring(1, scientificNotation.length()));
        }
        int exponentIndex = scientificNotation.indexOf('e');
        if (exponentIndex == -1) {
            exponentIndex = scientificNotation.indexOf('E');
        }
        if (exponentIndex == -1) {
            return strings[4];
        }
        String significand = scientificNotation.substring(0, exponentIndex);
        int decimalPointIndex = significand.indexOf('.');
        int exponentValue = (new Integer(scientificNotation.substring(exponentIndex + 1))).intValue();
        if (exponentValue == 0) {
            return significand;
        }
        if (decimalPointIndex == -1) {
            String expandedNumber = "";
            // Integer significand with a negative exponent: when the exponent's magnitude reaches
            // the digit count, the result is the strings[3] prefix, padded once per missing
            // position, followed by the digits.
            if (exponentValue < 0) {
                if (significand.length() <= Math.abs(exponentValue)) {
                    String leadingZeros = strings[3];
                    for (int index = significand.length(); index < Math.abs(exponentValue); index++) {
                        leadingZeros = leadingZeros + "";
                        if (flag != 0)
                            break;
                    }
                    expandedNumber = leadingZeros + significand;
                    if (flag == 0)
                        return expandedNumber;
                }
                // Otherwise the significand is split at |exponent| digits from its right end.
                expandedNumber = significand.substring(0, significand.length() - Math.abs(exponentValue)) + "" + significand.substring(significand.length() - Math.abs(exponentValue), significand.length());
                if (flag == 0)
                    return expandedNumber;
            }
            expandedNumber = significand;
            for (int index = 0; index < exponentValue; index++) {
                expandedNumber = expandedNumber + "";
                if (flag != 0)
                    break;
            }
            return expandedNumber;
        }
        if (exponentValue > 0) {
            // Fraction digits beyond the point are subtracted from the shift. For "1.25e3" the
            // point is at 1 with two fraction digits, so 3 - 2 = 1 padding piece follows "125".
            int remainingZeros = exponentValue - (significand.length() - (decimalPointIndex + 1));
            if (remainingZeros >= 0) {
                significand = significand.substring(0, decimalPointIndex) + significand.substring(decimalPointIndex + 1);
                int index = 0;
                do {
                    if (index >= remainingZeros)
                        return significand;
                    significand = significand + "";
                    index++;
                } while (flag == 0);
            }
            // When the fraction is longer than the shift, as in "1.2345e2", the split lands at 1 +
            // 2 + 1 = 4, giving "1" + "23" + separator + "45".
            int splitPoint = decimalPointIndex + exponentValue + 1;
            significand = significand.substring(0, decimalPointIndex) + significand.substring(decimalPointIndex + 1, splitPoint) + "" + significand.substring(splitPoint);
            return significand;
        } else {
            int absExponent = Math.abs(exponentValue);
            // Only negative exponents reach this branch, so direction is always -1 and
            // targetPosition moves one place left of the original point on each pass.
            int direction = exponentValue > 0 ? 1 : -1;
            int currentPosition = 0;
            int currentDecimalPoint = 0;
            int lastDecimalPoint = decimalPointIndex;
            while (absExponent > 0) {
                currentPosition++;
                int targetPosition = decimalPointIndex + (direction * currentPosition);
                currentDecimalPoint = significand.indexOf('.');
                if (targetPosition == significand.length() - 1) {
                    significand = significand.substring(0, currentDecimalPoint) + significand.substring(currentDecimalPoint + 1);
                    absExponent--;
                    for (int index = 0; index < absExponent; index++) {
                        significand = significand + "";
                        if (flag != 0)
                            break;
                    }
                    absExponent = 0;
                    if (flag == 0)
                        continue;
                }
                // Once the walk reaches the first character, the rest of the shift becomes leading
                // zeros ahead of the first digit, and the loop ends.
                if (targetPosition == 0) {
                    String leadingZeros = strings[3];
                    absExponent--;
                    for (int index = 0; index < absExponent; index++) {
                        leadingZeros = leadingZeros + "";
                        if (flag != 0)
                            break;
                    }
                    significand = leadingZeros + significand.charAt(0) + significand.substring(2);
                    absExponent = 0;
                    if (flag == 0)
                        continue;
                }
                if (targetPosition < decimalPointIndex) {
                    significand = significand.substring(0, targetPosition) + "" + significand.charAt(targetPosition) + significand.substring(currentDecimalPoint + 1);
                    absExponent--;
                    if (flag == 0)
                        continue;
                }
                significand = significand.substring(0, currentDecimalPoint - 1) + significand.charAt(targetPosition) + "" + significand.substring(targetPosition + 1);
                if (flag != 0)
                    break;
            }
        }
        return significand;
    }

    public static boolean isDigit(char character) {
        return character >= '0' && character <= '9';
    }

    /**
     * Returns true only when every character is a digit, '-' or '/', so an empty string counts as
     * number-like. With breakFlag clear it returns false at the first other character.
     */
    public static boolean isNumberLike(String inputString) {
        int flag = breakFlag;
        boolean isNumberLike = true;
        for (int index = 0; index < inputString.length(); index++) {
            char currentChar = inputString.charAt(index);
            if (currentChar != '-' && currentChar != '/' && !isDigit(currentChar)) {
                isNumberLike = false;
                if (flag == 0)
                    return isNumberLike;
            }
            if (flag != 0)
                break;
        }
        return isNumberLike;
    }

    /**
     * Looks for a lower-case 'e' first and then 'E'; returns -1 if neither is present.
     */
    public static int indexOfExponent(String str) {
        int eIndex = str.indexOf('e');
        if (eIndex == -1) eIndex = str.indexOf('E');
        return eIndex;
    }
}
