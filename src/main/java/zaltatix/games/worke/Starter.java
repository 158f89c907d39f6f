/*
 * Starts the game or runs a numbered diagnostic routine picked from the command line. With no
 * arguments, or with a first argument not starting with "-", main calls runApp, which sets the
 * look and feel and then wires model, view and controller in that order. Otherwise manageOptions
 * reads a two-character option plus an optional number and dispatches to one demo or test; every
 * routine writes its results to standard output. The static leadingName prefixes most printed
 * lines.
 */
package zaltatix.games.worke;

import zaltatix.games.worke.controller.WorkController;
import zaltatix.games.worke.lang.Labels;
import zaltatix.games.worke.model.WorkModel;
import zaltatix.games.worke.model.engine.FileManager;
import zaltatix.games.worke.test.FileChooser;
import zaltatix.games.worke.test.MyFileDialog;
import zaltatix.games.worke.test.OldFileChooser;
import zaltatix.games.worke.test.SampleJFrame;
import zaltatix.games.worke.test.Template;
import zaltatix.games.worke.test.TestBorderLayout;
import zaltatix.games.worke.test.TestGridBagLayout;
import zaltatix.games.worke.test.dialog.DialogDemo;
import zaltatix.games.worke.test.dialog.DialogFrame;
import zaltatix.games.worke.test.dialog.ModalFrame;
import zaltatix.games.worke.test.jama.MagicSquare;
import zaltatix.games.worke.test.jama.TestAlgebra;
import zaltatix.games.worke.test.mvc.Chat;
import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.WorkView;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;

/**
 * The main class for the setup package of <b>Worke</b>.
 */
public class Starter {
	
	protected static final String leadingName = "Starter - ";

	/**
	 * The only method needed to start <b>Worke</b>, called when the user
	 * executes the jar application.
	 */
	public static void main(String[] args) {
		boolean required_run = true;
		Starter client = new Starter();
		// no arguments are passed or no options has been specified
		if (args == null || args.length <= 0
				|| !args[0].startsWith("-")) {
			System.out
					.println(client.leadingName + "Starting with default option");
			client.runApp();
			return;
		}
		// preparing each option to be analyzed
		if (required_run) {
			// A lone "-" stops here, which also guarantees manageOptions can take a two-character
			// substring of the first argument.
			if (args[0].length() > 1)
				client.manageOptions(args);
			else
				System.out
						.println("\nPlease specify a valid option, or use "
								+ "-h" + " to get some help");
		} else {
			System.out.println(client.leadingName + "Starting with "
					+ args.length + " options");
			// remove the starting option
			if (args.length == 1)
				client.runApp();
			else
				client.manageOptions(client.subArray(args, 1));
		}
		return;
	}

	/**
	 * Analyze all the options passed as arguments.
	 */
	public void manageOptions(String[] options) {
		// Only the first two characters count, so "-gx 2" behaves like "-g 2".
		String option = options[0].substring(0, 2);
		StringBuffer[] args = new StringBuffer[options.length];
		for (int i = 0; i < options.length; i++)
			args[i] = new StringBuffer(options[i]);
		if (option.equalsIgnoreCase("-h"))
			printHelp();
		else if (option.equalsIgnoreCase("-g")) {
			// The number comes from the second argument; a missing or non-numeric value yields 0,
			// so plain "-g" runs analyzeSystem.
			switch (getIntValue(args, 1)) {
			case 0:
				analyzeSystem();
				break;
			case 1:
				new Template();
				break;
			case 2:
				new TestGridBagLayout();
				break;
			case 3:
				new TestBorderLayout();
				break;
			case 4:
				FileChooser.invokeLater(true);
				break;
			case 5:
				new OldFileChooser();
				break;
			case 6:
				new MyFileDialog();
				break;
			case 7:
				SampleJFrame.open();
				break;
			case 8:
				// Chat receives the full option array, including "-g" and the number.
				Chat.main(options);
				break;
			default:
				System.out.println(leadingName + "Please specify a number "
						+ "from 0 to 8");
				break;
			}
		} else if (option.equalsIgnoreCase("-t")) {
			// The optional third argument names a file or directory, defaulting to the working
			// directory; for example "-t 3 data" calls analyze on the file "data".
			String dir = ".";
			FileManager fm = new FileManager();
			int j = getIntValue(args, 1);
			if (args.length > 2)
				dir = args[2].toString();
			switch (j) {
			case 0:
				testRegExp();
				break;
			case 1:
				fm.printFile(new File(dir));
				break;
			case 2:
				fm.analyzeSampleFile();
				break;
			case 3:
				fm.analyze(new File(dir));
				break;
			case 4:
				System.out.println(leadingName + "Image type : "
						+ fm.analyzeFormat(new File(dir)));
				break;
			case 5:
				getAllFonts();
				break;
			default:
				System.out.println(leadingName + "Please specify a number "
						+ "from 0 to 5");
				break;
			}
		} else if (option.equalsIgnoreCase("-d")) {
			switch (getIntValue(args, 1)) {
			case 0:
				DialogFrame.openFrame(Labels.TITLE_D);
				break;
			case 1:
				DialogDemo.main(null);
				break;
			case 2:
				ModalFrame.testModalFrame();
				break;
			default:
				System.out.println(leadingName + "Please specify a number "
						+ "from 0 to 2");
				break;
			}
		} else if (option.equalsIgnoreCase("-a")) {
			TestAlgebra ta = new TestAlgebra();
			switch (getIntValue(args, 1)) {
			case 0:
				MagicSquare.main(null);
				break;
			case 1:
				ta.testVectors();
				break;
			default:
				System.out.println(leadingName + "Please specify a number "
						+ "from 0 to 6");
				break;
			}
		} else
			System.out.println(leadingName + "Invalid option \n");
	}

	/**
	 * Start <b>Worke</b> with the default setup. The method is declared public
	 * so to be called also from outside the this package.
	 */
	public void runApp() {
		// The look and feel is set before any view component is built so the frames pick it up; if
		// that fails the default stays and startup continues.
		try {
			// use the cross platform look and feel
			UIManager.setLookAndFeel(UIManager
					.getCrossPlatformLookAndFeelClassName());
		} catch (Exception e) {
			if (Settings.DEBUG)
				System.out.println(leadingName + "Error setting the UIManager\n");
		}
		WorkModel model = new WorkModel();
		WorkView view;
		view = new WorkView(model);
		// The controller attaches itself as an observer of the view and creates the mouse
		// controller, so it must be built after the view.
		new WorkController(view, model);
	}

	public void testRegExp() {
		String si = "ciao stringa di prova 1, 2,3 prov@ pro+ pro* pro%";
		System.out.println(si);
		// Splits the sample on whitespace runs; the second pattern intersects ASCII letters with
		// word characters, leaving letters only.
		Pattern p = Pattern.compile("(\\s)+");
		Pattern pl = Pattern.compile("([a-zA-Z&&[^\\W]])+");
		String[] sl = p.split(si);
		Matcher ml;
		for (String sll : sl) {
			ml = pl.matcher(sll);
			// hitEnd is true only when the letter run reaches the end of the token, so "ciao",
			// "stringa", "di" and "prova" print, while "prov@" and "pro+" are skipped because the
			// match stops before a symbol.
			if (ml.find() && ml.hitEnd())
				System.out.println(ml.group());
		}
		Pattern pa = Pattern.compile("%");
		Matcher ma = pa.matcher("ciao%");
		// find returns true, and replaceFirst resets the matcher before replacing, so this prints
		// "true -> ciao".
		System.out.println(leadingName + ma.find() + " -> "
				+ ma.replaceFirst(""));
	}

	public void analyzeSystem() {
		// Pads each name to 20 columns so the class names line up after the colon.
		int padding = 20;
		System.out.println(formatOutput("CrossPlatform", padding) + " : "
				+ UIManager.getCrossPlatformLookAndFeelClassName());
		System.out.println(formatOutput("System       ", padding) + " : "
				+ UIManager.getSystemLookAndFeelClassName());
		System.out.println(formatOutput("Current      ", padding) + " : "
				+ UIManager.getLookAndFeel().getClass().getName());
		System.out.println();
		for (LookAndFeelInfo laf : UIManager.getInstalledLookAndFeels())
			System.out.println(formatOutput(laf.getName(), padding) + " : "
					+ laf.getClassName());
	}

	public void getAllFonts() {
		Font[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getAllFonts();
		for (int i = 0; i < fonts.length; i++) {
			// Each line shows the font's face name, family and logical name.
			System.out.print(fonts[i].getFontName() + " : ");
			System.out.print(fonts[i].getFamily() + " : ");
			System.out.print(fonts[i].getName());
			System.out.println();
		}
	}

	public StringBuffer printHelp() {
		StringBuffer help = new StringBuffer();
		help.append('\n');
		help.append(Settings.PROJECT);
		help.append("  - A serious game for learning adpative intelligences, ");
		help.append("version Alpha\n");
		help.append("Author - Jane Roe\n");
		help.append('\n');
		help.append("Usage: java -jar worke.jar [options]" + "\n");
		help.append("or     java -cp %CLASSPATH% "
				+ "zaltatix.games.worke.Starter [options] [ARGS]\n");
		help.append('\n');
		help.append("OPTIONS:\n");
		help.append('\n');
		help.append("-h"
				+ "          print this help screen\n");
		help.append("-t n"
				+ "        executes the n-th codeblock test offered "
				+ "by the Starter Client class\n");
		help.append("-g n"
				+ "        executes the n-th graphic test offered "
				+ "by the Starter Client class\n");
		help.append("-d n"
				+ "        executes the n-th test about "
				+ "different dialog frames\n");
		help.append("-a n"
				+ "        executes the n-th algebric test offered "
				+ "by the Starter Client class\n");
		help.append('\n');
		help.append("ARGS:\n");
		help.append('\n');
		help.append("not implemented\n");
		help.append('\n');
		// The help text is printed and also returned so a caller can reuse it.
		System.out.println(help);
		return help;
	}

	public String formatOutput(String s, int padding) {
		if (s == null)
			return null;
		// A string already at or beyond the padding width gives a negative count and is returned
		// unchanged; "System       " (13 chars) with padding 20 gains 7 spaces.
		int n = padding - s.length();
		for (int i = 0; i < n; i++)
			s += " ";
		return s;
	}

	public int getIntValue(String[] opts, int entry) {
		// Returns 0 when the entry index is past the array end or the text is not an integer, so 0
		// also stands for "no value"; surrounding spaces are trimmed first.
		int j = 0;
		if (opts.length <= entry)
			return j;
		try {
			j = Integer.parseInt(opts[entry].trim());
		} catch (Exception e) {
			j = 0;
		}
		return j;
	}

	/**
	 * Same rules as the String version, applied to the buffers built in manageOptions.
	 */
	public int getIntValue(StringBuffer[] opts, int entry) {
		int j = 0;
		if (opts.length <= entry)
			return j;
		try {
			j = Integer.parseInt(opts[entry].toString().trim());
		} catch (Exception e) {
			j = 0;
		}
		return j;
	}

	/**
	 * Create a subarray with elements starting from a specified point.
	 */
	public String[] subArray(String[] array, int start) {
		// For example ["-t", "3"] with start 1 gives ["3"].
		if (array.length > start) {
			String[] a = null;
			int j = 0;
			a = new String[array.length - start];
			for (int i = start; i < array.length; i++)
				a[j++] = new String(array[i]);
			return a;
		}
		// When start is at or beyond the length, the same array comes back instead of an empty
		// copy.
		return array;
	}

}
