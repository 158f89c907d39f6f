/*
 * NeedsObj keeps four need levels as fractions, each with an icon and a colour. Levels are shown
 * as truncated percentages or two-decimal text, and can be written to or read back from SEP-joined
 * text. paintNeedsValues spreads the four icons evenly across the width, greys the top of each by
 * how far its level falls short of 1, and writes the percentage under it in that need's colour.
 */
package zaltatix.games.worke.model.human;

import zaltatix.games.worke.lang.Labels;
import zaltatix.games.worke.util.Constants;
import zaltatix.games.worke.util.Misc;
import zaltatix.games.worke.util.Settings;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.regex.Pattern;

import javax.swing.JPanel;

public class NeedsObj {

	public static final int MAX = 4;

	private double[] the_array;
	protected Image[] images;

	public static final String SEP = "%";
	public static final Pattern pattern = Pattern.compile(SEP);

	public static final int SIZE = 40;

	/**
	 * Colour per index: 0 earth, 1 air, 2 fire, 3 water; paintNeedsValues uses it for the value
	 * text.
	 */
	public Color[] color = new Color[MAX];
	public static final Color WHITE_COLOR = new Color(1f, 1f, 1f, 0.5f);
	public static final Color AIR_COLOR = new Color(0, 200, 200);

	public static final Color EARTH_COLOR = new Color(100, 100, 0);
	public static final Color WATER_COLOR = new Color(0, 0, 255);
	public static final Color FIRE_COLOR = new Color(255, 0, 0);

	protected static final String leadingName = "NeedsObj - ";

	public NeedsObj() {
		this.images = new Image[MAX];

		String path = "/resources/icons/";
		for (int x = 0; x < MAX; x++)
			this.images[x] = Misc.getImage(path, "needs_0" + x + Constants.JPG);

		color[0] = EARTH_COLOR;
		color[1] = AIR_COLOR;
		color[2] = FIRE_COLOR;
		color[3] = WATER_COLOR;
	}

	public NeedsObj(double[] d) {
		this();
		this.the_array = d;
	}

	public NeedsObj(String s) {
		this();
		this.the_array = this.deserialize(s);
	}

	public void setValues(double[] d) {
		this.the_array = d;
	}

	public void setValue(int index, double value) {
		this.the_array[index] = value;
	}

	public double[] getValues() {
		return this.the_array;
	}

	public double getValue(int index) {
		return this.the_array[index];
	}

	public Image[] getIcons() {
		return this.images;
	}

	public Color getColor(int i) {
		return this.color[i];
	}

	public String[] getPercentValues(boolean showPercent) {
		String[] array = new String[MAX];

		// A null array is replaced by four zeros; paintNeedsValues relies on this call coming
		// before it reads the_array directly.
		if (this.the_array == null)
			this.the_array = new double[] { 0d, 0d, 0d, 0d };

		for (int x = 0; x < MAX; x++) {
			// Truncates, so 0.257 gives "25" and 1.0 gives "100".
			array[x] = ((int) (100 * this.the_array[x])) + "";
			if (showPercent)
				array[x] += "%";
		}

		return array;
	}

	public String[] getFormattedValues() {
		String[] array = new String[MAX];

		if (this.the_array == null)
			this.the_array = new double[] { 0d, 0d, 0d, 0d };

		for (int x = 0; x < MAX; x++)
			array[x] = Misc.formatDouble(the_array[x], 2);

		return array;
	}

	public int paintNeedsValues(Graphics g, Font bigFont, Font smallFont, int posX,
			int posY, int maxX, JPanel panel) {
		FontMetrics fontMetrics = g.getFontMetrics(bigFont);
		FontMetrics titleMetrics = g.getFontMetrics(smallFont);

		int control = SIZE / 2;

		int width = MAX * SIZE; // total width of the icons
		// Equal gaps before, between and after the icons: with maxX 260, (260 - 160) / 5 = 20, so
		// icons start at posX + 20, + 80, + 140 and + 200.
		int paso = (maxX - width) / (MAX + 1); // distance between icons
		int space = posY;
		int adjust = posY + 10;
		int baseX = posX + (maxX - titleMetrics.stringWidth(Labels.TITLE_SCORE))
				/ 2;

		g.setFont(smallFont);
		g.setColor(Color.BLACK);
		g.drawString(Labels.TITLE_SCORE, baseX, space);

		space = posY + 10;
		Image[] images = this.getIcons();
		Labels.getScoreList();
		String[] values = this.getPercentValues(true);

		baseX = posX + paso;
		for (int x = 0; x < images.length; x++) {
			// image
			g.drawImage(images[x], baseX, space, SIZE, SIZE, panel);

			// translucent cover over the unfilled part of the icon
			int cover = (int) (SIZE * (1 - this.the_array[x]));
			g.setColor(WHITE_COLOR);
			g.fillRect(baseX, space, SIZE, cover);

			// value
			g.setColor(this.getColor(x));
			g.drawString(values[x], (baseX + control)
					- (fontMetrics.stringWidth(values[x]) / 2), adjust + SIZE
					+ fontMetrics.getHeight());

			baseX += SIZE + paso;
		}
		g.setColor(Color.BLACK);

		// This is the top y of the icon row, not the bottom of the text drawn under it.
		return space;
	}

	public String serialize() {
		StringBuffer buffer = new StringBuffer();

		// Like LifeObj, each value ends with SEP, so the text has a trailing separator.
		for (double i : the_array)
			buffer.append(i + SEP);

		return buffer.toString();
	}

	public double[] deserialize(String s) {
		this.the_array = new double[MAX];
		String[] toks = pattern.split(s);

		for (int x = 0; x < toks.length; x++) {
			try {
				this.the_array[x] = Double.parseDouble(toks[x]);
				// Only values from 0 to 1 are kept; anything else, and text that does not parse,
				// becomes 0, so "0.5%1.2%" gives {0.5, 0, 0, 0}.
				if (this.the_array[x] > 1 || this.the_array[x] < 0)
					this.the_array[x] = 0;
			} catch (Exception e) {
				this.the_array[x] = 0;
				if (Settings.VERBOSE)
					System.err.println(leadingName
							+ "Error parsing double value: " + toks[x]);
			}
		}

		return this.the_array;
	}

}
