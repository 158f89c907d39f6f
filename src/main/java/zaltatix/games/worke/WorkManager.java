package zaltatix.games.worke;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Abstract class for managing events. the implementation is based on the
 * Observer pattern.
 */
public abstract class WorkManager implements WorkObservable {

	/*
	 * The implementation just provides the basics, you have to explicitly
	 * inform the change method inside your methods for the observers advertising.
	 */

	/**
	 * Assemble the observers vector.
	 */
	private Vector observers;

	protected static String leadingName = "WorkManager - ";

	public WorkManager() {
		observers = new Vector();
	}

	/**
	 * Add an observer to the vector.
	 * 
	 * @param o
	 *            the observer
	 */
	public void attach(WorkObserver o) {
		// Duplicates are kept, so an observer attached twice is updated twice per inform().
		observers.addElement(o);
	}

	/**
	 * Remove an observer from the vector.
	 * 
	 * @param o
	 *            the observer
	 */
	public void detach(WorkObserver o) {
		// Removes only the first occurrence of the observer.
		observers.removeElement(o);
	}

	/**
	 * Explicitly inform all the observers that the manager has changed.
	 */
	public void inform() {
		// Iterates over a copy, so an observer can attach or detach inside update() without
		// disturbing this round. Observers added now are first updated on the next inform().
		Enumeration e = getAllObservers();
		WorkObserver o;
		while (e.hasMoreElements()) {
			o = (WorkObserver) e.nextElement();
			o.update();
		}
	}

	/**
	 * Get an enumeration of all the observers in the vector.
	 * 
	 * @return the observers enumeration
	 */
	public Enumeration getAllObservers() {
		Vector v = (Vector) observers.clone();
		return v.elements();
	}

}
