package zaltatix.games.worke.util;

import zaltatix.games.worke.lang.Labels;

import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.io.File;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

/**
 * Several methods of common use in the whole application once its Settings have
 * been set. However, some of the methods should be moved to the corresponding Java class.
 */
public class Misc {

	public static final char fp = File.separatorChar;

	/**
	 * split takes a regex, so the dot is escaped; p_back matches one backslash.
	 */
	public static final Pattern p_dot = Pattern.compile("\\.");
	public static final Pattern p_slash = Pattern.compile("/");
	public static final Pattern p_back = Pattern.compile("\\\\");

	/**
	 * These are shared, and DateFormat is not thread-safe.
	 */
	protected static DateFormat unit_date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
			DateFormat.SHORT);
	protected static DateFormat date_medium = DateFormat.getDateInstance(DateFormat.MEDIUM);
	protected static DateFormat time_medium = DateFormat.getTimeInstance(DateFormat.MEDIUM);
	protected static DateFormat both_medium = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
			DateFormat.MEDIUM);
	protected static DateFormat date_short = DateFormat.getDateInstance(DateFormat.SHORT);
	protected static DateFormat time_short = DateFormat.getTimeInstance(DateFormat.SHORT);
	protected static DateFormat both_short = DateFormat.getDateTimeInstance(DateFormat.SHORT,
			DateFormat.SHORT);

	protected static final String leadingName = "Misc - ";

	
	/**
	 * A null folder defaults to the images folder. folder is joined to name as is, so it needs a
	 * trailing slash. Returns null if the resource is missing.
	 */
	public static ImageIcon getImageIcon(String folder, String name) {
		if (folder == null)
			folder = "/resources/images/";
		URL url = Misc.class.getResource(folder + name);
		if (url != null)
			return new ImageIcon(url);
		else
			System.err.println("Could not find file: " + folder + name);
		return null;
	}

	/**
	 * Returns null if the resource is missing or its content is not an ImageProducer.
	 */
	public static Image getImage(String folder, String name) {
		URL url = Misc.class.getResource(folder + name);
		Toolkit tk = Toolkit.getDefaultToolkit();
		if (url != null) {
			try {
				return tk.createImage((ImageProducer) url.getContent());
			} catch (Exception e) {
				System.err.println("Error opening file: " + folder + name);
				return null;
			}
		} else
			System.err.println("Could not find file: " + folder + name);
		return null;
	}

	/**
	 * Returns 0 when pos is past the end or the field is null or unparseable, so a real 0 looks
	 * the same.
	 */
	public static int getIntValue(String[] fields, int pos) {
		int value = 0;
		if (fields.length <= pos)
			return value;
		try {
			value = Integer.parseInt(fields[pos].trim());
		} catch (Exception ex) {
			value = 0;
		}
		return value;
	}

	public static long getLongValue(String[] fields, int pos) {
		long value = 0;
		if (fields.length <= pos)
			return value;
		try {
			value = Long.parseLong(fields[pos].trim());
		} catch (Exception ex) {
			value = 0;
		}
		return value;
	}

	public static double getDoubleValue(String[] fields, int pos) {
		double value = 0;
		if (fields.length <= pos)
			return value;
		try {
			value = Double.parseDouble(fields[pos].trim());
		} catch (Exception ex) {
			value = 0;
		}
		return value;
	}

	/**
	 * Unparseable fields become -1: "1, x,3" split on "," gives {1, -1, 3}.
	 */
	public static int[] getIntArray(String ints, String regex) {
		// Split the string
		Pattern p = Pattern.compile(regex);
		String[] fields = p.split(ints);
		// Allocate array and pass the values
		int[] values = null;
		if (fields != null)
			values = new int[fields.length];
		for (int i = 0; i < fields.length; i++)
			try {
				values[i] = Integer.parseInt(fields[i].trim());
			} catch (Exception ex) {
				values[i] = -1;
			}
		return values;
	}

	// TODO Improve cut to avoid half words
	/* Splits 'original' into lines that fit in 'width'.
	* The padding is substracted from the width
	* of the first line to display the text properly.
	*/
	public static String[] splitText(String original, FontMetrics fm, int width, int pad) {
		int spc = fm.charWidth('M'); // margin of one 'M' character
		int awidth = width - spc; // apply the pading space
		// width must exceed the width of one 'M'. For example, width 100, 'M' 10, pad 20 and text
		// 250 give 1 + 270/90 = 4 lines.
		int factor = 1 + (pad + fm.stringWidth(original)) / awidth;
		String[] lines = new String[factor];
		int bpos = 0, lpos = 0;
		int truncate = awidth - pad;
		String toCut = null;
		if (factor == 1)
			lines[0] = new String(original);
		else {
			for (int i = 0; i < factor; i++) { // there are as lines as factor
				toCut = original.substring(bpos, lpos);
				// Grows the line one character at a time until it reaches truncate, so a line may
				// go over by its last character. Lines past the end of the text are empty.
				while (fm.stringWidth(toCut) < truncate && lpos < original.length())
					// try to fill the width if there are characters left
					toCut = original.substring(bpos, ++lpos);
				bpos = lpos; // update low sub index
				truncate = awidth; // reset truncating factor
				lines[i] = new String(toCut); // assign the new string
			}
		}
		return lines;
	}

	// the padding is concatenated to the real length of the string
	// to proceed faster, since we want to split in n lines of fixed width
	public static String[] formatList(String field, String regex, int columns, int width) {
		if (field == null)
			return null;
		Pattern p = Pattern.compile(regex); // now split the field
		String[] elements = p.split(field);
		int cwidth = width / columns; // width of each column
		// 7 elements in 3 columns give 3 lines; 6 also give 3, the last one empty.
		int factor = 1 + elements.length / columns; // factor lines
		String[] lines = new String[factor]; // factor lines of this width
		StringBuffer sb = new StringBuffer();
		int line = 0; // index of the next full line
		int j = 0; // number of elemts in the line
		for (int i = 0; i < elements.length; i++) {
			// j is the column where the next element starts. 0 ends the row and leaves its last
			// element unpadded.
			j = (i + 1) % columns;
			sb.append(elements[i]);
			while (sb.length() < cwidth * j)
				sb.append(Constants.BLANK);
			if (j == 0) {
				lines[line++] = new String(sb.toString());
				sb = new StringBuffer();
			}
		}
		lines[factor - 1] = new String(sb.toString());
		return lines;
	}

	public static String getMediumDate(long time) {
		return getMediumDate(new Date(time));
	}

	public static String getMediumDate(Date date) {
		String current = null;
		try {
			current = both_medium.format(date);
		} catch (Exception e) {
			System.out.println("Misc - " + "Wrong date : " + date);
		}
		return current;
	}

	public static String getShortDate(long time) {
		return getShortDate(new Date(time));
	}

	/**
	 * Uses a medium date with a short time, despite the name.
	 */
	public static String getShortDate(Date date) {
		String current = null;
		try {
			current = unit_date.format(date);
		} catch (Exception e) {
			System.out.println("Misc - " + "Wrong date : " + date);
		}
		return current;
	}

	public static String getListDate(long time) {
		return getListDate(new Date(time));
	}

	public static String getListDate(Date date) {
		String current = null;
		try {
			current = date_short.format(date);
		} catch (Exception e) {
			System.out.println("Misc - " + "Wrong date : " + date);
		}
		return current;
	}

	/**
	 * time is in seconds; 90000 gives 1 day with 3600 left.
	 */
	public static String getMediumTime(long time) {
		long secs_day = 24 * 60 * 60; // 86400, seconds per day
		long secs_hour = 60 * 60; // 3600, seconds per hour
		int days = 0; // no days at first
		String current = null;

		// get the amount in days
		while (time >= secs_day) {
			days++;
			time -= secs_day;
		}
		// The rest of the day as hours, minutes and seconds, the same in every time zone: 3600 s
		// shows 01:00:00.
		current = days + Labels.UNIT_DAYS + " ";
		current += String.format("%02d:%02d:%02d", time / secs_hour, (time / 60) % 60, time % 60);
		return current;
	}

	/**
	 * A zero divisor gives Infinity or NaN, not an exception.
	 */
	public static double divideLongs(long a, long b) {
		return (double) a / b;
	}

	public static String divideLongs(long a, long b, int dec) {
		return formatDouble(divideLongs(a, b), dec);
	}

	/* Normalized value for progress bars or progress indicators. */
	public static String normalizeLongs(long a, long b, int dec) {
		return formatDouble(normalizeLongs(a, b), dec);
	}

	/* Normalized value for progress bars or progress indicators. */
	public static double normalizeLongs(long a, long b) {
		// 0/0 gives 0 instead of NaN. Results are clamped to [0, 1], and anything below 0.001,
		// such as 5/10000, counts as 0.
		if (a == 0 && b == 0)
			return 0;
		double r = divideLongs(a, b);
		if (r > 1.0)
			return 1.0;
		else if (r == Double.POSITIVE_INFINITY)
			return 1.0;
		else if (r < 0.001) // below 0.1 percent counts as 0
			return 0.0;
		else
			return r;
	}

	/**
	 * Truncates and never rounds or pads: 2.3456 with 2 gives "2.34", and 2.5 with 3 stays "2.5".
	 */
	public static String formatDouble(double value, int dec) {
		String[] parts = null;
		// Plain digits: value + "" writes values below 0.001 as 1.0E-4, which would be cut at its dot.
		String formated = java.math.BigDecimal.valueOf(value).toPlainString(); // default value
		// Split to retrieve the decimal values
		if (formated != null)
			parts = p_dot.split(formated);
		// Get the first characters of the decimal values
		if (parts != null && parts.length > 1 && parts[1].length() > dec)
			formated = parts[0] + "." + parts[1].substring(0, dec);
		return formated;
	}

	/**
	 * Returns the canonical parent directory, so /home/u/a.txt gives /home/u; returns "" on error.
	 */
	public static String getCanonicalPath(File file) {
		String path = "";
		try {
			String canonicalPath = file.getCanonicalPath();
			String[] splitted = null;
			// Get OS file separator
			if (fp == '\\') // Windows
				splitted = p_back.split(canonicalPath);
			if (fp == '/')
				splitted = p_slash.split(canonicalPath);
			if (splitted != null) {
				int len = splitted.length - 1;
				for (int i = 0; i < len; i++) {
					path += splitted[i] + fp;
				}
				path = path.substring(0, path.length() - 1);
			}
		} catch (Exception e) {
			System.out.println("Misc - " + "Error getting path for: " + file.getName());
		}
		return path;
	}

} // end of Misc class
