package zaltatix.games.worke.test.mvc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each line typed in the view (Enter) to the model, then clears the field.
 */
public class ChatController implements ActionListener {

	private ChatView view;
	private ChatModel model;

	public ChatController(ChatView view, ChatModel model) {
		this.view = view;
		this.model = model;
		view.getInput().addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		String line = view.getInput().getText();
		if (line.length() > 0)
			model.addLine(line);
		view.getInput().setText("");
	}
}
