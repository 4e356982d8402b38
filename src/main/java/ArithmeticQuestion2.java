import java.util.Vector;

/**
 * Generates random arithmetic expressions and checks answers to them.
 */
public class ArithmeticQuestion2 extends DebugFlags {

	//for readability
	private final int zeroCode = 0;
	private final int oneCode = 1;
	private final int twoCode = 2;
	private final int threeCode = 3;
	public final int twoValue = 2;
	public final int oneValue = 1;
	public final int zeroValue = 0;
	public final int noneValue = -1; 

	private int[] operands;
	private int[] terms;
	private int[] values;
	private int[] unusedBuffer;

	protected int precision = -1;

	//display additional debugging info
	protected boolean verbose = false;

	//the difficulty level of the question
	private int level;

	//the string shown to the user
	private String displayText;

	//the expression generated
	private String expression;

	//the correct answer
	private double result;

	private int attempts = 0;

	private static final String[] strings;
	static {
		String[] result = new String[18];
		result[0] = new String(xorDecode("".toCharArray())).intern();
		result[1] = new String(xorDecode("".toCharArray())).intern();
		result[2] = new String(xorDecode("".toCharArray())).intern();
		result[3] = new String(xorDecode("".toCharArray())).intern();
		result[4] = new String(xorDecode("".toCharArray())).intern();
		result[5] = new String(xorDecode("".toCharArray())).intern();
		result[6] = new String(xorDecode("".toCharArray())).intern();
		result[7] = new String(xorDecode("".toCharArray())).intern();
		result[8] = new String(xorDecode("".toCharArray())).intern();
		result[9] = new String(xorDecode("".toCharArray())).intern();
		result[10] = new String(xorDecode("".toCharArray())).intern();
		result[11] = new String(xorDecode("".toCharArray())).intern();
		result[12] = new String(xorDecode("".toCharArray())).intern();
		result[13] = new String(xorDecode("".toCharArray())).intern();
		result[14] = new String(xorDecode("".toCharArray())).intern();
		result[15] = new String(xorDecode("".toCharArray())).intern();
		result[16] = new String(xorDecode("".toCharArray())).intern();
		result[17] = new String(xorDecode("".toCharArray())).intern();
		strings = result;
	}

	/**
	 * Decodes a string constant in place with a repeating five-value XOR key.
	 */
	private static char[] xorDecode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 59;
					break;
				case 1:
					key = 86;
					break;
				case 2:
					key = 66;
					break;
				case 3:
					key = 19;
					break;
				default:
					key = 127;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return chars;
	}

	/**
	 * Constructs an instance and prepares the arrays.
	 */
	public ArithmeticQuestion2() {
		operands = new int[4];
		terms = new int[4];
		values = new int[5];
		unusedBuffer = new int[4];
		regenerateOperands();
		categoryNames = new String[3];
		categoryNames[0] = strings[8];
		categoryNames[1] = strings[9];
		categoryNames[2] = strings[7];
	}

	/**
	 * Sets the difficulty level for the question.
	 * @param lvl the difficulty level
	 */
	public void setLevel(int lvl) {
		level = lvl;
	}

	/**
	 * @return the result of the question, formatted to three decimal places
	 */
	public String formatResult() {
		ExpressionEvaluator parser;
		try {
			parser = new ExpressionEvaluator(expression);
		}
		catch (Exception e) {
			System.out.println(strings[10] + expression);
			e.printStackTrace();
			return strings[3];
		}
		double r =  parser.evaluate(1.0);
		return NumberFormatter.formatNumber(r, 3);
	}

	public String getDisplayText() {
		return strings[4] + toDisplayMarkup(displayText) + strings[0];
	}

	private String toDisplayMarkup(String s) {
		String r = "";
		int pos = 0;

		//first pass: minus signs and exponents
		while (pos < s.length()) {
			char ch = s.charAt(pos);
			handled: {
				if (ch == '-' && ((pos > 0 && pos < s.length() - 1 && (isOperator(s.charAt(pos - 1)) || s.charAt(pos - 1) == '(')) || pos == 0)) {
					r += strings[16];
					if (!debug) break handled;
				}
				if (ch == '^') {
					r += strings[11] + s.charAt(pos + 1) + strings[13];
					if (!debug) break handled;
				}
				if (pos <= 0 || s.charAt(pos - 1) != '^') r += "" + ch;
			}
			pos++;
			if (debug) break;
		}

		String markup = "";
		pos = 0;

		//second pass: operator symbols
		while (pos < r.length()) {
			char ch = r.charAt(pos);
			handled: {
				if (ch == '/') {
					if (pos == 0) {
						markup += ch; 
						if (!debug) break handled;
					}
					if (r.charAt(pos - 1) == '<') {
						markup += ch; 
						if (!debug) break handled;
					}
					markup += strings[17];
					if (!debug) break handled;
				}
				if (ch == '*') {
					markup += strings[12];
					if (!debug) break handled;
				}
				if (ch == '+') {
					markup += strings[15];
					if (!debug) break handled;
				}
				if ((ch == '-') && (pos > 0) && (!((r.charAt(pos + 1) == '<') && (r.charAt(pos + 2) == '/')))) {
					markup += strings[14];
					if (!debug) break handled;
				}
				markup += ch; 
			}
			pos++;
			if (debug) break;
		}
		return markup;
	}
	
	private boolean isOperator(char c) {
		return (c == '+' || c == '-' || c == '*' || c == '/');
	}

	private boolean isEmpty(String s) {
		return s.equals("");
	}

	/**
	 * Checks whether an answer agrees with the correct one
	 * to at least 3 decimal places.
	 * @param s the answer given
	 * @return 1 if the answer was correct,
	 * 0 if incorrect format,
	 * -1 if incorrect just number value
	 */
	public int checkAnswer(String s) {
		double guess = 0;
		try {
			guess = Double.valueOf(s);
		} 
		catch (Exception e){
			return zeroValue;
		}

		//compare to 3 decimal places
		if (Math.abs(guess - result) < Math.pow(10, -3)) {
			return oneValue;
		}
		return noneValue;
	}

	/**
	 * Generates a random question of the proper type.
	 * @param conditions flags selecting which symbols are allowed
	 * @return the question as a formatted string
	 */
	public String generateQuestion(boolean[] conditions) {
		//INITIALIZE VECTOR TO BE PASSED AS PARAMETER
		Vector allowed = new Vector();
		if (conditions[zeroCode]) {
			allowed.addElement("");
			allowed.addElement("");
			allowed.addElement("");
			allowed.addElement("");
		}
		if (conditions[oneCode]) allowed.addElement("");
		
		if (conditions[oneCode] && !conditions[zeroCode] && level == zeroCode) {
			displayText = strings[1];
			return null;
		}
		
		if (conditions[twoCode]) allowed.addElement("");

		//retry until the result is a non-negative whole number
		double number = 0;
		if (conditions[twoCode] && !conditions[zeroCode]) {
			do {
				expression = generateForLevel(allowed, level);
				number = new Double(formatResult().trim()).doubleValue();
			}
			while (number < 0 || (Math.abs(number - Math.round(number)) > 0.0001));
		}
		else if (conditions[threeCode] && !conditions[oneCode]) {
			do {
				expression = generateForLevel(allowed, level);
				number = new Double(formatResult().trim()).doubleValue();
			}
			while (number < 0 || (Math.abs(number - Math.round(number)) > 0.0001));
		}
		else expression = generateForLevel(allowed, level);
		displayText = expression;
		ExpressionEvaluator parser;
		try {
			parser = new ExpressionEvaluator(expression);
		}
		catch (Exception e) {
			System.out.println(strings[5] + expression);
			e.printStackTrace();
			return strings[3];
		}
		result =  parser.evaluate(1.0);
		if (verbose) {
			System.out.println(strings[2] + result);
		}
		return strings[4] + toDisplayMarkup(displayText) + strings[0];
	}

	/**
	 * Picks the expression generator for the difficulty level.
	 * @param exps the allowed characters with blanks
	 * @param lvl the difficulty level
	 * @return the expression to be calculated by the user
	 */
	private String generateForLevel(Vector exps, int lvl) {
		boolean onlyBlank = false;

		//remove any blanks and note if they were there
		boolean doubleBlank = false;
		boolean singleBlank = false;
		if (exps.contains("")) {
			doubleBlank = true;
			exps.removeElement("");
		}
		if (exps.contains("")) {
			singleBlank = true;
			if (exps.size() == 1) {
				onlyBlank = true;
			}
		}

		if (exps == null) return strings[3];
		String rString = null;
		switch (lvl) {
			case 0:
				rString = generateSimpleExpression(exps, doubleBlank);
				break;
			case 1:
				rString = generateMixedExpression(exps, doubleBlank, singleBlank, onlyBlank, false);
				break;
			case 2:
				rString = generateLongExpression(exps, doubleBlank, singleBlank, onlyBlank);
				break;
			case 3:
				rString = generateMixedExpression(exps, doubleBlank, singleBlank, onlyBlank, true);
				break;
			default:
				return generateMixedExpression(exps, doubleBlank, singleBlank, onlyBlank, false);
		}
		return rString;
	}

	private String intToString(int val) {
		return val + "";
	}

	private boolean isWhole(double val) {
		return (Math.abs(val - Math.round(val)) < 0.00001);
	}

	private boolean evaluatesToNaturalNumber(String exp) {
		ExpressionEvaluator parser;
		try {
			parser = new ExpressionEvaluator(exp);
		}
		catch (Exception e) {
			System.out.println(strings[6] + exp);
			e.printStackTrace();
			return false;
		}
		return isNaturalNumber(parser.evaluate(1.0));
	}

	private boolean isNaturalNumber(double d) {
		//tolerates tiny negative rounding errors
		return d > -0.000001 && isWhole(d);
	}

	/**
	 * Handles simple expressions of three numbers and two operators.
	 * @param exps the operators to choose from
	 * @return the generated question
	 */
	private String generateSimpleExpression(Vector exps, boolean doubleBlank) {
		String question = "";
		exps.removeElement("");

		String sign1 = pickRandom(exps);
		String sign2 = pickRandom(exps);

		do {
			regenerateOperands();
			int a = operands[zeroCode];
			int b = operands[oneCode];
			int c = operands[twoCode];
			if (sign1.equals("")) {
				if (sign2.equals("") && !doubleBlank) {
					a = MathExercises.getInstance().randomInt(1, 31);
					if (debug) a = MathExercises.getInstance().randomInt(1, 21);
				}
				else a = MathExercises.getInstance().randomInt(1, 21);
			}
			if (doubleBlank) {
				question = shuffleJoin("" + a + sign1 + b + "", sign2, intToString(c));
				if (!debug) continue;
			}
			question = "" + a + sign1 + b + sign2 + c;
		}
		while (!isValidQuestion(question));
		return question;
	}

	private boolean passesCheck(String r, boolean check) {
		if (!check) return true;
		return evaluatesToNaturalNumber(r);
	}

	/**
	 * Handles mixed expressions of up to four numbers.
	 * @param exps the operators to choose from
	 * @return the generated question
	 */
	private String generateMixedExpression(Vector exps, boolean doubleBlank, boolean singleBlank, boolean onlyBlank, boolean positive) {
		String question = "";

		String sign1 = pickRandom(exps);
		String sign2 = new String();
		String sign3 = new String();
		String sign4 = new String();
		if (!onlyBlank) {
			sign2 = pickNonEmpty(exps);
			sign3 = pickNonEmpty(exps);
			sign4 = pickNonEmpty(exps);
		}
		boolean valid = true;

		do {
			regenerateValues(positive);

			String ans1, ans2, ans3, ans4;
			ans1 = intToString(terms[zeroCode]);
			ans2 = intToString(terms[oneCode]);
			ans3 = intToString(terms[twoCode]);
			ans4 = intToString(terms[threeCode]);

			int blankSelect = -1;
			build: {
				if (doubleBlank) {
					String alpha = "";
					String beta = "";
					if (blankSelect == -1) {
						blankSelect = MathExercises.getInstance().randomInt(zeroCode, twoCode);
					}
					switch(blankSelect) {
						case 0: {
							String exp1 = "" + ans1 + sign2 + ans2 + "";
							if (isEmpty(sign1)) {
								alpha = exp1;
								beta = ans3 + sign1 + orRandomNumber(ans4, sign1, 1);
								//valid means each sub-part passes the check
								valid = passesCheck(alpha, positive) && passesCheck(beta, positive);
								if (!debug) break;
							}
							alpha = shuffleJoin(exp1, sign2, ans3 + "");
							beta = ans4 + "";
							valid = passesCheck(exp1, positive) && passesCheck(alpha, positive) &&
									passesCheck(beta, positive);
							if (!debug) break;
						}
						case 1: {
							String exp1 = ans1 + sign1 + orRandomNumber(ans2, sign1, 1) + "";
							alpha = ""
									+ shuffleJoin(exp1, sign2, ans3 + "")
									+ "";
							beta = ans4 + "";
							valid = passesCheck(exp1, positive) && passesCheck(alpha, positive) &&
									passesCheck(beta, positive);
							if (!debug) break;
						}
						case 2:
							alpha = "" + ans1 + sign2 + ans2 + "";
							beta = "" + ans3 + sign3 + ans4 + "";
							valid = passesCheck(alpha, positive) && passesCheck(beta, positive);
							break;
						default:
							break;
					}
					//assemble
					question = shuffleJoin(alpha, sign4, beta);
					if (!debug) break build;
				}
				question = ans1 + sign1 + orRandomNumber(ans2, sign1, 1);
				valid = passesCheck(ans1, positive) && passesCheck(orRandomNumber(ans2, sign1, 1), positive);
				if (!onlyBlank) {
					question = question + sign2 + ans3;
					if (valid) valid = passesCheck(ans3, positive);
				}
			}

			if (valid) valid = passesCheck(question, positive);
		}
		while ((!valid) || !isValidQuestion(question));
		return question;
	}

	/**
	 * Handles long expressions of up to five numbers.
	 * @param exps the operators to choose from
	 * @return the generated question
	 */
	private String generateLongExpression(Vector exps, boolean doubleBlank, boolean singleBlank, boolean onlyBlank) {
		String question = "";

		String sign1 = pickRandom(exps);
		String sign2 = pickRandom(exps);
		String sign3 = new String();
		String sign4 = new String();
		String sign5 = new String();
		String sign6 = new String();
		if (!onlyBlank) {
			sign3 = pickNonEmpty(exps);
			sign4 = pickNonEmpty(exps);
			sign5 = pickNonEmpty(exps);
			sign6 = pickNonEmpty(exps);
		}
		int r = 0;

		if (singleBlank) {
			r = MathExercises.getInstance().randomInt(zeroCode, 9);
			if (debug) r = MathExercises.getInstance().randomInt(zeroCode, 5);
		}
		else r = MathExercises.getInstance().randomInt(zeroCode, 5);
		do {
			regenerateOperands();
			String ans1, ans2, ans3, ans4, ans5;
			ans1 = intToString(values[zeroCode]);
			ans2 = intToString(values[oneCode]);
			ans3 = intToString(values[twoCode]);
			ans4 = intToString(values[threeCode]);
			ans5 = intToString(values[4]);
			if (doubleBlank) {
				String exp1 = "";
				String exp2 = "";
				//0 when the case already built the whole question
				int s = 1;
				switch (r) {
					case 0: {
						String inner = "" + shuffleJoin(ans1, sign3, ans2 + sign1 + orRandomNumber(ans3, sign1, 2)) + "";
						exp1 = "" + shuffleJoin(inner, sign4, ans4) + "";
						exp2 = ans5;
						if (!debug) break;
					}
					case 1: {
						String inner = "" + ans1 + sign3 + ans2 + "";
						pick: {
							if (isEmpty(sign1)) {
								String tail = ans3 + sign1 + orRandomNumber(ans3, sign1, 2);
								exp1 = "" + shuffleJoin(inner, sign4, tail) + "";
								if (!debug) break pick;
							}
							String joined = shuffleJoin(inner, sign4, ans3);
							exp1 = "" + shuffleJoin(joined, sign5, ans4) + "";
						}
						exp2 = ans5;
						if (!debug) break;
					}
					case 2: {
						String inner = ans2 + sign1 + orRandomNumber(ans3, sign1, 2) + "";
						exp1 = "" + shuffleJoin(inner, sign3, ans3) + "";
						exp2 = "" + ans4 + sign4 + ans5 + "";
						if (!debug) break;
					}
					case 3: {
						String inner = "" + ans1 + sign3 + ans2 + "";
						String joined = "" + shuffleJoin(inner, sign4, ans3) + "";
						if (isEmpty(sign1)) {
							exp1 = joined;
							exp2 = ans4 + sign1 + orRandomNumber(ans5, sign1, 2);
							if (!debug) break;
						}
						exp1 = shuffleJoin(joined, sign5, orRandomNumber(ans4, sign1, 2));
						exp2 = ans5;
						if (!debug) break;
					}
					case 4: {
						String inner = "" + ans1 + sign3 + ans2 + "";
						exp1 = "" + shuffleJoin(inner, sign4, ans3) + "";
						exp2 = "" + ans4 + sign5 + ans5 + "";
						if (!debug) break;
					}
					case 5:
						exp1 = "" + ans1 + sign3 + ans2 + "";
						exp2 = shuffleJoin("" + ans3 + sign4 + ans4 + "", sign5, ans5);
						if (!debug) break;
					case 6:
						question = "" + ans1 + sign3 + ans2 + sign4 + ans3 + sign5 + ans4 + "" + ""
								+ orRandomNumber(ans5, "", 2);
						s = 0;
						if (!debug) break;
					case 7:
						exp1 = "" + ans1 + sign3 + ans2 + sign4 + ans3 + "" + "" + orRandomNumber(ans4, "", 2);
						exp2 = ans5;
						if (!debug) break;
					case 8:
						exp1 = shuffleJoin("" + ans1 + sign3 + ans2 + "" + "" + orRandomNumber(ans3, "", 2), sign4, ans4);
						exp2 = ans5;
						if (!debug) break;
					case 9:
						exp1 = "" + ans1 + sign3 + ans2 + "" + "" + orRandomNumber(ans3, "", 2);
						exp2 = "" + ans4 + sign4 + ans5 + "";
						break;
					default:
						break;
				}
				if (s == zeroCode) continue;
				//assemble
				question = shuffleJoin(exp1, sign6, exp2);
				if (!debug) continue;
			} 
			question = "" + ans1 + sign1 + orRandomNumber(ans2, sign1, 2);
			if (!onlyBlank) {
				String joined = question + sign3 + ans3;
				question = joined + sign2 + orRandomNumber(ans4, sign2, 2);
			}
		}
		while (!isValidQuestion(question));
		return question;
	}

	/**
	 * Joins the outer strings around the middle one, in random order.
	 * @return a + b + c or c + b + a
	 */
	private String shuffleJoin(String a, String b, String c) {
		if (MathExercises.getInstance().randomDouble() < 0.5) return "" + a + b + c;
		else return "" + c + b + a;
	}

	/**
	 * @return the parameter s if the operator is nonempty; a random number otherwise
	 * (from a wider range when n is 2).
	 */
	private String orRandomNumber(String s, String operator, int n) {
		if (!isEmpty(operator)) return s;
		return MathExercises.getInstance().randomInt(1, n == 2? 5 : 3) + "";
	}

	/**
	 * @return a randomly selected string, but if it is the empty string, a different one 
	 * chosen randomly until one is chosen that is not empty
	 */
	private String pickNonEmpty(Vector strings) {
		String rString = "";
		while (isEmpty(rString)) {
			rString = (String)strings.elementAt(MathExercises.getInstance().randomInt(0, strings.size() - 1));
			if (debug) break;
		}
		return rString;
	}

	/**Randomly selects one of the strings, which may be empty.
	 */
	private String pickRandom(Vector strings) {
		String rString = (String)strings.elementAt(MathExercises.getInstance().randomInt(0, strings.size() - 1));
		return rString;
	}

	/**Evaluates the string and returns true if the absolute value is below 10000 and whole;
	 * also true if the string cannot be parsed.
	 */
	private boolean isValidQuestion(String exps) {
		ExpressionEvaluator parser;
		try {
			parser = new ExpressionEvaluator(exps);
			parser.setFlag(false);
		}
		catch (Exception e) {
			System.out.println(strings[6] + exps);
			e.printStackTrace();
			return true;
		}
		double d =  Math.abs(parser.evaluate(1.0));
		if (Math.abs(d) < 10000 && isWhole(d)) {
			return true;
		}
		return false;
	}

	/**Updates the operands[], terms[] and values[] arrays with new random numbers when called.
	 */
	private void regenerateValues(boolean positive) {
		operands[0] = MathExercises.getInstance().randomInt(1, 11);
		operands[1] = MathExercises.getInstance().randomInt(1, 11);
		operands[2] = MathExercises.getInstance().randomInt(1, 11);
		operands[3] = 0;

		for (int i = 0; i < terms.length; i++) {
			if (positive) {
				terms[i] = MathExercises.getInstance().randomInt(1, 11);
				if (debug) terms[i] = MathExercises.getInstance().randomDouble() < 0.5? MathExercises.getInstance().randomInt(-10, -1) : MathExercises.getInstance().randomInt(1, 11);
			}
			else terms[i] = MathExercises.getInstance().randomDouble() < 0.5? MathExercises.getInstance().randomInt(-10, -1) : MathExercises.getInstance().randomInt(1, 11);
			if (debug) break;
		}
		for (int i = 0; i < values.length; i++) {
			if (positive) {
				values[i] = MathExercises.getInstance().randomInt(1, 11);
				if (debug) values[i] = MathExercises.getInstance().randomDouble() < 0.5? MathExercises.getInstance().randomInt(-10, -1) : MathExercises.getInstance().randomInt(1, 11);
			}
			else values[i] = MathExercises.getInstance().randomDouble() < 0.5? MathExercises.getInstance().randomInt(-10, -1) : MathExercises.getInstance().randomInt(1, 11);
			if (debug) break;
		}
	}

	/**
	 * Regenerates all random numbers, allowing negative ones.
	 */
	private void regenerateOperands() {
		regenerateValues(false);
	}

	/**
	 * @param digits number of digits after the decimal place
	 */
	public void setPrecision(int digits) {
		precision = digits;
	}

	/**
	 * @param on value to set verbose property to
	 */
	public void setVerbose(boolean on) {
		verbose = on;
	}
}
