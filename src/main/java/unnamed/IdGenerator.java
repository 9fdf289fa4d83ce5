/*
 * Holds one static AtomicLong, starting at zero, shared by every caller in the process.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdGenerator 
{
	public static final AtomicLong idCounter = new AtomicLong();
}
