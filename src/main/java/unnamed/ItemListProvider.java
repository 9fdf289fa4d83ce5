package unnamed;

import java.util.List;

/** An adapter that can hand out the items it currently shows (read by ScrollSyncListener). */
public interface ItemListProvider {
    List getItems();
}
