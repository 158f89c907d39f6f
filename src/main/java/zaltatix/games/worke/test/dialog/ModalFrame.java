/*
 * Asks a yes/no question in a modal dialog owned by a given frame and prints the answer to
 * standard output. The dialog's close icon is disabled, so the dialog hides only when the option
 * pane's value property changes. open stays blocked at setVisible until then and reads the chosen
 * value afterwards. testModalFrame builds a small window whose button calls open.
 */
package zaltatix.games.worke.test.dialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ModalFrame extends JPanel {
	public void open (JFrame frame) {
		final JOptionPane optionPane = new JOptionPane ("Are you sure?", JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
		final JDialog dialog = new JDialog (frame, "Click a button", true);
		dialog.setContentPane (optionPane);

		// With DO_NOTHING_ON_CLOSE the close icon does not dismiss the dialog; the window listener
		// only prints a message.
		dialog.setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener (new WindowAdapter () {
			public void windowClosing (final WindowEvent we) {
				System.out.println ("Stupid user attempted to close the window...");   
			}
		});

		optionPane.addPropertyChangeListener (new PropertyChangeListener () {
			public void propertyChange (PropertyChangeEvent e) {   
				String prop = e.getPropertyName ();

				System.out.println ("");
				System.out.println ("Name      = " + prop);
				System.out.println ("New value = " + e.getNewValue ());
				System.out.println ("");

				// Only a change of the value property, which fires when a button is chosen, hides
				// the dialog; every change is printed above, whatever its name.
				if (dialog.isVisible () && (e.getSource () == optionPane) && JOptionPane.VALUE_PROPERTY.equals (prop))
					dialog.setVisible (false);
			}
		});

		dialog.pack ();
		dialog.setLocationRelativeTo (frame);

		System.out.println ("Opened 1");
		// Because the dialog is modal, this call blocks until the property listener hides it, so
		// "Opened 2" prints only after an answer.
		dialog.setVisible (true);
		System.out.println ("Opened 2");

		// YES_OPTION and NO_OPTION get their own messages; any other integer value falls through
		// to the last branch.
		int value = ((Integer) optionPane.getValue ()).intValue ();
		if (value == JOptionPane.YES_OPTION) {
			System.out.println ("Good!");
		} else if(value == JOptionPane.NO_OPTION) {
			System.out.println ("It's not possible to close this window using the decoration icon!");
		} else {
			System.out.println ("Window unavoidably closed (ESC?)");
		}
	}

	public static void testModalFrame () {
		JFrame frame = new JFrame ("ModalFrame");
		frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);

		final ModalFrame modal_pane = new ModalFrame ();
		JButton button = new JButton ("Show it!");
		button.addActionListener (new ActionListener () {
			// Each click builds a new dialog on the same shared pane.
			public void actionPerformed (ActionEvent e) { modal_pane.open (frame); }
		});
		frame.getContentPane ().add (button, BorderLayout.PAGE_END);

		frame.pack ();
		// Setting the size after pack replaces the packed size with a fixed 200x200 window.
		frame.setSize (200, 200);
		frame.setVisible (true);
	}
}
