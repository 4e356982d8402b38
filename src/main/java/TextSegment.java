/**
 * One character of a TextLine and its position: 0 on the line, -1 lowered, -2 raised.
 */
public class TextSegment {
    char ch;

    int script;

    public TextSegment(char ch, int script) {
        this.ch = ch;
        this.script = script;
    }
}
