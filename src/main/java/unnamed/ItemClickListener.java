/*
 * Click callback receiving an int, the clicked View and an object.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int i, View view, Object obj);
}
