/*
 * Picks a RandomProvider once, at class load, and keeps it in a static field, next to a shared
 * DefaultRandomSource.
 */
package unnamed;

public abstract class PlatformHelper
{
	public static final DefaultRandomSource sentinel = new DefaultRandomSource();
	public static final RandomProvider platformImpl;
	
	static {
		
		final Integer sdkInt = PlatformVersion.sdkInt;
		RandomProvider provider;
		
		// A null sdkInt fails this test, so an unknown version gets ThreadLocalRandomProvider.
		if(sdkInt != null && sdkInt.intValue() < 34) {
			
			provider = new RandomHolder();
		} 
		else
		{
			provider = new ThreadLocalRandomProvider();
		}
		
		platformImpl = provider;
	}
	
	public PlatformHelper() {}
	
	public PlatformHelper(final int ignored) {}
}
