/*
 * Orders units by visit count, lowest first, breaking ties on long name.
 */
package zaltatix.games.worke.model.order;

import zaltatix.games.worke.model.units.Unit;

import java.util.Comparator;

/**
 * Order class on Unit counter (ascending order)
 */
public class AscendingCount implements Comparator
{
	protected static final String
		leadingName = "AscendingCount - ";


	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2)
	{
		if(o1 == null && o2 == null) return 0;
		// A null first argument sorts before the other one.
		if(o1 == null) return -1;
		Unit u1 = (Unit)o1;
		Unit u2 = (Unit)o2;
		int result = 0;
		if(u1.getCount() < u2.getCount()) result = -1;
		if(u1.getCount() > u2.getCount()) result = 1;

		if(result != 0) return result;

		// Counts 2 and 7 give -1, so the unit with 2 comes first; equal counts fall back to
		// case-sensitive String order of long names.
		result = u1.getLongName().compareTo(u2.getLongName());

		return result;
	}

}// end class AscendingCount
