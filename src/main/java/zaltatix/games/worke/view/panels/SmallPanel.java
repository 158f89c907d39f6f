package zaltatix.games.worke.view.panels;

import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.looks.ComponentLook;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * A panel of the game frame with one ComponentLook per look: its background and the images
 * /resources/images/name_look_n.ext, painted at the look's image dimensions.
 */
public class SmallPanel extends JPanel {

	protected String panel_name;
	protected ComponentLook[] looks;
	protected int look;
	/**
	 * True only for the data column, which paints the monitors.
	 */
	protected boolean monitors;
	/**
	 * Images run along the width (header, footer) or, when true, along the height (columns).
	 */
	protected boolean vertical;

	protected static final String leadingName = "SmallPanel - ";

	public SmallPanel(String name, int count) {
		this(name, count, Color.WHITE, false);
	}

	public SmallPanel(String name, int count, Color background, boolean flag) {
		panel_name = name;
		monitors = flag;
		looks = new ComponentLook[Settings.LAFS];
		for (int i = 0; i < Settings.LAFS; i++)
			looks[i] = new ComponentLook(name + "_" + i, count,
					ComponentLook.getFileFormat(i), background);
		setLook(Settings.DEFAULT_LAF);
	}

	public ComponentLook[] getLooks() {
		return looks;
	}

	public void setLook(int look) {
		this.look = look;
		setBackground(looks[look].getBackground());
		repaint();
	}

	public void setParameters(int look, double[] parameters) {
		looks[look].setParameters(parameters);
	}

	/**
	 * The i-th parameter of the current look, 0 when the look has none.
	 */
	protected int getParameter(int i) {
		double[] p = looks[look].getParameters();
		return (p != null && i < p.length) ? (int) p[i] : 0;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Image[] images = looks[look].getImages();
		int[] dims = looks[look].getImagesDimensions();
		int w = getWidth(), h = getHeight();
		for (int i = 0; i < images.length; i++) {
			// Without dimensions an image covers the panel. Otherwise the first image sits at the
			// start, the last at the end and the ones between are stretched over the gap.
			if (dims == null || dims.length < 2) {
				g.drawImage(images[i], 0, 0, w, h, this);
				continue;
			}
			int iw = dims[0], ih = dims[1];
			boolean first = (i == 0), last = (i == images.length - 1);
			if (vertical) {
				int y = first ? 0 : (last ? h - ih : ih);
				g.drawImage(images[i], 0, y, iw, (first || last) ? ih : h - 2 * ih, this);
			} else {
				int x = first ? 0 : (last ? w - iw : iw);
				g.drawImage(images[i], x, 0, (first || last) ? iw : w - 2 * iw, ih, this);
			}
		}
	}
}
