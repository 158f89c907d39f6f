package zaltatix.games.worke.view.panels;

import zaltatix.games.worke.lang.TwoColumns;
import zaltatix.games.worke.model.human.Human;
import zaltatix.games.worke.model.units.Unit;
import zaltatix.games.worke.model.units.UnitList;
import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.area.ClickableArea;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;

/**
 * A column of the desktop. The left one pages the help rows; the right one (flag true) shows one
 * monitor at a time: STATUS (the human), INFO (the target) or LIST (the units, with clickable
 * column titles and icons). It adds no mouse listener: MainPanel's listener gets the events and
 * asks checkTopTitle and checkIconArea in this panel's coordinates.
 * <p>
 * Parameters of the left column: { text size, row height, margin }. Parameters of the right
 * column: { text size, row height, gap, title size, title band height, count column x, date
 * column x, margin }. The title size is that of the STATUS and INFO titles; the list's column
 * titles use the bold text font. The title band is at most two rows high, as on the left.
 */
public class VerticalPanel extends SmallPanel {

	public static final int STATUS = 0;
	public static final int INFO = 1;
	public static final int LIST = 2;

	protected int monitor;
	protected String list_title;
	protected String status_title;
	protected String info_title;
	protected ArrayList rows;
	protected int help_page;

	protected Human human;
	protected Unit unit;
	protected Unit empty_unit;
	protected UnitList units;
	protected int list_page;

	protected ClickableArea[] title_areas;
	protected ArrayList<ClickableArea> icon_areas = new ArrayList<ClickableArea>();
	protected int sort_column = -1;
	protected boolean[] sort_asc = new boolean[3];
	protected int selected = -1;
	protected int tip = -1;
	protected int tip_x, tip_y;

	public VerticalPanel(String name, int count, boolean flag) {
		this(name, count, Color.WHITE, flag);
	}

	public VerticalPanel(String name, int count, Color background, boolean flag) {
		super(name, count, background, flag);
		vertical = true;
	}

	public void setMonitor() {
		setMonitor(Settings.DEFAULT_MONITOR);
	}

	public void setMonitor(int monitor) {
		this.monitor = (monitor + Settings.MONITORS) % Settings.MONITORS;
		repaint();
	}

	public void setListTitle(String title) {
		list_title = title;
	}

	public void setListTitle(String[] titles) {
		title_areas = new ClickableArea[titles.length];
		for (int i = 0; i < titles.length; i++) {
			title_areas[i] = new ClickableArea(i);
			title_areas[i].setHeader(titles[i]);
		}
	}

	public void setStatusTitle(String title) {
		status_title = title;
	}

	public void setInfoTitle(String title) {
		info_title = title;
	}

	public void setRows(ArrayList rows) {
		this.rows = rows;
	}

	public void setHuman(Human human) {
		this.human = human;
		repaint();
	}

	public void setUnit(Unit unit) {
		this.unit = unit;
		repaint();
	}

	public void setUnits(UnitList units) {
		this.units = units;
		repaint();
	}

	public boolean hasList() {
		return monitors && monitor == LIST && isVisible();
	}

	/** Moves the help (left) or the list (right) one page, within the pages there are. */
	public void movePage(int step) {
		int count = monitors ? (units == null ? 0 : units.getSize()) : (rows == null ? 0 : rows.size());
		int per_page = getRowsPerPage();
		int last = Math.max(0, (count - 1) / per_page);
		if (monitors) {
			list_page = Math.max(0, Math.min(last, list_page + step));
			tip = -1;
		} else
			help_page = Math.max(0, Math.min(last, help_page + step));
		repaint();
	}

	public void switchOrder(int column) {
		sort_column = column;
		sort_asc[column] = !sort_asc[column];
		repaint();
	}

	public void selectIcon(int index) {
		selected = index;
		repaint();
	}

	public void showListTip(int index, int x, int y) {
		tip = index;
		tip_x = x;
		tip_y = y;
		repaint();
	}

	public void cleanClickableAreas() {
		icon_areas.clear();
		selected = -1;
		tip = -1;
		repaint();
	}

	/** The column index of the list title hit by the point, -1 when none is. */
	public int checkTopTitle(int[] point) {
		if (!hasList() || title_areas == null)
			return -1;
		for (ClickableArea area : title_areas)
			if (area.isInside(point))
				return area.getIndex();
		return -1;
	}

	/** The code of the unit whose icon is hit by the point, -1 when none is. */
	public int checkIconArea(int[] point) {
		if (!hasList())
			return -1;
		for (ClickableArea area : icon_areas)
			if (area.isInside(point))
				return area.getIndex();
		return -1;
	}

	protected int getRowHeight() {
		return getParameter(1);
	}

	/** Title band height: two rows on the left; the parameter on the right, two rows at most. */
	protected int getBand() {
		return monitors ? Math.min(getParameter(4), 2 * getParameter(1)) : 2 * getParameter(1);
	}

	/** Rows that fit below the title band, at least one. */
	protected int getRowsPerPage() {
		return Math.max(1, (getHeight() - getBand()) / Math.max(1, getRowHeight()));
	}

	protected int getMargin() {
		return monitors ? getParameter(7) : getParameter(2);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (getRowHeight() <= 0 || (!monitors && rows == null))
			return;
		int band = getBand();
		Color band_color = looks[look].getLabelColor();
		if (band_color != null) {
			g.setColor(band_color);
			g.fillRect(0, 0, getWidth(), band);
		}
		Font text = new Font("Tahoma", Font.PLAIN, getParameter(0));
		Font bold = text.deriveFont(Font.BOLD);
		Font title = new Font("Tahoma", Font.BOLD, monitors ? getParameter(3) : getParameter(0));
		if (!monitors)
			paintHelp(g, title, text);
		else if (monitor == STATUS)
			paintStatus(g, title, bold, text);
		else if (monitor == INFO)
			paintInfo(g, title, bold, text);
		else
			paintList(g, bold, text);
	}

	protected void paintTitle(Graphics g, Font font, String text) {
		FontMetrics fm = g.getFontMetrics(font);
		g.setFont(font);
		g.setColor(Color.BLACK);
		g.drawString(text, (getWidth() - fm.stringWidth(text)) / 2,
				(getBand() + fm.getAscent()) / 2);
	}

	protected void paintHelp(Graphics g, Font title, Font text) {
		paintTitle(g, title, list_title);
		int row = getRowHeight(), x = getMargin();
		int per_page = getRowsPerPage();
		int y = getBand();
		g.setFont(text);
		for (int i = help_page * per_page; i < rows.size() && i < (help_page + 1) * per_page; i++) {
			y += row;
			Object line = rows.get(i);
			if (line instanceof TwoColumns) {
				TwoColumns two = (TwoColumns) line;
				g.drawString(two.getFirst(), x, y);
				g.drawString(two.getSecond(), x + two.getHorizontalGap(), y);
			} else
				g.drawString(line.toString(), x, y);
		}
	}

	/** Returns the y that Human.paintStatus returns: the top of the needs icons. */
	protected int paintStatus(Graphics g, Font title, Font bold, Font text) {
		paintTitle(g, title, status_title);
		if (human == null)
			human = Human.getEmptyHuman();
		// the status blocks have fixed sizes and take the whole width
		return human.paintStatus(g, bold, text, 0, getBand() + getRowHeight(), getWidth(), this);
	}

	protected void paintInfo(Graphics g, Font title, Font bold, Font text) {
		paintTitle(g, title, info_title);
		Unit shown = unit;
		if (shown == null) {
			if (empty_unit == null)
				empty_unit = Unit.getEmptyUnit();
			shown = empty_unit;
		}
		int x = getMargin(), gap = getParameter(2), row = getRowHeight();
		int side = row + row / 2;
		int bottom = getBand() + gap + side;
		shown.paintIcon(g, x, bottom, side);
		// the spectrum bars fill the width right of the icon, their labels below them
		FontMetrics fm = g.getFontMetrics(text);
		g.setFont(text);
		int column = (getWidth() - x - side - 2 * gap - x) / 7;
		shown.getSpectrum().paintSpectrum(g, x + side + 2 * gap, bottom, side, column,
				column - 2 * gap, fm);
		shown.paintInformation(g, text, bold, x, bottom + fm.getHeight(), getWidth() - x);
	}

	protected void paintList(Graphics g, Font title, Font text) {
		int x = getMargin(), row = getRowHeight(), gap = getParameter(2);
		int[] starts = { x, getParameter(5), getParameter(6), getWidth() };
		int band = getBand();
		FontMetrics fm = g.getFontMetrics(title);
		for (int i = 0; i < title_areas.length; i++) {
			ClickableArea area = title_areas[i];
			area.paintHeader(g, starts[i], (band + fm.getAscent()) / 2, starts[i + 1] - starts[i], title);
			area.setBounds(starts[i], 0, starts[i + 1], band);
			if (i == sort_column)
				area.paintArrow(g, !sort_asc[i]);
		}
		icon_areas.clear();
		if (units == null)
			return;
		Object[] list = units.getList().toArray();
		int per_page = getRowsPerPage();
		int side = row - gap;
		g.setFont(text);
		FontMetrics tm = g.getFontMetrics(text);
		int y = band;
		for (int i = list_page * per_page; i < list.length && i < (list_page + 1) * per_page; i++) {
			Unit u = (Unit) list[i];
			y += row;
			u.paintIcon(g, x, y, side);
			ClickableArea area = new ClickableArea(u.getCode());
			area.setBounds(x, y - side, x + side, y);
			area.setTipHelp(String.valueOf(u.getLongName()));
			area.setPage(list_page);
			icon_areas.add(area);
			if (u.getCode() == selected) {
				g.setColor(Color.RED);
				g.drawRect(x - 1, y - side - 1, side + 1, side + 1);
			}
			g.setColor(Color.BLACK);
			g.drawString(String.valueOf(u.getShortName()), x + side + gap, y - gap);
			String count = u.getCount() + "";
			g.drawString(count, (starts[1] + starts[2] - tm.stringWidth(count)) / 2, y - gap);
			g.drawString(u.getListOpenDate(), starts[2] + gap, y - gap);
		}
		ClickableArea hovered = ClickableArea.getInstance(icon_areas, tip);
		if (hovered != null)
			hovered.paintTipHelp(g, text, tip_x, tip_y);
	}
}
