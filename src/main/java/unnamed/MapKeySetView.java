/*
 * Presents the keys of an ArrayBackedMap as a live Set without copying them. Reads, removals and
 * clear go straight to the map, so changes show on both sides. Keys are reached by index through
 * keyAt and count. add and addAll throw, since a key cannot be added without a value. equals and
 * hashCode follow the java.util.Set rules, so this view can equal other Set types.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set
{
	/**
	 * The only state of the view; its size and contents always follow this map.
	 */
	public final ArrayBackedMap map;
	
	public MapKeySetView(final ArrayBackedMap map)
	{
		super();
		this.map = map;
	}

	/**
	 * A key cannot be added without a value, so additions are refused.
	 */
	@Override
	public final boolean add(final Object e) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final boolean addAll(final Collection c) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final void clear() {
		this.map.clear();
	}

	@Override
	public final boolean contains(final Object key) {
		return this.map.containsKey(key);
	}
	
	@Override
	public final boolean containsAll(final Collection obj) {
		return this.map.containsAllKeys(obj);
	}
	
	@Override
	public final boolean equals(final Object o) 
	{
		// Two sets are equal when they have the same size and this map holds all of the other
		// set's elements.
		if(!(this == o)) 
		{
			if(!(o instanceof Set)) 
			{
				return false;
			}
			
			try 
			{
				final Set other = (Set)o;
				if(this.map.count != other.size()) 
				{
					return false;
				}
				
				return this.map.containsAllKeys(other);
			}
			catch (NullPointerException e) { return false; } 
			catch (ClassCastException e) { return false; }
		}
		
		return true;
	}
	
	@Override
	public final int hashCode() 
	{
		final KeySet backing = this.map;
		int hash = 0;
		
		// Sums the key hashes, counting null as 0, as Set.hashCode requires; keys "a" (97) and "b"
		// (98) give 195.
		for(int i = backing.count - 1; i >= 0; --i) 
		{
			final Object key = backing.keyAt(i);
			hash += key == null ? 0 : key.hashCode();
		}
		
		return hash;
	}
	
   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }
   
	@Override
	public final Iterator iterator() {
		return new KeyIterator(this.map, 0);
	}

	@Override
	public final boolean remove(final Object key) 
	{
		final KeySet backing = this.map;
		// A negative index means the key is absent, and then nothing is removed.
		int index = backing.indexOfKey(key);
		
		if(index >= 0) 
		{
			backing.removeAt(index);
			return true;
		} 
		else {
			return false;
		}
	}
	
	@Override
	public final boolean removeAll(final Collection c) {
		return this.map.removeAllKeys(c);
	}
	
	@Override
	public final boolean retainAll(final Collection retained) 
	{
		final KeySet backing = this.map;
		int oldSize = backing.count;
		int i = oldSize - 1;
		
		// Walks backward because removeAt shifts later entries down, and those have already been
		// checked. With 3 keys, removing index 1 moves index 2 to 1, which was already visited.
		while(i >= 0) 
		{
			if(!retained.contains(backing.keyAt(i))) 
			{
				backing.removeAt(i);
			}
			
			--i;
		}
		
		// Reports a change only when at least one key was removed.
		return oldSize != backing.count;
	}
	
	@Override
	public final int size() {
		return this.map.count;
	}
	
	@Override
	public final Object[] toArray(final Object[] array) 
	{
		final KeySet backing = this.map;
		final int size = backing.count;
		Object[] result = array;
		
		// When the given array is too short, a new one of the same component type is made;
		// otherwise the keys are written into the caller's array.
		if(result.length < size) 
		{
			result = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
		}
		
		for(int i = 0; i < size; ++i) 
		{
			result[i] = backing.keyAt(i);
		}

		// Puts null right after the last key, as Collection.toArray(T[]) requires. For a length-5
		// array and 3 keys, index 3 becomes null and index 4 is left as it was.
		if(result.length > size) 
		{
			result[size] = null;
		}

		return result;
	}
	
	@Override
	public final Object[] toArray() 
	{
		final KeySet backing = this.map;
		final int size = backing.count;
		final Object[] result = new Object[size];
		
		for(int i = 0; i < size; ++i) 
		{
			result[i] = backing.keyAt(i);
		}

		return result;
	}
}
