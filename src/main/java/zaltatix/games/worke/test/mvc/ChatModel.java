package zaltatix.games.worke.test.mvc;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation: it keeps every line and informs its observers when one is added.
 */
public class ChatModel implements ChatObservable {

	private List<ChatObserver> observers = new ArrayList<ChatObserver>();
	private List<String> lines = new ArrayList<String>();

	public void attach(ChatObserver obs) {
		observers.add(obs);
	}

	public void detach(ChatObserver obs) {
		observers.remove(obs);
	}

	public void inform() {
		for (ChatObserver obs : new ArrayList<ChatObserver>(observers))
			obs.update();
	}

	public void addLine(String line) {
		lines.add(line);
		inform();
	}

	public List<String> getLines() {
		return lines;
	}
}
