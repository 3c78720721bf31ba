/*
 * A LinearLayoutManager that can be built with defaults, with an orientation and reverse flag, or
 * from XML attributes, and that wraps each layout pass in a catch of IndexOutOfBoundsException.
 */
package uk.fenrator.saver.ui.customViews.layoutManagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class WrappedLinearLayoutManager extends LinearLayoutManager {

    public WrappedLinearLayoutManager(final Context context) {
        super(context);
    }

    public WrappedLinearLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrappedLinearLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // When the superclass throws that exception mid-pass, it is discarded without logging and
        // the method returns normally, leaving whatever children were already laid out.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (final IndexOutOfBoundsException ignore) {
        }
    }
}
