package app.injection;

import cache.DiskCacheStrategy;

import options.Key;
import options.Option;

import requests.BaseOptions;
import requests.ImageOptions;

import scaling.DownsampleStrategy;

public final class GlideRequestOptions extends ImageOptions {
    @Override
    public BaseOptions apply(BaseOptions options) {
        // Every override casts the parent's result back to GlideRequestOptions so chained calls
        // keep the subclass type. If the parent returns another type, the cast throws
        // ClassCastException.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public BaseOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public BaseOptions copy() {
        return (GlideRequestOptions) super.copy();
    }

    @Override
    public Object clone() {
        // Delegates to copy rather than super.clone, so cloning follows the same path as copy.
        return (GlideRequestOptions) super.copy();
    }

    @Override
    public BaseOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public BaseOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public BaseOptions lock() {
        // Sets the flag directly and returns this without calling the parent.
        isLocked = true;
        return this;
    }

    @Override
    public BaseOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public BaseOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public BaseOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public BaseOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public BaseOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public BaseOptions priority(com.bumptech.glide.a_2 priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public BaseOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public BaseOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public BaseOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public BaseOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Typed entry point to apply. GlideRequestManager uses it to wrap options that are not already
     * GlideRequestOptions.
     */
    public GlideRequestOptions applyOptions(BaseOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }
}
