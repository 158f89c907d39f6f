package zaltatix.games.worke.view.panels;

import zaltatix.games.worke.controller.WorkController;
import zaltatix.games.worke.model.Spectrum;
import zaltatix.games.worke.model.WorkModel;
import zaltatix.games.worke.model.units.Unit;
import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.WorkView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The game as Starter.runApp joins it (model, view, controller), driven with keys and mouse
 * events, in a clean save folder under the tests' working directory.
 */
class GameFixture {

	static final File SAVE = new File(Settings.USER_DIR, Settings.WORK_DIR);
	static final File FILES = new File(Settings.USER_DIR, "files");

	WorkModel model;
	WorkView view;
	MainPanel panel;
	JFrame frame;

	/** Empties the save folder and the hidden file, and goes back to the configured look. */
	static void clean() throws Exception {
		for (File dir : new File[] { SAVE, FILES })
			if (dir.exists())
				for (File f : dir.listFiles())
					f.delete();
		new File("worke.foo").delete();
		FILES.mkdirs();
		Settings.DEFAULT_LAF = 4;
	}

	static File file(String name, String text) throws Exception {
		File f = new File(FILES, name);
		Files.writeString(f.toPath(), text);
		return f;
	}

	/** Writes save/history.sav with one unit per file; unit i has code i and count counts[i]. */
	static void history(File[] files, int[] counts) throws Exception {
		SAVE.mkdirs();
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < files.length; i++) {
			Unit u = new Unit(files[i], new Spectrum(0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7));
			u.setCode(i);
			u.setCount(counts[i]);
			lines.add(u.serialize());
		}
		Files.write(new File(SAVE, "history.sav").toPath(), lines);
	}

	GameFixture start() throws Exception {
		UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		model = new WorkModel();
		view = new WorkView(model);
		new WorkController(view, model);
		waitFor(() -> view.getFrame(0) != null && view.getFrame(0).isShowing());
		frame = view.getFrame(0);
		panel = (MainPanel) view.getPanel(0);
		edt(() -> { });
		return this;
	}

	void close() throws Exception {
		model.detach(view);
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	VerticalPanel column(int i) {
		return panel.getVerticalPanel(i);
	}

	/** A key of KeyMapper, as the panel's key bindings receive it. */
	void key(int code) throws Exception {
		SwingUtilities.invokeLater(() -> panel.dispatchEvent(new KeyEvent(panel,
				KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
		Thread.sleep(50);
		edt(() -> { });
	}

	/** Paints the data column, which places its clickable areas. */
	void paint() throws Exception {
		edt(() -> {
			VerticalPanel right = column(2);
			right.paint(new BufferedImage(right.getWidth(), right.getHeight(),
					BufferedImage.TYPE_INT_RGB).getGraphics());
		});
	}

	/** A mouse event at a point of the data column, sent to the panel that listens. */
	void mouse(int id, int x, int y) throws Exception {
		edt(() -> {
			java.awt.Point p = SwingUtilities.convertPoint(column(2), x, y, panel);
			panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), 0, p.x, p.y,
					1, false));
		});
	}

	/** Waits for the open file chooser, approves f and returns the file it had preselected. */
	File choose(File f) throws Exception {
		JFileChooser chooser = waitForChooser();
		File[] preselected = new File[1];
		edt(() -> {
			preselected[0] = chooser.getSelectedFile();
			if (f == null)
				chooser.cancelSelection();
			else {
				chooser.setSelectedFile(f);
				chooser.approveSelection();
			}
		});
		edt(() -> { });
		return preselected[0];
	}

	static JFileChooser waitForChooser() throws Exception {
		JFileChooser[] found = new JFileChooser[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && found[0] == null)
					found[0] = find(w, JFileChooser.class);
			return found[0] != null;
		});
		return found[0];
	}

	static <T> T find(Container c, Class<T> type) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k))
				return type.cast(k);
			if (k instanceof Container) {
				T t = find((Container) k, type);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}
}
