/*
 * A GridLayoutManager, built from a span count or from XML attributes, whose layout pass catches
 * any IndexOutOfBoundsException thrown by the superclass and drops it, so that pass places no
 * further children and the exception never reaches RecyclerView.
 */
package uk.fenrator.saver.ui.customViews.layoutManagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class WrappedGridLayoutManager extends GridLayoutManager {

    public WrappedGridLayoutManager(final Context context, final int spanCount) {
        super(context, spanCount);
    }

    public WrappedGridLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // Nothing is logged or retried when the exception is caught.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (final IndexOutOfBoundsException ignore) {
        }
    }
}
