package unnamed;

/** The app's main-thread executor (AppExecutors.mainThread). */
public class MainThreadExecutor extends HandlerHost {
}
