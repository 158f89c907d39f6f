/*
 * Swing panel with Open and Save buttons above a read-only log. Each button shows a shared file
 * chooser and appends either the chosen file name or a cancellation note to the log. invokeLater
 * can first switch to the platform look and feel, then schedules openGUI on the event dispatch
 * thread, which builds a frame around a new instance. The constructor creates fc and logArea
 * before any button can be clicked, and actionPerformed relies on both.
 */
package zaltatix.games.worke.test;

import zaltatix.games.worke.lang.Labels;
import zaltatix.games.worke.util.Misc;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class FileChooser extends JPanel implements ActionListener 
{
	protected JButton openButton;
	protected JButton saveButton;
	protected JTextArea logArea;
	/**
	 * Both buttons reuse this one chooser, so the Save dialog opens in the directory the last
	 * dialog was left in.
	 */
	protected JFileChooser fc;
	protected static final String leadingName = "FileChooser - ";


	public FileChooser() 
	{
		super(new BorderLayout());

		int rows      = 10;
		int columns   = 40;
		int margin    = 10;
		logArea =  new JTextArea(rows, columns);
		logArea.setMargin(new Insets(margin, margin, margin, margin));
		logArea.setEditable(false);
		JScrollPane logScrollPane = new JScrollPane(logArea);

		fc = new JFileChooser();
		openButton = new JButton(Labels.OPEN_D, Misc.getImageIcon("/resources/icons/", "open.gif"));
		saveButton = new JButton(Labels.SAVE_D, Misc.getImageIcon("/resources/icons/", "save.gif"));
		// The panel listens to both buttons itself, and actionPerformed tells them apart by
		// comparing the event source.
		openButton.addActionListener(this);
		saveButton.addActionListener(this);

		JPanel buttonPanel = new JPanel();
		buttonPanel.add(openButton);
		buttonPanel.add(saveButton);

		add(buttonPanel, BorderLayout.PAGE_START);
		add(logScrollPane, BorderLayout.CENTER);
	}

	public static void invokeLater(boolean useSystemLookAndFeel)
	{
		// A failure to set the look and feel is only printed, and the GUI is still shown with the
		// default look.
		if (useSystemLookAndFeel)
		{
			try 
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}			
		}
		//Schedule a job for the event dispatching thread:
		//creating and showing this application's GUI.
		SwingUtilities.invokeLater(new Runnable() 
		{
			@Override
			public void run() 
			{
				openGUI();
			}
		});
		return;
	}


	public static void openGUI()
	{
		JFrame frame = new JFrame("FileChooser");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		//Add content to the window.
		frame.add(new FileChooser());

		//Display the window.
		frame.pack();
		frame.setVisible(true);

		return;
	}

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		if (e.getSource() == openButton) 
		{
			int returnVal = fc.showOpenDialog(this);

			if (returnVal == JFileChooser.APPROVE_OPTION) 
			{
				File file = fc.getSelectedFile();
				logArea.append("Opening: " + file.getName() + "." + "\n");
			} 
			else 
			{
				logArea.append("Open command cancelled by user.\n");
			}
			// Moving the caret to the end of the text keeps the newest log line scrolled into
			// view.
			logArea.setCaretPosition(logArea.getDocument().getLength());

		} 
		else if (e.getSource() == saveButton) 
		{
			int returnVal = fc.showSaveDialog(this);
			if (returnVal == JFileChooser.APPROVE_OPTION) 
			{
				File file = fc.getSelectedFile();
				logArea.append("Saving: " + file.getName() + "." + "\n");
			} 
			else 
			{
				logArea.append("Save command cancelled by user.\n");
			}
			logArea.setCaretPosition(logArea.getDocument().getLength());
		}
	}

}
