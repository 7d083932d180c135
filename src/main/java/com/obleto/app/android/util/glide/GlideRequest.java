/*
 * Narrows Glide's RequestBuilder so every chained option and load call returns GlideRequest
 * instead of the base type. Options can then be chained after load without losing the subclass
 * type. Each override only calls the superclass method and casts its result. The cast holds
 * because the superclass returns either this builder or a clone of it, and a clone keeps the
 * GlideRequest runtime class. One constructor starts a fresh request from Glide and a
 * RequestManager; the other copies an existing builder under a new result type.
 */
package com.obleto.app.android.util.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * RequestBuilder whose chained calls all return GlideRequest, so request options
 * can be set directly on the builder.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copies the model and options of other into a builder that produces transcodeClass;
     * getDownloadOnlyRequest uses it to turn a request into a File request.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts an empty request bound to the given RequestManager, whose lifecycle decides when the
     * load is paused or cleared.
     */
    GlideRequest(@NonNull Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Glide calls this when a request becomes a download-only load; the copy keeps this
        // request's model and options, and the download-only options are then applied on top.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(float value) {
        // Loads at a fraction of the target size, so 0.5 on a 200x100 view decodes about 100x50;
        // Glide rejects values outside 0 to 1.
        return (GlideRequest) super.sizeMultiplier(value);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // When true, the load fails instead of fetching from the source if the resource is in
        // neither the memory cache nor the disk cache.
        return (GlideRequest) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        // The placeholder is shown while loading. The error drawable replaces it on failure, and
        // the fallback is used when the model is null.
        return (GlideRequest) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(int id) {
        return (GlideRequest) super.placeholder(id);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fallback(Drawable drawable) {
        return (GlideRequest) super.fallback(drawable);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fallback(int id) {
        return (GlideRequest) super.fallback(id);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(Drawable drawable) {
        return (GlideRequest) super.error(drawable);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(int id) {
        return (GlideRequest) super.error(id);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Decodes to exactly this pixel size instead of the target view's size.
        return (GlideRequest) super.override(width, height);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> override(int size) {
        // Same as override(size, size), a square target.
        return (GlideRequest) super.override(size);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> signature(Key key) {
        // The key is mixed into the cache key, so changing it forces a fresh load of a model whose
        // data may have changed under the same URL or path.
        return (GlideRequest) super.signature(key);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest) super.set(option, value);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> decode(Class<?> clazz) {
        // Sets the resource class Glide decodes to before transcoding to TranscodeType.
        return (GlideRequest) super.decode(clazz);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        return (GlideRequest) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(int value) {
        // Quality from 0 to 100, used when transformed bitmaps are written to the disk cache in
        // the encodeFormat format.
        return (GlideRequest) super.encodeQuality(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0,to = Long.MAX_VALUE) long value) {
        // Time of the video frame to decode, in microseconds; 2,000,000 picks the frame about two
        // seconds in.
        return (GlideRequest) super.frame(value);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> format(DecodeFormat format) {
        // PREFER_RGB_565 asks for 2 bytes per pixel instead of 4 for ARGB_8888, so a 1000x1000
        // bitmap takes about 2 MB instead of 4 MB, at the cost of alpha.
        return (GlideRequest) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Keeps bitmaps out of the HARDWARE config, which is needed when their pixels must be read
        // or drawn on a software canvas.
        return (GlideRequest) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0,to = Integer.MAX_VALUE) int value) {
        // Timeout in milliseconds for the network fetch.
        return (GlideRequest) super.timeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional variants apply the transform only to resource types that have a matching
        // transformation and skip the rest. The plain variants fail for types that cannot be
        // transformed.
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest) super.circleCrop();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several transformations are applied in the order given, each to the previous one's
        // output, for example centerCrop followed by a rounded-corner transform.
        return (GlideRequest) super.transform(transformations);
    }

    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> clazz,
                                                             @NonNull Transformation<Y> transformation) {
        return (GlideRequest) super.optionalTransform(clazz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> clazz,
                                                     @NonNull Transformation<Y> transformation) {
        return (GlideRequest) super.transform(clazz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        // Removes every transformation set so far and stops into(ImageView) from adding one based
        // on the view's scale type.
        return (GlideRequest) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Merges the given options into this builder; options set in the argument override ones
        // already here.
        return (GlideRequest) super.apply(options);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest) super.transition(options);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        // listener replaces every listener added so far, while addListener appends one, so calling
        // listener after addListener drops the earlier listeners.
        return (GlideRequest) super.listener(listener);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideRequest) super.addListener(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> builder) {
        // Starts this second request only if the main one fails; error(Object) builds that request
        // from a copy of this builder with a different model.
        return (GlideRequest) super.error(builder);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Object model) {
        return (GlideRequest) super.error(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> builder) {
        return (GlideRequest) super.thumbnail(builder);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... builders) {
        // @SafeVarargs is only allowed on final, static or private methods, which is why this
        // override is final.
        return (GlideRequest) super.thumbnail(builders);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> list) {
        return (GlideRequest) super.thumbnail(list);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads the same model at this fraction of the size as a quick preview; 0.1 on a 500x500
        // target decodes a 50x50 thumbnail first.
        return (GlideRequest) super.thumbnail(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // A string model may be a URL, a file path or a content URI string.
        return (GlideRequest) super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer id) {
        // Takes the id of a raw or drawable resource; the parameter annotations let lint flag
        // other kinds of int.
        return (GlideRequest) super.load(id);
    }

    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
        // Byte arrays have no stable cache key, so Glide turns off the disk cache for them unless
        // a strategy was already set.
        return (GlideRequest) super.load(bytes);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Gives an independent copy, so a base request with shared options can be reused for
        // several loads without one load changing another's options.
        return (GlideRequest) super.clone();
    }
}
