package zaltatix.games.worke.controller;

import zaltatix.games.worke.WorkManager;
import zaltatix.games.worke.view.WorkView;
import zaltatix.games.worke.view.panels.MainPanel;
import zaltatix.games.worke.view.panels.VerticalPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Controller for <i>Worke</i> mouse events. The class extends a WorkManager,
 * so specific views can use the observer pattern to listen at the mouse.
 * 
 * Events are built by comparing the current mouse position to an active part of
 * panels, so points and indexes of relative elements are also stored.
 */
public class MouseController extends WorkManager implements MouseListener,
		MouseMotionListener {

	private WorkView view;
	/**
	 * last_event and last_index are read by observers during inform(), so they must be set before
	 * it is called.
	 */
	protected int last_event;
	protected int last_index;
	/**
	 * Set only on TIP_HELP, so it keeps the last hovered point through other events.
	 */
	private int[] last_point;
	private MouseEvent mouse_event;

	public static final int NONE = 0;

	public static final int RESET_CLICK = 1;
	public static final int RESET_OVER = 2;

	public static final int TIP_HELP = 3;
	public static final int ORDER_COL = 4;
	public static final int ICON_SEL = 5;
	
	protected static String leadingName = "MouseController - ";
	
	public MouseController(WorkView view) {
		super();
		this.view = view;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// A click outside the right panel leaves last_event at NONE and informs no one.
		int[] point = checkRightPanel(e);
		if (point == null) return;
		MainPanel rp = (MainPanel) view.getPanel(0);
		VerticalPanel vp = rp.getVerticalPanel(2);
		int orderIndex = vp.checkTopTitle(point);
		int iconIndex = vp.checkIconArea(point);
		// if the cursor is clicking on a top title
		if (orderIndex >= 0) {
			last_index = orderIndex;
			last_event = ORDER_COL;
		// if the cursor is over a clickable icon
		} else if (iconIndex >= 0) {
			last_index = iconIndex;
			last_event = ICON_SEL;
		} else 
			last_event = RESET_CLICK;
		this.inform();
		System.out.println(leadingName + " clicked event " 
				+ last_event + " with index " + last_index);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		// Stored even when the cursor is outside the panel.
		this.mouse_event = e;
		int[] point = checkRightPanel(e);
		if (point == null) return;
		MainPanel rp = (MainPanel) view.getPanel(0);
		VerticalPanel vp = rp.getVerticalPanel(2);
		int index = vp.checkIconArea(point);
		// if the cursor is over a clickable icon
		if (index >= 0) {
			last_point = point;
			last_index = index;
			last_event = TIP_HELP;
		} else 
			last_event = RESET_OVER;
		this.inform();
	}

	/**
	 * Check if the mouse is inside a panel.
	 * 
	 * @param e
	 *            the mouse event
	 * @return the point where the mouse is, null otherwise
	 */
	public int[] checkRightPanel(MouseEvent e) {
		// Reset first, so a rejected event never leaves an older event visible to observers.
		last_event = NONE;
		MainPanel rp = (MainPanel) view.getPanel(0);
		return rp.checkRightPanel(e);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseDragged(MouseEvent e) {
	}

	public int getLastEvent() {
		return last_event;
	}

	public int getLastIndex() {
		return last_index;
	}

	public int[] getLastPoint() {
		return last_point;
	}

	public MouseEvent getMouseEvent() {
		return mouse_event;
	}

}
