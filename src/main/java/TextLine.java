import java.util.Vector;

/**
 * One line of a WrappedTextLabel split into characters. A '^' raises the character after
 * it and a '_' lowers it, as plain text writes powers and indices.
 */
public class TextLine {
    /** The distance between lines in pixels */
    private static final int LINE_PITCH = 25;

    private Vector segments = new Vector();

    private int y;

    public TextLine(String line, int y) {
        this.y = y;

        for (int i = 0; i < line.length(); i++) {
            char ch = line.charAt(i);
            int script = 0;

            if ((ch == '^' || ch == '_') && i + 1 < line.length()) {
                script = (ch == '^') ? -2 : -1;
                i++;
                ch = line.charAt(i);
            }
            segments.addElement(new TextSegment(ch, script));
        }
    }

    public TextSegment[] getSegments() {
        TextSegment[] result = new TextSegment[segments.size()];
        segments.copyInto(result);
        return result;
    }

    public int getNextY() {
        return y + LINE_PITCH;
    }
}
