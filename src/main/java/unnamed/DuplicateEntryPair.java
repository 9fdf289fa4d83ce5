/*
 * Holds a key with two conflicting values and builds an IllegalArgumentException that names the
 * shared key once for each value.
 */
package unnamed;

public final class DuplicateEntryPair 
{
	public final Object key;
	public final Object value;
	public final Object entry;
	
	public DuplicateEntryPair(final Object key, final Object value, final Object entry)
	{
		this.key = key;
		this.value = value;
		this.entry = entry;
	}
	
	public final IllegalArgumentException buildException()
	{
		final StringBuilder bld = new StringBuilder("Multiple entries with same key: ");
		// For key a, value 1 and entry 2 the message reads "Multiple entries with same key: a=1
		// and a=2".
		bld.append(this.key).append('=')
		   .append(this.value).append(" and ")
		   .append(this.key).append('=')
		   .append(this.entry);
		
		return new IllegalArgumentException(bld.toString());
	}
}
