package unnamed;

/**
 * One row of SQLite's PRAGMA foreign_key_list (AppHelpers2.readForeignKeys): the referencing and
 * referenced column of one part (seq) of one foreign key (id). Sorted by id, then seq.
 */
public final class ForeignKeyInfo implements Comparable<ForeignKeyInfo> {
    public final String from;
    public final String to;
    public final int id;
    public final int sequence;

    public ForeignKeyInfo(String from, String to, int id, int sequence) {
        this.from = from;
        this.to = to;
        this.id = id;
        this.sequence = sequence;
    }

    @Override
    public int compareTo(ForeignKeyInfo other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
    }
}
