package unnamed;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.RescheduleMigration;
import androidx.work.impl.WorkMigration9To10;

/**
 * A work database migration that needs the context (AppHelpers2.createWorkManagerImpl): a
 * reschedule over a version range, or 9 to 10; both are work-runtime's.
 */
public final class MigrationStep extends Migration {
    private final Migration step;

    public MigrationStep(Context context, int startVersion, int endVersion) {
        this(new RescheduleMigration(context, startVersion, endVersion));
    }

    public MigrationStep(Context context) {
        this(new WorkMigration9To10(context));
    }

    private MigrationStep(Migration step) {
        super(step.startVersion, step.endVersion);
        this.step = step;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        step.migrate(db);
    }
}
