/*
 * Builds a menu column: a title panel on top and, below it, one panel per menu button stacked top
 * to bottom. The constructor fixes the button count and per-look size tables. addComponentsToPane
 * creates the panels and buttons, sizes them through setComponentsSize with the default look, and
 * places them in the container. The button getters only return buttons after addComponentsToPane
 * has filled the array.
 */
package zaltatix.games.worke.view.layout;

import zaltatix.games.worke.lang.Labels;
import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.looks.ButtonLook;
import zaltatix.games.worke.view.panels.HorizontalPanel;
import zaltatix.games.worke.view.panels.MenuButton;
import zaltatix.games.worke.view.panels.MenuPanel;
import zaltatix.games.worke.view.panels.SmallPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
*   Creates a vertical panel containing a title header and the buttons of the menu
*/
public class MenuLayout extends AbstractLayout {

	public MenuLayout(){
        super();
    	buttons = Settings.BUTTONS;
    	// One extra panel for the title, so button i lives in jpanels[i + 1].
    	max_panels = buttons + 1;
		leadingName = "MenuLayout - ";
		// Each row is a look index, so Settings.LAFS must be at least 8 for the assignments below.
		ratio_x =  	new int[Settings.LAFS][2];
		ratio_x[0] = new int[]{143, 143};
		ratio_x[1] = new int[]{121, 121};
		ratio_x[2] = new int[]{175, 175};
		ratio_x[3] = new int[]{150, 150};
		ratio_x[4] = new int[]{239, 239};
		ratio_x[5] = new int[]{  0,   0};
		ratio_x[6] = new int[]{240, 240};
		ratio_x[7] = new int[]{300, 300};

		// Column 0 is the title panel height and column 1 the height of each button panel, for
		// that look.
		ratio_y =  	new int[Settings.LAFS][2];
		ratio_y[0] = new int[]{ 23, 16};
		ratio_y[1] = new int[]{ 21, 16};
		ratio_y[2] = new int[]{ 23, 18};
		ratio_y[3] = new int[]{ 17, 16};
		ratio_y[4] = new int[]{ 79, 18};
		ratio_y[5] = new int[]{  0,  0};
		ratio_y[6] = new int[]{ 31, 23};
		ratio_y[7] = new int[]{ 30, 20};
	}
	
	/**
    *	 build a JPanel which will contain several small JPanels
    *    each of them containing a button of the menu list
	**/
	public void addComponentsToPane(Container panel_pane){
		
		// The size is read once here, so the container should already be sized when this runs.
		int width  = panel_pane.getWidth();
        int height = panel_pane.getHeight();
        
		/* one panel for the title, then one panel for each button of this menu
		 */ 

		jpanels = new JPanel[max_panels];
		
		// header
		jpanels[0] = new HorizontalPanel("title", 3);
		// Created fresh on each call, so buttons from an earlier call are dropped from the
		// getters.
		jbuttons  = 		new MenuButton[buttons];

		// Must hold at least buttons entries, or the loop below throws
		// ArrayIndexOutOfBoundsException.
		String menu_list[] = Labels.getMenuList();
 	
 		for(int cnt = 1; cnt < max_panels; cnt++){
			jpanels[cnt] = new MenuPanel("menu_on", "menu_off");
			// The button's index and its label both come from the position cnt - 1, matching the
			// menu list order.
			jbuttons[cnt - 1] = new MenuButton(cnt - 1, menu_list[cnt - 1]);
			jpanels[cnt].add(jbuttons[cnt - 1]);
			jpanels[cnt].setBackground(ButtonLook.DEF_COLOR);
		}
		
		// assign the dimensions of the images contained into the header panel
		((SmallPanel)jpanels[0]).getLooks()[0].setImagesDimensions(143, 3);
		((SmallPanel)jpanels[0]).getLooks()[1].setImagesDimensions(100, 21);
		((SmallPanel)jpanels[0]).getLooks()[2].setImagesDimensions(148, 27);
		((SmallPanel)jpanels[0]).getLooks()[3].setImagesDimensions(120, 30);
		((SmallPanel)jpanels[0]).getLooks()[4].setImagesDimensions(192, 37);
		((SmallPanel)jpanels[0]).getLooks()[5].setImagesDimensions(0, 0);
		((SmallPanel)jpanels[0]).getLooks()[6].setImagesDimensions(240, 23);
		((SmallPanel)jpanels[0]).getLooks()[7].setImagesDimensions(300, 10);
		
		// Sizing must come after the panels exist, since setComponentsSize writes to every jpanels
		// entry.
		setComponentsSize(width, height, Settings.DEFAULT_LAF);
		
		// build up the actual panel containing the components
		JPanel menu_panel = new JPanel();
		// Replaces any earlier layout of the container; the title takes NORTH and the button
		// column CENTER.
		panel_pane.setLayout(new BorderLayout());
		menu_panel.setBackground(Color.WHITE);
		menu_panel.setLayout(new BoxLayout(menu_panel, BoxLayout.Y_AXIS));
		 	
 		for(int cnt = 1; cnt < max_panels; cnt++){
			// BoxLayout aligns children by alignmentX, so all panels get the same value to line up
			// on the left.
			jpanels[cnt].setAlignmentX(Component.LEFT_ALIGNMENT);
			menu_panel.add(jpanels[cnt]);
 		}

 		panel_pane.add(jpanels[0], BorderLayout.NORTH);
 		panel_pane.add(menu_panel, BorderLayout.CENTER);
 	}

	public void setComponentsSize(int width, int height, int laf){
		// Example: look 0 and width 200 give a 200x23 title and 200x16 button panels.
		Dimension s_dim = new Dimension(width, ratio_y[laf][0]); // small panels have a standard, small size
		int i_y = ratio_y[laf][1];
		Dimension i_dim = new Dimension(width, i_y);
 		jpanels[0].setPreferredSize(s_dim);
 		
 		for(int i = 1; i < max_panels; i++){
			jpanels[i].setPreferredSize(i_dim);
		}
 		// Capping the maximum size stops BoxLayout from stretching button panels to fill extra
 		// height.
 		for(int i = 1; i < max_panels; i++){
			jpanels[i].setMaximumSize(i_dim);
		}
	}
	
	public JButton[] getAllButtons(){
		return jbuttons;
	}
	
	public JButton getButton(int index){
		// An index at or past the count gives null; a negative index throws
		// ArrayIndexOutOfBoundsException.
		if(index >= buttons) return null;
		return jbuttons[index];
	}

}
