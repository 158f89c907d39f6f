package zaltatix.games.worke.view.panels;

import zaltatix.games.worke.util.Constants;
import zaltatix.games.worke.view.looks.ComponentLook;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One row of the menu: the on/off icon beside its button (added by MenuLayout); the on icon marks
 * the highlighted row.
 */
public class MenuPanel extends JPanel {

	protected ComponentLook look;
	protected JLabel icon;

	public MenuPanel(String on, String off) {
		super(new BorderLayout());
		look = new ComponentLook(on + Constants.JPG, off + Constants.JPG);
		icon = new JLabel(look.getIconOff());
		add(icon, BorderLayout.WEST);
	}

	public void setSelected(boolean selected) {
		icon.setIcon(selected ? look.getIconOn() : look.getIconOff());
	}
}
