/*
 * Checks that a Unit's semicolon-separated text holds all ten fields and parses back identically
 * through both the String constructor and parseUnit. It also checks that the empty unit's
 * information block is drawn relative to its x argument.
 */
package zaltatix.games.worke.model.units;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class UnitTest
{
	@Test
	void serializedUnitReadsBackWhole()
	{
		Unit unit = new Unit(3, "notes", Unit.FILE, "notes.txt", "0.1%0.2%0.3%0.4%0.5%0.6%0.7", 4);
		// This size is above Integer.MAX_VALUE, which shows the field round-trips as a long.
		unit.setSize(3000000000L);
		unit.setOpenTime(1700000000000L);
		unit.setSpentTime(3600);
		unit.setLocation("/home/u/docs");
		String text = unit.serialize();
		// code, names, type, spectrum, count, size, open time, spent time and location
		assertEquals("3;notes;1;notes.txt;0.1%0.2%0.3%0.4%0.5%0.6%0.7;4;3000000000;1700000000000;3600;/home/u/docs;", text);
		assertEquals(text, new Unit(text).serialize());
		assertEquals(text, Unit.parseUnit(text).serialize());
	}

	/**
	 * Draws the empty unit's information onto a white 600 by 200 image, starting at left position
	 * x.
	 */
	static BufferedImage information(int x)
	{
		BufferedImage image = new BufferedImage(600, 200, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 600, 200);
		Font font = new Font(Font.MONOSPACED, Font.PLAIN, 12);
		Unit.getEmptyUnit().paintInformation(g, font, font, x, 0, 600);
		return image;
	}

	@Test
	void informationMovesWholeWithItsLeftPosition()
	{
		BufferedImage left = information(0), moved = information(40);
		// Every pixel of the drawing at x 0 must reappear 40 pixels to the right. Columns from 560
		// on are not compared, since x + 40 would fall past the 600-pixel edge.
		for (int y = 0; y < 200; y++)
			for (int x = 0; x < 560; x++)
				assertEquals(left.getRGB(x, y), moved.getRGB(x + 40, y), "at " + x + "," + y);
	}
}
