/*
 * Subclass of OldFileChooser that lists every entry of the chosen folder instead of showing one
 * file. Each entry gets a padded name, d/f/r/w flags, a modification time and a length, and accept
 * lets every name through.
 */
package zaltatix.games.worke.test;

import java.awt.Font;
import java.io.File;
import java.util.Date;

public class MyFileDialog extends OldFileChooser
{
	protected int columns = 30;

	public MyFileDialog()
	{
		super();
		setSize(600, 300);
		setLocation(500, 400);
	}

	@Override
	public void displayFile(String folder, String file)
	{
		if (folder == null) folder = ".";
		File f = new File(folder);
		String[] list = f.list();
		theDisplay.setFont(new Font("Courier", Font.PLAIN, 12));
		theDisplay.append("*** Content of the directory " + folder + " ***\n\n");
		for (int j = 0; j < list.length; j++) 
		{
			File fileEntry = new File(f, list[j]);
			theDisplay.append(formatOutput(fileEntry.getName(), columns));
			// Each flag takes one column, with a blank standing for a false test, so the columns
			// line up.
			theDisplay.append(fileEntry.isDirectory() ? "d" : BLANK);
			theDisplay.append(fileEntry.isFile() ? "f" : BLANK);
			theDisplay.append(fileEntry.canRead() ? "r" : BLANK);
			theDisplay.append(fileEntry.canWrite() ? "w" : BLANK);
			theDisplay.append(formatOutput(" " + (new Date(fileEntry.lastModified())), columns));
			theDisplay.append(formatOutput(" " + fileEntry.length(), 6) + "bytes");
			theDisplay.append(RET);
		}
		theDisplay.append(RET);
		return;

	}

	@Override
	public boolean accept(File dir, String name) 
	{
		return true;
	}

	/**
	 * Pads the string on the right with blanks up to max, and a string already max long or longer
	 * comes back unchanged; for example, ("abc", 6) gives "abc   ".
	 */
	public String formatOutput(String string, int max)
	{
		if (string == null) return null;
		int l = string.length();
		int missing = max - l;
		for (int i = 0; i < missing; i++)
		{
			string += BLANK;
		}
		return string;
	}
}
