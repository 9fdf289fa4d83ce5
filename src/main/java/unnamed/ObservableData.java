package unnamed;

/** LiveData whose value is read from the database; see TopicSyncer. */
public abstract class ObservableData extends LiveArticles {
}
