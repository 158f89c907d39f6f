package zaltatix.games.worke.view.panels;

import zaltatix.games.worke.lang.Labels;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * A row of the frame (header, footer, menu title) that can show one line of text: the header the
 * project name, the footer the last message, or the busy message while a file is analysed.
 */
public class HorizontalPanel extends SmallPanel {

	protected String text = "";
	protected boolean busy;

	public HorizontalPanel(String name, int count) {
		super(name, count);
	}

	public void setText(String text) {
		this.text = text;
		repaint();
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
		repaint();
	}

	/**
	 * Parameters, when the look has them (footer): { text x, text size, text baseline y }.
	 * Without them (header) the text is a third of the height, 10 px in and centred.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		String line = busy ? Labels.MODEL_BUSY : text;
		if (line == null || line.length() == 0)
			return;
		int x = 10, size = getHeight() / 3, y = (getHeight() + size) / 2;
		if (looks[look].getParameters() != null) {
			x = getParameter(0);
			size = getParameter(1);
			y = getParameter(2);
		}
		g.setFont(new Font("Tahoma", Font.BOLD, size));
		g.setColor(Color.BLACK);
		g.drawString(line, x, y);
	}
}
