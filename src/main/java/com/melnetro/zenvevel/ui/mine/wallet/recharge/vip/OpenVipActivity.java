/*
 * Shows the VIP plans, lets the user pick one and hands it to SelectPayTypeActivity, then marks
 * the user as VIP once payment succeeds. initView binds the views through init() and sets up the
 * banner and the plan list. initEvent and initData use those views, so initView must run before
 * either of them. initData reads the entry index and beauty payment source from the intent, starts
 * the banner timer and asks the presenter for the plans. fillRechargeSort builds the adapter and
 * keeps the name and price labels in step with the selection. buyVIP turns mCurrentIndex into a
 * payment source, and onActivityResult updates and broadcasts the user state. mPause, mStateBanner
 * and mLayoutManager are shared with the TaskRunnableBanner loop.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.FuncSwitchModel;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityOpenVipBinding;
import com.melnetro.zenvevel.eventbus.OpenVipEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.greendao.gen.manage.NewAppCountInfoManage;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.mine.userinfo.UserInfoPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;
import com.melnetro.zenvevel.utils.BeautyVipSource;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.utils.VisitorsManager;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.banner.ControlScrollSpeedLayoutManager;
import com.melnetro.zenvevel.widget.banner.IndicatorItemRectDecoration;

import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 开通VIP页面
 */
public class OpenVipActivity extends MvpActivity<ActivityOpenVipBinding,OpenVipContract.OpenVipView, OpenVipPresenter> implements OpenVipContract.OpenVipView {

    /**
     * onActivityResult acts only on results that come back with this code, which buyVIP passes to
     * SelectPayTypeActivity.
     */
    public static final int REQUEST_CODE_PAY = 1001;
    protected static final int REQUEST_CODE_NEW_USER_GET_DRILL_OR_BIND_PHONE = 1002;

    /**
     * Intent extra read into mCurrentIndex. That one value picks the banner's starting page and,
     * in buyVIP, the payment source.
     */
    protected static final String BUNDLE_INDEX = "bundle_index";
    /**
     * Delay in milliseconds before the first banner auto-advance and between each later one.
     */
    protected static final long SHOW_DURATION = 3000;

    protected ToolbarView mToolbar;
    RecyclerView rcvVipLevel;
    RecyclerView rcvBanner;

    TextView tvVipName;
    TextView tvVipPrice;
    TextView tvVipPrePrice;
    TextView txtVipBuy;
    LinearLayout lytVipBuyFree;
    TextView textAskHelp;

    protected ControlScrollSpeedLayoutManager mLayoutManager;

    /**
     * Last scroll state from the banner's scroll listener. The auto-advance skips its step while
     * this equals SCROLL_STATE_DRAGGING, so it does not pull the page away from the user's finger.
     */
    protected int mStateBanner;
    protected int mCurrentIndex;
    /**
     * True between onPause and onResume. While it is set the banner runnable keeps rescheduling
     * itself but does not scroll.
     */
    protected boolean mPause;

    /**
     * Stays null until fillRechargeSort receives exactly three plans, and buyVIP does nothing
     * until then.
     */
    private VipLevelAdapter mVipLevelAdapter;

    /**
     * Captured once when the activity is constructed and passed to refreshBeautyAfterPurchase
     * after a successful payment. The key is a new random UUID for each instance, so every opened
     * page has its own key.
     */
    private final String beautyPurchaseOwner = MyApp.getInstance().getTalkId();
    private final String beautyPurchaseSession = FollowAction.sessionKey();
    private final String beautyPurchaseKey = UUID.randomUUID().toString();

    /**
     * Combines the beauty source from the intent (0 when the extra is absent) with the per-entry
     * source chosen in buyVIP. Both buyVIP versions take channelLocal from this.
     */
    protected int resolvePaymentSource(int ordinaryPaymentSource) {
        return BeautyVipSource.resolve(beautyPaymentSource, ordinaryPaymentSource);
    }

    /**
     * The caller gets RESULT_OK from this class only on the successful-payment path in
     * onActivityResult.
     */
    public static void start(Activity activity, Context context, int requestCode, int index) {
        activity.startActivityForResult(getIntent(context, index), requestCode);
    }

    public static void start(Fragment fragment, Context context, int requestCode, int index) {
        fragment.startActivityForResult(getIntent(context, index), requestCode);
    }

    /**
     * Static, so it is bound at compile time: these start methods always open this class. The
     * dialog subclass declares its own start and getIntent so that its launches target it.
     */
    public static Intent getIntent(Context context, int index) {
        Intent intent = new Intent(context, OpenVipActivity.class);
        intent.putExtra(BUNDLE_INDEX, index);
        return intent;
    }

    @Override
    public OpenVipPresenter createPresenter() {
        return new OpenVipPresenter(this);
    }

    @Override
    public ActivityOpenVipBinding getContentView() {
        return ActivityOpenVipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int onLayoutResId() {
        return R.layout.activity_open_vip;
    }

    /**
     * Binds views by id for both this layout and the dialog layout. The dialog layout has no name
     * and price views; its fillRechargeSort does not use them.
     */
    protected void init() {
        rcvBanner = findViewById(R.id.rcv_banner);
        rcvVipLevel = findViewById(R.id.rcv_vip_level);
        tvVipName = findViewById(R.id.tv_vip_name);
        tvVipPrice = findViewById(R.id.tv_vip_price);
        tvVipPrePrice = findViewById(R.id.tv_vip_pre_price);
        mToolbar = findViewById(R.id.toolbar);
        txtVipBuy = findViewById(R.id.txt_vip_buy);
        lytVipBuyFree = findViewById(R.id.lyt_vip_buy_free);
        textAskHelp = findViewById(R.id.text_ask_help);
    }


    @Override
    public void initView() {

        // Must come first, because everything below dereferences the fields that init() assigns.
        init();
        // Hidden on this page but still configured below and in initData, including the
        // auto-advance timer.
        rcvBanner.setVisibility(View.GONE);

        if (mToolbar != null) {
            getWindow().setBackgroundDrawable(null);
            mToolbar.init(this, R.string.dialog_vip_title);
            mToolbar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                    // The back arrow records pay point 2, the same value the dialog's close button
                    // records in clickOutSize.
                    VisitorsManager.getInstance().insertPayPoint(2);
                }
            });
        }

        initAskHelp();

        // Stored in a field because TaskRunnableBanner reads the first visible position from it on
        // every tick.
        mLayoutManager = new ControlScrollSpeedLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mLayoutManager.setSpeed(0.25f);
        rcvBanner.setLayoutManager(mLayoutManager);
        // 利用默认宽度以及对齐方式即可实现ViewPage效果
        new PagerSnapHelper().attachToRecyclerView(rcvBanner);
        // item动画会使左右滑动不流畅，需要去除

        rcvVipLevel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ((SimpleItemAnimator) rcvVipLevel.getItemAnimator()).setSupportsChangeAnimations(false);
        rcvVipLevel.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
    }

    @Override
    public void initEvent() {
        rcvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saved so that TaskRunnableBanner can skip advancing while the user drags.
                mStateBanner = newState;
            }
        });

        txtVipBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyVIP();
            }
        });

        lytVipBuyFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyFreeVIP();
            }
        });
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is missing, which buyVIP maps to payment source 9.
        mCurrentIndex = getIntent().getIntExtra(BUNDLE_INDEX, 0);
        // A missing extra gives 0, and that value goes to BeautyVipSource.resolve at purchase
        // time.
        beautyPaymentSource = getIntent().getIntExtra(
                "beauty_vip_payment_source",
                0);
        rcvBanner.addItemDecoration(new IndicatorItemRectDecoration(this, R.color.white_50,
                R.color.colorPrimaryDark, 4.0f));
        rcvBanner.setAdapter(new VipBannerAdapter());
        // Jumps straight to the entry's page without animation, before the first timed advance.
        rcvBanner.scrollToPosition(mCurrentIndex);
        // The runnable re-posts itself after each tick, and the next line requests plans of type 2
        // from the presenter.
        rcvBanner.postDelayed(new TaskRunnableBanner(rcvBanner), SHOW_DURATION);
        // 获取Vip等级列表
        presenter.queryRechargeSort(2);
    }

    /**
     * Set in initData and read only through resolvePaymentSource.
     */
    private int beautyPaymentSource;
    // 如果此处没有加载成功，则界面一直显示默认界面
    @Override
    public void fillRechargeSort(List<RechargeSortInfo> data) {
        // Only a list of exactly three plans is used, and data must be non-null here. Any other
        // size returns early and leaves the page showing its default content.
        if (data.size() <= 0 || data.size() != 3) return;
        boolean hasSelected = false;
        // Marks the first plan whose number is 1 and stops there, so a second plan with number 1
        // stays unselected. For numbers [3, 1, 12], only the middle plan is selected.
        for (RechargeSortInfo vo : data) {
            if (vo.number==1) {
                vo.selected = true;
                hasSelected = true;
                break;
            }
        }
        if (!hasSelected) {
            // 默认第一个选中
            data.get(0).selected = true;
        }
        mVipLevelAdapter = new VipLevelAdapter(data);
        rcvVipLevel.setAdapter(mVipLevelAdapter);
        // 添加监听器，选择切换细节部分
        mVipLevelAdapter.getSelectSort().subscribe(new Consumer<RechargeSortInfo>() {
            @Override
            public void accept(RechargeSortInfo rechargeSortInfo) throws Exception {
                // Every plan the adapter emits as selected rewrites the name and price labels.
                setUpVipSelectDetail(rechargeSortInfo);
            }
        });

        setUpVipSelectDetail(data.get(0));
    }

    private void setUpVipSelectDetail(RechargeSortInfo rechargeSortInfo) {
        int strRes;
        // Chooses one of two currency format strings by the user's language flag. Both take the
        // price as their argument.
        if (MyApp.getInstance().getUserInfo().isChinese()) {
            strRes = R.string.unit_dollar_input_chinese;
        } else {
            strRes = R.string.unit_dollar_input;
        }
        tvVipName.setText(MyApp.getInstance().getString(R.string.dialog_vip_input_month, rechargeSortInfo.number));
        // Both prices are parsed as floats before comparing, so "30" and "30.0" count as equal. A
        // non-numeric string would throw NumberFormatException.
        if (Float.valueOf(rechargeSortInfo.getPrePrice()).floatValue() == Float.valueOf(rechargeSortInfo.getPrice()).floatValue()) {
            tvVipPrePrice.setVisibility(View.INVISIBLE);
        } else {
            tvVipPrePrice.setVisibility(View.INVISIBLE);
            String prePrice = tvVipName.getContext().getString(strRes, rechargeSortInfo.getPrePrice());
            // Full-width parentheses wrap the formatted original price.
            tvVipPrePrice.setText("（" + prePrice + "）");
            tvVipPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 给原价加上删除线
            tvVipPrePrice.getPaint().setAntiAlias(true);// 抗锯齿
        }
        // Formats the price field through String.valueOf, whereas the original price above goes
        // through getPrePrice.
        tvVipPrice.setText(MyApp.getInstance().getString(strRes, String.valueOf(rechargeSortInfo.price)));
    }

    public void buyFreeVIP() {

    }

    public void buyVIP() {
        // Does nothing when no plans have loaded yet.
        if (mVipLevelAdapter == null || mVipLevelAdapter.getItemCount() <=0) return;
        RechargeSortInfo sortInfo = mVipLevelAdapter.getSelectItem();
        // Entry index to source: 0→9, 1→11, 2→6, 3→5, 4→8, 5→7, and any other index keeps 5.
        // Indices 2 to 5 also increment a local counter first.
        int paymentSource = 5;
        switch (mCurrentIndex) {
            case 0:
                paymentSource = 9;
                break;
            case 1:
                paymentSource = 11;
                break;
            case 2:
                AppCountInfoManage.addBackoutVipPayCount();
                paymentSource = 6;
                break;
            case 3:
                AppCountInfoManage.addMatchLikePaidCount();
                paymentSource = 5;
                break;
            case 4:
                AppCountInfoManage.addPrivatePaidCount();
                paymentSource = 8;
                break;
            case 5:
                AppCountInfoManage.addLightVipPayCount();
                paymentSource = 7;
                break;
            default:
                break;
        }
        sortInfo.orderType = 2; // VIP订单
        // The selected plan object is changed in place and handed to the pay screen. Its source
        // may be replaced by the beauty source from the intent.
        sortInfo.channelLocal = resolvePaymentSource(paymentSource);
        sortInfo.localBuyVip = true;
        SelectPayTypeActivity.start(this, sortInfo, REQUEST_CODE_PAY);
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo info) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            // Whether payment succeeded is decided from the result intent. Other results leave the
            // page open.
            if (SelectPayTypeActivity.paySuccess(data)){

                // The beauty refresh runs only when the result carries an intent, using the owner,
                // session and key fixed at construction.
                if (data != null) {
                    UserInfoPresenter.refreshBeautyAfterPurchase(
                            beautyPurchaseOwner,
                            beautyPurchaseSession,
                            beautyPurchaseKey);
                }

                UserInfo userInfo = MyApp.getInstance().getUserInfo();
                // Set before the user info is saved and OpenVipEvent is posted, so code reading
                // MyApp's user info when the event arrives already sees VIP 1.
                userInfo.setVip(1);
                //更新广告开关
                FuncSwitchModel.updateAdSwitch();
                UserUtil.updateUserInfo(userInfo);
                EventBus.getDefault().post(new OpenVipEvent());

                // finish() only schedules teardown, so the two calls after it still run.
                setResult(RESULT_OK);
                finish();
                RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
                NewAppCountInfoManage.addVipMyOpevip();
            }
        }
    }

    @Override
    protected boolean isBinding() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPause = false;
    }

    /**
     * A non-static inner class, so it reads the activity's mPause, mStateBanner and mLayoutManager
     * directly. It holds the RecyclerView through a SoftReference.
     */
    class TaskRunnableBanner implements Runnable {

        private SoftReference<RecyclerView> mRecyclerView;

        TaskRunnableBanner(RecyclerView recyclerView) {
            mRecyclerView = new SoftReference<>(recyclerView);
        }

        @Override
        public void run() {
            // The loop ends once the soft reference is cleared or the activity is finishing.
            if (mRecyclerView != null && mRecyclerView.get() != null && !isFinishing()) {
                if (!mPause && mStateBanner != RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Advances one page from the first visible one: if page 2 is first visible, it
                    // scrolls to 3.
                    int position = mLayoutManager.findFirstVisibleItemPosition();
                    mRecyclerView.get().smoothScrollToPosition(position + 1);
                }
                // Re-posted even while paused or dragging, so advancing resumes by itself after
                // onResume or the end of a drag.
                mRecyclerView.get().postDelayed(this, SHOW_DURATION);
            }
        }
    }

    protected void initAskHelp() {
        // Needed for the ClickableSpan below to receive taps.
        textAskHelp.setMovementMethod(LinkMovementMethod.getInstance());
        String fullText = getString(R.string.recharge_ask_help_full);
        String clickString = getString(R.string.Online_service);
        // The "#1" placeholder in the template becomes the online service label.
        fullText = fullText.replace("#1", clickString);
        SpannableString span = new SpannableString(fullText);
        Drawable warn = getResources().getDrawable(R.drawable.bg_ask_help_warn);
        warn.setBounds(0, 0, DensityUtil.sp2px(this, 11), DensityUtil.sp2px(this, 11));
        // An 11sp square warning icon is drawn over characters 0 and 1 of the text.
        span.setSpan(new ImageSpan(warn, DynamicDrawableSpan.ALIGN_CENTER), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Uses the first occurrence of the label. If the template had no "#1", start would be -1
        // and setSpan would throw.
        int start = fullText.indexOf(clickString);
        int end = start + clickString.length();
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue_nomal));//设置字体颜色
                ds.setUnderlineText(false);      //设置下划线
            }

            @Override
            public void onClick(View widget) {
                // A tap does nothing until OfficeConfig has office info. When it does, it opens
                // the chat with request code 101.
                if (OfficeConfig.mOfficeInfo != null) {
                    ChatActivity.navToChat(OpenVipActivity.this, OfficeConfig.mOfficeInfo, 101);
                }
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textAskHelp.setText(span);
    }


}
