package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The name callers use for Play services' TaskCompletionSource.
 */
public class TaskCompletion<TResult> extends TaskCompletionSource<TResult> {
}
