/*
 * Lays out one month as a grid of day cells, with blank cells before the first day, then the
 * month's days, then blanks again up to a fixed cell count. getLeadingBlankCount gives the offset
 * that getItem, getLastPosition and getView all use to map a position to a day number or to a
 * blank. getItem turns a day into epoch milliseconds by setting the day on the calendar from
 * CalendarHelper.copy of the month's first day. The enabled-position searches skip cells whose
 * time falls before the constraints' start.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

import brisarix.android.rss.reader.R;

public final class CalendarGridAdapter extends BaseAdapter
{

    /**
     * Maximum of Calendar field 4 (WEEK_OF_MONTH), the most week rows a month can need.
     */
    public static final int MAX_WEEKS = CalendarHelper.newCalendar(null).getMaximum(4);

    public final CalendarMonth monthData;
    public final DateConstraints constraints;
    /**
     * Created on first use in getView from the parent view's context.
     */
    public PrefsHelper dayBackground;
    /**
     * Maximum DAY_OF_MONTH (field 5) plus maximum DAY_OF_WEEK (field 7) minus one; with Gregorian
     * maxima that is 31 + 7 - 1 = 37 cells, enough for a 31-day month that starts after six
     * leading blanks.
     */
    public static final int ITEM_COUNT = CalendarHelper.newCalendar(null).getMaximum(5) + CalendarHelper.newCalendar(null).getMaximum(7) - 1;
    
    
    public CalendarGridAdapter(final CalendarMonth monthData, final DateConstraints constraints) {
        
        this.monthData = monthData;
        this.constraints = constraints;
        throw null;
    }
    
    /**
     * Scans forward from position + 1 no further than the last day cell, so trailing blanks are
     * never returned; -1 means no later valid day.
     */
    public final int getNextEnabledPosition(final int position) {
        for (int i = position + 1; i <= this.getLastPosition(); ++i) {
            if (this.isValidPosition(i)) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Scans backward no lower than the first day cell, so leading blanks are never returned; -1
     * means no earlier valid day.
     */
    public final int getPreviousEnabledPosition(final int position) {
        for (int i = position - 1; i >= this.getLeadingBlankCount(); --i) {
            if (this.isValidPosition(i)) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Blank positions give a null item and are never valid; day cells are valid only when their
     * time is at or after constraints.start.
     */
    public final boolean isValidPosition(final int position) {
        final Long item = this.getItem(position);
        boolean b = false;
        if (item != null && item >= this.constraints.start.timeInMillis) {
            b = true;
        }
        return b;
    }
    
    public int getCount() {
        return CalendarGridAdapter.ITEM_COUNT;
    }
    
    public Long getItem(final int position) {
        // Example with 3 leading blanks in a 30-day month: position 3 is day 1, position 5 is day
        // 3, and positions 0 to 2 or above 32 return null.
        if (position >= this.getLeadingBlankCount() && position <= this.getLastPosition()) {
            final int dayOfMonth = position - this.getLeadingBlankCount() + 1;
            final Calendar calendar = CalendarHelper.copy(this.monthData.firstOfMonth);
            // Field 5 is DAY_OF_MONTH; every other field keeps its value from the month's first
            // day.
            calendar.set(5, dayOfMonth);
            return calendar.getTimeInMillis();
        }
        return null;
    }
    
    public long getItemId(final int position) {
        // The id is the row index, for example position 9 with 7-day weeks gives row 1, so all
        // cells in a row share one id.
        return position / this.monthData.daysInWeek;
    }
    
    public boolean hasStableIds() {
        return true;
    }
    
    public View getView(final int position, final View view, final ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        if (this.dayBackground == null) {
            this.dayBackground = new PrefsHelper(context);
        }
        TextView inflate;
        // Reuses the recycled view when one is given and inflates a new cell only otherwise.
        if ((inflate = (TextView)view) == null) {
            inflate = (TextView)LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day, viewGroup, false);
        }
        // Negative for leading blanks and at least daysInMonth for trailing blanks; both cases
        // become GONE (8) and disabled.
        final int dayIndex = position - this.getLeadingBlankCount();
        if (dayIndex >= 0) {
            final CalendarMonth monthData = this.monthData;
            if (dayIndex < monthData.daysInMonth) {
                final int dayNumber = dayIndex + 1;
                inflate.setTag(monthData);
                // Formats the day number with the resources' locale so its digits follow that
                // locale.
                inflate.setText((CharSequence)String.format(inflate.getResources().getConfiguration().locale, "%d", new Object[] { dayNumber }));
                inflate.setVisibility(0);
                inflate.setEnabled(true);
            }
            else {
                inflate.setVisibility(8);
                inflate.setEnabled(false);
            }
        }
        else {
            inflate.setVisibility(8);
            inflate.setEnabled(false);
        }
        final Long item = this.getItem(position);
        if (item != null && inflate != null) {
            inflate.getContext();
            final long timeInMillis = CalendarHelper.current().getTimeInMillis();
            throw null;
        }
        return inflate;
    }
    
    public final int getLeadingBlankCount() {
        final int firstDayOfWeek = constraints.firstDayOfWeek;
        int weekStart;
        // A firstDayOfWeek of zero or less falls back to the calendar's own first day of week.
        if (firstDayOfWeek > 0) {
            weekStart = firstDayOfWeek;
        } else {
            weekStart = monthData.firstOfMonth.getFirstDayOfWeek();
        }
        final int offset = monthData.firstOfMonth.get(Calendar.DAY_OF_WEEK) - weekStart;
        // Example: a Monday-first week (2) and a month starting on Sunday (1) give -1, wrapped to
        // 6 blanks; a Sunday-first week (1) and a Wednesday start (4) give 3.
        if (offset < 0) {
            return offset + monthData.daysInWeek;
        }
        return offset;
    }
    
    public final int getLastPosition() {
        // Position of the month's last day, for example 3 + 30 - 1 = 32.
        return this.getLeadingBlankCount() + this.monthData.daysInMonth - 1;
    }
}
