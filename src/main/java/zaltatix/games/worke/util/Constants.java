/*
 * Holds shared punctuation, whitespace, digit and file-suffix strings as public static constants,
 * so text built elsewhere uses a single spelling of each.
 */
package zaltatix.games.worke.util;

/**
 * Huge variety of constant Strings.
 */
public class Constants {

	/**
	 * The empty string "".
	 */
	public static final String EMPTY = "";

	public static final String BLANK = " ";

	public static final String COLON = ":";

	public static final String COMMA = ",";

	public static final String DOT = ".";

	public static final String DOTS = "...";

	public static final String HYPHEN = "-";

	public static final String SLASH = "/";

	public static final String PERCENT = "%";

	/**
	 * A line feed only, not the platform line separator.
	 */
	public static final String NEWLINE = "\n";

	public static final String ZERO = "0";

	public static final String ONE = "1";

	public static final String JPG = ".jpg";

	/**
	 * A colon with one blank on each side, unlike COLON.
	 */
	public static final String BCOLON = " : ";

	/**
	 * A dot followed by a line feed, ending a sentence and its line together.
	 */
	public static final String DLINE = ".\n";

}
