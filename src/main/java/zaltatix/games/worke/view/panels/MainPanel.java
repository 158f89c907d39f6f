/*
 * Builds the game panel from a MainBorderLayout and keeps the header and footer panels, the
 * desktop layout and its menu. It forwards the view's commands to the desktop columns: index 0 is
 * the help column, 2 the data column. Look changes and resizes go through resetLook, which sizes
 * the panels, applies the look and invalidates the whole tree. A highlight index marks one menu
 * row; moving it wraps around, and pushButton clicks that row.
 */
package zaltatix.games.worke.view.panels;

import zaltatix.games.worke.model.human.Human;
import zaltatix.games.worke.model.units.Unit;
import zaltatix.games.worke.model.units.UnitList;
import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.WorkView;
import zaltatix.games.worke.view.layout.AbstractLayout;
import zaltatix.games.worke.view.layout.MainBorderLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The game panel: header, desktop (help, menu and data columns) and footer, laid out by a
 * MainBorderLayout in the current look. The menu buttons send their commands through the view's
 * actionHandler, like the keys.
 */
public class MainPanel extends JPanel {

	protected WorkView view;
	protected MainBorderLayout layout;
	protected AbstractLayout desktop;
	protected AbstractLayout menu;
	protected HorizontalPanel header;
	protected HorizontalPanel footer;
	/**
	 * Index of the current look; it picks the row of the ratio tables in getFrameDimension and is
	 * passed to the layout on every reset.
	 */
	protected int laf;
	protected int highlight;

	protected static final String leadingName = "MainPanel - ";

	public MainPanel(WorkView view) {
		this.view = view;
		laf = Settings.DEFAULT_LAF;
		setSize(Settings.PANEL_WIDTH, Settings.PANEL_HEIGHT);
		layout = new MainBorderLayout();
		layout.addComponentsToPane(this);
		layout.setLook(laf);
		// Panels 0 and 2 of the layout are taken as header and footer, layout 1 as the desktop,
		// and the desktop's layout 1 as the menu.
		header = (HorizontalPanel) layout.getPanel(0);
		footer = (HorizontalPanel) layout.getPanel(2);
		header.setText(Settings.PROJECT);
		desktop = layout.getLayout(1);
		menu = desktop.getLayout(1);
		for (JButton button : menu.getAllButtons())
			button.addActionListener(view.actionHandler);
		// Setting the highlight once here gives every button and icon row a consistent on or off
		// state from the start.
		setHighlight(0);
		// the sizes follow the frame
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				resetLook();
			}
		});
	}

	public VerticalPanel getVerticalPanel(int i) {
		return (VerticalPanel) desktop.getPanel(i);
	}

	/**
	 * The point of the event in the data column's coordinates, or null outside it.
	 */
	public int[] checkRightPanel(MouseEvent e) {
		VerticalPanel right = getVerticalPanel(2);
		// A hidden data column, switched off by switchData, accepts no clicks.
		if (!right.isShowing())
			return null;
		// The event may come from any child component, so its point is converted into the column's
		// own coordinates before the containment test. The returned pair is the form that
		// checkTopTitle and checkIconArea take.
		Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), right);
		if (!right.contains(p))
			return null;
		return new int[] { p.x, p.y };
	}

	/** The column widths and the row heights of the current look, summed. */
	public Dimension getFrameDimension() {
		int width = 0, height = 0;
		// Three columns and three rows are summed. For example, x ratios 200, 400, 200 and y
		// ratios 60, 480, 60 give 800 x 600.
		for (int i = 0; i < 3; i++) {
			width += desktop.getXRatios()[laf][i];
			height += layout.getYRatios()[laf][i];
		}
		return new Dimension(width, height);
	}

	public int getCurrentLAF() {
		return laf;
	}

	public void setLAF(int laf) {
		this.laf = laf;
	}

	/** Lays the panels out again at the current size and applies the current look. */
	public void resetLook() {
		layout.setComponentsSize(this, laf);
		layout.setLook(laf);
		// Sizes are set first and the look applied, then the whole subtree is marked invalid so
		// revalidate lays out every level again.
		invalidateAll(this);
		revalidate();
		repaint();
	}

	/** Box layouts keep their sizes until their own container is invalidated. */
	protected void invalidateAll(Container container) {
		container.invalidate();
		for (Component child : container.getComponents())
			if (child instanceof Container)
				invalidateAll((Container) child);
	}

	public void previousLAF() {
		stepLAF(-1);
	}

	public void nextLAF() {
		stepLAF(1);
	}

	/** Moves to the previous or next look, skipping the ones in Settings.LAFS_SKIP. */
	protected void stepLAF(int step) {
		int next = laf;
		boolean skip;
		do {
			// Adding Settings.LAFS before the modulo keeps the index non-negative. With 5 looks,
			// laf 0 and step -1 give (0 - 1 + 5) % 5 = 4.
			next = (next + step + Settings.LAFS) % Settings.LAFS;
			skip = false;
			if (Settings.LAFS_SKIP != null)
				for (int s : Settings.LAFS_SKIP)
					skip |= (s == next);
		} while (skip && next != laf);
		setLAF(next);
		resetLook();
	}

	public void refresh() {
		revalidate();
		repaint();
	}

	public void switchHelp() {
		getVerticalPanel(0).setVisible(!getVerticalPanel(0).isVisible());
		revalidate();
	}

	public void switchData() {
		getVerticalPanel(2).setVisible(!getVerticalPanel(2).isVisible());
		revalidate();
	}

	public void updateUnitsList(UnitList list) {
		getVerticalPanel(2).setUnits(list);
	}

	public void updateUnitInfo(Unit unit) {
		getVerticalPanel(2).setUnit(unit);
	}

	public void updateHumanInfo(Human human) {
		getVerticalPanel(2).setHuman(human);
	}

	public void showFooterMessage(boolean status) {
		footer.setBusy(status);
	}

	public void showMessage(String text) {
		footer.setText(text);
	}

	public void cleanClickableAreas() {
		getVerticalPanel(2).cleanClickableAreas();
	}

	public void previousMonitor() {
		// The monitor may step past either end; setMonitor wraps it modulo Settings.MONITORS.
		getVerticalPanel(2).setMonitor(getVerticalPanel(2).monitor - 1);
	}

	public void nextMonitor() {
		getVerticalPanel(2).setMonitor(getVerticalPanel(2).monitor + 1);
	}

	public void showStatus() {
		getVerticalPanel(2).setMonitor(VerticalPanel.STATUS);
	}

	public void showInfo() {
		getVerticalPanel(2).setMonitor(VerticalPanel.INFO);
	}

	public void showList() {
		getVerticalPanel(2).setMonitor(VerticalPanel.LIST);
	}

	public void previousHelp() {
		// movePage clamps the page between the first and the last one, so further steps at either
		// end change nothing.
		getVerticalPanel(0).movePage(-1);
	}

	public void nextHelp() {
		getVerticalPanel(0).movePage(1);
	}

	public void previousPage() {
		getVerticalPanel(2).movePage(-1);
	}

	public void nextPage() {
		getVerticalPanel(2).movePage(1);
	}

	public void switchOrder(int order) {
		getVerticalPanel(2).switchOrder(order);
	}

	public void selectIcon(int index) {
		getVerticalPanel(2).selectIcon(index);
	}

	public void showListTip(int index, int x, int y) {
		getVerticalPanel(2).showListTip(index, x, y);
	}

	public void moveUp() {
		setHighlight(highlight - 1);
	}

	public void moveDown() {
		setHighlight(highlight + 1);
	}

	public void pushButton() {
		// doClick fires the button's action listeners, so a keyboard choice reaches
		// view.actionHandler just as a mouse click does.
		menu.getButton(highlight).doClick();
	}

	/** Highlights one menu row, wrapping around at both ends. */
	protected void setHighlight(int index) {
		JButton[] buttons = menu.getAllButtons();
		// Adding the length first lets -1 wrap to the last row. With 6 buttons, moveUp from 0
		// gives (-1 + 6) % 6 = 5, and moveDown from 5 gives (6 + 6) % 6 = 0.
		highlight = (index + buttons.length) % buttons.length;
		// Button i and the MenuPanel at menu panel index i + 1 are switched together, so the icon
		// and the button mark the same row.
		for (int i = 0; i < buttons.length; i++) {
			((MenuButton) buttons[i]).setHighlighted(i == highlight);
			((MenuPanel) menu.getPanel(i + 1)).setSelected(i == highlight);
		}
	}
}
