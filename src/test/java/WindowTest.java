/*
 * Opens the application window once through main and drives it as a user would, by selecting
 * choices and dispatching item and action events to its components. All tests share the one static
 * applet and its counts, and each works on its own exercise and level cell (0/1, 3/2, 2/0), so
 * their counts stay independent of test order. Private fields of CountTable and WrappedTextLabel
 * are read by reflection to see the tallies and the shown question.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.lang.reflect.Field;
import java.security.Security;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// Drives the window that main opens. ArithmeticQuestion2 and MathExpressionExercise are left
// out: their hidden strings stop them (see README).
public class WindowTest {

	/**
	 * Set once before any test and never reset between them.
	 */
	private static MathExercises applet;

	@BeforeClass
	public static void openWindow() {
		MathExercises.main(new String[0]);
		applet = MathExercises.getInstance();
	}

	@AfterClass
	public static void closeWindow() {
		// Disposes every frame, including the one main opened.
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++) {
			frames[i].dispose();
		}
	}

	@Test
	public void oneAppletAndTheProviderAreJoinedAtStart() {
		assertSame(applet, MathExercises.getInstance());
		assertTrue(applet.isShowing());
		// Starting the window also installs the provider under providerName.
		assertTrue(Security.getProvider(CryptoAlgorithmProvider.providerName) instanceof CryptoAlgorithmProvider);
	}

	@Test
	public void changingTheExerciseRebuildsCategoriesAndLevels() {
		// Exercise 2 builds one checkbox per fraction category and three levels. Switching to
		// exercise 1 rebuilds them with four levels.
		choose(2, 0);
		assertEquals(applet.fractions.categoryNames.length, applet.categories.getComponentCount());
		assertEquals(applet.fractions.categoryNames[3], ((Checkbox) applet.categories.getComponent(3)).getLabel());
		assertEquals(3, applet.levelChoice.getItemCount());
		choose(1, 0);
		assertEquals(applet.arithmetic2.categoryNames.length, applet.categories.getComponentCount());
		assertEquals(4, applet.levelChoice.getItemCount());
	}

	@Test
	public void arithmeticQuestionsAreCheckedAndCounted() throws Exception {
		choose(0, 1);
		press(applet.newButton);
		assertEquals(applet.arithmetic.getQuestion(), labelText());
		// The right answer counts 1 of 1 and a wrong one 1 of 2. Unreadable text is still listed
		// but leaves the counts alone.
		answerAndCheck(applet.arithmetic.getAnswer(), 0, 1, 1, 1);
		answerAndCheck(applet.arithmetic.getAnswer() + "1", 0, 1, 1, 2);
		answerAndCheck("many", 0, 1, 1, 2);
	}

	@Test
	public void generatedProblemsAreCheckedAndCounted() throws Exception {
		choose(3, 2);
		press(applet.newButton);
		assertEquals(applet.generated.getQuestion(), labelText());
		answerAndCheck(applet.generated.getAnswer(), 3, 2, 1, 1);
		answerAndCheck("-1", 3, 2, 1, 2);
		answerAndCheck("none", 3, 2, 1, 2);
	}

	@Test
	public void fractionQuestionsAreCheckedAndCounted() throws Exception {
		choose(2, 0);
		// only the simplifying category: the decimal ones read hidden strings
		for (int i = 0; i < applet.categories.getComponentCount(); i++) {
			((Checkbox) applet.categories.getComponent(i)).setState(i == 5);
		}
		// The counts for level 0 of exercise 2 become 1 of 1, then 1 of 2.
		press(applet.newButton);
		assertEquals(applet.fractions.getQuestionText(), labelText());
		answerAndCheck(applet.fractions.getAnswerText(), 2, 0, 1, 1);
		answerAndCheck("1000/1001", 2, 0, 1, 2);
	}

	private static void choose(int exercise, int level) {
		// Choice.select does not notify item listeners, so the item event is dispatched by hand to
		// rebuild the categories and levels. The level is only selected, and the counts land in it
		// when a button is pressed.
		applet.exerciseChoice.select(exercise);
		dispatch(new ItemEvent(applet.exerciseChoice, ItemEvent.ITEM_STATE_CHANGED,
				applet.exerciseChoice.getSelectedItem(), ItemEvent.SELECTED));
		applet.levelChoice.select(level);
	}

	private static void press(Button button) {
		// The command string is the button's label, as for a real press.
		dispatch(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	private static void dispatch(AWTEvent event) {
		((java.awt.Component) event.getSource()).dispatchEvent(event);
	}

	// Checks an answer, then compares the list and the exercise's cell at that level.
	private static void answerAndCheck(String answer, int exercise, int level, int right, int total) throws Exception {
		int items = applet.answers.items.size();
		applet.answerField.setText(answer);
		press(applet.checkButton);
		assertEquals(items + 1, applet.answers.items.size());
		// The newest list entry must contain the typed answer, whatever the verdict.
		assertTrue(((String) applet.answers.items.lastElement()).indexOf(answer) != -1);
		// Cells are indexed by exercise, and counts within a cell by level.
		CellTally cell = cells()[exercise];
		assertEquals(right, cell.passedCount(level));
		assertEquals(total, cell.totalCount(level));
	}

	private static CellTally[] cells() throws Exception {
		Field field = CountTable.class.getDeclaredField("cells");
		field.setAccessible(true);
		return (CellTally[]) field.get(applet.counts);
	}

	private static String labelText() throws Exception {
		// The label keeps its text in a private field, which is read by reflection.
		Field field = WrappedTextLabel.class.getDeclaredField("text");
		field.setAccessible(true);
		return (String) field.get(applet.questionLabel);
	}
}
