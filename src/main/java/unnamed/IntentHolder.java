/*
 * Pairs an Intent, which may be null, with a TaskCompletionHelper created fresh for each holder.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IntentHolder {

  @Nullable
  public final Intent intent;

  @NonNull
  public final TaskCompletionHelper state = new TaskCompletionHelper();

  public IntentHolder(@Nullable Intent intent) {
    this.intent = intent;
  }
}
