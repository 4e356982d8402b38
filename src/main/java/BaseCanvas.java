import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * A canvas of a fixed size whose subclasses draw into an off-screen image through
 * graphics; paint copies that image to the screen.
 */
public class BaseCanvas extends Canvas {
    protected Graphics graphics;

    private Image image;

    public BaseCanvas(int w, int h) {
        setSize(w, h);
        image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        graphics = image.getGraphics();
    }

    public void paint(Graphics g) {
        g.drawImage(image, 0, 0, this);
    }

    public void update(Graphics g) {
        paint(g);
    }
}
