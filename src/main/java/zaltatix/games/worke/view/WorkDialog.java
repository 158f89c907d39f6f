/*
 * Shows a modal yes/no question over a parent frame and records the answer. openFrame wraps a
 * JOptionPane in a JDialog and blocks until the dialog is hidden. It then maps the pane's value to
 * YES, NO or ESC in the_choice, which getChoice and isPositive read afterwards. getButtons adds
 * listeners so that pressing Enter on a button sets the pane value through pressedEnter.
 */
package zaltatix.games.worke.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/** Modal yes/no question dialog. */
public class WorkDialog extends JPanel  {

	public JFrame the_frame;
	public String the_title;
	/**
	 * Holds NONE until openFrame returns, then YES, NO or ESC.
	 */
	public int the_choice;

	public JDialog the_dialog;
	public JOptionPane option_pane;

	public JButton[] the_buttons;

	public static final int 
	NONE = 0, 
	YES = 1, 
	NO = 2,
	ESC = 3;

	protected static final String leadingName = "WorkDialog - ";

	public WorkDialog(JFrame the_frame, String the_title) {
		this.the_frame = the_frame;
		this.the_title = the_title;
		the_choice = NONE;
	} 

	public boolean openFrame(String the_message) {

		option_pane = new JOptionPane(the_message,  
				JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
		the_dialog = new JDialog(the_frame, the_title, true);

		the_dialog.setContentPane(option_pane);
		// Closing the window only hides it, so the pane value stays UNINITIALIZED_VALUE and
		// openFrame reports ESC.
		the_dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		the_dialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				the_dialog.setVisible(false);
			}
		});

		option_pane.addPropertyChangeListener(
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent e) {
						String prop = e.getPropertyName();

						// Hiding the dialog when the pane's value changes is what lets the
						// blocking setVisible(true) call below return.
						if (the_dialog.isVisible() 
								&& (e.getSource() == option_pane)
								&& (JOptionPane.VALUE_PROPERTY.equals(prop))) {
							the_dialog.setVisible(false);
						}
					}
				});

		the_buttons = getButtons(option_pane);

		the_dialog.pack();
		the_dialog.setLocationRelativeTo(the_frame);

		// Because the dialog is modal, this call blocks until it is hidden; the pane's value is
		// still readable after dispose.
		the_dialog.setVisible(true);
		the_dialog.dispose();
		Object value = option_pane.getValue();
		if (value == JOptionPane.UNINITIALIZED_VALUE) {
			// dialog closed without choosing a button
			the_choice = ESC;
		} 
		else {
			int intValue = ((Integer) value).intValue();
			// OK_OPTION equals YES_OPTION (both 0) in JOptionPane, so the Yes button maps to YES;
			// CLOSED_OPTION (-1) falls to ESC.
			if (intValue == JOptionPane.OK_OPTION) {
				the_choice = YES;
			} 
			else if (intValue == JOptionPane.NO_OPTION) {
				the_choice = NO;
			} 
			else {
				the_choice = ESC;
			}
		}
		// True for YES or NO, false when the dialog was closed without an answer.
		return (the_choice != ESC);
	} 

	public int getChoice() {
		return the_choice;
	}

	public boolean isPositive() {
		return (the_choice == YES);
	}

	public void pressedEnter(JButton button) {
		// Index 0 and 1 follow the order in which getButtons found the buttons in the pane's row.
		if (the_buttons[0] == button) {
			option_pane.setValue(JOptionPane.OK_OPTION);
		}
		if (the_buttons[1] == button) {
			option_pane.setValue(JOptionPane.NO_OPTION);
		}
		the_dialog.setVisible(false);
	}

	/** Collects the buttons of the inner panels and lets Enter press them. */
	public JButton[] getButtons(Container root_panel) {
		JButton[] buttons = new JButton[2];
		Component[] rows = root_panel.getComponents();

		// only one layer of panels: the inner one
		for (int i = 0; i < rows.length; i++) {

			// set for each button
			Component[] items = ((Container) rows[i]).getComponents();

			for (int j = 0; j < items.length; j++) {
				if (items[j] instanceof JButton) {
					// Each button is stored at its position within its row, not at a running count
					// across rows.
					buttons[j] = (JButton) items[j];
					buttons[j].addKeyListener(new KeyListener() {
						public void keyTyped(KeyEvent e) {
						}

						public void keyReleased(KeyEvent e) {
						}

						public void keyPressed(KeyEvent e) {
							if (e.getKeyCode() == KeyEvent.VK_ENTER) {
								JButton but = (JButton) e.getSource();
								pressedEnter(but);
								// Consuming the event keeps other key handlers of the button from
								// acting on the same Enter press.
								e.consume();
							} // endof if keycode run
						} // endof method
					});
				}
			}
		}
		return buttons;
	}

}
