package zaltatix.games.worke.test;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class TestGridBagLayout
{
	final static boolean shouldFill = true;
	final static boolean shouldWeightX = true;
	final static boolean RIGHT_TO_LEFT = false;


	// Constructor
	public TestGridBagLayout()
	{ 
		SwingUtilities.invokeLater(new Runnable() 
		{
			@Override
			public void run() 
			{
				createAndShowGUI();
			}
		});
	}

	// Window creation
	private void createAndShowGUI() 
	{
		JFrame frame = new JFrame("TestGridBagLayout");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// Add content to the window.
		addComponentsToPane(frame.getContentPane());

		// Display the window.
		frame.pack();
		frame.setLocation(750, 550);
		frame.setVisible(true);
	}

	// Add elements
	public void addComponentsToPane(Container pane)
	{
		pane.setLayout(new GridBagLayout());
		// One constraints object is reused for every add. The layout copies it on each add, but
		// changed fields carry over to later buttons until they are reset.
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;

		// Button Number One
		JButton button;
		button = new JButton("Button 1");
		c.weightx = 0.5;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		pane.add(button, c);

		// Button Number Two
		button = new JButton("Button 2");
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 0.5;
		c.gridx = 1;
		c.gridy = 0;
		pane.add(button, c);

		// Button Number Three
		button = new JButton("Button 3");
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 0.5;
		c.gridx = 2;
		c.gridy = 0;
		pane.add(button, c);

		// Button Number Four
		button = new JButton("Long-Named Button 4");
		c.fill = GridBagConstraints.HORIZONTAL;
		c.ipady = 40;      //make this component tall
		// With weight 0, the wide row takes its column widths from the 0.5 weights of the first
		// row.
		c.weightx = 0.0;
		// Spans all three columns of the first row.
		c.gridwidth = 3;
		c.gridx = 0;
		c.gridy = 1;
		pane.add(button, c);

		// Button Number Five
		button = new JButton("5");
		c.fill = GridBagConstraints.HORIZONTAL;
		// Reset here, or button 5 would inherit the 40-pixel padding from button 4.
		c.ipady = 0;       //reset to default
		// This row receives all extra vertical space, and PAGE_END keeps the button at the bottom
		// of it.
		c.weighty = 1.0;   //request any extra vertical space
		c.anchor = GridBagConstraints.PAGE_END; //bottom of space
		c.insets = new Insets(10,0,0,0);  //top padding
		c.gridx = 1;       //aligned with button 2
		c.gridwidth = 2;   //2 columns wide
		c.gridy = 2;       //third row
		pane.add(button, c);
	}
}
