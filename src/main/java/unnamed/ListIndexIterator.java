/*
 * Steps a cursor over an IndexedList in both directions, reading each element through list.get.
 * The size is captured once in the constructor, so hasNext compares against that snapshot, not the
 * list's current size. add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListIndexIterator extends BaseListIterator implements ListIterator {
   public final int size;
   public int index;
   public final IndexedList<?> list;

   public ListIndexIterator(IndexedList<?> list, int index) {
      super(2);
      this.size = list.size();
      GmsCompat.checkIndex(index, this.size);
      this.index = index;
      this.list = list;
   }

   public final Object getElement(int index) {
      return list.get(index);
   }

   @Override public final void add(Object e) { throw new UnsupportedOperationException(); }

   @Override
   public final boolean hasNext() {
      return index < size;
   }

   @Override
   public final boolean hasPrevious() {
      return index > 0;
   }

   @Override
   public final Object next() {
      if (hasNext()) {
         // Reads at the cursor, then advances it: with index 0 and size 2, next returns element 0
         // and leaves index at 1.
         return getElement(index++);
      }
      ThrowHelper2.throwNoSuchElement();
      return null;
   }

   @Override
   public final int nextIndex() {
      return index;
   }

   @Override
   public final Object previous() {
      if (hasPrevious()) {
         // Steps back first, so previous right after next returns that same element.
         return getElement(--index);
      }
      ThrowHelper2.throwNoSuchElement();
      return null;
   }

   @Override
   public final int previousIndex() {
      return index - 1;
   }

   @Override public final void set(Object e) { throw new UnsupportedOperationException(); }
}
