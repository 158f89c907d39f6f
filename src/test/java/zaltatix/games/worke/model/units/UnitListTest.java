/*
 * Tests UnitList. Adding a unit equal to one already listed counts a visit instead of adding an
 * entry; here "A.TXT" matches "a.txt", so letter case does not matter. The tests also cover how
 * codes are handed out after a removal, writing a unit back by its code, and the sort toggles by
 * count and by name, including a unit with no names.
 */
package zaltatix.games.worke.model.units;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class UnitListTest
{
	/**
	 * Builds a file unit whose short and long names are both longName, with code 9 and count 0.
	 * The list sets its own code on add, so the 9 does not survive.
	 */
	static Unit file(String longName)
	{
		return new Unit(9, longName, Unit.FILE, longName, "0.5", 0);
	}

	static List<String> names(UnitList units)
	{
		return ((List<Unit>) units.getList()).stream().map(Unit::getLongName).toList();
	}

	@Test
	void addingAnEqualUnitCountsAVisitAndKeepsTheCode()
	{
		UnitList units = new UnitList();
		assertNull(units.addUnit(file("a.txt")));
		assertNull(units.addUnit(file("b.txt")));
		Unit again = file("A.TXT");
		// addUnit returns null for a new unit and returns the passed unit when it matches a listed
		// one. That unit takes the listed code 0 and slot 0 with count 2, and the size stays 2.
		assertSame(again, units.addUnit(again));
		assertEquals(0, again.getCode());
		assertEquals(2, again.getCount());
		assertEquals(2, units.getSize());
		assertSame(again, units.getUnit(0));
	}

	@Test
	void aUnitAddedAfterARemovalGetsAFreshCode()
	{
		UnitList units = new UnitList();
		units.addUnit(file("a.txt"));
		units.addUnit(file("b.txt"));
		units.removeUnit(file("a.txt"));
		Unit c = file("c.txt");
		units.addUnit(c);
		// Codes are not reused: a and b took 0 and 1, a was removed, and c gets 2 rather than the
		// freed 0.
		assertEquals(2, c.getCode());
		// the target is written back by its code: b stays
		units.replaceUnit(c);
		assertEquals(List.of("b.txt", "c.txt"), names(units));
	}

	@Test
	void switchOrderSortsByCountUpThenDown()
	{
		UnitList units = new UnitList();
		for (String name : new String[] { "b", "a", "c" })
			units.addUnit(file(name));
		units.getUnit(0).setCount(5);
		units.getUnit(2).setCount(3);
		// counts: b 5, a 1, c 3
		units.switchOrder(1);
		assertEquals(List.of("a", "c", "b"), names(units));
		units.switchOrder(1);
		assertEquals(List.of("b", "c", "a"), names(units));
	}

	@Test
	void aDamagedUnitSortsFirstByName()
	{
		UnitList units = new UnitList();
		units.addUnit(file("b"));
		units.addUnit(file("a"));
		// an empty line in the saved list loads as a unit without names
		units.getList().add(new Unit(""));
		// orderNow(0) leaves the insertion order b, a, nameless here. Only switchOrder(0) sorts by
		// name and puts the nameless unit first; orderNow(3) then keeps that order.
		units.orderNow(0);
		assertEquals(Arrays.asList("b", "a", null), names(units));
		units.switchOrder(0);
		assertEquals(Arrays.asList(null, "a", "b"), names(units));
		units.orderNow(3);
		assertEquals(Arrays.asList(null, "a", "b"), names(units));
	}
}
