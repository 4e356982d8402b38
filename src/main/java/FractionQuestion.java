/*
 * Builds fraction, decimal, percentage, rounding and mixed-number practice questions at three
 * levels (0 to 2) and marks typed answers against them. generateQuestion picks a question kind
 * from the categories the caller selects and the current level, sets the category and topic, and
 * stores the question text and the expected answer in fields. checkAnswer and getAnswerText then
 * read those same fields. So each call to them refers to the most recent generateQuestion call,
 * and calling them before any question exists has no stored answer to work from. The random
 * fractions come from three fixed pools (fractionTable, simpleFractions, harderFractions) scaled
 * by random multipliers. All display text comes from the static strings array, which is built once
 * when the class loads.
 */
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * categoryNames, answerType, setCategory and setTopic are not declared in this class, so they come
 * from the superclass chain; the static DebugFlags.debug flag is read at the start of several
 * methods.
 */
public class FractionQuestion extends DebugFlags
{

	// *********************************************************
	// FIELDS
	// *********************************************************

	private final int  firstIndex= 0, secondIndex=1, thirdIndex=2, fourthIndex=3, fifthIndex=4, sixthIndex=5, seventhIndex=6, eighthIndex=7, ninthIndex=8, tenthIndex=9;
	/**
	 * Declared alongside the index constants but not read by any method in this class.
	 */
	private final int  twentyValue=20, fiftyValue=50, hundredValue=100;

	/**
	 * Fractions with denominators 6 and 9, which are mixed with the table rows by
	 * pickSimpleFraction.
	 */
	private Fraction  [] simpleFractions;
	/**
	 * Fractions with denominators 7, 8 and 12, reached only through pickAnyFraction.
	 */
	private Fraction  [] harderFractions;
	/**
	 * Jagged table where each row holds equal-valued forms of one fraction, so a row picks a value
	 * and a column picks one way of writing it.
	 */
	private Fraction  [][] fractionTable;

	// ANSWER TYPES
	private static final int DECIMAL = 0;
	/**
	 * Answer types decide how checkAnswer parses input and how getAnswerText formats the stored
	 * answer; the values 0, 1, 4, 5 and 6 are compared against the inherited answerType field.
	 */
	private static final int FRACTION = 1;
	private static final int PERCENT = 4;
	private static final int INTEGER = 5;
	private static final int MIXED = 6;

	/**
	 * Read by every picker and question kind; setLevel stores any int without a range check, and
	 * values other than 0, 1 and 2 are handled differently by each method that reads it.
	 */
	private int level; // STUDENT COMPETENCY
	/**
	 * Kind code of the previous question; -1 matches no kind code, because all codes are 0 to 20,
	 * so the first pick is never retried for repetition.
	 */
	private int lastKind = -1;

  /**
   * Text of the previous question; the do-while loop at the end of generateQuestion rebuilds the
   * question until the new text differs from this.
   */
  private String lastQuestion = "";
  
	// PROPERTIES OF CURRENT QUESTION
	private String questionText;
	/**
	 * Expected fraction for FRACTION questions; checkAnswer compares its numerator and denominator
	 * field by field when mixed is null.
	 */
	private Fraction answer;
	/**
	 * Also holds the integer-valued answer of kind 16 and the rounded value of kind 18, both
	 * marked as DECIMAL.
	 */
	private double numericAnswer; // For decimal/percent answers
	/**
	 * Used only by the INTEGER kind (17).
	 */
	private int intAnswer;
	/**
	 * Set only by kinds 19 and 20 and reset to null at the start of each generateQuestion call; a
	 * non-null value switches FRACTION checking and display to the mixed-number comparison.
	 */
	private MixedNumber mixed;


	// *********************************************************
	// CONSTRUCTOR
	// *********************************************************

	public FractionQuestion( )
	{

		// Ten slots filled from strings in a fixed permuted order; the static initializer has
		// already run, so strings is fully built here.
		categoryNames = new String[10];
		categoryNames[firstIndex]=strings[38]; 
		categoryNames[secondIndex]=strings[42]; 
		categoryNames[thirdIndex]=strings[37];
		categoryNames[fourthIndex]=strings[34];
		categoryNames[fifthIndex]=strings[36];
		categoryNames[sixthIndex]=strings[39];
		categoryNames[seventhIndex]=strings[40];
		categoryNames[eighthIndex]=strings[43];
		categoryNames[ninthIndex]=strings[41];
		categoryNames[tenthIndex]=strings[35];
		// The three pools must exist before any question is generated, because every picker reads
		// their lengths.
		initFractionTable();
		initSimpleFractions();
		initHarderFractions();

		// New instances start at the easiest level until setLevel is called.
		level = 0;
		
	}

	/**
	 * Thirteen rows; rows 0 to 8 hold several equivalent forms, and rows 9 to 12 (tenths) hold one
	 * form each.
	 */
	private void initFractionTable()
	{
		// The outer array is sized first, and each row gets its own length below.
		fractionTable = new Fraction[13][];
		// Seven forms of one half, with denominators up to 16.
		fractionTable[0] = new Fraction[7];
			fractionTable[0][0] = new Fraction(1,2);
			fractionTable[0][1] = new Fraction(2,4);
			fractionTable[0][2] = new Fraction(3,6);
			fractionTable[0][3] = new Fraction(4,8);
			fractionTable[0][4] = new Fraction(5,10);
			fractionTable[0][5] = new Fraction(6,12);
			fractionTable[0][6] = new Fraction(8,16);

		// Rows 1 to 4 cover thirds and quarters, four forms each.
		fractionTable[1] = new Fraction[4];
			fractionTable[1][0] = new Fraction(1,3);
			fractionTable[1][1] = new Fraction(2,6);
			fractionTable[1][2] = new Fraction(4,12);
			fractionTable[1][3] = new Fraction(5,15);

		fractionTable[2] = new Fraction[4];
			fractionTable[2][0] = new Fraction(2,3);
			fractionTable[2][1] = new Fraction(4,6);
			fractionTable[2][2] = new Fraction(8,12);
			fractionTable[2][3] = new Fraction(10,15);

		fractionTable[3] = new Fraction[4];
			fractionTable[3][0] = new Fraction(1,4);
			fractionTable[3][1] = new Fraction(2,8);
			fractionTable[3][2] = new Fraction(3,12);
			fractionTable[3][3] = new Fraction(4,16);

		fractionTable[4] = new Fraction[4];
			fractionTable[4][0] = new Fraction(3,4);
			fractionTable[4][1] = new Fraction(6,8);
			fractionTable[4][2] = new Fraction(9,12);
			fractionTable[4][3] = new Fraction(12,16);

		// Rows 5 to 8 cover fifths, three forms each, with denominators 5, 10 and 15.
		fractionTable[5] = new Fraction[3];
			fractionTable[5][0] = new Fraction(1,5);
			fractionTable[5][1] = new Fraction(2,10);
			fractionTable[5][2] = new Fraction(3,15);

		fractionTable[6] = new Fraction[3];
			fractionTable[6][0] = new Fraction(2,5);
			fractionTable[6][1] = new Fraction(4,10);
			fractionTable[6][2] = new Fraction(6,15);

		fractionTable[7] = new Fraction[3];
			fractionTable[7][0] = new Fraction(3,5);
			fractionTable[7][1] = new Fraction(6,10);
			fractionTable[7][2] = new Fraction(9,15);

		fractionTable[8] = new Fraction[3];
			fractionTable[8][0] = new Fraction(4,5);
			fractionTable[8][1] = new Fraction(8,10);
			fractionTable[8][2] = new Fraction(12,15);

		// Single-entry rows still count as one row in the row pick, so 9/10 is as likely as 1/2
		// even though 1/2 has seven forms.
		fractionTable[9] = new Fraction[1];
			fractionTable[9][0] = new Fraction(1,10);

		fractionTable[10] = new Fraction[1];
			fractionTable[10][0] = new Fraction(3,10);

		fractionTable[11] = new Fraction[1];
			fractionTable[11][0] = new Fraction(7,10);

		fractionTable[12] = new Fraction[1];
			fractionTable[12][0] = new Fraction(9,10);

	}

	/**
	 * Picks a row first and then a column within that row's own length, so rows are weighted
	 * equally rather than entries; the returned object is the shared table entry itself, not a
	 * copy.
	 */
	private Fraction pickTableFraction()
	{
		// Pick a random row.
		int row = MathExercises.getInstance().randomIndex(fractionTable.length);

		// Pick a random column in that row.
		int column = MathExercises.getInstance().randomIndex(fractionTable[row].length);

		// Return the fraction at that location...
		return fractionTable[row][column];
	}

	/**
	 * Ten entries: sixths (1/6 and 5/6) and all ninths from 1/9 to 8/9.
	 */
	private void initSimpleFractions()
	{

		// The length 10 is used by the index arithmetic in pickSimpleFraction and pickAnyFraction.
		simpleFractions = new Fraction[10];

		// Things like 1/6, 5/6, 1/9, ..., 8/9...

		simpleFractions[0] = new Fraction(1,6);
		// Only 1/6 and 5/6 from the sixths appear here; the other sixths are equal in value to
		// fractionTable rows.
		simpleFractions[1] = new Fraction(5,6);

		// 3/9 and 6/9 are kept in their unreduced form, so a pick can produce a fraction that is
		// not in lowest terms.
		simpleFractions[2] = new Fraction(1,9);
		simpleFractions[3] = new Fraction(2,9);
		simpleFractions[4] = new Fraction(3,9);
		simpleFractions[5] = new Fraction(4,9);
		simpleFractions[6] = new Fraction(5,9);
		simpleFractions[7] = new Fraction(6,9);
		simpleFractions[8] = new Fraction(7,9);
		simpleFractions[9] = new Fraction(8,9);

	}

	/**
	 * Returns a random fraction that looks a bit nicer than a randomly generated fraction,
	 * but not quite as nice as one of the fractions in the fractionTable[][] array.
	 */ 
	private Fraction pickSimpleFraction()
	{

		// The index also covers the fractions in fractionTable[][].
		int fractionIndex = MathExercises.getInstance().randomIndex(fractionTable.length+simpleFractions.length);

		// The random index runs over 13 table rows plus 10 simple fractions, so roughly 10 of 23
		// picks go to this branch; for example, index 15 maps to simpleFractions[2], which is 1/9.
		if (fractionIndex >= fractionTable.length)
		{
			// Shifts the index back into simpleFractions; index 13 gives entry 0 (1/6), and index
			// 22 gives entry 9 (8/9).
			int simpleFractionIndex = fractionIndex-fractionTable.length;	
			Fraction fraction = simpleFractions[simpleFractionIndex];

			// The limit keeps the scaled denominator near 20 or below; for ninths, 20/9 is 2 in
			// integer division, so 1/9 becomes 1/9 or 2/18.
			int max = 20/fraction.getDenominator();
			int randomMultiplier = MathExercises.getInstance().randomInt(1, max);

			// Returns a new Fraction, so the shared pool entry is never changed.
			return new Fraction(fraction.getNumerator()*randomMultiplier, fraction.getDenominator()*randomMultiplier);
		}
		// The remaining indexes, 0 to 12, defer to a table pick, which then gets a multiplier
		// starting at 2 so it never comes back in the form stored in the table.
		Fraction fraction = pickTableFraction();

		int max = 20/fraction.getDenominator();
		// For example, 3/4 gives a limit of 20/4 = 5 and a multiplier from randomInt(2, 5); a
		// multiplier of 3 returns 9/12.
		int randomMultiplier = MathExercises.getInstance().randomInt(2, max);

		return new Fraction(fraction.getNumerator()*randomMultiplier, fraction.getDenominator()*randomMultiplier);
	}

	/**
	 * Fourteen entries with denominators 7, 8 and 12, leaving out forms that reduce, such as 2/8
	 * or 6/12.
	 */
	private void initHarderFractions()
	{

		// The length 14 is the third part of pickAnyFraction's index range.
		harderFractions = new Fraction[14];

		// Sevenths: a denominator of 7 allows a multiplier of up to 20/7 = 2.
		harderFractions[0] = new Fraction(1,7);
		harderFractions[1] = new Fraction(2,7);
		harderFractions[2] = new Fraction(3,7);
		harderFractions[3] = new Fraction(4,7);
		harderFractions[4] = new Fraction(5,7);
		harderFractions[5] = new Fraction(6,7);

		// Odd eighths only, so every entry is already in lowest terms.
		harderFractions[6] = new Fraction(1,8);
		harderFractions[7] = new Fraction(3,8);
		harderFractions[8] = new Fraction(5,8);
		harderFractions[9] = new Fraction(7,8);

		// Twelfths: 20/12 is 1, so pickAnyFraction leaves these unscaled.
		harderFractions[10] = new Fraction(1,12);
		harderFractions[11] = new Fraction(5,12);
		harderFractions[12] = new Fraction(7,12);
		harderFractions[13] = new Fraction(11,12);

		return;
	}

	/**
	 * Returns a random fraction picked from the table, simple or harder
	 * fractions and scaled up by a random multiplier.
	 */
	private Fraction pickAnyFraction()
	{
		// 13 + 10 + 14 = 37 possible indexes, split into the table, simple and harder ranges.
		int maxIndex = fractionTable.length+simpleFractions.length+harderFractions.length;
		// For example, index 30 is at least 23, so it goes to harderFractions[7], which is 3/8.
		int fractionIndex = MathExercises.getInstance().randomIndex(maxIndex);

		// The branches are tested from the top range down, so 23 and above are harder fractions,
		// 13 to 22 are simple fractions, and 0 to 12 are table fractions.
		if (fractionIndex >= fractionTable.length+simpleFractions.length)
		{
			// For index 30: 30 - 23 = 7.
			int hardFractionIndex = fractionIndex-(fractionTable.length+simpleFractions.length);
			Fraction fraction = harderFractions[hardFractionIndex];

			// Multiply both num and den by a number 1 to (20/den)
			int max = 20/fraction.getDenominator();
			// For 3/8 the limit is 20/8 = 2, so the result is 3/8 or 6/16.
			int randomMultiplier = MathExercises.getInstance().randomInt(1, max);

			return new Fraction(fraction.getNumerator()*randomMultiplier, fraction.getDenominator()*randomMultiplier);
		}
		else if (fractionIndex >= fractionTable.length)
		{
			// pickSimpleFraction has already applied one multiplier, and this branch applies a
			// second one based on the new denominator.
			Fraction fraction = pickSimpleFraction();

			// A simple pick that returns 2/18 gives 20/18 = 1 here, so the bounds passed to
			// randomInt become (2, 1).
			int max = 20/fraction.getDenominator();
			int randomMultiplier = MathExercises.getInstance().randomInt(2, max);

			return new Fraction(fraction.getNumerator()*randomMultiplier, fraction.getDenominator()*randomMultiplier);
		}
		else
		{	
			// The table branch repeats the scaling that pickSimpleFraction uses for table rows.
			Fraction fraction = pickTableFraction();
			// Multiply both numerator and denominator by 2 to (20/den)
			int max = 20/fraction.getDenominator();
			// For example, 1/5 gives a limit of 20/5 = 4 and a multiplier from 2 to 4, so the
			// result is 2/10, 3/15 or 4/20.
			int randomMultiplier = MathExercises.getInstance().randomInt(2, max);

			return new Fraction(fraction.getNumerator()*randomMultiplier, fraction.getDenominator()*randomMultiplier);

		}
	}

	// Unknown levels are reported and treated as level 0.
	private Fraction pickFractionForLevel(int level)
	{
		// The flag is copied once, so every case in this call sees the same value.
		boolean debugFlag = DebugFlags.debug;
		
		// Definite assignment holds because every path through the switch, including default,
		// reaches an assignment before the return.
		Fraction fraction;
    // Level 0 uses only table fractions, level 1 adds scaled simple fractions, and level 2 draws
    // from all three pools.
    switch (level)
    {
		// Any other level prints strings[0] to standard error and then runs case 0.
		default:
			System.err.println(strings[0]);
		// When DebugFlags.debug is false, each case breaks after its own pick; when it is true,
		// control falls through, so the case 2 pick is the one returned.
		case 0:
			fraction = pickTableFraction( );
			if (!debugFlag)
				break;
		// Level 1.
		case 1:
			fraction = pickSimpleFraction( );
			if (!debugFlag)
				break;
		// Level 2 always breaks here.
		case 2:
			fraction = pickAnyFraction( );
			break;
    }
		
		return fraction;
	}

	// Unknown levels are reported and treated as level 0.
	private Fraction pickDigitFraction(int level)
	{
		// Read once per call, like in pickFractionForLevel.
		boolean debugFlag = DebugFlags.debug;
		
		// Both values are set by whichever case runs last.
		int numerator, denominator;

    // The level sets the number of decimal digits: tenths, hundredths or thousandths.
    switch (level)
    {
		// Unknown levels print strings[45] to standard error and continue as level 0.
		default:
			System.err.println(strings[45]);
    	// Level 0: one decimal digit, for example 7/10.
    	case 0:
    		// Such as 5/10
    		numerator = MathExercises.getInstance().randomInt(1, 9);
    		// Because the denominator is a power of ten, the decimal shown by kind 1 is exact.
    		denominator = 10;
    		if (!debugFlag)
    			break;
    	// Level 1: two digits, from 10/100 to 99/100.
    	case 1:
    		// Such as 56/100
    		numerator = MathExercises.getInstance().randomInt(10, 99);
    		// Numerators 10 to 99 always give two significant decimal places.
    		denominator = 100;
    		if (!debugFlag)
    			break;
    	// Level 2: three digits, from 100/1000 to 999/1000.
    	case 2:
    		// Such as 234/1000
    		numerator = MathExercises.getInstance().randomInt(100, 999);
    		denominator = 1000;
    		// The last case always breaks.
    		break;
    }
		// Returns an unsimplified fraction; kind 1 calls simplify() on it afterwards.
		return new Fraction(numerator, denominator);

	}

	/**
	 * Picks the percentage used by kind 6; each level has its own rule.
	 */
	private double pickPercentage(int level)
	{
		// Stays 0 for any level outside 0 to 2, because none of the ifs below match.
		double percentToPick = 0;
		// Level 0 set: multiples of 10 plus 25 and 75, eleven values in all.
		double[] percs = {10, 20, 25, 30, 40, 50, 60, 70, 75, 80, 90};

    // The three ifs are independent; exactly one can match, because level has one value.
    if (level == 0)
    {
	  // Uniform pick over the eleven entries.
	  int index = MathExercises.getInstance().randomIndex(percs.length);
		// For example, index 2 gives 25.
		percentToPick = percs[index];
    }
    // For example, randomIndex(10) returning 3 gives 3*10 + 5 = 35; the results run from 5 to 95
    // in steps of 10.
    if (level == 1)
          // mult of ten + 5.
      percentToPick = MathExercises.getInstance().randomIndex(10)*10 + 5;
    // Level 2 rejects multiples of 5 so the percentage cannot come from the level 0 or level 1
    // sets.
    if (level == 2)
		{
      // any percentage that's not a multiple of 5.
			do
			{
				// For example, 35 is drawn again, while 37 ends the loop.
				percentToPick = MathExercises.getInstance().randomInt(1, 99);
			}
			while (percentToPick%5 == 0);
		}
		
    return percentToPick;
	}

	/**
	 * Stores the level used by every later generateQuestion call; it does not rebuild the current
	 * question.
	 */
	public void setLevel(int level)
	{
		this.level = level;
	}

	/**
	 * Formats the stored answer of the last generated question according to answerType.
	 */
	public String getAnswerText()
	{
		// Both DECIMAL and PERCENT use numericAnswer, which is formatted with NumberFormatter
		// using 3 as the places argument.
		if (answerType == DECIMAL || answerType == PERCENT)
		{
			String disp = NumberFormatter.formatNumber(numericAnswer, 3);
			if (answerType == PERCENT)
				disp+="";
			return disp;
		}
		else if (answerType == INTEGER)
			return intAnswer+"";
		else if (answerType == FRACTION)
		{
			// A null mixed means a plain fraction kind, so answer is shown; kind 19 sets mixed,
			// and its answer is shown in improper form.
			if (mixed == null)
				return answer.toString();
			return mixed.toImproperString(true);
		}
		else if (answerType == MIXED && mixed != null)
		{
			// Kind 20 always sets mixed, so this branch shows the mixed-number form.
			return mixed.toMixedString(true);
		}
		// Any other answerType, or MIXED with no mixed value, returns strings[44] followed by the
		// type number.
		return strings[44]+answerType;
	}

	public String getQuestionText()
	{ return questionText; }

	/**
	 * Returns 1 for a right answer, -1 for a wrong one and 0 (or -2)
	 * when the answer can't be read.
	 */
	public int checkAnswer(String ans)
	{
		// The flag is read once; when it is false, each branch returns as soon as it has a result.
		boolean debugFlag = DebugFlags.debug;
		
		// trim() requires a non-null ans; calling it on null throws a NullPointerException before
		// the try block.
		ans = ans.trim();

		// Stays 0 if answerType matches none of the branches.
		int result = 0;

		// Every Integer.parseInt and Double.parseDouble call below can throw
		// NumberFormatException, which is caught at the end and scored as 0.
		try
		{

			// Numeric answers are compared by value within a tolerance, not as text.
			if (answerType == DECIMAL || answerType == PERCENT)
			{

				// Set by one of the two parse paths below.
				double value = 0; // The user's answer.
				double correctValue = numericAnswer; // The right answer.

				// A trailing % is accepted only for PERCENT questions; for example, "37.5%" is
				// parsed as 37.5.
				if (answerType == PERCENT && ans.endsWith("%"))
				{
					// Drops the last character, so "75%" becomes "75".
					value = Double.parseDouble(ans.substring(0, ans.length()-1));
         	if (debugFlag)
						value = Double.parseDouble(ans);
         }
         else
            value = Double.parseDouble(ans);
            
				// The tolerance is 10^-3; for example, a stored 0.3333… against an input of 0.333
				// differs by about 0.00033 and scores 1, while 0.33 differs by about 0.0033 and
				// scores -1.
				if (Math.abs(value-correctValue) < Math.pow(10, -3))
         {
					// Correct.
					result = 1;
         if (!debugFlag)
        	return result;
         }
            // Reached only when the tolerance test fails, or in debug mode.
            result = -1;
           if (!debugFlag)
        	return result;         
			}
			
			// FRACTION questions come from kinds 1, 2, 7 to 15 and 19.
			if (answerType == FRACTION)
			{
				// The typed text is parsed by the Fraction(String) constructor; isValid() below
				// decides whether it could be read.
				Fraction u = new Fraction(ans);
				// Readable input is compared against the stored answer; unreadable input goes to
				// the value-equals-one test further down.
				if (u.isValid())
				{

					// For plain fraction kinds the numerator and denominator must match the stored
					// answer exactly; an equal value written another way counts as wrong.
					if (mixed == null) // Just test to see if they're identical.
					{
						// For kind 8, answer keeps the numbers shown in the question, so the
						// student must repeat that form; other kinds store the result of
						// simplify().
						if (u.getNumerator() == answer.getNumerator() && u.getDenominator() == answer.getDenominator())
							result = 1;
						else
							result = -1;
       			if (!debugFlag)
        		return result;
					}

					// Kind 19: the parsed fraction is wrapped as a MixedNumber so it can be
					// compared with the stored mixed value.
					MixedNumber guess = new MixedNumber(
									new Fraction2(u.getNumerator(), u.getDenominator()));
					// The three boolean arguments are passed as true, false and true; checking the
					// mixed form (kind 20) passes true, true and true instead.
					boolean correct = mixed.isEqual(guess, true,false,true);
					if (correct)
						result = 1;
					else
						result = -1; // Wrong, but valid fraction.
         	// In both plain and mixed fraction checks, a readable fraction returns here when the
         	// flag is off.
         	if (!debugFlag)
        		return result;
				}


				// Reached with unreadable input: it still scores 1 when both the parsed value and
				// the stored answer are within 0.00001 of 1, and -1 otherwise.
				if (Math.abs(u.doubleValue()-1) < 0.00001
							&& Math.abs(answer.doubleValue()-1) < 0.00001)
          result = 1;
        else
          result = -1;	
        if (!debugFlag)
        	return result;
			}

			// MIXED (kind 20) accepts "W N/D", a bare "N/D", or a bare whole number.
			if (answerType == MIXED)
			{
				// Try to separate out into the whole number and the fraction part.

				result = -2;
				// -1 is a sentinel meaning "not yet set"; 0 means there is no whole part.
				int wholeNumber = -1;
				// A numerator of -1 marks the fraction as not yet parsed; a 0/1 fraction means
				// there is no fraction part.
				Fraction2 fraction = new Fraction2(-1, 1);
				String whole = "";
				String frac = "";

				// Splits only on spaces, so "2 1/3" gives two tokens and "2  1/3" also gives two,
				// because runs of spaces are skipped.
				StringTokenizer tokenizer = new StringTokenizer(ans, " ");
				
				// The labelled block lets each recognised form jump past the remaining checks.
				parse:
				{
					// One token: either a bare fraction or a bare whole number.
					if (tokenizer.countTokens() == 1) {
						// For example, "7/3" sets whole to 0 and keeps the text for the fraction
						// parse.
						if (ans.indexOf('/') != -1) {
							wholeNumber = 0;
							frac = ans;
							if (!debugFlag)
								break parse;
						}
						// For example, "2" sets the fraction to 0/1, so only the whole part is
						// parsed later.
						fraction = new Fraction2(0, 1);
						whole = ans;
						if (!debugFlag)
							break parse;
					}
					// Two tokens: for example, "2 1/3" gives whole "2" and frac "1/3".
					if (tokenizer.countTokens() == 2) {
						whole = tokenizer.nextToken();
						frac = tokenizer.nextToken();
						if (debugFlag)
							result = 0;
					}
					else
						result = 0;
				}
				
				// Zero tokens or three or more tokens return 0, meaning the answer could not be
				// read.
				if (result == 0)
       		return result;
             
				// Skips the parse in the bare-fraction case, where whole was never set.
				if (wholeNumber != 0)
					wholeNumber = Integer.parseInt(whole);
				// Skips the parse in the bare-whole case, where the fraction was set to 0/1.
				if (fraction.getNumerator() != 0)
					fraction = new Fraction2(frac);

				// A fraction part that cannot be read is replaced by 1/1 before the comparison.
				if (result != 0 && !fraction.isValid())
				{
					// With the whole part unchanged, this replacement adds 1 to the guessed value.
					fraction = new Fraction2( 1, 1);
				}

				// For "2 1/3" the guess is whole 2 with fraction 1/3; for "7/3" it is whole 0 with
				// fraction 7/3.
				MixedNumber guess = new MixedNumber(wholeNumber, fraction);
				
				// All three comparison flags are true for the mixed form.
				if (mixed.isEqual(guess, true, true, true))
					result = 1;
				else
					result = -1;
     		if (!debugFlag)
    			return result;
			}
			
			// INTEGER is used only by kind 17.
			if (answerType == INTEGER)
			{
				// Input such as "3.0" throws NumberFormatException here and scores 0 rather than
				// -1.
				int num = Integer.parseInt(ans);
				// Exact int match with no tolerance.
				if (num == intAnswer)
        {
          result = 1;
          if (!debugFlag)
          	return result;
        }
        result = -1;
			}
						
		}
		catch (NumberFormatException numberFormat)
		{
			// Any unparsable number in the branches above lands here.
			result = 0;
		}


		// Reached for unknown answer types, after a caught parse error, or when the debug flag
		// stops the early returns.
		return result;
	}


	/**
	 * Picks a question kind from the selected categories that suits the
	 * current level and builds a question that differs from the last one.
	 */
	public String generateQuestion(boolean[] cats)
	{
		// Read once; every debug-dependent branch in this call uses this copy, even if
		// DebugFlags.debug is changed later in the call.
		boolean debugFlag = DebugFlags.debug;
		// Cleared first so a mixed value from an earlier kind 19 or 20 question does not affect a
		// plain fraction question's checking or display.
		mixed = null;

		// Each kind of question has a certain code,
		// so that I can pick an index of a question type
		// as I like.

		int[] COMPARE_QS = {8};
		// Each array lists the kind codes of one category; the arrays are named by category, and
		// the index into cats picks which ones are added.
		int[] SIMPLIFY_QS = {7};
		int[] ADD_SUB_QS = {12, 13};
		int[] MULT_DIV_QS = {5, 9, 10};
		int[] ROUNDING_QS = {17, 18};
		int[] PERCENT_OF_QS = {4, 6};
		int[] DECIMAL_QS = {0, 1};
		// Kind 4 is also in PERCENT_OF_QS, so selecting both cats[0] and cats[2] adds it twice and
		// makes it more likely to be drawn.
		int[] PERCENT_QS = {2, 3, 4};
		int[] WORDED_QS = {11, 14, 15, 16};
		int[] MIXED_QS = {19, 20};

		// Level 0 leaves out 6, 11 to 16, but includes 0, 1 and 17, which the higher levels leave
		// out.
		int[] levelZeroQuestions = {0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 17, 18, 19, 20};
		int[] levelOneQuestions = {2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 18, 19, 20};
		// Level 2 omits 0, 1 and 17 and adds the worded kinds 11 and 14 to 16.
		int[] levelTwoQuestions = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 20};
               

		// Raw Vector of Integer kind codes, filled in category order; duplicates are kept.
		Vector available = new Vector();
              
		// The questions to pick from:
		int[] qs;

		// Give the appropriate set if advanced user or beginner.
		if (level == 0)
		{ qs = levelZeroQuestions;
                   // In debug mode, level 0 uses the level 2 set.
                   if (debugFlag)
                   {
                  	// Flips the shared static flag, so the next call to any method that reads
                  	// DebugFlags.debug sees the opposite value.
                  	DebugFlags.debug = !DebugFlags.debug;
                  	qs = levelTwoQuestions;
                   }
                }
		else if (level == 1)
		{ qs = levelOneQuestions;
                   if (debugFlag)
                  	qs = levelTwoQuestions;
                }
		else
		{ qs = levelTwoQuestions;
                }  

		// Collect the kinds of the selected categories.
		if (cats[0])
			for (int counter=0;counter<PERCENT_OF_QS.length;counter++)
			{
				// cats must have at least ten entries, because indexes 0 to 9 are read; a shorter
				// array throws ArrayIndexOutOfBoundsException.
				available.addElement(
						new Integer(PERCENT_OF_QS[counter]));
				if (debugFlag)
					break;
			}

		// cats[1] adds decimal conversions, kinds 0 and 1.
		if (cats[1])
			for (int counter=0;counter<DECIMAL_QS.length;counter++)
			{
				available.addElement(
						new Integer(DECIMAL_QS[counter]));
				if (debugFlag)
					break;
			}

		if (cats[2])
			for (int counter=0;counter<PERCENT_QS.length;counter++)
			{
				available.addElement(
						new Integer(PERCENT_QS[counter]));
				if (debugFlag)
					break;
			}

		if (cats[3])
			for (int counter=0;counter<WORDED_QS.length;counter++)
			{
				available.addElement(
						new Integer(WORDED_QS[counter]));
				if (debugFlag)
					break;
			}

		if (cats[4])
			for (int counter=0;counter<COMPARE_QS.length;counter++)
			{
				available.addElement(
						new Integer(COMPARE_QS[counter]));
				if (debugFlag)
					break;
			}

		if (cats[5])
			for (int counter=0;counter<SIMPLIFY_QS.length;counter++)
			{
				available.addElement(
						new Integer(SIMPLIFY_QS[counter]));
				if (debugFlag)
					break;
			}

		if (cats[6])
			for (int counter=0;counter<ADD_SUB_QS.length;counter++)
			{
				available.addElement(
						new Integer(ADD_SUB_QS[counter]));
				if (debugFlag)
					break;
			}

		if (cats[7])
			for (int counter=0;counter<MULT_DIV_QS.length;counter++)
			{
				available.addElement(
					new Integer(MULT_DIV_QS[counter]));
				if (debugFlag)
					break;
			}

		if (cats[8])
			for (int counter=0;counter<ROUNDING_QS.length;counter++)
			{
				available.addElement(
					new Integer(ROUNDING_QS[counter]));
				if (debugFlag)
					break;
			}

		if (cats[9])
			for (int counter=0;counter<MIXED_QS.length;counter++)
			{
				available.addElement(
					new Integer(MIXED_QS[counter]));
				if (debugFlag)
					break;
			}

		// Kinds that are both selected and suited to the level; the order follows qs, not
		// available.
		Vector possible = new Vector();

                
		// qs contains the types of questions that
		// are suitable for the current ability of the pupil.
                
		// Go through them all, and if an element equals one
		// of the question choices currently selected by the user,
		// then it's a possible option.
                for (int counter=0;counter<qs.length;counter++)
		{ for (int counter2=0;counter2<available.size();counter2++)
			{
				// Each qs entry is matched against every available entry, so a kind that appears
				// twice in available also appears twice here.
				if (qs[counter] == ((Integer)available.elementAt(counter2)).intValue())
					possible.addElement(available.elementAt(counter2));
				if (debugFlag)
					break;
			}
                        if (debugFlag)
				break;
                }


		// If none of the selected kinds suit the level, every selected kind is used anyway; for
		// example, selecting only cats[1] at level 2 still gives kinds 0 and 1.
		if (possible.size() == 0)
		{
			// With no categories selected at all, possible stays empty, and the pick below has no
			// element to take.
			for (int counter=0;counter<available.size();counter++)
			{
				possible.addElement(
					(Integer)available.elementAt(counter)
                                     );
                        if (debugFlag)
					break;
			}
		}

		int ind;
		// Avoid repeating the last kind when there is a choice.
		if (possible.size() <= 2)
		{
			// With one or two candidates the pick is not retried, so the same kind can repeat; for
			// example, [7, 8] can give 8 twice in a row.
			ind = ((Integer)possible.elementAt(MathExercises.getInstance().randomIndex(possible.size()))).intValue();
			if (debugFlag)
			{
				do
				{
					ind = ((Integer)possible.elementAt(MathExercises.getInstance().randomInt(0, possible.size()-1))).intValue();
				}
				while (ind == lastKind);
			}
		}
		else
		{
			// With three or more candidates, picks are repeated until the kind differs from
			// lastKind; for example, [5, 9, 10] after a kind 9 question gives only 5 or 10.
			do
			{
				ind = ((Integer)possible.elementAt(MathExercises.getInstance().randomInt(0, possible.size()-1))).intValue();
			}
			while (ind == lastKind);
		}

		// Saved before the text is built, so the next call avoids this kind.
		lastKind = ind;

		// Category index and topic of the chosen kind.
		switch (ind)
		{
			// The category number set for each kind equals the cats index of the group that holds
			// it (kind 4 is counted under cats[2]); when the flag is off, each case breaks after
			// setting its pair.
			case 0:
				setCategory(1);
				setTopic(3);
				if (!debugFlag)
					break;
			case 1:
				setCategory(1);
				setTopic(3);
				if (!debugFlag)
					break;
			case 2:
				setCategory(2);
				setTopic(4);
				if (!debugFlag)
					break;
			case 3:
				setCategory(2);
				setTopic(4);
				if (!debugFlag)
					break;
			case 4:
				setCategory(2);
				setTopic(4);
				if (!debugFlag)
					break;
			case 5:
				setCategory(7);
				setTopic(54);
				if (!debugFlag)
					break;
			case 6:
				setCategory(0);
				setTopic(2);
				if (!debugFlag)
					break;
			case 7:
				setCategory(5);
				setTopic(51);
				if (!debugFlag)
					break;
			case 8:
				setCategory(4);
				setTopic(52);
				if (!debugFlag)
					break;
			case 9:
				setCategory(7);
				setTopic(54);
				if (!debugFlag)
					break;
			case 10:
				setCategory(7);
				setTopic(54);
				if (!debugFlag)
					break;
			case 11:
				setCategory(3);
				setTopic(5);
				if (!debugFlag)
					break;
			case 12:
				setCategory(6);
				setTopic(53);
				if (!debugFlag)
					break;
			case 13:
				setCategory(6);
				setTopic(53);
				if (!debugFlag)
					break;
			case 14:
				setCategory(3);
				setTopic(5);
				if (!debugFlag)
					break;
			case 15:
				setCategory(3);
				setTopic(5);
				if (!debugFlag)
					break;
			case 16:
				setCategory(3);
				setTopic(5);
				if (!debugFlag)
					break;
			case 17:
				setCategory(8);
				setTopic(55);
				if (!debugFlag)
					break;
			case 18:
				setCategory(8);
				setTopic(55);
				if (!debugFlag)
					break;
			case 19:
				setCategory(9);
				setTopic(56);
				if (!debugFlag)
					break;
			case 20:
				setCategory(9);
				setTopic(56);
				if (!debugFlag)
					break;
			// Only codes outside 0 to 20 reach this without fall-through; with the flag on, every
			// case falls through to here and ends on category 3 and topic 5.
			default:
				setCategory(3);
				setTopic(5);
		}
      
		// Rebuilds the whole question with fresh random values until its text differs from the
		// previous question's text.
		do
		{
			// Reset on each attempt, so the += steps below start from empty.
			questionText="";
		
			// Kind 0: fraction to decimal, checked against f's value; for example, 3/4 expects
			// 0.75 within 0.001.
			if (ind == 0)
			{
				// The level also controls which fraction pool is used.
				Fraction f = pickFractionForLevel(level);
				int denominator = f.getDenominator();
				int numerator = f.getNumerator();

				questionText+=strings[23]+numerator+""+denominator+"" ;
				// An unscaled value such as 1/3 becomes 0.3333…, and getAnswerText shows it
				// formatted with 3 places.
				numericAnswer = f.doubleValue();

				answerType = DECIMAL;

			}
			
			// Kind 1: a decimal is shown, and a fraction is expected.
			if (ind == 1)
			{
				// Digit fractions have power-of-ten denominators, so the decimal shown is exact.
				Fraction f = pickDigitFraction(level);

				int denominator = f.getDenominator();
				int numerator = f.getNumerator();

				// The decimal is computed from the unsimplified fraction before simplify() changes
				// f.
				questionText+=strings[8]+NumberFormatter.formatNumber((double)numerator/(double)denominator,3)+"" ;

				// simplify() is called on f before it is stored, and checkAnswer compares the
				// typed numerator and denominator against the stored ones exactly.
				f.simplify();

				answer = f;

				answerType = FRACTION;

			}
			
			// Kind 2: a percentage is shown, and a fraction is expected.
			if (ind == 2)
			{
				// Convert f to as a percentage, to maximum 3 d.p.
				// Again, pick a random fraction.
				Fraction f = pickFractionForLevel(level);

				int denominator = f.getDenominator();

				// For example, 6/8 gives 6/8*100 = 75.
				double perc = (double)f.getNumerator()/(double)denominator*(double)100;

				// Tell string to round to, say, 3 d.p.
				questionText+=strings[10]+NumberFormatter.formatNumber(perc,3)+strings[4]+strings[24];

				f.simplify();

				answer = f;

				answerType = FRACTION;

			}
			
			// Kind 3: fraction to percentage.
			if (ind == 3)
			{
				Fraction f = pickFractionForLevel(level);
				int denominator = f.getDenominator();
				int numerator = f.getNumerator();

				// For example, 1/3 gives 33.33…, which is not whole.
				double perc = (double)numerator/(double)denominator*(double)100;

				// At level 0 only fractions with a whole-number percentage are kept, so answers
				// such as 25 or 40 are expected.
				if (level == 0)
				{
					// Keep searching for a fraction with an answer that is an integer in percent.
					while (perc != Math.floor(perc))
					{
						// Keeps drawing table fractions; for example, 1/3 and 2/3 rows are
						// rejected, while 2/8 (25) is kept.
						f = pickFractionForLevel(level);
						denominator = f.getDenominator();
						numerator = f.getNumerator();

						perc = (double)numerator/(double)denominator*(double)100;
                                                if (debugFlag)
                                                      break;
					}
				}

				// The question shows the fraction in the form that was drawn, not simplified.
				questionText+=strings[10]+numerator+""+denominator+strings[2] ;

				// The same value as perc, computed again from the final numerator and denominator.
				numericAnswer = ((double)numerator/(double)denominator)*(double)100;

      				answerType = PERCENT;
			}
			
			// Kind 4: a scaled fraction turned into a percentage.
			if (ind == 4)
			{
				// A random fraction, but not an integer...
				Fraction f = pickFractionForLevel(level);

				// Scales the fraction so the question shows larger numbers of the same value.
				int multiplier;
				// Level 0 keeps the denominator at or below 32, and the other levels allow up to
				// 100.
				if (level == 0)
				{
					// For example, 3/4 allows multipliers 1 to 32/4 = 8, and 5 gives 15/20.
					multiplier = MathExercises.getInstance().randomInt(1, 32/f.getDenominator());

               if (debugFlag)
						multiplier = MathExercises.getInstance().randomInt(1, 100/f.getDenominator());
				}
				else
					multiplier = MathExercises.getInstance().randomInt(1, 100/f.getDenominator());

				// A new Fraction is built, so the table entry that was returned is not changed.
				f = new Fraction(f.getNumerator()*multiplier, f.getDenominator()*multiplier);

				int denominator = f.getDenominator();
				int numerator = f.getNumerator();

				// At level 0 the numbers are swapped if needed, so the smaller one is the
				// numerator and the percentage is at most 100.
				if (level == 0 && denominator < numerator)
				{
					int temp = denominator;
					denominator = numerator;
					numerator = temp;
				}

         	// For 15/20 the expected answer is 75.
         	questionText+=strings[6]+numerator+strings[16]+denominator+strings[13] ;
				numericAnswer = ((double)numerator/(double)denominator)*(double)100;

				answerType = PERCENT;
			}
			
			// Kind 5: a fraction of a whole number.
			if (ind == 5)
			{
				// Fraction of a particular number.
				// Need it to work out exactly...

				int numerator, denominator, whole;
				// Labelled so the level 0 search can leave once a whole divisible by the
				// denominator is found.
				pick:
				{
					// At level 0 the answer is always a whole number.
					if (level == 0)
					{
						// Simple... like 3 out of 5 of 20 minutes...
						denominator = MathExercises.getInstance().randomInt(2, 10);
						// Numerator from 1 to denominator - 1, so the fraction is proper.
						numerator = MathExercises.getInstance().randomInt(1, denominator-1);
						// The starting whole number; the loop below may push it past 99.
						whole = MathExercises.getInstance().randomInt(2, 99);
						
						// For example, denominator 6 and whole 25 give 4.1666…, which is not
						// whole.
						double result = (double)whole/(double)denominator;

						// Steps whole up by 1 until it is divisible; for the example, 25 becomes
						// 26, then 27 and so on up to 30.
						do
						{
							// Leaves the labelled block, which skips the level 1 and level 2
							// assignments below.
							if (result == Math.floor(result))
								break pick;
							// Dividing 30 by 6 gives 5, so a numerator of 1 expects 5.
							whole++;
							result = (double)whole/(double)denominator;
						}
						while (!debugFlag);
					}
					// Level 1 does not check divisibility, so answers can be non-whole decimals,
					// checked within 0.001.
					if (level == 1)
					{
						// Not so simple... like 7 out of 10 of 865
						denominator = MathExercises.getInstance().randomInt(2, 10);
						// Proper numerator for the chosen denominator.
						numerator = MathExercises.getInstance().randomInt(1, denominator-1);
						whole = MathExercises.getInstance().randomInt(2, 99);

	               // In debug mode the level 2 ranges are used instead.
	               if (debugFlag)
	               {
							denominator = MathExercises.getInstance().randomInt(5, 20);
							numerator = MathExercises.getInstance().randomInt(1, denominator-1);
							whole = MathExercises.getInstance().randomInt(2, 200);

	               }


					}
					else
					{
						// Hard... like 7 out of 12 of 576
						denominator = MathExercises.getInstance().randomInt(5, 20);
						// Level 2 and any other level: denominators from 5 to 20 and wholes from 2
						// to 200; for example, 7/12 of 48 expects 28, and 3/7 of 50 expects about
						// 21.43.
						numerator = MathExercises.getInstance().randomInt(1, denominator-1);
						whole = MathExercises.getInstance().randomInt(2, 200);

					}
				}

				// The question shows the numerator, the denominator and the whole number.
				questionText+=strings[10]+numerator+""+denominator+strings[18]+whole+"" ;

				// Computed in double; the 0.001 tolerance in checkAnswer absorbs rounding error.
				numericAnswer = ((double)numerator/(double)denominator)*whole;
         			answerType = DECIMAL;

			}
			
			// Kind 6: a percentage of a number, with a whole-number answer.
			if (ind == 6)
			{
				// Percentage of a particular number

				double percentage = pickPercentage(level);
				// number is the value the percentage is taken of.
				int number, whole;
				double result;

				// Level 0 draws numbers from 1 to 99, and higher levels from 1 to 299.
				if (level == 0)
				{
					whole = 99;
               if (debugFlag)
						whole = 299;
				}
				else
					whole = 299;

				// Search for numbers until the result is a whole number.
				do
				{

					// Retried until the product is whole.
					number = MathExercises.getInstance().randomInt(1, whole);
					// For example, 35% needs a number that is a multiple of 20: 40 gives 14; 37%
					// needs a multiple of 100, so only 100 or 200 fit within 299.
					result = (double)percentage*number/(double)100;
				}
				while (result != Math.floor(result));

				// percentage is a double, so Java string concatenation shows it with a decimal
				// point, for example 35.0.
				questionText+=strings[10]+percentage+strings[14]+ number+"" ;

				numericAnswer = result;

				answerType = DECIMAL;
			}
			
			// Kind 7: simplify a fraction.
			if (ind == 7)
			{
				// A fraction to simplify.
				Fraction f = pickFractionForLevel(level);

				// A fraction that is already in lowest terms is scaled up so that there is
				// something to cancel.
				if (f.isSimplified())
				{
					// Scale it up so that it can be simplified.
					int multiplier;
					if (level == 0)
					{
						// For example, 2/3 allows multipliers 2 to 32/3 = 10, and 4 gives 8/12,
						// which expects 2/3.
						multiplier = MathExercises.getInstance().randomInt(2, 32/f.getDenominator());
                  	
                  if (debugFlag)						
							multiplier = MathExercises.getInstance().randomInt(2, 100/f.getDenominator());
					}
					else
						multiplier = MathExercises.getInstance().randomInt(2, 100/f.getDenominator());

					// Fractions that are not in lowest terms skip this step and are shown as
					// drawn.
					f = new Fraction (f.getNumerator()*multiplier, f.getDenominator()*multiplier);
				}

				int numerator = f.getNumerator();
				int denominator = f.getDenominator();

				questionText+=strings[10]+numerator+""+denominator+strings[31] ;
				// The question text was built first, so it shows the unsimplified form.
				f.simplify();

				answer = f;

				answerType = FRACTION;
			}
			
			// Kind 8: choose the larger of two fractions.
			if (ind == 8)
			{
				Fraction first, second;

				// Ensure they're not close in value, otherwise comparing difficult.
				// Values must differ by at least 0.00001.
				do
				{
					// Both fractions come from the same level's pool.
					first = pickFractionForLevel(level);
					second = pickFractionForLevel(level);
				}
				// Equal values such as 1/2 and 4/8 are rejected, so there is always a strictly
				// larger fraction.
				while (
					Math.abs(first.doubleValue()-second.doubleValue()) < 0.00001);

				int num1 = first.getNumerator();
				int den1 = first.getDenominator();

				int num2= second.getNumerator();
				int den2 = second.getDenominator();

				questionText+=strings[17]+num1+""+den1+strings[11]+num2+"" +den2+strings[19] ;

				// Compared as doubles; the one with the larger value becomes the answer in the
				// form shown, so 3/4 against 1/3 expects 3/4.
				if (((double)num1/den1) > ((double)num2/den2))
				{
					answer = new Fraction(num1, den1);
					if (debugFlag)
						answer = new Fraction(num2, den2);
				}
				else
					answer = new Fraction(num2, den2);

				answerType = FRACTION;
			}
			
			// Kind 9: product of two proper fractions.
			if (ind == 9)
			{
				// Product of two fractions

				int limit, product;
				// Level bounds: level 0 allows denominator products from 1 to 20, level 1 from 5
				// to 50, and level 2 from 12 to 100.
				if (level == 0)
				{
					limit = 20;
					product = 1;

               if (debugFlag)
                {
						limit = 100;
						product = 12;
               }
				}
				else if (level == 1)
				{
					limit = 50;
					product = 5;

               if (debugFlag)
                {
						limit = 100;
						product = 12;
               }
				}
				else // 2
				{
					limit = 100;
					product = 12;
				}

				// Ensure denominators aren't huge...
				int den1, num1, den2, num2;
				// Draws fractions until both the denominator product and the numerator product are
				// within the bounds.
				do
				{
					den1 = MathExercises.getInstance().randomInt(2, limit); 
					num1 = MathExercises.getInstance().randomInt(1, den1-1);
					den2 = MathExercises.getInstance().randomInt(2, limit);
					num2 = MathExercises.getInstance().randomInt(1, den2-1);
				}
				// At level 0, 2/3 × 3/5 has a denominator product of 15 and a numerator product of
				// 6, so it is kept; 3/4 × 5/6 has 24, so it is rejected.
				while (den1*den2 > limit ||
							den1*den2 < product ||
							num1*num2 > limit);

				// The numbers are shown as drawn.
				questionText+=strings[10]+num1+""+den1+strings[25]+num2+""+den2+strings[31] ;

				// ParserConfig.multiply works on Fraction2 values; Fraction2.toFraction converts
				// the result back, and simplify() reduces it before it is stored.
				answer = Fraction2.toFraction(ParserConfig.multiply(new Fraction2(num1, den1),
												new Fraction2(num2, den2)));

				answer.simplify();

				answerType = FRACTION;

			}
			
			// Kind 10: quotient of two proper fractions, with the same bounds as kind 9.
			if (ind == 10)
			{
				// Division of two fractions
				int limit, product;
            // Same level-dependent bounds as the product kind.
            if (level == 0)
            {
					limit = 20;
					product = 1;

               if (debugFlag)
                {
						limit = 100;
						product = 12;
               }
            }
				else if (level == 1)
				{
					limit = 50;
					product = 5;

               if (debugFlag)
                {
						limit = 100;
						product = 12;
               }
				}
				else
				{	
					// Ensure denominators aren't huge...
					limit = 100;
					product = 12;
				}
                        
				// The bounds are applied to the products of the two denominators and the two
				// numerators.
				int den1, num1, den2, num2;
				do
				{

					den1 = MathExercises.getInstance().randomInt(2, limit);
					num1 = MathExercises.getInstance().randomInt(1, den1-1);

					den2 = MathExercises.getInstance().randomInt(2, limit);
					num2 = MathExercises.getInstance().randomInt(1, den2-1);
				}
				while (den1*den2 > limit || den1*den2 < product ||
								num1*num2 > limit);

				// Only level 0 orders the operands.
				if (level == 0)
				{
					// Cross-multiplying compares the values without division; for 3/4 and 1/2, 3*2
					// = 6 > 4*1 = 4, so they are swapped.
					if (num1*den2 > den1*num2)
					{
						// Swap them, because if num1/den1 > num2/den2
						// then answer will be a mixed fraction
						int temp = num1;
						num1 = num2;
						num2 = temp;

						temp = den1;
						den1 = den2;
						den2 = temp;
					}
				}

				questionText+=strings[10]+num1+""+den1+" "+'\u00f7'+" "+num2+""+den2+strings[31] ;

				// For the example, the stored answer is 2/3 after simplify().
				answer = Fraction2.toFraction(ParserConfig.divide(new Fraction2(num1, den1),
												new Fraction2(num2, den2)));

				answer.simplify();

				answerType = FRACTION;

			}
			
			// Kind 11: the same quotient as kind 10, asked in words.
			if (ind == 11)
			{
				// Quotient of two fractions, asked in words
				int limit, product;
				if (level == 0)
				{
					limit = 20;
					product = 1;

               if (debugFlag)
                  {
						limit = 100;
						product = 12;
               }
				}
				else if (level == 1)
				{
					limit = 50;
					product = 5;

               if (debugFlag)
                  {
						limit = 100;
						product = 12;
               }
				}
				else
				{
					// Ensure denominators aren't huge...
					limit = 100;
					product = 12;
				}
                        
				int den1, num1, den2, num2;
				// Same bounds loop as kinds 9 and 10.
				do
				{
					den1 = MathExercises.getInstance().randomInt(2, limit);
					num1 = MathExercises.getInstance().randomInt(1, den1-1);

					den2 = MathExercises.getInstance().randomInt(2, limit);
					num2 = MathExercises.getInstance().randomInt(1, den2-1);
				}
				while (den1*den2 > limit || den1*den2 < product ||
								num1*num2 > limit);
                                  
				// Level 0 keeps the quotient at or below 1, as in kind 10.
				if (level == 0)
				{
					if (num1*den2 > den1*num2)
					{
						// Swap them, because if num1/den1 > num2/den2
						// then answer will be a mixed fraction
						int temp = num1;
						num1 = num2;
						num2 = temp;

						temp = den1;
						den1 = den2;
						den2 = temp;
					}
				}

				// The text names the second fraction first and the first fraction after it.
				questionText+=strings[26]+num2+""+den2+strings[9]+num1+""+den1+strings[33] ;

				// num1*den2 / (den1*num2) equals (num1/den1) ÷ (num2/den2); for 1/2 and 3/4 this
				// gives 4/6, which simplify() turns into 2/3.
				answer = new Fraction(num1*den2, den1*num2);

				answer.simplify();

				answerType = FRACTION;

			}
			// Kind 12: sum of two proper fractions.
			if (ind == 12)
			{
				// Sum of two fractions

				int limit, product;
				if (level == 0)
				{
					limit = 20;
					product = 1;

               if (debugFlag)
                   {
						limit = 100;
						product = 12;
               }
				}
				else if (level == 1)
				{
					limit = 50;
					product = 5;

               if (debugFlag)
                   {
						limit = 100;
						product = 12;
               }
				}
				else
				{
					// Ensure denominators aren't huge...
					limit = 100;
					product = 12;
				}
                        
				// The bounds here are tested on the LCM of the denominators instead of their
				// product.
				int den1, num1, den2, num2;
				do
				{
					den1 = MathExercises.getInstance().randomInt(2, limit);
					num1 = MathExercises.getInstance().randomInt(1, den1-1);

					// Level 0 reuses the first denominator, so both fractions share it and no
					// common denominator has to be found.
					if (level == 0)
						den2 = den1;
					else
						den2 = MathExercises.getInstance().randomInt(2, limit);

					num2 = MathExercises.getInstance().randomInt(1, den2-1);
				}
				// At level 1, denominators 4 and 6 have an LCM of 12, which is within 5 to 50, so
				// they are kept.
				while (ParserConfig.lcm(den1, den2) > limit ||
							ParserConfig.lcm(den1, den2)< product);

				// The numbers are shown as drawn; sums can exceed 1.
				questionText+=strings[10]+num1+""+den1+strings[12]+num2+""+den2+strings[31] ;

				// Added through ParserConfig on Fraction2 values, then converted back and
				// simplified.
				answer = Fraction2.toFraction(ParserConfig.add(new Fraction2(num1, den1), 
								new Fraction2(num2, den2)));
				answer.simplify();
				answerType = FRACTION;
			}


			// Kind 13: difference of two fractions.
			if (ind == 13)
			{
				// Difference between fractions, positive
				int limit, product;
				if (level == 0)
				{
					limit = 20;
					product = 1;
          if (debugFlag)
					{
						limit = 100;
						product = 12;
					}
				}
				else if (level == 1)
				{
					limit = 50;
					product = 5;
          if (debugFlag)
					{
						limit = 100;
						product = 12;
					}

				}
				else
				{
					// Ensure denominators aren't huge...
					limit = 100;
					product = 12;
				}
                        
				// Same LCM bounds as kind 12.
				int den1, num1, den2, num2;
				do
				{
					den1 = MathExercises.getInstance().randomInt(2, limit);
					num1 = MathExercises.getInstance().randomInt(1, den1-1);

					// Same-denominator fractions at level 0, as in kind 12.
					if (level == 0)
						den2 = den1;
					else
						den2 = MathExercises.getInstance().randomInt(2, limit);

					num2 = MathExercises.getInstance().randomInt(1, den2-1);
				}
				// Also rejects pairs with exactly equal values, so the difference is never 0.
				while ((double)num1/(double)den1-(double)num2/(double)den2==0
							|| ParserConfig.lcm(den1, den2) > limit ||
							ParserConfig.lcm(den1, den2) < product);

				// Levels 0 and 1 put the larger fraction first so the result is positive; level 2
				// can give a negative answer.
				if (level == 0 || level == 1)
				{ if (
                 	 ((double)num1/(double)den1) <
								((double)num2/(double)den2))
					{
						// Swap them, because if num1/den1 < num2/den2
						// then answer be negative.
						int temp = num1;
						num1 = num2;
						num2 = temp;

						temp = den1;
						den1 = den2;
						den2 = temp;
					}
				}
				// For 1/4 and 3/4 the swap gives 3/4 − 1/4, which expects 1/2 after simplify().
				questionText+=strings[10]+num1+""+den1+strings[29]+num2+""+den2+strings[31] ;

				// ParserConfig.subtract takes the second fraction from the first.
				answer = Fraction2.toFraction(ParserConfig.subtract(new Fraction2(num1, den1),
												new Fraction2(num2, den2)));
				answer.simplify();
				answerType = FRACTION;
			}
			// Kind 14: a worded difference whose answer is computed directly.
			if (ind == 14)
			{
				// Difference between fractions
				int limit, product;
				if (level == 0)
				{
					limit = 20;
					product = 1;

               if (debugFlag)
               {
					limit = 100;
					product = 12;
                }
				}
				else if (level == 1)
				{
					limit = 50;
					product = 5;

               if (debugFlag)
               {
					limit = 100;
					product = 12;
                }
				}
				else
				{
					// Ensure denominators aren't huge...
					limit = 100;
					product = 12;
				}
                        
				int den1, num1, den2, num2;
				do
				{
					den1 = MathExercises.getInstance().randomInt(2, limit);
					num1 = MathExercises.getInstance().randomInt(1, den1-1);

					den2 = MathExercises.getInstance().randomInt(2, limit);
					num2 = MathExercises.getInstance().randomInt(1, den2-1);
				}
				// Unlike kind 13, pairs closer than 0.00001 are rejected rather than only exact
				// equals.
				while (Math.abs((double)num1/(double)den1-(double)num2/(double)den2) < 0.00001 || ParserConfig.lcm(den1, den2) > limit || 
							ParserConfig.lcm(den1, den2) < product);

				// Levels 0 and 1 order the operands so the answer is positive.
				if (level == 0 || level == 1)
				{
					
					if (
							((double)num1/(double)den1) 
								< 
							((double)num2/(double)den2))
					{
						// Swap them, because if num1/den1 < num2/den2
						// then answer be negative.
						int temp = num1;
						num1 = num2;
						num2 = temp;

						temp = den1;
						den1 = den2;
						den2 = temp;
					}
				}
				// The second fraction is named first in the text.
				questionText+=strings[26]+num2+""+den2+strings[20]+num1+""+den1+strings[33] ;

				// Cross-multiplied difference over the product of the denominators; 2/3 and 1/4
				// give (8 − 3)/12 = 5/12.
				answer = new Fraction(num1*den2 - num2*den1, den1*den2);
				answer.simplify();
				answerType = FRACTION;
			}
			// Kind 15: the same computation as kind 14, but the text names the first fraction
			// first.
			if (ind == 15)
			{
				// Difference between fractions
				int limit, product;
				if (level == 0)
				{
					limit = 20;
					product = 1;

               if (debugFlag)
               {
					limit = 100;
					product = 12;
                }
				}
				else if (level == 1)
				{
					limit = 50;
					product = 5;

               if (debugFlag)
               {
					limit = 100;
					product = 12;
                }
				}
				else
				{
					// Ensure denominators aren't huge...
					limit = 100;
					product = 12;
				}
                        
				int den1, num1, den2, num2;
				do
				{
					den1 = MathExercises.getInstance().randomInt(2, limit);
					num1 = MathExercises.getInstance().randomInt(1, den1-1);

					den2 = MathExercises.getInstance().randomInt(2, limit);
					num2 = MathExercises.getInstance().randomInt(1, den2-1);
				}
				while (Math.abs((double)num1/(double)den1-(double)num2/(double)den2) < 0.00001 || ParserConfig.lcm(den1, den2) > limit || 
							ParserConfig.lcm(den1, den2) < product);

				if (level == 0 || level == 1)
				{
					
					if (
							((double)num1/(double)den1) 
								< 
							((double)num2/(double)den2))
					{
						// Swap them, because if num1/den1 < num2/den2
						// then answer be negative.
						int temp = num1;
						num1 = num2;
						num2 = temp;

						temp = den1;
						den1 = den2;
						den2 = temp;
					}
				}
				// Only the order and the template pieces of the text differ from kind 14.
				questionText+=strings[26]+num1+""+den1+strings[28]+num2+""+den2+strings[33] ;

				// Same cross-multiplied formula as kind 14.
				answer = new Fraction(num1*den2 - num2*den1, den1*den2);
				answer.simplify();
				answerType = FRACTION;
			}
			// Kind 16: an equivalent-fraction problem with a whole-number answer.
			if (ind == 16)
			{
				// Scale a fraction by 2 to 6; the answer is the original numerator.
				Fraction f = this.pickFractionForLevel(level);
				int den = f.getDenominator(), num = f.getNumerator();

				// The scale factor runs from 2 to 6.
				int m = MathExercises.getInstance().randomInt(2, 6);

         	// The text shows den and the scaled numerator and denominator; for 2/3 with m = 4 it
         	// shows 3, 8 and 12, and the answer is 2.
         	questionText+=strings[15]+den+strings[32]+m*num+""+m*den+strings[5] ;
				// Stored as DECIMAL, so an answer such as 2.0004 passes the 0.001 tolerance.
				numericAnswer = num;
         	answerType = DECIMAL;
			}
			// Kind 17: round a decimal to the nearest whole number.
			if (ind == 17)
			{
				// Whole parts from 0 to 20.
				int whole = MathExercises.getInstance().randomInt(0, 20);
				int decim;
				// A coin flip chooses a one-digit or a two-digit decimal part.
				if (MathExercises.getInstance().randomInt(0, 1) == 0)
				{
					// Single digit
					decim = MathExercises.getInstance().randomInt(1, 9);

               		if (debugFlag)
					decim = MathExercises.getInstance().randomInt(10, 99);
				}
				else
				{
					// 2 digit decimal
					decim = MathExercises.getInstance().randomInt(10, 99);
				}


				questionText=strings[22]+whole+""+decim+strings[1] ;
				// The same text as in the question is parsed and rounded with Math.round, which
				// rounds halves up.
				intAnswer = (int)Math.round(Double.parseDouble(whole+""+decim));
				answerType = INTEGER;
         		}
			// Kind 18: round to one, two or three decimal places, depending on the level.
			if (ind == 18)
			{
				int whole = MathExercises.getInstance().randomInt(0,20);
				int decimalPlaces = 0;
				int decim;
				double answerValue = 0;
				// Level 0 uses a two-digit decimal part rounded to one place.
				if (level == 0)
				{
					decim = MathExercises.getInstance().randomInt(10, 99);

					questionText+=strings[22]+whole+""+decim+strings[27] ;
					// Round to 1 d.p.

					answerValue = Math.round(10*Double.parseDouble(whole+""+decim))/(double)10;
				}
				else if (level == 1)
				{
					// Round to 1 d.p., 3 digits AFTER decimal point.
					decim = MathExercises.getInstance().randomInt(100, 999);

					questionText+=strings[22]+whole+""+decim+strings[27] ;
					// Level 1 uses a three-digit part; multiplying by 10 before Math.round and
					// dividing by 10 afterwards keeps one place, so 3.46 gives 34.6, then 35, then
					// 3.5.
					answerValue = Math.round(10*Double.parseDouble(whole+""+decim))/(double)10;
				}
				else if (level == 2)
				{
					// Either:
					// 1) Round to 2 d.p. with a 4- or 5-digit decimal part.
					// 2) Round to 3 d.p. with a 5-digit decimal part.
					if (MathExercises.getInstance().randomInt(0,1) == 0)
					{
						// Round to 2 d.p.
						decim = MathExercises.getInstance().randomInt(1000,99999);
						// Level 2, two places: the decimal part has 4 or 5 digits.
						questionText+=strings[22]+whole+""+decim+strings[21] ;

						// Scaling by 100 keeps two places; 7.12345 gives 712.345, then 712, then
						// 7.12.
						answerValue = Math.round(100*Double.parseDouble(whole+""+decim))/(double)100;
               if (debugFlag)
							{
						decim = MathExercises.getInstance().randomInt(10000, 99999);
						questionText+=strings[22]+whole+""+decim+strings[3] ;

						answerValue = Math.round(1000*Double.parseDouble(whole+""+decim))/(double)1000;
               }


					}
					else
					{
						// Round to 3 d.p.
						decim = MathExercises.getInstance().randomInt(10000,99999);
						// Level 2, three places: always a five-digit decimal part.
						questionText+=strings[22]+whole+""+decim+strings[3];

						// Scaling by 1000 keeps three places; 7.12345 gives 7123.45, then 7123,
						// then 7.123.
						answerValue = Math.round(1000*Double.parseDouble(whole+""+decim))/(double)1000;
					}
				}

				// Any other level leaves answerValue at 0 and adds no text.
				numericAnswer = answerValue;
         	answerType = DECIMAL;
			}

			// Kinds 19 and 20 share one mixed number; kind 19 shows it in mixed form, and kind 20
			// shows it in improper form.
			if (ind == 19 || ind == 20)
			{
				// Choose a denominator from 2 to X, depending on the level,
				// then a proper numerator below it.
				if (level == 0)
				{
					// Level 0 repeats the draw until the mixed number reports itself simplified.
					do
					{
						// If randomDouble returns values in [0, 1), this gives denominators 2 to
						// 5.
						long den = 2+(long)Math.floor(4*MathExercises.getInstance().randomDouble());
						// The numerator runs from 1 to den − 1, so the fraction part is proper.
						long num = 1 + (long)Math.floor(
									(den-1)*
									MathExercises.getInstance().randomDouble());
						// For 1 digits
						int whole = 1+(int)Math.round(MathExercises.getInstance().randomDouble());
						// For example, whole 2 with 1/3 is 2 1/3, whose value is 7/3.
						mixed = new MixedNumber(whole, new Fraction2(num, den));
					}
					while (!mixed.isSimplified());
				}

				// Level 1 does not check whether the result is simplified.
				if (level == 1)
				{
					// Scale the denominator limit up.
					long den = 2+(long)Math.floor(9*MathExercises.getInstance().randomDouble());
					long num = 1 + (long)Math.floor(
									(den-1)*
									MathExercises.getInstance().randomDouble());
					// For 1 digits
					int whole = 1+(int)Math.floor(3*MathExercises.getInstance().randomDouble());
					mixed = new MixedNumber(whole, new Fraction2(num, den));
				}
				
				// Level 2 keeps drawing while the result is simplified, so it ends on a form that
				// is not, such as 2 2/4.
				if (level == 2)
				{
					do // Scale the denominator limit up.
					{
						// Denominators 2 to 20.
						long den = 2+(long)Math.floor(19*MathExercises.getInstance().randomDouble());
						long num = 1 + (long)Math.floor(
									(den-1)*
									MathExercises.getInstance().randomDouble());

						// For 1 digits
						int whole = 1+(int)Math.floor(5*MathExercises.getInstance().randomDouble());
						mixed = new MixedNumber(whole, new Fraction2(num, den));
					}
					while (mixed.isSimplified());
				}
				// FRACTION with a non-null mixed value makes checkAnswer compare through
				// mixed.isEqual, and getAnswerText show the improper form.
				if (ind == 19)
				{
					answerType = FRACTION;
					questionText+=strings[6]+mixed.toMixedString(false)+strings[30] ;
					
				} 
				
				// MIXED sends checkAnswer to the whole-part and fraction-part parser.
				if (ind == 20)
				{
					answerType = MIXED;
					questionText+=strings[6]+mixed.toImproperString(false)+strings[7] ;
				} 
			
			}
		
		}
		while (questionText.equals(lastQuestion));
		
    // Stores a new copy of the final text for the repeat check on the next call.
    lastQuestion = new String(questionText);

		return questionText;
	}

	/**
	 * Holds all question templates, messages and category names, indexed by the numbers used in
	 * the methods above; it is filled once in the static block below.
	 */
	private static final String[] strings;
	static
	{
		// Forty-six slots; each block below fills one slot, in order from 0 to 45.
		String[] ss = new String[46];
		{
			// Each block uses its own local variables, so the blocks do not share state.
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			// Runs once for each character of the source array; each character is XORed with a key
			// chosen by its position modulo 5.
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    // The keys cycle through 17, 44, 14, 88 and 36 for positions 0, 1, 2, 3 and 4 and
			    // onward; the same cycle starts again at position 5 in every block.
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    // Changes the array in place; ac and decryptedString refer to the same array.
			    decryptedString[i] = tempChar;
			}
			
			// The changed characters become the text of the entry.
			stringbuilder.append(new String(decryptedString));
			// Interned so equal texts share one String; slot 0 is the error printed for an unknown
			// level in pickFractionForLevel.
			ss[0] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 1: the end of the kind 17 rounding question.
			ss[1] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 2: the end of the kind 3 fraction-to-percentage question.
			ss[2] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 3: the end of the three-place rounding question in kind 18.
			ss[3] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 4: the text after the percentage in kind 2.
			ss[4] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 5: the end of the kind 16 question.
			ss[5] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 6: the start of kinds 4, 19 and 20.
			ss[6] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 7: the end of the kind 20 question.
			ss[7] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 8: the start of the kind 1 decimal-to-fraction question.
			ss[8] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 9: the text between the two fractions in kind 11.
			ss[9] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 10: the shared opening of kinds 2, 3, 5, 6, 7, 9, 10, 12 and 13.
			ss[10] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 11: the text between the two fractions in kind 8.
			ss[11] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 12: the text between the two fractions in kind 12.
			ss[12] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 13: the end of the kind 4 question.
			ss[13] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 14: the text between the percentage and the number in kind 6.
			ss[14] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 15: the start of the kind 16 question.
			ss[15] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 16: the text between the numerator and the denominator in kind 4.
			ss[16] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 17: the start of the kind 8 comparison question.
			ss[17] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 18: the text before the whole number in kind 5.
			ss[18] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 19: the end of the kind 8 question.
			ss[19] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 20: the text between the fractions in kind 14.
			ss[20] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 21: the end of the two-place rounding question in kind 18.
			ss[21] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 22: the start of the rounding questions, kinds 17 and 18.
			ss[22] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 23: the start of the kind 0 fraction-to-decimal question.
			ss[23] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 24: the end of the kind 2 question.
			ss[24] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 25: the text between the fractions in the kind 9 product.
			ss[25] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 26: the start of the worded kinds 11, 14 and 15.
			ss[26] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 27: the end of the one-place rounding question in kind 18, levels 0 and 1.
			ss[27] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 28: the text between the fractions in kind 15.
			ss[28] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 29: the text between the fractions in the kind 13 difference.
			ss[29] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 30: the end of the kind 19 question.
			ss[30] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 31: the shared ending of kinds 7, 9, 10, 12 and 13.
			ss[31] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 32: the text after the denominator in kind 16.
			ss[32] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 33: the shared ending of the worded kinds 11, 14 and 15.
			ss[33] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 34: categoryNames[3].
			ss[34] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 35: categoryNames[9].
			ss[35] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 36: categoryNames[4].
			ss[36] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 37: categoryNames[2].
			ss[37] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 38: categoryNames[0].
			ss[38] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 39: categoryNames[5].
			ss[39] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 40: categoryNames[6].
			ss[40] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 41: categoryNames[8].
			ss[41] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 42: categoryNames[1].
			ss[42] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 43: categoryNames[7].
			ss[43] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 44: the prefix getAnswerText returns before an unhandled answer type number.
			ss[44] = (stringbuilder.toString()).intern();
		}
		{
			StringBuilder stringbuilder = new StringBuilder("");
			char ac[];
			ac = ("").toCharArray();
			int j = ac.length;
			char[] decryptedString = ac;
			
			for(int i = 0; j > i; i++){
			    char tempChar = decryptedString[i];
			    
			    switch(i % 5){
				case 0:
				{
				    tempChar ^= 17;
				    break;
				}
				case 1:
				{
				    tempChar ^= 44;
				    break;
				}
				case 2:
				{
				    tempChar ^= 14;
				    break;
				}

				case 3:
				{
				    tempChar ^= 88;
				    break;
				}
				default:
				{
				    tempChar ^= 36;
				    break;
				}
			    }
			    decryptedString[i] = tempChar;
			}
			
			stringbuilder.append(new String(decryptedString));
			// Slot 45: the error printed for an unknown level in pickDigitFraction.
			ss[45] = (stringbuilder.toString()).intern();
		}
		// The final field is assigned only after all 46 slots are filled, so the constructor and
		// the methods never see a partly built array.
		strings = ss;
	} 
}
