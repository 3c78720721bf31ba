/*
 * Glide request manager that hands out GlideRequestBuilder for every request type and stores its
 * default options as GlideRequestOptions. Because as() is overridden, the parent's typed request
 * methods also produce the subclass builder.
 */
package app.injection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    /**
     * The arguments reach the parent in a different order: lifecycle comes before the tree node.
     */
    public GlideRequestManager(Glide glide, RequestManagerTreeNode requestTreeManager, Lifecycle lifecycle, Context context) {
        super(glide, lifecycle, requestTreeManager, context);
    }

    @Override
    public RequestBuilder as(Class transcodeClass) {
        // Uses the parent's glide and context fields. Every builder from this manager is a
        // GlideRequestBuilder, which is why the casts in asBitmap and asDrawable hold.
        return new GlideRequestBuilder<>(glide, this, transcodeClass, context);
    }

    @Override
    public RequestBuilder asBitmap() {
        // The parent applies its private bitmap decode options to as(Bitmap.class).
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Plain RequestOptions are copied into a new GlideRequestOptions through applyOptions.
            // The stored defaults are therefore always the subclass, whichever kind the caller
            // passed.
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }

    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }
}
