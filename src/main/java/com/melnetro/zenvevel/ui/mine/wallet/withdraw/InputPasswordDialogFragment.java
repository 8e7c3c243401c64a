/*
 * Collects a six-digit PIN through a 12-key on-screen keypad shown in a dialog. initView lays the
 * keypad out as a 3-column grid and gathers the six indicator images, initEvent wires the
 * forgot-password link and the two close targets, and initData creates the digit list and
 * subscribes to the keypad adapter's click stream. Each press edits mPassword, then fillImg shows
 * one indicator per digit, so fillImg depends on mImageViews from initView and mPassword from
 * initData. The dialog closes once six digits are held.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.DialogFragmentInputPasswordBinding;
import com.melnetro.zenvevel.ui.BaseDialogFragment;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.forgetpassword.ForgetWithdrawPasswordActivity;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.RegionUtil;

import java.util.ArrayList;
import java.util.List;

public class InputPasswordDialogFragment extends BaseDialogFragment<DialogFragmentInputPasswordBinding> {

    /**
     * Indicator images in slot order; fillImg indexes positions 0 to 5, so this array must hold
     * six entries.
     */
    private ImageView[] mImageViews;

    /**
     * Digits typed so far, oldest first, each 0 to 9.
     */
    private List<Integer> mPassword;

    public static InputPasswordDialogFragment newInstance() {
        Bundle args = new Bundle();
        InputPasswordDialogFragment fragment = new InputPasswordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DialogFragmentInputPasswordBinding getContentView() {
        return DialogFragmentInputPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mBinding.rcv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Inset of 2dp, converted to pixels once and shared by every cell the decoration measures.
        int size = DensityUtil.dp2px(getActivity(), 2);
        mBinding.rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The column comes from the adapter position modulo 3: the left column gets a left
                // inset, the middle both, the right column a right inset; the "0" key at position
                // 10 gives 10 % 3 = 1, so it is inset on both sides.
                int i = parent.getChildAdapterPosition(view) % 3;
                switch (i) {
                    case 0:
                        outRect.left = size;
                        break;
                    case 1:
                        outRect.left = size;
                        outRect.right = size;
                        break;
                    case 2:
                        outRect.right = size;
                        break;
                }
            }
        });

        mImageViews = new ImageView[]{mBinding.img1, mBinding.img2, mBinding.img3, mBinding.img4, mBinding.img5, mBinding.img6};
    }

    @Override
    public void initEvent() {
        mBinding.txtForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPassword();
            }
        });

        mBinding.viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        mBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    @Override
    public void initData() {
        mPassword = new ArrayList<>();
        WithdrawPasswordAdapter adapter = new WithdrawPasswordAdapter();
        // Keypad positions 0-8 are digits 1-9, 10 is digit 0, 11 deletes the last digit
        mCompositeDisposable.add(adapter.getOnClickSubject().subscribe(integer -> {
            // Position 4 adds digit 5, position 10 adds 0, and position 11 removes the newest
            // digit only if one exists; the blank cell at position 9 matches no branch and just
            // refreshes the indicators.
            if (integer < 9) {
                mPassword.add(integer + 1);
            } else if (integer == 10) {
                mPassword.add(0);
            } else if (integer == 11 && mPassword.size() > 0) {
                mPassword.remove(mPassword.size() - 1);
            }
            fillImg();
            // The sixth digit closes the dialog right after the indicators are refreshed.
            if (mPassword.size() == 6) {
                dismiss();

            }
        }));
        // The adapter is attached after the subscription exists, so a handler is in place before
        // any key can be drawn and tapped.
        mBinding.rcv.setAdapter(adapter);
    }

    /**
     * Slot i is visible when i < mPassword.size(); with three digits, slots 0-2 show and slots 3-5
     * are gone.
     */
    private void fillImg() {
        for (int i = 0; i < 6; i++) {
            mImageViews[i].setVisibility(i <= mPassword.size() - 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Maps the current user's country through RegionUtil to a numeric region code and passes it,
     * with the phone and email, to the password reset screen.
     */
    public void forgetPassword() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();

        ForgetWithdrawPasswordActivity.start(getActivity(), String.valueOf(RegionUtil.getRegion(getActivity(), userInfo.getCountry()).getCode()), userInfo.getPhone(), userInfo.getEmail());
    }

    public void hide() {
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
