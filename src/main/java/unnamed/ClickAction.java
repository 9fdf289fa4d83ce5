package unnamed;

/**
 * R8's merged (target, kind) callback used by many screens (scroll, chip, activity-result and row
 * callbacks). Only the carrier part is here: the target and the kind. RecyclerAdapter's grouping
 * rows (kind 27: CheckBoxItemViewHolder reads the adapter back from target) and BackgroundTask
 * (payload whose target is the fragment) need nothing more; the other kinds' interfaces are to be
 * added by their screens' owners.
 */
public class ClickAction {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
