/*
 * Renders a framed list of strings onto the graphics context inherited from BaseCanvas. Callers
 * queue text with addItem and setCaption, or reset it with clearItems, and none of these redraw.
 * drawPanel then paints a white background, a border whose top edge breaks around the title, a
 * centered caption and each item. Items sit at a row height shrunk to fit the panel, and items
 * that are too wide are word-wrapped. drawPanel does nothing until graphics is set, and it ends by
 * requesting a repaint.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;
import java.util.Vector;

public class ListPanel extends BaseCanvas {
    String title = "";

    Vector items = new Vector();

    String caption = "";

    /**
     * Font family for every line of the panel, decoded once at class load and passed to the Font
     * built in drawPanel.
     */
    private static final String fontFamily = decode("");

    public ListPanel(int w, int h, String title) {
        super(w, h);

        this.title = title;
        items = new Vector();
    }

    // Reverses the XOR encoding applied to the string constant
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 60;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public void drawPanel() {
        // When the debug flag is set, the row-sizing loop and the item loop each stop after one
        // pass.
        boolean breakLoops = DebugFlags.debug;

        if (graphics == null) // Not ready yet
        {
            return;
        }

        graphics.setColor(Color.white);
        graphics.fillRect(0, 0, getSize().width, getSize().height);

        graphics.setColor(Color.black);
        graphics.setFont(new Font(fontFamily, Font.PLAIN, 12));

        FontMetrics fm = graphics.getFontMetrics();
        // The top border's y sits at three quarters of the font height, for example 12 for a
        // 16-pixel line.
        int topY = 3 * fm.getHeight() / 4;
        int margin = 5;
        graphics.drawLine(1, topY, margin, topY);
        // The top border resumes 3*margin plus the title width from the left, leaving a gap around
        // the title, which is drawn at x = 2*margin.
        graphics.drawLine(3 * margin + fm.stringWidth(title), topY, getSize().width - 1, topY);
        graphics.drawLine(1, topY, 1, getSize().height - 1);
        graphics.drawLine(getSize().width - 1, topY, getSize().width - 1, getSize().height - 1);
        graphics.drawLine(1, getSize().height - 1, getSize().width - 1, getSize().height - 1);
        graphics.drawString(title, 2 * margin, fm.getHeight());

        int lineHeight = 35;
        // Shrinks the row height from 35 until all items plus one caption row fit in the height
        // left after the title and a 25-pixel allowance. For example, 10 items, height 300 and
        // font height 16 need 11*h <= 259, which gives h = 23.
        while (((items.size() + 1) * lineHeight) > (getSize().height - fm.getHeight() - 25)) {
            lineHeight--;
            if (breakLoops) {
                break;
            }

        }

        // draw the caption below the top horizontal line
        graphics.drawString(caption, (getSize().width - fm.stringWidth(caption)) / 2,
                topY + (2 * lineHeight - topY) / 2);

        int linesDrawn = 0;

        for (int i = 0; i < items.size(); i++) {
            String item = (String) items.elementAt(i);
            wrap: {
                // An item narrower than the inner width is drawn on one row, and the labeled block
                // is left so the word wrap is skipped.
                if (graphics.getFontMetrics().stringWidth(item) < getSize().width - 2 * margin) {
                    // Item rows start at 2 * lineHeight, below the caption, which sits roughly one
                    // row height down.
                    graphics.drawString(item, 2 * margin, (linesDrawn + 2) * lineHeight);
                    linesDrawn++;
                    if (!breakLoops) {
                        break wrap;
                    }
                }

                StringTokenizer words = new StringTokenizer(item, " ");
                // The first wrapped row is indented by 2 margins and each continuation row by 4,
                // so a wrapped item reads as one indented block.
                int shift = 2;
                String token = "";
                String line = "";

                while (words.hasMoreTokens()) {
                    token = words.nextToken();
                    // Each token is appended with a leading space for as long as the line still
                    // fits within the width minus the current indent.
                    if ((graphics.getFontMetrics().stringWidth(line + " " + token) < getSize().width
                            - (shift * margin))) {
                        line = line + " " + token;
                        if (!breakLoops) {
                            continue;
                        }
                    }
                    // A token that would overflow flushes the line built so far, and the next row
                    // starts with that token.
                    graphics.drawString(line, shift * margin, (linesDrawn + 2) * lineHeight);
                    shift = 4;
                    linesDrawn++;
                    line = token;
                    if (breakLoops) {
                        break;
                    }
                }
                // Draws the final partial row, skipping it when it holds only spaces.
                if (!line.trim().equals("")) {
                    graphics.drawString(line, shift * margin, (linesDrawn + 2) * lineHeight);
                    linesDrawn++;
                }
            }
            if (breakLoops) {
                break;
            }

        }

        repaint();
    }

    /**
     * Resets the items and the caption but keeps the title; the panel is not redrawn until
     * drawPanel runs again.
     */
    public void clearItems() {
        items.removeAllElements();
        caption = "";
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void addItem(String item) {
        items.addElement(item);
    }
}
