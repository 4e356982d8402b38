/*
 * Runs a practice applet. init registers CryptoAlgorithmProvider, builds the five exercise objects
 * and the AWT layout, and, only when all five server parameters are present, a ResultSubmitter.
 * The New button takes a level and a random selected category and asks the chosen exercise for a
 * question; Check grades the typed answer, updates the totals, history list and count table, and
 * submits the totals. showExercise runs on every exercise change, because newQuestion reads the
 * level choice and the checkboxes it builds. main supplies the stub and window that a browser
 * would, and the first instance built is shared for random numbers.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.security.Security;
import java.util.Properties;
import java.util.Random;

/**
 * The program's start class: an applet in which a person practises the exercises. Its one
 * instance also serves the question classes with random numbers.
 */
public class MathExercises extends Applet implements ActionListener, ItemListener {

	// The number of levels of each exercise, in the order of the exercise choice
	private static final int[] LEVELS = {3, 4, 3, 3, 4};

	/**
	 * Set by the first constructor call; later instances never replace it, so getInstance returns
	 * that first one.
	 */
	private static MathExercises instance;

	private Random random = new Random();

	ArithmeticQuestion arithmetic;
	ArithmeticQuestion2 arithmetic2;
	FractionQuestion fractions;
	GeneratedProblem generated;
	MathExpressionExercise expressions;
	private DebugFlags[] exercises;

	Choice exerciseChoice = new Choice();
	Choice levelChoice = new Choice();
	Panel categories = new Panel(new FlowLayout(FlowLayout.LEFT));
	WrappedTextLabel questionLabel = new WrappedTextLabel("", 500, 60);
	TextField answerField = new TextField(20);
	Button newButton = new Button("New");
	Button checkButton = new Button("Check");
	ListPanel answers = new ListPanel(500, 240, "");
	CountTable counts;

	private ResultSubmitter submitter;

	private String question;
	private int questionLevel;
	private int answered = 0;
	private int right = 0;

	public MathExercises() {
		if (instance == null) {
			instance = this;
		}
	}

	public static MathExercises getInstance() {
		if (instance == null) {
			instance = new MathExercises();
		}
		return instance;
	}

	/**
	 * A whole number from min to max, both included; an empty range gives min.
	 */
	public int randomInt(int min, int max) {
		// For min 3 and max 5, nextDouble times 3 truncates to 0, 1 or 2, giving 3 to 5.
		return min + (int) (random.nextDouble() * (max - min + 1));
	}

	/**
	 * An index from 0 to n - 1.
	 */
	public int randomIndex(int n) {
		// Random.nextInt throws IllegalArgumentException when n is zero or negative.
		return random.nextInt(n);
	}

	/**
	 * A double from 0 (included) to 1 (not included).
	 */
	public double randomDouble() {
		return random.nextDouble();
	}

	public void init() {
		// Registers the provider only when none of that name is present, so running init again
		// does not add a second one.
		if (Security.getProvider(CryptoAlgorithmProvider.providerName) == null) {
			Security.addProvider(new CryptoAlgorithmProvider());
		}

		arithmetic = new ArithmeticQuestion();
		arithmetic2 = new ArithmeticQuestion2();
		fractions = new FractionQuestion();
		generated = new GeneratedProblem();
		// its percent answers are shown rounded; accept them despite binary rounding
		generated.setTolerance(0.000000001);
		expressions = new MathExpressionExercise();
		// This order must match LEVELS, the items of exerciseChoice and the case numbers 0 to 4 in
		// newQuestion and check.
		exercises = new DebugFlags[] {arithmetic, arithmetic2, fractions, generated, expressions};

		String[] names = new String[exercises.length];
		for (int i = 0; i < exercises.length; i++) {
			// The class names serve both as the choice items and as the count table's row names;
			// the four columns cover the largest level count in LEVELS.
			names[i] = exercises[i].getClass().getName();
			exerciseChoice.add(names[i]);
		}
		counts = new CountTable(360, 800, names, new String[] {"1", "2", "3", "4"}, false, 0);
		counts.redraw();
		questionLabel.setText("");
		answers.drawPanel();
		// Called before the layout is built, so the level choice and the checkboxes are already
		// filled for exercise 0.
		showExercise();

		Panel choices = new Panel(new FlowLayout(FlowLayout.LEFT));
		choices.add(exerciseChoice);
		choices.add(levelChoice);
		Panel answerRow = new Panel(new FlowLayout(FlowLayout.LEFT));
		answerRow.add(answerField);
		answerRow.add(newButton);
		answerRow.add(checkButton);

		Panel left = new Panel(new AlignedGridLayout(0, 1, 4, 4, false, ""));
		left.add(choices);
		left.add(categories);
		left.add(questionLabel);
		left.add(answerRow);
		left.add(answers);
		setLayout(new AlignedGridLayout(1, 2, 8, 8, false, ""));
		add(left);
		add(counts);

		exerciseChoice.addItemListener(this);
		newButton.addActionListener(this);
		checkButton.addActionListener(this);

		String protocol = getParameter("protocol");
		String host = getParameter("host");
		String port = getParameter("port");
		String path = getParameter("path");
		String key = getParameter("key");
		// Integer.parseInt throws NumberFormatException when port is not a number. The level index
		// and category count are read now: the index is whatever levelChoice holds at this moment,
		// and the count comes from exercise 0.
		if (protocol != null && host != null && port != null && path != null && key != null) {
			submitter = new ResultSubmitter(protocol, host, Integer.parseInt(port), path,
					levelChoice.getSelectedIndex(), exercises[0].categoryNames.length);
			submitter.initialize(this, key);
		}
	}

	public void itemStateChanged(ItemEvent e) {
		// validate lays out the new checkboxes so that they appear.
		showExercise();
		validate();
	}

	public void actionPerformed(ActionEvent e) {
		// Only the two buttons have this listener, so any other source is the Check button.
		if (e.getSource() == newButton) {
			newQuestion();
		} else {
			check();
		}
	}

	// Rebuilds the level choice and the category checkboxes for the chosen exercise.
	private void showExercise() {
		DebugFlags exercise = exercises[exerciseChoice.getSelectedIndex()];
		levelChoice.removeAll();
		// Fills levels 1 to LEVELS[i]; index 1 gives "1" to "4".
		for (int level = 1; level <= LEVELS[exerciseChoice.getSelectedIndex()]; level++) {
			levelChoice.add("" + level);
		}
		categories.removeAll();
		for (int i = 0; i < exercise.categoryNames.length; i++) {
			categories.add(new Checkbox(exercise.categoryNames[i], true));
		}
	}

	private void newQuestion() {
		// ArithmeticQuestion2 also reads a fourth category
		boolean[] selected = new boolean[Math.max(categories.getComponentCount(), 4)];
		int count = 0;
		for (int i = 0; i < categories.getComponentCount(); i++) {
			selected[i] = ((Checkbox) categories.getComponent(i)).getState();
			if (selected[i]) {
				count++;
			}
		}
		// With nothing ticked, no question is made and the previous question stays.
		if (count == 0) {
			return;
		}
		// the one category of the generators that take one: a random selected one
		int category = -1;
		// Walks to the n-th ticked box: with {true, false, true, true}, count 3 and n = 1, the
		// first pass stops at 0 and the second skips 1 and stops at 2.
		for (int n = randomIndex(count); n >= 0; n--) {
			do {
				category++;
			} while (!selected[category]);
		}

		// A zero-based index, stored so that check can count the answer against the level it was
		// asked at.
		questionLevel = levelChoice.getSelectedIndex();
		// Cases 0 and 3 take the single chosen category; the others take the whole selected array.
		switch (exerciseChoice.getSelectedIndex()) {
		case 0:
			arithmetic.setDifficulty(questionLevel);
			arithmetic.generateQuestion(category);
			question = arithmetic.getQuestion();
			break;
		case 1:
			arithmetic2.setLevel(questionLevel);
			arithmetic2.generateQuestion(selected);
			question = arithmetic2.getDisplayText();
			break;
		case 2:
			fractions.setLevel(questionLevel);
			fractions.generateQuestion(selected);
			question = fractions.getQuestionText();
			break;
		case 3:
			generated.setDifficulty(questionLevel);
			generated.generate(category);
			question = generated.getQuestion();
			break;
		default:
			expressions.setLevel(questionLevel);
			expressions.generateProblem(selected);
			question = expressions.getText();
			break;
		}
		questionLabel.setText(question);
		answerField.setText("");
	}

	private void check() {
		// Checking before any question has been made does nothing.
		if (question == null) {
			return;
		}
		String given = answerField.getText();
		int exercise = exerciseChoice.getSelectedIndex();
		int result;
		String answer;
		switch (exercise) {
		case 0:
			result = arithmetic.checkAnswer(given);
			answer = arithmetic.getAnswer();
			break;
		case 1:
			result = arithmetic2.checkAnswer(given);
			answer = arithmetic2.formatResult();
			break;
		case 2:
			result = fractions.checkAnswer(given);
			answer = fractions.getAnswerText();
			break;
		case 3:
			result = generated.checkAnswer(given);
			answer = generated.getAnswer();
			break;
		default:
			result = expressions.checkAnswer(given);
			answer = expressions.getExpression();
			break;
		}

		String verdict = "unreadable";
		// Results 0 and -2 count as unreadable and leave the totals and the table alone; any
		// positive result is right, any other negative one wrong, so -1 adds one to answered only.
		if (result != 0 && result != -2) {
			answered++;
			verdict = "wrong";
			if (result > 0) {
				right++;
				verdict = "right";
			}
			// Row is the exercise and column the level index; true marks a pass.
			counts.adjust(exercise, questionLevel, result > 0, true);
		}
		// Every check, including unreadable ones, is added to the history list.
		answers.addItem(question + " | " + given + " | " + verdict + " | " + answer);
		answers.setCaption(right + " / " + answered);
		answers.drawPanel();

		if (submitter != null) {
			// Sent after every check, even an unreadable one, with the last answer marked not
			// right.
			submitter.submit(answered, result > 0, right);
		}
	}

	/**
	 * Plays the browser's part: shows the applet in a window, with the name=value arguments
	 * as its parameters. Closing the window ends the program.
	 */
	public static void main(String[] args) {
		// Each "name=value" argument becomes a parameter; arguments without "=", or starting with
		// it, are skipped, and the value keeps everything after the first "=", so "port=8443"
		// gives port "8443".
		final Properties parameters = new Properties();
		for (int i = 0; i < args.length; i++) {
			int split = args[i].indexOf('=');
			if (split > 0) {
				parameters.setProperty(args[i].substring(0, split), args[i].substring(split + 1));
			}
		}

		// getInstance makes this applet the shared instance the question classes use.
		MathExercises applet = getInstance();
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				// No document base, code base or context exists outside a browser; a parameter
				// that was not given reads as null, so no submitter is created without all five.
				return null;
			}

			public URL getCodeBase() {
				return null;
			}

			public String getParameter(String name) {
				return parameters.getProperty(name);
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});

		Frame frame = new Frame();
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the whole JVM.
				System.exit(0);
			}
		});
		// init and start are called by hand before pack, so the components exist when the frame is
		// sized.
		applet.init();
		applet.start();
		frame.pack();
		frame.setVisible(true);
	}
}
