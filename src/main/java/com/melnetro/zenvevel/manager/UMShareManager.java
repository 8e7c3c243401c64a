/*
 * Wraps the Umeng social SDK's ShareAction to send either an image (from a file path or a Bitmap)
 * or a web link card to one platform chosen by name. Every share registers an SDK callback that
 * forwards start, result, error and cancel events to the one app-level listener held in
 * umShareListener. The callbacks read that field when they fire, so the listener should be set
 * before share() is called, and replacing it redirects events of a share still in progress. The
 * static helpers register the app key with UMShareAPI and pass activity results back to it. They
 * also release it and supply platform names in the string form the share methods convert back with
 * SHARE_MEDIA.convertToEmun.
 */
package com.melnetro.zenvevel.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.ShareInfo;

import java.io.File;

public class UMShareManager {

    protected static final String TYPE_COPY = "type_copy";
    protected static final String TYPE_REPORT = "type_report";
    protected static final String TYPE_UN_FOCUS = "type_un_focus";
    /**
     * Single receiver for the events of every share started by this instance; while it is null,
     * each callback skips it and the events are dropped.
     */
    private UMShareListener umShareListener;

    public void setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    /**
     * Hands the result of an activity the SDK launched back to UMShareAPI so it can finish the
     * share or login flow; any exception is printed and swallowed, so the host activity's own
     * result handling still runs.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Registers the app key with UMShareAPI; get(activity), used by the other static helpers, then
     * returns the API instance.
     */
    public static void init(Activity activity) {
        UMShareAPI.init(activity, "YOUR_UMENG_APP_KEY");
    }
    /**
     * Releases the UMShareAPI instance obtained for this activity.
     */
    public static void release(Activity activity) {
        UMShareAPI.get(activity).release();
    }

    public static boolean isGooglePlayMarket() {
        return false;
    }

    /**
     * Four platform names built with SHARE_MEDIA.toString(), in display order; any entry can be
     * passed unchanged as the shareMedia argument of the share methods.
     */
    public static String[] getPlatforms() {
        return new String[]{SHARE_MEDIA.WEIXIN.toString(), SHARE_MEDIA.WEIXIN_CIRCLE.toString(), SHARE_MEDIA.QQ.toString(),
                 SHARE_MEDIA.SINA.toString()};
    }
    /**
     * Same list with SHARE_MEDIA.FACEBOOK put first, five entries in all.
     */
    public static String[] getPlatformsFacebookFirst() {
        return new String[]{SHARE_MEDIA.FACEBOOK.toString(), SHARE_MEDIA.WEIXIN.toString(), SHARE_MEDIA.WEIXIN_CIRCLE.toString(), SHARE_MEDIA.QQ.toString(),
                SHARE_MEDIA.SINA.toString()};
    }
    /**
     * 分享足迹
     */
    public void sheredFootPrint(Activity activity, String imagePath, String shareMedia) {
        ShareAction shareAction = new ShareAction(activity);
        // shareMedia must be a name that SHARE_MEDIA.convertToEmun accepts; the strings from
        // getPlatforms() and getPlatformsFacebookFirst() are built with SHARE_MEDIA.toString() for that
        // purpose.
        shareAction.setPlatform(SHARE_MEDIA.convertToEmun(shareMedia));
        new UMImage(activity, R.mipmap.ic_launcher_ad).setTitle(activity.getString(R.string.foot_print_title));
        // The image is loaded from the file at imagePath and carries the title and description
        // that the platform may show.
        UMImage image = new UMImage(activity, new File(imagePath));
        image.setTitle(activity.getString(R.string.foot_print_title));
        // The image serves as its own thumbnail, so a platform preview shows the same picture that
        // is shared.
        image.setThumb(image);
        image.setDescription("这是一张图片分享");
        //分享媒体对象
        shareAction.withMedia(image);
        //分享监听回调
        shareAction.setCallback(new com.umeng.socialize.UMShareListener() {
            // Each callback drops the SHARE_MEDIA argument before forwarding, so the app listener
            // cannot tell which platform raised the event.
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onStart();
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onResult();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // The SDK's Throwable is passed through unchanged, so the caller sees the original
                // error.
                if (umShareListener != null) {
                    umShareListener.onError(throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onCancel();
                }
            }
        });
        // share() only starts the flow; the outcome comes later through the callback above, not as
        // a return value.
        shareAction.share();
    }

    /**
     * Bitmap variant of the footprint share: same platform choice and callback forwarding, but
     * only the image and its self-thumbnail are set, with no title or description.
     */
    public void sheredFootPrint(Activity activity, Bitmap image, String shareMedia) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(SHARE_MEDIA.convertToEmun(shareMedia));
        UMImage umImage = new UMImage(activity, image);
        umImage.setThumb(umImage);
        //分享媒体对象
        shareAction.withMedia(umImage);
        //分享监听回调
        shareAction.setCallback(new com.umeng.socialize.UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onStart();
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onResult();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (umShareListener != null) {
                    umShareListener.onError(throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onCancel();
                }
            }
        });
        shareAction.share();
    }

    /**
     * 分享网页链接
     *
     * @param activity 当前页面
     * @param title 标题
     * @param linkUrl 链接地址
     * @param description 描述信息
     * @param thumbUrl 缩略图地址
     * @param shareMedia 分享到哪
     */
    public void sharedPan(Activity activity, String title, String linkUrl, String description, String thumbUrl, String shareMedia) {
        ShareAction shareAction = new ShareAction(
                activity);
        shareAction.setPlatform(SHARE_MEDIA.convertToEmun(shareMedia));
        // The link card opens linkUrl; title, thumbnail and description decorate the preview the
        // platform shows.
        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(title);
        // The thumbnail is built as a UMImage from the thumbUrl string, so a remote picture can be
        // used as the preview.
        web.setThumb(new UMImage(activity, thumbUrl));
        web.setDescription(description);
        shareAction.withMedia(web);
        //分享监听回调
        shareAction.setCallback(new com.umeng.socialize.UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onStart();
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onResult();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (umShareListener != null) {
                    umShareListener.onError(throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onCancel();
                }
            }
        });
        shareAction.share();
    }

    /**
     * 朋友圈分享
     */
    public void sharedMomment(ShareInfo mShareInfo, Activity activity, String shareMedia) {
        // Builds the link card from the fields of mShareInfo, which is read directly and so must
        // not be null.
        ShareAction shareAction = new ShareAction(
                activity);
        shareAction.setPlatform(SHARE_MEDIA.convertToEmun(shareMedia));
        UMWeb web = new UMWeb(mShareInfo.shareUrl);
        web.setTitle(mShareInfo.shareTitle);//标题
        // TextUtils.isEmpty covers both null and "", so a missing shareIcon falls back to the
        // bundled launcher image; for example shareIcon "" gives R.mipmap.ic_launcher_ad as the
        // thumbnail.
        if (TextUtils.isEmpty(mShareInfo.shareIcon)) {
            web.setThumb(new UMImage(activity, R.mipmap.ic_launcher_ad));
        } else {
            web.setThumb(new UMImage(activity, mShareInfo.shareIcon));  //缩略图
        }

        web.setDescription(mShareInfo.shareContent);//描述
        shareAction.withMedia(web);
        //分享监听回调
        shareAction.setCallback(new com.umeng.socialize.UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onStart();
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onResult();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (umShareListener != null) {
                    umShareListener.onError(throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (umShareListener != null) {
                    umShareListener.onCancel();
                }
            }
        });
        shareAction.share();
    }

    /**
     * Platform-neutral callback set that UMShareManager forwards to, with one method per SDK share
     * event.
     */
    public interface UMShareListener {

        void onStart();

        void onResult();

        void onError(Throwable throwable);

        void onCancel();

    }
}
