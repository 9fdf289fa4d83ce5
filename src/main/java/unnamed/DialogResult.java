package unnamed;

/**
 * What a menu sheet or dialog reports to its listener: the id of the clicked view and the item it
 * was about. The callers read the two values under several names, so each name is kept.
 */
public final class DialogResult {
    public final int actionId;
    public final int itemId;
    public final int viewId;
    public final int id;
    public final int kind;
    public final Object payload;
    public final Object data;
    public final Object item;
    public final Object value;
    public final Object target;

    public DialogResult(int actionId, Object payload) {
        this.actionId = actionId;
        this.itemId = actionId;
        this.viewId = actionId;
        this.id = actionId;
        this.kind = actionId;
        this.payload = payload;
        this.data = payload;
        this.item = payload;
        this.value = payload;
        this.target = payload;
    }
}
