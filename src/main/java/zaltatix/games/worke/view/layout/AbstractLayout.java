/*
 * Base class for the nested Swing layouts: each subclass fills jpanels, layouts and buttons and
 * sizes them per look. setLook pushes a look index down through the whole tree. SmallPanel panels,
 * child layouts and MenuButton buttons each receive it, and child layouts recurse into their own
 * children. Per-look sizes are kept in ratio_x and ratio_y, indexed as [look][panel].
 */
package zaltatix.games.worke.view.layout;

import zaltatix.games.worke.view.panels.MenuButton;
import zaltatix.games.worke.view.panels.SmallPanel;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class AbstractLayout {

    /**
     * Used as the upper bound for both getPanel and getLayout.
     */
    protected int max_panels;
    protected int buttons;
    protected int labels;

    protected JPanel[] jpanels;
    protected AbstractLayout[] layouts;
    protected int[][] ratio_x;
    protected int[][] ratio_y;
    protected JButton[] jbuttons;
    protected JLabel[] jlabels;

    protected static String leadingName = "AbstractLayout - ";

    public AbstractLayout() {

    }

    abstract public void addComponentsToPane(Container c);

    /**
     * Sizes from the container's current width and height, so the container should already be laid
     * out.
     */
    public void setComponentsSize(Container c, int look) {
        setComponentsSize(c.getWidth(), c.getHeight(), look);
    }

    abstract public void setComponentsSize(int width, int height, int look);

    public void setLook(int lookIndex) {
        if (jpanels != null) {
            for (JPanel p : jpanels) {
                if (p instanceof SmallPanel) {
                    ((SmallPanel) p).setLook(lookIndex);
                }
            }
        }

        // Null entries are skipped; subclasses leave unused slots of layouts empty.
        if (layouts != null) {
            for (AbstractLayout l : layouts) {
                if (l != null) {
                    l.setLook(lookIndex);
                }
            }
        }

        if (jbuttons != null) {
            for (JButton b : jbuttons) {
                if (b instanceof MenuButton) {
                    ((MenuButton) b).setLook(lookIndex);
                }
            }
        }

    }

    public int[][] getXRatios() {
        return ratio_x;
    }

    public int[][] getYRatios() {
        return ratio_y;
    }

    public AbstractLayout[] getAllLayouts() {
        return layouts;
    }

    public AbstractLayout getLayout(int index) {
        // Only indexes at or above max_panels are turned into null; any other index goes straight
        // to the array.
        if (index >= max_panels)
            return null;

        return layouts[index];
    }

    public JPanel[] getAllPanels() {
        return jpanels;
    }

    public JPanel getPanel(int index) {
        if (index >= max_panels)
            return null;

        return jpanels[index];
    }

    public JButton[] getAllButtons() {
        return jbuttons;
    }

    public JButton getButton(int index) {
        // Bounded by the buttons count, not by the array length.
        if (index >= buttons)
            return null;

        return jbuttons[index];
    }

}
