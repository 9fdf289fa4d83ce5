package unnamed;

import android.content.Context;

import brisarix.android.rss.reader.model.ChipItem;

/**
 * A configured home tab (ReaderSettings.homeTabs): a chip of the given type.
 */
public class ChipEntry extends ChipItem implements SelectableChip {
    public ChipEntry(Context context, int chipType) {
        super(context, chipType);
    }
}
