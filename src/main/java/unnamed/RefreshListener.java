package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A screen with pull-to-refresh: it hands itself to its SwipeRefreshLayout and starts a refresh in
 * onRefresh().
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
