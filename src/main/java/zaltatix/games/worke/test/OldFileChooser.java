/*
 * AWT frame whose button opens a file dialog in theFolder. When the dialog closes, the label shows
 * the chosen directory. If a file was chosen and accept allows its name, displayFile appends that
 * file's bytes to the text area. The same accept method is also the dialog's name filter, and
 * subclasses change what is listed and shown by overriding accept and displayFile. Closing the
 * window ends the process.
 */
package zaltatix.games.worke.test;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;

public class OldFileChooser extends Frame implements FilenameFilter, ActionListener, WindowListener 
{
	// Utility definition area
	protected Label theLabel;             // Shows the current path
	protected TextArea theDisplay;	      // Displays file contents
	protected FileDialog theFileDialog;   // File Dialog
	protected Button theButton;           // Button
	protected String theFolder;		      // Current working folder
	protected static final char fp = File.separatorChar;
	protected static final String RET = "\n";
	protected static final String EMPTY = "";
	protected static final String BLANK = " ";
	protected static final String leadingName = "OldFileChooser - ";


	public OldFileChooser()
	{
		// Frame stuff
		super();
		theLabel = new Label();							// Will display info
		theDisplay = new TextArea(EMPTY, 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);	
		theFileDialog = new FileDialog(this, "Open File");		// This is the File Dialog
		theButton = new Button("Click here to open the File Dialog");
		theFolder = ".";
		this.setTitle("Example of FileDialog");
		this.setLayout(new BorderLayout());
		this.setSize(400, 300);
		this.setLocation(600, 400);
		// Adjust components in the frame
		this.add(theButton, BorderLayout.SOUTH);
		this.add(theDisplay, BorderLayout.CENTER);
		this.add(theLabel, BorderLayout.NORTH);
		// Connect Listeners
		theButton.addActionListener(this);     // Button events
		this.addWindowListener(this);          // Window events
		this.setVisible(true);
		// File Dialog stuff
		theFileDialog.setFilenameFilter(this);
		return;
	}

	@Override
	public void actionPerformed(ActionEvent event) 
	{
		theLabel.setText("Directory: ");
		theFileDialog.setDirectory(theFolder);

		System.out.println(leadingName + "Making visibile the File dialog ...");
		// The dialog is modal, so this call blocks until the user picks a file or cancels, and the
		// lines below then read its result.
		theFileDialog.setVisible(true);

		System.out.println(leadingName + "Making NOT visibile the File dialog ...");
		theFileDialog.setVisible(false);

		String filename = theFileDialog.getFile();
		String dirname = theFileDialog.getDirectory();
		theLabel.setText("Current path: " + dirname);
		// getFile returns null after a cancel, and testing accept again here keeps rejected names
		// away from displayFile even if the dialog did not apply the filter.
		if ((filename != null) && accept(new File(dirname), filename))
			displayFile(dirname, filename); 
	}


	// Open a file
	public void displayFile(String folder, String file)
	{
		theDisplay.append("*** OPENING" + RET);
		theDisplay.append("Directory: " + folder + RET);
		theDisplay.append("File name: " + file + RET);
		theDisplay.append(RET);

		FileInputStream input = null;
		try
		{
			// The folder and file name are joined exactly as given, with no separator added
			// between them.
			input = new FileInputStream(folder + file);
			byte[] array = new byte[input.available()];
			input.read(array);

			// Each byte is appended as one char, and a carriage return is replaced by a newline;
			// all other bytes pass through, line feeds included.
			for (byte data : array)
			{
				if (data == '\r')
					theDisplay.append(RET);
				else
					theDisplay.append(EMPTY+(char)data);
			}
			input.close();
		} 
		catch (IOException e)
		{
			// Any read failure ends the process with status 1.
			System.exit(1);
		}
		return;
	}

	@Override
	public boolean accept(File dir, String name) 
	{
		System.out.println("Testing accept() on: " + name);
		// The suffix test is case-sensitive: notes.txt passes, while NOTES.TXT and notes.md do
		// not.
		if (name.endsWith(".txt"))   return true;
		if (name.endsWith(".bat"))   return true;
		if (name.endsWith(".java"))  return true;
		return false;
	}

	// Window Listener methods
	@Override
	public void windowClosed(WindowEvent e) 
	{
	}

	@Override
	public void windowDeiconified(WindowEvent e) 
	{
	}

	@Override
	public void windowIconified(WindowEvent e) 
	{
	}

	@Override
	public void windowOpened(WindowEvent e) 
	{
	}

	@Override
	public void windowActivated(WindowEvent e)
	{
	}

	@Override
	public void windowDeactivated(WindowEvent e)
	{
	}

	@Override
	public void windowClosing (WindowEvent e) 
	{			
		quitApplication();
	}

	/**
	 * Hides and disposes the frame, then ends the process with status 0.
	 */
	public void quitApplication()
	{
		this.setVisible(false);
		this.dispose();
		System.exit(0);
	}
}
