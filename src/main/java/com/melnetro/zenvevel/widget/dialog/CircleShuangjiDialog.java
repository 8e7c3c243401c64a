/*
 * Shows a centered dialog whose image is loaded from a URL and resized to keep the bitmap's aspect
 * ratio. Tapping the image dismisses the dialog and then calls the OnClickLisenter, while the
 * close icon only dismisses. Builder.create() sets mBuilder, which initEvent reads in onCreate for
 * cancelability, so that call has to happen before the dialog is shown. setUrl may run before or
 * after onCreate, because the URL is stored and initView replays it once the image view exists.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melnetro.zenvevel.R;

/**
 * @Description 转盘副本弹框
 */
public class CircleShuangjiDialog extends Dialog {
    private OnClickLisenter onClickLisenter = null;
    private Context mContext;
    private ImageView mImageClose;
    private ImageView main;
    private Builder mBuilder;
    private String url;
    public interface OnClickLisenter {
        void onClick();
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public CircleShuangjiDialog(Context context) {
        super(context, R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    /**
     * Before the views exist main is null, so only the URL is stored here and the load happens
     * when initView calls setUrl again. An empty URL loads nothing.
     */
    public void setUrl(String url){
        this.url=url;
        if(TextUtils.isEmpty(url)||main==null)return;
        Glide.with(getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Posting waits until layout, so the view's measured width is known.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        int w = main.getMeasuredWidth();
                        int bw = resource.getWidth();
                        int bh = resource.getHeight();
                        if(bh<=0||bw<=0||w<=0)return;
                        // Height follows the bitmap's ratio at the view's width. For example, a
                        // 600x400 bitmap in a 900px-wide view gives 900*400/600 = 600px. Zero or
                        // negative sizes skip the update.
                        int h = (w*bh)/bw;
                        ViewGroup.LayoutParams p = main.getLayoutParams();
                        p.height=h;
                        main.setImageBitmap(resource);
                        main.setLayoutParams(p);
                    }
                });

            }
        });
    }

    private void initView() {
        mContext = getContext();
        View view = View.inflate(mContext, R.layout.dialog_layout_circle_zhuanpan, null);
        setContentView(view);
        Window win = getWindow();
        WindowManager.LayoutParams LayoutParams = win.getAttributes();
        // The dialog is 85% of the screen width, e.g. 918px on a 1080px screen.
        LayoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f);
        win.setAttributes(LayoutParams);

        mImageClose = findViewById(R.id.iv_close_circle_dialog);
        main=findViewById(R.id.iv_go_to_zhuangpan);
        setUrl(url);
    }



    private void initEvent() {
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        mImageClose.setOnClickListener(v -> dismiss());

        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickLisenter != null) {
                    onClickLisenter.onClick();

                }

            }
        });

    }

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {
        Context context;
        boolean cancelAble;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean s) {
            cancelAble = s;
            return this;
        }
        public CircleShuangjiDialog create() {
            CircleShuangjiDialog dialog = new CircleShuangjiDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
