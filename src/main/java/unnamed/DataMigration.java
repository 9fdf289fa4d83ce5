package unnamed;

/**
 * A step of the database's version history that moves data rather than the schema (Room's
 * Migration; PathUtils' MIGRATION_8_9 and MIGRATION_9_10). As with SchemaMigration, the step
 * bodies are not kept: PlumaDb_Impl creates an older database again at the current version.
 */
public final class DataMigration {

    public final int startVersion;
    public final int endVersion;
    public final int kind;

    public DataMigration(int startVersion, int endVersion, int kind) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.kind = kind;
    }
}
