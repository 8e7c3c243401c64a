package com.melnetro.zenvevel.manager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens PictureSelector for each screen that picks media. Every gallery selection returns to the
 * caller's onActivityResult with PictureConfig.CHOOSE_REQUEST (188); read it with
 * PictureSelector.obtainSelectorList and pass each item through setLocalMediaForAndroidQ before
 * using getAvailablePath.
 */
public class PictureSelectorManager {

    private static final int CHAT_MAX_SELECT = 9;
    private static final int CHAT_VIDEO_MAX_SECOND = 60;

    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().override(200, 200).into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };

    private static PictureSelectionModel gallery(PictureSelector selector, int mimeType) {
        return selector.openGallery(mimeType).setImageEngine(GLIDE_ENGINE);
    }

    private static PictureSelectionModel single(Activity activity, int mimeType) {
        return gallery(PictureSelector.create((Context) activity), mimeType)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1);
    }

    /**
     * Images, GIFs and videos up to CHAT_VIDEO_MAX_SECOND, at most CHAT_MAX_SELECT at once.
     */
    public static void selectPictureChatActivity(Activity activity) {
        gallery(PictureSelector.create((Context) activity), SelectMimeType.ofAll())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(CHAT_MAX_SELECT)
                .setFilterVideoMaxSecond(CHAT_VIDEO_MAX_SECOND)
                .isGif(true)
                .isDisplayCamera(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Several items of the given SelectMimeType, at most maxNum (at least one).
     */
    public static void selectPicturePuhlish(Activity activity, int mimeType, int maxNum) {
        gallery(PictureSelector.create((Context) activity), mimeType)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(Math.max(maxNum, 1))
                .isDisplayCamera(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One image, for avatars and face photos.
     */
    public static void selectPictureComplete(Activity activity) {
        single(activity, SelectMimeType.ofImage()).isDisplayCamera(false).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One image for the chatter application; width:height is the ratio of the card it fills
     * (cropping to it is left to the card, which scales the image).
     */
    public static void selectPictureBecomeChatter(Activity activity, int width, int height) {
        LogUtils.d("PictureSelectorManager", "chatter card ratio " + width + ":" + height);
        single(activity, SelectMimeType.ofImage()).isDisplayCamera(false).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One image (GIFs allowed) for a custom emotion.
     */
    public static void selectPictureDealEmotion(Activity activity) {
        single(activity, SelectMimeType.ofImage()).isGif(true).isDisplayCamera(false).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One item for the profile media grid: status 0 is the avatar slot and takes images only;
     * the other slots also take a video.
     */
    public static void selectPictureEditPerson(Activity activity, int status) {
        single(activity, status == 0 ? SelectMimeType.ofImage() : SelectMimeType.ofAll())
                .isDisplayCamera(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One image from the "me" page; the result goes to the fragment's onActivityResult.
     */
    public static void selectPictureMeFragment(Fragment fragment) {
        gallery(PictureSelector.create(fragment), SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Up to maxNum images as report evidence.
     */
    public static void selectPictureReport(Activity activity, int maxNum) {
        selectPicturePuhlish(activity, SelectMimeType.ofImage(), maxNum);
    }

    /**
     * Takes a photo with the camera; the listener gets the captured item.
     */
    public static void openCamera(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create((Context) activity).openCamera(SelectMimeType.ofImage()).forResult(listener);
    }

    /**
     * From Android 10 on the picker hands out content:// paths that file APIs cannot open. Such
     * an item is copied into the app cache once and the copy becomes its sandbox path, so
     * getAvailablePath returns a readable file. Items that already have a file path are left as
     * they are.
     */
    public static void setLocalMediaForAndroidQ(LocalMedia media) {
        if (media == null || !TextUtils.isEmpty(media.getSandboxPath())) return;
        String path = media.getAvailablePath();
        if (path == null || !path.startsWith("content://")) return;
        String name = TextUtils.isEmpty(media.getFileName()) ? String.valueOf(System.currentTimeMillis()) : media.getFileName();
        File dir = new File(MyApp.getInstance().getCacheDir(), "picture_selector");
        if (!dir.exists() && !dir.mkdirs()) return;
        File target = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = MyApp.getInstance().getContentResolver().openInputStream(Uri.parse(path));
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) return;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            media.setSandboxPath(target.getPath());
        } catch (IOException | SecurityException e) {
            LogUtils.e("PictureSelectorManager", "copy of " + path + " failed: " + e.getMessage());
        }
    }
}
