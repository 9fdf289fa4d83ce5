package unnamed;

/**
 * Runs database work (Room's DBUtil.performBlocking) under the names the code uses: each lends a
 * connection of db to block, inside a transaction for writes, and returns what block returns.
 */
public final class DbExecutor {

    private DbExecutor() {
    }

    public static Object performBlocking(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object execute(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object perform(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object query(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object runBlocking(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object runQuery(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object runTask(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object run(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /** The suspending form: the call completes at once, so the result is returned directly. */
    public static Object execute(Object continuation, AppDatabaseBase db, boolean readOnly, boolean inTransaction,
            QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /** The suspending form: the call completes at once, so the result is returned directly. */
    public static Object executeSuspending(Object continuation, AppDatabaseBase db, boolean readOnly, boolean inTransaction,
            QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /** The suspending form: the call completes at once, so the result is returned directly. */
    public static Object performSuspending(Object continuation, AppDatabaseBase db, boolean readOnly, boolean inTransaction,
            QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /** The suspending form: the call completes at once, so the result is returned directly. */
    public static Object run(Object continuation, AppDatabaseBase db, boolean readOnly, boolean inTransaction,
            QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /** appcompat's record of the app locales (AppLocalesStorageHelper's file). */
    private static final String APP_LOCALES_RECORD_FILE =
            "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    /**
     * The language tags appcompat stored for the app (its locales record file, as
     * AppLocalesStorageHelper.readLocales reads it); "" when nothing is stored. An empty record is
     * deleted.
     */
    public static String readLocaleTags(android.content.Context context) {
        String tags = "";
        java.io.FileInputStream in;
        try {
            in = context.openFileInput(APP_LOCALES_RECORD_FILE);
        } catch (java.io.FileNotFoundException e) {
            return tags;
        }
        try {
            org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int outerDepth = parser.getDepth();
            int type;
            while ((type = parser.next()) != org.xmlpull.v1.XmlPullParser.END_DOCUMENT
                    && (type != org.xmlpull.v1.XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {
                if (type != org.xmlpull.v1.XmlPullParser.START_TAG) {
                    continue;
                }
                if ("locales".equals(parser.getName())) {
                    String value = parser.getAttributeValue(null, "application_locales");
                    tags = value != null ? value : "";
                    break;
                }
            }
        } catch (org.xmlpull.v1.XmlPullParserException | java.io.IOException e) {
            android.util.Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :" + APP_LOCALES_RECORD_FILE);
        } finally {
            try {
                in.close();
            } catch (java.io.IOException ignored) {
            }
        }
        if (tags.isEmpty()) {
            context.deleteFile(APP_LOCALES_RECORD_FILE);
        }
        return tags;
    }
}
