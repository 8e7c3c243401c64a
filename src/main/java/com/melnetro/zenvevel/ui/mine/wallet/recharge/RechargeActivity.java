/*
 * Shows a recharge screen for one of two diamond types, red or blue, and hands the chosen price
 * package to a payment-type screen. initView reads the type and balance extras, wires the views
 * and the three-column price grid, then calls updateView. updateView restyles the screen for the
 * current type and asks the presenter for the price list and, when needed, the wallet. The
 * presenter answers through fillRechargeSort and showMineWalletInfo, and the shared wallet subject
 * also feeds showMineWalletInfo. Tab clicks change rechargeType and rerun updateView; a successful
 * return from payment refreshes the wallet and finishes, passing the result back to the caller.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.ActivityRechargeBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.record.RechargeRecordActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.VisitorsManager;

import java.util.List;

import zenvevel.paylib.PayUtils;

public class RechargeActivity extends MvpActivity<ActivityRechargeBinding, RechargeContract.RechargeView, RechargePresenter>
        implements RechargeContract.RechargeView, View.OnClickListener {

    /**
     * These two values are the only types the branches below handle; any other value leaves the
     * screen unstyled and picks the blue balance and colours where an else branch exists.
     */
    public final static int RECHARGE_RED = 1;
    public final static int RECHARGE_BLUE = 10;
    public static final int REQUEST_CODE_RECHARGE = 1001;

    View back;
    ImageView mImageDiamond;
    TextView mTextBalance;
    TextView mTvPrice;
    RecyclerView mRcv;
    TextView mTextAskHelp;
    TextView mClickRestore;
    TextView txtRecharge;
    TextView ivQuestion;

    private RechargeSortAdapter mRechargeSortAdapter;
    //红蓝钻充值状态
    protected int rechargeType;
    //传入的蓝钻数量，非0时直接显示为余额
    private int mBlueDiaNum;
    protected int appointBlueDiaNum;

    /**
     * Without the blueDiaNum extra, mBlueDiaNum reads 0, so updateView queries the wallet instead
     * of showing a passed count.
     */
    public static void start(Activity context,int requestCode, int rechargeType) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("rechargeType", rechargeType);
        context.startActivityForResult(intent , requestCode);
    }

    public static void start(Activity context,int requestCode, int rechargeType, int blueDiaNum) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("rechargeType", rechargeType);
        intent.putExtra("blueDiaNum", blueDiaNum);
        context.startActivityForResult(intent , requestCode);
    }


    @Override
    protected ActivityRechargeBinding getContentView() {
        return ActivityRechargeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int onLayoutResId() {
        return R.layout.activity_recharge;
    }

    View llDiamondTypeContainer;
    TextView tvToolbarTitle;
    TextView tvChosePink;
    TextView tvChoseBlue;
    ImageView ivRechargeTopBg;
    protected RecyclerView.ItemDecoration itemDecoration;
    /**
     * Set to true only by the dialog subclass before super.initView runs, so updateView skips the
     * red-screen count there.
     */
    boolean isDialog;
    @Override
    protected boolean isBinding() {
        return false;
    }

    @Override
    protected void initView() {
        mImageDiamond = findViewById(R.id.image_diamond);
        mTextBalance = findViewById(R.id.text_balance);
        mTvPrice = findViewById(R.id.txt_price);
        mRcv = findViewById(R.id.rcv);
        mTextAskHelp = findViewById(R.id.text_ask_help);
        mClickRestore = findViewById(R.id.click_restore);
        txtRecharge = findViewById(R.id.txt_recharge);
        ivQuestion = findViewById(R.id.iv_question);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        back = findViewById(R.id.iv_toolbar_back);
        tvChosePink = findViewById(R.id.tv_chose_pink);
        tvChoseBlue = findViewById(R.id.tv_chose_blue);
        ivRechargeTopBg = findViewById(R.id.iv_recharge_top_bg);
        llDiamondTypeContainer = findViewById(R.id.ll_diamond_type_container);

        // A missing extra falls back to red.
        rechargeType = getIntent().getIntExtra("rechargeType", RECHARGE_RED);
        mBlueDiaNum = getIntent().getIntExtra("blueDiaNum", 0);
        appointBlueDiaNum = getIntent().getIntExtra("appointBlueDiaNum", 0);

        // findViewById returns null when the layout has no toolbar title, so the tabs and back
        // button are wired only on layouts that have one.
        if (tvToolbarTitle != null) {
            tvChosePink.setOnClickListener(this);
            tvChoseBlue.setOnClickListener(this);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records a pay point with the same value as the current type constant before
                    // closing.
                    if (rechargeType == RECHARGE_RED) {
                        VisitorsManager.getInstance().insertPayPoint(1);
                    } else if (rechargeType == RECHARGE_BLUE) {
                        VisitorsManager.getInstance().insertPayPoint(10);
                    }
                    finish();
                }
            });
        }

        ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeRecordActivity.start(RechargeActivity.this);
            }
        });


        // The offsets below give every column the same 8dp of horizontal inset, so the three
        // columns keep equal width. With size = 4dp: column 0 gets 0 left and 8 right, column 1
        // gets 4 and 4, column 2 gets 8 and 0, which leaves 12dp between neighbours and 12dp above
        // each item.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRcv.setLayoutManager(manager);
        final int size = DensityUtil.dp2px(this, 4);
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A view with no adapter position reports -1; -1 % 3 is -1, which matches no case,
                // so that view gets only the top gap.
                int position = parent.getChildAdapterPosition(view);
                outRect.top = size * 3;
                switch (position % 3) {
                    case 0:
                        outRect.right = size * 2;
                        break;
                    case 1:
                        outRect.left = size;
                        outRect.right = size;
                        break;
                    case 2:
                        outRect.left = size * 2;
                        break;
                }
            }
        };
        mRcv.addItemDecoration(itemDecoration);

        initStatusBar();
        updateView();
    }

    /**
     * Runs from initView and again when a tab click in onClick changes the type. Each run
     * reloads the price list and, unless a count was passed, the wallet.
     */
    private void updateView() {
        initAskHelp();
        if (rechargeType == RECHARGE_RED) {
            if (tvToolbarTitle != null) {
                tvToolbarTitle.setText(getString(R.string.video_call_trans_dialog_charge));
                ivRechargeTopBg.setBackgroundResource(R.mipmap.recharge_top_pink_bg);
                llDiamondTypeContainer.setBackgroundResource(R.mipmap.pink_select_type_container_bg);

                tvChosePink.setBackgroundResource(R.mipmap.pink_select_type_bg);
                tvChoseBlue.setBackgroundColor(Color.TRANSPARENT);
                tvChoseBlue.setSelected(false);
                tvChosePink.setSelected(true);
                tvChosePink.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.pink_select_bottom_bar);
                tvChoseBlue.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
            }
            // Counted when the screen opens on red and on each switch to red.
            if (!isDialog){
                NewUserValuePackManager.getSharedInstance().addTimes(NewUserValuePackManager.ConditionPos.PinkUI);
            }
            mImageDiamond.setImageResource(R.mipmap.wallet_pink_icon);
            txtRecharge.setBackgroundResource(R.drawable.bg_wallet_withdraw_apply_pink);

        } else if (rechargeType == RECHARGE_BLUE) {
            if (tvToolbarTitle != null) {
                tvToolbarTitle.setText(getString(R.string.video_call_trans_dialog_charge));
                ivRechargeTopBg.setBackgroundResource(R.mipmap.recharge_top_bg);
                llDiamondTypeContainer.setBackgroundResource(R.mipmap.blue_select_type_container_bg);

                tvChosePink.setBackgroundColor(Color.TRANSPARENT);
                tvChoseBlue.setBackgroundResource(R.mipmap.blue_select_type_bg);
                tvChosePink.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tvChoseBlue.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.blue_select_bottom_bar);
                tvChoseBlue.setSelected(true);
                tvChosePink.setSelected(false);
            }
            mImageDiamond.setImageResource(R.mipmap.wallet_blue_icon);
            txtRecharge.setBackgroundResource(R.drawable.bg_wallet_withdraw_apply);
        }
        // Sets the shared static flag on every run, including tab switches.
        VideoCallActivity4.mHasRechargeOrGift = true;
        presenter.queryRechargeSort(rechargeType);
        // mBlueDiaNum is never cleared, so a tab switch keeps showing the passed count instead of
        // querying. A wallet publish from initEvent can still overwrite it.
        if (mBlueDiaNum==0) {
            presenter.queryMineWalletInfo();
        }else{
            mTextBalance.setText(String.valueOf(mBlueDiaNum));
        }
        // The restore prompt appears only for Google payments; otherwise the view keeps its layout
        // visibility.
        if (PayUtils.getInstance(this).isGoogle()) {
            mClickRestore.setVisibility(View.VISIBLE);
            String clickRestore = getString(R.string.Click_to_restore);
            String remind = getString(R.string.If_you_have_paid, (rechargeType == RECHARGE_RED ? getString(R.string.income_detail_pink_diamond) : getString(R.string.income_detail_blue_diamond)), clickRestore);
            SpannableString spannableString = new SpannableString(remind);
            // The colour is applied only when the restore label sits after the start of the text.
            // If the label is not found (index -1) or sits at index 0, the text shows uncoloured.
            int index = remind.indexOf(clickRestore);
            if (index > 0 && index + clickRestore.length() <= remind.length()) {
                spannableString.setSpan(new ForegroundColorSpan(rechargeType == RECHARGE_RED ? getResources().getColor(R.color.red_nomal) : Color.parseColor("#5997FE")),
                        index, index + clickRestore.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mClickRestore.setText(spannableString);
        }
    }

    private void initStatusBar() {
        // The layout flags together with a transparent status bar let the top background draw
        // behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void initAskHelp() {
        // Needed so taps reach the ClickableSpan set below.
        mTextAskHelp.setMovementMethod(LinkMovementMethod.getInstance());
        final String remind = getString(R.string.recharge_ask_help_full);
        final String service = getString(R.string.Online_service);
        // The placeholder is replaced before indexOf runs, so the clickable span covers exactly
        // the service label in the final text.
        String format = remind.replace("#1", service);
        //客服链接
        SpannableString spannableString = new SpannableString(format);

        Drawable warn = getResources().getDrawable(R.drawable.bg_ask_help_warn);
        // The icon is an 11sp square drawn in place of the first two characters of the text, so
        // the string must be at least two characters long.
        warn.setBounds(0, 0, DensityUtil.sp2px(this, 11), DensityUtil.sp2px(this, 11));
        ImageSpan imageSpan = new ImageSpan(warn, DynamicDrawableSpan.ALIGN_CENTER);
        spannableString.setSpan(imageSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int index = format.indexOf(service);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The colour is read when the span is drawn, so it follows the type current at
                // that draw.
                if (rechargeType == RECHARGE_RED) {
                    ds.setColor(getResources().getColor(R.color.red_nomal));
                } else {
                    ds.setColor(Color.parseColor("#5997FE"));
                }
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Opens the chat with request code 101 only when office info is loaded; otherwise
                // the tap does nothing.
                if (OfficeConfig.mOfficeInfo != null) {
                    ChatActivity.navToChat(RechargeActivity.this, OfficeConfig.mOfficeInfo, 101);
                }
            }
        }, index, index + service.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextAskHelp.setText(spannableString);
    }

    @Override
    protected void initData() {
        // The first check runs with false at startup; the restore link repeats it with true.
        presenter.processPayResult(false);
    }

    @Override
    protected void initEvent() {
        // Every published wallet updates the balance through showMineWalletInfo.
        addSubscribe(MineWalletPresenter.WALLET_PUBLISH_SUBJECT
                .subscribe(info -> showMineWalletInfo(info.wallet)));

        txtRecharge.setOnClickListener(this);
        mClickRestore.setOnClickListener(this);
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> datsa) {
        // A fresh adapter is built on each call, and each one gets its own click subscription
        // below.
        mRechargeSortAdapter = new RechargeSortAdapter(datsa, rechargeType, appointBlueDiaNum);
        @StringRes int unitRes;
        if (MyApp.getInstance().getUserInfo().isChinese()) {
            unitRes = R.string.unit_dollar_input_chinese;
        } else {
            unitRes = R.string.unit_dollar_input;
        }
        // An empty list leaves the price text unchanged and nothing selected. Otherwise the first
        // package is marked selected and its price is shown in the unit string chosen above.
        if (datsa.size() > 0) {
            datsa.get(0).selected = true;
            mTvPrice.setText(getString(unitRes, datsa.get(0).getPrice()));
        }
        // Bound to this screen's lifecycle; each item click replaces the shown price.
        mRechargeSortAdapter.getOnClickItemSubject()
                .compose(RxCommon.withLifeCycle(this))
                .subscribe(info -> mTvPrice.setText(getString(unitRes, info.getPrice())));

        mRcv.setAdapter(mRechargeSortAdapter);
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        // Red shows totalPrice; any other type shows blueDia.
        if (rechargeType == RECHARGE_RED) {
            mTextBalance.setText(String.valueOf(mineWalletInfo.totalPrice));
        } else {
            mTextBalance.setText(String.valueOf(mineWalletInfo.blueDia));
        }
    }


    public void recharge() {
        // Does nothing until a non-empty price list has arrived.
        if (mRechargeSortAdapter != null && mRechargeSortAdapter.getItemCount() > 0) {
            RechargeSortInfo payInfo = mRechargeSortAdapter.getSelectItem();
            // Tags the chosen package with channel 9 and the current type as order type before it
            // goes to the pay-type screen, which reports back under REQUEST_CODE_RECHARGE.
            payInfo.channelLocal = 9;
            payInfo.orderType= rechargeType;
            AppCountInfoManage.addRechargeDrillPayCount();
            SelectPayTypeActivity.start(this,payInfo,REQUEST_CODE_RECHARGE);

        }


    }

    public void clickRestore() {
        if (presenter != null) {
            presenter.processPayResult(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the pay-type screen is handled; a cancel keeps this screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_RECHARGE) {
                // The wallet is refreshed only on success, but the result data goes back to the
                // caller and the screen closes either way.
                if (SelectPayTypeActivity.paySuccess(data)){
                    presenter.queryMineWalletInfo();
                }
                setResult(Activity.RESULT_OK,data);
                finish();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Every click is dropped while ClickUtil.cantClick() returns true.
        if (ClickUtil.cantClick()) {
            return;
        }
        int id = v.getId();
        // Only the tab ids change rechargeType; recharge and restore clicks leave it equal to
        // oldType.
        int oldType = rechargeType;
        if (id == R.id.tv_chose_pink) {
            rechargeType = RECHARGE_RED;
        } else if (id == R.id.tv_chose_blue) {
            rechargeType = RECHARGE_BLUE;
        } else if (id == R.id.txt_recharge) {
            recharge();
        } else if (id == R.id.click_restore) {
            clickRestore();
        }
        // Runs only when a tab click changes the recharge type.
        if (rechargeType != oldType) {
            updateView();
        }
    }
}
