package zaltatix.games.worke.view;

import zaltatix.games.worke.WorkManager;
import zaltatix.games.worke.WorkObserver;
import zaltatix.games.worke.controller.KeyMapper;
import zaltatix.games.worke.controller.WorkController;
import zaltatix.games.worke.model.WorkModel;
import zaltatix.games.worke.model.engine.FileLoader;
import zaltatix.games.worke.model.human.Human;
import zaltatix.games.worke.model.units.Unit;
import zaltatix.games.worke.model.units.UnitList;
import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.panels.MainPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 *  Game view. 
 *  This class retrieves the data stored in {@link WorkModel} and 
 *  formats them onto a user interface.
 */
public class WorkView extends WorkManager implements WorkObserver {

	// MODEL
	/** Management of program's data. */
	private WorkModel model;

	// VIEW
	/** Main game panel. */
	private MainPanel mainPanel;

	/** The main game frame. 
	 * @see #openGUI()  */
	private JFrame frame;



	/**
	 * Action sent to the controllers when the user closes the main window. */
	public static final String CLOSED = "closed";

	protected static final String leadingName = "WorkView - ";	

	// Helper methods
	/**  Forwards registered key actions to every observing controller.
	 * @see #setActionKeys(JComponent)
	 */
	public ActionListener actionHandler = new ActionListener() {
		// Every observer is cast to WorkController, so any other kind of observer throws
		// ClassCastException here.
		public void actionPerformed(ActionEvent ex) { 
			String cmd = ex.getActionCommand();
			for (Enumeration e = getAllObservers(); e.hasMoreElements();) {
				((WorkController)e.nextElement()).processAction(cmd);
			}
		}
	};


	/**
	 * Only CLOSED is sent to the controllers. The frame itself does nothing on close, so the
	 * window stays when the exit dialog is closed.
	 */
	WindowAdapter windowAdapter = new WindowAdapter() {
		public void windowClosing(WindowEvent we) {
			String cmd = CLOSED;
			for (Enumeration e = getAllObservers(); e.hasMoreElements();) {
				((WorkController)e.nextElement()).processAction(cmd);
			}

		}
	};

	WindowStateListener windowStateListener = new WindowStateListener() {
		public void windowStateChanged(WindowEvent we) {
			System.out.println("WorkView - WindowEvent:" + we );
		}
	};

	public WorkView(WorkModel model) {
		this.model = model;

		mainPanel = new MainPanel(this);
		setActionKeys(mainPanel);

		// Attached before openGUI. update() can therefore run before the frame exists.
		model.attach(this);
		openGUI();

	}

	// PUBLIC METHODS
	public void openGUI() {
		// The frame is built later on the event thread. frame stays null, and
		// getParentComponent(mainPanel) returns null, until this runnable has run. resetLook,
		// savePreferences, resetSize, hide, restoreGUI and quit all depend on it.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				frame = new JFrame(Settings.PROJECT);
				frame.getContentPane().add(mainPanel);
				frame.addWindowListener(windowAdapter);
				frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				frame.setSize(mainPanel.getFrameDimension());
				// A fixed screen position in pixels. It does not use the monitor settings.
				frame.setLocation(500,50);
				frame.setVisible(true);

				if (Settings.VERBOSE) {
					System.out.println(leadingName + "openGUI.getSize: " + mainPanel.getSize());
				}


			} // endof run
		}); // endof invokeLater	
	} // endof openGUI


	public void update() {
		if (model.hasVisibleView()) restoreGUI();
		
		FileLoader loader = model.getFileLoader();		
		// The footer is shown only while a loader exists and has not completed. A null loader
		// hides it.
		if (loader != null && ! loader.isComplete()){
			showFooterMessage(true);
		} else {
			showFooterMessage(false);
		}
		updateUnitsList(model.getUnitsList());
		updateUnitInfo(model.getTarget());
		updateHumanInfo(model.getGame().getHuman());
	}

	public void updateUnitsList(UnitList list) {
		mainPanel.updateUnitsList(list);
	}

	public void updateUnitInfo(Unit unit) {
		mainPanel.updateUnitInfo(unit);
	}

	public void updateHumanInfo(Human human) {
		mainPanel.updateHumanInfo(human);
	}

	public void showFooterMessage(boolean status) {
		mainPanel.showFooterMessage(status);
	}

	public void switchHelp() {
		mainPanel.switchHelp();
	}

	public void switchData() {
		// The panels are filled with current model data before the view is switched.
		updateHumanInfo(model.getGame().getHuman());
		updateUnitInfo(model.getTarget());
		updateUnitsList(model.getUnitsList());
		mainPanel.switchData();
	}

	public void cleanClickableAreas() {
		mainPanel.cleanClickableAreas();
	}

	public void previousMonitor() {
		mainPanel.previousMonitor();
	}

	public void nextMonitor() {
		mainPanel.nextMonitor();
	}

	public void previousLAF() {
		mainPanel.previousLAF();
	}

	public void nextLAF() {
		mainPanel.nextLAF();
	}

	public void resetLAF() {
		// Goes back to the configured default, not the look and feel chosen at runtime.
		mainPanel.setLAF(Settings.DEFAULT_LAF);
		mainPanel.resetLook();
	}

	public void refresh() {
		update();
		mainPanel.refresh();
	}


	/** 
	 * Reset game frame to dimensions specified by
	 * {@link MainPanel#getFrameDimension() getFrameDimension}.
	 * @see #hide() */	
	public void resetSize() {
		JFrame main = getParentComponent(mainPanel);		
		main.setSize(mainPanel.getFrameDimension());		
		main.repaint();
	}

	/** 
	 * Hide
	 * frame. The application
	 * keeps running when this method is called. 
	 * @see #restoreGUI() 
	 */	
	public void hide() {		
		getParentComponent(mainPanel).setVisible(false);
	}



	/** Reset the panel look and repaint the frame. */	
	public void resetLook() {
		mainPanel.resetLook();
		frame.repaint();
	}


	/** 
	 * Show game frame. 
	 * @see #hide() 
	 */	
	public void restoreGUI() {
		JFrame main = getParentComponent(mainPanel);
		if (!main.isVisible()) {
			main.setVisible(true);
		}
	}

	/** Shut down. */
	public void quit() {

		JFrame main = getParentComponent(mainPanel);
		main.setVisible(false);
		// The frame is disposed after being hidden. It cannot be shown again through restoreGUI.
		main.dispose();
	}

	public void moveUp() {
		mainPanel.moveUp();
	}

	public void moveDown() {
		mainPanel.moveDown();
	}

	public void pushButton() {
		mainPanel.pushButton();
	}

	public File chooseTarget(File target) {
		// The chooser uses the system look; the cross-platform look is set back once it closes.
		setSystemLAF(true);
		JFileChooser chooser = new JFileChooser();
		if (target != null) {
			chooser.setSelectedFile(target);
		}
		// A null parent means the chooser is not tied to the game frame.
		int result = chooser.showOpenDialog(null);
		setSystemLAF(false);
		// Cancel or error returns null, and the caller keeps its previous target.
		if (result == JFileChooser.APPROVE_OPTION) {
			return chooser.getSelectedFile();
		} else {
			System.out.println("Closed");
			return null;
		}
	}

	/** 
	 * Show current status panel. 
	 * @see #showInfo() 
	 */	
	public void showStatus() {
		mainPanel.showStatus();
	}

	/** 
	 * Show current info panel. 
	 * @see #showStatus() 
	 */
	public void showInfo() {
		updateUnitInfo(model.getTarget());
		mainPanel.showInfo();
	}
	
	public void showList() {
		updateUnitsList(model.getUnitsList());
		mainPanel.showList();
	}
	

	public void showMessage(String text) {
		mainPanel.showMessage(text);
		System.out.println(leadingName + text);	
	}

	/** Save user's preferences. 
	 * @see Settings#savePreferences(int, int, int)*/
	public void savePreferences() {
		// The frame's outer size is stored as the panel size. It is read back at startup as
		// PANEL_WIDTH and PANEL_HEIGHT.
		Dimension newSize = frame.getSize();
		Settings.savePreferences((int) newSize.getWidth(), (int) newSize.getHeight(), mainPanel.getCurrentLAF());
	}

	public void previousHelp() {
		mainPanel.previousHelp();
	}

	public void nextHelp() {
		mainPanel.nextHelp();
	}

	public void previousPage() {
		mainPanel.previousPage();
	}

	public void nextPage() {
		mainPanel.nextPage();
	}

	public void switchOrder(int order) {
		mainPanel.switchOrder(order);
	}

	public void selectIcon(int index) {
		mainPanel.selectIcon(index);
	}

	public void showListTip(int index, int x, int y) {
		mainPanel.showListTip(index, x, y);
	}




//	 KEY BINDING
	public void setActionKeys(JComponent component) {
		for (KeyMapper k : KeyMapper.values()) {
			// Each KeyMapper entry becomes one registration. Its action string is the command
			// controllers receive through actionHandler.
			KeyStroke key = KeyStroke.getKeyStroke(k.getEvent(), k.getModifier());
			component.registerKeyboardAction(actionHandler, k.getAction(), key, k.getFocus());
		}
	}


	// NAVIGATION
	public void setMouseController(Object controller) {
		// The controller must implement both listener interfaces, otherwise the cast throws
		// ClassCastException.
		mainPanel.addMouseListener((MouseListener)controller);
		mainPanel.addMouseMotionListener((MouseMotionListener)controller);
	}


	// UTILITY METHODS

	public JFrame getFrame(int choice) {
		// choice is not used; there is a single frame.
		return frame;
	}

	public JPanel getPanel(int choice) {
		return mainPanel;
	}


	protected void setSystemLAF(boolean flag) {
		try {
			if (flag) {
				UIManager.setLookAndFeel(
						UIManager.getSystemLookAndFeelClassName());
			} 
			else {
				UIManager.setLookAndFeel(
						UIManager.getCrossPlatformLookAndFeelClassName());
			}
		}	catch (Exception e) {
			if (Settings.DEBUG) 
				System.out.println(leadingName + "Error setting the UIManager\n");
		}  
	}   

	/** Returns the main window (ie the parent) from component.
	 *  Useful especially for interact with JPopupMenu (which knows
	 *  only of their invoker) */
	protected JFrame getParentComponent(Component component) {
		// A popup menu is not inside the frame's component tree, so the search continues from its
		// invoker.
		if (component instanceof JPopupMenu) {
			JPopupMenu menu = (JPopupMenu) component;
			component = menu.getInvoker();
		}

		Component parent = component.getParent();
		if (parent instanceof JPopupMenu) {
			JPopupMenu menu = (JPopupMenu) parent;
			parent = menu.getInvoker().getParent();
		} 

		// Climbs parents until a JFrame is found. Returns null when the component is not inside a
		// frame.
		while (!(parent instanceof JFrame)) {  
			if (parent == null) {
				break;
			}
			else {
				parent = parent.getParent();
			}
		}
		return (JFrame) parent;
	}


	public void checkRegistered(JComponent comp) {

		// Prints every keystroke registered on comp, with its focus condition and action.
		KeyStroke[] strokes = comp.getRegisteredKeyStrokes();
		System.out.println(leadingName + "List of registered actions:");
		for (KeyStroke s: strokes) {
			System.out.print(s.toString() + " - " + comp.getConditionForKeyStroke(s));				
			System.out.println(" : " + comp.getActionForKeyStroke(s));
		}
	}

}// endof class WorkView
