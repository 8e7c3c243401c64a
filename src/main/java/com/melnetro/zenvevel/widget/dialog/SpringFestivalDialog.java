/*
 * Full-width dialog that shows a promotional image and reports taps to an optional
 * OnClickLisenter. onCreate first loads a fixed background image from ApolloConfig.httpImageUrl
 * into the main view. If the builder carries a non-empty imgUrl, it then loads that bitmap and
 * sets it on the same view. In doing so it sizes the view's height so the bitmap keeps its aspect
 * ratio at the view's measured width. Tapping the image dismisses the dialog and then fires
 * onClick. The close icon first fires onClose with the content view's measured height and then
 * dismisses.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.image.GlideApp;

public class SpringFestivalDialog extends Dialog {

    private Context mContext;
    private Builder mBuilder;
    private ImageView mImageClose;
    private ImageView main;
    private View content;

    public SpringFestivalDialog(Context context) {
        super(context, R.style.dialogTransparent);
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    private OnClickLisenter onClickLisenter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();

    }

    private Handler handler = new Handler();

    private void setImage(String path) {
        // A null or empty path is skipped, which leaves only the background image.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(path)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {

                            // Scale the image height to the view width while keeping the bitmap's aspect ratio
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    // This code runs from main.post, which queues it on the view's
                                    // message queue so layout can first give main a measured
                                    // width.
                                    int width = main.getMeasuredWidth();
                                    int resourceWidth = resource.getWidth();
                                    int resourceHeight = resource.getHeight();
                                    // A zero width would divide by zero, and a zero height or view
                                    // width would collapse the view. In those cases the bitmap is
                                    // dropped and the view keeps its current image.
                                    if (resourceHeight <= 0 || resourceWidth <= 0 || width <= 0) {
                                        return;
                                    }
                                    ViewGroup.LayoutParams layoutParams = main.getLayoutParams();
                                    // For example, a view 1080 wide and a bitmap of 750 by 1000
                                    // give 1080 * 1000 / 750 = 1440. The multiplication comes
                                    // before the integer division so that precision is kept.
                                    layoutParams.height = (width * resourceHeight) / resourceWidth;
                                    main.setImageBitmap(resource);
                                    main.setLayoutParams(layoutParams);
                                }
                            });


                        }
                    });
        }
    }

    private void initView() {
        mContext = getContext();
        content = View.inflate(mContext, R.layout.dialog_layout_spring_festival, null);
        setContentView(content);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int deviceWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        lp.width = (int) (deviceWidth * 1f);
        window.setAttributes(lp);
        // The window animations come from R.style.dialogAnimation.
        window.setWindowAnimations(R.style.dialogAnimation);

        mImageClose = findViewById(R.id.iv_close_circle_dialog);
        main = findViewById(R.id.iv_go_to_zhuangpan);

        // This request for the fixed background starts before setImage, which targets the same
        // view.
        GlideApp.with(mContext).load(ApolloConfig.httpImageUrl + "spring_festival_bg.png").into(main);
        // mBuilder must already be set at this point, so the dialog has to come from
        // Builder.create().
        setImage(mBuilder.imgUrl);

    }

    private void initEvent() {
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        mImageClose.setOnClickListener(view -> {
            if (onClickLisenter != null)
                onClickLisenter.onClose(content.getMeasuredHeight());
            dismiss();
        });

        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order here is the reverse of the close button: the dialog is dismissed
                // first, then the listener runs.
                dismiss();
                if (onClickLisenter != null)
                    onClickLisenter.onClick();
            }
        });

    }

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }


    /**
     * The dialog reads these fields in onCreate, so imgUrl and the cancel flag can still be
     * changed after create() but before show().
     */
    public static class Builder {
        boolean cancelAble;
        Context context;
        String imgUrl;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelAble = cancelable;
            return this;
        }

        public SpringFestivalDialog create() {
            SpringFestivalDialog dialog = new SpringFestivalDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }


    }

    public interface OnClickLisenter {
        void onClick();

        void onClose(int height);
    }


}
