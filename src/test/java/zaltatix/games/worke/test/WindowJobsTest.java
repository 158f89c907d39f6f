/*
 * Starts each demo window through Starter.main with a flag, -g or -d, and a number. It finds the
 * window's components by walking the showing windows on the event thread, drives them with clicks,
 * typed text or direct calls, then polls until the expected text, layout or printed output
 * appears. System.out is swapped for an in-memory buffer before each test and restored after, so
 * printed answers can be asserted.
 */
package zaltatix.games.worke.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import zaltatix.games.worke.Starter;
import zaltatix.games.worke.lang.Labels;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command-line jobs that open a window: each is started through Starter.main, found on screen
 * and made to do its one thing. Every window is disposed afterwards, never closed, since most
 * of them exit the JVM on close.
 */
class WindowJobsTest
{
	/**
	 * A fresh folder per test, holding the files that the file-chooser windows read.
	 */
	@TempDir
	Path dir;

	/**
	 * The real System.out, put back after each test.
	 */
	PrintStream old;
	/**
	 * Collects everything printed during a test; the modal-frame test looks for its answer here.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void captureOutput()
	{
		old = System.out;
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach
	void disposeWindows() throws Exception
	{
		// Runs on the event thread, where Swing expects window changes to happen.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		System.setOut(old);
	}

	/** All components of a type under root, in tree order. */
	static <T> List<T> in(Component root, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		// root itself is checked first, so a matching root comes before its children.
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof Container)
			for (Component c : ((Container) root).getComponents())
				found.addAll(in(c, type));
		return found;
	}

	/** Waits, up to 10 s, until cond holds on the event thread. */
	static void until(BooleanSupplier cond) throws Exception
	{
		// A one-element array, because the lambda cannot assign a local variable.
		boolean[] ok = new boolean[1];
		// 200 tries with 50 ms pauses make the 10 s limit. Each check runs on the event thread, so
		// it reads components while Swing is not changing them.
		for (int i = 0; i < 200; i++)
		{
			SwingUtilities.invokeAndWait(() -> ok[0] = cond.getAsBoolean());
			if (ok[0])
				return;
			Thread.sleep(50);
		}
		fail("timed out");
	}

	/** Waits for n components of a type passing test in the showing windows. */
	static <T> List<T> await(Class<T> type, int n, Predicate<T> test) throws Exception
	{
		List<T> hit = new ArrayList<>();
		until(() -> {
			// The list is rebuilt on every try, so components that vanished between tries are not
			// kept.
			hit.clear();
			for (Window w : Window.getWindows())
				if (w.isShowing())
					in(w, type).stream().filter(test).forEach(hit::add);
			// At least n, so extra matches do not stall the wait; callers take the first ones in
			// window and tree order.
			return hit.size() >= n;
		});
		return hit;
	}

	static <T> T await(Class<T> type, Predicate<T> test) throws Exception
	{
		return await(type, 1, test).get(0);
	}

	static JFrame frame(String title) throws Exception
	{
		return await(JFrame.class, f -> title.equals(f.getTitle()));
	}

	static JButton button(String text) throws Exception
	{
		return await(JButton.class, b -> text.equals(b.getText()));
	}

	/** Presses Yes on the showing option pane. */
	static void answerYes() throws Exception
	{
		// Uses the look and feel's own Yes label, so the match follows whatever text the pane
		// shows.
		String yes = UIManager.getString("OptionPane.yesButtonText");
		JOptionPane pane = await(JOptionPane.class, p -> true);
		// get throws if the pane has no Yes button, which fails the test.
		JButton b = in(pane, JButton.class).stream().filter(x -> yes.equals(x.getText())).findFirst().get();
		SwingUtilities.invokeAndWait(b::doClick);
	}

	@Test
	void templateShowsItsGraphicPanel() throws Exception
	{
		// -g 1 opens the Template window, and its GraphicPanel must sit inside it.
		Starter.main(new String[] { "-g", "1" });
		assertTrue(await(Template.class, t -> true).isAncestorOf(await(GraphicPanel.class, p -> true)));
	}

	@Test
	void gridBagShowsFiveButtons() throws Exception
	{
		Starter.main(new String[] { "-g", "2" });
		assertEquals(5, in(frame("TestGridBagLayout"), JButton.class).size());
	}

	@Test
	void borderLayoutButtonsAreQuarterHalfQuarter() throws Exception
	{
		Starter.main(new String[] { "-g", "3" });
		List<JButton> buttons = in(frame("TestBorderLayout"), JButton.class);
		// Heights of 25, 50 and 25 in tree order show the middle button taking half and the other
		// two a quarter each.
		assertEquals(List.of(25, 50, 25), buttons.stream().map(Component::getHeight).toList());
	}

	@Test
	void fileChooserLogsACancelledOpen() throws Exception
	{
		Starter.main(new String[] { "-g", "4" });
		JButton open = button(Labels.OPEN_D);
		// Uses invokeLater, not invokeAndWait, because the click opens a modal chooser that blocks
		// until closed. Waiting on it here would hang the test.
		SwingUtilities.invokeLater(open::doClick);
		JFileChooser chooser = await(JFileChooser.class, c -> true);
		SwingUtilities.invokeAndWait(chooser::cancelSelection);
		JTextArea log = in(frame("FileChooser"), JTextArea.class).get(0);
		// The log is written after the chooser returns, so it is polled rather than read once.
		until(() -> log.getText().equals("Open command cancelled by user.\n"));
	}

	@Test
	void oldFileChooserShowsTheFileContent() throws Exception
	{
		// Two lines separated by a bare carriage return, written as ASCII bytes.
		Files.write(dir.resolve("a.txt"), "one\rtwo".getBytes("US-ASCII"));
		Starter.main(new String[] { "-g", "5" });
		// Any MyFileDialog among the matches is skipped, so only the -g 5 frame is taken.
		OldFileChooser frame = await(OldFileChooser.class, f -> !(f instanceof MyFileDialog));
		// The folder is passed with its trailing separator, and the file name apart from it.
		frame.displayFile(dir + File.separator, "a.txt");
		// a carriage return is shown as a new line
		assertTrue(frame.theDisplay.getText().endsWith("File name: a.txt\n\none\ntwo"));
	}

	@Test
	void myFileDialogListsTheFolder() throws Exception
	{
		Files.writeString(dir.resolve("first.txt"), "1");
		Files.writeString(dir.resolve("second.txt"), "2");
		Starter.main(new String[] { "-g", "6" });
		MyFileDialog frame = await(MyFileDialog.class, f -> true);
		frame.displayFile(dir.toString(), "first.txt");
		String text = frame.theDisplay.getText();
		assertTrue(text.contains("*** Content of the directory " + dir));
		assertTrue(text.contains("first.txt"));
		assertTrue(text.contains("second.txt"));
	}

	@Test
	void sampleFrameOffersBranchCodes() throws Exception
	{
		Starter.main(new String[] { "-g", "7" });
		// The -g 7 frame is recognised by a combo box showing its prompt item.
		await(JComboBox.class, c -> "Select Branch Code".equals(c.getSelectedItem()));
	}

	@Test
	void chatLineAppearsInBothWindows() throws Exception
	{
		Starter.main(new String[] { "-g", "8" });
		// -g 8 opens two windows with a text field each; the line is typed into the first.
		List<JTextField> inputs = await(JTextField.class, 2, f -> true);
		SwingUtilities.invokeAndWait(() -> {
			inputs.get(0).setText("hello both");
			// postActionEvent fires the field's action listeners as Enter would.
			inputs.get(0).postActionEvent();
		});
		List<JTextArea> views = await(JTextArea.class, 2, a -> true);
		// Both views must hold exactly the line with one trailing new line.
		until(() -> views.stream().allMatch(a -> a.getText().equals("hello both\n")));
	}

	@Test
	void dialogFrameSaveLogsYes() throws Exception
	{
		Starter.main(new String[] { "-d", "0" });
		JButton save = button(Labels.SAVE_D);
		SwingUtilities.invokeAndWait(save::doClick);
		JTextArea log = in(frame(Labels.TITLE_D), JTextArea.class).get(0);
		until(() -> log.getText().equals("yes"));
	}

	@Test
	void dialogDemoShowsTheYesAnswer() throws Exception
	{
		Starter.main(new String[] { "-d", "1" });
		JButton question = button("Yes / No");
		// Uses invokeLater again, because the question dialog is modal.
		SwingUtilities.invokeLater(question::doClick);
		answerYes();
		JLabel answer = in(frame("DialogDemo"), JLabel.class).get(0);
		until(() -> answer.getText().equals("yes"));
	}

	@Test
	void modalFrameAnsweredYesPrintsGood() throws Exception
	{
		Starter.main(new String[] { "-d", "2" });
		JButton show = button("Show it!");
		SwingUtilities.invokeLater(show::doClick);
		answerYes();
		// The answer goes to System.out, which this test has redirected into out.
		until(() -> out.toString().contains("Good!"));
	}
}
