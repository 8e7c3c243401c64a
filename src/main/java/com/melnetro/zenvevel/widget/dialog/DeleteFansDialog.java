/*
 * Shows a confirmation dialog with a title and a circular avatar. Confirm dismisses the dialog and
 * then calls onSureBtnClick, while cancel only dismisses. setAwardDes and setHeadPortait can be
 * called before the dialog is shown, because the values are stored in fields and initView applies
 * them once the views exist. Builder.create() sets mBuilder, which initEvent reads in onCreate for
 * cancelability.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.image.GlideApp;

/**
 * @Description 删除粉丝弹框
 */
public class DeleteFansDialog extends Dialog {
    private OnClickLisenter onClickLisenter = null;
    
    private Context mContext;
    private Builder mBuilder;
    private View cancel;
    private TextView txtTitle;
    private ImageView ivHead;
    private String headPortait;
    private String title ;

    public interface OnClickLisenter {
        void onSureBtnClick();
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public DeleteFansDialog(Context context) {
        super(context, R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }


    private void initView() {
        mContext = getContext();
        View view = View.inflate(mContext, R.layout.dialog_layout_delete_fans, null);
        setContentView(view);

        Window win = this.getWindow();
        WindowManager.LayoutParams LayoutParams = win.getAttributes();

        // 85% of the screen width, e.g. 918px on a 1080px screen.
        LayoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f);
        win.setAttributes(LayoutParams);

        cancel = findViewById(R.id.txt_cancel);
        txtTitle = findViewById(R.id.txt_title);
        ivHead = findViewById(R.id.iv_head_portait);
        findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is called.
                dismiss();
                if (onClickLisenter != null) {
                    onClickLisenter.onSureBtnClick();

                }
            }
        });
        // Replays values set before onCreate, when the views were still null.
        setAwardDes(title);
        setHeadPortait(headPortait);

    }

    private void initEvent() {
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        cancel.setOnClickListener(v -> dismiss());
    }

    /**
     * ivHead is non-null only after initView, which also sets mContext, so the Glide load always
     * has a context. The image is cropped to a circle.
     */
    public void setHeadPortait(String headPortait) {
        this.headPortait = headPortait;
        if (ivHead != null) {
            GlideApp.with(mContext).load(headPortait).circleCrop().into(ivHead);
        }

    }

    /**
     * Stores the value shown as the title; before the view exists it is only kept for initView.
     */
    public void setAwardDes(String mAwardDes) {
        this.title = mAwardDes;
        if (txtTitle == null) return;
        txtTitle.setText(mAwardDes);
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

        public DeleteFansDialog create() {
            DeleteFansDialog dialog = new DeleteFansDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
