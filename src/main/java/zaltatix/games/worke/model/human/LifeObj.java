/*
 * LifeObj holds four integer life scores and the icons that go with them, and can draw, serialize
 * and parse those scores. Each constructor first loads the icons, then takes the scores from an
 * array or from text made by serialize. paintLifeValues stacks a centred title, a pale background
 * box and one row per score (icon, label, value), then returns the y below the last row so the
 * caller can draw the next block there.
 */
package zaltatix.games.worke.model.human;

import zaltatix.games.worke.lang.Labels;
import zaltatix.games.worke.util.Misc;
import zaltatix.games.worke.util.Settings;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.regex.Pattern;

import javax.swing.JPanel;

public class LifeObj {

	public static final int MAX = 4;

	private int[] the_array;
	/**
	 * Filled by the no-arg constructor with life_00.png to life_03.png, one per score index.
	 */
	protected Image[] images = new Image[MAX];

	public static final String SEP = "%";
	public static final Pattern pattern = Pattern.compile(SEP);

	public static final int SIZE = 18;

	public static final Color CYAN_COLOR = new Color(245, 250, 255);

	protected static final String leadingName = "LifeObj - ";

	public LifeObj() {
		String path = "/resources/icons/";
		for (int x = 0; x < MAX; x++)
			this.images[x] = Misc.getImage(path, "life_0" + x + ".png");
	}

	public LifeObj(int[] d) {
		this();
		this.the_array = d;
	}

	public LifeObj(String s) {
		this();
		this.the_array = this.deserialize(s);
	}

	public void setValues(int[] d) {
		this.the_array = d;
	}

	public void setValue(int index, int value) {
		this.the_array[index] = value;
	}

	public int[] getValues() {
		return this.the_array;
	}

	public int getValue(int index) {
		return this.the_array[index];
	}

	public Image[] getIcons() {
		return this.images;
	}

	public String[] getFormattedValues() {
		String[] array = new String[MAX];

		// A null array becomes four zeros here, so painting works before any values are set; the
		// array must otherwise hold at least MAX entries.
		if (this.the_array == null) {
			this.the_array = new int[] { 0, 0, 0, 0 };
		}
		for (int x = 0; x < MAX; x++) {
			array[x] = this.the_array[x] + "";
		}

		return array;
	}

	public int paintLifeValues(Graphics g, Font bigFont, Font smallFont,
			int posX, int posY, int maxX, JPanel panel) {
		FontMetrics fontMetrics = g.getFontMetrics(bigFont);
		FontMetrics titleMetrics = g.getFontMetrics(smallFont);

		int vertical = 20;
		int space = 33;
		int adjust = 12;

		// The background spans the four 20 px rows plus 3 px: 20 * 4 + 3 = 83.
		int limit = vertical * MAX + 3;
		int baseX = posX + (maxX - titleMetrics.stringWidth(Labels.TITLE_LIFE))
				/ 2;

		g.setFont(smallFont);
		g.setColor(Color.BLACK);
		g.drawString(Labels.TITLE_LIFE, baseX, posY);
		posY += 8;

		g.setColor(CYAN_COLOR);
		g.fillRect(posX + 1, posY - 3, maxX - 2, limit);
		g.setColor(Color.GRAY);
		g.drawRect(posX + 1, posY - 3, maxX - 2, limit);

		Image[] images = this.getIcons();
		String[] score = Labels.getScoreList();
		String[] values = this.getFormattedValues();
		int maxTitle = 0;
		int maxValue = 0;

		// We go over all the strings
		for (int x = 0; x < MAX; x++) {
			if (titleMetrics.stringWidth(score[x]) > maxTitle)
				maxTitle = titleMetrics.stringWidth(score[x]);

			if (fontMetrics.stringWidth(values[x]) > maxValue)
				maxValue = fontMetrics.stringWidth(values[x]);
		}
		// The value column starts 5 px after the widest label, so every value lines up whatever
		// the label lengths.
		maxTitle += 5;

		baseX = posX + adjust;
		g.setColor(Color.BLACK);
		for (int x = 0; x < images.length; x++) {
			g.drawImage(images[x], baseX, posY, SIZE, SIZE, panel);

			g.setFont(smallFont);
			g.drawString(score[x], baseX + space, posY + adjust);

			g.setFont(bigFont);
			g.drawString(values[x], baseX + space + maxTitle, posY + adjust);

			posY += vertical;
		}

		return posY;
	}

	public String serialize() {
		StringBuffer buffer = new StringBuffer();

		for (int i : this.the_array) {
			// Each value is followed by SEP, so {3, 5, 0, 1} becomes "3%5%0%1%" with a trailing
			// separator.
			buffer.append(i + SEP);
		}

		return buffer.toString();
	}

	public int[] deserialize(String s) {
		this.the_array = new int[MAX];
		// Splitting drops trailing empty strings, so "3%5%" gives two tokens and scores 2 and 3
		// stay 0.
		String[] toks = pattern.split(s);

		for (int x = 0; x < toks.length; x++) {
			try {
				this.the_array[x] = Integer.parseInt(toks[x]);
				// Negative scores are clamped to 0, and text that does not parse also becomes 0.
				if (this.the_array[x] < 0)
					this.the_array[x] = 0;
			} catch (Exception e) {
				this.the_array[x] = 0;
				if (Settings.VERBOSE)
					System.err.println(leadingName
							+ "Error parsing integer value: " + toks[x]);
			}
		}

		return this.the_array;
	}

}
