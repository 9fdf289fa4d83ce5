package unnamed;

/**
 * A list entry with an id that stays the same across list updates (used as the adapter's stable id).
 */
public interface StableItem {

    long getStableId();
}
