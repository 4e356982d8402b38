/*
 * Generates algebra exercises as display strings and grades typed answers against an exact answer
 * stored beside each one. The exercises are linear and rational-coefficient equations, quadratics
 * built from two factors, fraction sums and fraction operations. generateProblem picks an
 * operation number from 0 to 24, sets category and topic, and hands off to one build method. That
 * method appends the statement to text and stores the answer in solution, or for two-root
 * quadratics in rootOne and rootTwo while setting mode. checkAnswer and getExpression read that
 * state, so generateProblem must run first. Statements are assembled from LABELS pieces, which the
 * two static helpers at the end decode once at class load.
 */
import java.util.StringTokenizer;
import java.util.Vector;

public class MathExpressionExercise extends DebugFlags {

  /**
   * Kind numbers that buildLinearEquation compares its kind argument against; generateProblem also
   * passes KIND_ZERO to KIND_FOUR to setCategory, one per operation group.
   */
  private final int KIND_ZERO = 0;
  private final int KIND_ONE = 1;
  private final int KIND_TWO = 2;
  private final int KIND_THREE = 3;
  private final int KIND_FOUR = 4;

  private final int STEP_NONE = 0;
  private final int STEP_ONE = 1;
  private final int STEP_TWO = 2;
  private final int STEP_THREE = 3;

  /**
   * Operation number picked on the previous call. It starts at -1, which matches no operation, so
   * the first pick is never excluded as a repeat.
   */
  private int lastValue = -1;
  /**
   * Statement produced by the previous call. generateProblem regenerates until the new text
   * differs from it, so the same exercise is never shown twice in a row.
   */
  private String previousText = "";
  /**
   * Difficulty index. 0, 1 and 2 select the easy, normal and hard operation lists in
   * generateProblem, and any other value selects the full list. The builders treat 3 specially:
   * they use positive magnitudes and a sign form fixed by the value instead of a random one.
   */
  private int level;
  private String text;
  /**
   * Answer for single-answer exercises. It is read by getExpression and checkAnswer whenever mode
   * is ONE.
   */
  private Fraction2 solution;
  /**
   * Roots of a two-root quadratic. They are set only when mode is 2, and a correct answer may give
   * them in either order.
   */
  private Fraction2 rootOne;
  private Fraction2 rootTwo;

  /**
   * ONE is the single-answer value given to mode and answerType. The two-root mode uses the
   * literal 2 instead.
   */
  public final int ONE = 1;
  public final int ZERO = 0;
  public final int MINUS_ONE = -1;

  /**
   * Selects how many answers an exercise expects. generateProblem resets it to ONE for every
   * non-quadratic choice, and buildQuadraticRoots sets it to 2 or ONE.
   */
  int mode = ONE;

  /**
   * Decoded at class load through toXorChars and decryptChars. The constructor copies these names
   * into categoryNames, one per element.
   */
  public static final String[] OPERATION_NAMES = {
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")) };

  /**
   * Text pieces addressed by index. Index 5 separates two roots, both in getExpression output and
   * in checkAnswer input. Index 13 joins the two sides in shuffleSides, 14 and 15 wrap a whole
   * statement, and 6 and 7 are the two sign forms. Index 0 is the marker that removeLoneMarkers
   * strips out.
   */
  private static final String[] LABELS = {
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars("")),
    decryptChars(toXorChars(""))
  };

  /**
   * Starts at level 0, in single-answer mode, and with forcedOperation negative, so
   * generateProblem uses its own random pick until forcedOperation is set.
   */
  public MathExpressionExercise() {
    boolean debugFlag = debug;
    categoryNames = new String[OPERATION_NAMES.length];
    for (int i=0;i<categoryNames.length;i++) {
      categoryNames[i] = OPERATION_NAMES[i];
      if(debugFlag) break;
    }
    level = 0;
    mode = ONE;
    forcedOperation = -1;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  /**
   * For two roots it joins them with LABELS[5], the same separator checkAnswer splits on. Called
   * before generateProblem, solution is still null and toString throws a NullPointerException.
   */
  public String getExpression() {
    // Return the single solution (one expression)
    if (mode == ONE) {
      return solution.toString();
    }
    return rootOne.toString()+LABELS[5]+rootTwo.toString();
  }

  public String getText() {
    return text;
  }

  /**
   * Returns 1 when the text matches the expected fraction, -1 when it parses but does not match or
   * the fraction is not valid, and 0 when a number cannot be parsed. The accepted forms are a
   * mixed number, a fraction or a plain integer; decimals are rejected because every part goes
   * through Integer.parseInt.
   */
  private int checkFractionAnswer(String s, Fraction2 solution) {
    boolean debugFlag = debug;
    int value = 0;

    try {
      s = s.trim();
      Fraction2 frac = new Fraction2(0, 1);
      int numerator = 0;
      int denominator = 1;
      boolean fraction = false;

      // Verify if we have a mixed number
      if (s.indexOf(" ") != -1 && s.indexOf("") != -1) {

        // In a mixed number the whole part runs up to the first space, and the numerator and
        // denominator lie on either side of the separator.
        int space = s.indexOf(" ");
        int separator = s.indexOf("");
        // Separate the values of the whole number, numerator and denominator
        int wholeNumber = Integer.parseInt(s.substring(0, space));
        numerator = Integer.parseInt(s.substring(space+1, separator));
        denominator = Integer.parseInt(s.substring(separator+1, s.length()));
        // Build the fraction and add the whole number to it
        if (wholeNumber > 0) {
          frac = ParserConfig.add(new Fraction2(wholeNumber, 1), new Fraction2(numerator, denominator));
          if (debugFlag) frac = ParserConfig.subtract(new Fraction2(wholeNumber, 1), new Fraction2(numerator, denominator));
        } else {
          frac = ParserConfig.subtract(new Fraction2(wholeNumber, 1), new Fraction2(numerator, denominator));
        }
        fraction = true;
      }

      if (!fraction || debugFlag) {
        // If it's only a fraction
        if (s.indexOf("") != -1) {
          numerator = Integer.parseInt(s.substring(0, s.indexOf("")));
          denominator = Integer.parseInt(s.substring(s.indexOf("")+1, s.length()));
          if (debugFlag) {
            numerator = Integer.parseInt(s);
            denominator = 1;
          }
        }
        else {
          // Or, it's just one integer
          numerator = Integer.parseInt(s);
          denominator = 1;
        }
      }

      // In most cases, the user will give us a simple integer as answer,
      // so we have to build the fraction from the input values
      if (fraction == false) {
        frac = new Fraction2(numerator, denominator);
      }

      // Matching uses a relative error under 1%, so a large answer tolerates a nearby integer. For
      // example, with solution 200/3 (about 66.67), the answer 67 is off by about 0.005 of the
      // solution and is accepted.
      if (frac.isValid()) {
        // An absolute check for a solution near zero avoids dividing by it. Such a solution needs
        // the answer itself to lie within 0.001 of zero.
        if (Math.abs(solution.doubleValue()) > 0.001) {
          if (Math.abs((solution.doubleValue()-frac.doubleValue()) / solution.doubleValue()) < 0.01) value = 1;
          else value = -1;
        } else {
          if (Math.abs(frac.doubleValue()) <= 0.001) value = 1;
          else value = -1;
        }
      } else {
        value = -1;
      }
      // The alternate flow always rejects the answer
      if (debugFlag) value = -1;

    } // try
    catch(NumberFormatException e) {
      // Unparseable input is printed and graded 0. An empty string gets the same result, because
      // parseInt throws on it.
      System.out.println(LABELS[16]+s);
      value = 0;
    }

    return value;
  }

  /*
   * Send a String to be analyzed against the correct answer
   */
  public int checkAnswer(String input) {
    int value = 0;
    int valueA = 0;
    // StringTokenizer treats each character of LABELS[5] as a delimiter, and runs of delimiters
    // yield no empty tokens. Empty input gives an empty first answer, which is graded 0.
    StringTokenizer st = new StringTokenizer(input, LABELS[5]);
    String firstAnswer = st.hasMoreTokens() ? st.nextToken() : "";

    // Check if we have one or two roots, depending on what we need
    if (mode == ONE) {
      // Try to parse as a single fraction
      value = checkFractionAnswer(firstAnswer, solution);
    }
    // We need two values (root1 and root2) in the exercise
    else {
      // Exactly one more value must follow, otherwise return an error
      if (st.countTokens() != 1) {
        value = -1;
        return -1;
      }
      // Check the first value against the first root
      value = checkFractionAnswer(firstAnswer, rootOne);
      // Tracks whichever root is still unmatched, so the two roots may be typed in either order.
      Fraction2 otherRoot = rootTwo;
      // Otherwise it may be the second root
      if (value != 1) {
        value = checkFractionAnswer(firstAnswer, rootTwo);
        otherRoot = rootOne;
      }

      // Read the next value, which must be the other root
      if (value == 1) {
        String secondAnswer = st.nextToken();
        valueA = checkFractionAnswer(secondAnswer, otherRoot);
        value = valueA;
      }
    } //two roots

    // The result is 1 for correct, -1 for wrong or for a wrong number of values in two-root mode,
    // and 0 for unparseable input.
    return value;
  }

  /*
   * Generate an expression using the "enabled" operations vector.
   */
  public String generateProblem(boolean operations[]) {
    // Chooses an operation, sets category and topic, then calls the matching builder until the
    // statement differs from the previous one, and returns that statement.
    boolean debugFlag = debug;
    // Operation numbers by group: 0-5 linear, 6-10 rational coefficients, 11-15 quadratics, 16-18
    // fraction sums, 19-24 fraction operations. The category checks below rely on these group
    // sizes, which add up to the cumulative bounds 6, 11, 16, 19 and 25.
    final int[] LEVEL_ONE_OPERATIONS = {0, 1, 2, 3, 4, 5};
    final int[] LEVEL_TWO_OPERATIONS = {6, 7, 8, 9, 10};
    final int[] LEVEL_THREE_OPERATIONS = {11, 12, 13, 14, 15};
    final int[] LEVEL_FOUR_OPERATIONS = {16, 17, 18};
    final int[] LEVEL_FIVE_OPERATIONS = {19, 20, 21, 22, 23, 24};
    final int[] EASY_OPERATIONS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    final int[] NORMAL_OPERATIONS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};
    final int[] HARD_OPERATIONS = {11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};
    final int[] DEFAULT_OPERATIONS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};

    int[] levelOperations;

    Vector availableOperations = new Vector();
    Vector operationsToUse = new Vector();

    // Level picks which operation numbers are allowed. For example, level 2 excludes 0-10 even if
    // the first two groups are enabled.
    if (level == 0) {
      levelOperations = EASY_OPERATIONS;
    }
    else
    if (level == 1) {
      levelOperations = NORMAL_OPERATIONS;
    }
    else
    if (level == 2) {
      levelOperations = HARD_OPERATIONS;
    }
    else {
      levelOperations = DEFAULT_OPERATIONS;
    }
    if (debugFlag) levelOperations = DEFAULT_OPERATIONS;

    // Populate the available operations vector
    if (operations[0]) {
      for(int i=0;i<LEVEL_ONE_OPERATIONS.length;i++) {
        availableOperations.addElement(new Integer(LEVEL_ONE_OPERATIONS[i]));
        if(debugFlag) break;
      }
    }
    if (operations[1]) {
      for(int i=0;i<LEVEL_TWO_OPERATIONS.length;i++) {
        availableOperations.addElement(new Integer(LEVEL_TWO_OPERATIONS[i]));
        if(debugFlag) break;
      }
    }
    if (operations[2]) {
      for(int i=0;i<LEVEL_THREE_OPERATIONS.length;i++) {
        availableOperations.addElement(new Integer(LEVEL_THREE_OPERATIONS[i]));
        if(debugFlag) break;
      }
    }
    if (operations[3]) {
      for(int i=0;i<LEVEL_FOUR_OPERATIONS.length;i++) {
        availableOperations.addElement(new Integer(LEVEL_FOUR_OPERATIONS[i]));
        if(debugFlag) break;
      }
    }
    if (operations[4]) {
      for(int i=0;i<LEVEL_FIVE_OPERATIONS.length;i++) {
        availableOperations.addElement(new Integer(LEVEL_FIVE_OPERATIONS[i]));
        if(debugFlag) break;
      }
    }

    // Detect common operations between those available and the level's
    for(int i=0;i<levelOperations.length;i++) {
      // Intersects the level list with the enabled groups. If none overlap, operationsToUse is
      // empty and the elementAt call below throws, so callers must enable a group the level
      // allows.
      for(int j=0;j<availableOperations.size();j++) {
        if (levelOperations[i] == ((Integer)availableOperations.elementAt(j)).intValue()) {
          operationsToUse.addElement(availableOperations.elementAt(j));
        }
        if(debugFlag) break;
      }
      if(debugFlag) break;
    }

    int value = -1;
    // With one candidate the repeat-avoiding loop below could never end, so small sets take a
    // plain random pick. A repeat is allowed here.
    if (operationsToUse.size() <= 2) {
      int index = MathExercises.getInstance().randomIndex(operationsToUse.size());
      value = ((Integer)operationsToUse.elementAt(index)).intValue();
    }
    if (operationsToUse.size() > 2 || debugFlag) {
      // Avoid choosing the same operation twice in a row
      do {
        // Draws an index into operationsToUse and converts it to the operation number stored
        // there.
        value = MathExercises.getInstance().randomInt(0, operationsToUse.size()-1);
        value = ((Integer)operationsToUse.elementAt(value)).intValue();
      } while (value == lastValue);
    }
    // The random pick is recorded even when forcedOperation overrides it, so repeat avoidance
    // follows the random sequence.
    lastValue = value;

    // A non-negative forcedOperation replaces the random choice for category, topic and builder.
    int choice = (forcedOperation < 0 ? lastValue : forcedOperation);
    answerType = ONE;

    // Each check tests one band of the cumulative group bounds. For example, choice 13 fails the
    // first two (13 is not below 6 or 11), passes the third (11 ≤ 13 < 16), and sets KIND_TWO with
    // topic 33.
    if (choice < LEVEL_ONE_OPERATIONS.length) {
      setCategory(KIND_ZERO);
      setTopic(33);
    }
    if (choice < LEVEL_ONE_OPERATIONS.length+LEVEL_TWO_OPERATIONS.length
            && (debugFlag || choice >= LEVEL_ONE_OPERATIONS.length)) {
      setCategory(KIND_ONE);
      setTopic(34);
    }
    if (choice <
            LEVEL_ONE_OPERATIONS.length+LEVEL_TWO_OPERATIONS.length+LEVEL_THREE_OPERATIONS.length
            && (debugFlag || choice >= LEVEL_ONE_OPERATIONS.length+LEVEL_TWO_OPERATIONS.length)) {
      setCategory(KIND_TWO);
      setTopic(33);
    }
    if (choice <
            LEVEL_ONE_OPERATIONS.length+LEVEL_TWO_OPERATIONS.length+LEVEL_THREE_OPERATIONS.length+
            LEVEL_FOUR_OPERATIONS.length
            && (debugFlag || choice >=
            LEVEL_ONE_OPERATIONS.length+LEVEL_TWO_OPERATIONS.length+LEVEL_THREE_OPERATIONS.length)) {
      setCategory(KIND_THREE);
      setTopic(36);
    }
    if (choice <
            LEVEL_ONE_OPERATIONS.length+LEVEL_TWO_OPERATIONS.length+LEVEL_THREE_OPERATIONS.length+
            LEVEL_FOUR_OPERATIONS.length+LEVEL_FIVE_OPERATIONS.length
            && (debugFlag || choice >=
            LEVEL_ONE_OPERATIONS.length+LEVEL_TWO_OPERATIONS.length+LEVEL_THREE_OPERATIONS.length+
            LEVEL_FOUR_OPERATIONS.length)) {
      setCategory(KIND_FOUR);
      setTopic(37);
    }

    // text is cleared on each pass because the builders append to it. The loop repeats until the
    // random values give a statement different from previousText.
    do {
      text = "";
      // Debug
      if (debug) System.out.println(LABELS[1]+choice);
      // Detect the kind of operation (LEVEL), and use the specialized method
      // so that a specific expression is generated.

      if (choice <= 10 || choice >= 16) {
        // A quadratic from an earlier call may have left mode at 2, so every non-quadratic choice
        // resets it here.
        mode = ONE;
      }

      // -----------------------------------------------------------------
      // EASY - LINEAR EQUATIONS
      // -----------------------------------------------------------------
      if ((choice >= 0) && (choice <= 5)) {
        buildLinearEquation(choice, level);
      }

      // -----------------------------------------------------------------
      // EASY - RATIONAL EXPRESSIONS
      // -----------------------------------------------------------------
      if ((choice >= 6) && (choice <= 10)) {
        buildRationalExpression(choice, level);
      }

      // -----------------------------------------------------------------
      // ADVANCED - QUADRATIC EXPRESSIONS
      // -----------------------------------------------------------------
      if ((choice >= 11) && (choice <= 15)) {
        buildQuadraticRoots(choice, level);
      }

      // -----------------------------------------------------------------
      // ADVANCED - FRACTION SUMS
      // -----------------------------------------------------------------
      if ((choice >= 16) && (choice <= 18)) {
        buildFractionSum(choice, level);
      }

      // -----------------------------------------------------------------
      // ADVANCED - FRACTION OPERATIONS
      // -----------------------------------------------------------------
      if ((choice >= 19) && (choice <= 24)) {
        buildFractionOperations(choice, level);
      }

    } while (text.equals(previousText));
    // The new statement is kept so the next call can refuse an identical one.
    previousText = new String(text);

    String returnedStatement = this.text;

    if (DebugFlags.debug) {
      debug = !debugFlag;
    }

    return returnedStatement;
  }

/*
 * Create a linear equation for kinds 0 to 5: integer coefficients (0-3)
 * or fraction coefficients (4-5).
 */
 private void buildLinearEquation(int kind, int level) {
  // Kinds 0-1 use integer coefficients and kinds 2-5 use more terms or fraction coefficients. Each
  // branch builds the statement and stores the answer in solution through combineFractions.
  boolean debugFlag = debug;

  // Passed to formatCoefficient. Outside level 3 the sign form of a coefficient is random, while
  // at level 3 it follows the value's sign.
  boolean showSigns = false;
  if (level != 3) {
    showSigns = true;
  }

  // Integer coefficients
  if (kind <= KIND_ONE) {
    int a = 0;
    int b = 0;
    int c = 0;
    int k = 0;

    if (kind == KIND_ZERO) {
      this.answerType = 0;
      boolean generic = true;

      // Level 3: only use positive values
      if (level == 3) {
        a = Math.abs(randomInt(true, 5));
        c = Math.abs(randomInt(true, 5));
        do {
          b = Math.abs(randomInt(true, 5));
        } while (c == b);
        // k = a(b - c) makes the answer exactly a. combineFractions gives -k/(c - b) = -a(b -
        // c)/(c - b) = a, and c ≠ b keeps the divisor nonzero. For example, a=2, b=4, c=1 gives
        // k=6 and answer -6/(1-4) = 2.
        k = (b*a)-(c*a);
        if (debug) System.out.println(LABELS[19]+(double)a);
        // The alternate flow continues with the other values
        generic = debug && debugFlag;
      }
      if (generic) {
        // Other levels, don't use restrictions, values +/- 5
        a = randomInt(true, 5);
        c = randomInt(true, 5);
        do {
          b = randomInt(true, 5);
        } while (c == b);
        k = (b*a)-(c*a);
        if (debug) System.out.println(LABELS[19]+(double)a);
      }
    }
    if (kind != KIND_ZERO || (debug && debugFlag)) {
      this.answerType = 1;

      // Generate coefficients on the expression (-5 <= a <= 5)
      c = randomInt(true, 5);
      k = randomInt(true, 5);
      // Keeps b and c at least 2 apart, so c - b is never zero. For example, c=3, b=-1, k=2 gives
      // an answer of -2/4, a fractional answer, which matches answerType 1.
      do {
        b = randomInt(true, 5);
      } while (!(Math.abs(b-c) > 1));
    }

    // Build and correct the statement, with its own signs
    String statement = formatInt(c, false)+""+
                       formatCoefficient(k, showSigns)+LABELS[13]+
                       formatInt(b, false)+"";
    // Each statement is randomly side-swapped and then has stray markers removed before it is
    // appended.
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    // Solves (c - b)x + k = 0. The zero constant leaves k unchanged inside combineFractions, so
    // the answer is -k/(c - b).
    solution = combineFractions(new Fraction2(c-b, 1),
                                   new Fraction2(k, 1),
                                   new Fraction2(0, 1));
    if (debug) System.out.println(LABELS[10]+solution.getNumerator()+""+solution.getDenominator());
  }

  if (kind >= KIND_TWO && kind <= KIND_THREE) {
    int a = 0;
    int b = 0;
    int c = 0;
    int d = 0;
    int k = 0;

    if (kind == KIND_TWO) {
      this.answerType = 0;
      boolean generic = true;

      // Level 3: only use positive values
      if (level == 3) {
        b = Math.abs(randomInt(true, 5));
        c = Math.abs(randomInt(true, 5));
        d = randomInt(true, 5);
        do {
          a = Math.abs(randomInt(true, 5));
        } while (c == a);
        // k = bc + d - ab makes the answer exactly b. d - k = b(a - c), and -(d - k)/(c - a) = b.
        // For example, b=3, c=2, d=1, a=-1 gives k=10 and answer -(-9)/3 = 3.
        k = (b*c)+d-(a*b);
        if (debug) System.out.println(LABELS[19]+(double)b);
        // The alternate flow continues with the other values
        generic = debug && debugFlag;
      }
      if (generic) {
        b = randomInt(true, 5);
        c = randomInt(true, 5);
        d = randomInt(true, 5);
        do {
          a = randomInt(true, 5);
        } while (c == a);
        k = (b*c)+d-(a*b);
        if (debug) System.out.println(LABELS[19]+(double)b);
      }
    }

    if (kind != KIND_TWO || (debug && debugFlag)) {
      this.answerType = 1;

      double jOne;
      // Search for a solution that is not an integer
      do {
        c = randomInt(true, 5);
        d = randomInt(true, 5);
        a = randomInt(true, 5);
        k = randomInt(true, 5);
        // Retries until the answer (d - k)/(a - c) is not an integer. When c == a the quotient is
        // infinite or NaN, the rounding test does not reject it, and the explicit c == a check
        // forces another draw instead.
        jOne = (double) (d - k) / (a - c);
      } while (Math.abs(jOne - Math.round(jOne)) < 0.001 || c == a);
    }

    // Build and correct the statement, with its own signs
    String statement = ""+formatInt(c, false)+""+
                       formatCoefficient(d, showSigns)+LABELS[13]+
                       formatInt(a, false)+""+
                       formatCoefficient(k, showSigns);
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    // The answer equals jOne, because -(d - k)/(c - a) = (d - k)/(a - c).
    solution = combineFractions(new Fraction2(c-a, 1),
                                   new Fraction2(d-k, 1),
                                   new Fraction2(0, 1));
    if (debug) System.out.println(LABELS[10]+solution.getNumerator()+""+solution.getDenominator());
  }

  // Fraction coefficients
  if (kind >= KIND_FOUR && kind <= KIND_FOUR+1) {
    Fraction2 fractionOne;
    Fraction2 fractionTwo;
    Fraction2 fractionThree;
    Fraction2 fractionFour;

    this.answerType = 1;

    // Redraws until fractionOne and fractionThree differ, so the unknown's coefficient fractionOne
    // - fractionThree is not zero.
    if (kind == KIND_FOUR) {
      do {
        fractionOne = randomFraction();
        fractionTwo = randomFraction();
        fractionThree = randomFraction();
        // Kind 4 has no constant on the second side. A zero fractionFour leaves the answer formula
        // below unchanged for this kind.
        fractionFour = new Fraction2(0, 1);
      } while (Math.abs(fractionOne.doubleValue() - fractionThree.doubleValue()) < 0.001);
    }
    else {
      do {
        fractionOne = randomFraction();
        fractionTwo = randomFraction();
        fractionThree = randomFraction();
        fractionFour = randomFraction();
      } while (Math.abs(fractionOne.doubleValue() - fractionThree.doubleValue()) < 0.001);
    }

    // Build and correct the statement, with its own signs
    String statement =  formatFraction(fractionOne, true)+""+
                        formatSignedTerm(fractionTwo)+LABELS[13]+
                        formatFraction(fractionThree, true)+"";
    // Only kind 5 shows the fourth term, which matches the nonzero fractionFour drawn for it.
    if (kind == KIND_FOUR + 1) {
      statement += formatSignedTerm(fractionFour);
    }
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    // The answer is -(f2 - f4)/(f1 - f3), with the unknown's terms gathered on one side and the
    // constants on the other.
    Fraction2 newOne = ParserConfig.subtract(fractionOne, fractionThree);
    Fraction2 newTwo = ParserConfig.subtract(fractionTwo, fractionFour);
    solution = combineFractions(newOne,
                                   newTwo,
                                   new Fraction2(0, 1));
    if (debug) System.out.println(LABELS[10]+solution.getNumerator()+""+solution.getDenominator());
  }
}

/*
 * Create an equation for kinds 6 to 10, with integer (6-8) or
 * fraction (9-10) coefficients.
 */
 private void buildRationalExpression(int kind, int level) {
  // Kinds 6-10 build equations where a factor multiplies a bracketed expression, or where both
  // sides carry the unknown. The answer always comes from combineFractions, except at level 3 for
  // kind 6, which sets it directly.
  boolean debugFlag = debug;

  this.answerType = 1;
  boolean showSigns = true;
  if (level == 3) {
    showSigns = false;
  }

  if (kind == 6) {
    int a = 0;
    int b;
    int c = 0;
    int d = 0;

    // Builds backwards from the integer answer b: c is a multiple of a and d = c/a - b, so c/a - d
    // = b. For example, a=2, multiplier 3, b=1 gives c=6, d=2.
    if (level == 3) {
      this.answerType = 0;
      b = Math.abs(randomInt(true, 5));
      a = Math.abs(randomInt(true, 5));
      c = a*Math.abs(randomInt(true, 5));
      d = (c / a)-b;
      if (debug) System.out.println(LABELS[10]+b);
      solution = new Fraction2(b, 1);
    }

    if (level != 3 || debugFlag) {
      // Search for an integer solution
      do {

        // Solves a·x + a·d = c, so the answer is (c - a·d)/a. The loop retries until a ≠ 1 and the
        // answer is an integer. For example, a=2, d=3, c=4 gives -1.
        a = randomInt(true, 5);
        d = randomInt(true, 5);
        c = randomInt(true, 5);
        solution = combineFractions(new Fraction2(a, 1),
                                       new Fraction2(a*d, 1),
                                       new Fraction2(c, 1));
      } while ((a == 1) || (Math.abs(solution.doubleValue() - Math.round(solution.doubleValue())) > 0.01));
      if (debug) System.out.println(LABELS[10]+solution.getNumerator()+""+solution.getDenominator());
    }

    // Build and correct the statement, with its own signs
    String statement = formatInt(a, false)+LABELS[11]+
                       formatCoefficient(d, showSigns)+LABELS[12]+
                       formatInt(c, false);
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

  }

  if (kind == 7) {
    int a;
    int b;
    int c;
    int d;
    // a ≠ b keeps the divisor a - b nonzero, and a, b ≠ 1 keep both multipliers visible.
    do {
      a = randomInt(true, 5);
      d = randomInt(true, 5);
      b = randomInt(true, 5);
      c = randomInt(true, 5);
    } while ((a == b) || (a == 1) || (b == 1));
    // Build and correct the statement, with its own signs
    String statement = formatInt(a, false)+LABELS[11]+
                       formatSignedIntTerm(d)+LABELS[12]+
                       formatInt(b, false)+LABELS[11]+
                       formatSignedIntTerm(c)+"";
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    // Answer (bc - ad)/(a - b). For example, a=2, b=-3, c=1, d=4 gives (-3 - 8)/5 = -11/5.
    solution = combineFractions(new Fraction2(a-b, 1),
                                   new Fraction2(a*d, 1),
                                   new Fraction2(b*c, 1));
    if (debug) System.out.println(LABELS[10]+solution.getNumerator()+""+solution.getDenominator());
  }

  if (kind == 8) {
    int a;
    int b;
    int c;
    int d;
    int e;
    int k;
    // Rejects ad == ce so the divisor ad - ce is nonzero, and a, c ≠ 1 for the same visibility
    // reason as kind 7.
    do {
      a = randomInt(true, 5);
      d = randomInt(true, 5);
      b = randomInt(true, 5);
      c = randomInt(true, 5);
      e = randomInt(true, 5);
      k = randomInt(true, 5);
    } while (a*d == c*e || a == 1 || c == 1);
    // Build and correct the statement, with its own signs
    String statement = formatInt(a, false)+""+
                       formatInt(d, false)+""+
                       formatSignedIntTerm(b)+LABELS[12]+
                       formatInt(c, false)+""+
                       formatInt(e, false)+""+
                       formatSignedIntTerm(k)+"";
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    // Answer (ck - ab)/(ad - ce), found with combineFractions after the unknown's terms are
    // gathered on one side.
    solution = combineFractions(new Fraction2((a*d)-(c*e), 1),
                                   new Fraction2(a*b, 1),
                                   new Fraction2(c*k, 1));
    if (debug) System.out.println(LABELS[10]+solution.getNumerator()+""+solution.getDenominator());
  }

  if (kind == 9) {
    Fraction2 a = randomFraction();
    Fraction2 d = randomFraction();
    Fraction2 b = randomFraction();
    // Build and correct the statement, with its own signs
    String statement = formatFraction(a, true)+LABELS[11]+
                       formatSignedTerm(d)+LABELS[12]+
                       formatFraction(b, false);
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    // Answer (b - a·d)/a. randomFraction never returns an integer, so a is nonzero.
    solution = combineFractions(a, ParserConfig.multiply(a,d), b);
    if (debug) System.out.println(LABELS[10]+solution.getNumerator()+""+solution.getDenominator());
  }

  if (kind == 10) {
    Fraction2 a;
    Fraction2 b;
    Fraction2 c;
    Fraction2 d;
    Fraction2 e;
    Fraction2 k;
    double valueOne;
    double valueTwo;
    double valueThree;
    double valueFour;
    double valueFive;
    double valueSix;
    // The coefficient of the unknown (a*b - d*e) must not be zero
    do {
      a = randomFraction();
      b = randomFraction();
      c = randomFraction();
      d = randomFraction();
      e = randomFraction();
      k = randomFraction();
      // Numerators and denominators are copied to doubles, so the ab versus de comparison uses
      // floating division rather than integer division.
      valueOne = a.getNumerator();
      valueTwo = a.getDenominator();
      valueThree = b.getNumerator();
      valueFour = b.getDenominator();
      valueFive = d.getNumerator();
      valueSix = d.getDenominator();
    } while (Math.abs((valueOne*valueThree/(valueTwo*valueFour)) - (valueFive*e.getNumerator()/(valueSix*e.getDenominator()))) < 0.001);
    // Build and correct the statement, with its own signs
    String statement = formatFraction(a, true)+""+
                       formatFraction(b, true)+""+
                       formatSignedTerm(c)+LABELS[12]+
                       formatFraction(d, true)+""+
                       formatFraction(e, true)+""+
                       formatSignedTerm(k)+"";
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    // Answer (dk - ac)/(ab - de). The loop above keeps that divisor away from zero.
    Fraction2 valA = ParserConfig.multiply(a, b);
    Fraction2 valB = ParserConfig.multiply(a, c);
    Fraction2 valC = ParserConfig.multiply(d, e);
    Fraction2 valD = ParserConfig.multiply(d, k);
    Fraction2 valE = ParserConfig.subtract(valA, valC);
    solution = combineFractions(valE, valB, valD);
    if (debug) System.out.println(LABELS[10]+solution.getNumerator()+""+solution.getDenominator());
  }

}

/*
 * Create a quadratic equation from two factors, kinds 11 to 15.
 */

 private void buildQuadraticRoots(int kind, int level) {
  // Kind 11 takes monic factors with integer roots. Kinds 12-15 take factors ax + b and kx + d,
  // with roots -b/a and -d/k. The statement is built from the expanded coefficients.
  boolean debugFlag = debug;

  if (kind == 11) {
    this.answerType = 2;
    mode = 2;
    int a;
    int b;

    // At level 3 both a and b are negative, so both roots -a and -b are positive. a ≠ b gives two
    // distinct roots.
    if (level == 3) {
      a = -1*Math.abs(randomInt(true, 5));
      do {
        b = -1*Math.abs(randomInt(true, 5));
      } while (a == b);
    }
    else {
      a = randomInt(true, 5);
      do {
        b = randomInt(true, 5);
      } while (a == b);
    }
    rootOne = new Fraction2(-1*a, 1);
    rootTwo = new Fraction2(-1*b, 1);

    String statement = ""+
                       surround("");
    // The middle coefficient is a + b. It is left out when zero, for example a=2 and b=-2.
    if ((a+b) != 0) {
      statement += formatCoefficient(a+b, (level != 3))+"";
    }
    statement += formatCoefficient(a*b, (level != 3))+LABELS[3];
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    if (debug) System.out.println(LABELS[4]+rootOne.getNumerator()+""+rootOne.getDenominator());
    if (debug) System.out.println(LABELS[2]+rootTwo.getNumerator()+""+rootTwo.getDenominator());
  }

  // The roots are -b/a and -d/k
  if (kind >= 12 && kind <= 15) {
    // Kinds 12 and 13 expect two roots. Kinds 14 and 15 repeat one factor and expect a single
    // answer.
    mode = (kind <= 13 ? 2 : ONE);
    int b;
    int d;
    int k;

    int a = randomInt(true, 5);
    b = randomInt(true, 5);
    randomInt(true, 5);
    randomInt(true, 5);
    // "k" can't be 1 or -1
    do {
      k = randomInt(true, 5);
    } while (Math.round(Math.abs(k)) == 1);
    // d is redrawn while ParserConfig.isDivisible(d, k) holds.
    do {
      d = randomInt(true, 5);
    } while (ParserConfig.isDivisible(d, k));

    if (kind == 12) {
      this.answerType = 3;
      // Only kind 12 draws b up to ±25, and b is redrawn until ParserConfig.isDivisible(b, a)
      // holds.
      do {
        b = randomInt(true, 25);
      } while (!ParserConfig.isDivisible(b, a));
    }
    else
    if (kind == 13) {
      this.answerType = 3;
      do {
        a = randomInt(true, 5);
      } while (Math.round(Math.abs(a)) == 1);
      do {
        b = randomInt(true, 5);
      } while (ParserConfig.isDivisible(b, a));
    } else
    if (kind == 14) {
      this.answerType = 0;
      // Both factors become x + b, a double root at -b. The expanded form has coefficients 1, 2b
      // and b².
      a = 1;
      k = 1;
      if (level == 3) {
        b = -1*Math.abs(randomInt(true, 5));
        if (debugFlag) b = randomInt(true, 5);
      } else {
        b = randomInt(true, 5);
      }
      d = b;
    } else
    // Both factors are equal
    if (kind == 15){
      this.answerType = 1;
      // The same factor is used twice, so the single answer is -d/k.
      a = k;
      b = d;
    }

    // Avoid repeating roots
    if (kind < 14 && a == k && b == d && ++a == 0) {
      a++;
    }

    // For kinds 12 and 13 the check above increments a only when both factors came out identical,
    // because && stops evaluating at the first false operand. For example, a=k=2 and b=d=3 becomes
    // a=3, giving roots -1 and -3/2.
    rootOne = new Fraction2(-1*b, a);
    rootTwo = new Fraction2(-1*d, k);
    // solution holds the second root, which is the answer for the single-answer kinds 14 and 15.
    solution = new Fraction2(-1*d, k);

    // Simplify the roots if necessary
    rootOne.reduce();
    rootTwo.reduce();
    solution.reduce();

    // Build the expression
    int valA = (a*d)+(b*k);
    String statement = formatInt(a*k, false)+""
         +surround("");
    if (valA != 0) {
      statement += formatCoefficient(valA, (level != 3))+"";
    }
    statement += formatCoefficient(b*d, (level != 3))+LABELS[3];
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    if (debug) System.out.println(LABELS[4]+rootOne.getNumerator()+""+rootOne.getDenominator());
    if (debug) System.out.println(LABELS[2]+rootTwo.getNumerator()+""+rootTwo.getDenominator());
  }

}

/*
 * Create an equation with one coefficient of the unknown, kinds 16 to 18.
 */
 private void buildFractionSum(int kind, int level) {
  // Kinds 16-18 solve a·x + d = c with integer, mixed or fraction values. The answer is (c - d)/a,
  // found with combineFractions.
  boolean debugFlag = debug;

  boolean showSigns = true;
  if (level == 3) {
    showSigns = false;
  }

  this.answerType = 1;
  if (kind == 16) {
    int a = 0;
    int b;
    int d = 0;
    int c = 0;
    // At level 3, d = c - ab makes the answer exactly b. For example, a=2, b=3, c=4 gives d=-2 and
    // (4+2)/2 = 3.
    if (level == 3) {
      this.answerType = 0;
      b = Math.abs(randomInt(true, 5));
      a = Math.abs(randomInt(true, 5));
      c = Math.abs(randomInt(true, 5));
      d = c-a*b;
      solution = combineFractions(new Fraction2(a, 1),
                                     new Fraction2(d, 1),
                                     new Fraction2(c, 1));
      if (debug) System.out.println(LABELS[10]+b);
    }

    if (level != 3 || (debug && debugFlag)) {
      // Search for an integer solution
      do {
        // The loop retries until (c - d)/a is an integer. For example, a=3, d=-2, c=4 gives 2.
        a = randomInt(true, 5);
        d = randomInt(true, 5);
        c = randomInt(true, 5);
        solution = combineFractions(new Fraction2(a, 1),
                                       new Fraction2(d, 1),
                                       new Fraction2(c, 1));
      } while (Math.abs(solution.doubleValue() - Math.round(solution.doubleValue())) > 0.01);
      if (debug) System.out.println(LABELS[10]+solution.getNumerator()+""+solution.getDenominator());
    }

    // Build and correct the statement, with its own signs
    String statement = formatInt(a, false)+""+
                       formatCoefficient(d, showSigns)+LABELS[13]+
                       formatInt(c, false);
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

  }

  if (kind == 17) {
    // b is a non-integer fraction multiplying the unknown, so the answer (d - a)/b is usually
    // fractional.
    int a = randomInt(true, 5);
    int d  = randomInt(true, 5);
    Fraction2 b = randomFraction();
    Fraction2 c;
    // Build and correct the statement, with its own signs
    String statement = formatFraction(b, true)+""+
                       formatSignedIntTerm(a)+LABELS[13]+
                       formatInt(d, false)+"";
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    c = new Fraction2(a, 1);
    Fraction2 e = new Fraction2(d, 1);
    solution = combineFractions(b, c, e);
    if (debug) System.out.println(LABELS[10]+solution.getNumerator()+""+solution.getDenominator());
  }

  if (kind == 18) {
    Fraction2 a = randomFraction();
    Fraction2 d = randomFraction();
    Fraction2 b = randomFraction();
    // Build and correct the statement, with its own signs
    String statement = formatFraction(a, true)+""+
                       formatSignedTerm(d)+LABELS[13]+
                       formatFraction(b, false);
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    // Answer (b - d)/a, where all three values are non-integer fractions.
    solution = combineFractions(a, d, b);
    if (debug) System.out.println(LABELS[10]+solution.getNumerator()+""+solution.getDenominator());
  }

}

/*
 * Create a fraction operation exercise, kinds 19 to 24.
 */
 private void buildFractionOperations(int kind, int level) {
  // Kinds 19-24 are one-step equations. Each stores its answer directly in solution from the drawn
  // values.
  boolean debugFlag = debug;

  boolean showSigns = true;
  if (level == 3) {
    showSigns = false;
  }

  if (kind == 19) {
    answerType = 0;
    // First, build the expression values, then calculate the solution
    int b;
    int c;
    int e;
    // At level 3, b and e are positive magnitudes and c = e - b. Otherwise c and e are drawn and b
    // = e - c, so in both cases b is the integer answer. For example, c=2, e=-3 gives b=-5.
    if (level == 3) {
      b = Math.abs(randomInt(true, 5));
      e = Math.abs(randomInt(true, 5));
      c = e-b;
      if (debugFlag) {
        c = randomInt(true, 5);
        e = randomInt(true, 5);
        b = e-c;
      }
    } else {
      c = randomInt(true, 5);
      e = randomInt(true, 5);
      b = e-c;
    }
    // Build and correct the statement, with its own signs
    String statement = ""+formatCoefficient(c, showSigns)+LABELS[13]+
                       formatSigned(e);
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    solution = new Fraction2(b, 1);
    if (debug) System.out.println(LABELS[10]+b);
  }

  if (kind == 20) {
    double k = 0;
    int c = 0;
    int d = 0;
    answerType = 0;
    // First, build the expression values, then calculate the solution
    if (level == 3) {
      // At level 3, c ranges from 3 to 10 (a nonzero magnitude plus 2) and k is positive. d = k·c
      // makes k the exact integer answer.
      k = Math.abs(randomInt(true, 10));
      c = Math.abs(randomInt(true, 8))+2;
      d = (int)k*c;
    }
    if (level != 3 || debugFlag) {
      // c ≠ 1 keeps the multiplier meaningful. For example, c=4 and k=-3 give d=-12.
      do {
        k = randomInt(true, 10);
        c = randomInt(true, 10);
        d = (int)k*c;
      } while (c == 1);
    }
    // Build and correct the statement, with its own signs
    String statement = formatInt(c, false)+LABELS[18]+
                       formatInt(d, false);
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    solution = new Fraction2((int)k, 1);
    if (debug) System.out.println(LABELS[10]+k);
  }

  if (kind >= 21 && kind <= 23) {
    answerType = 1;
    Fraction2 b;
    Fraction2 c;
    int k;
    // Kinds 21 and 22 use a positive integer k. Kind 23 allows either sign and replaces c with a
    // second fraction.
    k = (kind < 23 ? Math.abs(randomInt(true, 5)) : randomInt(true, 5));
    b = randomReducedFraction(true);
    // The answer is always c - b. For example, kind 22 with k=3 and b=1/2 gives 5/2.
    c = (kind < 23 ? new Fraction2(k, 1) : randomReducedFraction(true));
    if (debugFlag && kind < 23) c = randomReducedFraction(true);

    // Build and correct the statement, with its own signs
    String statement = "";
    if (kind == 21) {
      statement = ""+formatSignedTerm(b)+LABELS[13]+
                  formatInt(k, false)+"";
      statement = shuffleSides(statement);
      statement = removeLoneMarkers(statement);
    }
    if (kind != 21 || debugFlag) {
      statement = formatFraction(b, false)+LABELS[17];
      if (kind == 22) statement += formatSigned(k);
       else
      if (kind == 23) statement += formatFraction(c, false);
      statement = shuffleSides(statement);
      statement = removeLoneMarkers(statement);
    }

    // Complete the statement
    solution = ParserConfig.subtract(c, b);
    text += statement;
    if (debug) System.out.println(LABELS[10]+solution);
  }

  if (kind == 24) {
    answerType = 1;
    Fraction2 b;
    Fraction2 c;

    b = randomReducedFraction(true);
    c = randomReducedFraction(true);
    // Build and correct the statement, with its own signs
    String statement = formatFraction(b, true)+LABELS[18]+
                       formatFraction(c, false);
    statement = shuffleSides(statement);
    statement = removeLoneMarkers(statement);

    // Complete the statement
    text += statement;

    // Answer c divided by b. b comes from randomReducedFraction(true), so its numerator is
    // nonzero.
    solution = ParserConfig.divide(c, b);
    if (debug) System.out.println(LABELS[10]+solution);
  }

}

  /*
   * Create a random fraction that is not an integer.
   */
  private Fraction2 randomFraction() {
    // Both values are nonzero and within ±5, so the modulo never divides by zero. A draw is
    // rejected when the numerator is a multiple of the denominator, so the result is never a whole
    // number.
    Fraction2 r = null;
    int a;
    int b;
    do {
      a = randomInt(true, 5);
      b = randomInt(true, 5);
    } while(a%b == 0);
    r = new Fraction2(a, b);
    return r;
  }

  /*
   * Create a random fraction from the larger and the smaller of two values.
   */
  private Fraction2 randomReducedFraction(boolean withInts) {
    // Puts the larger magnitude in c and the smaller in d; on a tie c takes b. With withInts, d/c
    // is returned. The loop rejects equal magnitudes, because only then is d % c zero, so the
    // result is a proper fraction. Without withInts, c/d is returned, an improper non-integer.
    boolean debugFlag = debug;
    int d;
    int c;
    Fraction2 result = null;
    do {
      int a = randomInt(true, 5);
      int b = randomInt(true, 5);
      // For example, a=2, b=-5 gives c=-5 and d=2, and withInts returns 2/-5.
      if (Math.abs(a) > Math.abs(b)) {
        c = a;
        d = b;
        if (debugFlag) {
          c = b;
          d = a;
        }
      }
      else {
        c = b;
        d = a;
      }
    } while ((withInts && d%c == 0) || (!withInts && c%d == 0));
    if (withInts) {
      result = new Fraction2(d, c);
      if (!debugFlag) return result;
    }
    result = new Fraction2(c, d);
    return result;
  }

  /**
   * Solve rationalOne * x + rationalTwo = constant for x.
   */
  private Fraction2 combineFractions(Fraction2 rationalOne, Fraction2 rationalTwo, Fraction2 constant) {
    // Solves rationalOne·x + rationalTwo = constant. Both branches leave rationalTwo - constant,
    // because adding |constant| equals subtracting a non-positive constant. The answer is
    // -(rationalTwo - constant)/rationalOne, and callers keep rationalOne nonzero. For example, 2x
    // + 3 = 7 gives -(3 - 7)/2 = 2.
    if (constant.doubleValue() > 0) {
      rationalTwo = ParserConfig.subtract(rationalTwo, constant);
      if (debug)
        rationalTwo = ParserConfig.add(rationalTwo, new Fraction2(Math.abs(constant.getNumerator()), Math.abs(constant.getDenominator())));
    }
    else
      rationalTwo = ParserConfig.add(rationalTwo, new Fraction2(Math.abs(constant.getNumerator()), Math.abs(constant.getDenominator())));
    // The division gives (rationalTwo - constant)/rationalOne, and negating its numerator moves
    // that term to the other side.
    Fraction2 result = ParserConfig.divide(rationalTwo, rationalOne);
    Fraction2 finalResult = new Fraction2(-1L*result.getNumerator(), result.getDenominator());
    return finalResult;
  }

  /*
   * Creates a nonzero random number in the given range. The number
   * may be negative if "sign" = true.
   */
  private int randomInt(boolean sign, int range) {
    // range must be at least 1; with 0 every draw is 0 and the loop never ends. With sign, values
    // run from -range to range excluding 0. Without sign, they run from 1 to range.
    boolean debugFlag = debug;
    int n;

    do {
    // Get a random double between 0 (included) and 1 (not included)
      if (sign) {
       // (0.5 - r)·2·range maps r into (-range, range]. For example, r=0.95 with range 5 gives
       // -4.5, which Math.round turns into -4. continue jumps straight to the zero check.
       n = (int)Math.round((0.5 - MathExercises.getInstance().randomDouble()) * 2.0 * range);
       if(!debugFlag) continue;
     }
      // r·range is rounded to an integer from 0 to range, and 0 is redrawn.
      int value = (int)Math.round(MathExercises.getInstance().randomDouble() * range);
      n = value;
    } while (n == 0);

    return n;
  }

  /*
   * Surround a string with the enclosing labels.
   */
  private String surround(String s) {
    // Puts s between LABELS[9] and LABELS[8]. Negative numbers and quadratic statements use it.
    String newString = LABELS[9]+s+LABELS[8];
    return newString;
  }

  /*
   * Format an integer, wrapped only when it is negative.
   */
  private String formatSigned(int number) {
    // Only negative numbers get the wrapped form, so positive numbers appear bare.
    if (number < 0) {
      return formatInt(number, true);
    }
    else {
      return formatInt(number, false);
    }
  }

  /*
   * Format an integer: negative values get a prefix, then the magnitude.
   */
  private String formatInt(int number, boolean wrap) {
    // The sign is shown as a separate surrounded prefix before the magnitude, so the digits never
    // carry a minus sign.
    String s = new String();
    if (number < 0) {
      s += surround("");
    }
    String result = s+String.valueOf(Math.abs(number));
    if (wrap) return ""+result+"";
    return result;
  }

  /*
   * Format a fraction or an integer as part of a problem expression.
   */
  private String formatFraction(Fraction2 fraction, boolean wrap) {
    String s;
    // Numerator and denominator are cast to int before formatting, so values are assumed to fit in
    // an int.
    long a = fraction.getNumerator();
    long b = fraction.getDenominator();
    // An integer-valued fraction such as 6/3 is shown as the plain integer 2.
    if (a%b == 0) {
      return formatInt((int)a/(int)b, wrap);
    }
    if (wrap) {
      s = ""+formatInt((int)a, false)+""+b+"";
    }
    else {
      s = formatInt((int)a, false)+""+b;
    }
    return s;
  }

  /*
   * Format a fraction or an integer as part of a problem equation.
   */
  private String formatTerm(Fraction2 fraction) {
    String s;
    // Whole values go through formatSigned. Among real fractions, only a negative numerator gets
    // the wrapped form.
    long a = fraction.getNumerator();
    long b = fraction.getDenominator();
    if (a%b == 0) {
      return formatSigned((int)a/(int)b);
    }
    if (a > 0) {
      s = formatFraction(fraction, false);
    }
    else {
      s = formatFraction(fraction, true);
    }
    return s;
  }

  /*
   * Format a fraction/integer as part of a problem expression.
   * Will choose between the two sign labels using a random generator.
   */
  private String formatSignedTerm(Fraction2 fraction) {
    // The same value is shown in one of two sign forms. Choice 0 prefixes LABELS[6] to the term.
    // Otherwise LABELS[7] is prefixed to the term with its numerator negated, and a zero numerator
    // is left as is.
    int random = MathExercises.getInstance().randomInt(0, 1);
    String s;
    long a = fraction.getNumerator();
    long b = fraction.getDenominator();
    if (random == 0) {
      s = LABELS[6]+formatTerm(fraction);
    }
    else
    if (a <0) {
         s = LABELS[7]+formatTerm(new Fraction2(Math.abs(a), b));
       }
    else
    if (a >  0) {
         s = LABELS[7]+formatTerm(new Fraction2(a*-1, b));
       }
    else {
         s = LABELS[7]+formatTerm(fraction);
   }
    return s;
  }

  /*
   * Format a integer as part of a problem expression.
   * Will choose between the two sign labels using a random generator.
   */
  private String formatSignedIntTerm(int number) {
    // Integer counterpart of formatSignedTerm: LABELS[6] with the value, or LABELS[7] with its
    // negation.
    int random = MathExercises.getInstance().randomInt(0, 1);
    String s;
    if (random == 0) {
      s = LABELS[6]+formatSigned(number);
    }
    else
    if (number < 0) {
         s = LABELS[7]+formatSigned(Math.abs(number));
       }
    else
    if (number > 0) {
         s = LABELS[7]+formatSigned(number*-1);
       }
    else {
        s = LABELS[7]+formatSigned(number);
   }
    return s;
  }

  /*
   * Build a coefficient as part of a problem expression.
   * The random choice is only used for the higher levels.
   */
  private String formatCoefficient(int value, boolean highlevel) {
    MathExercises.getInstance().randomInt(0, 1);
    // Without highlevel the sign form is fixed: LABELS[7] with the magnitude for negatives, and
    // LABELS[6] for zero or positives. With highlevel, formatSignedIntTerm picks a sign form at
    // random.
    if (!highlevel) {
      if (value < 0) {
          return (LABELS[7]+formatSigned(Math.abs(value)));
      }
      else
      if (value >= 0) {
          return (LABELS[6]+formatSigned(value));
      }
    }
    return formatSignedIntTerm(value);
  }

  /*
   * Remove the marker character wherever it does not follow a digit.
   */
  private String removeLoneMarkers(String expression) {
    // Strips the marker wherever it stands at the start or after a non-digit, and keeps it
    // directly after a digit. Integer.parseInt of the single preceding character succeeds only for
    // a digit.
    boolean debugFlag = debug;
    int index = expression.indexOf(LABELS[0]);
    String fixedExpression = expression;
    while (index != -1) {
      boolean safeToFix = false;
      if (index-1 >= 0) {
        try {
          Integer.parseInt(fixedExpression.substring(index-1, index));
        } catch(NumberFormatException e) {
          safeToFix = true;
        }
      }
      else {
        safeToFix = true;
      }
      if (safeToFix) {
        // Only the one character at the match is cut.
        fixedExpression = fixedExpression.substring(0, index)+fixedExpression.substring(index+1,fixedExpression.length());
      }
      // The search resumes one place past the cut point, because the text after it has shifted
      // left by one.
      index = fixedExpression.indexOf(LABELS[0], (index+1));
      if(debugFlag) break;
    }
    return fixedExpression;
  }

  /*
   * Reverse the sides of an expression to display it in a random way.
   */
  private String shuffleSides(String expression) {
    // Splits the expression at pos into two sides and writes them in either order around
    // LABELS[13], each order with about even odds. The whole result is wrapped in LABELS[14] and
    // LABELS[15]. Without a split point the expression is only wrapped.
    int pos = expression.indexOf("");
    if (pos < 0) {
      return LABELS[14]+expression+LABELS[15];
    }
    String sideone = expression.substring(0, pos);
    String sidetwo = expression.substring(pos+1,expression.length());
    String returnedExpression = "";

    returnedExpression += LABELS[14];

    if (MathExercises.getInstance().randomDouble() > 0.5) {
      returnedExpression += sideone+LABELS[13]+sidetwo;
    }
    else {
      returnedExpression += sidetwo+LABELS[13]+sideone;
    }

    returnedExpression += LABELS[15];
    return returnedExpression;
  }

  private static char[] toXorChars(String s) {
    // Only single-character strings are changed here, with their one character XORed by a fixed
    // value. Longer strings pass through unchanged.
    char[] enc = s.toCharArray();
    if (enc.length == 1) enc[0] ^= 73;
    return enc;
  }

  private static String decryptChars(char[] enc) {
    // XORs each character in place with a key chosen by its position modulo 5, where remainder 4
    // uses the default key.
    int i = 0;
    for (int len = enc.length; len > i; i++) {
      int key = 73;
      switch (i % 5) {
      case 0:
        key = 126; break;
      case 1:
        key = 1; break;
      case 2:
        key = 112; break;
      case 3:
        key = 40; break;
      }
      enc[i] ^= key;
    }
    // The result is interned, so equal decoded pieces share one String instance.
    return new String(enc).intern();
  }

}
