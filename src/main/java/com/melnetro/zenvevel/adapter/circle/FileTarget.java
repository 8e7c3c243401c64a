package com.melnetro.zenvevel.adapter.circle;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/* 空实现的文件 Target，按原始尺寸加载 */
public class FileTarget implements Target<File> {

    /* Should be invoked when data is no longer being used to load resource. */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /* Called when we begin loading the resource. */
    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    /* Called if the resource failed to load. */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    /* Called when the resource is ready. */
    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
    }

    /**
     * SIZE_ORIGINAL makes Glide deliver the file without any resizing.
     */
    @Override
    public void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public void setRequest(Request request) {
    }

    /**
     * No request is kept, so nothing loaded into this target can be cleared or cancelled through
     * it.
     */
    @Override
    public Request getRequest() {
        return null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
