package zaltatix.games.worke.controller;

import zaltatix.games.worke.WorkObserver;
import zaltatix.games.worke.lang.Labels;
import zaltatix.games.worke.model.WorkModel;
import zaltatix.games.worke.model.engine.FileLoader;
import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.WorkDialog;
import zaltatix.games.worke.view.WorkView;
import zaltatix.games.worke.view.panels.MainPanel;
import zaltatix.games.worke.view.panels.VerticalPanel;

import java.io.File;

import javax.swing.JFrame;

/**
 * Main controller for <i>Worke</i>. The class implements WorkObserver so it can
 * listen to changes in the WorkView class made by a lower module.
 * 
 * In addition, it controls the user input - such as keys and mouse events -
 * requesting actions to the model.
 * 
 * When instantiated, a mouse controller is created and linked to the view, so
 * become possible to create an observer that listen events coming from the
 * mouse handler too.
 */
public class WorkController implements WorkObserver {

	private WorkView view;
	private WorkModel model;
	private MouseController mouseController;

	protected static final String leadingName = "WorkController - ";

	/**
	 * Registers as observer of both the view and its mouse controller. update() reads the mouse
	 * controller's last event whichever subject informed.
	 */
	public WorkController(WorkView v, WorkModel m) {
		view = v;
		model = m;
		mouseController = new MouseController(v);
		view.setMouseController(mouseController);
		view.attach(this);
		mouseController.attach(this);
	}

	/**
	 * Method called when some event occur in view or mouse classes.
	 */
	@Override
	public void update() {
		int mEvent = mouseController.getLastEvent();
		int mIndex = mouseController.getLastIndex();
		MainPanel rp = (MainPanel) view.getPanel(0);
		VerticalPanel vp = rp.getVerticalPanel(2);
		int[] point = mouseController.getLastPoint();
		// some header area has been clicked
		if (mEvent == MouseController.ORDER_COL && vp.hasList()) {
			// View and model are reordered with the same index to keep them in step.
			view.switchOrder(mIndex);
			model.getUnitsList().switchOrder(mIndex);
		// some icon area has been clicked
		} else if (mEvent == MouseController.ICON_SEL && vp.hasList()) {
			view.selectIcon(mIndex);
			model.selectUnit(mIndex);
		} else if (mEvent == MouseController.TIP_HELP && vp.hasList()) {
			// point is non-null here because MouseController sets last_point together with
			// TIP_HELP.
			view.showListTip(mIndex, point[0], point[1]);
		} else if (mEvent == MouseController.RESET_CLICK && vp.hasList()) {
			// -1 clears the selection in both view and model.
			view.selectIcon(-1);
			model.selectUnit(-1);
		} else if (mEvent == MouseController.RESET_OVER && vp.hasList()) {
			// -1 hides the tip. The coordinates are then unused placeholders.
			view.showListTip(-1, 0, 0);
		}
	}

	/**
	 * Analyze actions and pass them to the view or model.
	 * 
	 * @param action
	 *            the action string
	 */
	public void processAction(String action) {
		if (action.equals(KeyMapper.HELP.getAction())) {
			view.switchHelp();
		} else if (action.equals(KeyMapper.DATA.getAction())) {
			view.switchData();
		} else if (action.equals(KeyMapper.PREV_MONITOR.getAction())) {
			view.previousMonitor();
		} else if (action.equals(KeyMapper.NEXT_MONITOR.getAction())) {
			view.nextMonitor();
		} else if (action.equals(KeyMapper.REFRESH.getAction())) {
			view.refresh();
		} else if (action.equals(KeyMapper.PREV_LAF.getAction())) {
			view.previousLAF();
			// The tip is hidden after a look and feel change.
			view.showListTip(-1, 0, 0);
		} else if (action.equals(KeyMapper.NEXT_LAF.getAction())) {
			view.nextLAF();
			view.showListTip(-1, 0, 0);
		} else if (action.equals(KeyMapper.RESET_LAF.getAction())) {
			// The size is reset after the look and feel, so the frame fits the restored look.
			view.resetLAF();
			view.resetSize();
		} else if (action.equals(KeyMapper.RESET_SIZE.getAction())) {
			view.resetSize();
		} else if (action.equals(KeyMapper.DISCRETE.getAction())) {
			view.resetLook();
		} else if (action.equals(KeyMapper.HIDE.getAction())) {
			view.hide();
			model.hide();
		} else if (action.equals(WorkView.CLOSED)) {
			quitApplication();
		} else if (action.equals(KeyMapper.MOVE_UP.getAction())) {
			view.moveUp();
		} else if (action.equals(KeyMapper.MOVE_DOWN.getAction())) {
			view.moveDown();
		} else if (action.equals(KeyMapper.ENTER.getAction())) {
			view.pushButton();
		} else if (action.equals(KeyMapper.TRAIN.getAction())) {
			loadTarget(1);
		} else if (action.equals(KeyMapper.WORK.getAction())) {
			loadTarget(0);
		} else if (action.equals(KeyMapper.FREE.getAction())) {
			loadTarget(2);
		} else if (action.equals(KeyMapper.HOME.getAction())) {
			loadTarget(3);
		} else if (action.equals(KeyMapper.SCORE.getAction())) {
			view.showStatus();
		} else if (action.equals(KeyMapper.INFO.getAction())) {
			view.showInfo();
		} else if (action.equals(KeyMapper.LIST.getAction())) {
			view.showList();
		} else if (action.equals(KeyMapper.REMOVE.getAction())) {
			removeTarget();
		} else if (action.equals(KeyMapper.SAVE.getAction())) {
			saveApplication();
		} else if (action.equals(KeyMapper.EXIT.getAction())) {
			quitApplication();
		} else if (action.equals(KeyMapper.PAGE_UP.getAction())) {
			view.previousHelp();
		} else if (action.equals(KeyMapper.PAGE_DOWN.getAction())) {
			view.nextHelp();
		} else if (action.equals(KeyMapper.PREV_PAGE.getAction())) {
			view.previousPage();
		} else if (action.equals(KeyMapper.NEXT_PAGE.getAction())) {
			view.nextPage();
		} else
			System.err.println(leadingName + "NOT IMPLEMENTED (" + action + ")");
	}

	/**
	 * True while a loader exists and has not completed. A null loader counts as idle.
	 */
	public boolean checkModelLoader() {
		FileLoader loader = model.getFileLoader();
		return loader != null && !loader.isComplete();
	}

	/**
	 * Load a new target in the model by asking the view.
	 * 
	 * @param opt
	 *            the target type
	 */
	public void loadTarget(int opt) {
		// if the modal is not loading another target
		if (!checkModelLoader()) {
			File unit = model.getSelectedUnit();
			File target = view.chooseTarget(unit);
			// A cancelled choice returns null and leaves the model untouched.
			if (target != null)
				model.chooseTarget(target, opt);
			if (Settings.VERBOSE)
				System.out.println(leadingName + " chosen unit: " + unit
						+ " with file " + target);
			// the model is busy
		} else {
			view.showMessage(Labels.MODEL_BUSY);
		}
	}

	/**
	 * Remove the target chosen through the view, if it is not used.
	 */
	public void removeTarget() {
		// if the modal is not loading another target
		if (!checkModelLoader()) {
			// Stays false when no target is chosen. TARGET_BUSY is shown only when a chosen target
			// is refused.
			boolean removed = false;
			File unit = model.getSelectedUnit();
			File target = view.chooseTarget(unit);
			if (target != null) {
				removed = model.removeTarget(target);
				if (removed) {
					view.cleanClickableAreas();
					// the component is being used
				} else
					view.showMessage(Labels.TARGET_BUSY);
			}
			if (Settings.VERBOSE)
				System.out.println(leadingName + " removing unit: " + unit
						+ " with file " + target + ": " + removed);
			// the model is busy
		} else {
			view.showMessage(Labels.MODEL_BUSY);
		}
	}

	/**
	 * Save the model and the view preferences.
	 */
	public void saveApplication() {
		// The model is saved before the view preferences, and the message follows both.
		model.saveModel();
		view.savePreferences();
		view.showMessage(Labels.MODEL_SAVED);
	}

	/**
	 * Quit the application, i.e. exit the WorkFrame, but before ask for saving
	 * the model.
	 */
	public void quitApplication() {
		JFrame frame = view.getFrame(0);
		WorkDialog wd = new WorkDialog(frame, Settings.PROJECT);
		// If the dialog returns false, the application keeps running.
		if (wd.openFrame(Labels.TITLE_D)) {
			// now wd.positive is true or not
			if (wd.isPositive())
				saveApplication();
			if (Settings.VERBOSE)
				System.out.println(leadingName + " exiting ... ");
			// The model quits before the view.
			model.quit();
			view.quit();
		}
	}
}
