package unnamed;

/**
 * LiveData of one database query, as the invalidation tracker's createLiveData returns it: it
 * runs the query when it becomes active and again whenever one of its tables changes.
 */
public abstract class TopicSyncer extends ObservableData {
}
