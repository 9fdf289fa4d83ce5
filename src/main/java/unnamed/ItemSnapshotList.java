/*
 * Read-only snapshot of loaded items framed by placeholder counts before and after them.
 * Placeholders read as null, item indexes are shifted by the leading count, and getSize counts all
 * three parts.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemSnapshotList extends ItemSnapshotListBase {

    public final int startPlaceholderCount;

    public final int endPlaceholderCount;

    public final ArrayList items;

    public ItemSnapshotList(ArrayList items, int placeholdersBefore, int placeholdersAfter) {
        super(0);
        this.startPlaceholderCount = placeholdersBefore;
        this.endPlaceholderCount = placeholdersAfter;
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        int displacement = this.startPlaceholderCount;
        // With 2 leading placeholders, 3 items and 1 trailing placeholder, the size is 6. Indexes
        // 0-1 and 5 give null, indexes 2-4 give items 0-2, and -1 or 6 reach the error path, whose
        // message is built from the index and the size.
        if (index < 0 || index >= displacement) {
            ArrayList items = this.items;
            if (index >= items.size() + displacement || displacement > index) {
                if (index >= this.size() || items.size() + displacement > index) {
                    StringBuilder o = StringUtils.messageBuilder(
                            index, "Illegal attempt to access index ", " in ItemSnapshotList of size ");
                    ErrorLog.throwWithValue(this.size(), o);
                    return null;
                }
            } else return items.get(index - displacement);
        }
        return null;
    }

    @Override
    public final int getSize() {
        return this.items.size() + startPlaceholderCount + endPlaceholderCount;
    }
}
