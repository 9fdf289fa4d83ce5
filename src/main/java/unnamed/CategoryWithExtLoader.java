/*
 * Loads one category row by id from inoreader_categories together with its item list and extension
 * record, returning them as a CategoryItem, or null when no row matches. A first pass over the
 * cursor collects each row's non-null id as a key in two maps: one holds fresh lists and the other
 * holds null placeholders. mapPopulator then fills both maps from the database, and the rewound
 * cursor's first row is turned into the result. The mode only decides how the id is bound; both
 * branches otherwise run the same steps and close the cursor in every case.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;

/**
 * Runs as a query function: invoke receives the Database and returns a CategoryItem or null.
 */
public final class CategoryWithExtLoader implements QueryFunction {
    public final String categoryId;
    public final CategoryHelper mapPopulator;

    // Query variant: 0 also accepts a null id
    public final int mode;

    /**
     * invoke calls both populator methods on every run, even when no row matched, so populator
     * must not be null.
     */
    public CategoryWithExtLoader(CategoryHelper populator, String id, int mode) {
        this.mode = mode;
        this.mapPopulator = populator;
        this.categoryId = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Database database = (Database) obj;
                QueryCursor cursor = database.query("SELECT * FROM inoreader_categories WHERE inoreader_categories.id =? ");
                try {
                    // A null id is bound as SQL NULL; any other id is bound as text.
                    if (categoryId == null) {
                        cursor.bindNull(1);
                    } else {
                        cursor.bindString(1, categoryId);
                    }
                    // The indexes are looked up by name once and reused for both passes over the
                    // cursor.
                    int idIndex = TaskUtils.getColumnIndexOrThrow(cursor, "id");
                    int labelIndex = TaskUtils.getColumnIndexOrThrow(cursor, "label");
                    int unreadCountIndex = TaskUtils.getColumnIndexOrThrow(cursor, "unread_count");
                    // Keys are category ids; each value starts as an empty list for populateItems
                    // to fill.
                    ArrayMap itemsByCategory = new ArrayMap(0);
                    // Each key starts mapped to null; after populateExtensions the value is read
                    // back and cast to InoreaderCategoryExt.
                    ArrayMap extByCategory = new ArrayMap(0);
                    // This first pass only gathers keys; no category object is built here.
                    while (cursor.moveToNext()) {
                        String keyValue;
                        String keyValue2;
                        if (cursor.isNull(idIndex)) {
                            keyValue2 = null;
                        } else {
                            keyValue2 = cursor.getString(idIndex);
                        }
                        // containsKey keeps an existing list when the same id comes back in a
                        // later row, so two rows with id "a" share one list.
                        if (keyValue2 != null && !itemsByCategory.containsKey(keyValue2)) {
                            itemsByCategory.put(keyValue2, new ArrayList());
                        }
                        if (cursor.isNull(idIndex)) {
                            keyValue = null;
                        } else {
                            keyValue = cursor.getString(idIndex);
                        }
                        if (keyValue != null) {
                            // A repeated put for a duplicate id just stores null again, so each id
                            // appears once.
                            extByCategory.put(keyValue, null);
                        }
                    }
                    // Rewinds the cursor so the later moveToNext reads the first row again after
                    // the key pass.
                    cursor.reset();
                    // Population runs after all keys are known and before the result is built, so
                    // the lookups below see the filled values; with no rows both maps stay empty.
                    mapPopulator.populateItems(database, itemsByCategory);
                    mapPopulator.populateExtensions(database, extByCategory);
                    // Only the first row becomes the result; any further rows only contribute keys
                    // in the first pass.
                    if (cursor.moveToNext()) {
                        InoreaderCategory inoreaderCategory;
                        // A row whose id, label and unread_count are all null gives a null
                        // category, but a CategoryItem with a list is still returned.
                        if (cursor.isNull(idIndex) && cursor.isNull(labelIndex) && cursor.isNull(unreadCountIndex)) {
                            inoreaderCategory = null;
                        } else {
                            InoreaderCategory category = new InoreaderCategory();
                            if (cursor.isNull(idIndex)) {
                                category.id = null;
                            } else {
                                category.id = cursor.getString(idIndex);
                            }
                            if (cursor.isNull(labelIndex)) {
                                category.label = null;
                            } else {
                                category.label = cursor.getString(labelIndex);
                            }
                            // unread_count is read as a long and narrowed to int.
                            category.unreadCount = (int) cursor.getLong(unreadCountIndex);
                            inoreaderCategory = category;
                        }
                        String key = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        // A null id can't be a map key, so such a row gets a new empty list
                        // instead.
                        final ArrayList list = key != null ? (ArrayList) itemsByCategory.get(key) : new ArrayList();

                        InoreaderCategoryExt inoreaderCategoryExt = null;
                        // The extension stays null for a null id, or when the map holds no record
                        // for that id.
                        String extKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        if (extKey != null) {
                            inoreaderCategoryExt = (InoreaderCategoryExt) extByCategory.get(extKey);
                        }

                        CategoryItem item = new CategoryItem();
                        item.category = inoreaderCategory;
                        item.items = list;
                        item.categoryExt = inoreaderCategoryExt;
                        return item;
                    }
                    // No matching row yields null, not an empty CategoryItem.
                    return null;
                } finally {
                    // The cursor is closed on each return and when binding, populating or reading
                    // throws.
                    cursor.close();
                }
            }
            // Every mode other than 0 runs the same steps as above, but always binds the id with
            // bindString, without a null check.
            default: {
                Database database2 = (Database) obj;
                QueryCursor cursor2 = database2.query("SELECT * FROM inoreader_categories WHERE inoreader_categories.id =? ");
                try {
                    cursor2.bindString(1, categoryId);
                    int idIndex2 = TaskUtils.getColumnIndexOrThrow(cursor2, "id");
                    int labelIndex2 = TaskUtils.getColumnIndexOrThrow(cursor2, "label");
                    int unreadCountIndex2 = TaskUtils.getColumnIndexOrThrow(cursor2, "unread_count");
                    ArrayMap itemsByCategory2 = new ArrayMap(0);
                    ArrayMap extByCategory2 = new ArrayMap(0);
                    while (cursor2.moveToNext()) {
                        String keyValue3;
                        String keyValue4;
                        if (cursor2.isNull(idIndex2)) {
                            keyValue4 = null;
                        } else {
                            keyValue4 = cursor2.getString(idIndex2);
                        }
                        if (keyValue4 != null && !itemsByCategory2.containsKey(keyValue4)) {
                            itemsByCategory2.put(keyValue4, new ArrayList());
                        }
                        if (cursor2.isNull(idIndex2)) {
                            keyValue3 = null;
                        } else {
                            keyValue3 = cursor2.getString(idIndex2);
                        }
                        if (keyValue3 != null) {
                            extByCategory2.put(keyValue3, null);
                        }
                    }
                    cursor2.reset();
                    mapPopulator.populateItems(database2, itemsByCategory2);
                    mapPopulator.populateExtensions(database2, extByCategory2);
                    if (cursor2.moveToNext()) {
                        InoreaderCategory inoreaderCategory3;
                        if (cursor2.isNull(idIndex2) && cursor2.isNull(labelIndex2) && cursor2.isNull(unreadCountIndex2)) {
                            inoreaderCategory3 = null;
                        } else {
                            InoreaderCategory category2 = new InoreaderCategory();
                            if (cursor2.isNull(idIndex2)) {
                                category2.id = null;
                            } else {
                                category2.id = cursor2.getString(idIndex2);
                            }
                            if (cursor2.isNull(labelIndex2)) {
                                category2.label = null;
                            } else {
                                category2.label = cursor2.getString(labelIndex2);
                            }
                            category2.unreadCount = (int) cursor2.getLong(unreadCountIndex2);
                            inoreaderCategory3 = category2;
                        }
                        String key2 = cursor2.isNull(idIndex2) ? null : cursor2.getString(idIndex2);
                        final ArrayList list2 = key2 != null ? (ArrayList) itemsByCategory2.get(key2) : new ArrayList();

                        InoreaderCategoryExt inoreaderCategoryExt2 = null;
                        String extKey2 = cursor2.isNull(idIndex2) ? null : cursor2.getString(idIndex2);
                        if (extKey2 != null) {
                            inoreaderCategoryExt2 = (InoreaderCategoryExt) extByCategory2.get(extKey2);
                        }

                        CategoryItem item2 = new CategoryItem();
                        item2.category = inoreaderCategory3;
                        item2.items = list2;
                        item2.categoryExt = inoreaderCategoryExt2;
                        return item2;
                    }
                    return null;
                } finally {
                    cursor2.close();
                }
            }
        }
    }
}
