/**
 * Base of the question classes: the switch that sends them down their alternate paths,
 * the names of their categories, and the category and topic of the current question.
 */
public class DebugFlags {

	// When set, the question classes, canvases and provider take their alternate paths.
	public static boolean debug = false;

	// Names of the categories, indexed as the boolean[] the generators take
	protected String[] categoryNames;

	protected int answerType;

	protected int attempts = 0;

	protected int forcedOperation;

	private int category;

	private int topic;

	public void setCategory(int category) {
		this.category = category;
	}

	public void setTopic(int topic) {
		this.topic = topic;
	}
}
