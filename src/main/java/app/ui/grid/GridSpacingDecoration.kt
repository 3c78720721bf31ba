/*
 * Adds spacing around grid cells so that gaps between columns match the doubled outer edges, and
 * puts space below every row.
 */
package app.ui.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val position = layoutParams.spanIndex
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        // With spacing 4 and three spans, the columns get left/right offsets of 8/4, 4/4 and 4/8,
        // so every gap between cells is 8.
        if (position == 0) {
            outRect.left = spacing * 2
            outRect.right = spacing
        } else {
            outRect.left = spacing
            if (position < spanCount - 1) {
                outRect.right = spacing
            } else {
                outRect.right = spacing * 2
            }
        }
        outRect.bottom = spacing * 2
    }
}
