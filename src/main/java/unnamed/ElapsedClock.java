package unnamed;

import android.os.SystemClock;

public abstract class ElapsedClock {

   public static final PlumaUtils clock = initClock();


   // Falls back to the millisecond clock when the nanosecond one is unavailable.
   private static PlumaUtils initClock() {
      // The choice is made once, when the class loads. Catching Throwable means a missing-method
      // error, not only an exception, selects the fallback.
      try {
         SystemClock.elapsedRealtimeNanos();
         return new ClockSource(0);
      } catch (Throwable e) {
         SystemClock.elapsedRealtime();
         return new ClockSource(1);
      }
   }
}
