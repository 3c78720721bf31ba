package app.injection;

import android.content.Context;

import cache.DiskCacheStrategy;

import images.ImageLoader;
import images.ImageRequestBuilder;
import images.ImageRequestManager;

import options.Key;
import options.Option;

import requests.BaseOptions;
import requests.RequestListener;

import scaling.DownsampleStrategy;

/**
 * Request builder whose chained calls are cast back to GlideRequestBuilder, so callers keep the
 * subclass type. A parent returning another type makes the cast throw ClassCastException.
 */
public class GlideRequestBuilder<TranscodeType> extends ImageRequestBuilder {
    public GlideRequestBuilder(ImageLoader glide, ImageRequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder load(Object model) {
        // Both load overloads go through loadGeneric.
        return (GlideRequestBuilder) loadGeneric(model);
    }

    @Override
    public ImageRequestBuilder load(String url) {
        return (GlideRequestBuilder) loadGeneric(url);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> copy() {
        return (GlideRequestBuilder) super.copy();
    }

    /**
     * Sets only the disk cache strategy, the same as diskCacheStrategy.
     */
    public GlideRequestBuilder<TranscodeType> applyRequestOptions(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public BaseOptions apply(BaseOptions options) {
        // Routes through applyBaseOptions rather than the parent's apply.
        return (GlideRequestBuilder) super.applyBaseOptions(options);
    }

    @Override
    public Object clone() {
        // Returns copy(), so the clone is also a GlideRequestBuilder.
        return copy();
    }

    @Override
    public BaseOptions decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public BaseOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    public BaseOptions lock() {
        // Sets the flag directly and returns this without calling the parent.
        isLocked = true;
        return this;
    }

    @Override
    public BaseOptions optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public BaseOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public BaseOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public BaseOptions override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseOptions priority(com.bumptech.glide.a_2 priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseOptions set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseOptions signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public BaseOptions skipMemoryCache(boolean skip) {
        return (GlideRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public BaseOptions useAnimationPool(boolean flag) {
        return (GlideRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public ImageRequestBuilder listener(RequestListener listener) {
        return (GlideRequestBuilder) super.listener(listener);
    }

    @Override
    public ImageRequestBuilder applyBaseOptions(BaseOptions options) {
        return (GlideRequestBuilder) super.applyBaseOptions(options);
    }
}
