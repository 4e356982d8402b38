import java.applet.Applet;
import java.util.Random;

/**
 * The program's start class. Its one instance also serves the question classes
 * with random numbers.
 */
public class MathExercises extends Applet {

	private static MathExercises instance;

	private Random random = new Random();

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
		return min + (int) (random.nextDouble() * (max - min + 1));
	}

	/**
	 * An index from 0 to n - 1.
	 */
	public int randomIndex(int n) {
		return random.nextInt(n);
	}

	/**
	 * A double from 0 (included) to 1 (not included).
	 */
	public double randomDouble() {
		return random.nextDouble();
	}
}
