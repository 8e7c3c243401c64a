package com.melnetro.zenvevel.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.FootPrintAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannerInfo;
import com.melnetro.zenvevel.data.FootPrintInfo;
import com.melnetro.zenvevel.data.NewPersonalInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityPersonalInfoBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.eventbus.MakeFootPrintImageEndEvent;
import com.melnetro.zenvevel.eventbus.MakeFootPrintImageStartEvent;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.share.FootPrintSharedActivity;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.circle.CircleContract;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MarketUtils;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.decoration.DividerItemDecoration;
import com.melnetro.zenvevel.widget.footprint.UserFootprintView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends MvpActivity<ActivityPersonalInfoBinding, PersonalInfo2Contract.PersonInfo2View, PersonalInfo2Presenter>
        implements PersonalInfo2Contract.PersonInfo2View, CircleContract.View, PersonalInfoHeadBehavior.SupportGetChildHeightListener, BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener, SupportRequestBackListener, KeyboardHeightObserver, BaseQuickAdapter.OnItemChildLongClickListener, BanDialog.OnClickListener1 {

    private String mCurrentID;
    private UserInfo mUserInfo;
    private boolean mFromPreview;//是否通过预览激活
    private int inType;
    private RecyclerView mRcvMedia;
    private RecyclerView mRcvFlagInteresting;
    private LinearLayoutManager mLayoutManagerMedia;
    private TextView mTxtNickname;
    private TextView mTxtCountry;
    private UserFlagLinearLayout mUserFlagLinearLayout;
    private UserFootprintView mUserFootprintView;

    private TextView mMediaFindMore;
    private CircleAdapter mCircleAdapter;
    private View mHeadView;

    private TextView sexView;
    private TextView educationView;
    private TextView professionView;
    private TextView constellationView;
    private TextView textFlagView;
    private View mMediaTitle;
    private TextView mTxtMediaTitle;
    private FrameLayout mBannerAd;
    private TextView mTxtMomentsTitle;
    private View mLytMomentsHead;
    private TextView mTxtLanguage;
    private TextView txtAddress;

    LinearLayout mVerticalIndicatorView;

    TextView indexView;
    TextView contView;

    //显示所有城市功能
    private RecyclerView rvFootPrint;
    private TextView tvShowAll;
    private ArrayList<String> countrys = new ArrayList<>();
    private ArrayList<String> tenCountrys = new ArrayList<>();
    private FootPrintAdapter footPrintAdapter;
    private View llFootListContainer;
    private View llFootPrintContainer;
    private View ivShared;
    private View tvAppName;
    private View tvAppDes;
    private ImageView ivLogo;
    private TextView tvFootPrintTitle;
    private View mViewTranslate;
    private TextView mTxtSignature;
    private TextView mTxtFansCount;
    private TextView mTxtFansTip;
    private TextView mTxtFollowCount;
    private TextView mTxtFollowTip;
    private TextView mTxtAboutMe;

    /**
     * 初始化header的View
     */
    private void initHeadView() {

        View indicateView = View.inflate(this, R.layout.personal_info_layout, null);
        mVerticalIndicatorView = indicateView.findViewById(R.id.vertical_indicator);
        indexView = indicateView.findViewById(R.id.indexView);
        contView= indicateView.findViewById(R.id.contView) ;

        mHeadView = View.inflate(this, R.layout.widget_personal_info_head, null);
        sexView = mHeadView.findViewById(R.id.sexView);
        educationView = mHeadView.findViewById(R.id.educationView);
        professionView = mHeadView.findViewById(R.id.professionView);
        constellationView = mHeadView.findViewById(R.id.constellationView);

        mCircleAdapter.addHeaderView(indicateView);
        mCircleAdapter.addHeaderView(mHeadView);

        mViewTranslate = mHeadView.findViewById(R.id.img_translate);
        mRcvFlagInteresting = mHeadView.findViewById(R.id.rcv_flag_interesting);
        textFlagView = mHeadView.findViewById(R.id.text_flag_view);
        mTxtSignature = mHeadView.findViewById(R.id.txt_signature);

        mTxtNickname = mHeadView.findViewById(R.id.txt_nickname);
        mTxtCountry = mHeadView.findViewById(R.id.txt_country);
        mTxtLanguage = mHeadView.findViewById(R.id.txt_language);
        txtAddress = mHeadView.findViewById(R.id.txt_address);
        // Runs after layout so the measured width is known. The country text is never narrower
        // than the profession text.
        professionView.post(new Runnable() {
            @Override
            public void run() {
                int minWidth = professionView.getMeasuredWidth();
                mTxtCountry.setMinWidth(minWidth);
            }
        });
        mUserFlagLinearLayout = mHeadView.findViewById(R.id.user_flag_layout);
        mRcvMedia = mHeadView.findViewById(R.id.rcv_media);
        mMediaTitle = mHeadView.findViewById(R.id.fyt_media_title);
        mTxtMediaTitle = mHeadView.findViewById(R.id.txt_media_title);
        mMediaFindMore = mHeadView.findViewById(R.id.txt_media_find_more);
        mLytMomentsHead = mHeadView.findViewById(R.id.lyt_moments_head);
        mTxtMomentsTitle = mHeadView.findViewById(R.id.txt_media_moments_title);
        mTxtAboutMe = mHeadView.findViewById(R.id.txt_about_me);
        mTxtFansCount = indicateView.findViewById(R.id.txt_fans_count);
        mTxtFansTip = indicateView.findViewById(R.id.txt_fans_tip);
        mTxtFollowCount = indicateView.findViewById(R.id.txt_follow_count);
        mTxtFollowTip = indicateView.findViewById(R.id.txt_follow_tip);

        mBannerAd = mHeadView.findViewById(R.id.fl_banner_ad);

        //显示所有城市功能
        mUserFootprintView = mHeadView.findViewById(R.id.iv_foot_print);
        rvFootPrint = mHeadView.findViewById(R.id.rv_foot_print);
        tvShowAll = mHeadView.findViewById(R.id.tv_show_all);
        llFootListContainer = mHeadView.findViewById(R.id.ll_foot_list_container);
        llFootPrintContainer = mHeadView.findViewById(R.id.ll_foot_print_container);
        ivShared = mHeadView.findViewById(R.id.iv_shared);
        tvAppName = mHeadView.findViewById(R.id.tv_app_name);
        tvAppDes = mHeadView.findViewById(R.id.tv_app_des);
        ivLogo = mHeadView.findViewById(R.id.iv_logo);
        tvFootPrintTitle = mHeadView.findViewById(R.id.tv_foot_print_title);
        // The footprint country list starts hidden. setUpFootPrint shows it only when there is at
        // least one country.
        llFootListContainer.setVisibility(View.GONE);
    }

    //广告组件
    private void resetBannerAd() {
        ADManager.getSharedInstance().cancelHomeInfoFlowAd(mBannerAd);
        mBannerAd.setVisibility(View.GONE);
    }

   //广告组件
    private void setUpBannerAd() {
        ADManager.getSharedInstance().cancelHomeInfoFlowAd(mBannerAd);
        if (mUserInfo.getIsAd() == 1) {
            mBannerAd.removeAllViews();
            mBannerAd.setVisibility(View.VISIBLE);
            ADManager.getSharedInstance().showPersonalInfoBanner(this, mBannerAd, ApolloConfig.AndroidPersonalHomepageAds, ApolloConfig.ADS_DISPLAYMODE, new ADManager.OnADInfoListener() {
                @Override
                public void loadSuccess(View view) {

                }

                @Override
                public void error(int code) {
                    mBannerAd.removeAllViews();
                    mBannerAd.setVisibility(View.GONE);
                }

                @Override
                public void close(View view) {
                    mBannerAd.removeAllViews();
                    mBannerAd.setVisibility(View.GONE);
                }
            });
        } else {
            mBannerAd.setVisibility(View.GONE);
        }
    }

    //市场分发
    private View getAdView(final BannerInfo bannerInfo) {
        View adView = LayoutInflater.from(this).inflate(R.layout.circle_ad_view, null);
        ImageView image = adView.findViewById(R.id.ad_image);
        GlideApp.with(image)
                .load(bannerInfo.cnImage)
                .into(image);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketUtils.getTools().startMarket(PersonalInfoActivity.this, bannerInfo);
            }
        });
        adView.findViewById(R.id.ad_image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBannerAd.setVisibility(View.GONE);
            }
        });
        return adView;
    }

    //足迹相关
    @Override
    public void fillUserFootprintList(List<FootPrintInfo> list) {
        setUpFootPrint(list);
    }

    @Override
    public void deleteUserIntroduceSuccess() {
        // May be called before the header is inflated, in which case there is nothing to clear.
        if (mTxtSignature != null) {
            mTxtSignature.setText("");
            mTxtSignature.setVisibility(View.GONE);
        }
    }

    //合并接口返回数据
    @Override
    public void newPersonalInfo(NewPersonalInfo info) {
        fillAvatar1(info.shouldShow);
        if (!mFromPreview) {
            fillUserInfo(info.userInfo);
        }
    }

    @Override
    public int getInType() {
        return inType;
    }

    //足迹相关
    /**
     * 此方法用于view转bitmap
     */
    public Bitmap loadBitmapFromView(View v) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Lays the view out at the origin at its measured size before drawing, so the bitmap
        // starts at its top-left corner.
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    //清除足迹内容
    private void resetFootPrint() {
        // Does nothing until initHeadView has run, because the footprint views are looked up
        // there.
        if (mUserFootprintView != null) {
            ivShared.setVisibility(View.GONE);
            mUserFootprintView.removeAllViews();
            countrys.clear();
            llFootListContainer.setVisibility(View.GONE);
            tvShowAll.setVisibility(View.GONE);
            tenCountrys.clear();
            if (footPrintAdapter != null) {
                footPrintAdapter.notifyDataSetChanged();
            }
        }
    }

    //设置足迹内容
    private void setUpFootPrint(List<FootPrintInfo> list) {
        // The share button shows only on the user's own profile, and never in the Google Play
        // market build.
        if (UMShareManager.isGooglePlayMarket()) ivShared.setVisibility(View.GONE);
        else ivShared.setVisibility(TextUtils.equals(mCurrentID, MyApp.getInstance().getTalkId()) ? View.VISIBLE : View.GONE);
        showCover();
        mUserFootprintView.init();
        for (FootPrintInfo footPrintInfo : list) {
            mUserFootprintView.addFootPrint(footPrintInfo);
            String[] countryList = FootPrintInfo.split(footPrintInfo.getCountryGroup());
            if (countryList == null) continue;
            for (String country : countryList) {
                countrys.add(country);
            }
        }
        if (countrys.size() > 0) {
            llFootListContainer.setVisibility(View.VISIBLE);
            // The collapsed view keeps the first 10 entries. With 5 grid columns that is two rows.
            // For example, 23 countries show 10 plus the "show all" button.
            if (countrys.size() > 10) {
                tvShowAll.setVisibility(View.VISIBLE);
                tenCountrys.addAll(countrys.subList(0, 10));
            } else {
                tenCountrys.addAll(countrys);
                tvShowAll.setVisibility(View.GONE);
            }
        }else {
            llFootListContainer.setVisibility(View.GONE);
        }
        footPrintAdapter = new FootPrintAdapter(tenCountrys);
        //在消息队列空闲时再设置适配器
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                rvFootPrint.setAdapter(footPrintAdapter);
                return false;
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        rvFootPrint.setLayoutManager(gridLayoutManager);

        //跳转到足迹分享界面
        ivShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalInfoActivity.this, FootPrintSharedActivity.class));
            }
        });

        //查看全部城市
        tvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String showALl = getResources().getString(R.string.show_all);
                boolean isToShowAll = TextUtils.equals(tvShowAll.getText().toString(), showALl);
                updateShowAllBtn(isToShowAll);
            }
        });
    }

    //足迹相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMakeFootPrintImageStartEvent(MakeFootPrintImageStartEvent event) {
        makeSharedImage();
    }

    //生成分享图片
    private void makeSharedImage() {

        String showALl = getResources().getString(R.string.show_all);
        boolean isToShowAll = TextUtils.equals(tvShowAll.getText().toString(), showALl);
        updateShowAllBtn(true);
        ivShared.setVisibility(View.GONE);
        tvShowAll.setVisibility(View.GONE);
        tvAppName.setVisibility(View.VISIBLE);
        tvAppDes.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.VISIBLE);

        String preTitle = tvFootPrintTitle.getText().toString();
        tvFootPrintTitle.setText(MyApp.getInstance().getUserInfo().getName() + MyApp.getInstance().getString(R.string.of_foot_print));

        // The 600 ms delay gives the visibility, title and list changes time to lay out before the
        // card is drawn into a bitmap. Everything hidden or shown above is reversed here.
        ivShared.postDelayed(new Runnable() {
            @Override
            public void run() {
                getFootPrintImageFile();
                ivShared.setVisibility(View.VISIBLE);
                tvAppName.setVisibility(View.GONE);
                tvAppDes.setVisibility(View.GONE);
                ivLogo.setVisibility(View.GONE);
                tvFootPrintTitle.setText(preTitle);
                // The label text is the only record of the toggle state, so passing the negated
                // flag returns it to what it was before the capture.
                updateShowAllBtn(!isToShowAll);
            }
        }, 600);
    }

    //获取图片文件
    private void getFootPrintImageFile() {
        try {
            Bitmap bitmap = loadBitmapFromView(llFootPrintContainer);
            String picPath = FileUtil.getCacheFilePath("foot_print.jpg");
            FileOutputStream fos = null;
            try {
                File file = new File(picPath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                if (fos != null) {
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    LogUtils.d("getFootPrintImageFile", "getFootPrintImageFile:" + picPath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                        EventBus.getDefault().post(new MakeFootPrintImageEndEvent());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    //切换显示全部或收起
    private void updateShowAllBtn(boolean isToShowAll) {
        if (isToShowAll) {
            tvShowAll.setText(R.string.compress_all);
            tvShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up_gray, 0);
            footPrintAdapter.setNewData(countrys);
        } else {
            tvShowAll.setText(R.string.show_all);
            footPrintAdapter.setNewData(tenCountrys);
            tvShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down_gray, 0);
        }
        // Visibility depends only on the count, so the button returns after the share capture hid
        // it, and never shows for 10 or fewer entries.
        if (countrys.size() > 10) tvShowAll.setVisibility(View.VISIBLE);
        else tvShowAll.setVisibility(View.GONE);
    }

    //初始化媒体数据
    private void initMedia() {
        mLayoutManagerMedia = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRcvMedia.setLayoutManager(mLayoutManagerMedia);
        // Nested scrolling is off, so swiping this horizontal list does not scroll the page. A
        // fixed size means item changes do not re-measure the list.
        mRcvMedia.setNestedScrollingEnabled(false);
        mRcvMedia.setHasFixedSize(true);
        mRcvMedia.addItemDecoration(new DividerItemDecoration(this, 0, R.drawable.divider_personal_media));
    }

    private void fillStatusBar() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Lets content draw under a transparent status bar. The toolbar padding below pushes its
        // contents back beneath the bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);

        int statusBarHeight = MyApp.getStatusBarBgHeight();

        ((ActivityPersonalInfoBinding) mBinding).fytToolBar.setPadding(0, statusBarHeight, 0, 0);
        ViewGroup.LayoutParams params = ((ActivityPersonalInfoBinding) mBinding).shadowTop.getLayoutParams();
        // The shadow covers the option area plus the status bar, so it lines up with the padded
        // toolbar.
        params.height = getResources().getDimensionPixelOffset(R.dimen.personal_info_2_option_cancel_size) + statusBarHeight;
    }
}
