/*
 * Callback whose behavior is chosen by kind. Kind 0 feeds an article URL list into
 * ArticleViewActivity's pager. Any other kind continues SplashActivity startup once an account
 * result arrives. In both cases the callback unregisters itself from the source held in one of its
 * arguments.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.Iterator;
import java.util.List;

import brisarix.android.rss.reader.SplashActivity;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.model.AccountWithUser;

public final class ResultCallback2 implements ResultCallback {
  public final int kind;
  public final HostHolder host;
  public final Object firstArg;
  public final Object secondArg;

  public ResultCallback2(
      HostHolder host, Object firstArg, Object secondArg, int kind) {
    this.kind = kind;
    this.host = host;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override
  public final void accept(Object obj) {
    int urlIndex;
    switch (this.kind) {
      case 0:
        List list = (List) obj;
        String selectedUrl = (String) this.firstArg;
        ArticleViewActivity articleViewActivity = (ArticleViewActivity) this.host;
        // A null list is ignored and the callback stays registered, so a later non-null value is
        // still handled.
        if (list != null) {
          ArticlePagerAdapter articlePagerAdapter = articleViewActivity.adapter;
          if (articlePagerAdapter != null) {
            articlePagerAdapter.articleUrls = list;
            articlePagerAdapter.notifyDataSetChanged();
          }
          if (selectedUrl != null) {
            // Linear search for the selected URL; indexOf then gives the first match's position.
            // Example: the list [a, b, c] with b selected gives 1, and the pager jumps to item 1
            // without animation. No match, or a null selection, gives 0.
            Iterator it = list.iterator();
            while (true) {
              if (!it.hasNext()) {
                urlIndex = 0;
                break;
              }
              String url = (String) it.next();
              if (selectedUrl.equals(url)) {
                urlIndex = list.indexOf(url);
                break;
              }
            }
          } else {
            urlIndex = 0;
          }
          // Index 0 leaves the pager position as it is.
          if (urlIndex != 0) {
            ViewPager viewPager = articleViewActivity.binding.viewPager;
            viewPager.setCurrentItem(urlIndex, false);
          }
          TopicSyncer topicSyncer = (TopicSyncer) this.secondArg;
          topicSyncer.unregister(this);
          return;
        }
        return;
      default:
        AccountWithUser accountWithUser = (AccountWithUser) obj;
        ((LiveArticles) this.firstArg).unregister(this);
        SplashActivity splashActivity = (SplashActivity) this.host;
        ReaderSettings.loadSettings(splashActivity);
        ServiceContainer serviceContainer = (ServiceContainer) this.secondArg;
        // Builds a live query over the pending_markers table and observes it bound to
        // splashActivity.
        TopicSyncer createLiveData =
            ((AppDatabase2) serviceContainer.container.components.getDatabaseHolder().database)
                .getHelper()
                .createLiveData(
                    new String[] {"pending_markers"},
                    false,
                    new CaseDispatcher(28));
        createLiveData.observe(splashActivity, new ServiceHolder(splashActivity, createLiveData, 1));
        return;
    }
  }
}
