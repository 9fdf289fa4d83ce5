/*
 * Base for a Runnable that carries a delay in milliseconds and a repeat flag; subclasses supply
 * run.
 */
package unnamed;

public abstract class DelayedTask2 implements Runnable {

  public long delayMillis;
  public boolean repeating;

  public DelayedTask2(boolean repeating, long delayMillis) {
    this.delayMillis = delayMillis;
    this.repeating = repeating;
  }
}
