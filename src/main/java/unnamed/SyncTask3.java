/*
 * Background Runnable whose kind selects one database or refresh job for an AppContainer. Kinds 0
 * and 1 run DatabaseQueryTask2 jobs 8 and 7 on the local database through DbExecutor. Kind 0 also
 * asks the server to mark all headlines read when the user is logged in. Kinds 2 and 3 run the
 * same CaseDispatcher(29) job, and any other kind requests a feed refresh for the current account
 * type.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.PlumaHeadlineMarkerRequest;

public final class SyncTask3 implements Runnable {

    public final AppContainer manager;
    public final int kind;

    public SyncTask3(AppContainer manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                try {
                    ((Integer) DbExecutor.execute(
                            (PlumaDb_Impl) manager.plumaDb, false, true, new DatabaseQueryTask2(8))).intValue();

                    if (manager.isLoggedIn()) {
                        ArrayList<String> itemIds = new ArrayList<>();
                        // A single "*" id is sent in place of a list of individual item ids.
                        itemIds.add("*");
                        PlumaHeadlineMarkerRequest request = new PlumaHeadlineMarkerRequest("markAllRead", itemIds);
                        // The call is enqueued, so run returns without waiting for the response.
                        PlumaRestService.getApi().updateHeadlineMarkers(
                                request).enqueue(new ApiCallback<>());
                    }

                } catch (Exception e) {
                    // Errors from either step are printed and swallowed, so case 0 does not throw
                    // out of run.
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    ((Integer) DbExecutor.execute(
                            ((PlumaDb_Impl) manager.plumaDb), false, true, new DatabaseQueryTask2(7))).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Unlike kinds 0 and 1, exceptions in kinds 2 and 3 are not caught and leave run.
            case 2: {
                ((Integer) DbExecutor.execute((BaseDatabase) manager.appComponent
                , false, true, new CaseDispatcher(29))).intValue();
                break;
            }
            case 3: {
                ((Integer) DbExecutor.execute((BaseDatabase) manager.appComponent, false
                        , true, new CaseDispatcher(29))).intValue();
                break;
            }
            default:
                AppContainer.requestFeedRefresh(manager.getAccountType(), manager.app, null, null);
                break;
        }

    }
}
