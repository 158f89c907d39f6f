/*
 * Models a rectangular hit area that can also draw a centred header, a sort arrow beside that
 * header, and a tooltip near the mouse. paintHeader records where the header was drawn, and
 * paintArrow reads those coordinates back, so the header must be painted before its arrow. The
 * arrow shape and its stroke are static: initArrow builds them once and every instance shares
 * them. Hit testing uses the start and end corners, and getInstance finds an area in a list by its
 * index.
 */
package zaltatix.games.worke.view.area;

import zaltatix.games.worke.util.Settings;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;

/**
 * This class represent a clickable area possibly of any shape, even though only
 * a square shape is provided
 */
public class ClickableArea {

    /**
     * Key that getInstance matches against; nothing here checks that it is unique.
     */
    public int index;
    /**
     * Corner bounds used by isInside; both ends are exclusive, so the edges themselves are never
     * inside.
     */
    public int start_x;
    public int start_y;
    public int end_x;
    public int end_y;
    public int width;
    public int height;
    public int the_page;
    protected String tip_help;
    protected String the_header;
    /**
     * Written by paintHeader and read by paintArrow to place the arrow just past the header text.
     */
    public int header_start_x;
    public int header_end_x;
    public int header_y;

    /**
     * Shared by all instances and built lazily by initArrow.
     */
    private static GeneralPath arrow_path;
    private static int arrow_size;

    private static BasicStroke stroke;
    private static final Color tip_color = new Color(250, 250, 150);
    private static final BasicStroke basic = new BasicStroke(1);

    protected static String leadingName = "ClickableArea - ";

    public ClickableArea() {

    }

    public ClickableArea(int index) {
        this.index = index;
    }

    public ClickableArea(int start_x, int start_y, int end_x, int end_y) {
        this.start_x = start_x;
        this.start_y = start_y;
        this.end_x = end_x;
        this.end_y = end_y;
    }

    /**
     * The null check means the path and stroke are built only on the first call, and later calls
     * do nothing.
     */
    public void initArrow() {
        if (arrow_path == null) {
            int stroke_width = 2;
            int arrow_length = 4;

            arrow_size = arrow_length / 2;

            arrow_path = new GeneralPath();
            stroke = new BasicStroke(stroke_width, BasicStroke.CAP_ROUND,
                    BasicStroke.JOIN_ROUND);

            // With arrow_size 2 and length 4 the chevron runs (-2,-4) to (2,0) to (-2,4), a tip
            // pointing along +x at the origin.
            arrow_path.moveTo(arrow_size - arrow_length, -arrow_length);
            arrow_path.lineTo(arrow_size, 0);
            arrow_path.lineTo(arrow_size - arrow_length, arrow_length);

            if (Settings.VERBOSE)
                System.out.println(leadingName + "Created new arrow");
        }
    }

    public void paintHeader(Graphics g,
                            int start_x,
                            int y,
                            int width,
                            Font header_font) {
        if (arrow_path == null)
            initArrow();

        // The width is the text plus 2 * arrow_size; for example, 40 px of text gives 44.
        int header_length =
                g.getFontMetrics(header_font).stringWidth(the_header)
                        + 2
                        * arrow_size;

        // Centres the header: width 100 and header_length 44 give offset 28, and a header narrower
        // than width gives a negative offset.
        int offset = (width - header_length) / 2;

        header_y = y;
        header_start_x = start_x + offset;
        header_end_x = header_start_x + header_length;

        g.setFont(header_font);
        g.setColor(Color.BLACK);
        g.drawString(the_header, header_start_x, header_y);
    }

    /**
     * Relies on paintHeader having set header_end_x and header_y, and on initArrow having built
     * stroke.
     */
    public void paintArrow(Graphics g, boolean descending) {
        Graphics2D g2 = (Graphics2D) g;
        AffineTransform at =
                AffineTransform.getTranslateInstance(
                        header_end_x + 2 * arrow_size,
                        header_y - 4);
        // Java2D positive angles turn +x toward +y (down the screen), so descending points the
        // chevron up and ascending points it down.
        if (descending)
            at.rotate(-Math.PI / 2);
        else
            at.rotate(Math.PI / 2);

        g2.setColor(Color.GRAY);
        g2.setStroke(stroke);
        g2.draw(at.createTransformedShape(arrow_path));
        // Restores a 1 px stroke and black so later painting is not drawn with the arrow's
        // settings.
        g2.setStroke(basic);
        g2.setColor(Color.BLACK);
    }

    public void paintTipHelp(Graphics g, Font font, int mouse_x, int mouse_y) {

        int rectangleMargin = 3;
        FontMetrics metrics = g.getFontMetrics(font);
        int baseHeight = metrics.getMaxAscent();

        // *Must* know the exact geometry (width and height)
        // of the text being displayed:
        int width = metrics.stringWidth(tip_help);

        // Shifts the tip 15 px right and 10 px down from the cursor, which keeps it clear of the
        // pointer.
        mouse_x += 15;
        mouse_y += 10;

        g.setColor(tip_color);
        // The box starts 3 px left of the text, is one ascent tall, and is 6 px wider than the
        // text.
        g.fillRoundRect(mouse_x - rectangleMargin, mouse_y - baseHeight
                + rectangleMargin,
                width + 2 * rectangleMargin, baseHeight, rectangleMargin,
                rectangleMargin);
        g.setColor(Color.BLACK);

        g.drawString(tip_help, mouse_x, mouse_y);
    }

    public boolean isInside(MouseEvent me) {
        return isInside(me.getX(), me.getY());
    }

    public boolean isInside(int[] clicked) {
        return isInside(clicked[0], clicked[1]);
    }

    /**
     * Strict comparisons: with start_x 10 and end_x 20, x = 10 and x = 20 both return false.
     */
    public boolean isInside(int x, int y) {
        return (x > start_x) && (x < end_x) && (y > start_y) && (y < end_y);
    }

    public void setBounds(int start_x, int start_y, int end_x, int end_y) {
        this.start_x = start_x;
        this.start_y = start_y;
        this.end_x = end_x;
        this.end_y = end_y;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTipHelp(String text) {
        this.tip_help = text;
    }

    public void setHeader(String text) {
        this.the_header = text;
    }

    public void setPage(int p) {
        this.the_page = p;
    }

    public int getIndex() {
        return this.index;
    }

    public String getTipHelp() {
        return this.tip_help;
    }

    public String getHeader() {
        return this.the_header;
    }

    public int getPage() {
        return this.the_page;
    }

    /**
     * A linear scan that returns the first match, so duplicates after it are unreachable; it
     * returns null when nothing matches.
     */
    public static ClickableArea getInstance(ArrayList<ClickableArea> areas,
            int index) {
        for (ClickableArea c : areas) {
            if (c.getIndex() == index)
                return c;
        }
        return null;
    }

    /**
     * Formats the bounds as start_x-start_y-end_x-end_y, for example "10-20-30-40".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("");
        sb.append(this.start_x);
        sb.append("-");
        sb.append(this.start_y);
        sb.append("-");
        sb.append(this.end_x);
        sb.append("-");
        sb.append(this.end_y);

        return sb.toString();
    }
}
