/*
 * Shared provider whose get returns the ReportingFlags instance created in its constructor and
 * held in a LazyHolder.
 */
package unnamed;

public final class ReportingFlagsProvider implements Provider3 {
   public static final ReportingFlagsProvider INSTANCE = new ReportingFlagsProvider();
   public final LazyHolder holder;

   public ReportingFlagsProvider() {
      ReportingFlags flags = new ReportingFlags();
      this.holder = new LazyHolder(flags);
   }

   @Override
   public final Object get() {
      return (ReportingFlags)this.holder.value;
   }
}
