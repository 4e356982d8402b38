import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;
import java.util.Vector;

public class ListPanel extends BaseCanvas {
    String title = "";

    Vector items = new Vector();

    String caption = "";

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
        int l1 = 3 * fm.getHeight() / 4;
        int s = 5;
        graphics.drawLine(1, l1, s, l1);
        graphics.drawLine(3 * s + fm.stringWidth(title), l1, getSize().width - 1, l1);
        graphics.drawLine(1, l1, 1, getSize().height - 1);
        graphics.drawLine(getSize().width - 1, l1, getSize().width - 1, getSize().height - 1);
        graphics.drawLine(1, getSize().height - 1, getSize().width - 1, getSize().height - 1);
        graphics.drawString(title, 2 * s, fm.getHeight());

        int lastY = 35;
        while (((items.size() + 1) * lastY) > (getSize().height - fm.getHeight() - 25)) {
            lastY--;
            if (breakLoops) {
                break;
            }

        }

        // draw the caption below the top horizontal line
        graphics.drawString(caption, (getSize().width - fm.stringWidth(caption)) / 2,
                l1 + 1 * (2 * lastY - l1) / 2);

        int tl = 0;

        for (int i = 0; i < items.size(); i++) {
            String t1 = (String) items.elementAt(i);
            wrap: {
                if (graphics.getFontMetrics().stringWidth(t1) < getSize().width - 2 * s) {
                    graphics.drawString(t1, 2 * s, (tl + 2) * lastY);
                    tl++;
                    if (!breakLoops) {
                        break wrap;
                    }
                }

                StringTokenizer s1 = new StringTokenizer(t1, " ");
                int shift = 2;
                String token = "";
                String ln = "";

                while (s1.hasMoreTokens()) {
                    token = s1.nextToken();
                    if ((graphics.getFontMetrics().stringWidth(ln + " " + token) < getSize().width
                            - (shift * s))) {
                        ln = ln + " " + token;
                        if (!breakLoops) {
                            continue;
                        }
                    }
                    graphics.drawString(ln, shift * s, (tl + 2) * lastY);
                    shift = 4;
                    tl++;
                    ln = token;
                    if (breakLoops) {
                        break;
                    }
                }
                if (!ln.trim().equals("")) {
                    graphics.drawString(ln, shift * s, (tl + 2) * lastY);
                    tl++;
                }
            }
            if (breakLoops) {
                break;
            }

        }

        repaint();
    }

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
