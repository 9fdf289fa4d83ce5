package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

/** Turns epoch-millisecond times into the texts the screens show. */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** Date and time, e.g. "Mar 4, 10:15 AM". */
    public static String format(Context context, long timeMillis) {
        return DateUtils.formatDateTime(context, timeMillis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /** Time relative to now, e.g. "5 minutes ago"; older than a week shows the date. */
    public static String formatTimestamp(Context context, long timeMillis) {
        return DateUtils.getRelativeDateTimeString(context, timeMillis, DateUtils.MINUTE_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL).toString();
    }

    /** Time relative to now, e.g. "5 minutes ago". */
    public static String formatRelative(Context context, long timeMillis) {
        return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
