/*
 * A panel whose three buttons each open a modal JOptionPane dialog: a message, a yes/no question
 * or a text input. The panel listens to its own buttons, turns the dialog's result into a word or
 * the typed text, shows it in the centre label and prints it to standard output. main builds the
 * frame on the event dispatch thread.
 */
package zaltatix.games.worke.test.dialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Frame whose buttons open JOptionPane's message, yes/no and input dialogs; the answer of the last
 * dialog is shown in the frame.
 */
public class DialogDemo extends JPanel implements ActionListener {
	protected JButton messageButton;
	protected JButton questionButton;
	protected JButton inputButton;
	protected JLabel answer;

	protected static final String leadingName = "DialogDemo - ";

	public DialogDemo () {
		super (new BorderLayout ());
		messageButton = new JButton ("Message");
		questionButton = new JButton ("Yes / No");
		inputButton = new JButton ("Input");
		answer = new JLabel ("Press a button", JLabel.CENTER);

		// The panel itself listens to all three buttons, so actionPerformed tells them apart by
		// comparing the event source with each field.
		messageButton.addActionListener (this);
		questionButton.addActionListener (this);
		inputButton.addActionListener (this);

		JPanel buttonPanel = new JPanel ();
		buttonPanel.add (messageButton);
		buttonPanel.add (questionButton);
		buttonPanel.add (inputButton);

		add (buttonPanel, BorderLayout.PAGE_START);
		add (answer, BorderLayout.CENTER);
	}

	public static void main (String[] args) {
		SwingUtilities.invokeLater (new Runnable () {
			public void run () {
				JFrame frame = new JFrame ("DialogDemo");
				frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
				frame.add (new DialogDemo ());
				frame.setSize (360, 140);
				frame.setVisible (true);
			}
		});
	}

	/* each dialog is modal: the answer is shown once it is closed */
	public void actionPerformed (ActionEvent e) {
		String text;
		if (e.getSource () == messageButton) {
			JOptionPane.showMessageDialog (this, "This is a message");
			text = "Message closed";
		} else if (e.getSource () == questionButton) {
			// Closing the window without choosing returns CLOSED_OPTION, which matches neither
			// YES_OPTION nor NO_OPTION and so is shown as "closed".
			int value = JOptionPane.showConfirmDialog (this, "Do you agree?", "Question",
					JOptionPane.YES_NO_OPTION);
			text = (value == JOptionPane.YES_OPTION) ? "yes"
					: (value == JOptionPane.NO_OPTION) ? "no" : "closed";
		} else {
			// Any source other than the first two buttons lands here. Cancel or closing gives
			// null, shown as "cancelled"; an empty entry shows an empty label.
			String input = JOptionPane.showInputDialog (this, "Write something");
			text = (input == null) ? "cancelled" : input;
		}
		answer.setText (text);
		System.out.println (leadingName + "Answer: " + text);
	}
}
