/*
 * Builds one ChatModel and two views on it, each paired with its own controller, so both views
 * work on the same model.
 */
package zaltatix.games.worke.test.mvc;

/**
 * Main class to launch the application
 */
public class Chat {

	public static void main(String[] args) {
		ChatModel model = new ChatModel();
		ChatView view1 = new ChatView(model);
		ChatView view2 = new ChatView(model);
		new ChatController(view1, model);
		new ChatController(view2, model);
	}
}
