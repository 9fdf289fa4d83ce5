/*
 * Reads categories from inoreader_categories in one of two result shapes, picked by queryType.
 * Type 0 joins each category with its ext row, groups by label and orders by sort_index. It
 * returns CategoryItem entries carrying the category, a list from
 * CategoryHelper.fetchCategoryLists and the ext from fetchCategoryExts. Any other type skips the
 * join and the lists and returns CategoryItemSimple entries with only category and ext. Both
 * branches walk the cursor twice, first to collect ids as map keys and then, after reset and the
 * helper fetches, to build one entry per row, closing the cursor in finally.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;

public final class CategoryQueryFunction implements QueryFunction {
    public final int queryType;
    public final CategoryHelper categoryMapLoader;

    public CategoryQueryFunction(CategoryHelper categoryMapLoader, int i) {
        this.queryType = i;
        this.categoryMapLoader = categoryMapLoader;
    }

    @Override
    public final Object invoke(Object obj) {
        Object invoke;
        Database database = (Database) obj;
        switch (this.queryType) {
            case 0: {
                // The inner JOIN drops categories without an ext row. GROUP BY label returns one
                // row per label, so two ids sharing a label yield a single entry whose id comes
                // from just one of them.
                QueryCursor query = database.prepare("SELECT * FROM inoreader_categories JOIN inoreader_categories_ext ON inoreader_categories_ext.categoryId= inoreader_categories.Id GROUP BY inoreader_categories.label ORDER BY inoreader_categories_ext.sort_index");
                try {
                    int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
                    int labelIndex = TaskUtils.getColumnIndexOrThrow(query, "label");
                    int unreadCountIndex = TaskUtils.getColumnIndexOrThrow(query, "unread_count");

                    // categoryMap maps id to list and extMap maps id to ext; both are keyed only
                    // by ids seen in the first pass, which tells the helper which categories to
                    // load.
                    ArrayMap categoryMap = new ArrayMap(0);
                    ArrayMap extMap = new ArrayMap(0);
                    String str;
                    String string;
                    while (query.step()) {
                        str = query.isNull(idIndex) ? null : query.getText(idIndex);
                        // The containsKey check keeps an existing list instead of replacing it
                        // when an id repeats.
                        if (str != null && !categoryMap.containsKey(str)) {
                            categoryMap.put(str, new ArrayList<>());
                        }
                        string = query.isNull(idIndex) ? null : query.getText(idIndex);
                        if (string != null) {
                            extMap.put(string, null);
                        }
                    }

                    // Rewind before the fetches and the second pass; without it no entries are
                    // built.
                    query.reset();
                    categoryMapLoader.fetchCategoryLists(database, categoryMap);
                    categoryMapLoader.fetchCategoryExts(database, extMap);

                    ArrayList<CategoryItem> result = new ArrayList<>();
                    while (query.step()) {
                        InoreaderCategory inoreaderCategory = null;
                        // A category object is made unless id, label and unread_count are all
                        // null.
                        if (!(query.isNull(idIndex)
                                && query.isNull(labelIndex)
                                && query.isNull(unreadCountIndex)
                              )) {
                            inoreaderCategory = new InoreaderCategory();

                            if (query.isNull(idIndex)) {
                                inoreaderCategory.id = null;
                            } else {
                                inoreaderCategory.id = query.getText(idIndex);
                            }
                            if (query.isNull(labelIndex)) {
                                inoreaderCategory.label = null;
                            } else {
                                inoreaderCategory.label = query.getText(labelIndex);
                            }

                            // unread_count is narrowed from long to int.
                            inoreaderCategory.unreadCount = (int) query.getLong(unreadCountIndex);
                        }

                        ArrayList items;
                        str = query.isNull(idIndex) ? null : query.getText(idIndex);
                        if (str != null) {
                            // The list created for this id in the first pass, as left by
                            // fetchCategoryLists.
                            items = (ArrayList) categoryMap.get(str);
                        } else {
                            // A null id gets a fresh empty list, so items is not null for that
                            // row.
                            items = new ArrayList<>();
                        }
                        InoreaderCategoryExt categoryExt;
                        str = query.isNull(idIndex) ? null : query.getText(idIndex);
                        if (str != null) {
                            categoryExt = (InoreaderCategoryExt) extMap.get(str);
                        } else {
                            categoryExt = null;
                        }
                        CategoryItem categoryItem2 = new CategoryItem();
                        categoryItem2.category = inoreaderCategory;
                        categoryItem2.items = items;
                        categoryItem2.categoryExt = categoryExt;
                        result.add(categoryItem2);
                    }
                    // Stored here and returned after finally, so close runs before the list is
                    // handed back.
                    invoke = result;
                } finally {
                    query.close();
                }
                return invoke;
            }
            default: {
                String str;
                // Without a join, categories lacking an ext row are included, with categoryExt
                // null unless the helper stores one for them.
                QueryCursor query = database.prepare("SELECT * FROM inoreader_categories GROUP BY inoreader_categories.label");
                try {
                    int idIndex = TaskUtils.getColumnIndexOrThrow(query, "id");
                    int labelIndex = TaskUtils.getColumnIndexOrThrow(query, "label");
                    int unreadCountIndex = TaskUtils.getColumnIndexOrThrow(query, "unread_count");
                    ArrayMap extMap = new ArrayMap(0);
                    while (query.step()) {
                        str = query.isNull(idIndex) ? null : query.getText(idIndex);
                        if (str != null) {
                            extMap.put(str, null);
                        }
                    }

                    query.reset();
                    categoryMapLoader.fetchCategoryExts(database, extMap);
                    ArrayList<CategoryItemSimple> result = new ArrayList<>();
                    InoreaderCategory inoreaderCategory = null;
                    while (query.step()) {
                        inoreaderCategory = null;
                        if (!(query.isNull(idIndex)
                                && query.isNull(labelIndex)
                                && query.isNull(unreadCountIndex)
                        )) {
                            inoreaderCategory = new InoreaderCategory();

                            if (query.isNull(idIndex)) {
                                inoreaderCategory.id = null;
                            } else {
                                inoreaderCategory.id = query.getText(idIndex);
                            }
                            if (query.isNull(labelIndex)) {
                                inoreaderCategory.label = null;
                            } else {
                                inoreaderCategory.label = query.getText(labelIndex);
                            }

                            inoreaderCategory.unreadCount = (int) query.getLong(unreadCountIndex);
                        }

                        InoreaderCategoryExt categoryExt;
                        str = query.isNull(idIndex) ? null : query.getText(idIndex);
                        if (str != null) {
                            categoryExt = (InoreaderCategoryExt) extMap.get(str);
                        } else {
                            categoryExt = null;
                        }
                        CategoryItemSimple categoryItem2 = new CategoryItemSimple();
                        categoryItem2.category = inoreaderCategory;
                        categoryItem2.categoryExt = categoryExt;
                        result.add(categoryItem2);
                    }

                    invoke = result;
                } finally {
                    query.close();
                }
                return invoke;
            }
        }
    }
}
