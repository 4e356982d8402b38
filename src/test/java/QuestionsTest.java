/*
 * Checks that each question generator accepts the answer it produced and grades other input.
 * checkAnswer gives 1 for right, -1 for a readable wrong answer and 0 for unreadable text.
 * GeneratedProblem also gives 2 for an exact match. FractionQuestion is driven by a ten-entry
 * array of enabled categories, and generateUntil repeats generation until the wanted random answer
 * type comes up.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class QuestionsTest {

	@Test
	public void arithmeticQuestionsAcceptTheirOwnAnswers() {
		ArithmeticQuestion q = new ArithmeticQuestion();
		// Three difficulties times eight operations. Appending a digit to the answer changes its
		// value, so it must be graded wrong, not unreadable.
		for (int difficulty = 0; difficulty < 3; difficulty++) {
			q.setDifficulty(difficulty);
			for (int operation = 0; operation < 8; operation++) {
				q.generateQuestion(operation);
				assertTrue(q.getQuestion().length() > 0);
				assertEquals(1, q.checkAnswer(q.getAnswer()));
				assertEquals(-1, q.checkAnswer(q.getAnswer() + "1"));
				assertEquals(0, q.checkAnswer("seven"));
			}
		}
	}

	@Test
	public void generatedProblemsAcceptTheirOwnAnswers() {
		GeneratedProblem p = new GeneratedProblem();
		p.setTolerance(0.001);
		for (int difficulty = 0; difficulty < 3; difficulty++) {
			p.setDifficulty(difficulty);
			for (int kind = 0; kind < 3; kind++) {
				p.generate(kind);
				// Either grade of right passes, exact (2) or within tolerance (1).
				assertTrue(p.checkAnswer(p.getAnswer()) >= 1);
			}
		}
	}

	@Test
	public void generatedProblemToleranceBoundsTheAnswer() {
		GeneratedProblem p = new GeneratedProblem();
		p.generate(0);
		double answer = Double.parseDouble(p.getAnswer());
		assertEquals(2, p.checkAnswer(p.getAnswer()));
		// At the default tolerance, 5 % off is wrong. After setTolerance(-0.1), 5 % off is
		// accepted and 20 % off is still wrong.
		assertEquals(-1, p.checkAnswer("" + (answer * 1.05)));
		p.setTolerance(-0.1);
		assertEquals(1, p.checkAnswer("" + (answer * 1.05)));
		assertEquals(-1, p.checkAnswer("" + (answer * 1.2)));
		assertEquals(0, p.checkAnswer("about that"));
	}

	@Test
	public void fractionQuestionChecksFractionAnswers() {
		FractionQuestion q = new FractionQuestion();
		// Only category 5 is enabled.
		boolean[] simplify = new boolean[10];
		simplify[5] = true;
		for (int level = 0; level < 3; level++) {
			q.setLevel(level);
			q.generateQuestion(simplify);
			String answer = q.getAnswerText();
			assertEquals(1, q.checkAnswer(answer));
			assertEquals(-1, q.checkAnswer("1000/1001"));
			assertEquals(0, q.checkAnswer(""));
			assertEquals(0, q.checkAnswer("abc"));
			// A zero denominator is graded wrong, not unreadable.
			assertEquals(-1, q.checkAnswer("3/0"));
		}
	}

	@Test(timeout = 10000)
	public void fractionQuestionChecksDecimalAndPercentAnswers() throws Exception {
		// numericAnswer is private, so reflection reads the value that is typed back as a decimal.
		Field field = FractionQuestion.class.getDeclaredField("numericAnswer");
		field.setAccessible(true);
		FractionQuestion q = new FractionQuestion();
		q.setLevel(2);
		boolean[] percentOf = new boolean[10];
		percentOf[0] = true;
		// each percentage of a number, 7 % or 29 % too, finds a whole answer
		for (int i = 0; i < 500; i++) {
			q.generateQuestion(percentOf);
			double answer = field.getDouble(q);
			assertEquals(1, q.checkAnswer("" + answer));
			assertEquals(-1, q.checkAnswer("" + (answer + 1)));
			assertEquals(0, q.checkAnswer(""));
			// Answer type 4 also accepts the value with a percent sign.
			if (q.answerType == 4) {
				assertEquals(1, q.checkAnswer(answer + "%"));
			}
		}
	}

	@Test
	public void fractionQuestionChecksIntegerAnswers() {
		// Category 8 at level 0 with answer type 5 gives a whole-number answer, so adding 1 gives
		// a readable wrong one.
		FractionQuestion q = generateUntil(8, 0, 5);
		assertEquals(1, q.checkAnswer(q.getAnswerText()));
		assertEquals(-1, q.checkAnswer("" + (Integer.parseInt(q.getAnswerText()) + 1)));
		assertEquals(0, q.checkAnswer("twelve"));
	}

	@Test
	public void fractionQuestionChecksMixedNumbers() {
		for (int level = 0; level < 3; level++) {
			// At each level, answer type 1 is checked as an improper fraction and type 6 as a
			// mixed number.
			FractionQuestion improper = generateUntil(9, level, 1);
			assertEquals(1, improper.checkAnswer(improper.getAnswerText()));
			assertEquals(-1, improper.checkAnswer("99/2"));

			FractionQuestion mixed = generateUntil(9, level, 6);
			String answer = mixed.getAnswerText();
			assertEquals(1, mixed.checkAnswer(answer));
			assertEquals(-1, mixed.checkAnswer("99 1/2"));
			assertEquals(0, mixed.checkAnswer("one and a half"));
		}
	}

	@Test
	public void mixedNumberAnswersMustBeInLowestTermsAndMixedForm() {
		FractionQuestion mixed = generateUntil(9, 2, 6);
		// Splitting on a space or slash gives whole, numerator and denominator; "3 1/4" gives 3, 1
		// and 4.
		String[] parts = mixed.getAnswerText().split("[ /]");
		int whole = Integer.parseInt(parts[0]);
		int numerator = Integer.parseInt(parts[1]);
		int denominator = Integer.parseInt(parts[2]);
		// Three forms of the same value are all wrong, e.g. for 3 1/4: the fraction part doubled
		// out of lowest terms (3 2/8), the improper form (13/4), and one whole borrowed into the
		// fraction (2 5/4).
		assertEquals(-1, mixed.checkAnswer(whole + " " + (2 * numerator) + "/" + (2 * denominator)));
		assertEquals(-1, mixed.checkAnswer((whole * denominator + numerator) + "/" + denominator));
		assertEquals(-1, mixed.checkAnswer((whole - 1) + " " + (numerator + denominator) + "/" + denominator));
	}

	@Test
	public void expressionAnswerLeftEmptyIsUnreadable() {
		assertEquals(0, new MathExpressionExercise().checkAnswer(""));
	}

	// Generates questions of one category until one has the wanted answer type.
	private static FractionQuestion generateUntil(int category, int level, int answerType) {
		FractionQuestion q = new FractionQuestion();
		q.setLevel(level);
		boolean[] cats = new boolean[10];
		cats[category] = true;
		// The body runs at least once, so a fresh question is generated even when the last one
		// already had the wanted type.
		do {
			q.generateQuestion(cats);
		} while (q.answerType != answerType);
		return q;
	}
}
