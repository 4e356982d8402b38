/*
 * Paints canvases into an off-screen image and counts the non-white pixels through ink, so drawing
 * is checked without showing a window. CountTable and CellTally are checked by reading the table's
 * private cells array by reflection after adjust and reset calls. TextLine is checked through its
 * segments, and AlignedGridLayout through the bounds it gives three canvases.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.Test;

public class CanvasTest {

	@Test
	public void countTableCountsEachCell() throws Exception {
		CountTable table = new CountTable(800, 600, new String[] {"a", "b"}, new String[] {"x", "y", "z"}, true, 1);
		// Row 1, index 2: one pass and one fail give passed 1 of total 2. The last argument false
		// sends the third call to the detail counts instead, so index 0 there reads 1 passed of 1
		// in all.
		table.adjust(1, 2, true, true);
		table.adjust(1, 2, false, true);
		table.adjust(1, 0, true, false);
		// rows that the table does not have are warned of and left alone
		table.adjust(2, 0, true, true);
		// A negative row is ignored as well, and row 0 keeps a total of 0.
		table.adjust(-1, 0, false, true);
		Field field = CountTable.class.getDeclaredField("cells");
		field.setAccessible(true);
		// The array is read before reset, so the final check passes only if reset zeroes these
		// same tallies rather than replacing them.
		CellTally[] cells = (CellTally[]) field.get(table);
		assertEquals(1, cells[1].passedCount(2));
		assertEquals(2, cells[1].totalCount(2));
		assertEquals(1, cells[1].detailPassedCount(0));
		assertEquals(1, cells[1].detailTotalSum());
		assertEquals(0, cells[0].totalSum());
		assertTrue(inked(table, 800, 600));
		table.reset();
		assertEquals(0, cells[1].totalSum() + cells[1].detailPassedSum());
	}

	@Test
	public void cellTallyKeepsTwoSets() {
		// Two indexes. recordPass adds to both passed and total, recordFail only to total, and
		// false selects the detail set: main passed 1 of 2, detail passed 0, detail total at index
		// 1 is 1.
		CellTally tally = new CellTally(2);
		tally.recordPass(0, true);
		tally.recordFail(1, true);
		tally.recordFail(1, false);
		assertEquals(1, tally.passedSum());
		assertEquals(2, tally.totalSum());
		assertEquals(0, tally.detailPassedSum());
		assertEquals(1, tally.detailTotalCount(1));
	}

	@Test
	public void wrappedTextLabelDrawsItsText() {
		WrappedTextLabel label = new WrappedTextLabel("", 300, 60);
		label.setText("");
		assertFalse(inked(label, 300, 60));
		label.setText("x^2 + a_1 = 5");
		assertTrue(inked(label, 300, 60));
		// a subscript is drawn in the same smaller font as a superscript
		label.setText("a_1");
		int subscript = ink(label, 300, 60);
		label.setText("a^1");
		assertEquals(ink(label, 300, 60), subscript);
	}

	@Test
	public void textLinesRaiseAndLowerMarkedCharacters() {
		// "x^2a_1^" gives x, a raised 2, a, a lowered 1, and a plain '^' because the last marker
		// has no character after it. getNextY is 10 + 25.
		TextSegment[] segments = new TextLine("x^2a_1^", 10).getSegments();
		assertEquals(5, segments.length);
		assertEquals('2', segments[1].ch);
		assertEquals(-2, segments[1].script);
		assertEquals(-1, segments[3].script);
		assertEquals('^', segments[4].ch);
		assertEquals(0, segments[4].script);
		assertEquals(35, new TextLine("", 10).getNextY());
	}

	@Test
	public void listPanelDrawsItsItems() {
		ListPanel empty = new ListPanel(300, 200, "");
		empty.drawPanel();
		ListPanel list = new ListPanel(300, 200, "");
		list.addItem("3 + 4 = 7");
		list.drawPanel();
		// Both panels share size and title, so the extra ink comes from the item alone, and after
		// clearItems the count must match the empty panel exactly.
		assertTrue(ink(list, 300, 200) > ink(empty, 300, 200));
		list.clearItems();
		list.drawPanel();
		assertEquals(ink(empty, 300, 200), ink(list, 300, 200));
	}

	@Test(timeout = 10000)
	public void alignedGridLayoutPlacesComponentsInCells() {
		Panel panel = new Panel(new AlignedGridLayout(2, 2, 4, 6, false, ""));
		Canvas[] parts = new Canvas[3];
		for (int i = 0; i < parts.length; i++) {
			parts[i] = new Canvas();
			parts[i].setSize(10 + 10 * i, 5 + 5 * i);
			panel.add(parts[i]);
		}
		panel.setSize(200, 100);
		panel.doLayout();
		// columns 30 and 20 wide, rows 10 and 15 high, centred across, from the top
		int x = (200 - 54) / 2;
		// Sizes 10x5, 20x10 and 30x15 fill row by row: column 0 holds parts 0 and 2 (30 wide),
		// column 1 part 1 (20), plus gap 4 gives 54, so x is 73. Row 1 starts at 10 + gap 6 = 16,
		// and each canvas takes its whole cell, part 0 growing from 10x5 to 30x10.
		assertEquals(new Rectangle(x, 0, 30, 10), parts[0].getBounds());
		assertEquals(new Rectangle(x + 34, 0, 20, 10), parts[1].getBounds());
		assertEquals(new Rectangle(x, 16, 30, 15), parts[2].getBounds());
		// a stretching grid with no cells yet lays out without spinning
		Panel empty = new Panel(new AlignedGridLayout(2, 0, 4, 6, true, ""));
		empty.setSize(200, 100);
		empty.doLayout();
	}

	private static boolean inked(Canvas canvas, int w, int h) {
		return ink(canvas, w, h) > 0;
	}

	// Counts the pixels that a canvas paints other than white.
	private static int ink(Canvas canvas, int w, int h) {
		// A new TYPE_INT_RGB image starts black, so a blank canvas reads 0 only if its paint fills
		// the whole area white.
		BufferedImage screen = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		canvas.paint(screen.getGraphics());
		int count = 0;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// The mask drops the alpha byte that getRGB adds.
				if ((screen.getRGB(x, y) & 0xffffff) != 0xffffff) {
					count++;
				}
			}
		}
		return count;
	}
}
