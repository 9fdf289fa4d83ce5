package unnamed;

/** Hands the app container to the splash account callback (ResultCallback2). */
public final class ServiceContainer {
    public final AppContainer container;

    public ServiceContainer(AppContainer container) {
        this.container = container;
    }
}
