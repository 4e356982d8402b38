/** Pass and fail counts for each column of one row of a CountTable, in two sets:
	the test counts and the detail counts.
*/
public class CellTally
{

private int passed[]; // passes of the test counts
private int total[]; // all results of the test counts
private int detailPassed[]; // passes of the detail counts
private int detailTotal[]; // all results of the detail counts

public CellTally(int n)
{
	this.passed = new int[n];
	this.total = new int[n];
	this.detailPassed = new int[n];
	this.detailTotal = new int[n];
}

public void recordPass(int column, boolean isTestCounts)
{
	if (isTestCounts)
	{
		this.passed[column]++;
		this.total[column]++;
	}
	else
	{
		this.detailPassed[column]++;
		this.detailTotal[column]++;
	}
}

public void recordFail(int column, boolean isTestCounts)
{
	if (isTestCounts)
		{ this.total[column]++;}
	else
		{ this.detailTotal[column]++;}
}

public int passedCount(int column) { return this.passed[column]; }

public int totalCount(int column) { return this.total[column]; }

public int detailPassedCount(int column) { return this.detailPassed[column]; }

public int detailTotalCount(int column) { return this.detailTotal[column]; }

public int passedSum() { return sum(this.passed); }

public int totalSum() { return sum(this.total); }

public int detailPassedSum() { return sum(this.detailPassed); }

public int detailTotalSum() { return sum(this.detailTotal); }

public void reset()
{
	int i; // counter

	for (i = 0; i < this.passed.length; i++)
	{
		this.passed[i] = 0;
		this.total[i] = 0;
		this.detailPassed[i] = 0;
		this.detailTotal[i] = 0;
	}
}

private static int sum(int counts[])
{
	int result = 0;
	int i; // counter

	for (i = 0; i < counts.length; i++)
		{ result = result + counts[i];}

	return result;
}

}// end class CellTally
