/*
 * Shows a horizontal list of purchase packages, each a duration with a price, lets the user pick
 * one, and returns the picked index to the launching activity. Packages come from the shared
 * ApolloConfig.chatPriceInfos list, which initData fills with three defaults when it is empty. The
 * isContinueBuy flag passed through start switches the title, close button, background and buy
 * button styling, and is handed to the adapter and echoed back in the result. Only btn_buy sets a
 * result; every other exit finishes without one.
 */
package com.melnetro.zenvevel.ui.chat.option.emotionalPouring;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.data.ChatPriceInfo;
import com.melnetro.zenvevel.databinding.ActivityEmotionPouringOptionBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.DensityUtil;

import java.util.ArrayList;

public class EmptionPouringOptionActivity extends MvpActivity<ActivityEmotionPouringOptionBinding, MvpView, MvpBasePresenter<MvpView>> implements View.OnClickListener {

    private ArrayList<EmptionPouringOptionAdapter.EmptionPouringBean> list = new ArrayList<>();
    private EmptionPouringOptionAdapter mSaveOptionAdapter;

    /**
     * Result code set when the user confirms a package; callers must compare against this class's
     * field, since it is a different value from Activity.RESULT_OK.
     */
    public static int RESULT_OK = 0x270F;
    /**
     * Index of the single selected row; starts at 0 to match the row marked selected in initData
     * and is the value returned as selectIndex.
     */
    private int preSelectedIndex = 0;
    private boolean isContinueBuy = false;


    /**
     * isContinueBuy picks between the first purchase layout and the extend-time layout, and is
     * returned unchanged in the result Intent.
     */
    public static void start(Activity context, int requestCode, boolean isContinueBuy) {
        Intent intent = new Intent(context, EmptionPouringOptionActivity.class);
        intent.putExtra("isContinueBuy", isContinueBuy);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityEmotionPouringOptionBinding getContentView() {
        return ActivityEmotionPouringOptionBinding.inflate(getLayoutInflater());
    }

    @Override
    public MvpBasePresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void initView() {
        // Packages are laid out side by side in one scrolling row.
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        isContinueBuy = getIntent().getBooleanExtra("isContinueBuy", false);

        //ApolloConfig 没有数据时使用默认价格
        if (ApolloConfig.chatPriceInfos.size() <= 0) {
            ChatPriceInfo chatPriceInfo = new ChatPriceInfo();
            chatPriceInfo.setPrice(218);
            chatPriceInfo.setDuration(10);
            chatPriceInfo.setSort(1);
            chatPriceInfo.setCode("emotion1");
            ApolloConfig.chatPriceInfos.add(chatPriceInfo);

            ChatPriceInfo chatPriceInfo1 = new ChatPriceInfo();
            chatPriceInfo1.setPrice(418);
            chatPriceInfo1.setDuration(30);
            chatPriceInfo1.setSort(2);
            chatPriceInfo1.setCode("emotion2");
            ApolloConfig.chatPriceInfos.add(chatPriceInfo1);

            ChatPriceInfo chatPriceInfo2 = new ChatPriceInfo();
            chatPriceInfo2.setPrice(618);
            chatPriceInfo2.setDuration(60);
            chatPriceInfo2.setSort(3);
            chatPriceInfo2.setCode("emotion3");
            ApolloConfig.chatPriceInfos.add(chatPriceInfo2);
        }


        // One row per price entry in list order, so selectIndex 2 refers to the third entry of
        // ApolloConfig.chatPriceInfos, for example 60 with price 618 when the defaults are used.
        for (ChatPriceInfo chatPriceInfo : ApolloConfig.chatPriceInfos) {
            list.add(new EmptionPouringOptionAdapter.EmptionPouringBean(chatPriceInfo.getDuration(), chatPriceInfo.getPrice()));

        }

        mSaveOptionAdapter = new EmptionPouringOptionAdapter(list, isContinueBuy);
        mBinding.rcv.setAdapter(mSaveOptionAdapter);


        // The first package is preselected; with an empty list nothing is selected and no row can
        // be tapped.
        if (list.size() > 0) {
            list.get(0).isSelected = true;
        }
        // Needed because isSelected was changed after setAdapter, so the first row must be redrawn
        // with its selected style.
        mSaveOptionAdapter.notifyDataSetChanged();
        mSaveOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the old row before marking the new one so exactly one row stays selected;
                // tapping row 2 while row 0 is selected clears 0, marks 2 and stores 2.
                list.get(preSelectedIndex).isSelected = false;
                list.get(position).isSelected = true;
                mSaveOptionAdapter.notifyDataSetChanged();
                preSelectedIndex = position;
            }
        });


        // Both close buttons start hidden, and exactly one is shown below depending on the mode.
        mBinding.ivClose.setVisibility(View.GONE);
        mBinding.ivContinueBuyClose.setVisibility(View.GONE);

        // Extend-time mode: its own title, close button, background and white button text, and the
        // panel height set from 283 passed through DensityUtil.dp2px.
        if (isContinueBuy) {
            mBinding.tvEmotionPouringContinueBuyTitle.setVisibility(View.VISIBLE);
            mBinding.tvEmotionPouringTitle.setVisibility(View.GONE);

            mBinding.ivContinueBuyClose.setVisibility(View.VISIBLE);
            mBinding.emotionPouringBuyBg.setBackgroundResource(R.mipmap.emotion_pouring_option_continue_bug_bg);
            mBinding.btnBuy.setBackgroundResource(R.drawable.emotion_pouring_option_continue_buy_now_btn_bg);
            mBinding.btnBuy.setTextColor(Color.WHITE);
            mBinding.btnBuy.setText(R.string.add_time_now_title);
            ViewGroup.LayoutParams layoutParams = mBinding.emotionPouringBuyBg.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(this, 283);
            mBinding.emotionPouringBuyBg.setLayoutParams(layoutParams);
            // Asks for a new layout pass so the changed height takes effect.
            mBinding.emotionPouringBuyBg.requestLayout();


        } else {
            // First purchase mode keeps the panel's layout height and only swaps title, close
            // button, backgrounds and button text colour.
            mBinding.tvEmotionPouringContinueBuyTitle.setVisibility(View.GONE);
            mBinding.tvEmotionPouringTitle.setVisibility(View.VISIBLE);

            mBinding.ivClose.setVisibility(View.VISIBLE);
            mBinding.emotionPouringBuyBg.setBackgroundResource(R.mipmap.emotion_pouring_option_bg);
            mBinding.btnBuy.setBackgroundResource(R.drawable.emotion_pouring_option_buy_now_btn_bg);
            mBinding.btnBuy.setTextColor(Color.parseColor("#FE5E5E"));

        }
    }

    @Override
    protected void initEvent() {
        // The panel, both close buttons, the background view and the buy button all route to
        // onClick, which tells them apart by view id.
        mBinding.viewContent.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.emotionPouringBuyBg.setOnClickListener(this);

        mBinding.ivContinueBuyClose.setOnClickListener(this);
        mBinding.btnBuy.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back finishes without setting a result, the same as the close buttons.
        finishSelf();
    }

    private void finishSelf() {
        finish();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The panel's listener does nothing, so taps landing on it neither close the sheet nor
        // select anything.
        if (i == R.id.emotion_pouring_buy_bg) {
            //吃点击事件


        } else if (i == R.id.iv_continue_buy_close
                || i == R.id.view_content
                || i == R.id.iv_close) {
            finishSelf();
        } else if (i == R.id.btn_buy) {
            //返回所选项
            Intent intent = new Intent();
            intent.putExtra("isContinueBuy", isContinueBuy);
            intent.putExtra("selectIndex", preSelectedIndex);
            setResult(RESULT_OK, intent);
            finishSelf();
        }

    }
}
