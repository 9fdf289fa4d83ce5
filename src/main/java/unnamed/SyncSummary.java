package unnamed;

/**
 * What a finished sync reports to the new-articles summary notification: how many articles came
 * in and from which account type (0 own/local, 1 Inoreader, 2 Feedly).
 */
public class SyncSummary {
    public int count;
    public int source;

    public SyncSummary() {
    }

    public SyncSummary(int count, int source) {
        this.count = count;
        this.source = source;
    }
}
