package unnamed;

/** A label (folder) entry of Inoreader's tag list; tagId is the category id the app stores. */
public class InoreaderTag extends InoreaderTagItem {

    public String tagId;
}
