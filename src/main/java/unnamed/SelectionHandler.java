package unnamed;

import java.util.ArrayList;

/** A host activity that receives the category selection of SubscriptionListFragment. */
public interface SelectionHandler {

    /** Multi-selection: the full list of selected category ids. */
    void onSelectionListChanged(ArrayList<String> selectedCategories);

    /** Single selection: the one selected category id. */
    void onSelectionChanged(String categoryId);
}
