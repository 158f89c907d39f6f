/*
 * Panel that paints an antialiased dark green ellipse and a blue diagonal, both scaled to its
 * current size, and prints a line on every repaint.
 */
package zaltatix.games.worke.test;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

import javax.swing.JPanel;

class GraphicPanel extends JPanel
{
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		int w = getWidth();
		int h = getHeight();

		g2.setPaint(Color.green.darker());
		// This uses integer math: at a width of 160, x is 10 and the ellipse width is 140, which
		// leaves 10 pixels on each side.
		g2.fill(new Ellipse2D.Double(w / 16, h / 16, w * 7 / 8, h * 7 / 8));
		g2.setPaint(Color.blue);
		g2.draw(new Line2D.Double(w, 0, 0, h));

		System.out.println("JPanel - paintComponents()");
	}
}
