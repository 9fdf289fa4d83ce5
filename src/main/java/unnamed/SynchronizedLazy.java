/*
 * A lazy value that runs its initializer at most once, even when several threads ask at the same
 * time. It uses double-checked locking on the volatile cachedValue, and the uninitialized marker
 * shows the value is not yet computed.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements LazyValue, Serializable {
   public Producer initializer;
   public volatile Object cachedValue;
   public final Object lock;

   public SynchronizedLazy( Producer initializer) {
      this.initializer = initializer;
      this.cachedValue = Converters.UNINITIALIZED_VALUE;
      // The lock is the object itself, so outside code synchronizing on this instance competes
      // with initialization.
      this.lock = this;
   }

   public final boolean isInitialized() {
      boolean initialized;
      check: {
         Object current = this.cachedValue;
         Converters marker = Converters.UNINITIALIZED_VALUE;
         // The value counts as present for any stored result, null included, as long as it is not
         // the marker.
         if(current != marker) {
            initialized = true;
            if(current != marker) {
               break check;
            }
         }

         initialized = false;
      }

      return initialized;
   }

   @Override
   public final Object getValue() {
      Object current = this.cachedValue;
      Converters marker = Converters.UNINITIALIZED_VALUE;
      if(current != marker) {
         return current;
      } else {
         Object lock = this.lock;
         synchronized(lock) {
            // Read again under the lock: another thread may have finished initializing between the
            // fast check and acquiring the lock.
            current = this.cachedValue;
            if (current == marker) {
               Producer producer = this.initializer;
               // getClass makes a missing initializer fail with a NullPointerException.
               producer.getClass();
               Object value = producer.invoke();
               this.cachedValue = value;
               // The initializer is dropped once its result is stored, so it is never called again
               // and what it references can be freed.
               this.initializer = null;
               current = value;
            }

            return current;
         }
      }
   }

   @Override
   public final String toString() {
      String text;
      // Reads the state without forcing initialization, so printing never runs the initializer.
      if(this.isInitialized()) {
         Object value = this.getValue();
         text = String.valueOf(value);
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }
}
