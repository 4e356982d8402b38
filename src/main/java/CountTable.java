import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

/** A class that displays the counted pass/fail results of the tests run.
*/
public class CountTable extends BaseCanvas
{
	
private static final long serialVersionUID = 8236138829874630286L;

private String rowLabels[]; // label for each row
private String columnLabels[]; // label for each column
private boolean showDetail; // show the second set of counts and percentages
private int columnWidth = -1; // width of each column
private int scrollOffset = 0; // scroll offset
private int alignment = 0; // left, center, right table data

private CellTally cells[]; // 2-dim array of results

private FontMetrics metrics; // for use in sizing fonts

/** Constructor.
	@param xSize X size of the panel in pixels
	@param ySize Y size of the panel in pixels
	@param rLabels A list of row labels (one row for each test)
	@param cLabels A list of column labels
	@param detail Whether or not various statistics should be shown
	@param align left, center, or right
*/
public CountTable(int xSize, int ySize, String rLabels[], String cLabels[], boolean detail, int align)
{
	super(xSize, ySize);

	boolean debugB = DebugFlags.debug;
	int i; // counter
	
	this.rowLabels = rLabels;
	this.columnLabels = cLabels;
	this.showDetail = detail;
	this.columnWidth = (this.showDetail ? (xSize / 8) : (xSize / 4));
	this.scrollOffset = 0;
	this.alignment = align;

	this.cells = new CellTally[this.rowLabels.length];
	
	for (i = 0; i < this.cells.length; i++)
	{
		this.cells[i] = new CellTally(this.columnLabels.length);
		
		if (debugB)
			{ break;} // debug
	}// for (i = 0; i < cells.length; i++)
	
}//end constructor

public void adjust(int x, int y, boolean status, boolean isTestCounts)
{
	boolean debugB = DebugFlags.debug;

	if ( (x < 0) || (x >= this.cells.length) )
	{
					System.out.println(tS6 + (x));

		if (debugB == false)
			{ return;}
	}//end if

	if (status)
	{
		this.cells[x].recordPass(y, isTestCounts);
					
		if (debugB)
		{
			this.cells[x].recordFail(y, isTestCounts);
		}
	}
	else
	{
		this.cells[x].recordFail(y, isTestCounts);
	}

	this.redraw();
	
}// end adjust()


public void reset()
{
	boolean debugB = DebugFlags.debug;
	int i; // counter
	
	for (i = 0; i < this.cells.length; i++)
	{
		this.cells[i].reset();
		
		if (debugB)
		{ break; }// debug
	}// for (i = 0; i < this.cells.length; i++)
	
	this.redraw();		

}// public void reset()

public void redraw()
{
	boolean debugB = DebugFlags.debug;
	int i, j; // counters
	int ypos = 0; // temp y position
	int rowHeight = 0; // height of each row
	int startY; // starting y position of each row
	int a = 0; // summary row - a
	int b = 0; // summary row - b
	int c = 0; // summary row - c
	int d = 0; // summary row - d
	
	if (this.graphics == null)
	{ return;}

	this.graphics.setColor(Color.white);
	this.graphics.fillRect(0, 0, getSize().width, getSize().height);
	this.graphics.setColor(Color.black);

	rowHeight = (3 * (this.graphics.getFontMetrics().getHeight())) / 2;
	
	ypos = this.scrollOffset + rowHeight;
	
	for (i=0; i < this.rowLabels.length; i++)
	{
		startY = ypos + (i * rowHeight * (this.columnLabels.length + 2));
		this.graphics.drawString(this.rowLabels[i], 2, 
									startY); // rowlabels[i] = test result label
									
		for (j=0; j <= this.columnLabels.length; j++)
		{
			String ts; // dummy string
				
			if (j < this.columnLabels.length)
				{ ts = this.columnLabels[j];}
			else
				{ ts = tS5 + 
							this.rowLabels[i];}

			Font f; // temp font size
			
			f = this.graphics.getFont();
			Font oldFont = f; // font to restore after drawing the label
		
			this.metrics = this.getFontMetrics(f);

			// resize font to fit panel
			while ((this.metrics.stringWidth(ts)) > ((2 * this.columnWidth) - 20))
			{
				if (f.getSize() < 12)
				{
					ts = (ts.substring(0, ts.length() - 4) + tS2);
					
					if (debugB == false)
						{ continue;}
				}// if (f.getSize() < 12)

				f = new Font(f.getFontName(), f.getStyle(), f.getSize() - 1);
				this.metrics = this.getFontMetrics(f);				

				if (debugB)
					{ break;}// debug
			}// while ((this.metrics.stringWidth(ts)) >...

			this.graphics.setFont(f); // set to new font size;
			
			this.graphics.drawString(ts, 2, startY + (rowHeight * (j + 1)));
			this.graphics.setFont(oldFont); // restore the original font
			
			String ts1; // temporory string
			
			if (showDetail)
			{
				this.graphics.drawString(tS1, 
							this.alignX(tS1, 2),  
							startY + (rowHeight * (j + 1)));
							
				if (j < this.columnLabels.length)
					{ ts1 = this.cells[i].passedCount(j) + 
								tS4 + this.cells[i].totalCount(j);}					
				else
					{ ts1 = this.cells[i].passedSum() + 
								tS4 + this.cells[i].totalSum();}

				this.graphics.drawString(ts1, this.alignX(ts1, 3), 
										startY + (rowHeight * (j + 1)));

				if (j < this.columnLabels.length)
					{ ts1 = formatPercent(this.cells[i].passedCount(j), 
										  this.cells[i].totalCount(j));}
				else
					{ ts1 = formatPercent(this.cells[i].passedSum(),
							  			  this.cells[i].totalSum());}

				this.graphics.drawString(ts1, this.alignX(ts1, 4), 
										startY + (rowHeight * (j + 1)));
														
				this.graphics.drawString(tS3, this.alignX(tS3, 5),
									startY + (rowHeight * (j + 1)));

				if (j < this.columnLabels.length)
					{ ts1 = this.cells[i].detailPassedCount(j) + 
								tS4 + this.cells[i].detailTotalCount(j);}
				else
					{ ts1 = this.cells[i].detailPassedSum() + 
								tS4 + this.cells[i].detailTotalSum();}
					

				this.graphics.drawString(ts1, this.alignX(ts1, 6),
										startY + (rowHeight * (j + 1)));

				if (j < this.columnLabels.length)
					{ ts1 = formatPercent(this.cells[i].detailPassedCount(j),
									this.cells[i].detailTotalCount(j));}
				else
					{ ts1 = formatPercent(this.cells[i].detailPassedSum(),
									this.cells[i].detailTotalSum());}
					
				
				this.graphics.drawString(ts1, this.alignX(ts1, 7),
										startY + (rowHeight * (j + 1)));

			}// if (showDetail)
			if (!showDetail || debugB)
			{
				if (j < this.columnLabels.length)
					{ ts1 = this.cells[i].passedCount(j) + 
								tS4 + this.cells[i].totalCount(j);}
				else
					{ ts1 = this.cells[i].passedSum() + 
								tS4 + this.cells[i].totalSum();}

				this.graphics.drawString(ts1, this.alignX(ts1, 2), 
										startY + (rowHeight * (j + 1)));

				if (j < this.columnLabels.length)
					{ ts1 = formatPercent(this.cells[i].passedCount(j), 
										  this.cells[i].totalCount(j));}
				else
					{ ts1 = formatPercent(this.cells[i].passedSum(),
							  			  this.cells[i].totalSum());}

				this.graphics.drawString(ts1, this.alignX(ts1, 3), 
										startY + (rowHeight * (j + 1)));
			
			}// else
							
			if (debugB)
				{ break;}// debug
		}// for j

		int midpoint = startY + (rowHeight * (this.columnLabels.length + 1)) + 3;

		this.graphics.drawLine(0, midpoint, this.getSize().width, midpoint);

		if (debugB)
			{ break;}// debug		

	}// for i
	
	String ts; // temporary string

	ypos = ypos + rowHeight + 
					(rowHeight * (this.columnLabels.length + 2) * this.rowLabels.length);

	for (i = 0; i < this.columnLabels.length; i++)
	{
		a = 0; // reset each pass
		c = 0; // reset each pass

		for (j = 0; j < this.cells.length; j++)
		{
			a = a + this.cells[j].passedCount(i);
			c = c + this.cells[j].totalCount(i);
			
			if (debugB)
				{ break;}// debug
		}// for (j = 0; j < this.cells.length; j++)
		
		ts = tS5 + this.columnLabels[i];
		this.graphics.drawString(ts, this.alignX(ts, 1), ypos + (i * rowHeight));

		if (showDetail) // came in with detail
		{
			b = 0; // reset each pass
			d = 0; // reset each pass

			for (j = 0; j < this.cells.length; j++)
			{
				b = b + this.cells[j].detailPassedCount(i);
				d = d + this.cells[j].detailTotalCount(i);
				
				if (debugB)
					{ break;}// debug
			}// for (j = 0; j < this.cells.length; j++)
				
			ts = tS1;

			this.graphics.drawString(ts, this.alignX(ts, 2), ypos + (i * rowHeight));
			
			ts = new StringBuffer().append(a).append(tS4).append(c).toString();
			this.graphics.drawString(ts, this.alignX(ts, 3), 
								ypos + (i * rowHeight));

			ts = formatPercent(a, c);
			this.graphics.drawString(ts, this.alignX(ts, 4), 
								ypos + (i * rowHeight));
															
			ts = tS3;
				
			this.graphics.drawString(ts, this.alignX(ts, 5),
									ypos + (i * rowHeight));

			ts = new StringBuffer().append(b).append(tS4).append(d).toString();
			this.graphics.drawString(ts, this.alignX(ts, 6), 
										ypos + (i * rowHeight));

			ts = formatPercent(b, d);
			this.graphics.drawString(ts, this.alignX(ts, 7), 
										ypos + (i * rowHeight));
		}// if (detail)
		if (!showDetail || debugB)
		{
			ts = new StringBuffer().append(a).append(tS4).append(c).toString();
			this.graphics.drawString(ts, this.alignX(ts, 2), 
								ypos + (i * rowHeight));

			ts = formatPercent(a, c);
			this.graphics.drawString(ts, this.alignX(ts, 3), 
								ypos + (i * rowHeight));
		}// else
		
		if (debugB)
			{ break;}// debug
			
	}// for i = 0; i < labels.length; i++
	
	ypos = ypos + (rowHeight * (this.columnLabels.length));
	ts = tS0;
	this.graphics.drawString(ts, alignX(ts, 1), ypos);
	a = 0;

	for (i = 0; i < this.cells.length; i++)
	{ 												 
		a = a + this.cells[i].passedSum();

		if (debugB)
			{ break;}// debug
	}// for (i = 0; i < this.cells.length; i++)

	c = 0;

	for (i = 0; i < this.cells.length; i++)
	{														 
		c = c + this.cells[i].totalSum();

		if (debugB)
			{ break;}// debug
	}// for (i = 0; i < this.cells.length; i++)

	if (showDetail)
	{
		b = 0;

		for (i = 0; i < this.cells.length; i++)
		{
			b = b + this.cells[i].detailPassedSum();

			if (debugB)
				{ break;}// debug

		}// for (i = 0; i < this.cells.length; i++)

		d = 0;

		for (i = 0; i < this.cells.length; i++)
		{
			d = d + this.cells[i].detailTotalSum();

			if (debugB)
				{ break;}// debug

		}// for (i = 0; i < this.cells.length; i++)

		ts = tS1;
		this.graphics.drawString(ts, this.alignX(ts, 2), ypos);

		ts = new StringBuffer().append(a).append(tS4).append(c).toString();
		this.graphics.drawString(ts, this.alignX(ts, 3), ypos);

		ts = formatPercent(a, c);
		this.graphics.drawString(ts, this.alignX(ts, 4), ypos);
															
		ts = tS3;
			
		this.graphics.drawString(ts, this.alignX(ts, 5), ypos);

		ts = new StringBuffer().append(b).append(tS4).append(d).toString();
		this.graphics.drawString(ts, this.alignX(ts, 6), ypos);

		ts = formatPercent(b, d);
		this.graphics.drawString(ts, this.alignX(ts, 7), ypos);
	}// if (detail)
	if (!showDetail || debugB)
	{
		ts = new StringBuffer().append(a).append(tS4).append(c).toString();
		this.graphics.drawString(ts, this.alignX(ts, 2), ypos);

		ts = formatPercent(a, c);
		this.graphics.drawString(ts, this.alignX(ts, 3), ypos);
	}// else

	repaint();
	
}// public void redraw()

/** Align data in cell based on this.alignment
	@param ts String to be aligned
	@param position Column position to align in (0 is the label column)
	@return X position to start drawing
*/
private int alignX(String ts, int position)
{
   int value;
   
   switch (this.alignment)
   {
			case 0:
				value = 2 + (position * this.columnWidth);
				break;
			case 1:
				value = (position * this.columnWidth) + 
							((this.columnWidth - 
								(this.graphics.getFontMetrics().stringWidth(ts))) / 2);
				break;
			case 2:
				value = ((position + 1) * this.columnWidth) - 
						2 - (this.graphics.getFontMetrics().stringWidth(ts));
				break;
			default:
				value = 2 + (position * this.columnWidth);
				break;
	}//end switch
   
   return value;
   
}// public int alignX(position, alignment)

public void setScrollOffset(int value)
{
	this.scrollOffset = -1 * value;

	this.redraw();
	
}//end setScrollOffset(int value)

private static String formatPercent(int pass, int total)
{
	String result = "";

	if (total == 0)
	{ return result;}

	result = new StringBuffer().append("")
									.append((int) Math.round(100.0 * pass / total))
									.append("").toString();
	return result;
}

private static final String tS0 = decryptString("");
private static final String tS1 = decryptString("");
private static final String tS2 = decryptString("");
private static final String tS3 = decryptString("");
private static final String tS4 = decryptString("");
private static final String tS5 = decryptString("");
private static final String tS6 = decryptString("");

// XOR each character with a repeating five-value key
private static String decryptString(String x)
{
	char[] chars = x.toCharArray();

	for (int i = 0; i < chars.length; i++)
	{
		int key;

		switch (i % 5)
		{
			case 0:
				key = 1;
				break;
			case 1:
				key = 41;
				break;
			case 2:
				key = 35;
				break;
			case 3:
				key = 85;
				break;
			default:
				key = 74;
				break;
		}

		chars[i] = (char) (chars[i] ^ key);
	}

	return new String(chars).intern();
}

}// end class CountTable
