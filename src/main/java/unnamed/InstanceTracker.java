package unnamed;

import java.util.HashSet;

/**
 * Registers every created instance in a shared set
 */
public final class InstanceTracker {
	/**
	 * All created instances of this class
	 */
	public static final HashSet<InstanceTracker> instances = new HashSet<>();

	/**
	 * The shared set holds a strong reference to every instance created.
	 */
	public InstanceTracker() {
		instances.add(this); // add this instance
	}
}
