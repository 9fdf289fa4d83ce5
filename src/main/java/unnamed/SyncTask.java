package unnamed;

import brisarix.android.rss.reader.sync.SyncAndMergeActivity;

public final class SyncTask implements Runnable {
    // 0 runs the sync, any other value updates the activity's binding afterwards
    public final int action;
    public final SyncAndMergeActivity activity;

    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                // The follow-up task is posted either way, so progress is cleared; after an error
                // (-1) it leaves the merge offered, not done.
                int next = 1;
                try {
                    new Synchronizer(this.activity, false).sync();
                } catch (Exception e) {
                    e.printStackTrace();
                    next = -1;
                }
                this.activity.runOnMain(new SyncTask(this.activity, next));
                break;
            default:
                this.activity.binding.setInProgress(false);
                ItemSyncBinding binding = this.activity.binding;
                binding.done = this.action != -1;
                synchronized(binding) {
                    // Sets bit 2 under the binding's lock before the rebind is requested.
                    binding.mDirtyFlags |= 2L;
                }

                binding.notifyChange();
                binding.requestRebind();
        }

    }

    public SyncTask(SyncAndMergeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
