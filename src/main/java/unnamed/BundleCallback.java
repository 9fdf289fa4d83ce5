/*
 * Callback that receives a result string together with a Bundle of data.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(String result, Bundle data);
}
