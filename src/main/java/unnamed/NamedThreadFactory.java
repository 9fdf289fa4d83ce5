package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * A thread factory whose threads are chosen by its kind.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public static final NamedThreadFactory DEFAULT_FACTORY = new NamedThreadFactory(3);
    public final int kind;

    public NamedThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (this.kind) {
            case 0:
                return new Thread(new ActiveResourceRunnable(r, 0), "glide-active-resources");
            case 1:
                return new BackgroundThread(r);
            case 2:
                return new BackgroundThread(r, "fonts-androidx");
            default:
                // The holder's static field is read; its value is not used.
                Object holder = PhenotypeFlagHolder.instance;
                return new Thread(r, "ProcessStablePhenotypeFlag");
        }
    }
}
