package unnamed;

/** A tile of the discover screen's category grid: the category name (also the search query) and its picture. */
public final class CategoryItem2 {
    public final String title;
    public final int iconRes;

    public CategoryItem2(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
