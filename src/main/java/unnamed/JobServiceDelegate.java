/*
 * Contract for running a job, checking by id whether one is running, and handling intents.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceDelegate {
    public void runJob(JobParameters jobParams);
    public boolean isRunningJob(int jobId);
    public void handleIntent(Intent intent);
}
