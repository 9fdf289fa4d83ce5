/*
 * A single-method callback that hands a Provider2 to onResult.
 */
package unnamed;

public interface ResultCallback5 
{
	public void onResult(final Provider2 task);
}
