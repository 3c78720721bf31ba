/*
 * Lets a layout bind SwipeRefreshLayout's refreshing flag both ways: setRefreshing pushes a value
 * in, isRefreshing reads it back, and setListeners makes each pull tell the binding to read it
 * again.
 */
package app.adapters;

import androidx.databinding.InverseBindingListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Two-way binding of SwipeRefreshLayout's refreshing state, for the binding classes. */
public final class SwipeRefreshBindingAdapter {
    private SwipeRefreshBindingAdapter() {
    }

    public static boolean isRefreshing(SwipeRefreshLayout view) {
        return view.isRefreshing();
    }

    /** Sets the state only when it changes, so the inverse listener does not loop. */
    public static void setRefreshing(SwipeRefreshLayout view, boolean refreshing) {
        if (view.isRefreshing() != refreshing) {
            view.setRefreshing(refreshing);
        }
    }

    /** A pull calls listener (if any) and then tells the binding that refreshing changed. */
    public static void setListeners(SwipeRefreshLayout view, final SwipeRefreshLayout.OnRefreshListener listener,
            final InverseBindingListener refreshingAttrChanged) {
        // Without a two-way binding there is nothing to notify, so the given listener, possibly
        // null, is installed as it is.
        if (refreshingAttrChanged == null) {
            view.setOnRefreshListener(listener);
            return;
        }
        view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
                // Called after the listener, so the binding reads back the refreshing state that
                // the pull has just turned on.
                refreshingAttrChanged.onChange();
            }
        });
    }
}
