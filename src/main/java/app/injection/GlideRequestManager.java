package app.injection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import images.ImageLoader;
import images.ImageRequestBuilder;
import images.ImageRequestManager;

import requests.ImageOptions;

import tracking.RequestLifecycle;
import tracking.RequestTreeManager;

/**
 * Request manager that hands out GlideRequestBuilder instances for all transcode types.
 */
public class GlideRequestManager extends ImageRequestManager {
    public GlideRequestManager(ImageLoader glide, RequestTreeManager requestTreeManager, RequestLifecycle lifecycle, Context context) {
        super(glide, requestTreeManager, lifecycle, context);
    }

    @Override
    public ImageRequestBuilder as(Class transcodeClass) {
        // Every call creates a new builder tied to this manager and its context.
        return new GlideRequestBuilder<>(glide, this, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder asBitmap() {
        return (GlideRequestBuilder) as(Bitmap.class).applyBaseOptions(ImageRequestManager.DECODE_TYPE_BITMAP);
    }

    @Override
    public void setRequestOptions(ImageOptions options) {
        // Options already of the subclass pass through unchanged. Others are applied onto a new
        // GlideRequestOptions, so the stored options always have the subclass type.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }

    public ImageRequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }
}
