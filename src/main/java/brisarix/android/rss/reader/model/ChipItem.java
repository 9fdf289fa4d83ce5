package brisarix.android.rss.reader.model;

import android.content.Context;

import brisarix.android.rss.reader.R;

/**
 * A home-screen chip. Type 0 is a real feed/category chip (its holder supplies title and id);
 * any other type is a "fake" chip whose title comes from the type (R.array.chip_titles).
 */
public class ChipItem implements unnamed.ChipItem {
    public final int chipType;
    public final String chipTitle;

    public ChipItem(Context context, int chipType) {
        this.chipType = chipType;
        String[] titles = context.getResources().getStringArray(R.array.chip_titles);
        this.chipTitle = chipType >= 0 && chipType < titles.length ? titles[chipType] : "";
    }

    @Override
    public String getChipTitle() {
        return this.chipTitle;
    }

    @Override
    public int getChipType() {
        return this.chipType;
    }

    @Override
    public long getStableId() {
        return this.chipType;
    }

    @Override
    public boolean isFakeChip() {
        return this.chipType != 0;
    }
}
