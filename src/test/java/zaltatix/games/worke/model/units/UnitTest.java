package zaltatix.games.worke.model.units;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UnitTest
{
	@Test
	void serializedUnitReadsBackWhole()
	{
		Unit unit = new Unit(3, "notes", Unit.FILE, "notes.txt", "0.1%0.2%0.3%0.4%0.5%0.6%0.7", 4);
		unit.setSize(1234);
		unit.setOpenTime(1700000000000L);
		unit.setSpentTime(3600);
		unit.setLocation("/home/u/docs");
		String text = unit.serialize();
		// code, names, type, spectrum, count, size, open time, spent time and location
		assertEquals("3;notes;1;notes.txt;0.1%0.2%0.3%0.4%0.5%0.6%0.7;4;1234;1700000000000;3600;/home/u/docs;", text);
		assertEquals(text, new Unit(text).serialize());
		assertEquals(text, Unit.parseUnit(text).serialize());
	}
}
