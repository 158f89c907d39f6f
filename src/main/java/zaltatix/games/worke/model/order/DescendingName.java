package zaltatix.games.worke.model.order;

import zaltatix.games.worke.model.units.Unit;

import java.util.Comparator;

/**
 * Order class on Unit long name (descending order)
 */
public class DescendingName implements Comparator
{
	protected static final String
		leadingName = "DescendingName - ";

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2)
	{
		int result = 0;

		if(o1 == null && o2 == null) return 0;
		if(o1 == null) return 1;
		Unit u1 = (Unit)o1;
		Unit u2 = (Unit)o2;
		// Swapping the arguments reverses the natural String order, so names sort from last to
		// first. A null first argument goes last, and so does a unit without a name.
		result = Comparator.<String>nullsFirst(Comparator.naturalOrder()).compare(u2.getLongName(), u1.getLongName());

		return result;
	}

}// end class DescendingName
