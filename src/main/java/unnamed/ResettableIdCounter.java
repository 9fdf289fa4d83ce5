/*
 * Keeps an AtomicLong that starts at 2147483647 (0xFFFFFFFF shifted right once); lock() resets it
 * to 0. Also holds a shared static CounterProvider.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableIdCounter extends SyncLockHolder 
{
	public static final CounterProvider FACTORY;
	public final AtomicLong counter;
	
	public ResettableIdCounter()
	{
		super();
		this.counter = new AtomicLong(0xFFFFFFFFL >>> 1L);
	}
	
	@Override
	public final void lock()
	{	
		counter.set(0L);
	}
	
	static 
	{
		FACTORY = new CounterProvider(0);
	}
}
