/*
 * Wraps Glide's RequestBuilder so that chained option and load calls keep the GlideRequestBuilder
 * runtime type. Instances are created by GlideRequestManager.as, which the manager's typed request
 * methods go through. Each override calls the parent method and casts the result back. Glide
 * returns either this builder or a clone of it, and a clone keeps its runtime class, so these
 * casts succeed. Many overrides still declare BaseRequestOptions or RequestBuilder as their return
 * type, so callers need their own cast to reach the subclass methods.
 */
package app.injection;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Raw supertype: the TranscodeType parameter is not passed to RequestBuilder, so the parent
 * methods work on raw types.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    /**
     * Only GlideRequestManager.as calls this here, passing the manager's Glide instance and
     * context.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder load(Object model) {
        // Sets the load model. The static return type stays RequestBuilder even though the object
        // is a GlideRequestBuilder.
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public RequestBuilder load(String url) {
        return (GlideRequestBuilder) super.load(url);
    }

    /**
     * Holds the real clone logic. clone() below calls copy(), so if copy were changed to call
     * clone() the two would recurse without end.
     */
    public GlideRequestBuilder<TranscodeType> copy() {
        return (GlideRequestBuilder) super.clone();
    }

    /**
     * Does the same as diskCacheStrategy, but its declared return type is the subclass, so no cast
     * is needed.
     */
    public GlideRequestBuilder<TranscodeType> applyRequestOptions(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Keeps the clone path through copy, so both give the same kind of copy.
        return copy();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions lock() {
        // The parent sets its private locked flag and returns this.
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public RequestBuilder listener(RequestListener listener) {
        return (GlideRequestBuilder) super.listener(listener);
    }

    /**
     * Does the same as apply, with an explicit name. The options are merged into this builder's
     * options.
     */
    public RequestBuilder applyBaseOptions(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }
}
