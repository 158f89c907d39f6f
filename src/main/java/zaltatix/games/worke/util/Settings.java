package zaltatix.games.worke.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

/**
 *  Application wide settings and configuration. <br>
 *  Everything in Settings.java is <code>public static</code> and thus 
 *  it can be directly accessed or changed.
 * <hr> 
 *   Most of these settings are read from the <code>configuration</code>
 *   properties bundle; if it is missing, the defaults below are used.
 *  <p>
 *   This class provides the following functionalities:
 *   <ol>
 *   <li> application version ({@link #VERSION}),
 *   <li> debugging and verbosity
 *   <li> main panel dimensions
 *   <li> application UI  (look and feel, etc)
 *   <li> target monitors
 *   <li> {@link #savePreferences  saving user's desktop preferences}
 *        (panel size, laf) in the preferences file for later use
 *   </ol>
 */
public class Settings {

	// APPLICATION VERSION

	public static final String VERSION = "Alpha" ;
	
	/** For printing extra debugging information. */
	public static boolean DEBUG = true;		
	
	/** Used internally for printing extra useful information. */
	public static boolean VERBOSE = true;		
	
	/** Project's name. */
	public static String PROJECT = "Worke";


	/** name of properties file */
	public static final String CONFIG = "configuration";		
	/** Separator for the application save file */
	public static final String SEP = "%";						
	/** Used for parsing the save file preferences. */
	public static final Pattern pattern = Pattern.compile(SEP); 

	protected static final String leadingName = "Settings - ";	


	// PREFERENCES MODIFIABLE FROM OUTSIDE
	
	/** Number of look and feel choices. */
	public static int LAFS = 5;  			
	/** default look and feel of the game panel. */	
	public static int DEFAULT_LAF   = 4;						
	/** Look and feels to skip. */
	public static int[] LAFS_SKIP = null;		

	/** Number of monitors. */
	public static int MONITORS = 3;   			
	/**  default monitor (panel)*/
	public static int DEFAULT_MONITOR = 0;					
	/** 
	 Width of game panel.
	 */
	public static int PANEL_WIDTH  = 400;					
	/**
	 Height of game panel. 
	 */
	public static int PANEL_HEIGHT = 300;					
	
	/** Max # of CommandButtons.*/
	public static int BUTTONS = 10;			
	/** Default: 7 */
	public static int UNIT_INFO = 7; 
	/** Default:  3 */
	public static int UNIT_COLS = 3; 

	
	
	/** Default save directory */
	public static String WORK_DIR = "save";		
	/** File for saving preferences and settings.     
	 * @see #WORK_DIR 
	 */
	public static String SAVE_NAME  = "settings.sav";	
	/** Max file size. */
	public static int MAX_SIZE      = 1024;				
	/** Max number of files.     
	 * @see #WORK_DIR */
	public static int MAX_FILES     = 1024;					
	
	
	
	
	// PREFERENCES ONLY SPECIFIED IN configuration.properties
	
	/** System property <code>user.dir</code>. */
	public static final String USER_DIR = System.getProperty("user.dir");

	
	
	/** Constant while playing a game. */
	public static final int FAST_TIME = 1;			

	/** Hidden file name. */	
	public static final String HIDDEN 	= "worke.foo";				




	// LOAD AND SAVE THE CONFIGURATION FILE
	static {
		// Any missing key ends this block at that key. Fields assigned before it keep the bundle's
		// values, and the rest keep their initial values.
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(CONFIG);
			PROJECT = bundle.getString("client.name"); 

			WORK_DIR        = bundle.getString("work.directory");
			// DEBUG & VIEW
			String debug = bundle.getString("client.debug");
			String verbose  = bundle.getString("client.verbose");
			// Only "YES", in any letter case, turns the flag on. "no", "true" or any other text
			// turns it off.
			DEBUG   = (debug.equalsIgnoreCase("YES")) ? true : false; 
			VERBOSE = (verbose.equalsIgnoreCase("YES")) ? true : false; 

			// FRAME SIZE
			String width  = bundle.getString("panel.width");
			// Surrounding spaces are trimmed, so " 640 " gives 640. Text that is not a number
			// falls back to 400, the same as the field's initial value.
			try { PANEL_WIDTH = Integer.parseInt(width.trim()); }
			catch (Exception e) { PANEL_WIDTH = 400;  }	

			String height  = bundle.getString("panel.height");
			try { PANEL_HEIGHT = Integer.parseInt(height.trim()); }
			catch (Exception e) { PANEL_HEIGHT = 300;  }	

			// LOOK AND FEEL
			String lafDef = bundle.getString("laf.default");
			try { DEFAULT_LAF = Integer.parseInt(lafDef.trim()); }
			catch (Exception e) { DEFAULT_LAF = 4; }	

			String lafNum = bundle.getString("laf.number"); 
			try { LAFS = Integer.parseInt(lafNum.trim()); }
			catch (Exception e) { LAFS = 5; } 		


			// work and size 
			String size = bundle.getString("work.max_size");
			// Falls back to 1024, the field's initial value, when the text is not a number.
			try { MAX_SIZE = Integer.parseInt(size.trim()); }
			catch (Exception e) { MAX_SIZE = 1024; }	

			String many = bundle.getString("work.max_files");
			try { MAX_FILES = Integer.parseInt(many.trim()); }
			catch (Exception e) { MAX_FILES = 1024; }

			String skip = bundle.getString("laf.ignore");
			LAFS_SKIP = Misc.getIntArray(skip, ",");
			if (VERBOSE) {
				System.out.print(leadingName + "Skipping lafs: ");
				for (int i=0; i<LAFS_SKIP.length; i++) {
					System.out.print(LAFS_SKIP[i] + " ");
				}
				System.out.println();
			}

			// END
			if (VERBOSE) {
				System.out.println(leadingName + "Loaded configuration file");    
			}
		} catch (MissingResourceException e) {
			System.err.println(leadingName + "Configuration properties file not found: using defaults");

			// getBundle failed before client.debug was read, so DEBUG still holds its initial
			// value here.
			if (DEBUG) e.printStackTrace();
			// do nothing: use defaults
		}

		// try loading preferences from file
		String[] lines = FileHandler.getInstance().loadData(SAVE_NAME);
		// This runs after the bundle, so saved panel size and look and feel override the bundle's
		// values. A null result leaves the bundle or initial values in place.
		if (lines != null) {
			deserialize(lines);
			if (VERBOSE) System.out.println(leadingName + "Loaded preferences file"); 
		}

	}


	// PUBLIC METHODS
	
	/** 
	 * Save preferences into {@link #SAVE_NAME} with 
	 * {@link zaltatix.games.worke.util.FileHandler} for later use. The preferences are: game panel size
	 * and default graphic display (look and feel).
	 * These preferences will be loaded and used the next time the
	 * application starts. 
	 *  @param panel_width  the width of the game panel
	 *  @param panel_heigth the height of the game panel
	 *  @param default_laf  the default look and feel style
	 */
	public static void savePreferences(int panel_width, int panel_heigth, int default_laf) {
		// serialize() reads these static fields, so they must be assigned before it is called.
		PANEL_WIDTH   = panel_width;
		PANEL_HEIGHT  = panel_heigth;
		DEFAULT_LAF = default_laf;
		String[] pref = serialize();
		FileHandler.getInstance().saveData(pref, SAVE_NAME);
	}


	/** 
	 * @return a plain text containing preferences.
	 ie <code>DEFAULT_LAF &lt;SEP> PANEL_WIDTH &lt;SEP> PANEL_HEIGHT</code>,
	 where <code>SEP = "%"</code>
	 */
	public static String[] serialize() {
		// One line holding three values. For example, DEFAULT_LAF 4 with a 400x300 panel gives
		// "4%400%300". deserialize reads only the first element.
		String[] out = new String[1];
		out[0] = 
			DEFAULT_LAF + SEP +
			PANEL_WIDTH + SEP + PANEL_HEIGHT;
		return out;
	}

	
	/** 
	 * Set current preferences by reading a String containing them. 
	 * This method in combination with {@link Settings#serialize() serialize()}
	 * provides the ability to save and load application preferences across different
	 * sessions.
	 * @param line
	 * contains a String respecting the serialization form of preferences (ie 
	 * <code>DEFAULT_LAF &lt;SEP> PANEL_WIDTH &lt;SEP> PANEL_HEIGHT</code>,
	 * where <code>SEP = "%"</code>)
	 */
	public static void deserialize(String[] line) {
		// Fields after the third are ignored. Values are not trimmed, so " 4" fails to parse.
		// Fewer than three fields throws an index exception, which is caught below.
		String[] data = pattern.split(line[0]);
		try {
			int lafDef       = Integer.parseInt(data[0]);
			int panel_width  = Integer.parseInt(data[1]);
			int panel_height = Integer.parseInt(data[2]);

			// Assigned only after all three values parse, so a bad line changes none of them.
			DEFAULT_LAF   = lafDef;
			PANEL_WIDTH   = panel_width;
			PANEL_HEIGHT  = panel_height;
			if (VERBOSE) System.out.println(leadingName + "Overwritten preferences file"); 
		}  
		catch (Exception e) {
			System.err.println(leadingName + "Error parsing preferences: " + line[0]);
		}
	}


}//endof class Settings
