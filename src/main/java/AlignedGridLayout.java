/*
 * Arranges a container's children in a row-major grid with fixed gaps between cells, where each
 * column is as wide as its widest preferred child and each row as tall as its tallest.
 * preferredLayoutSize works out the grid shape and fills the columnWidths and rowHeights arrays.
 * layoutContainer calls it, then expandCells, which spreads spare space over the cells when
 * stretching is on. It then positions the whole grid by the alignment string and each child within
 * its cell by the name it was added under. Those names live in two parallel vectors that the add
 * and remove methods keep in step, and the alignment names come from a string table built once in
 * a static initializer.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

/**
* A LayoutManager similar to GridLayout, but you may specify an amount
* of padding to leave between cells, and whether to stretch the grid
* to fill the container. And also a starting alignment of the grid cells.
*/
public class AlignedGridLayout implements LayoutManager
{
    /**
     * When true, expandCells grows cells to fill the container and layoutContainer sizes the grid
     * to the container instead of to its preferred size.
     */
    private boolean stretch = false;
    private int hgap, vgap;
    private int rows, cols;
    /**
     * Grid shape actually used; recomputed by every preferredLayoutSize call and then read by
     * expandCells and layoutContainer, so those two depend on that call coming first.
     */
    private int gridRows, gridCols;
    /**
     * Compared with stringTable entries in layoutContainer to choose the grid origin; it must not
     * be null, because equals is called on it.
     */
    private String alignment;
    /**
     * Cell sizes from the latest preferredLayoutSize call, possibly enlarged by expandCells before
     * layoutContainer places components with them.
     */
    private int[] columnWidths, rowHeights;
    
    /**
     * Parallel vectors: the constraint at index i is the name given for the component at index i,
     * so both must always be changed at the same index.
     */
    private Vector components,constraints;

    public AlignedGridLayout(int rows, int cols, String align)
    {
	// Defaults to a 2-pixel gap both ways and no stretching.
	this(rows, cols, 2, 2, false, align);
    }
    
    public AlignedGridLayout(int rows, int cols, int hgap, int vgap, 
	boolean stretch, String align)
    {	
	// With both dimensions zero neither would be fixed, so one row is forced and the column count
	// then follows the component count.
	if (rows == 0 && cols == 0)
	    rows = 1;
	this.rows = rows;
	this.cols = cols;
	this.hgap = hgap;
	this.vgap = vgap;
	this.stretch = stretch;
	this.alignment = align;

	components = new Vector();
	constraints = new Vector();	
    }
	
    public void addLayoutComponent(String name, Component comp)
    {
	// A component added without a name gets table entry 3, the same entry layoutContainer falls
	// back to for components it cannot find, which fills the whole cell.
	if (name == null)
	    name = stringTable[3];
	
	components.addElement(comp);
	constraints.addElement(name);	
    }
    
    /**
    * Uses the rows and cols member variables, the sizes of the
    * component's preferred sizes, and the hgap and vgap values
    * to make a recommendation of how much space to use.
    */
    public Dimension preferredLayoutSize(Container target)
    {
	Insets insets = target.getInsets();
	
	int ncomponents = target.getComponentCount();
	int element = 0;
	int w = 0;
	int h = 0;
	
	// Example: rows=0, cols=3 and 7 components gives gridRows=ceil(7/3)=3. With rows=2, cols=3 and
	// 7 components, 6 < 7, so the row count is kept and gridCols=ceil(7/2)=4.
	if (rows == 0) 
	{
	    gridRows = (int) Math.ceil((double) ncomponents / (double) cols);
	    gridCols = cols;
	}
	else if (cols == 0) 
	{
	    gridCols = (int) Math.ceil((double) ncomponents / (double) rows);
	    gridRows = rows;
	} 
	else if (rows * cols < ncomponents) 
	{
	    gridCols = (int) Math.ceil((double) ncomponents / (double) rows);
	    gridRows = rows;
	} 
	else 
	{
	    gridCols = cols;
	    gridRows = rows;
	}
	
	// Fresh arrays on each call throw away any growth expandCells added during an earlier layout,
	// so stretching never builds up across repeated layouts.
	columnWidths = new int[gridCols];
	for (int col = 0; col < gridCols; col++)
	    columnWidths[col] = 0;
	
	rowHeights = new int[gridRows];
	for (int row = 0; row < gridRows; row++) 
	    rowHeights[row] = 0;
	
	for (int row = 0; row < gridRows; row++) 
	{
	    for (int col = 0; col < gridCols; col++) 
	    {
	        // The last row may be only partly filled; the inner break stops at the final
	        // component, and the check after the inner loop ends the row loop as well.
	        element = row * gridCols + col;
    	        if (element >= ncomponents)
		    break;
		
		Component sub = target.getComponent(row * gridCols + col);
		Dimension d = sub.getPreferredSize();
		if (columnWidths[col] < d.width)
		    columnWidths[col] = d.width;
		
		if (rowHeights[row] < d.height)	
		    rowHeights[row] = d.height;
	    }
	    if (element >= ncomponents)
		break;
	}
	
	for (int col = 0; col < gridCols; col++)
	    w += columnWidths[col];
	
	for (int row = 0; row < gridRows; row++)
	    h += rowHeights[row];
	
	// Gaps sit only between cells: 3 columns of widths 40, 50 and 30 with hgap 2 give 120 + 2*2 =
	// 124, plus the left and right insets.
	return new Dimension(
	    insets.left + insets.right + w + (gridCols - 1) * hgap,
	    insets.top + insets.bottom + h + (gridRows - 1) * vgap);
    }	

    /** Uses the size of the container and the preferred layout size. */
    public void layoutContainer(Container target)
    {
	Insets insets = target.getInsets();
	int w = 0, h = 0;
	int x = insets.left;
	int y = insets.top;
	int ncomponents = target.getComponentCount();
	int element = 0;
	
	Dimension size = target.getSize();
	int containerWidth = size.width - insets.left - insets.right;
	int containerHeight = size.height - insets.top - insets.bottom;
	
	// This is the preferred size, which equals the minimum because minimumLayoutSize delegates to
	// preferredLayoutSize. The call also rebuilds gridRows, gridCols and the size arrays, so it
	// must run before expandCells and before the placement loop.
	Dimension minimum = preferredLayoutSize(target);
	int minimumWidth = minimum.width - insets.left - insets.right;
	int minimumHeight = minimum.height - insets.top - insets.bottom;
	
	expandCells(target, minimum);
	
	// The grid is never made smaller than its preferred size. When it does not fit, the offsets
	// computed below go negative and the grid starts left of or above the insets.
	if (minimumWidth > containerWidth)
	    w = minimumWidth;
	else if (stretch)
	    w = containerWidth;
	else
	    w = minimumWidth;
	if (minimumHeight > containerHeight)
	    h = minimumHeight;
	else if (stretch)
	    h = containerHeight;
	else
	    h = minimumHeight;
	
	// Each branch sets the grid's top-left corner from the space left over. Example:
	// containerWidth 300, w 200 and insets.left 10 give x = 10 + 50 = 60 when centred
	// horizontally, and x = 300 - 200 + 10 = 110 when flush right.
	if (alignment.equals(stringTable[4])) 
	{
	    x += ((containerWidth - w) / 2);
	    y = insets.top;
	} 
	else if (alignment.equals(stringTable[11])) 
	{
	    x += ((containerWidth - w) / 2);
	    y = containerHeight - h + insets.top;
	}
	else if (alignment.equals(stringTable[8])) 
	{
	    x = containerWidth - w + insets.left;
	    y += ((containerHeight - h) / 2);
	} 
	else if (alignment.equals(stringTable[6])) 
	{
	    x = insets.left;
	    y += ((containerHeight - h) / 2);
	} 
	else if (alignment.equals(stringTable[9])) 
	{
	    x = containerWidth - w + insets.left;
	    y = insets.top;
	} 
	else if (alignment.equals(stringTable[13])) 
	{
	    x = insets.left;
	    y = insets.top;
	} 
	else if (alignment.equals(stringTable[12])) 
	{
	    x = containerWidth - w + insets.left;
	    y = containerHeight - h + insets.top;
	} 
	else if (alignment.equals(stringTable[7])) 
	{
	    x = insets.left;
	    y = containerHeight - h + insets.top;
	} 
	else
	{
	    // An alignment matching no entry centres the grid on both axes.
	    x += (containerWidth - w) / 2;
	    y += (containerHeight - h) / 2;
	}
	
	// Cells are filled in row-major order, so component i goes to row i / gridCols and column i %
	// gridCols.
	for (int row = 0; row < gridRows; row++) 
	{
	    // Saved so that each row starts again at the grid's left edge.
	    int xStart = x;
	    int rowHeight = rowHeights[row];
	    for (int col = 0; col < gridCols; col++) 
	    {
		int width = columnWidths[col];
		element = row * gridCols + col;
		if (element >= ncomponents)
		    break;
		
		Component component = target.getComponent(row * gridCols + col);
		Dimension compSize = component.getPreferredSize();
		
		//-----------------------------
		// Component alignment within its cell
		//	
		String align = stringTable[3];
		// A component added straight to the container without passing through addLayoutComponent
		// is not in the vector and keeps the default constraint.
		int compInd = components.indexOf(component);		
		if (compInd != -1)
		{
		    align = (String)
			constraints.elementAt(compInd);						
		}		
		
		// The first branch fills the whole cell. The next nine keep the preferred size and pin the
		// child to a centre, edge or corner of the cell. Later branches stretch only one axis:
		// entries 0, 10 and 5 span the full cell width, and entries 14 and 2 span the full row
		// height. Example: cell width 80 and preferred width 50 give a centred x offset of 15.
		if (align.equals(stringTable[3]))    
		    component.setBounds(x, y, width, rowHeight);
		
		else if (align.equals(stringTable[1]))
		    component.setBounds(
			x + (width - compSize.width) / 2,
			y + (rowHeight - compSize.height) / 2,
		        compSize.width, compSize.height);
			
		else if (align.equals(stringTable[4]))
		    component.setBounds(
			x + (width - compSize.width) / 2, y,
			compSize.width, compSize.height);
		    
		else if (align.equals(stringTable[11])) 
		    component.setBounds(
			x + (width - compSize.width) / 2,
			y + rowHeight - compSize.height,
			compSize.width, compSize.height);
		
		else if (align.equals(stringTable[8])) 
		    component.setBounds(
			x + width - compSize.width, 
			y + (rowHeight - compSize.height) / 2,
			compSize.width, compSize.height);
		
		else if (align.equals(stringTable[6]))
		    component.setBounds(
			x, y + (rowHeight - compSize.height) / 2,
		        compSize.width, compSize.height);
			
		else if (align.equals(stringTable[9])) 
		    component.setBounds(
			x + width - compSize.width, y,
			compSize.width, compSize.height);
		
		else if (align.equals(stringTable[13])) 
		    component.setBounds(
			x, y, compSize.width, compSize.height);
		
		else if (align.equals(stringTable[12])) 
		    component.setBounds(
			x + width - compSize.width,
			y + rowHeight - compSize.height,
			compSize.width, compSize.height);
			
		else if (align.equals(stringTable[7])) 
		    component.setBounds(x, y + rowHeight - compSize.height,
			compSize.width, compSize.height);		    
		
		else if (align.equals(stringTable[0])) 
		    component.setBounds(
			x, y, width, compSize.height);

		else if (align.equals(stringTable[10])) 
		    component.setBounds(
			x, y + rowHeight - compSize.height,
			width, compSize.height);

		else if (align.equals(stringTable[5])) 
		    component.setBounds(
			x, y + (rowHeight - compSize.height) / 2,
			width, compSize.height);

		else if (align.equals(stringTable[14])) 
		    component.setBounds(
			x + width - compSize.width, y, compSize.width, rowHeight);

		else if (align.equals(stringTable[2])) 
		{
		    // Left edge of the cell, preferred width, full row height.
		    component.setBounds(x, y, compSize.width, rowHeight);
		}
		else // default is center
		    component.setBounds(
		        x + (width - compSize.width) / 2, y, 
			compSize.width, rowHeight);
		
		// Moving by the column width rather than the child's width keeps columns aligned from row
		// to row.
		x += width + hgap;
	    }
	    // next row starts again at the grid's left edge
	    x = xStart;
	    // The next row starts below the tallest cell of this row plus the vertical gap.
	    y += rowHeight + vgap;
	    if (element >= ncomponents)
		break;
	}
    }
    
    /**
    * Adjusts size of the grid based on user setting
    * and extra available space.
    */
    private void expandCells(Container target, Dimension minimum)
    {
	Insets insets = target.getInsets();
	int containerWidth = target.getSize().width - insets.left - insets.right;
	int containerHeight = target.getSize().height - insets.top - insets.bottom;
	int minWidth = minimum.width - insets.left - insets.right;
	int minHeight = minimum.height - insets.top - insets.bottom;
	// Gaps are removed from both the available size and the preferred size, so extra counts only
	// the space that can go to cells.
	int availableWidth = containerWidth - (gridCols - 1 ) * hgap;
	int availableHeight = containerHeight - (gridRows - 1) * vgap;
	minWidth -= (gridCols - 1) * hgap;
	minHeight -= (gridRows - 1) * vgap;
	int extra;
	
	// Without stretching, the cells keep their preferred sizes.
	if (!stretch)
	    return;
	
	// Example: 3 columns with extra=5 give every column +1 on the first pass (extra=2), then
	// columns 0 and 1 each get +1 more, so the final growth is +2, +2, +1.
	if (gridCols > 0 && availableWidth > minWidth) 
	{
	    extra = availableWidth - minWidth;
	    
	    // The labelled break leaves both loops as soon as the spare pixels run out, even partway
	    // through a pass.
	    STRETCH_WIDTHS:
	    while (extra > 0) 
	    {
	        for (int col = 0; col < gridCols; col++) 
	      	{
		    columnWidths[col]++;
		    extra--;
		    if (extra <= 0)
		        break STRETCH_WIDTHS;
		}
	    }
	}
	
	// Rows grow the same way, one pixel per row per pass from the top, until the spare height is
	// used up.
	if (gridRows > 0 && availableHeight > minHeight) 
	{
	    extra = availableHeight - minHeight;
	    
	    STRETCH_HEIGHTS:
	    while (extra > 0) 
	    {
		for(int row = 0; row < gridRows; row++) 
	      	{
		    rowHeights[row]++;
		    extra--;
		    if (extra <= 0)
		        break STRETCH_HEIGHTS;
		}
	    }
	}
    }

    /** 
    * With the current implementation, this will return 
    * the same value as preferredSize.
    */
    public Dimension minimumLayoutSize(Container target)
    {
	// The container is therefore never reported as able to shrink below the grid's preferred size.
	return preferredLayoutSize(target);
    }

    public void removeLayoutComponent(Component comp)
    {
	// Only the first occurrence is removed; removing at one index from both vectors keeps the
	// pairs lined up.
	int index = components.indexOf(comp);
	if (index != -1)
	{
	    components.removeElementAt(index);
	    constraints.removeElementAt(index);
	}
    }
    
	// Decoded once when the class loads.
	private static final String[] stringTable = new String[15];
	static {
		// Each of the 15 entries is built by the same loop: every character is XORed with one of
		// five key values chosen by its index modulo 5, and the result is interned.
		char data0[] = "".toCharArray();
		for(int i = 0; i < data0.length; i++) {
			char c = data0[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data0[i] = c;
		}
		// Interning has no effect on the lookups, since layoutContainer compares with equals, not
		// ==.
		stringTable[0] = new String(data0).intern();
		char data1[] = "".toCharArray();
		for(int i = 0; i < data1.length; i++) {
			char c = data1[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data1[i] = c;
		}
		stringTable[1] = new String(data1).intern();
		char data2[] = "".toCharArray();
		for(int i = 0; i < data2.length; i++) {
			char c = data2[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data2[i] = c;
		}
		stringTable[2] = new String(data2).intern();
		char data3[] = "".toCharArray();
		for(int i = 0; i < data3.length; i++) {
			char c = data3[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data3[i] = c;
		}
		stringTable[3] = new String(data3).intern();
		char data4[] = "".toCharArray();
		for(int i = 0; i < data4.length; i++) {
			char c = data4[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data4[i] = c;
		}
		stringTable[4] = new String(data4).intern();
		char data5[] = "".toCharArray();
		for(int i = 0; i < data5.length; i++) {
			char c = data5[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data5[i] = c;
		}
		stringTable[5] = new String(data5).intern();
		char data6[] = "".toCharArray();
		for(int i = 0; i < data6.length; i++) {
			char c = data6[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data6[i] = c;
		}
		stringTable[6] = new String(data6).intern();
		char data7[] = "".toCharArray();
		for(int i = 0; i < data7.length; i++) {
			char c = data7[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data7[i] = c;
		}
		stringTable[7] = new String(data7).intern();
		char data8[] = "".toCharArray();
		for(int i = 0; i < data8.length; i++) {
			char c = data8[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data8[i] = c;
		}
		stringTable[8] = new String(data8).intern();
		char data9[] = "".toCharArray();
		for(int i = 0; i < data9.length; i++) {
			char c = data9[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data9[i] = c;
		}
		stringTable[9] = new String(data9).intern();
		char data10[] = "".toCharArray();
		for(int i = 0; i < data10.length; i++) {
			char c = data10[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data10[i] = c;
		}
		stringTable[10] = new String(data10).intern();
		char data11[] = "".toCharArray();
		for(int i = 0; i < data11.length; i++) {
			char c = data11[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data11[i] = c;
		}
		stringTable[11] = new String(data11).intern();
		char data12[] = "".toCharArray();
		for(int i = 0; i < data12.length; i++) {
			char c = data12[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data12[i] = c;
		}
		stringTable[12] = new String(data12).intern();
		char data13[] = "".toCharArray();
		for(int i = 0; i < data13.length; i++) {
			char c = data13[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data13[i] = c;
		}
		stringTable[13] = new String(data13).intern();
		char data14[] = "".toCharArray();
		for(int i = 0; i < data14.length; i++) {
			char c = data14[i];
			switch(i % 5) {
				case 0: c ^= (char) 0x16; break;
				case 1: c ^= (char) 0x14; break;
				case 2: c ^= (char) 0x61; break;
				case 3: c ^= (char) 0x39; break;
				default: c ^= (char) 0x6D; break;
			}
			data14[i] = c;
		}
		// Filling the last slot completes the table before any layout method can read it, because
		// the static initializer runs when the class is loaded.
		stringTable[14] = new String(data14).intern();
	}
}
