/*
 * Holds one shared Timer, built from RetrofitBuilder.clock when the class is first loaded.
 */
package unnamed;

public final class TimerDefaults {
    public static final Timer timer;

    static {
        Clock clock = RetrofitBuilder.clock;
        timer = new Timer(clock, 81);
    }
}
