package unnamed;

import java.util.List;

/** Background hand-on of loaded lists to the app container: kind 0 keeps the local categories with their feeds. */
public final class RepositoryTask implements Runnable {
    private final AppContainer container;
    private final List list;
    private final int kind;

    public RepositoryTask(AppContainer container, List list, int kind) {
        this.container = container;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            container.loadedCategories = list;
        }
    }
}
