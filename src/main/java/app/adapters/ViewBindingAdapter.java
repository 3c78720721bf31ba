/*
 * Static helpers that the binding classes call to fill ImageViews, sending addresses through Glide
 * and resource ids straight to the view.
 */
package app.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The image binding adapters that the binding classes call. A null or empty address clears the view,
 * so a recycled row shows no stale picture; icon 0 clears it too.
 */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /** Loads a web address or a content URI into the view. */
    public static void loadImage(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            // Clearing also cancels any Glide request still loading into this view, so a late
            // result cannot replace the emptied image.
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    public static void setImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
