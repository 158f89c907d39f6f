package zaltatix.games.worke;

/**
 * Interface used in the Observer pattern for advertising.
 */
public interface WorkObservable {

	/**
	 * Registering an observer makes it receive update() on every inform().
	 */
	public abstract void attach(WorkObserver o);

	public abstract void detach(WorkObserver o);

	public abstract void inform();

}
