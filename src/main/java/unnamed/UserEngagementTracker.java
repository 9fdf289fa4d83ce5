/*
 * Measures how long a screen was exposed and records that as an engagement event. The constructor
 * seeds both timestamps from the elapsed-realtime clock. recordEngagement must run on the worker
 * thread after initialization. It computes the exposed time, stores it under _et along with the
 * current screen's parameters, and sends an _e event unless in background. It then restarts the
 * window and reschedules the timer.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class UserEngagementTracker {
  public final ServiceConnectionHelper host;
  public long lastEventMs;
  public final MeasurementTask2 timer;
  public long startTimeMs;

  public UserEngagementTracker(ServiceConnectionHelper host2) {
    this.host = host2;
    MeasurementContext context = (MeasurementContext) host2.owner;
    this.timer = new MeasurementTask2(this, context, 0);
    context.clock.getClass();
    this.lastEventMs = SystemClock.elapsedRealtime();
    this.startTimeMs = this.lastEventMs;
  }

  public final boolean recordEngagement(boolean isOnMain, boolean isBackground, long currentTimeMs) {
    this.host.assertOnWorkerThread();
    this.host.assertInitialized();
    MeasurementContext x = (MeasurementContext) this.host.owner;
    boolean enabled = x.isEnabled();
    UploadLogger q = x.logger;
    // When enabled, stores the wall-clock time in the engagement state, separate from the
    // durations computed below.
    if (enabled) {
      EngagementState t = x.engagementState;
      MeasurementContext.verifyInitialized(t);
      EngagementTimer engagementTimer = t.engagementTime;
      x.clock.getClass();
      engagementTimer.set(System.currentTimeMillis());
    }
    long elapsedTime = currentTimeMs - this.startTimeMs;
    // Only off-main calls face the one-second floor. For example, start 5000 and now 5600 give 600
    // ms, so nothing is recorded and startTimeMs stays unchanged.
    if (!isOnMain && elapsedTime < 1000) {
      MeasurementContext.verifyLogger(q);
      q.verbose.log("Screen exposed for less than 1000 ms. Event not sent. time", elapsedTime);
      return false;
    }
    // Foreground calls measure time since the last recorded event and advance that mark.
    // Background calls keep the since-start duration and leave lastEventMs alone.
    if (!isBackground) {
      elapsedTime = currentTimeMs - this.lastEventMs;
      this.lastEventMs = currentTimeMs;
    }
    MeasurementContext.verifyLogger(q);
    q.verbose.log("Recording user engagement, ms", elapsedTime);
    Bundle bundle = new Bundle();
    bundle.putLong("_et", elapsedTime);
    boolean adjustment = !x.config.isFlagSet();
    EventSink sink = x.eventSink;
    MeasurementContext.verifyComponent(sink);
    BundleUtils.addScreenParams(sink.currentScreen(adjustment), bundle, true);
    if (!isBackground) {
      TaskSource source = x.taskSource;
      MeasurementContext.verifyComponent(source);
      source.logEvent("auto", "_e", bundle);
    }
    this.startTimeMs = currentTimeMs;
    MeasurementTask2 timer2 = this.timer;
    // Cancelling first ensures only one pending timeout remains after each recording.
    timer2.cancel();
    timer2.schedule((Long) TaskFlags.engagementTimeout.get(null));
    return true;
  }
}
