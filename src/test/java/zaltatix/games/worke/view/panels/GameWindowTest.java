/*
 * Plays the whole game window through GameFixture. Keys go to the main panel, file choosers are
 * answered, and mouse events are aimed at the data column; then the model, the view's fields and
 * the save folder are checked. Each test starts from a cleaned save folder and disposes every
 * window afterwards. Tests that need existing units write history.sav before start, so the model
 * loads them when it is built.
 */
package zaltatix.games.worke.view.panels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import zaltatix.games.worke.Starter;
import zaltatix.games.worke.lang.Labels;
import zaltatix.games.worke.model.WorkModel;
import zaltatix.games.worke.model.human.Human;
import zaltatix.games.worke.model.human.NeedsObj;
import zaltatix.games.worke.model.units.Unit;
import zaltatix.games.worke.util.Settings;
import zaltatix.games.worke.view.area.ClickableArea;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The game window's jobs, played with the keys, the menu buttons and the mouse.
 */
class GameWindowTest {

	/**
	 * A new fixture for each test. Its view stays null until start is called, which close relies
	 * on.
	 */
	GameFixture game = new GameFixture();

	@BeforeEach
	void clean() throws Exception {
		GameFixture.clean();
	}

	@AfterEach
	void close() throws Exception {
		// Tests that never call start, like the one going through Starter.main, leave nothing for
		// the fixture to close.
		if (game.view != null)
			game.close();
	}

	/**
	 * Creates unita.txt, unitb.txt and so on in the fixture's files folder, each holding one short
	 * line ending in CR LF.
	 */
	File[] files(int n) throws Exception {
		File[] files = new File[n];
		for (int i = 0; i < n; i++)
			files[i] = GameFixture.file("unit" + (char) ('a' + i) + ".txt", "text " + i + "\r\n");
		return files;
	}

	/**
	 * Lists the unit codes in the list's current order, so a sort result can be checked by codes
	 * alone.
	 */
	int[] codesInListOrder() {
		List<Integer> codes = new ArrayList<Integer>();
		for (Object u : game.model.getUnitsList().getList())
			codes.add(((Unit) u).getCode());
		return codes.stream().mapToInt(Integer::intValue).toArray();
	}

	@Test
	void startOpensHeaderColumnsMenuAndFooter() throws Exception {
		// Empty arguments start the game itself. The frame is found by scanning the showing frames
		// for one that holds a MainPanel.
		Starter.main(new String[0]);
		GameFixture.waitFor(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && GameFixture.find(f, MainPanel.class) != null)
					return true;
			return false;
		});
		// The last showing frame found is taken as the game frame.
		JFrame frame = null;
		for (Frame f : Frame.getFrames())
			if (f.isShowing())
				frame = (JFrame) f;
		MainPanel panel = GameFixture.find(frame, MainPanel.class);
		assertEquals(Settings.PROJECT, frame.getTitle());
		assertEquals(Settings.PROJECT, panel.header.text);
		assertTrue(panel.getVerticalPanel(0).isShowing() && panel.getVerticalPanel(2).isShowing());
		assertEquals(VerticalPanel.STATUS, panel.getVerticalPanel(2).monitor);
		assertEquals(10, panel.menu.getAllButtons().length);
		assertEquals(Labels.WORK, panel.menu.getButton(0).getText());
		assertTrue(panel.footer.isShowing());
		assertEquals(panel.getFrameDimension(), frame.getSize());
		// This frame does not belong to the fixture, so it is disposed here.
		GameFixture.edt(frame::dispose);
	}

	@Test
	void workChoosesAFileWhichBecomesTheTarget() throws Exception {
		game.start();
		// The file has 160000 repeated lines, large enough that the busy flag can still be seen
		// right after the choice.
		File big = GameFixture.file("big.txt", "alpha beta 42\r\n".repeat(160000));
		game.key(KeyEvent.VK_W);
		game.choose(big);
		assertTrue(game.panel.footer.busy, "busy while the file is analysed");
		GameFixture.waitFor(() -> game.model.getTarget() != null && !game.panel.footer.busy);
		assertEquals(big, game.model.getTarget().getFile());
		assertEquals(Human.WORK, game.model.getGame().getHuman().getMood());
		// the same file again, at home: one more visit of the same unit
		game.key(KeyEvent.VK_H);
		game.choose(big);
		GameFixture.waitFor(() -> game.model.getGame().getHuman().getMood() == Human.HOME);
		assertEquals(1, game.model.getUnitsList().getSize());
		assertEquals(2, game.model.getTarget().getCount());
	}

	@Test
	void watchDogStepsTheTargetAndTheHuman() throws Exception {
		game.start();
		// The F key also opens the file chooser, and the chosen file becomes the target.
		game.key(KeyEvent.VK_F);
		game.choose(files(1)[0]);
		GameFixture.waitFor(() -> game.model.getTarget() != null);
		// Waits until the target has counted at least two seconds of spent time, which shows the
		// watch dog advances it. By then the human's first four life values are no longer all
		// zero.
		GameFixture.waitFor(() -> game.model.getTarget().getSpentTime() >= 2);
		int[] life = game.model.getGame().getHuman().getLifeObj().getValues();
		assertNotEquals(0, life[0] + life[1] + life[2] + life[3]);
		assertTrue(game.column(2).human == game.model.getGame().getHuman(), "the view updates");
	}

	@Test
	void monitorsAreChosenAndCycled() throws Exception {
		game.start();
		VerticalPanel right = game.column(2);
		// the default look at its own size: the needs values end inside the column
		Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
		// The column's parameter 0 serves as the text font size.
		Font text = new Font("Tahoma", Font.PLAIN, right.getParameter(0));
		Font bold = text.deriveFont(Font.BOLD);
		int needs = right.paintStatus(g, bold, bold, text);
		// paintStatus returns where the needs values begin. That point plus NeedsObj.SIZE plus one
		// bold line must still be above the column's bottom.
		assertTrue(needs + NeedsObj.SIZE + g.getFontMetrics(bold).getHeight() < right.getHeight());
		game.key(KeyEvent.VK_L);
		game.paint();
		ClickableArea[] titles = right.title_areas;
		// After painting, the three list title areas must not overlap from left to right.
		assertTrue(titles[0].header_end_x < titles[1].header_start_x
				&& titles[1].header_end_x < titles[2].header_start_x, "list titles stand apart");
		assertEquals(VerticalPanel.LIST, right.monitor);
		// F4 leaves the list for the status monitor, and F3 brings the list back.
		game.key(KeyEvent.VK_F4);
		assertEquals(VerticalPanel.STATUS, right.monitor);
		game.key(KeyEvent.VK_F3);
		assertEquals(VerticalPanel.LIST, right.monitor);
		game.key(KeyEvent.VK_I);
		game.paint();
		assertEquals(VerticalPanel.INFO, right.monitor);
		assertEquals("file_not_found.exe", right.empty_unit.getLongName(), "no target: the empty unit");
		game.key(KeyEvent.VK_D);
		assertEquals(VerticalPanel.STATUS, right.monitor);
		// F5 hands the model's data to the view
		game.key(KeyEvent.VK_F5);
		assertTrue(right.human == game.model.getGame().getHuman());
	}

	@Test
	void clickOnAColumnTitleSortsTheListAndFlipsTheArrow() throws Exception {
		// Codes 0, 1 and 2 get counts 3, 1 and 2.
		GameFixture.history(files(3), new int[] { 3, 1, 2 });
		game.start();
		game.key(KeyEvent.VK_L);
		game.paint();
		ClickableArea count = game.column(2).title_areas[1];
		// The centre of the count column's title area.
		int x = (count.start_x + count.end_x) / 2, y = (count.start_y + count.end_y) / 2;
		// The first click sorts by count ascending, giving codes 1, 2, 0 for counts 1, 2, 3. The
		// second click flips this to 0, 2, 1.
		game.mouse(MouseEvent.MOUSE_CLICKED, x, y);
		assertTrue(game.column(2).sort_asc[1]);
		assertArrayEqualsCodes(new int[] { 1, 2, 0 });
		game.mouse(MouseEvent.MOUSE_CLICKED, x, y);
		assertFalse(game.column(2).sort_asc[1]);
		assertArrayEqualsCodes(new int[] { 0, 2, 1 });
	}

	/**
	 * Compared as strings, so a failure message shows both orders.
	 */
	void assertArrayEqualsCodes(int[] codes) {
		assertEquals(java.util.Arrays.toString(codes), java.util.Arrays.toString(codesInListOrder()));
	}

	@Test
	void hoverShowsATipAndAClickSelectsTheUnitForTheChooser() throws Exception {
		File[] files = files(2);
		GameFixture.history(files, new int[] { 1, 1 });
		game.start();
		game.key(KeyEvent.VK_L);
		game.paint();
		ClickableArea icon = ClickableArea.getInstance(game.column(2).icon_areas, 1);
		int x = (icon.start_x + icon.end_x) / 2, y = (icon.start_y + icon.end_y) / 2;
		// Hovering sets tip to this unit's index. A click then sets selected and hands the unit's
		// file to the model.
		game.mouse(MouseEvent.MOUSE_MOVED, x, y);
		assertEquals(1, game.column(2).tip);
		game.mouse(MouseEvent.MOUSE_CLICKED, x, y);
		assertEquals(1, game.column(2).selected);
		assertEquals(files[1], game.model.getSelectedUnit());
		game.key(KeyEvent.VK_W);
		// choose(null) cancels the chooser and returns the file it had preselected when it opened.
		assertEquals(files[1].getName(), game.choose(null).getName(), "the chooser preselects it");
		// a click beside the icons clears the selection
		game.mouse(MouseEvent.MOUSE_CLICKED, game.column(2).getWidth() - 2, game.column(2).getHeight() - 2);
		assertEquals(-1, game.column(2).selected);
		assertNull(game.model.getSelectedUnit());
	}

	@Test
	void leftAndRightPageTheList() throws Exception {
		// Fifteen units fill two pages. RIGHT on the last page stays there, and LEFT goes back.
		GameFixture.history(files(15), new int[15]);
		game.start();
		game.key(KeyEvent.VK_L);
		game.key(KeyEvent.VK_RIGHT);
		assertEquals(1, game.column(2).list_page);
		game.key(KeyEvent.VK_RIGHT);
		assertEquals(1, game.column(2).list_page, "there are two pages");
		game.key(KeyEvent.VK_LEFT);
		assertEquals(0, game.column(2).list_page);
	}

	@Test
	void removeRefusesTheTargetAndRemovesAnotherUnit() throws Exception {
		File[] files = files(2);
		GameFixture.history(files, new int[] { 1, 1 });
		game.start();
		// W makes files[0] the target. R then opens a chooser for the unit to remove.
		game.key(KeyEvent.VK_W);
		game.choose(files[0]);
		GameFixture.waitFor(() -> game.model.getTarget() != null);
		game.key(KeyEvent.VK_R);
		// Removing the current target is refused with a footer message, and both units stay
		// listed.
		game.choose(files[0]);
		assertEquals(Labels.TARGET_BUSY, game.panel.footer.text);
		assertEquals(2, game.model.getUnitsList().getSize());
		game.key(KeyEvent.VK_R);
		game.choose(files[1]);
		assertEquals(1, game.model.getUnitsList().getSize());
		assertEquals(files[0], ((Unit) game.model.getUnitsList().getList().get(0)).getFile());
	}

	@Test
	void saveWritesTheGameAndTheNextStartLoadsIt() throws Exception {
		File file = files(1)[0];
		game.start();
		// T also opens the chooser. The target it sets comes with the TRAIN mood that the reload
		// checks.
		game.key(KeyEvent.VK_T);
		game.choose(file);
		GameFixture.waitFor(() -> game.model.getTarget() != null);
		game.key(KeyEvent.VK_S);
		assertEquals(Labels.MODEL_SAVED, game.panel.footer.text);
		for (String name : new String[] { "history.sav", "game.sav", "settings.sav" })
			assertTrue(new File(GameFixture.SAVE, name).exists(), name);
		// A second model reads the save folder when it is built. Its target may not be set at
		// once, so the test waits for it.
		WorkModel next = new WorkModel();
		GameFixture.waitFor(() -> next.getTarget() != null);
		assertEquals(file, next.getTarget().getFile());
		assertEquals(Human.TRAIN, next.getGame().getHuman().getMood());
		assertEquals(1, next.getUnitsList().getSize());
	}

	@Test
	void saveOnANewGameWritesAGameThatLoadsWithoutTarget() throws Exception {
		game.start();
		game.key(KeyEvent.VK_S);
		assertEquals(Labels.MODEL_SAVED, game.panel.footer.text);
		assertTrue(new File(GameFixture.SAVE, "game.sav").exists());
		WorkModel next = new WorkModel();
		// A fixed pause gives any loading time to happen before checking that none did.
		Thread.sleep(300);
		assertNull(next.getTarget());
		assertNull(next.getFileLoader());
	}

	@Test
	void aBlankLineInTheSavedListStillStartsAndIsListed() throws Exception {
		GameFixture.history(files(1), new int[] { 1 });
		// Appends one blank line after the single saved unit.
		Files.writeString(new File(GameFixture.SAVE, "history.sav").toPath(), "\n", StandardOpenOption.APPEND);
		game.start();
		game.key(KeyEvent.VK_L);
		game.paint();
		// The blank line loads as a second, nameless unit, and painting the list with it must not
		// fail.
		assertEquals(2, game.model.getUnitsList().getSize());
	}

	/** Closes the exit dialog that the action opens, and returns it. */
	JDialog closeExitDialog(Runnable action) throws Exception {
		// Uses invokeLater because the exit dialog is modal and would block the caller until
		// closed.
		SwingUtilities.invokeLater(action);
		JDialog[] dialog = new JDialog[1];
		// The last showing JDialog seen is taken.
		GameFixture.waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					dialog[0] = (JDialog) w;
			return dialog[0] != null;
		});
		// A WINDOW_CLOSING event dismisses the dialog without choosing any of its answers.
		GameFixture.edt(() -> dialog[0].dispatchEvent(new WindowEvent(dialog[0], WindowEvent.WINDOW_CLOSING)));
		// An empty task on the event thread lets the closing finish before the checks.
		GameFixture.edt(() -> { });
		return dialog[0];
	}

	@Test
	void closingTheExitDialogKeepsTheGame() throws Exception {
		game.start();
		// Escape on the panel opens the exit question, titled with the project name.
		JDialog dialog = closeExitDialog(() -> game.panel.dispatchEvent(new KeyEvent(game.panel,
				KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
		assertEquals(Settings.PROJECT, dialog.getTitle());
		assertFalse(dialog.isShowing());
		assertTrue(game.frame.isShowing());
		// closing the window asks the same
		closeExitDialog(() -> game.frame.dispatchEvent(new WindowEvent(game.frame, WindowEvent.WINDOW_CLOSING)));
		assertTrue(game.frame.isShowing());
	}

	@Test
	void functionKeysSwitchTheColumns() throws Exception {
		game.start();
		// F1 hides the left column and F2 the right one; pressing each again shows it.
		game.key(KeyEvent.VK_F1);
		assertFalse(game.column(0).isVisible());
		game.key(KeyEvent.VK_F2);
		assertFalse(game.column(2).isVisible());
		game.key(KeyEvent.VK_F1);
		game.key(KeyEvent.VK_F2);
		assertTrue(game.column(0).isVisible() && game.column(2).isVisible());
	}

	@Test
	void looksChangeSkippingTheIgnoredOneAndSizesFollow() throws Exception {
		game.start();
		// From the configured look 4, F8 steps forward to 6. F7 steps back to 4 and then 3, F11
		// applies look 3 again, and F9 returns to 4. F10 resizes the frame for the current look.
		game.key(KeyEvent.VK_F8);
		assertEquals(6, game.panel.getCurrentLAF(), "look 5 is skipped");
		game.key(KeyEvent.VK_F10);
		assertEquals(new Dimension(216 + 297 + 250, 105 + 449 + 23), game.frame.getSize());
		assertEquals(216, game.column(0).getWidth());
		game.key(KeyEvent.VK_F7);
		assertEquals(4, game.panel.getCurrentLAF());
		game.key(KeyEvent.VK_F7);
		assertEquals(3, game.panel.getCurrentLAF());
		game.key(KeyEvent.VK_F11);
		assertEquals(165, game.column(0).getWidth(), "the look is applied again");
		game.key(KeyEvent.VK_F9);
		assertEquals(4, game.panel.getCurrentLAF());
		assertEquals(new Dimension(175 + 239 + 229, 86 + 285 + 59), game.frame.getSize());
	}

	@Test
	void hideWritesTheFileAndDeletingItShowsTheFrame() throws Exception {
		game.start();
		// F12 hides the frame and writes worke.foo in the working directory. The 1.5 s pause shows
		// the frame does not come back with time alone, only once the file is deleted.
		game.key(KeyEvent.VK_F12);
		File hidden = new File("worke.foo");
		assertTrue(hidden.exists());
		assertFalse(game.frame.isVisible());
		Thread.sleep(1500);
		assertFalse(game.frame.isVisible(), "hidden while the file is there");
		hidden.delete();
		GameFixture.waitFor(() -> game.frame.isVisible());
	}

	@Test
	void downThenEnterPushesTheSecondButton() throws Exception {
		game.start();
		// DOWN moves the highlight to the second menu button. ENTER presses it, which opens a
		// chooser, and the chosen file sets the TRAIN mood.
		game.key(KeyEvent.VK_DOWN);
		assertTrue(((MenuButton) game.panel.menu.getButton(1)).highlighted);
		game.key(KeyEvent.VK_ENTER);
		game.choose(files(1)[0]);
		GameFixture.waitFor(() -> game.model.getTarget() != null);
		assertEquals(Human.TRAIN, game.model.getGame().getHuman().getMood());
	}

	@Test
	void pageDownPagesTheHelp() throws Exception {
		game.start();
		// A 300-pixel-high frame leaves the left column under 200 pixels, so the help spreads over
		// more than one page.
		GameFixture.edt(() -> game.frame.setSize(643, 300));
		GameFixture.waitFor(() -> game.column(0).getHeight() < 200);
		game.key(KeyEvent.VK_PAGE_DOWN);
		assertEquals(1, game.column(0).help_page);
		game.key(KeyEvent.VK_PAGE_UP);
		assertEquals(0, game.column(0).help_page);
	}
}
