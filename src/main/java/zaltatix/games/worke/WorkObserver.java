package zaltatix.games.worke;

/**
 * Interface used in the Observer pattern for advertising.
 */
public interface WorkObserver {

	/**
	 * Method that is executed when a change has been occurred.
	 */
	public abstract void update();

}
