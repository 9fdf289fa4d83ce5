/*
 * View model that builds paged LiveData for a URL and feeds it into the pageData mediator.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

public class PageViewModel extends AppViewModel {
    public MediatorLiveData pageData;

    public LiveData webPageData;

    public PageViewModel(Application application) {
        super(application);
    }


    /**
     * Each call adds a new Pager's LiveData as one more source, with page size 10, prefetch
     * distance 10 and no placeholders. pageData must be assigned before the first call, since it
     * starts null.
     */
    public final void loadPage(int page, String url) {
        PageRequest request = new PageRequest(url, page, 1);
        PagingConfig session = new PagingConfig(10, 10, false);
        Pager holder = new Pager(session, request);
        webPageData = PagingLiveData.getLiveData(holder);
        pageData.addSource(webPageData, new CallbackDispatcher(this, 6, url));
    }

}
