package unnamed;

import android.app.Application;

public class PageViewModel extends AppViewModel {
    public MergingLiveData pageData;

    public ResultData webPageData;

    public PageViewModel(Application application) {
        super(application);
    }


    /**
     * pageData must be assigned before the first call. Each call replaces webPageData and adds the
     * new result as another source.
     */
    public final void loadPage(int page, String url) {
        PageRequest request = new PageRequest(url, page, 1);
        SessionConfig session = new SessionConfig(10, 10, false);
        MultiTypeHolder2 holder = new MultiTypeHolder2(session, request);
        webPageData = ResultUtils.load(holder);
        pageData.addSource(webPageData, new CallbackDispatcher(this, 6, url));
    }

}
