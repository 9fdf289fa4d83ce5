/*
 * Updates a headline source in two stages selected by kind. Kind 0 builds a kind 1 copy of itself
 * and passes it to the database's execute. Kind 1 runs the DAO call for the source and refreshes
 * headlines when that call returns more than 0. When sync is on, it sends the enabled flag to the
 * REST API as 1 or 0. Finally it runs a read on the headline database and passes whether that read
 * returned more than 0 to a transaction on the user DAO's database.
 */
package unnamed;

import android.content.Context;

import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

public final class RefreshTask implements Runnable {
  public final int kind;
  public final AppContainer service;
  public final HeadlineSource request;
  public final Context second;

  public RefreshTask(
      AppContainer service, HeadlineSource request, Context second, int type) {
    this.kind = type;
    this.service = service;
    this.request = request;
    this.second = second;
  }

  @Override
  public final void run() {
    int type = this.kind;
    Context second = this.second;
    HeadlineSource request = this.request;
    AppContainer service = this.service;
    switch (type) {
      case 0:
        // Acts only as a null check: a null service throws here, outside the try.
        service.getClass();
        try {
          AppDatabaseBase database = service.database;
          RefreshTask task = new RefreshTask(service, request, second, 1);
          database.execute(task);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      default:
        PlumaDb plumaDb = service.database;
        HeadlineSourceDao headlineSourceDao = plumaDb.headlineSourceDao();
        if (((Integer)
                    DbExecutor.performBlocking(
                        (PlumaDb_Impl) headlineSourceDao.database,
                        false,
                        true,
                        new MappedInvoker(headlineSourceDao, request, 0)))
                .intValue()
            > 0) {
          service.refreshHeadlines(second, request, true);
        }
        if (service.isSyncEnabled()) {
          StringUtils.executeCall(
                  PlumaRestService.getApi()
                          .updateHeadlineSource(request.id, request.enabled ? 1 : 0));
        }
        UserDao settingsDao = plumaDb.userDao();
        boolean maxThresholdApp = ((Integer)
                    DbExecutor.performBlocking(
                        (PlumaDb_Impl) plumaDb.headlineSourceDao().database,
                        true,
                        false,
                        new CaseDispatcher(11)))
                .intValue()
            > 0;
        ((Integer)
                DbExecutor.performBlocking(
                    (PlumaDb_Impl) settingsDao.database,
                    false,
                    true,
                    new HeadlinesToggleTransaction(maxThresholdApp)))
            .getClass();
        return;
    }
  }
}
