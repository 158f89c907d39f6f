package zaltatix.games.worke.test;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class TestBorderLayout
{
	public JButton button_1;
	public JButton button_2;
	public JButton button_3;
	protected static final String leadingName = "TestBorderLayout - ";


	// Constructor
	public TestBorderLayout()
	{
		// The GUI is built on the event dispatch thread. The constructor returns before the window
		// exists, so the button fields may still be null right after it.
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
		JFrame frame = new JFrame("TestBorderLayout");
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
		// Create some elements
		button_1 = new JButton("Button 1");
		button_2 = new JButton("Button 2");
		button_3 = new JButton("Button 3");

		// Add the elements to the container, with a CONSTRAINT to 
		// the border layout of the container
		pane.setLayout(new BorderLayout());
		pane.add(button_1, BorderLayout.NORTH);
		pane.add(button_2, BorderLayout.CENTER);
		pane.add(button_3, BorderLayout.SOUTH);

		// Set the size of the buttons (very important)
		setDimensions(100,100);
	}

	/**
	 * The buttons must already exist, and the sizes must be set before pack() reads them. w = 100,
	 * h = 100 gives 100x25 north and south and 100x50 in the centre; h below 4 gives the edges
	 * zero height.
	 */
	public void setDimensions(int w, int h)
	{
		int h_quarter = h/4;          // Quarter of the height
		int h_half    = h/2;          // Half of the height
		button_1.setPreferredSize(new Dimension(w, h_quarter));  // W x H
		button_2.setPreferredSize(new Dimension(w, h_half));
		button_3.setPreferredSize(new Dimension(w, h_quarter));
		System.out.println(leadingName + "Set dimension: (" + w + "," + h + ")");
	}

}
