/*
 * Builds the application's outer frame: a header, a desktop and a footer stacked NORTH, CENTER and
 * SOUTH. Each look has fixed pixel heights for the three areas and image sizes for the header and
 * footer. The desktop holds a nested DesktopLayout. When sized, this layout keeps the full width
 * and passes down the height left after the header and footer. The DesktopLayout is built before
 * this layout's own size is set, so the later setComponentsSize call resizes it again.
 */
package zaltatix.games.worke.view.layout;

import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.panels.HorizontalPanel;
import zaltatix.games.worke.view.panels.SmallPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * This class represent the main layout of the application, made of
 * (i) the header panel, (ii) the footer panel, and (iii) the desktop panel.
 * 
 * For each look the panel sizes are initialized at creation time.
 */
public class MainBorderLayout extends AbstractLayout {

    public MainBorderLayout() {
        max_panels = 3;

        leadingName = "MainBorderLayout";
        // Indexed [look][area] in the order header, desktop, footer; look 5 has all heights set to
        // zero.
        ratio_y = new int[Settings.LAFS][max_panels];

        ratio_y[0] = new int[] { 83, 205, 22 };
        ratio_y[1] = new int[] { 84, 309, 24 };
        ratio_y[2] = new int[] { 93, 179, 49 };
        ratio_y[3] = new int[] { 85, 286, 24 };
        ratio_y[4] = new int[] { 86, 285, 59 };
        ratio_y[5] = new int[] { 0, 0, 0 };
        ratio_y[6] = new int[] { 105, 449, 23 };
        ratio_y[7] = new int[] { 100, 300, 30 };

    }

    public void addComponentsToPane(Container c) {
        int width = c.getWidth();
        int height = c.getHeight();

        // Create panels
        jpanels = new JPanel[max_panels];
        // The header and footer are HorizontalPanels, while the desktop is a plain SmallPanel with
        // a white colour.
        jpanels[0] = new HorizontalPanel("header", 3);
        jpanels[1] = new SmallPanel("desktop", 1, Color.WHITE, false);
        jpanels[2] = new HorizontalPanel("footer", 3);

        ((SmallPanel) jpanels[0]).getLooks()[0].setImagesDimensions(406, 52);
        ((SmallPanel) jpanels[0]).getLooks()[1].setImagesDimensions(550, 58);
        ((SmallPanel) jpanels[0]).getLooks()[2].setImagesDimensions(360, 34);
        ((SmallPanel) jpanels[0]).getLooks()[3].setImagesDimensions(398, 58);
        ((SmallPanel) jpanels[0]).getLooks()[4].setImagesDimensions(540, 46);
        ((SmallPanel) jpanels[0]).getLooks()[5].setImagesDimensions(0, 0);
        ((SmallPanel) jpanels[0]).getLooks()[6].setImagesDimensions(694, 57);
        ((SmallPanel) jpanels[0]).getLooks()[7].setImagesDimensions(800, 10);

        ((SmallPanel) jpanels[2]).getLooks()[0].setImagesDimensions(260, 181);
        ((SmallPanel) jpanels[2]).getLooks()[1].setImagesDimensions(410, 190);
        ((SmallPanel) jpanels[2]).getLooks()[2].setImagesDimensions(130, 263);
        ((SmallPanel) jpanels[2]).getLooks()[3].setImagesDimensions(250, 188);
        ((SmallPanel) jpanels[2]).getLooks()[4].setImagesDimensions(450, 138);
        ((SmallPanel) jpanels[2]).getLooks()[5].setImagesDimensions(0, 0);
        ((SmallPanel) jpanels[2]).getLooks()[6].setImagesDimensions(670, 91);
        ((SmallPanel) jpanels[2]).getLooks()[7].setImagesDimensions(800, 10);

        // Create the desktop layout in the center panel
        layouts = new DesktopLayout[max_panels];
        // Only slot 1 holds a layout, and both setComponentsSize and setLook rely on that.
        layouts[1] = new DesktopLayout();
        // Builds the desktop layout from the desktop panel's size at this point. The outer
        // setComponentsSize call below then resizes it.
        layouts[1].addComponentsToPane(jpanels[1]);

        // Set the size
        setComponentsSize(width, height, Settings.DEFAULT_LAF);

        // Set the layout
        c.setLayout(new BorderLayout());
        c.add(jpanels[0], BorderLayout.NORTH);
        c.add(jpanels[1], BorderLayout.CENTER);
        c.add(jpanels[2], BorderLayout.SOUTH);

        // Init components ..
        this.initComponents();

    }

    /**
     * The desktop gets the full width and the height minus the header and footer. For look 0 at
     * height 600 that is 600 - 83 - 22 = 495, and DesktopLayout then splits the width.
     */
    public void setComponentsSize(int width, int height, int look) {
        int center_height = height;

        for (int i = 0; i < max_panels; ++i) {
            int y = ratio_y[look][i];
            // Each area's preferred height comes from its row. BorderLayout uses the NORTH and
            // SOUTH heights and gives CENTER the rest.
            jpanels[i].setPreferredSize(new Dimension(width, y));
            if (i != 1)
                center_height -= y;

        }

        layouts[1].setComponentsSize(width, center_height, look);

    }

    /**
     * Init all the labels and parameters for all the panels...
     */
    public void initComponents() {
        // Set text size and gap for every look
        HorizontalPanel p = (HorizontalPanel) jpanels[2];

        // Each look row is replaced below. A row stays at zero length only for look indexes beyond
        // 7.
        double[][] params_footer = new double[Settings.LAFS][0];

        // The footer takes three values per look.
        params_footer[0] = new double[] { 60, 5, 8 };
        params_footer[1] = new double[] { 68, 9, 24 };
        params_footer[2] = new double[] { 62, 10, 10 };
        params_footer[3] = new double[] { 70, 8, 22 };
        params_footer[4] = new double[] { 88, 12, 16 };
        params_footer[5] = new double[] { 0, 0, 0 };
        params_footer[6] = new double[] { 8, 8, 22 };
        params_footer[7] = new double[] { 8, 8, 22 };

        // Hands each look's footer row to the panel under the same look index.
        for (int j = 0; j < Settings.LAFS; ++j) {
            p.setParameters(j, params_footer[j]);
        }

    }
}
