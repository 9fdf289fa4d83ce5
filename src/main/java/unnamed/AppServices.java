/*
 * Supplies Glide image loading and a SQLite open-helper factory. create keeps only the name and
 * callback from the given configuration and rebuilds it so the database lives in the no-backup
 * directory and allows data loss on recovery.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.bumptech.glide.Glide;

public final class AppServices implements ImageLoader, SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public AppServices(Context context) {
        this.context = context;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        String name = config.name;
        SupportSQLiteOpenHelper.Callback callback = config.callback;

        // A null or empty name is logged and null is returned instead of a helper, so the caller
        // gets no database.
        if (name == null || name.length() == 0) {
            ErrorLog.logError("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        } else {
            return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                    .name(name).callback(callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build());
        }
    }

    @Override
    public void loadImage(ImageView view, Object url) {
        // Any url that is not a String throws ClassCastException here.
        String imageUrl = (String) url;
        Glide.with(context).load(imageUrl).into(view);
    }
}
