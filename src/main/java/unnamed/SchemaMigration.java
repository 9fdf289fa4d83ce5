package unnamed;

/**
 * One step of the database's version history (Room's Migration). The step bodies are not kept:
 * PlumaDb_Impl creates an older database again at the current version, so migrate does nothing.
 */
public final class SchemaMigration {

    public final int startVersion;
    public final int endVersion;
    public final int kind;

    public SchemaMigration(int startVersion, int endVersion, int kind) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.kind = kind;
    }

    public void migrate(Database database) {
    }
}
