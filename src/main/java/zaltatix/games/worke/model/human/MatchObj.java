/*
 * MatchObj keeps two match ratios, armony and skills, which start at 0.22 and 0.42 unless given.
 * It turns them into whole percentages or two-decimal text. paintMatchValues draws a title and an
 * outlined strip, then calls paintProgressBar twice: armony on the left and skills on the right of
 * one row.
 */
package zaltatix.games.worke.model.human;

import zaltatix.games.worke.lang.Labels;
import zaltatix.games.worke.util.Misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

public class MatchObj {

	public static final int MAX = 2;
	private double match_armony;
	private double match_skills;

	protected static final int WIDTH = 50;
	protected static final String leadingName = "MatchObj - ";

	public MatchObj() {
		this.match_armony = .22;
		this.match_skills = .42;
	}

	public MatchObj(double armony, double skills) {
		this.match_armony = armony;
		this.match_skills = skills;
	}

	public void setArmonyMatch(double d) {
		this.match_armony = d;
	}

	public void setSkillsMatch(double d) {
		this.match_skills = d;
	}

	public double getArmonyMatch() {
		return this.match_armony;
	}

	public double getSkillsMatch() {
		return this.match_skills;
	}

	/**
	 * Percentages are truncated, not rounded: 0.425 gives "42", or "42%" when div is true.
	 */
	public String[] getPercentValues(boolean div) {
		String[] array = new String[MAX];

		array[0] = ((int) (match_armony * 100)) + "" + (div ? "%" : "");
		array[1] = ((int) (match_skills * 100)) + "" + (div ? "%" : "");

		return array;
	}

	public String[] getFormattedValues() {
		String[] array = new String[MAX];

		array[0] = Misc.formatDouble(this.match_armony, 2);
		array[1] = Misc.formatDouble(this.match_skills, 2);
		return array;
	}

	public String getFormattedString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(Misc.formatDouble(this.match_armony, 2));
		buffer.append(" - ");
		buffer.append(Misc.formatDouble(this.match_skills, 2));

		return buffer.toString();
	}

	public int paintMatchValues(Graphics g, Font bigFont, Font smallFont, int posX,
			int posY, int maxX, JPanel panel) {
		FontMetrics titleMetrics = g.getFontMetrics(smallFont);

		int vertical = 20;
		int half = vertical / 2;
		// Half the small font's height, used with half the bar height to sit the label baseline
		// against the bar.
		int control = titleMetrics.getHeight() / 2;

		int space = posX;
		int adjust = posY + titleMetrics.getHeight();
		int baseX = posX + (maxX - titleMetrics.stringWidth(Labels.TITLE_MATCH))
				/ 2;

		g.setFont(smallFont);
		g.setColor(Color.BLACK);
		g.drawString(Labels.TITLE_MATCH, baseX, adjust);

		adjust += 5;
		g.setColor(Color.LIGHT_GRAY);
		g.drawRect(space + 1, adjust, maxX - 2, vertical);

		baseX = space + 10;
		adjust += half + control - 3;
		// A ratio scales to the 50 px bar width, so 0.22 fills (int) 11.0 = 11 px; a ratio above 1
		// would fill past the box.
		int fill = (int) (match_armony * WIDTH);
		this.paintProgressBar(g, smallFont, half, baseX, adjust,
				Labels.MATCH_TARGET, fill);

		// Places the skills bar so that its title, the 3 px gap and the 50 px bar end 17 px before
		// posX + maxX.
		baseX = posX + maxX - (titleMetrics.stringWidth(Labels.MATCH_SKILLS) + WIDTH + 2 * 10);
		fill = (int) (match_skills * WIDTH);
		this.paintProgressBar(g, smallFont, half, baseX, adjust,
				Labels.MATCH_SKILLS, fill);

		// The bars end 1 px below adjust, so adding half leaves a small gap before the caller's
		// next block.
		return adjust + half;
	}

	/**
	 * Draws the title at (baseX, baseY), then an outlined box WIDTH wide and vertical high just
	 * after it, with the top-left red part match pixels wide; returns the x where the box ends.
	 */
	public int paintProgressBar(Graphics g, Font font, int vertical, int baseX,
			int baseY, String title, int match) {
		FontMetrics titleMetrics = g.getFontMetrics(font);

		int space = baseX;
		int spreadX = 3;

		g.setFont(font);
		g.setColor(Color.BLACK);
		g.drawString(title, space, baseY);
		baseY += 1;

		space += titleMetrics.stringWidth(title) + spreadX;

		g.setColor(Color.BLACK);
		g.drawRect(space, baseY - vertical, WIDTH, vertical);
		g.setColor(Color.RED);
		g.fillRect(space + 1, baseY - vertical + 1, match, vertical - 1);

		space += WIDTH;

		return space;
	}

}
