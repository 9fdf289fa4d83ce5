/*
 * Keeps a last-in-first-out stack of reusable objects in a fixed-size array, with size counting
 * the filled slots from index 0. acquire pops the top slot or returns null when empty. release
 * scans for the same reference before pushing, while addUnchecked pushes without that scan. Both
 * report or ignore overflow once the array is full. The no-argument constructor gives 256 slots.
 */
package unnamed;

public class ArrayObjectPool implements ObjectPool {
    public final Object[] objects;
    public int size;

    public ArrayObjectPool() {
        objects = new Object[256];
    }

    public ArrayObjectPool(int maxSize) {
        if (maxSize <= 0) {
            Assertions.fail("The max pool size must be > 0");
        }
        objects = new Object[maxSize];
    }

    @Override
    public Object acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            Object item = objects[lastPooledIndex];

            // Clearing the vacated slot drops the pool's reference to the handed-out object.
            objects[lastPooledIndex] = null;
            size--;
            return item;
        }
        return null;
    }


    @Override
    public boolean release(Object instance) {
        Object[] localocalArray = objects;
        int localSize = size;
        // Identity scan over the filled slots only, so each release costs time proportional to
        // size.
        for (int i = 0; i < localSize; i++) {
            if (localocalArray[i] == instance) {
                ThrowHelper2.throwIllegalStateWithMessage("Already in the pool!");
                return false;
            }
        }
        localSize = size;
        // A full pool stores nothing and returns false, leaving the caller to keep or drop the
        // instance.
        if (localSize < localocalArray.length) {
            localocalArray[localSize] = instance;
            size = localSize + 1;
            return true;
        }
        return false;
    }


    public void addUnchecked(Object o) {
        if (size < objects.length) {
            objects[size] = o;
            size++;
        }
    }
}
