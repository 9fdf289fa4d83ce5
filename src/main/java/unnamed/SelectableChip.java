package unnamed;

/**
 * A chip shown by CategoryChipAdapter: a real category, or a fake chip (all, favorites...) keyed
 * by its chip type.
 */
public interface SelectableChip {

    long getStableId();

    String getChipTitle();

    int getChipType();

    boolean isFakeChip();
}
