/*
 * Declares the subject side of the chat observer pairing: attach, detach and inform.
 */
package zaltatix.games.worke.test.mvc;

public interface ChatObservable {

	void attach(ChatObserver obs);

	void detach(ChatObserver obs);

	void inform();
}
