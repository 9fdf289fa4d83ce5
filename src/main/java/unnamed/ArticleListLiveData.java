package unnamed;

import androidx.lifecycle.MediatorLiveData;

/** The paged article list a list screen observes; its loader swaps the Pager source feeding it. */
public class ArticleListLiveData extends MediatorLiveData {

    public ArticleListLiveData() {
    }
}
