/*
 * A StaggeredGridLayoutManager that can be built only from XML attributes and that, like the other
 * wrapped managers, keeps an IndexOutOfBoundsException from the superclass's layout pass from
 * reaching the caller.
 */
package uk.fenrator.saver.ui.customViews.layoutManagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class WrappedStaggeredLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Only this constructor exists, so span count and orientation come from the attributes given
     * in the layout XML.
     */
    public WrappedStaggeredLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // An IndexOutOfBoundsException from the layout pass is swallowed and the pass is
            // abandoned.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
