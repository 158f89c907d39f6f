/*
 * Orders units by visit count, highest first, breaking ties on long name.
 */
package zaltatix.games.worke.model.order;

import zaltatix.games.worke.model.units.Unit;

import java.util.Comparator;

/**
 * Order class on Unit counter (descending order)
 */
public class DescendingCount implements Comparator
{
	protected static final String
		leadingName = "DescendingCount - ";


	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2)
	{
		if(o1 == null && o2 == null) return 0;
		if(o1 == null) return 1;
		Unit u1 = (Unit)o1;
		Unit u2 = (Unit)o2;
		int result = 0;
		// Counts 7 and 2 give -1, so the unit with 7 comes first.
		if(u1.getCount() > u2.getCount()) result = -1;
		if(u1.getCount() < u2.getCount()) result = 1;

		if(result != 0) return result;

		// Only the count is reversed; ties still use ascending String order of long names.
		result = u1.getLongName().compareTo(u2.getLongName());

		return result;
	}

}// end class DescendingCount
