/*
 * Full-screen dialog that shows one official event's image over a translucent backdrop and hands
 * taps on that image to a caller-supplied listener. Callers open it with show(info, listener),
 * which stores both and then calls show(); show() goes on only when an info with a non-empty image
 * URL is present. createView inflates the layout, loads the image from the info's URL through
 * Glide and sends main-image taps to onClickMain. The close view is registered through the base
 * class's bindOnClickListener. When onClickAfterHideAnim receives the close view, it logs and adds
 * to a stored close count. Both animator hooks return null.
 */
package com.melnetro.zenvevel.dialog.officials;

import android.animation.Animator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.OfficialEventInfo;
import com.melnetro.zenvevel.dialog.CustomDialog;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;

public class OfficialEventDialog extends CustomDialog {
	private ImageView  ivMain ,ivClose;
	private OnOfficialEventListener mOfficialEventListener;
	private OfficialEventInfo mInfo;
	public OfficialEventDialog(Activity activity, String tag) {
		super(activity, tag);
		// 0x99000000 is an ARGB color: black with alpha 0x99 out of 0xFF, so the content behind
		// stays partly visible.
		setBackgroundColor(0x99000000);
	}

	@Override
	protected View createView(ViewGroup parent) {
		View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_official_event, parent, false);
		ivMain =  contentView.findViewById(R.id.iv_dialog_official_event);
		ivClose = contentView.findViewById(R.id.iv_dialog_official_event_close);
		bindOnClickListener(ivClose);
		ivMain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickMain();
			}
		});
		// Dereferences mInfo, so the info must already be set when the view is built; show(Info,
		// listener) assigns it before calling show().
		GlideApp.with(mActivity).load(ImageUtils.getLoadUrl(mInfo.getImageUrl())).into(ivMain);
		return contentView;
	}

	@Override
	protected RelativeLayout.LayoutParams addViewLayoutParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		return params;
	}

	@Override
	protected void onClickAfterHideAnim(View view) {
		if(view == ivMain) {
			if(mOfficialEventListener != null&&mInfo!=null) {
				mOfficialEventListener.onOfficialEvent(this, mInfo);
			}
		}else if(view == ivClose){
			LogUtils.e(TAG, "Close");
			AppCountInfoManage.addActivityCloseCount();
		}
	}
	
	@Override
	protected Animator showAnimator(View containerView) {
		return null;
	}
	
	@Override
	protected Animator hideAnimator(View containerView) {
		return null;
	}
	
	@Override
	public void show() {
		// With no info or an empty image URL, the dialog silently stays closed and the listener is
		// never called.
		if(mInfo!=null&&!TextUtils.isEmpty(mInfo.getImageUrl())) {
			super.show();
		}
	}
	
	public void show(OfficialEventInfo Info, OnOfficialEventListener officialEventListener) {
		// Both fields are stored before show() so that the guard there and the later view build
		// see this info.
		mOfficialEventListener = officialEventListener;
		mInfo = Info;
		show();
	}
	
	private void onClickMain() {
		if(mOfficialEventListener != null) {
			mOfficialEventListener.onOfficialEvent(this,mInfo);
		}
	}
	
	public interface OnOfficialEventListener{
		void onOfficialEvent(OfficialEventDialog dialog, OfficialEventInfo info);
	}
	
}
