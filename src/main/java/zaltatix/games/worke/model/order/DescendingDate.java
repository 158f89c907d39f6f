/*
 * Orders units by open time, latest first, breaking ties on long name.
 */
package zaltatix.games.worke.model.order;

import zaltatix.games.worke.model.units.Unit;

import java.util.Comparator;

/**
 * Order class on Unit open date (descending order)
 */
public class DescendingDate implements Comparator
{
	protected static final String
		leadingName = "DescendingDate - ";


	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2)
	{
		if(o1 == null && o2 == null) return 0;
		// A null first argument sorts after the other one.
		if(o1 == null) return 1;
		Unit u1 = (Unit)o1;
		Unit u2 = (Unit)o2;
		int result = 0;
		// Open times 500 and 100 give -1, so the unit opened later comes first.
		if(u1.getOpenTime() > u2.getOpenTime()) result = -1;
		if(u1.getOpenTime() < u2.getOpenTime()) result = 1;

		if(result != 0) return result;

		// Ties keep ascending long-name order.
		result = u1.getLongName().compareTo(u2.getLongName());

		return result;
	}

}// end class DescendingDate
