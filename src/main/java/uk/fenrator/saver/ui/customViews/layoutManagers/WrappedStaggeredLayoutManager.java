package uk.fenrator.saver.ui.customViews.layoutManagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class WrappedStaggeredLayoutManager extends StaggeredGridLayoutManager {

    public WrappedStaggeredLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.v_2 recycler, RecyclerView.a0_2 state) {
        try {
            // Calls o with true instead of super.onLayoutChildren. An IndexOutOfBoundsException
            // from it is swallowed and the pass is abandoned.
            o(recycler, state, true);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
