/*
 * Builds a frame holding a combo box of ten branch entries behind a prompt item. It adds
 * numeric-keypad keys to the combo's focus traversal keys and makes any key press open its popup.
 * open does all the work, and the combo is kept in a static field so the anonymous key listener
 * can reach it.
 */
package zaltatix.games.worke.test;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class SampleJFrame extends JFrame
{
	public static JComboBox branchCombo;

	public static void open()
	{
		SampleJFrame frame = new SampleJFrame();
		JPanel panel = new JPanel();
		panel.setLayout(null);

		branchCombo = new JComboBox();
		branchCombo.setBounds(270, 175, 300, 30);
		// With eleven items and five visible rows, the popup scrolls.
		branchCombo.setMaximumRowCount(5);
		DefaultComboBoxModel cbm = new DefaultComboBoxModel(new String[] {"Select Branch Code","01-Andheri","02-Borivali","03-Panvel1","04-thane Station","05-Sion","06-Dadar","07-navi mumbai","08-vashi","09-CBD","10-CST"});
		branchCombo.setModel(cbm);
		branchCombo.requestFocus();

		try
		{
			// The set returned for the traversal keys cannot be changed, so a copy is extended and
			// set back: numpad 0 is added for the down cycle here, and numpad 1 for the up cycle
			// below.
			Set downCycleKeys = new HashSet(branchCombo.getFocusTraversalKeys(KeyboardFocusManager.DOWN_CYCLE_TRAVERSAL_KEYS));
			downCycleKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD0, 0));
			branchCombo.setFocusTraversalKeys(KeyboardFocusManager.DOWN_CYCLE_TRAVERSAL_KEYS, downCycleKeys);

			Set upCycleKeys = new HashSet(branchCombo.getFocusTraversalKeys(KeyboardFocusManager.UP_CYCLE_TRAVERSAL_KEYS));
			upCycleKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD1, 0));
			branchCombo.setFocusTraversalKeys(KeyboardFocusManager.UP_CYCLE_TRAVERSAL_KEYS, upCycleKeys);
		}
		catch(Exception e)
		{
			System.out.print("exception " + e.toString());
		}

		frame.add(branchCombo);		
		branchCombo.addKeyListener( new KeyAdapter() 
		{
			@Override
			public void keyPressed(KeyEvent e) 
			{
				branchCombo.showPopup();
			}
		});

		frame.add(panel);
		frame.setSize(1024, 786);
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
