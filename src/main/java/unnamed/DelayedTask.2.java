package unnamed;

public abstract class DelayedTask implements Runnable {

  public long delayMillis;
  public boolean repeating;

  public DelayedTask(boolean repeating, long delayMillis) {
    this.delayMillis = delayMillis;
    this.repeating = repeating;
  }
}
