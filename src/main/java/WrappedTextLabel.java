/*
 * Draws text on the inherited BaseCanvas graphics one glyph at a time on a fixed-width grid.
 * Constructors and setText pass text through wrapText, which swaps each newline for a marker
 * string. drawText then wraps on spaces by character count or, when preformatted, calls
 * layoutLines, which splits on marker delimiters without wrapping. Each line becomes TextLine
 * segments whose script value or special-character status picks a smaller, shifted or larger font
 * for each glyph. Advances use the static charWidth, which applyFont and setFontSizeAndDraw set
 * from the font size, so every label shares it.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;
import java.util.Vector;

public class WrappedTextLabel extends BaseCanvas {
    Font font;

    // -1 left, -2 centered, -3 right aligned
    private int alignment = -1;

    private Color textColor;

    private Color background = Color.white;

    private int startY;

    private Vector lines;

    private String text = "";

    /**
     * Added to every glyph's baseline in both drawing paths.
     */
    private int yOffset = 0;

    private boolean bold = false;

    int fontSize;

    /**
     * When true, drawText hands off to layoutLines instead of wrapping on spaces.
     */
    private boolean preformatted = false;

    /**
     * When true, drawText outlines the label in red, and layoutLines prints its input, each piece
     * and the line count.
     */
    private boolean debug = false;

    /**
     * When true, layoutLines draws the whole text as a single line instead of splitting it.
     */
    private boolean leadingBlank = false;

    /**
     * Characters drawn 4 points larger and followed by 3 extra pixels; an empty array means none.
     */
    private char[] specialChars = new char[0];

    /**
     * Assuming a 12 point non-bold text
     */
    public static int charWidth = 6;

    /**
     * Entry 0 replaces newlines in wrapText, entry 3 is the line-break token and delimiter set,
     * entry 5 is the font family, and the other entries prefix debug output. Being static, they
     * are filled at class load, before any constructor calls wrapText.
     */
    private static final String[] strings = new String[]
        {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };

    /**
     * Constructs a Label. Word wrap is automatic (variable width lines).
     * 
     * @param text
     *            Text to display
     * @param w
     *            Width
     * @param h
     *            Height
     */

    public WrappedTextLabel(String text, int w, int h)
    {
        super(w, h);

        lines = new Vector();

        // Newlines become the marker from wrapText before the text is stored.
        text = wrapText(text, 0);

        this.text = text;
        yOffset = 0;
        startY = -3;
        textColor = Color.black;
        background = Color.white;
        alignment = -1;

        fontSize = 12;
        preformatted = false;
    }

    /**
     * Construct a Label with a specified text alignment
     */

    public WrappedTextLabel(String text, int width, int height, int alignment)
    {
        // Delegates to the base constructor and then changes only the alignment; the other
        // assignments repeat its defaults.
        this(text, width, height);
        this.alignment = alignment;

        this.yOffset = 0;
        fontSize = 12;
        background = Color.white;

        preformatted = false;
    }

    /**
     * Construct a Label with a specified text alignment and specified
     * collection of characters which should be displayed larger than the
     * surrounding characters
     */

    public WrappedTextLabel(String text, int width, int height, int alignment,
            char[] specialChars)
    {
        this(text, width, height, alignment);
        this.specialChars = specialChars;
    }

    // Reverses the XOR encoding applied to the string constants
    private static String decode(String s) {
        // Applies the same XOR as the other decoders, but with this class's five keys chosen by
        // index mod 5; the result is interned.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 91;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 125;
                    break;
                default:
                    key = 122;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public void drawText() {
        // Zero lets the loops below run in full; any other value ends each loop after its first
        // pass.
        int breakFlag = NumberFormatter.breakFlag;

        if (graphics == null) // Not ready yet
        {
            return;
        }

        // Falls back to white if the background was cleared to null.
        if (background == null) {
            background = Color.white;
        }

        graphics.setColor(background);
        graphics.fillRect(0, 0, getSize().width, getSize().height);

        if (debug) {
            graphics.setColor(Color.red);
            graphics.drawRect(1, 1, getSize().width - 2, getSize().height - 2);
        }

        // Must come after the null graphics check, since applyFont sets the font on graphics and
        // updates charWidth.
        FontMetrics fm = applyFont();
        graphics.setColor(textColor);

        if (preformatted) {
            layoutLines(fm);
            return;
        }

        Vector textLines = new Vector();

        String line = "";
        StringTokenizer words = new StringTokenizer(text, " ", false);
        // Start position for the first TextLine; each later line gets the previous line's
        // getNextY.
        int lastY = -3;

        while (words.hasMoreTokens()) {
            String word = words.nextToken();

            // A token equal to the marker ends the current line even when that line is empty,
            // which keeps blank lines from the source text.
            if (word.equals(strings[3])) {
                TextLine textLine = new TextLine(line, lastY);
                textLines.addElement(textLine);
                lastY = textLine.getNextY();
                line = "";

                if (breakFlag == 0) {
                    continue;
                }
            }

            // Wraps when the line plus the word and a trailing space, counted in characters times
            // charWidth, reaches the width. For example, at width 120 and charWidth 6, a
            // 16-character line plus a 5-letter word needs 22 cells, or 132 pixels, so the word
            // starts a new line.
            if (((new StringBuffer()).append(line).append(word)
                    .append(" ").toString()).length() * charWidth >= getSize().width) {
                TextLine textLine = new TextLine(line, lastY);
                textLines.addElement(textLine);
                lastY = textLine.getNextY();
                line = new String(new StringBuffer().append(
                        "")
                        .append(word).append(" ").toString());
                if (breakFlag == 0) {
                    continue;
                }
            }

            line = (new StringBuffer().append(line).append(word)
                    .append(" ").toString());
            if (breakFlag != 0) {
                break;
            }
        }

        // Flushes the last line, which keeps its trailing space.
        if (!line.equals("")) {
            textLines.addElement(new TextLine(line, lastY));
        }

        int lineCount = textLines.size();
        int start;
        int currentY;

        TextSegment[] chars;

        TextLine textLine;

        for (int i = 0; i < lineCount; ++i) {

            textLine = (TextLine) textLines.elementAt(i);

            chars = textLine.getSegments();
            start = 1;

            // Offsets use the segment count times charWidth. With width 120, 10 segments and
            // charWidth 6, centered text starts at 30 and right-aligned text at 60, while left
            // alignment starts at 1.
            if (alignment != -1) {
                if (alignment == -2) {
                    start = (getSize().width - chars.length * charWidth) / 2;
                }
                if (alignment == -3) {
                    start = (getSize().width - chars.length * charWidth);
                }
            }

            for (int j = 0; j < chars.length; j++) {
                // Row baselines step by a fixed 25 pixels from the font height, whatever the font
                // size.
                currentY = fm.getHeight() + i * 25;

                // The font in effect is saved here so each glyph's size change is undone after
                // that character is drawn.
                Font original = graphics.getFont();
                TextSegment currentChar = chars[j];

                fontChoice: {
                    // Script -1 draws 3 points smaller and lowered by the maximum descent.
                    if (currentChar.script == -1) {
                        graphics.setFont(new Font(original.getName(),
                                (bold ? Font.BOLD : original.getStyle()), original
                                        .getSize() - 3));
                        currentY = currentY + fm.getMaxDescent();
                        if (breakFlag == 0) {
                            break fontChoice;
                        }
                    }

                    // Script -2 draws 3 points smaller, raised by half the ascent and then moved
                    // down by getCharOffset.
                    if (currentChar.script == -2) {
                        graphics.setFont(new Font(original.getName(),
                                (bold ? Font.BOLD : original.getStyle()), original
                                        .getSize() - 3));
                        currentY = currentY - fm.getAscent() / 2
                                + getCharOffset(currentChar.ch, fm);
                        if (breakFlag == 0) {
                            break fontChoice;
                        }
                    }

                    // Special characters get a font 4 points larger; because of the labeled break,
                    // segments with script -1 or -2 never get this size.
                    if (isSpecialChar(currentChar.ch)) {
                        graphics.setFont(new Font(original.getName(),
                                (bold ? Font.BOLD : original.getStyle()), original
                                        .getSize() + 4));
                        if (breakFlag == 0) {
                            break fontChoice;
                        }
                    }

                    // Plain glyphs keep their size but take the bold style when bold is set.
                    graphics.setFont(new Font(original.getName(),
                                            (bold ? Font.BOLD : original.getStyle()),
                                            original.getSize()));
                }

                String character = (new StringBuffer()).append(
                        "")
                        .append(currentChar.ch).toString();
                graphics.drawString(character, start, currentY + yOffset);

                // Each glyph advances by charWidth regardless of its real width, plus getSpacing
                // after a special character.
                start = (start + charWidth);
                if (isSpecialChar(currentChar.ch)) {
                    start += getSpacing();
                }

                graphics.setFont(original);

                if (breakFlag != 0) {
                    break;
                }
            }


            if (breakFlag != 0) {
                break;
            }
        }

        repaint();
    }

    private int getSpacing() {
        return 3;
    }

    /**
     * Scans specialChars in order; an empty array matches nothing.
     */
    private boolean isSpecialChar(char ch) {
        int breakFlag = NumberFormatter.breakFlag;

        for (int i = 0; i < specialChars.length; i++) {
            if (specialChars[i] == ch) {
                return true;
            }

            if (breakFlag != 0) {
                break;
            }
        }

        return false;
    }

    /**
     * Draws text that is already split into lines. Each run between marker delimiter characters
     * becomes one TextLine with no width check, and the loop below places glyphs the same way
     * drawText does.
     */
    private void layoutLines(FontMetrics fm) {
        int breakFlag = NumberFormatter.breakFlag;

        if (debug) {
            System.out.println(((new StringBuffer()).append(strings[4])
                    .append(text).toString()));
        }

        Vector textLines = new Vector();

        int lastY = -3;

        split: {
            if (leadingBlank) {
                textLines.addElement(new TextLine(text, lastY));
                if (breakFlag == 0) {
                    break split;
                }
            }

            StringTokenizer words = new StringTokenizer(text, strings[3]);

            while (words.hasMoreTokens()) {
                String word = words.nextToken();
                if (debug) {
                    System.out.println(((new StringBuffer()).append(strings[2])
                            .append(word).toString()));
                }

                TextLine textLine = new TextLine(word, lastY);
                textLines.addElement(textLine);
                lastY = textLine.getNextY();
                if (breakFlag != 0) {
                    break;
                }
            }
        }

        int lineCount = textLines.size();

        if (debug) {
            System.out.println((new StringBuffer().append(strings[1])
                    .append(lineCount).toString()));
        }
        TextLine textLine;

        TextSegment[] chars;
        int start;

        int currentY;

        for (int i = 0; i < lineCount; ++i) {

            // The font size is saved here and restored after the line is drawn, so any shrink made
            // for the second line is not carried to later lines.
            int fsize = fontSize;
            fm = applyFont();
            textLine = (TextLine) textLines.elementAt(i);

            chars = textLine.getSegments();

            // On second line, check to see if the font needs to be reduced.
            if (i == 1) {
                if (chars.length * charWidth > getSize().width) {
                    if (this.fontSize == 16) {
                        setFontSizeAndDraw(12, false);
                        fm = applyFont();
                    }

                    if (this.fontSize == 20) {
                        setFontSizeAndDraw(16, false);
                        // The call above already updated charWidth, so this check remeasures the
                        // line at 16 points.
                        if (chars.length * charWidth > getSize().width) {
                            setFontSizeAndDraw(12, false);
                        }
                    }
                    fm = applyFont();
                }
            }

            start = 1;

            if (alignment != -1) {
                if (alignment == -2) {
                    start = (getSize().width - chars.length * charWidth) / 2;
                }
                if (alignment == -3) {
                    start = (getSize().width - chars.length * charWidth);
                }
            }

            for (int j = 0; j < chars.length; j++) {

                currentY = fm.getHeight() + i * 25;

                TextSegment currentChar = chars[j];
                Font original = graphics.getFont();

                fontChoice: {
                    if (currentChar.script == -1) {
                        graphics.setFont(new Font(original.getName(), original.getStyle(),
                                original.getSize() - 3));
                        currentY = currentY + fm.getMaxDescent();
                        if (breakFlag == 0) {
                            break fontChoice;
                        }
                    }
                    if (currentChar.script == -2) {
                        graphics.setFont(new Font(original.getName(), original.getStyle(),
                                original.getSize() - 3));
                        currentY = currentY - fm.getAscent() / 2
                                + getCharOffset(currentChar.ch, fm);
                        if (breakFlag == 0) {
                            break fontChoice;
                        }
                    }

                    // Unlike drawText, this path does not force bold; the style comes from the
                    // font that applyFont set.
                    if (isSpecialChar(currentChar.ch)) {
                        graphics.setFont(new Font(original.getName(), original.getStyle(),
                                original.getSize() + 4));
                    }
                }

                String character = (new StringBuffer()).append(
                        "")
                        .append(currentChar.ch).toString();
                graphics.drawString(character, start, currentY + yOffset);

                start = (start + charWidth);
                if (isSpecialChar(currentChar.ch)) {
                    start += getSpacing();
                }

                graphics.setFont(original);
                if (breakFlag != 0) {
                    break;
                }
            }

            setFontSizeAndDraw(fsize, false);

            if (breakFlag != 0) {
                break;
            }
        }

        repaint();
    }

    /**
     * Positive results move the glyph down. A minus sign moves by a quarter of the ascent, for
     * example 3 for ascent 12, and a digit moves by 2 pixels.
     */
    private int getCharOffset(char ch, FontMetrics fm) {
        int result = 0;

        if (ch == '-') {
            result = fm.getAscent() / 4;
        }

        if (NumberFormatter.isDigit(ch)) {
            result = 2;
        }

        return result;
    }

    /**
     * Converts newlines to the marker, resets startY and redraws at once; nothing appears until
     * graphics has been set.
     */
    public void setText(String s) {
        if (debug) {
            System.out.println(s);
        }
        text = WrappedTextLabel.wrapText(s, 0);
        startY = -3;
        drawText();
    }

    /**
     * Assigns the font and calculates the character width. Call this after
     * setting the font size.
     */
    private FontMetrics applyFont() {
        // Integer halving, so 13 points and 12 points both give 6.
        charWidth = fontSize / 2;

        font = new Font(strings[5],
                (bold ? Font.BOLD : Font.PLAIN), fontSize);

        graphics.setFont(font);

        // Metrics are read from graphics after the new font is set, so heights match the size just
        // applied.
        return graphics.getFontMetrics();
    }

    public void setPreformatted(boolean p) {
        preformatted = p;
    }

    /**
     * Draw text with a new font. The new font size is specified together with a
     * flag to indicate whether or not the text should be redrawn immediately.
     * 
     * @param fontSize
     *            New font size.
     * @param flag
     *            When true, redraw immediately.
     */
    public void setFontSizeAndDraw(int fontSize, boolean flag) {
        // Updates the static charWidth immediately even without a redraw, which layoutLines relies
        // on when it remeasures a line.
        this.fontSize = fontSize;
        charWidth = fontSize / 2;
        if (flag == true) {
            drawText();
        }
    }

    /**
     * Draw the same text with a different font size. This is a convenience
     * method which uses setFontSizeAndDraw to initiate the redraw
     * 
     * @param fontSize
     *            New font size to use for rendering the text.
     */
    public void setFontSize(int fontSize) {
        setFontSizeAndDraw(fontSize, true);
    }

    /**
     * Rebuilds the string one character at a time, appending the entry 0 marker in place of each
     * newline and copying every other character. An empty string yields an empty result.
     */
    protected static String wrapText(String s, int appendChar) {
        int breakFlag = NumberFormatter.breakFlag;

        String wrapped = "";
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '\n') {
                wrapped = (new StringBuffer()).append(wrapped).append(strings[0])
                        .toString();
                if (breakFlag == 0) {
                    continue;
                }
            }
            wrapped = new StringBuffer().append(wrapped).append(ch).toString();
            if (breakFlag != 0) {
                break;
            }
        }
        return wrapped;
    }
}
