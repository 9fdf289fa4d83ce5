/*
 * Holds a final start and end long, a boolean flag and a payload, each set once by the constructor
 * with no checks.
 */
package unnamed;

public final class ScheduleEntry
{
  public final long start;
  public final long end;
  public final boolean flag;
  public final EntryPayload payload;
  
  public ScheduleEntry(final long start, final long end, final boolean flag, final EntryPayload payload) {
    this.start = start;
    this.end = end;
    this.flag = flag;
    this.payload = payload;
  }
  
}
