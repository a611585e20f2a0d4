/*
 * Holds one index column: its name and whether it sorts ascending. The only constructor sets both,
 * so the field default of true is always overwritten; the setters allow later changes.
 */
package cz.Zenderia.SQL8.JDBC;

public class WBColumnInIndex
{
	private String column_name;
	private boolean is_asc_sorted = true;


	public WBColumnInIndex(String column_name, boolean is_asc_sorted)
	{
		this.column_name = column_name;
		this.is_asc_sorted = is_asc_sorted;
	}


	public String getColumnName()
	{
		return column_name;
	}

	public boolean isAscSorted()
	{
		return is_asc_sorted;
	}

	public void setColumnName(String column_name)
	{
		this.column_name = column_name;
	}

	public void setIsAscSorted(boolean is_asc_sorted)
	{
		this.is_asc_sorted = is_asc_sorted;
	}
}
