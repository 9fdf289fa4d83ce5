/*
 * Callback contract for an article list: item change, click, drag, range moves and selection, plus
 * access to the ArticleContainer holder.
 */
package unnamed;

public interface ItemCallback2 {
    ArticleContainer getHolder();

    void onItemChanged(ArticleItem articleItem, int position);
    void onItemClick(ArticleItem articleItem, int position);
    void onItemDragged(ArticleItem articleItem, int position);
    void onItemRangeMoved(int fromPosition, int toPosition);


    void onSelect(ViewClickHandler articleItem);

    void setSelected(int position, boolean selected);

}
