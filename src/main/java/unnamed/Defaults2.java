package unnamed;

public abstract class Defaults2 {

    /**
     * Aliases the existing md0.n instance instead of creating one.
     */
    public static final md0 DEFAULT = md0.n;

    static {
        // Reading this field makes sure its class is initialized first.
        int coreSize = SchedulerSettings.coreSize;
    }
}
