package zaltatix.games.worke.view.panels;

import zaltatix.games.worke.controller.KeyMapper;
import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.looks.ButtonLook;
import zaltatix.games.worke.view.looks.ComponentLook;

import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * A menu button. Its action command is the KeyMapper action of its row, since WORK to EXIT are
 * declared in menu order, so a click acts as the row's key.
 */
public class MenuButton extends JButton {

	protected int index;
	protected ComponentLook look;
	protected boolean highlighted;

	public MenuButton(int index, String label) {
		super(label);
		this.index = index;
		setActionCommand(KeyMapper.values()[KeyMapper.WORK.ordinal() + index].getAction());
		setHorizontalAlignment(SwingConstants.LEFT);
		setLook(Settings.DEFAULT_LAF);
	}

	public void setLook(int laf) {
		look = ButtonLook.getButtonLook(laf);
		setFont(look.getFont());
		setHighlighted(highlighted);
	}

	/**
	 * The highlighted button takes the look's highlight border and label colour as background.
	 */
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		setBorder(highlighted ? look.getBorderOn() : look.getBorder());
		setBackground(highlighted ? look.getLabelColor() : look.getBackground());
	}
}
