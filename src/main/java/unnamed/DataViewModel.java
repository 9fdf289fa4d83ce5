/*
 * View model that wraps each loadItems request in a paged LiveData stream, feeds it into
 * resultLiveData and keeps the newest stream in currentJob.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import android.app.Application;

public class DataViewModel extends AndroidViewModelFactory {
    public LiveData currentJob;
    public MediatorLiveData resultLiveData;
    public final AppContainer repository;

    public DataViewModel(Application application) {
        super(application);
        this.repository = AppContainer.getInstance();
    }

    /**
     * resultLiveData is never assigned in this class, so it must be set before this call.
     * PagingConfig asks for pages of 10, a prefetch distance of 10 and no placeholders.
     */
    public final void loadItems(int i, String key) {
        LiveData job = PagingLiveData.getLiveData(new Pager(new PagingConfig(10, 10, false), new ItemLoadCallable(this, key, i)));
        this.currentJob = job;
        this.resultLiveData.addSource(job, new CallbackDispatcher(this, 3, key));
    }
}
