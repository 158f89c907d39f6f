package zaltatix.games.worke.model.order;

import zaltatix.games.worke.model.units.Unit;

import java.util.Comparator;

/**
 * Order class on Unit long name (ascending order)
 */
public class AscendingName implements Comparator
{
	protected static final String
		leadingName = "AscendingName - ";


	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2)
	{
		if(o1 == null && o2 == null) return 0;
		// A null first argument sorts first, and so does a unit without a name. Names use the
		// natural String order, which is case-sensitive.
		if(o1 == null) return -1;
		Unit u1 = (Unit)o1;
		Unit u2 = (Unit)o2;
		int result = Comparator.<String>nullsFirst(Comparator.naturalOrder()).compare(u1.getLongName(), u2.getLongName());

		return result;
	}

}// end class AscendingName
