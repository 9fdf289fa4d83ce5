package unnamed;

import androidx.lifecycle.MediatorLiveData;

import android.app.Application;

public class DataViewModel extends c9 {
    public ActiveJob currentJob;
    public MediatorLiveData resultLiveData;
    public final AppContainer repository;

    public DataViewModel(Application application) {
        super(application);
        this.repository = AppContainer.getInstance();
    }

    /**
     * resultLiveData must be assigned before this is called; currentJob keeps only the latest
     * submitted job.
     */
    public final void loadItems(int i, String key) {
        ActiveJob job = ResultUtils.submitTask(new MultiTypeHolder2(new SessionConfig(10, 10, false), new ItemLoadCallable(this, key, i)));
        this.currentJob = job;
        this.resultLiveData.addSource(job, new CallbackDispatcher(this, 3, key));
    }
}
