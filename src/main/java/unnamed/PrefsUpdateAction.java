/*
 * Records an id in a set stored in preferences and keeps a running count of adds, evicting one
 * stored id when the count would reach 30. When the id equals the last recorded item, the id is
 * moved into the set under the given key only if findKey reports a key for it whose name differs
 * from the owner tag. Otherwise the id is added, the count goes up and the id becomes the last
 * item. invoke works on the editable preferences it receives and returns null.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PrefsUpdateAction implements QueryFunction {
    public final String itemId;
    public final String ownerTag;
    public final PrefKeys prefs;
    public final PrefKey idSetKey;

    public PrefsUpdateAction(PrefKeys prefs, String itemId, String ownerTag, PrefKey idSetKey) {
        this.prefs = prefs;
        this.itemId = itemId;
        this.ownerTag = ownerTag;
        this.idSetKey = idSetKey;
    }

    @Override
    public final Object invoke(Object obj) {
        EditablePreferences prefs = (EditablePreferences) obj;

        String lastItemId = (String) PreferencesUtil.get(prefs, PrefKeys.ITEM_KEY, "");
        String id = this.itemId;
        String ownerTag = this.ownerTag;
        PrefKey idsKey = this.idSetKey;

        if (lastItemId.equals(id)) {
            PrefKey findKeyById = this.prefs.findKey(prefs, id);
            // Nothing changes when no key holds the id, or when its key's name already matches the
            // owner tag.
            if (findKeyById != null && !findKeyById.name.equals(ownerTag)) {
                PrefKeys prefKeys = this.prefs;
                synchronized (prefKeys) {
                    prefKeys.removeKey(prefs, id);
                    // The stored set is copied into a new HashSet before the add, and the copy is
                    // written back rather than changing the value read from preferences.
                    HashSet mutableSet = new HashSet((Collection) PreferencesUtil.get(prefs, idsKey, new HashSet()));
                    mutableSet.add(id);
                    prefs.put(idsKey, mutableSet);
                }
            }
        } else {
            Long defaultCount = 0L;
            long count = ((Long) PreferencesUtil.get(prefs, PrefKeys.COUNT_KEY, defaultCount)).longValue();
            // Eviction runs only when the new count would be exactly 30. For example, with 29
            // stored, one id is removed and the count is set to 28, and the add below brings it
            // back to 29.
            if (count + 1 == 30) {
                PrefKeys prefKeys2 = this.prefs;
                synchronized (prefKeys2) {
                    // The count is read again inside the lock, and this fresh value is the one
                    // decremented.
                    long newCount = ((Long) PreferencesUtil.get(prefs, PrefKeys.COUNT_KEY, 0L)).longValue();
                    String ownerTagWithMinCount = "";
                    Set idsWithMinCount = new HashSet();

                    // Find the smallest stored id across all set-valued entries and drop it
                    String minId = null;
                    for (Map.Entry entry : prefs.asMap().entrySet()) {
                        if (entry.getValue() instanceof Set) {
                            Set ids = (Set) entry.getValue();
                            Iterator minIdsIt = ids.iterator();
                            while (minIdsIt.hasNext()) {
                                String curId = (String) minIdsIt.next();
                                // String.compareTo picks the lexicographically smallest id across
                                // all sets; on a tie the first set found keeps ownership.
                                if (minId == null || minId.compareTo(curId) > 0) {
                                    minId = curId;
                                    idsWithMinCount = ids;
                                    ownerTagWithMinCount = ((PrefKey) entry.getKey()).name;
                                }
                            }
                        }
                    }
                    // If no set-valued entry holds any id, minId stays null and removing it from
                    // the empty copy changes nothing.
                    HashSet mutableIdsWithMinCount = new HashSet(idsWithMinCount);
                    mutableIdsWithMinCount.remove(minId);
                    ownerTagWithMinCount.getClass();
                    // The trimmed set is written back under a key rebuilt from the owning entry's
                    // name.
                    prefs.put(new PrefKey(ownerTagWithMinCount), mutableIdsWithMinCount);
                    count = newCount - 1;
                    prefs.set(PrefKeys.COUNT_KEY, count);
                }
            }
            HashSet mutableIds = new HashSet((Collection) PreferencesUtil.get(prefs, idsKey, new HashSet()));
            mutableIds.add(id);
            prefs.put(idsKey, mutableIds);
            prefs.put(PrefKeys.COUNT_KEY, count + 1);
            prefs.set(PrefKeys.ITEM_KEY, id);
        }
        return null;
    }
}
