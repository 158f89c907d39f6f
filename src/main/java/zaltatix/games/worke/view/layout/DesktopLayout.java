/*
 * Splits the desktop area into a left help column, a centre menu and a right status column placed
 * WEST, CENTER and EAST. Each look has fixed pixel widths for the three columns, plus image sizes,
 * label colours and text parameters for the side panels. addComponentsToPane builds the panels and
 * a nested MenuLayout in the centre, sizes everything for the default look, and then fills in the
 * panels' text. setComponentsSize later resizes the columns for any look and passes the leftover
 * width to the menu.
 */
package zaltatix.games.worke.view.layout;

import zaltatix.games.worke.lang.Labels;
import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.looks.ButtonLook;
import zaltatix.games.worke.view.panels.SmallPanel;
import zaltatix.games.worke.view.panels.VerticalPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JPanel;

public class DesktopLayout extends AbstractLayout {

    public DesktopLayout() {
        // Three slots in the order left, centre, right, and every per-look row below follows that
        // order.
        max_panels = 3; // sides and desktop

        leadingName = "DesktopLayout - ";
        // Indexed [look][column]; each row is replaced below, and look 5 has all widths set to
        // zero.
        ratio_x = new int[Settings.LAFS][max_panels];

        ratio_x[0] = new int[] { 195, 143, 221 };
        ratio_x[1] = new int[] { 227, 121, 260 };
        ratio_x[2] = new int[] { 102, 175, 204 };
        ratio_x[3] = new int[] { 165, 150, 221 };
        ratio_x[4] = new int[] { 175, 239, 229 };
        ratio_x[5] = new int[] { 0, 0, 0 };
        ratio_x[6] = new int[] { 216, 297, 250 };
        ratio_x[7] = new int[] { 200, 300, 250 };

    }

    public void addComponentsToPane(Container c) {
        int width = c.getWidth();
        int height = c.getHeight();

        // Create panels
        jpanels = new JPanel[max_panels];
        // The two side columns take 3 as their second argument and the centre takes 1; the final
        // flag is false on the left and true on the right.
        jpanels[0] = new VerticalPanel("left", 3, false);
        jpanels[1] = new VerticalPanel("center", 1, Color.WHITE, false);
        jpanels[2] = new VerticalPanel("right", 3, true);

        ((SmallPanel) jpanels[0]).getLooks()[0].setImagesDimensions(195, 10);
        ((SmallPanel) jpanels[0]).getLooks()[1].setImagesDimensions(270, 10);
        ((SmallPanel) jpanels[0]).getLooks()[2].setImagesDimensions(179, 10);
        ((SmallPanel) jpanels[0]).getLooks()[3].setImagesDimensions(262, 20);
        ((SmallPanel) jpanels[0]).getLooks()[4].setImagesDimensions(260, 13);
        ((SmallPanel) jpanels[0]).getLooks()[5].setImagesDimensions(0, 0);
        ((SmallPanel) jpanels[0]).getLooks()[6].setImagesDimensions(296, 37);
        ((SmallPanel) jpanels[0]).getLooks()[7].setImagesDimensions(300, 10);

        ((SmallPanel) jpanels[2]).getLooks()[0].setImagesDimensions(23, 10);
        ((SmallPanel) jpanels[2]).getLooks()[1].setImagesDimensions(21, 10);
        ((SmallPanel) jpanels[2]).getLooks()[2].setImagesDimensions(23, 10);
        ((SmallPanel) jpanels[2]).getLooks()[3].setImagesDimensions(17, 16);
        ((SmallPanel) jpanels[2]).getLooks()[4].setImagesDimensions(244, 25);
        ((SmallPanel) jpanels[2]).getLooks()[5].setImagesDimensions(0, 0);
        ((SmallPanel) jpanels[2]).getLooks()[6].setImagesDimensions(396, 29);
        ((SmallPanel) jpanels[2]).getLooks()[7].setImagesDimensions(300, 10);

        // Skips index 1 because only the side panels get per-look label colours.
        for (int i = 0; i < max_panels; i++) {
            if (i == 1)
                continue;

            ((SmallPanel) jpanels[i]).getLooks()[0].setLabelColor(new Color(
                    237, 234, 219));
            ((SmallPanel) jpanels[i]).getLooks()[1].setLabelColor(new Color(
                    164, 199, 167));
            ((SmallPanel) jpanels[i]).getLooks()[2].setLabelColor(new Color(
                    222, 240, 252));
            ((SmallPanel) jpanels[i]).getLooks()[3].setLabelColor(new Color(
                    237, 234, 219));
            ((SmallPanel) jpanels[i]).getLooks()[4].setLabelColor(new Color(
                    247, 248, 251));
            ((SmallPanel) jpanels[i]).getLooks()[5].setLabelColor(new Color(
                    247, 248, 251));
            ((SmallPanel) jpanels[i]).getLooks()[6].setLabelColor(new Color(
                    240, 240, 240));
            ((SmallPanel) jpanels[i]).getLooks()[7].setLabelColor(new Color(
                    237, 236, 235));

        }

        ((VerticalPanel) jpanels[2]).setMonitor();

        // Create the menu layout in the center panel
        layouts = new MenuLayout[max_panels];
        // Only slot 1 is filled, so slots 0 and 2 stay null; setLook skips them, and
        // setComponentsSize only uses slot 1.
        layouts[1] = new MenuLayout();
        layouts[1].addComponentsToPane(jpanels[1]);
        // The menu layout has to exist before setComponentsSize runs, because that method
        // delegates to layouts[1].
        jpanels[1].setBackground(ButtonLook.DEF_COLOR);

        // Set the size
        setComponentsSize(width, height, Settings.DEFAULT_LAF);
        // Set the layout
        c.setLayout(new BorderLayout());
        // BorderLayout uses the preferred widths of WEST and EAST and gives CENTER whatever space
        // is left.
        c.add(jpanels[0], BorderLayout.WEST);
        c.add(jpanels[1], BorderLayout.CENTER);
        c.add(jpanels[2], BorderLayout.EAST);

        // Init components ..
        this.initComponents();
    }

    /**
     * The centre width passed to the menu is the total width minus both side columns. For look 0
     * at width 800 it is 800 - 195 - 221 = 384.
     */
    public void setComponentsSize(int width, int height, int look) {
        int center_width = width;

        for (int i = 0; i < max_panels; ++i) {
            int x = ratio_x[look][i];

            // Every column, the centre included, gets the full height.
            jpanels[i].setPreferredSize(new Dimension(x, height));
            if (i != 1)
                center_width -= x;

        }

        layouts[1].setComponentsSize(center_width, height, look);

    }

    /**
     * Init all the labels and parameters for all the panels...
     */
    public void initComponents() {
        // Set labels for the help panel (left side)

        VerticalPanel left = (VerticalPanel) jpanels[0];

        left.setListTitle(Labels.HELP_TITLE);
        left.setRows(Labels.getHelpList());
        // Set text size and gap for every look

        double[][] params_left = new double[Settings.LAFS][0];
        // Each help-panel row holds three values per look; the existing comment names the first
        // two as text size and gap.
        params_left[0] = new double[] { 16, 22, 0 };
        params_left[1] = new double[] { 14, 20, 0 };
        params_left[2] = new double[] { 16, 22, 0 };
        params_left[3] = new double[] { 13, 16, 0 };
        params_left[4] = new double[] { 13, 17, 0 };
        params_left[5] = new double[] { 0, 0, 0 };
        params_left[6] = new double[] { 20, 30, 0 };
        params_left[7] = new double[] { 20, 29, 0 };

        // Passes one row per look index up to Settings.LAFS, so a row left at zero length is
        // passed on as it is.
        for (int j = 0; j < Settings.LAFS; ++j) {
            left.setParameters(j, params_left[j]);
        }

        // Set labels for the status panel (right side)

        VerticalPanel right = (VerticalPanel) jpanels[2];

        right.setStatusTitle(Labels.STATUS_TITLE);
        right.setInfoTitle(Labels.INFO_TITLE);
        right.setListTitle(Labels.getTitleList());

        // Set text size and gap for every look
        double[][] params_right = new double[Settings.LAFS][0];

        // The status panel takes eight values per look, a longer row than the help panel's three.
        params_right[0] = new double[] { 16, 22, 2, 16, 22, 78, 130, 0 };
        params_right[1] = new double[] { 14, 20, 3, 16, 20, 95, 150, 5 };
        params_right[2] = new double[] { 16, 22, 2, 18, 23, 78, 130, 0 };
        params_right[3] = new double[] { 13, 16, 2, 16, 17, 78, 130, 20 };
        params_right[4] = new double[] { 13, 17, 3, 18, 79, 85, 140, 25 };
        params_right[5] = new double[] { 0, 0, 0, 0, 0, 0, 0, 0 };
        params_right[6] = new double[] { 20, 30, 3, 23, 25, 105, 160, 12 };
        params_right[7] = new double[] { 20, 29, 3, 20, 25, 105, 160, 12 };

        for (int j = 0; j < Settings.LAFS; ++j) {
            right.setParameters(j, params_right[j]);
        }

        // Set text size and gap for every look
        double[][] params_center = new double[Settings.LAFS][0];
        // The centre panel gets a single zero value for every look.
        params_center[0] = new double[] { 0 };
        params_center[1] = new double[] { 0 };
        params_center[2] = new double[] { 0 };
        params_center[3] = new double[] { 0 };
        params_center[4] = new double[] { 0 };
        params_center[5] = new double[] { 0 };
        params_center[6] = new double[] { 0 };
        params_center[7] = new double[] { 0 };

        VerticalPanel center = (VerticalPanel) jpanels[1];

        for (int j = 0; j < Settings.LAFS; ++j) {
            center.setParameters(j, params_center[j]);
        }

    }

}
