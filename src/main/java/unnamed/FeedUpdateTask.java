/*
 * Runs one blocking SqlUpdateAction on the secondary database of the Inoreader loader. The kind
 * picks a fixed action code: 0→8, 1→10, 2→9, 3→6, 4→5, anything else→7. Each action gets this
 * task's position and a feed id. Kinds 0 to 3 check the result; kind 4 and the default ignore it.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

public final class FeedUpdateTask implements Runnable {
    public final InoreaderFeedSource owner;
    public final int position;
    public final int kind;

    /**
     * position is passed unchanged into every SqlUpdateAction.
     */
    public FeedUpdateTask(InoreaderFeedSource owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Only kind 0 uses the ArticleRepository database and the owner's feedExt.feedId.
                // Every other kind uses the AppContainer database and owner.feed.getId().
                InoreaderRoomLoader loader = ArticleRepository.getInstance().database.getLoader();
                String feedId = this.owner.feedExt.feedId;
                ((Integer) Executors.performBlocking((PlumaDb_Impl)loader.secondary, false, true, new SqlUpdateAction(this.position, feedId, 8))).getClass();
                return;
            }
            case 1: {
                InoreaderRoomLoader loader = AppContainer.getInstance().database.getLoader();
                String id = this.owner.feed.getId();
                ((Integer) Executors.performBlocking((PlumaDb_Impl)loader.secondary, false, true, new SqlUpdateAction(this.position, id, 10))).getClass();
                return;
            }
            case 2: {
                InoreaderRoomLoader loader = AppContainer.getInstance().database.getLoader();
                String id = this.owner.feed.getId();
                ((Integer) Executors.performBlocking((PlumaDb_Impl)loader.secondary, false, true, new SqlUpdateAction(this.position, id, 9))).getClass();
                return;
            }
            case 3: {
                InoreaderRoomLoader loader = AppContainer.getInstance().database.getLoader();
                String id = this.owner.feed.getId();
                ((Integer) Executors.performBlocking((PlumaDb_Impl)loader.secondary, false, true, new SqlUpdateAction(this.position, id, 6))).getClass();
                return;
            }
            case 4: {
                InoreaderRoomLoader loader = AppContainer.getInstance().database.getLoader();
                String id = this.owner.feed.getId();
                // The result is discarded unchecked, so a null result passes silently here and in
                // the default case.
                Executors.performBlocking((PlumaDb_Impl)loader.secondary, false, true, new SqlUpdateAction(this.position, id, 5));
                return;
            }
            // Any kind outside 0 to 4, negatives included, runs action code 7.
            default: {
                InoreaderRoomLoader loader = AppContainer.getInstance().database.getLoader();
                String id = this.owner.feed.getId();
                Executors.performBlocking((PlumaDb_Impl)loader.secondary, false, true, new SqlUpdateAction(this.position, id, 7));
                return;
            }
        }
    }
}
