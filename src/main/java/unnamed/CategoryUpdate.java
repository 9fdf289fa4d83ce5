/*
 * Runs one parameterised SQL UPDATE on the subscription_category row with the matching id, writing
 * a title and five integer settings captured at construction. invoke takes the database connection
 * as input, compiles the statement, binds all seven parameters, executes it and returns the
 * changed-row count as an Integer. The statement is closed on both the normal path and the failing
 * path.
 */
package unnamed;

public final class CategoryUpdate implements QueryFunction
{
    
    @Override
    public final Object invoke(final Object input) {
        
        final int subscriptionOrder = subscriptionSortOrder;
        final int articleOrder = catArticleSortOrder;
        final int viewMode = listViewMode;
        final int filter = articleListFilter;
        final int listState = feedsListState;
        final DatabaseConnection db = (DatabaseConnection)input;
        // Parameter 1 is the title, 2 to 6 are the integers in column order, and 7 is the id used
        // in WHERE; the binds below must keep this order.
        final String sql = "UPDATE subscription_category SET category_title=? ,subscription_sort_order=?, cat_article_sort_order=? , list_view_mode=? ,article_list_filter=? ,feeds_list_state=? WHERE id=?";
        final SqlStatement statement = db.compileStatement(sql);
        final Integer changes;
        try {
            
            final String categoryTitle = this.categoryTitle;
            // A null title is stored as SQL NULL.
            if (categoryTitle == null) {
                
                statement.bindNull(1);
                
            } else {
                
                statement.bindString(1, categoryTitle);
                
            }
            statement.bindLong(2, subscriptionOrder);
            statement.bindLong(3, articleOrder);
            statement.bindLong(4, viewMode);
            statement.bindLong(5, filter);
            statement.bindLong(6, listState);
            final String id = this.id;
            // A null id binds NULL, and since id = NULL is never true in SQL, no row is updated.
            if (id == null) {
                
                statement.bindNull(7);
                
            } else {
                
                statement.bindString(7, id);
                
            }
            statement.executeUpdateDelete();
            // The count is read from the connection right after the update, before anything else
            // runs on it.
            changes = DatabaseUtils.changedRowCount(db);
        } catch (final Throwable t) {
            // Closes the statement before rethrowing; the success path closes it after the try
            // block.
            statement.close();
            throw t;
        }
        statement.close();
        return changes;
    }
    
    public CategoryUpdate(final String categoryTitle, final int subscriptionSortOrder, final int catArticleSortOrder, final int listViewMode, final int articleListFilter, final int feedsListState, final String id) {
        
        this.categoryTitle = categoryTitle;
        this.subscriptionSortOrder = subscriptionSortOrder;
        this.catArticleSortOrder = catArticleSortOrder;
        this.listViewMode = listViewMode;
        this.articleListFilter = articleListFilter;
        this.feedsListState = feedsListState;
        this.id = id;
        
    }
    
    public final String categoryTitle;
    
    public final int subscriptionSortOrder;
    
    public final int catArticleSortOrder;
    
    public final int listViewMode;
    
    public final int articleListFilter;
    
    public final int feedsListState;
    
    public final String id;
}
