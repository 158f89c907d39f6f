/*
 * Frame that holds a GraphicPanel and overrides paint to fill a red rectangle over the middle
 * third of its inner area. It prints panel sizes and paint calls so the order of painting can be
 * followed.
 */
package zaltatix.games.worke.test;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JFrame;

public class Template extends JFrame
{
	public static final boolean VERBOSE = true;
	
	public Template()
	{
		GraphicPanel panel = new GraphicPanel();
		// The first printSize call runs before the frame is sized and shown and the second runs
		// after, so the two outputs can be compared.
		printSize(panel);
		add(panel);

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(100, 100);
		setLocation(850, 550);
		setVisible(true);
		
		printSize(panel);
	}

	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		int w = getWidth();
		int h = getHeight();

		// Use the inner width and height as container
		Insets insets = getInsets();
		// Insets remove the title bar and borders. With a 100 by 100 frame and insets of 10 on
		// each side, the inner area is 80 by 80, so the rectangle starts at about 36.7 and has
		// sides of about 26.7.
		double innerWidth  = w - insets.left - insets.right;
		double innerHeight = h - insets.top - insets.bottom;
		double xleft = insets.left + innerWidth/3.0;
		double ytop = insets.top + innerHeight/3.0;
		double widthRectangle  = innerWidth/3.0;
		double heightRectangle = innerHeight/3.0;
		g2.setPaint(Color.red);
		g2.fill(new Rectangle2D.Double(xleft, ytop, widthRectangle, heightRectangle));

		System.out.println("JFrame - paint()");
	}

	@Override
	public void paintComponents(Graphics g)
	{
		// This is never executed when containing a JPanel
		System.out.println("JFrame - paintComponentS()");
	}
	
	public void printSize(GraphicPanel panel)
	{
		if (!VERBOSE) return;
		System.out.println("prefSize = " + panel.getPreferredSize());
		System.out.println("size     = " + panel.getSize());
	}
}
