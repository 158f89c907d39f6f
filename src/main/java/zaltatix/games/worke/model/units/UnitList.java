package zaltatix.games.worke.model.units;

import zaltatix.games.worke.model.Spectrum;
import zaltatix.games.worke.model.order.AscendingCount;
import zaltatix.games.worke.model.order.AscendingDate;
import zaltatix.games.worke.model.order.AscendingName;
import zaltatix.games.worke.model.order.DescendingCount;
import zaltatix.games.worke.model.order.DescendingDate;
import zaltatix.games.worke.model.order.DescendingName;
import zaltatix.games.worke.util.FileHandler;
import zaltatix.games.worke.util.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Keeps the known units, assigns their codes and re-sorts by name, count or open date.
 */
public class UnitList
{
	protected ArrayList<Unit>
		list;
	/**
	 * One flag per sort column: 0 name, 1 count, 2 date. All start false, so the first switchOrder
	 * sorts ascending.
	 */
	protected boolean[]
		order_asc;

	public static final String
		SAVE_NAME = "history.sav",
		SEP = ";";
	public static final Pattern
		pattern = Pattern.compile(SEP);
	public static final AscendingName
		ascending_name = new AscendingName();
	public static final DescendingName
		descending_name = new DescendingName();
	public static final AscendingCount
		ascending_count = new AscendingCount();
	public static final DescendingCount
		descending_count = new DescendingCount();
	public static final AscendingDate
		ascending_date = new AscendingDate();
	public static final DescendingDate
		descending_date = new DescendingDate();

	protected static final String
		leadingName = "UnitList - ";

	/** default constructor **/
	public UnitList()
	{
		list = new ArrayList<Unit>();
		order_asc = new boolean[3];
	}// end UnitList()


	//----- Methods

	/**
	 * Add the specified unit to the list
	 * @param unit - the Unit to be added
	 * @return (Unit) the given unit if an equivalent one already existed, null otherwise
	 */
	public Unit addUnit(Unit unit)
	{
		// A new unit takes the code after the highest one listed, so codes stay unique after a
		// removal. For example, with codes 0, 1 and 3 listed, the next gets 4.
		int code = list.isEmpty() ? 0 : getMaxID() + 1;
		Unit old_unit = getUnit(unit);
		if(old_unit != null)
		{
			if(Settings.VERBOSE) System.out.println(leadingName + "Adding existing unit : " + old_unit + " (" + old_unit.getCode() + ")");
			// The stored unit's counter is bumped first, so the copy below carries the new total.
			old_unit.increment(1);
			// The code must be copied before replaceUnit, which finds the old unit by code.
			unit.setCode(old_unit.getCode());
			unit.setCount(old_unit.getCount());
			unit.setSpentTime(old_unit.getSpentTime());
			replaceUnit(unit);
			return unit;
		}
		else
		{
			if(Settings.VERBOSE) System.out.println(leadingName + "Adding brand new unit : " + unit + " (" + code + ")");
			unit.setCount(1);
			unit.setCode(code);
			list.add(unit);
			return null;
		}
	}// end addUnit(Unit)

	public void replaceUnit(Unit new_unit)
	{
		Unit old_unit = getUnit(new_unit.getCode());
		if(old_unit != null)
		{
			// remove matches by identity, which works because old_unit came from this list.
			boolean removed = list.remove(old_unit);
			// The replacement is appended, so the list order holds only until the next orderNow.
			if(removed) list.add(new_unit);
			if(Settings.VERBOSE) System.out.println(leadingName + "Replaced " + old_unit + " with " + new_unit);
		}
	}// end replaceUnit(Unit)

	/**
	 * Remove the specified unit from the list
	 * @param unit - the Unit to be removed
	 * @return (Unit) the removed instance if found, null otherwise
	 */
	public Unit removeUnit(Unit unit)
	{
		Unit old_unit = getUnit(unit);
		if(old_unit != null)
		{
			boolean removed = list.remove(old_unit);
			if(Settings.VERBOSE) System.out.println(leadingName + "Removed " + old_unit + " = " + removed);
		}
		return old_unit;
	}// end removeUnit(Unit)

	/** return a REFERENCE to the Unit equivalent to the one specified **/
	public Unit getUnit(Unit unit)
	{
		Unit result = null;
		int size = list.size();
		// Returns the first match under Unit.equals(Unit), or null.
		Unit[] array = list.toArray(new Unit[size]);
		for(int i=0; i<array.length; i++)
		{
			if(array[i].equals(unit))
			{
				result = array[i];
				break;
			}// end if
		}// end for

		return result;
	}// end getUnit(Unit)

	/** return a REFERENCE to the Unit with the specified ID (or null) **/
	public Unit getUnit(int id)
	{
		Iterator it = list.iterator();
		while(it.hasNext())
		{
			Unit unit = (Unit)it.next();
			if(id == unit.getCode()) return unit;
		}// end while

		return null;
	}// end getUnit(int)

	/** get max id value in current data **/
	public int getMaxID()
	{
		// Starts at 0, so an empty list, or one with only negative codes, gives 0.
		int result = 0;
		Iterator it = list.iterator();
		while(it.hasNext())
		{
			Unit unit = (Unit)it.next();
			if(unit.getCode() > result) result = unit.getCode();				
		}// end while
		return result;
	}// end getMaxID()

	/** returns the list of units **/
	public ArrayList getList()
	{
		// This is the live list, so changes made by callers affect this UnitList.
		return list;
	}// end getList()

	/** get current size **/
	public int getSize()
	{
		return list.size();
	}// end getSize()

	public void switchOrder(int code)
	{
		// code must be 0 to 2, or the array access throws before any sorting.
		order_asc[code] = !order_asc[code];
		orderNow(code);
	}// end switchOrder(int)

	public void orderNow(int code)
	{
		switch(code)
		{						// name
			case 0: if(order_asc[0]) Collections.sort(list, ascending_name);
					else Collections.sort(list, descending_name);
				break;					// counter
			case 1: if(order_asc[1]) Collections.sort(list, ascending_count);
					else Collections.sort(list, descending_count);
				break;					// date
			case 2: if(order_asc[2]) Collections.sort(list, ascending_date);
					else Collections.sort(list, descending_date);
				break;					// default
			default: Collections.sort(list);
				break;
		}// end switch
	}// end orderNow(int)

	/** serialize and save the current UnitList **/
	public void saveUnits()
	{
		int size = list.size();
		String[] out_data = new String[size];
		Unit[] array = list.toArray(new Unit[size]);
		for(int i=0; i<size; i++)
		{
			out_data[i] = array[i].serialize();
		}// end for
		FileHandler.getInstance().saveData(out_data, SAVE_NAME);
	}// end saveUnits()

	/** load and deserialize the current UnitList data **/
	public void loadUnits()
	{
		// Loaded units are appended to the current content, keeping their stored codes and counts.
		String[] load_data = FileHandler.getInstance().loadData(SAVE_NAME);
		if(load_data != null)
		{
			for(int i=0; i<load_data.length; i++)
			{
				Unit un = new Unit(load_data[i]);
				list.add(un);
			}// end i
		}// end if
	}// end loadUnits()

	/** print the current Unit list **/
	public void printList()
	{
		Iterator it = list.iterator();
		while(it.hasNext())
		{
			Unit un = (Unit)it.next();
			String out = un.getName() + " (" + un.getShortName() + ") = " + un.getCount();
			System.out.print(leadingName + "Unit : " + out);
			System.out.println(un.getSpectrum().serialize());
		}
	}// end printList()

	public void setDummyUnits()
	{
		// Sample units without codes, each with its spectrum peaking in a different component.
		list.add(new Unit("first00", new double[] { 0.9, 0, 0, 0, 0, 0, 0 }));
		list.add(new Unit("secon00", new double[] { 0, 0.9, 0, 0, 0, 0, 0 }));
		list.add(new Unit("third00", new double[] { 0, 0, 0.9, 0, 0, 0, 0 }));
		list.add(new Unit("fourt00", new double[] { 0, 0, 0, 0.9, 0, 0, 0 }));
		list.add(new Unit("fifth00", new double[] { 0, 0, 0, 0, 0.9, 0, 0 }));
		list.add(new Unit("sixth00", new double[] { 0, 0, 0, 0, 0, 0.9, 0 }));
		list.add(new Unit("last00", new double[] { 0, 0, 0, 0, 0, 0, 0.9 }));
		list.add(new Unit("WHOLE-00", new Spectrum(0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1)));
		list.add(new Unit("mid00", new Spectrum(0, 0.1, 0.2, 0.5, 0.2, 0.1, 0)));
		list.add(new Unit("left00", new Spectrum(0.9, 0.7, 0.5, 0.4, 0.3, 0.2, 0.1)));
		list.add(new Unit("right00", new Spectrum(0.1, 0.2, 0.3, 0.4, 0.5, 0.7, 0.9)));
	}// end setDummyUnits()

}// end class UnitList
