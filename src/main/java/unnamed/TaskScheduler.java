/*
 * Schedules an ActionWrapper and returns the ScheduledFuture for it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {
    ScheduledFuture schedule(ActionWrapper actionWrapper);
}
