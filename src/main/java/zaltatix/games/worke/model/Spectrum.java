package zaltatix.games.worke.model;

import zaltatix.games.worke.util.Settings;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.regex.Pattern;

/**
 * <b>Spectrum.java</b><br>
 * <p>
 * It contains a Spectrum result.
 * <p>
 * Every measure that we use is stored in a separate
 * array, which has a fixed number of element: <code>MAX</code>.
 */

public class Spectrum 
{
	protected double fits[];
	
	protected static Color colors[]; 
	
	/**
	 * Maximum constant value for the size of <code>fits</code>,
	 * if it get bigger something goes wrong!<br>
	 * It's the maximum number of measures that is possible to measure.
	 */
	public static final int MAX= 7;	
	
	//--------------------------------------------------------------
	//                     FITS DEFINITION
	//--------------------------------------------------------------
	public static final int SPACE= 0;	public static String SPACE_LABEL= "Spatial";
	public static final int KINETICS= 1;public static String KINETICS_LABEL= "Kinetics";
	public static final int EXTRA= 2;   public static String EXTRA_LABEL= "Extra-personal";
	public static final int MUSIC= 3;   public static String MUSIC_LABEL= "Musical";
	public static final int INTRA= 4;   public static String INTRA_LABEL= "Intra-personal";
	public static final int LANGUAGE= 5;public static String LANGUAGE_LABEL= "Linguistic";
	public static final int ABSTRACT= 6;public static String ABSTRACT_LABEL= "Abstract-logical";
	
	public static String[] LONG_LABELS;
	
	public static String[] SHORT_LABELS;
	
	/**
	 * Separator used to write the data to the file.
	 */
	public static final String SEP= "%";
	
	/**
	 * A percent sign has no special meaning in a regex, so this splits on the literal separator.
	 */
	public static final Pattern pattern= Pattern.compile(SEP); 
	
	protected static final String leadingName= "Spectrum - ";
	
	public Spectrum(double _fits[])
	{
		// The array is kept, not copied, so later changes by the caller show through; getFits
		// hands it out the same way.
		fits= _fits;
	}	
	
	public Spectrum(String s)
	{
		fits= deserialize(s);
	}
	
	public Spectrum(
			double s0,
			double s1,
			double s2,
			double s3,
			double s4,
			double s5,
			double s6)
	{
		fits= new double[MAX];

		fits[SPACE]= 		s0;
		fits[KINETICS]= 	s1;
		fits[EXTRA]= 		s2;
		fits[MUSIC]= 		s3;
		fits[INTRA]= 		s4;
		fits[LANGUAGE]= 	s5;
		fits[ABSTRACT]= 	s6;					
	}
	
	public double[] getFits()
	{
		return fits;		
	}

	/**
	 * Do some stuff to get a color that corresponds to the spectrum.<br>
	 * use for now a 3d space model.
	 * @return the color that corresponds to the spectrum
	 */	
	
	public Color getAverageColor()
	{
		// Each channel averages a group of fits, e.g. space 0.4 and kinetics 0.8 give red 0.6.
		// Color(float,float,float) throws IllegalArgumentException outside 0.0 to 1.0; deserialize
		// keeps every value in that range, the array constructors do not check.
		float f1= (float)(fits[SPACE] + fits[KINETICS])/2;
		float f2= (float)(fits[EXTRA] + fits[MUSIC])/2;
		float f3= (float)(fits[INTRA] +  fits[LANGUAGE] + fits[ABSTRACT])/3;
		
		return new Color(f1,f2,f3);
	}
	
	//----------------------------------------------------------------------
	//METHODS
	//----------------------------------------------------------------------
	
	/**
	 * Return the evenly spaced color array used for anything.
	 * <p>
	 * Now add the colors (evenly spaced).
	 *
	 */
	public static Color[] getColors()
	{
		if (colors==null)
		{
			colors= new Color[MAX];
			
			colors[SPACE]= Color.RED;
			colors[KINETICS]= Color.ORANGE;
			colors[EXTRA]= Color.YELLOW;
			colors[MUSIC]= Color.GREEN;
			colors[INTRA]= Color.CYAN;
			colors[LANGUAGE]= Color.BLUE;
			colors[ABSTRACT]= Color.MAGENTA;
		}
		
		return colors;
	}
	
	/**
	 * Return the n-th color form the evenly spaced color array use for anything.
	 * <p>
	 * Returns null if n is out of range.
	 *
	 */
	public static Color getColor(int n)
	{
		if (colors==null) getColors();
	
		// n must not be negative; only the upper bound is checked.
		if (n < colors.length)
			return colors[n];

		return null;
	}
	
	public static String[] getLongLabels()
	{
		// Built once; later changes to the label fields are not picked up.
		if (LONG_LABELS!=null && LONG_LABELS.length > 0)
		{
			return LONG_LABELS;
		}
		
		LONG_LABELS= new String[MAX];

		LONG_LABELS[SPACE]= 	 	SPACE_LABEL;
		LONG_LABELS[KINETICS]= 	 	KINETICS_LABEL;
		LONG_LABELS[EXTRA]= 	 	EXTRA_LABEL;
		LONG_LABELS[MUSIC]= 	 	MUSIC_LABEL;
		LONG_LABELS[INTRA]= 	 	INTRA_LABEL;
		LONG_LABELS[LANGUAGE]=		LANGUAGE_LABEL;
		LONG_LABELS[ABSTRACT]=		ABSTRACT_LABEL;
		
		if (Settings.VERBOSE)
			System.out.println("Spectrum - Created long spectrum labels list");
		
		return LONG_LABELS;
	}

	public static String[] getShortLabels()
	{
		if (SHORT_LABELS!=null && SHORT_LABELS.length > 0)
		{
			return SHORT_LABELS;
		}
		
		SHORT_LABELS= new String[MAX];
		String longLabels[]= getLongLabels();
		
		for (int i=0; i< MAX; ++i)
		{
			// Short labels are first letters, so long labels must be non-empty and need distinct
			// first letters to tell the bars apart.
			SHORT_LABELS[i]= longLabels[i].substring(0,1);
		}
		
		if (Settings.VERBOSE)
			System.out.println("Spectrum - Created short spectrum labels list");
		
		return SHORT_LABELS;
	}
	
	//-----------------------------------------------------------------
	//                       SERIALIZATION
	//-----------------------------------------------------------------
	/**
	 * Serialize data for the table model.
	 * Separate data with <code>SEP</code>.
	 * 
	 * @return a String without quotation that represents the file's data
	 */	
	public String serialize()
	{
		StringBuffer sb= new StringBuffer();
		
		//first append fits	
		for (double f: fits)
		{			
			sb.append(f);
			sb.append(SEP);
		}
		
		// and then remove the last separator
		int l= sb.length();
		// Drops the trailing SEP; fits must hold at least one value or deleteCharAt(-1) throws.
		sb.deleteCharAt(l-1);	
		
		return sb.toString();
	}

	/**
	 * Read a data line from the models and store useful information.
	 * 
	 * @param s
	 * @return the double array of measures results
	 */
	public double[] deserialize(String s)
	{
		// This also replaces the object's own fits, not only the returned array.
		fits= new double[MAX];
		
		String tab[]= pattern.split(s);
						
		// Fewer than MAX fields leave the rest at 0.0, e.g. "0.5%0.2" gives 0.5, 0.2 and five
		// zeros. s must hold at most MAX fields.
		for (int i=0; i<tab.length; ++i)
		{	
			try
			{
				//try to parse as a double
				fits[i]= java.lang.Double.parseDouble(tab[i]);
				
				// Out-of-range values are reset to 0.0, not clamped: 1.2 becomes 0.0.
				if (fits[i]>1.0 || fits[i]<0.0) fits[i]= 0.0;
			}
			catch (Exception e)
			{
				fits[i]= 0.0; //if something goes wrong set a 0 and notify it 
				System.out.println("Spectrum - Error parsing double value: "+tab[i]);
			}				
		}
		
		return fits;
	}
	

	public void paintSpectrum(
			Graphics g,
			int x, int y,
			int scale,
			int column,
			int bar,
			FontMetrics fm)
	{
		boolean labels= (fm != null);
		
		int offset= 0;
		
		String[] labs= null;
		
		if (labels==true)
		{
			labs= getShortLabels();
			// Labels sit one font height below the baseline y, less one pixel.
			offset= fm.getHeight() - 1;
		}		
		
		g.setColor(Color.BLACK);
		g.drawLine(
				x,
				y,
				x + (column * Spectrum.MAX),
				y); 

		for (int i=0; i<Spectrum.MAX;++i)
		{
			int xi= x + (i * column);
			// Bar height in pixels, truncated: scale 100 and fit 0.376 give 37.
			int val= (int)(scale * fits[i]);

			// Centres the bar in its column: column 20 and bar 10 shift it by 5.
			if (bar< column)
				xi+= ((column - bar)/2);

			g.setColor(Spectrum.getColor(i));

			g.fillRect(
					xi,
					y - val, 
					bar, 
					val);
			
			if (labels==true)
			{
				// Centred in the column, not on the shifted bar.
				int cj= (column - fm.stringWidth(labs[i]) ) / 2;
				xi= x + (i * column) + cj;

				g.setColor(Color.BLACK);
				g.drawString(labs[i], xi, y+ offset);
			}			
		}	
	}
}
