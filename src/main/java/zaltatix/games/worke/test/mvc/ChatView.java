/*
 * A Swing chat window that observes a ChatModel. It shows the model's lines in a read-only text
 * area and exposes its input field so a listener can read what is typed.
 */
package zaltatix.games.worke.test.mvc;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * A chat window: the whole conversation above, the input field below. It shows the model again on
 * every update.
 */
public class ChatView extends JFrame implements ChatObserver {

	private ChatModel model;
	private JTextArea conversation = new JTextArea(10, 30);
	private JTextField input = new JTextField();

	public ChatView(ChatModel model) {
		super("Chat");
		this.model = model;
		conversation.setEditable(false);
		add(new JScrollPane(conversation), BorderLayout.CENTER);
		add(input, BorderLayout.SOUTH);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		pack();
		setVisible(true);
		model.attach(this);
	}

	public void update() {
		// Each update rebuilds the whole text from the model's list, one line per entry, rather
		// than appending only the new line.
		StringBuilder text = new StringBuilder();
		for (String line : model.getLines())
			text.append(line).append('\n');
		conversation.setText(text.toString());
	}

	public JTextField getInput() {
		return input;
	}
}
