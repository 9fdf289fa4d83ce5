package unnamed;

import java.util.Map;

/**
 * Live data which allows adding sources.
 * <p>
 * It listens to its sources only while it has an active observer.
 */
public class MediatorLiveData extends LiveDataBase {
    /**
     * Maps each source to its Source wrapper, so removeSource and onInactive detach the same
     * wrapper that observe was given.
     */
    public SourceMap sources;

    /**
     * Starts to listen to the given {@code source}; the listening starts at once
     * when this instance is active.
     * <p> If the given source is already added with a different observer, a warning is reported.
     *
     * @param source    the source to listen to
     * @param onChanged The observer that will receive the events
     */
    public final void addSource(LiveArticles source, ResultCallback onChanged) {
        if (source == null) {
            ErrorLog.fail("source cannot be null");
        } else {
            Source e = new Source(source, onChanged);
            // putIfAbsent keeps the first observer. Adding again with a different observer only
            // warns and does not replace it.
            Source existing = (Source) sources.putIfAbsent(source, e);
            if (existing != null && existing.observer != onChanged) {
                ErrorLog.warn("This source was already added with the different observer");
            } else if (existing != null) {
                // already added with the same observer
            } else {
                // While inactive, the source is observed later, in onActive.
                if (activeCount > 0) {
                    source.observe(e);
                }
            }
        }
    }

    /**
     * Stops to listen to the given source.
     *
     * @param toRemote source to stop to listen
     */
    public final void removeSource(LiveArticles toRemote) {
        // Removing a source that was never added does nothing.
        Source source = (Source) sources.remove(toRemote);
        if (source != null) {
            source.source.removeObserver(source);
        }
    }

    public MediatorLiveData() {
        sources = new SourceMap();
    }

    public MediatorLiveData(Object value) {
        super(value);
        sources = new SourceMap();
    }

    /**
     * Starts to listen to all sources.
     */
    @Override
    public void onActive() {
        for (Object entry : sources) {
            Source source = (Source) ((Map.Entry) entry).getValue();
            source.source.observe(source);
        }
    }

    /**
     * Stops to listen to all sources.
     */
    @Override
    public void onInactive() {
        for (Object entry : sources) {
            Source source = (Source) ((Map.Entry) entry).getValue();
            source.source.removeObserver(source);
        }
    }
}
