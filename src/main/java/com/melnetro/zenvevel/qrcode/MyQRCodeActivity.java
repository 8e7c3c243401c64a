/*
 * Shows the current user's nickname, talk id, avatar and a QR code generated on the device.
 * onCreate inflates the view binding, wires the back button, then fills the views from MyApp's
 * UserInfo. The QR code encodes a JSON of talk id, name and avatar URL. It is built on a
 * background thread once the image view has been laid out, so the view's height can size the code.
 */
package com.melnetro.zenvevel.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MyQRCodeInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityMyQrCodeBinding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.utils.BarcodeEncoder;
import com.melnetro.zenvevel.widget.glide.RectRoundCorners;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Hashtable;
import java.util.Map;

import melnetro.basecode.utils.ToastUtil;

public class MyQRCodeActivity extends BaseActivity {

    private ActivityMyQrCodeBinding mBinding;

    /**
     * Starts the screen with a plain intent and no extras, since everything shown comes from the
     * current user.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyQRCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before the init methods, which all read
        // mBinding.
        mBinding = ActivityMyQrCodeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
        initEvent();
        initData();
    }

    protected void initView() {
        // With the window background removed, only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * 设置监听
     */
    private void initEvent() {
        mBinding.ivToolbarBack.setOnClickListener(v -> onBackPressed());
    }

    protected void initData() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        mBinding.txtNickname.setText(userInfo.getName());
        mBinding.txtId.setText(getString(R.string.add_friend_talk_id, userInfo.getTalkId()));

        // The avatar is loaded twice with the same rounded corners, into imgIcon and into
        // imgIconQrCode; the second view is hidden when there is no talk id.
        GlideApp.with(this).load(userInfo.getHeadPortraitWithSize()).transform(
                new RectRoundCorners(getResources()
                        .getDimensionPixelOffset(R.dimen.default_corner_radius))).into(mBinding.imgIcon);

        GlideApp.with(this).load(userInfo.getHeadPortraitWithSize()).transform(
                new RectRoundCorners(getResources()
                        .getDimensionPixelOffset(R.dimen.default_corner_radius))).into(mBinding.imgIconQrCode);

        // Posting defers the work until after layout, when getHeight returns the real size instead
        // of 0.
        mBinding.imgQrCode.post(() -> {
            // Without a talk id there is nothing to encode, so a toast is shown, the QR icon is
            // hidden and no code is generated.
            if (TextUtils.isEmpty(userInfo.getTalkId())) {
                ToastUtil.showShortMessage(R.string.qr_code_account_error);
                mBinding.imgIconQrCode.setVisibility(View.GONE);
                return;
            }

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.imgQrCode.getLayoutParams();
            //获取自定义View最终宽、高
            int width = mBinding.imgQrCode.getHeight();
            int height = width;
            //设置图像的二维码 宽
            params.width = width;
            //设置图像的二维码 高
            params.height = height;
            mBinding.imgQrCode.setLayoutParams(params);

            // Encoding runs on an io thread and the bitmap is set on the main thread. The progress
            // view shows on subscribe and hides in doFinally after success or error. Errors are
            // otherwise ignored, so the image stays empty.
            Observable.just(userInfo.getTalkId()).map(talkId -> {
                //生成二维码
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                // Error correction level H is the highest QR level, so the code can still be
                // scanned when more of its modules are covered or damaged.
                Map<EncodeHintType, Object> hints = new Hashtable<>();
                //内容所使用编码
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                //设置外边框的大小
                hints.put(EncodeHintType.MARGIN, 1);
                //设置二维码的纠错级别
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

                // The payload is the Gson JSON of MyQRCodeInfo, not the bare talk id passed
                // through map.
                BitMatrix bitMatrix = multiFormatWriter.encode(
                        MyApp.getInstance().getGson().toJson(new MyQRCodeInfo(
                                userInfo.getTalkId(), userInfo.getName(), userInfo.getHeadPortraitWithSize())), //二维码内容
                        BarcodeFormat.QR_CODE, //二维码类型
                        width, //二维码的宽
                        height, //二维码的高
                        hints //二维码属性
                );

                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                return barcodeEncoder.createBitmap(bitMatrix);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxCommon.withLifeCycle(this))
                    .doOnSubscribe(disposable -> showProgressView())
                    .doFinally(this::hideProgressView)
                    .subscribe(bitmap -> {
                                mBinding.imgQrCode.setImageBitmap(bitmap);
                            },
                            throwable -> {
                            });
        });
    }

}
