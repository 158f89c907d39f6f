/*
 * Declares update, the one method a chat observer must implement.
 */
package zaltatix.games.worke.test.mvc;

public interface ChatObserver {

	void update();
}
