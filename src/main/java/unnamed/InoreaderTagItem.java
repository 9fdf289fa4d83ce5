package unnamed;

/** One entry of Inoreader's tag list (tag/list): a folder/label tag, or another kind of entry. */
public class InoreaderTagItem {

    /** The entry's stream id, e.g. "user/1005/label/Tech". */
    public String id;
}
