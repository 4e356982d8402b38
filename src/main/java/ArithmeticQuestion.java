/**
 * Builds random arithmetic practice questions for eight operation codes, from plain addition to
 * division with negative numbers, at a difficulty set beforehand with setDifficulty.
 * generateQuestion tags the category and topic through inherited setters and draws operands from
 * MathExercises. It stores the question text, the answer string and the numeric expectedValue in
 * fields that the other methods share. Question text is assembled from the decoded parts table,
 * and both generateQuestion and getQuestion pass it through formatMinus to restyle minus signs.
 * checkAnswer compares a reply with expectedValue, which is 0.0 until the first generateQuestion
 * call.
 */
public class ArithmeticQuestion extends DebugFlags {

	/**
	 * Operation codes accepted by generateQuestion; each code also selects topic code plus 17, so
	 * ADD gives 17 and DIVIDE_NEGATIVE gives 24.
	 */
	private final int ADD = 0;
	private final int SUBTRACT = 1;
	private final int MULTIPLY = 2;
	private final int DIVIDE = 3;
	private final int ADD_NEGATIVE = 4;
	private final int SUBTRACT_NEGATIVE = 5;
	private final int MULTIPLY_NEGATIVE = 6;
	private final int DIVIDE_NEGATIVE = 7;
	
	/**
	 * EASY_MAX bounds single-digit operands. 90 + DIGIT_MAX - 1 gives 99, the top of the two-digit
	 * range used throughout. PRODUCT_LIMIT caps products in the redraw loops.
	 */
	private final int EASY_MAX = 10;
	private final int DIGIT_MAX = 10;
	private final int PRODUCT_LIMIT = 1000;
	/**
	 * Values 0 and 1 select the easy and middle ranges. Every other value, negative ones included,
	 * selects the hardest branches, since no range check is made.
	 */
	private int difficulty;	

	/**
	 * Raw question text before formatMinus; it is null until generateQuestion has run, so
	 * getQuestion requires that call first.
	 */
	private String question;
	/**
	 * Exact result as an integer string, while expectedValue holds the same number for
	 * checkAnswer's tolerant comparison.
	 */
	private String answer;
	
	private double expectedValue;

	// Text pieces of the questions, stored encoded
	private static final String[] parts;

	static {
		// Fifteen text pieces, decoded once at class load. By use, parts[0] starts
		// single-expression questions, and parts[1] and parts[5] enclose the grouped expression in
		// the two-step divisions. parts[2] joins addends, parts[4] joins subtraction operands,
		// parts[6] replaces a minus before a digit, parts[3] is printed to standard error, and
		// parts[7] to parts[14] become category names.
		String[] decoded = new String[15];
		decoded[0] = decode("");
		decoded[1] = decode("");
		decoded[2] = decode("");
		decoded[3] = decode("");
		decoded[4] = decode("");
		decoded[5] = decode("");
		decoded[6] = decode("");
		decoded[7] = decode("");
		decoded[8] = decode("");
		decoded[9] = decode("");
		decoded[10] = decode("");
		decoded[11] = decode("");
		decoded[12] = decode("");
		decoded[13] = decode("");
		decoded[14] = decode("");
		parts = decoded;
	}

	// XOR with a repeating five-value key
	private static String decode(String encoded) {
		// Each char is XORed with a key chosen by its position mod 5, so position 6 uses 118
		// because 6 % 5 = 1. Applying XOR with the same key twice restores the input, so one
		// routine both encodes and decodes. intern() returns the pooled instance of the result.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 83;
				break;
			case 1:
				key = 118;
				break;
			case 2:
				key = 81;
				break;
			case 3:
				key = 31;
				break;
			default:
				key = 104;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Fills the inherited categoryNames with eight entries at indices 0 to 7, the same range as
	 * the operation codes, drawing from parts[7] to parts[14] in a shuffled order.
	 */
	public ArithmeticQuestion() {
		categoryNames = new String[8];
		categoryNames[0] = parts[10];
		categoryNames[1] = parts[9];
		categoryNames[2] = parts[11];
		categoryNames[3] = parts[7];
		categoryNames[4] = parts[14];
		categoryNames[5] = parts[8];
		categoryNames[6] = parts[12];
		categoryNames[7] = parts[13];
	}
	
	/**
	 * Stored without validation and read only by later generateQuestion calls, so it must be set
	 * before generating to take effect.
	 */
	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}
	
	public String getAnswer(){
		return answer;
	}

	/**
	 * Returns the same text the latest generateQuestion returned, since both run formatMinus on
	 * the same field.
	 */
	public String getQuestion() {
		String output = formatMinus(question);
		return output;
	}
	
	/**
	 * Scans adjacent pairs of characters and swaps a '-' directly followed by a digit, as
	 * NumberFormatter.isDigit judges it, for parts[6]. A negative such as "-7" changes this way,
	 * while a spaced "5 - 3" keeps its '-'. The loop stops one short of the end, so the last
	 * character is appended unchanged afterwards.
	 */
	private String formatMinus(String question){	
		boolean debugFlag = debug;
		String formattedQuestion = "";
		int i = 0;
		int length = question.length();
		while(i < length - 1){
			char c0 = question.charAt(i);
			char c1 = question.charAt(i + 1);
			if(c0 == '-' && NumberFormatter.isDigit(c1)){
				formattedQuestion += parts[6];
				if(debugFlag){
					formattedQuestion += c0;
				}
			} else {
				formattedQuestion += c0;
			}
			if(debugFlag){
				break;
			}
			i++;
		}
		formattedQuestion += question.charAt(length - 1);
		return formattedQuestion;
	}
	
	/**
	 * Returns 0 when the reply can't be parsed as a double, because Double.valueOf throws for text
	 * like "abc" or for null and every exception is caught here. Returns 1 when the reply lies
	 * strictly within 0.001 of expectedValue, and -1 otherwise. With expectedValue 12, "12.0004"
	 * gives 1 and "12.01" gives -1.
	 */
	public int checkAnswer(String userAnswer){
		double answer;
		try {
			answer = Double.valueOf(userAnswer);
		} catch (Exception e){
			return 0;
		}
		if (Math.abs(answer - expectedValue) < Math.pow(10, -3)) {
			return 1;
		} else {
			return -1;
		}
	}

	/**
	 * Sets the category and topic, then fills question, expectedValue and answer for the chosen
	 * operation and difficulty. It then resets attempts and returns the formatted question. A code
	 * outside 0 to 7 sets no operands and leaves expectedValue and answer as they were.
	 */
	public String generateQuestion(int operation) {
		boolean debugFlag = debug;
		
		setCategory(operation);
		
		// with the flag set, the topics of the following operations are set as well
		switch (operation) {
		// Without debug, each case sets only its own topic, from 17 to 24 in code order. A code
		// outside 0 to 7 matches no case, so no topic is set.
		case ADD:
			setTopic(17);
			if(!debugFlag) break;
		case SUBTRACT:
			setTopic(18);
			if(!debugFlag) break;
		case MULTIPLY:
			setTopic(19);
			if(!debugFlag) break;
		case DIVIDE:
			setTopic(20);
			if(!debugFlag) break;
		case ADD_NEGATIVE:
			setTopic(21);
			if(!debugFlag) break;
		case SUBTRACT_NEGATIVE:
			setTopic(22);
			if(!debugFlag) break;
		case MULTIPLY_NEGATIVE:
			setTopic(23);
			if(!debugFlag) break;
		case DIVIDE_NEGATIVE:
			setTopic(24);
			break;
		}
		
		// Difficulty 0 draws both addends from the single-digit range. Difficulty 1 pairs a
		// single-digit addend with one up to 99, and any other level draws both up to 99.
		if(operation == ADD){
			int firstOperand;
			int secondOperand;

			if(difficulty == 0){
				firstOperand = MathExercises.getInstance().randomInt(0, EASY_MAX);
				secondOperand = MathExercises.getInstance().randomInt(0, EASY_MAX);
				if(debugFlag){
					firstOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
					secondOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
				}
			} else if(difficulty == 1){
				firstOperand = MathExercises.getInstance().randomInt(0, EASY_MAX);
				secondOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
				if(debugFlag){
					firstOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
					secondOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
				}
			} else {
				firstOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
				secondOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
			}
			
			// The display order is a coin flip; the sum doesn't depend on it, so expectedValue is
			// set once afterwards.
			if(MathExercises.getInstance().randomDouble() < 0.5 && !debugFlag){
				question = parts[0] + firstOperand + parts[2] + secondOperand + "";
			} else {
				question = parts[0] + secondOperand + parts[2] + firstOperand + "";
			}
			expectedValue = firstOperand + secondOperand;
			answer = "" + (firstOperand + secondOperand);
		}
		if(operation == SUBTRACT){
			int firstOperand;
			int secondOperand;

			if(difficulty == 0){
				firstOperand = MathExercises.getInstance().randomInt(0, EASY_MAX);
				secondOperand = MathExercises.getInstance().randomInt(0, EASY_MAX);
				if(debugFlag){
					firstOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
					secondOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
				}
			} else if(difficulty == 1){
				firstOperand = MathExercises.getInstance().randomInt(0, EASY_MAX);
				secondOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
				if(debugFlag){
					firstOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
					secondOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
				}
			} else {
				firstOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
				secondOperand = MathExercises.getInstance().randomInt(0, 90 + DIGIT_MAX - 1);
			}
			
			// Putting the larger operand first keeps the result non-negative; drawn 3 and 8 are
			// shown as 8 and 3 with answer 5.
			if(firstOperand < secondOperand && !debugFlag){
				question = parts[0] + secondOperand + parts[4] + firstOperand + "";
				expectedValue = secondOperand - firstOperand;
				answer = "" + (secondOperand - firstOperand);
			} else {
				question = parts[0] + firstOperand + parts[4] + secondOperand + "";
				expectedValue = firstOperand - secondOperand;
				answer = "" + (firstOperand - secondOperand);
			}
		}
		if(operation == MULTIPLY){
			if(difficulty == 0){
				// Factors start at 1, so a zero factor never appears at this level.
				int firstOperand = MathExercises.getInstance().randomInt(1, EASY_MAX);
				int secondOperand = MathExercises.getInstance().randomInt(1, EASY_MAX);
				question = parts[0] + firstOperand + " " + '\u00D7' + " " + secondOperand + "";
				expectedValue = firstOperand * secondOperand;
				answer = "" + (firstOperand * secondOperand);
			} else if (difficulty == 1){
				int firstOperand;
				int secondOperand;
				// Pairs a single-digit factor with a two-digit one from 11 upward and redraws
				// until the product is at most PRODUCT_LIMIT. Which factor is shown first is then
				// a coin flip.
				do {
					firstOperand = MathExercises.getInstance().randomInt(1, EASY_MAX);
					secondOperand = MathExercises.getInstance().randomInt(10 + 1, 90 + 9);
				} while(firstOperand * secondOperand > PRODUCT_LIMIT);			
					
				if(MathExercises.getInstance().randomDouble() < 0.5 && !debugFlag){
					question = parts[0] + firstOperand + " " + '\u00D7' + " " + secondOperand + "";
				} else {
					question = parts[0] + secondOperand + " " + '\u00D7' + " " + firstOperand + "";
				}
				expectedValue = firstOperand * secondOperand;
				answer = "" + (firstOperand * secondOperand);
			}
			// This is a separate if, not else-if. With debug set it also runs after the 0 or 1
			// branch, and its values overwrite theirs.
			if((difficulty != 0 && difficulty != 1) || debugFlag){
				int firstOperand;
				int secondOperand;
				int thirdOperand;
				
				// Redraws all three factors until their product is at most PRODUCT_LIMIT. For
				// example, 9, 9 and 15 give 1215 and are rejected, while 2, 5 and 10 give 100 and
				// are kept.
				do {
					firstOperand = MathExercises.getInstance().randomInt(2, EASY_MAX);
					secondOperand = MathExercises.getInstance().randomInt(1 + 4, EASY_MAX);
					thirdOperand = MathExercises.getInstance().randomInt(EASY_MAX, 20);
				} while(firstOperand * secondOperand * thirdOperand > PRODUCT_LIMIT);

				// Each sixth of [0, 1) picks one of the six orderings of the three factors; b =
				// 0.4 falls in [2/6, 3/6) and shows second, first, third. The product, and so the
				// answer, is the same for every order.
				double b = MathExercises.getInstance().randomDouble();				

				if(b < 1.0 / 6.0 && !debugFlag){
					question = 
							parts[0] + firstOperand + " " + '\u00D7' + " " +
									secondOperand + " " + '\u00D7' + " " +
									thirdOperand + "";
				} else if(b < 2.0 / 6.0 && !debugFlag){
					question = 
							parts[0] + firstOperand + " " + '\u00D7' + " " +
									thirdOperand + " " + '\u00D7' + " " +
									secondOperand + "";
				} else if(b < 3.0 / 6.0 && !debugFlag) {
					question = 
							parts[0] + secondOperand + " " + '\u00D7' + " " +
									firstOperand + " " + '\u00D7' + " " +
									thirdOperand + "";
				} else if(b < 4.0 / 6.0 && !debugFlag) {
					question = 
							parts[0] + secondOperand + " " + '\u00D7' + " " +
									thirdOperand + " " + '\u00D7' + " " +
									firstOperand + "";
				} else if(b < 5.0 / 6.0 && !debugFlag) {
					question = 
							parts[0] + thirdOperand + " " + '\u00D7' + " " +
									firstOperand + " " + '\u00D7' + " " +
									secondOperand + "";
				} else {
					question = 
							parts[0] + thirdOperand + " " + '\u00D7' + " " +
									secondOperand + " " + '\u00D7' + " " +
									firstOperand + "";
				}

				expectedValue = firstOperand * secondOperand * thirdOperand;
				answer = "" + (firstOperand * secondOperand * thirdOperand);
			}
		}
		if(operation == DIVIDE){
			if(difficulty == 0){
				int firstOperand = MathExercises.getInstance().randomInt(2, EASY_MAX);
				int secondOperand = MathExercises.getInstance().randomInt(2, EASY_MAX);
				// The dividend is built as divisor times quotient, so the division is exact; 4 and
				// 7 show 28 ÷ 4 with answer 7.
				question = parts[0] + (firstOperand * secondOperand) + " " + '\u00F7' + " " + firstOperand + "";
				expectedValue = secondOperand;
				answer = "" + (secondOperand);
			} else if(difficulty == 1){
				// Half of the middle-level questions divide a product and half divide a sum. Each
				// expression is grouped between parts[1] and parts[5], with every term a multiple
				// of the divisor.
				boolean productForm = MathExercises.getInstance().randomDouble() < 0.5;
				if(productForm){
					int firstOperand = MathExercises.getInstance().randomInt(2, EASY_MAX);
					int a = MathExercises.getInstance().randomInt(2, EASY_MAX);
					int b = MathExercises.getInstance().randomInt(2, EASY_MAX);
					int c = a * b;
					if(MathExercises.getInstance().randomDouble() < 0.5 && !debugFlag){
						// (a·f × b) ÷ f equals a·b. With f = 3, a = 4 and b = 5, the text shows 12
						// × 5 divided by 3, and the answer is 20, which is c.
						question = 
								parts[1] + (a * firstOperand) + " " + '\u00D7' + " " + b + parts[5] + '\u00F7' + " " + firstOperand + "";
					} else {
						question = 
								parts[1] + b + " " + '\u00D7' + " " + (a * firstOperand) + parts[5] + '\u00F7' + " " + firstOperand + "";
					}
					expectedValue = c;
					answer = "" + (c);
					
				}
				// Sum form: (a·f + b·f) ÷ f equals a + b. With f = 3, a = 4 and b = 5, it shows 12
				// and 15 divided by 3, and the answer is 9.
				if(!productForm || debugFlag){
					int firstOperand = MathExercises.getInstance().randomInt(2, EASY_MAX);
					int a = MathExercises.getInstance().randomInt(2, EASY_MAX);
					int b = MathExercises.getInstance().randomInt(2, EASY_MAX);
					int c = a + b;
				question = 
						parts[1] + (a * firstOperand) + parts[2] + (b * firstOperand) + parts[5] + '\u00F7' + " " + firstOperand + "";
				expectedValue = c;
				answer = "" + (c);
				}	
			}
			if((difficulty != 0 && difficulty != 1) || debugFlag){
				int firstOperand;
				int secondOperand;
				// The divisor starts from 2 and the quotient from 10, redrawn until the dividend
				// is at most PRODUCT_LIMIT; 8 and 45 show 360 ÷ 8 with answer 45.
				do {
					firstOperand = MathExercises.getInstance().randomInt(2, EASY_MAX);
					secondOperand = MathExercises.getInstance().randomInt(9 + 1, 90 + 9);
				} while(firstOperand * secondOperand > PRODUCT_LIMIT);
	
				question = parts[0] + (firstOperand * secondOperand) + " " + '\u00F7' + " " + firstOperand + "";
				expectedValue = secondOperand;
				answer = "" + (secondOperand);
			}
		}
		if(operation == ADD_NEGATIVE){
			int firstOperand;
			int secondOperand;

			if(difficulty == 0){
				// Ranges are symmetric about zero: -EASY_MAX to EASY_MAX for easy draws, and -99
				// to 99 (from -90 - DIGIT_MAX + 1) for wide ones. Negative operands print with a
				// leading '-', which formatMinus later restyles.
				firstOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
				secondOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
				if(debugFlag){
					firstOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
					secondOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
				}
			} else if(difficulty == 1){
				firstOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
				secondOperand = MathExercises.getInstance().randomInt(-99, 99);
				if(debugFlag){
					firstOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
					secondOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
				}
				
			} else {
				firstOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
				secondOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
			}
			
			
			String firstOperand_s;
			String secondOperand_s;
			
			if(firstOperand < 0){
				firstOperand_s = "" + firstOperand + "";
			} else {
				firstOperand_s = "" + firstOperand;
			}
			
			if(secondOperand < 0){
				secondOperand_s = "" + secondOperand + "";
			} else {
				secondOperand_s = "" + secondOperand;
			}
			
			if(MathExercises.getInstance().randomDouble() < 0.5 && !debugFlag){
				question = parts[0] + firstOperand_s + parts[2] + secondOperand_s + "";
			} else {
				question = parts[0] + secondOperand_s + parts[2] + firstOperand_s + "";
			}
			expectedValue = firstOperand + secondOperand;
			answer = "" + (firstOperand + secondOperand);
		}
		if(operation == SUBTRACT_NEGATIVE){
			int firstOperand;
			int secondOperand;

			if(difficulty == 0){
				firstOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
				secondOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
				if(debugFlag){
					firstOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
					secondOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
				}
			} else if(difficulty == 1){
				firstOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
				secondOperand = MathExercises.getInstance().randomInt(-99, 99);
				if(debugFlag){
					firstOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
					secondOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
				}
			} else {
				firstOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
				secondOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, 90 + DIGIT_MAX - 1);
			}
			
			String firstOperand_s;
			String secondOperand_s;
			
			if(firstOperand < 0){
				firstOperand_s = "" + firstOperand + "";
			} else {
				firstOperand_s = "" + firstOperand;
			}
			
			if(secondOperand < 0){
				secondOperand_s = "" + secondOperand + "";
			} else {
				secondOperand_s = "" + secondOperand;
			}
			
			// Here the displayed order decides the answer, so each branch computes its own
			// difference and negative results are allowed. For example, -3 and 7 give -10 one way
			// round and 10 the other.
			if(MathExercises.getInstance().randomDouble() < 0.5 && !debugFlag){
				question = parts[0] + firstOperand_s + parts[4] + secondOperand_s + "";
				expectedValue = firstOperand - secondOperand;
				answer = "" + (firstOperand - secondOperand);
			} else {
				question = parts[0] + secondOperand_s + parts[4] + firstOperand_s + "";
				expectedValue = secondOperand - firstOperand;
				answer = "" + (secondOperand - firstOperand);
			}
		}
		if(operation == MULTIPLY_NEGATIVE){
			if(this.difficulty == 0){
				int firstOperand;
				int secondOperand;
				
				// Redraws until neither factor is -1, 0 or 1, so both have magnitude at least 2.
				do {
					firstOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
					secondOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
				} while(firstOperand == -1 || firstOperand == 0 || firstOperand == 1 || secondOperand == -1 || secondOperand == 0 || secondOperand == 1);
				
				String firstOperand_s;
				String secondOperand_s;
				
				if(firstOperand < 0){
					firstOperand_s = "" + firstOperand + "";
				} else {
					firstOperand_s = "" + firstOperand;
				}
				
				if(secondOperand < 0){
					secondOperand_s = "" + secondOperand + "";
				} else {
					secondOperand_s = "" + secondOperand;
				}
				
				question = parts[0] + firstOperand_s + " " + '\u00D7' + " " + secondOperand_s + "";
				expectedValue = firstOperand * secondOperand;
				answer = "" + (firstOperand * secondOperand);
			} else if(this.difficulty == 1){
				int firstOperand;
				int secondOperand;
				
				// The second factor is two-digit with a random sign, drawn either between -99 and
				// -11 or from 11 upward. A continue in this do-while jumps to the always-true
				// condition and redraws, while break accepts the draw. The PRODUCT_LIMIT test
				// refuses only products above the limit, so a negative product of any size passes.
				do {
					firstOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
					if(MathExercises.getInstance().randomDouble() < 0.5){
						secondOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, -10 - 1);
						if(debugFlag){
							secondOperand = MathExercises.getInstance().randomInt(EASY_MAX + 1, 90 + DIGIT_MAX - 1);
						}
					} else {
						secondOperand = MathExercises.getInstance().randomInt(EASY_MAX + 1, 90 + DIGIT_MAX - 1);
					}
					if(firstOperand == -1 || firstOperand == 0 || firstOperand == 1 || secondOperand == -1 || secondOperand == 0 || secondOperand == 1 || firstOperand * secondOperand > PRODUCT_LIMIT){
						continue;
					} else {
						break;
					}
				} while(true);
				
				
				String firstOperand_s;
				String secondOperand_s;
				
				if(firstOperand < 0){
					firstOperand_s = "" + firstOperand + "";
				} else {
					firstOperand_s = "" + firstOperand;
				}
				
				if(secondOperand < 0){
					secondOperand_s = "" + secondOperand + "";
				} else {
					secondOperand_s = "" + secondOperand;
				}
				
				if(MathExercises.getInstance().randomDouble() < 0.5 && !debugFlag){
					question = parts[0] + firstOperand_s + " " + '\u00D7' + " " + secondOperand_s + "";
				} else {
					question = parts[0] + secondOperand_s + " " + '\u00D7' + " " + firstOperand_s + "";
				}
				expectedValue = firstOperand * secondOperand;
				answer = "" + (firstOperand * secondOperand);
				
			}
			if((this.difficulty != 0 && this.difficulty != 1) || debugFlag){
				int firstOperand;
				int secondOperand;
				int thirdOperand;
				
				// The first factor is single-digit of either sign. The second is drawn between 5
				// and EASY_MAX in size and the third between 11 and 20, with each sign chosen by a
				// coin flip. Under the same redraw rule, 8 × 9 × 15 = 1080 is rejected, while -8 ×
				// 9 × 15 = -1080 passes.
				do {
					firstOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
					
					if(MathExercises.getInstance().randomDouble() < 0.5){
						secondOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, -5);
						if(debugFlag){
							secondOperand = MathExercises.getInstance().randomInt(5, EASY_MAX);
						}
					} else {
						secondOperand = MathExercises.getInstance().randomInt(5, EASY_MAX);
					}
					if(MathExercises.getInstance().randomDouble() < 0.5){
						thirdOperand = MathExercises.getInstance().randomInt(-1 * (EASY_MAX + 10), -1 * (EASY_MAX + 1));
						if(debugFlag){
							thirdOperand = MathExercises.getInstance().randomInt(EASY_MAX + 1, EASY_MAX + 10);
						}
					} else {
						thirdOperand = MathExercises.getInstance().randomInt(EASY_MAX + 1, EASY_MAX + 10);
					}
					
					if(firstOperand == -1 || firstOperand == 0 || firstOperand == 1 ||
							secondOperand == -1 || secondOperand == 0 || secondOperand == 1 ||
							thirdOperand == -1 || thirdOperand == 0 || thirdOperand == 1 ||
							firstOperand * secondOperand * thirdOperand > PRODUCT_LIMIT){
						continue;
					} else {
						break;
					}
				} while(true);
				
				
				String firstOperand_s;
				String secondOperand_s;
				String thirdOperand_s;
				
				if(firstOperand < 0){
					firstOperand_s = "" + firstOperand + "";
				} else {
					firstOperand_s = "" + firstOperand;
				}
				
				if(secondOperand < 0){
					secondOperand_s = "" + secondOperand + "";
				} else {
					secondOperand_s = "" + secondOperand;
				}
				
				if(thirdOperand < 0){
					thirdOperand_s = "" + thirdOperand + "";
				} else {
					thirdOperand_s = "" + thirdOperand;
				}
				
				// Picks one of six orderings, as in the positive three-factor case; the product is
				// unchanged by order.
				double b = MathExercises.getInstance().randomDouble();
				
				if(b < 1.0 / 6.0 && !debugFlag){
					question = parts[0] + firstOperand_s + " " + '\u00D7' + " " + secondOperand_s + " " + '\u00D7' + " " + thirdOperand_s +  "";
				} else if(b < 2.0 / 6.0 && !debugFlag){
					question = parts[0] + firstOperand_s + " " + '\u00D7' + " " + thirdOperand_s + " " + '\u00D7' + " " + secondOperand_s +  "";
				} else if(b < 3.0 / 6.0 && !debugFlag){
					question = parts[0] + secondOperand_s + " " + '\u00D7' + " " + firstOperand_s + " " + '\u00D7' + " " + thirdOperand_s +  "";
				} else if(b < 4.0 / 6.0 && !debugFlag){
					question = parts[0] + secondOperand_s + " " + '\u00D7' + " " + thirdOperand_s + " " + '\u00D7' + " " + firstOperand_s +  "";
				} else if(b < 5.0 / 6.0 && !debugFlag){
					question = parts[0] + thirdOperand_s + " " + '\u00D7' + " " + firstOperand_s + " " + '\u00D7' + " " + secondOperand_s +  "";
				} else {
					question = parts[0] + thirdOperand_s + " " + '\u00D7' + " " + secondOperand_s + " " + '\u00D7' + " " + firstOperand_s +  "";
				}
				expectedValue = firstOperand * secondOperand * thirdOperand;
				answer = "" + (firstOperand * secondOperand * thirdOperand);
			}
		}
		if(operation == DIVIDE_NEGATIVE){
			
			if(this.difficulty == 0){
				int firstOperand;
				int secondOperand;
				
				// Shows the product f·s divided by f with answer s, so the division is exact; f =
				// -3 and s = 4 show -12 ÷ -3 with answer 4. The redraw keeps the divisor away from
				// 0 and ±1.
				do {
					firstOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
					secondOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
				} while(firstOperand == -1 || firstOperand == 0 || firstOperand == 1 || secondOperand == -1 || secondOperand == 0 || secondOperand == 1);
				
				String firstOperand_s;
				String secondOperand_s;
				
				if(firstOperand < 0){
					firstOperand_s = "" + firstOperand + "";
				} else {
					firstOperand_s = "" + firstOperand;
				}
				
				if((firstOperand * secondOperand) < 0){
					secondOperand_s = "" + (firstOperand * secondOperand) + "";
				} else {
					secondOperand_s = "" + (firstOperand * secondOperand);
				}
				
				question = parts[0] + secondOperand_s + " " + '\u00F7' + " " + firstOperand_s + "";
				expectedValue = secondOperand;
				answer = "" + (secondOperand);
			} else if(this.difficulty == 1){
				int a, b, c;
				
				do {
					a = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
					b = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
					c = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
				} while(a == -1 || a == 0 || a == 1 || b == -1 || b == 0 || b == 1 || c == -1 || c == 0 || c == 1);
				
				// Product form: a·b, c and a fill the slots named a_s, b_s and c_s, so (a·b × c) ÷
				// a equals b·c. With a = -2, b = 3 and c = 4, it shows -6 × 4 divided by -2, and
				// the answer is 12.
				boolean productForm = MathExercises.getInstance().randomDouble() < 0.5;
				if(productForm){

					String a_s;
					String b_s;
					String c_s;
					
					if((a * b) < 0){
						a_s = "" + (a * b) + "";
					} else {
						a_s = "" + (a * b);
					}
					
					if((c) < 0){
						b_s = "" + (c) + "";
					} else {
						b_s = "" + (c);
					}
					
					if((a) < 0){
						c_s = "" + (a) + "";
					} else {
						c_s = "" + (a);
					}
					
					if(MathExercises.getInstance().randomDouble() < 0.5 && !debugFlag){
						question = parts[1] + a_s + " " + '\u00D7' + " " + b_s + parts[5] + '\u00F7' + " " + c_s + "";
					} else {
						question = parts[1] + b_s + " " + '\u00D7' + " " + a_s + parts[5] + '\u00F7' + " " + c_s + "";
					}	
					
					int expectedAnswer = b * c;				
					
					expectedValue = expectedAnswer;
					answer = "" + (expectedAnswer);
				}
				// Sum form: (a·b + c·a) ÷ a equals b + c. With a = -2, b = 3 and c = 4, it shows
				// -6 and -8 divided by -2, and the answer is 7. Because a is never 0, the division
				// is always defined.
				if(!productForm || debugFlag){
					String a_s;
					String b_s;
					String c_s;
					
					if((a * b) < 0){
						a_s = "" + (a * b) + "";
					} else {
						a_s = "" + (a * b);
					}
					
					if((c * a) < 0){
						b_s = "" + (c * a) + "";
					} else {
						b_s = "" + (c * a);
					}
					
					if((a) < 0){
						c_s = "" + (a) + "";
					} else {
						c_s = "" + (a);
					}
					
					question = parts[1] + a_s + parts[2] + b_s + parts[5] + '\u00F7' + " " + c_s + "";
					
					int expectedAnswer = b + c;				
					
					expectedValue = expectedAnswer;
					answer = "" + (expectedAnswer);
				}
			}
			if((this.difficulty != 0 && this.difficulty != 1) || debugFlag){
				
				int firstOperand;
				int secondOperand;
				
				// The divisor is single-digit of either sign, and the quotient is two-digit with a
				// random sign. The same redraw rule as MULTIPLY_NEGATIVE applies, so only positive
				// dividends are capped at PRODUCT_LIMIT. For example, f = -4 and s = -25 show 100
				// ÷ -4 with answer -25.
				do {
					firstOperand = MathExercises.getInstance().randomInt(-1 * EASY_MAX, EASY_MAX);
					if(MathExercises.getInstance().randomDouble() < 0.5){
						secondOperand = MathExercises.getInstance().randomInt(-90 - DIGIT_MAX + 1, -1 * EASY_MAX);
						if(debugFlag){
							secondOperand = MathExercises.getInstance().randomInt(EASY_MAX, 90 + DIGIT_MAX - 1);
						}
					} else {
						secondOperand = MathExercises.getInstance().randomInt(EASY_MAX, 90 + DIGIT_MAX - 1);
					}
					if(firstOperand == -1 || firstOperand == 0 || firstOperand == 1 || secondOperand == -1 || secondOperand == 0 || secondOperand == 1 || firstOperand * secondOperand > PRODUCT_LIMIT){
						continue;
					} else {
						break;
					}
				} while(true);
				
				String a_s;
				String b_s;
				
				if(firstOperand < 0){
					a_s = "" + firstOperand + "";
				} else {
					a_s = "" + firstOperand;
				}
				
				if((firstOperand * secondOperand) < 0){
					b_s = "" + (firstOperand * secondOperand) + "";
				} else {
					b_s = "" + (firstOperand * secondOperand);
				}
				
				question = parts[0] + b_s + " " + '\u00F7' + " " + a_s + "";
				expectedValue = secondOperand;
				answer = "" + (secondOperand);
				
				// With debug set, the question becomes a single space after parts[3] goes to
				// standard error; expectedValue and answer keep the values just computed.
				if(debugFlag){
					System.err.println(parts[3]);
					question = " ";
				}
			}
			
		} else if(debugFlag || operation < ADD || operation > DIVIDE_NEGATIVE){
			System.err.println(parts[3]);
			question = " ";
		}
		// The inherited attempts counter restarts at zero for each new question.
		attempts = 0;
		return formatMinus(question);
	}
}
