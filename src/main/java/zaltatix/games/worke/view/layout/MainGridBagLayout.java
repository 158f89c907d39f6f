package zaltatix.games.worke.view.layout;

import zaltatix.games.worke.util.Misc;
import zaltatix.games.worke.util.Settings;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
*  @description
*       Header, footer and middle panels are contained and organized in a GridBagLayout
*
*/

public class MainGridBagLayout extends AbstractLayout{

	// images to be used to draw on panels
	protected String[] 				icons_names;
	protected Color[]				panels_colors;
	protected JLabel[]				jlabels;
	protected ImageIcon[]			icons;
	
	/**
	 * Each per-panel array is indexed by position: 0 header, 1 left, 2 desktop, 3 footer. The icon
	 * and colour arrays need at least max_panels entries, or the loops in addComponentsToPane run
	 * past their end.
	 */
	public MainGridBagLayout(){
		super();
        max_panels = 4;
		leadingName = "MainGridBagLayout";
		icons_names = 	new String[]{	
							"header_01.jpg",
							"left_01.jpg",
							"desktop_01.jpg",
							"footer_01.jpg"};

		panels_colors =	new Color[]{	
							Color.CYAN,
							Color.YELLOW,
							Color.GREEN,
							Color.BLACK};        
	}
	
	public void addComponentsToPane(Container panel_pane){

		// Swing reports a width and height of 0 until the container has been sized, so calling
		// this before the window is shown gives every panel a zero size.
		int width  = panel_pane.getWidth() ;
        int height = panel_pane.getHeight();

		jlabels =  	 new JLabel[max_panels];
        jpanels =  	 new JPanel[max_panels];
        icons = 	 new ImageIcon[max_panels];

        // segments of the layout
        GridBagConstraints[] segments = new GridBagConstraints[max_panels];

        // prepare objects to be used
    	for(int i = 0; i < max_panels; i++){
            jlabels[i] = new JLabel();
            jpanels[i] = new JPanel();
            segments[i] = new GridBagConstraints();
            icons[i]   = Misc.getImageIcon(null, icons_names[i]);
        }

        // header
        segments[0].gridx = 0; // in column 0
        segments[0].gridy = 0; // in row 0, top
		segments[0].weightx = .5;
        segments[0].weighty = 1.0;
		// REMAINDER makes the header span both columns of row 1, the left panel and the desktop,
		// rather than sitting over column 0 only.
		segments[0].gridwidth = GridBagConstraints.REMAINDER; // only object on this row
        segments[0].fill = GridBagConstraints.HORIZONTAL; //fill the component's display area horizontally
        segments[0].anchor = GridBagConstraints.PAGE_START; //place the image overflow at this location

        // left
        segments[1].gridx = 0; // in column 0
        segments[1].gridy = 1; // in row 1, middle
		segments[1].weightx = 1.0;
        segments[1].weighty = .5;
        segments[1].fill = GridBagConstraints.BOTH; //fill the display area in both directions
        segments[1].anchor = GridBagConstraints.LINE_START; //place the image overflow at this location
        
        // desktop panel
        segments[2].gridx = 1; // in column 1
        segments[2].gridy = 1; // in row 1
		segments[2].weightx = 1.0;
        segments[2].weighty = 1.0;
        segments[2].fill = GridBagConstraints.BOTH; //fill the display area in both directions
        segments[2].anchor = GridBagConstraints.FIRST_LINE_START; //place the image overflow at this location
        
        // footer
        segments[3].gridx = 0; // in column 0
        segments[3].gridy = 2; // in row 2, bottom
		segments[3].weightx = .5;
        segments[3].weighty = 1.0;
		segments[3].gridwidth = GridBagConstraints.REMAINDER; // only object on this row
        segments[3].fill = GridBagConstraints.HORIZONTAL; //fill the component's display area horizontally
        segments[3].anchor = GridBagConstraints.PAGE_END; //place the image overflow at this location

        // add icons to panels
        for(int i = 0; i < max_panels; i++) jlabels[i].setIcon(icons[i]);

        // set panels colors
        for(int i = 0; i < max_panels; i++) jpanels[i].setBackground(panels_colors[i]);

		// This must run after the label and panel arrays are filled, because it dereferences every
		// element.
		setComponentsSize(width, height, Settings.DEFAULT_LAF);

		// The layout must be set before the panels are added. add(component, constraints) hands
		// the constraints to the current layout manager, so adding first would lose them.
		panel_pane.setLayout(new GridBagLayout()); // set the container's layout

        // set components over the panels
        for(int i = 0; i < max_panels; i++) {
            // The label goes inside its panel, so the panel's background colour shows around any
            // part of the panel the icon leaves uncovered.
            jpanels[i].add(jlabels[i]);
            panel_pane.add(jpanels[i], segments[i]);
        }
	}
	
	/**
     *  @description
     *      the components of the layout are sized accordingly to the other layout's components
     *      the various banner components sizes are derived from the size of the window, divided
     *      by small ratios
     */
	public void setComponentsSize(int width, int height, int laf){
		// The laf argument is not read here. Integer division truncates. For a 800x600 pane the
		// header is 800x100, the footer 800x60, the left column 200 wide and the desktop 600 wide.
		// The middle row gets 600 - 160 = 440 high.
		int header_width    = width;
		int header_height   = height/6;	// absolute height
		int footer_width    = width;
		int footer_height   = height/10;	// absolute height
		int left_width	    = width/4;	// absolute width
		int desktop_width   = width - left_width;

		int header_footer_height = header_height + footer_height;
		int oth_heights		= height - header_footer_height;
		
		// Labels get a minimum size and panels a preferred size, so the image area is not shrunk
		// below the computed share.
		jlabels[0].setMinimumSize(new Dimension(header_width, header_height));
		jlabels[1].setMinimumSize(new Dimension(left_width, oth_heights));
		jlabels[2].setMinimumSize(new Dimension(desktop_width, oth_heights));
		jlabels[3].setMinimumSize(new Dimension(footer_width, footer_height));

		jpanels[0].setPreferredSize(new Dimension(header_width, header_height));
		jpanels[1].setPreferredSize(new Dimension(left_width, oth_heights));
		jpanels[2].setPreferredSize(new Dimension(desktop_width, oth_heights));
		jpanels[3].setPreferredSize(new Dimension(footer_width, footer_height));
	}
}
