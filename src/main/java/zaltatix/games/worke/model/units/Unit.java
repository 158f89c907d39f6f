package zaltatix.games.worke.model.units;

import zaltatix.games.worke.lang.Labels;
import zaltatix.games.worke.model.Spectrum;
import zaltatix.games.worke.util.Misc;
import zaltatix.games.worke.util.Settings;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.File;
import java.util.regex.Pattern;

/**
 * Class representing one unit.
 */
public class Unit extends Target implements Comparable
{
	/**
	 * Holds NONE or FILE. Only FILE units can ever match in equals.
	 */
	protected int
		type;
	protected String
		longName;			// long name
	protected int
		visit_count;		// number of visits
	protected File
		file;				// the original file
	protected long
		file_size;			// file length
	protected String
		location;			// complete path
	protected long
		mod_time;			// modify time in millisecs
	protected String
		mod_date;			// modify date/time
	protected long
		open_time;			// open date in millisecs
	protected long
		spent_time;			// time spent opening the unit
	protected Spectrum
		spectrum;

	/**
	 * MAX_LENGTH caps the short name. NONE and FILE are the type codes.
	 */
	public static final int
		MAX_LENGTH = 6,
		NONE = 0,
		FILE = 1;
	public static final String
		SEP = ";",
		DOT = ": ";
	/**
	 * dot_pattern splits a long name on a literal dot. field_pattern splits serialized fields, so no
	 * field may itself contain SEP.
	 */
	public static final Pattern
		dot_pattern = Pattern.compile("\\."),
		field_pattern = Pattern.compile(SEP);

	protected static final String
		leadingName = "Unit - ";


	//----- Constructors

	/** Default constructor **/
	public Unit()
	{
	}// end Unit()

	/** initialization with a serialized data **/
	public Unit(String text)
	{
		// Parse errors are caught inside deserialize, so this may leave a partly filled or empty
		// unit.
		deserialize(text);
	}//end Unit(String)

	/** initialization with a file **/
	public Unit(File file)
	{
		type = FILE;
		this.file = file;
		longName = file.getName();
		// Keeps the text before the first dot, at most MAX_LENGTH chars. For example,
		// "report.final.pdf" gives "report".
		name = getPrefix(longName);
		file_size = file.length();
		location = Misc.getCanonicalPath(file);
		mod_time = file.lastModified();
		mod_date = Misc.getShortDate(mod_time);
		// The open time is the moment of construction, not a file timestamp.
		open_time = System.currentTimeMillis();
		spent_time = 0;
	}// end Unit(File)

	/**
	 * Constructor
	 * @param file - Unit file to be related to
	 * @param spectrum - corresponding calculated spectrum
	 */
	public Unit(File file, Spectrum spectrum)
	{
		this(file);
		this.spectrum = spectrum;
		// The colour always follows the spectrum, so spectrum must not be null here.
		color = spectrum.getAverageColor();
	}// end Unit(File, Spectrum)

	/**
	 * Constructor from a long name and a spectrum
	 * @param longName - complete item name (e.g. : full file name or a description)
	 * @param spectrum - corresponding calculated spectrum
	 */
	public Unit(String longName, Spectrum spectrum)
	{
		this();
		this.longName = longName;
		this.name = getPrefix(longName);
		this.spectrum = spectrum;
		color = spectrum.getAverageColor();
	}// end Unit(String, Spectrum)

	/**
	 * Constructor
	 * @param longName - the long name
	 * @param values - the spectral components of the File
	 */
	public Unit(String longName, double[] values)
	{
		this(longName, new Spectrum(values));
	}// end Unit(String, double[])

	/**
	 * Constructor
	 * @param name - short name of the File
	 * @param type - type of the item
	 * @param longName - long name of the File
	 * @param values - the spectral components of the File
	 * @param counter - number of visits
	 */
	public Unit(String name, int type, String longName, String values, int counter)
	{
		// File, location, size and times keep their defaults of null or zero.
		this.name = name;
		this.type = type;
		this.longName = longName;
		spectrum = new Spectrum(values);
		color = spectrum.getAverageColor();
		this.visit_count = counter;
	}// end Unit(String, int, String, String, int)

	/**
	 * FULL constructor
	 * @param id - internal primary id
	 * @param name - short name of the File
	 * @param type - type of the item
	 * @param longName - long name of the File
	 * @param values - the spectral components of the File
	 * @param counter - number of visits
	 */
	public Unit(int id, String name, int type, String longName, String values, int counter)
	{
		this(name, type, longName, values, counter);
		code = id;
	}// end Unit(int, String, int, String, String, int)


	//----- Methods

	/** increment visit counter by the specified value **/
	public void increment(int i)
	{
		visit_count += i;
	}// end increment(int)

	/** add this time to spent time **/
	public void spendTime(int value)
	{
		spent_time += value;
	}// end spendTime(int)

	/** return TRUE if this Unit has the same data **/
	public boolean equals(Unit other)
	{
		// This overloads rather than overrides Object.equals, so ArrayList.remove and contains
		// still match by identity. NONE units never match, even themselves.
		if(other == null) return false;

		if(other.getType() == type)
		{
			switch(type)
			{
				case NONE: return false;
				// FILE units match by long name, ignoring case.
				case FILE: return other.getLongName().equalsIgnoreCase(getLongName());
				default: return false;
			}
		}
		else return false;
	}// end equals(Unit)

	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o)
	{
		// Natural order is by long name, with a null name first. orderNow's default branch uses
		// it.
		if(longName == null && o == null) return 0;
		if(longName == null) return -1;
		Unit u = (Unit)o;
		if(u.getLongName() == null) return 1;

		return longName.compareTo(u.getLongName());
	}// end compareTo(Object)

	/** Get a list of all FILE data available by data type **/
	public String[] getInfoList()
	{
		// Settings.UNIT_INFO must be at least 7. The slot order must match Labels.getInfoList for
		// paintInformation.
		String[] result = new String[Settings.UNIT_INFO];
		result[0] = longName;
		result[1] = file_size + "";
		result[2] = location;
		result[3] = mod_date;
		result[4] = visit_count + "";
		result[5] = getShortOpenDate();
		result[6] = Misc.getMediumTime(spent_time);
		return result;
	}// end getInfoList()


	/** get internal FILE **/
	public File getFile()
	{
		if(file != null) return file;
		else
		{
			// Without a held file, the path is rebuilt from location and long name. For example,
			// "/tmp" and "a.txt" give "/tmp/a.txt" on Unix.
			String path = getLocation();
			String name = getLongName();
			return new File(path + File.separatorChar + name);
		}
	}// end getFile()

	/** Get internal short name **/
	public String getShortName()
	{
		if(name != null && name.length() > MAX_LENGTH)
		{
			// For example, "abcdefgh" is shown as "abcdef".
			return name.substring(0, MAX_LENGTH);
		}
		else return name;
	}// end getShortName()

	/** Get internal type **/
	public int getType()
	{
		return type;
	}// end getType()

	/** Get internal long name **/
	public String getLongName()
	{
		return longName;
	}// end getLongName()

	/** Get internal counter **/
	public int getCount()
	{
		return visit_count;
	}// end getCount()

	/** get internal Spectrum **/
	public Spectrum getSpectrum()
	{
		return spectrum;
	}// end getSpectrum()

	/**
	 * Get correspondent spectral component to the specified index
	 * @param index - spectral component required
	 * @return (double) - the specified spectral component
	 */
	public double getValue(int index)
	{
		// The index must lie within the fits array, or an ArrayIndexOutOfBoundsException is
		// thrown.
		return (spectrum.getFits())[index];
	}// end getValue(int)

	/** get internal FILE length **/
	public long getSize()
	{
		return file_size;
	}// end getSize()

	/** get internal FILE path **/
	public String getLocation()
	{
		return location;
	}// end getLocation()

	/** get original modified date **/
	public String getDate()
	{
		return mod_date;
	}// end getDate()

	/** get original open time in millisecs **/
	public long getOpenTime()
	{
		return open_time;
	}// end getOpenTime()

	/** get short date value from open time **/
	public String getShortOpenDate()
	{
		return Misc.getShortDate(open_time);
	}// end getShortOpenDate()

	/** get list date value from open time **/
	public String getListOpenDate()
	{
		return Misc.getListDate(open_time);
	}// end getListOpenDate()

	/** get spent time **/
	public long getSpentTime()
	{
		return spent_time;
	}// end getSpentTime()

	/** set internal type **/
	public void setType(int type)
	{
		this.type = type;
	}// end setType(int)

	/** set internal counter **/
	public void setCount(int counter)
	{
		visit_count = counter;
	}// end setCount(int)

	/** set internal short name **/
	public void setShortName(String name)
	{
		this.name = name;
	}// end setShortName(String)

	/** set internal long name **/
	public void setLongName(String full_name)
	{
		this.longName = full_name;
	}// end setLongName(String)

	/** set internal FILE **/
	public void setFile(File file)
	{
		this.file = file;
	}// end setFile(File)

	/**
	 * @param spectrum - spectrum to be set
	 */
	public void setSpectrum(Spectrum spectrum)
	{
		this.spectrum = spectrum;
		color = this.spectrum.getAverageColor();
	}// end setSpectrum(Spectrum)

	/** set internal file size value **/
	public void setSize(long length)
	{
		file_size = length;
	}// end setSize(long)

	/** set internal file path **/
	public void setLocation(String path)
	{
		location = path;
	}// end setLocation(String)

	/** set internal modified date **/
	public void setDate(String date)
	{
		mod_date = date;
	}// end setDate(String)

	/** set the open time in millisecs **/
	public void setOpenTime(long open_time)
	{
		this.open_time = open_time;
	}// end setOpenTime(long)

	/** set the spent time **/
	public void setSpentTime(long spent_time)
	{
		this.spent_time = spent_time;
	}// end setSpentTime(long)

	/** return a serialized state of this instance **/
	public String serialize()
	{
		// Field order is fixed: code, name, type, long name, spectrum, count, size, open time,
		// spent time, location. deserialize and parseUnit read by these indices. The modified date
		// is not stored.
		StringBuffer serial = new StringBuffer("");
		serial.append(code + SEP);
		serial.append(name + SEP);
		serial.append(type + SEP);
		serial.append(longName + SEP);
		serial.append(spectrum.serialize() + SEP);
		serial.append(visit_count + SEP);
		serial.append(file_size + SEP);
		serial.append(open_time + SEP);
		serial.append(spent_time + SEP);
		serial.append(location + SEP);
		return serial.toString();
	}// end serialize()

	/** load the serialized state **/
	public void deserialize(String text)
	{
		try
		{	// PARSING fields
			// Every number is parsed before any setter runs, so a throw while parsing leaves this
			// unit unchanged.
			String[] parts = field_pattern.split(text);
			int new_code = Misc.getIntValue(parts, 0);
			int new_type = Misc.getIntValue(parts, 2);
			int new_counter = Misc.getIntValue(parts, 5);
			long new_size = Misc.getLongValue(parts, 6);
			long new_opentime = Misc.getLongValue(parts, 7);
			int new_spent = Misc.getIntValue(parts, 8);
			// SETTING fields
			setCode(new_code);
			setName(parts[1]);
			setType(new_type);
			setLongName(parts[3]);
			setSpectrum(new Spectrum(parts[4]));
			setCount(new_counter);
			setSize(new_size);
			setOpenTime(new_opentime);
			setSpentTime(new_spent);
			setLocation(parts[9]);
		}
		catch(Exception e)
		{
			if(Settings.VERBOSE) e.printStackTrace();
			if(Settings.DEBUG) System.err.println(leadingName + "Error deserializing unit");
		}
	}// end deserialize(String)


	/** paint the icon (the spectrum) of this unit's data **/
	public void paintIcon(Graphics g, int x, int y, int side)
	{
		// y is the bottom edge and the icon grows upwards. For side 30: margin 3, and a 24-pixel
		// inner square from (x+3, y-27).
		int margin = 1 + side/15;
		int a = x + margin;
		int b = y - (side - margin);
		int l = side - 2*margin;

		g.setColor(Color.BLACK);
		g.fillRect(x, y - side, side, side);
		g.setColor(color);
		g.fillRect(a, b, l, l);
		g.setColor(Color.BLACK);
		g.drawLine(a, b + l, a + l, b);		// diagonal across the inner square
	}// end paintIcon(Graphics, int, int, int)

	/**
	 * paint the FILE data informaton (from list)
	 * @param g - Graphics context
	 * @param info_font - the font to be used for the values
	 * @param label_font - the font to be used for the labels
	 * @param x - left position where to start painting
	 * @param y - top position where to start painting
	 * @param wrap - wrapping width (max horizontal width reachable)
	 * @return (int) - the final vertical position
	 */
	public int paintInformation(Graphics g, Font info_font, Font label_font, int x, int y, int wrap)
	{
		FontMetrics lfm = g.getFontMetrics(label_font);
		FontMetrics ifm = g.getFontMetrics(info_font);
		int row_size = ifm.getHeight() + 1;

		String[] info_list = getInfoList();
		String[] labels = Labels.getInfoList();
		int info_len = 0;
		// The widest label sets a single column where every value starts.
		for(int i=0; i<labels.length; i++)
		{
			if(lfm.stringWidth(labels[i]) > info_len)
			{
				info_len = lfm.stringWidth(labels[i]);
			}
		}// end for

		g.setColor(Color.BLACK);
		for(int i=0; i<labels.length; i++)
		{
			// drawString takes a baseline, so the row height is added before drawing.
			y += row_size;
			String label = labels[i];
			g.setFont(label_font);
			g.drawString(label, x, y);
			g.setFont(info_font);
			int space = x + info_len;
			String multi_row_info[] = Misc.splitText(info_list[i], ifm, wrap, space);
			for(int j=0; j<multi_row_info.length; j++)
			{
				if(j == 0) g.drawString(multi_row_info[j], space, y);
				else
				{
					y += row_size;
					// Wrapped continuation rows restart at x, under the labels.
					g.drawString(multi_row_info[j], x, y);
				}// end else
			}// end for
		}// end for

		return y;
	}// end paintInformation(Graphics, Font, Font, int, int, int)


	//----- Static

	/**
	 * Static deserialization method
	 * @param text - the serialized object
	 * @return (Unit) - a reference to the new Unit
	 */
	public static Unit parseUnit(String text)
	{
		// Unlike deserialize, a failure here yields null rather than a partly filled unit.
		Unit result = null;
		try
		{	// PARSING fields
			String[] parts = field_pattern.split(text);
			int new_code = Misc.getIntValue(parts, 0);
			int new_type = Misc.getIntValue(parts, 2);
			int new_counter = Misc.getIntValue(parts, 5);
			long new_size = Misc.getLongValue(parts, 6);
			long new_opentime = Misc.getLongValue(parts, 7);
			int new_spent = Misc.getIntValue(parts, 8);
			// SETTING fields
			result = new Unit(new_code, parts[1], new_type, parts[3], parts[4], new_counter);
			result.setSize(new_size);
			result.setOpenTime(new_opentime);
			result.setSpentTime(new_spent);
			result.setLocation(parts[9]);
		}
		catch(Exception e)
		{
			if(Settings.DEBUG) System.out.println(leadingName + "Error deserializing unit");
			if(Settings.VERBOSE) e.printStackTrace();
		}

		return result;
	}// end parseUnit(String)


	/** Return the short string form used to represent the input (null safe) **/
	public String getPrefix(String text)
	{
		String result = null;
		String[] split = null;
		// null gives "EMPTY". A leading dot gives an empty prefix, and a name of only dots gives
		// "EMPTY".
		if(text != null) split = dot_pattern.split(text);
		if(split != null && split.length > 0) result = split[0];
		else result = "EMPTY";

		if(result.length() > MAX_LENGTH) result = result.substring(0, MAX_LENGTH);
		return result;
	}// end getPrefix(String)


	/**
	 * Builds a placeholder unit filled with fixed sample values.
	 */
	public static Unit getEmptyUnit()
	{
		Unit result = null;
		Spectrum sp = new Spectrum(1.0, 0.1, 0.5, 1, 0.5, 0.1, 1.0);
		result = new Unit("file_not_found.exe", sp);
		result.setSize(42);
		result.setLocation("aaa bbb ccc ddd eee fff ggg hhh iii lll mmm nnn ooo ppp");
		result.setDate("23/03/2007");
		result.setSpectrum(sp);
		// This must follow setSpectrum, which would otherwise reset the colour to the spectrum
		// average.
		result.setColor(Color.LIGHT_GRAY);
		result.setOpenTime(231234567890l);
		result.setSpentTime(36000);
		return result;
	}// end getEmptyUnit()

}// end class Unit
