package zaltatix.games.worke.controller;

import java.awt.event.KeyEvent;

/**
 * Class used to build <i>Worke</i> shorcuts. The implementation is an enum of
 * type KeyMapper, which add five arguments to each element:
 * <ul>
 * <li>#event the KeyEvent code to assign
 * <li>#action the action command string to be sent to the controller
 * <li>#modifier the key modifier to be added
 * <li>#listener the name of the KeyListner class to add
 * <li>#focus the condition used to assign the mapper to the frame
 * </ul>
 */
public enum KeyMapper {

	/**
	 * Each entry holds a key code, an action string, a modifier (0 adds none), a listener name and
	 * a focus value. Action strings must stay unique and equal to the ones compared in
	 * WorkController.processAction. That method tests them in order, and the first equal string
	 * wins.
	 */
	HELP(KeyEvent.VK_F1, "Help", 0, "SimpleMapper", 2), 
	DATA(KeyEvent.VK_F2, "Data", 0, "SimpleMapper", 2), 
	PREV_MONITOR(KeyEvent.VK_F3, "Monitor-", 0, "SimpleMapper", 2), 
	NEXT_MONITOR(KeyEvent.VK_F4, "Monitor+", 0, "SimpleMapper", 2), 
	REFRESH(KeyEvent.VK_F5, "Refresh", 0, "SimpleMapper", 2), 
	PREV_LAF(KeyEvent.VK_F7, "Prev", 0, "SimpleMapper", 2), 
	NEXT_LAF(KeyEvent.VK_F8, "Next", 0, "SimpleMapper", 2), 
	RESET_LAF(KeyEvent.VK_F9, "Laf", 0, "SimpleMapper", 2), 
	RESET_SIZE(KeyEvent.VK_F10, "Reset", 0, "SimpleMapper", 2), 
	DISCRETE(KeyEvent.VK_F11, "Discrete", 0, "SimpleMapper", 2), 
	HIDE(KeyEvent.VK_F12, "Hide", 0, "SimpleMapper", 2), 
	
	MOVE_UP(KeyEvent.VK_UP, "Up", 0, "SimpleMapper", 2), 
	MOVE_DOWN(KeyEvent.VK_DOWN, "Down", 0, "SimpleMapper", 2), 
	ENTER(KeyEvent.VK_ENTER, "Enter", 0, "SimpleMapper", 2), 
	/**
	 * WORK, TRAIN, FREE and HOME map to loadTarget options 0, 1, 2 and 3, which differ from their
	 * declaration order.
	 */
	WORK(KeyEvent.VK_W, "Work", 0, "SimpleMapper", 2), 
	TRAIN(KeyEvent.VK_T, "Train", 0, "SimpleMapper", 2), 
	FREE(KeyEvent.VK_F, "Free", 0, "SimpleMapper", 2), 
	HOME(KeyEvent.VK_H, "Home", 0, "SimpleMapper", 2), 
	/**
	 * SCORE is bound to D, not S, because S is taken by SAVE.
	 */
	SCORE(KeyEvent.VK_D, "Score", 0, "SimpleMapper", 2), 
	INFO(KeyEvent.VK_I, "Info", 0, "SimpleMapper", 2), 
	LIST(KeyEvent.VK_L, "List", 0, "SimpleMapper", 2), 
	REMOVE(KeyEvent.VK_R, "Remove", 0, "SimpleMapper", 2), 
	SAVE(KeyEvent.VK_S, "Save", 0, "SimpleMapper", 2), 
	EXIT(KeyEvent.VK_ESCAPE, "Exit", 0, "SimpleMapper", 2), 
	
	PAGE_UP(KeyEvent.VK_PAGE_UP, "PageUp", 0, "SimpleMapper", 2), 
	PAGE_DOWN(KeyEvent.VK_PAGE_DOWN, "PageDown", 0, "SimpleMapper", 2), 
	PREV_PAGE(KeyEvent.VK_LEFT, "Left", 0, "SimpleMapper", 2), 
	NEXT_PAGE(KeyEvent.VK_RIGHT, "Right", 0, "SimpleMapper", 2);

	private final int event;
	private final String action;
	private final int modifier;
	private final String listener;
	private final int focus;

	private KeyMapper(int event, String action, int modifier, String listener,
			int focus) {
		this.event = event;
		this.action = action;
		this.modifier = modifier;
		this.listener = listener;
		this.focus = focus;
	}

	public int getEvent() {
		return event;
	}

	public String getAction() {
		return action;
	}

	public int getModifier() {
		return modifier;
	}

	public String getListener() {
		return listener;
	}

	public int getFocus() {
		return focus;
	}

	protected static String leadingName = "KeyMapper - ";

}
