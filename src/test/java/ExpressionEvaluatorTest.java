/*
 * Builds an ExpressionEvaluator from text, which is parsed at construction, evaluates it for
 * values of x, and checks division by zero and the error positions of bad input.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ExpressionEvaluatorTest {

	@Test
	public void evaluatesAnExpressionInX() throws Exception {
		ExpressionEvaluator e = new ExpressionEvaluator("(x + x) * x - x / x + x^x - -x");
		// At x = 3: (3+3)*3 = 18, 3/3 = 1, 3^3 = 27 and --3 = 3, so 47. At x = 2 it is 8 - 1 + 4 +
		// 2 = 13. Adjacent factors in "-x x x" multiply.
		assertEquals(6 * 3 - 1 + 27 + 3, e.evaluate(3), 1e-9);
		assertEquals(4 * 2 - 1 + 4 + 2, e.evaluate(2), 1e-9);
		assertEquals(-27, new ExpressionEvaluator("-x x x").evaluate(3), 1e-9);
	}

	@Test
	public void divisionByZeroThrowsUnlessTheFlagIsOff() throws Exception {
		ExpressionEvaluator e = new ExpressionEvaluator("x/(x-x)");
		try {
			e.evaluate(1);
			fail();
		} catch (ArithmeticException expected) {
		}
		// With the flag off, 1/0 follows double arithmetic and gives positive infinity.
		e.setFlag(false);
		assertEquals(Double.POSITIVE_INFINITY, e.evaluate(1), 0);
	}

	@Test
	public void badInputReportsItsPosition() {
		try {
			new ExpressionEvaluator("x+)");
			fail();
		} catch (SourcePositionException e) {
			// Positions count from 0: in "x+)" the stray ')' is at 2, and in "(x" the end of
			// input, where ')' is wanted, is at 2.
			assertEquals(2, e.start);
		}
		try {
			new ExpressionEvaluator("(x");
			fail();
		} catch (SourcePositionException e) {
			assertEquals(2, e.start);
		}
	}
}
