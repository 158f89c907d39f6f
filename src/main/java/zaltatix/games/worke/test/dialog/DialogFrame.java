/*
 * Shows a panel with a read-only log area in a scroll pane below a row of two buttons, and logs a
 * word to it on each button click. The panel listens to its own buttons, and actionPerformed tells
 * them apart by event source. openFrame tries to set the system look and feel, then wraps a new
 * panel in a window that exits the application when closed. It centres the window on the screen,
 * shows it and returns the panel.
 */
package zaltatix.games.worke.test.dialog;

import zaltatix.games.worke.lang.Labels;
import zaltatix.games.worke.util.Misc;
import zaltatix.games.worke.util.Settings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class DialogFrame extends JPanel implements ActionListener {
	protected JButton exitButton;
	protected JButton saveButton;
	protected JTextArea logArea;
	protected JFileChooser fc;

	protected static final String leadingName = "DialogFrame - ";

	/**
	 * The button row goes at the top of the border layout and the scrolled log fills the centre.
	 */
	public DialogFrame () {
		super (new BorderLayout ());

		int rows                 = 10;
		int columns              = 40;
		int dialogFrameMargin    = 10;

		// The 10 rows by 40 columns set the log's preferred size, which pack later uses to size
		// the window.
		logArea = new JTextArea (rows, columns);
		logArea.setMargin (new Insets (dialogFrameMargin,
					dialogFrameMargin,
					dialogFrameMargin,
					dialogFrameMargin));
		logArea.setEditable (false);
		JScrollPane logScrollPane = new JScrollPane (logArea);

		fc = new JFileChooser ();

		exitButton = new JButton (Labels.EXIT_D,
				Misc.getImageIcon ("/resources/icons/", "exit.gif"));
		saveButton = new JButton (Labels.SAVE_D,
				Misc.getImageIcon ("/resources/icons/", "save.gif"));

		// Both buttons report to this panel, so actionPerformed must check which one fired.
		exitButton.addActionListener (this);
		saveButton.addActionListener (this);

		JPanel buttonPanel = new JPanel ();
		buttonPanel.add (exitButton);
		buttonPanel.add (saveButton);

		add (buttonPanel, BorderLayout.PAGE_START);
		add (logScrollPane, BorderLayout.CENTER);
	}

	public static DialogFrame openFrame (final String frameTitle) {
		/* set the look of the GUI */
		try {
			// If this fails, the window keeps whatever look and feel is already active; the
			// failure is printed only when DEBUG or VERBOSE is set.
			UIManager.setLookAndFeel (UIManager.getSystemLookAndFeelClassName ());
		} catch (Exception e) {
			if (Settings.DEBUG) System.err.println (leadingName + "Error setting the UIManager\n");
			if (Settings.VERBOSE) e.printStackTrace ();
		}

		/* pop up frame */
		JFrame frame = new JFrame (frameTitle);
		frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);

		DialogFrame dialogFrame = new DialogFrame ();
		frame.add (dialogFrame);

		/* custom location */
		frame.pack ();
		Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
		Dimension frameSize  = frame.getSize ();
		// The frame size is clamped to the screen so the centring offsets never go negative; a
		// 500x300 frame on a 1920x1080 screen lands at (710, 390).
		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;
		frame.setLocation ((screenSize.width - frameSize.width)/2, (screenSize.height - frameSize.height)/2);

		/* show it. */
		frame.setVisible (true);

		return dialogFrame;
	}

	/* action listener helper methods */
	public void actionPerformed (final ActionEvent e) {
		// Sources are compared by identity: exit appends "no" and save appends "yes", with no
		// newline, so clicking exit then save shows "noyes".
		if (e.getSource () == exitButton)
			logArea.append ("no");
		else if (e.getSource () == saveButton)
			logArea.append ("yes"); 
	}
}
