/*
 * Hosts the current user's circle pages in a view pager, with a toolbar whose right-hand add icon
 * opens the publish screen. The pager adapter is built from the user info held by MyApp and the
 * support fragment manager. The presenter is tied to this activity as its lifecycle owner.
 */
package com.melnetro.zenvevel.ui.mine.circle;

import android.content.Context;
import android.content.Intent;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.databinding.ActivityMyCircleBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.publish.PublishActivity;

public class MyCircleActivity extends MvpActivity<ActivityMyCircleBinding, MyCircleContract.MyCircleView,MyCirclePresenter> implements MyCircleContract.MyCircleView {


    public static void start(Context context) {
        context.startActivity(new Intent(context,MyCircleActivity.class));
    }

    @Override
    protected ActivityMyCircleBinding getContentView() {
        return ActivityMyCircleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        mBinding.toolbar.init(this,R.string.me_item_circle);
        mBinding.toolbar.toggleRightIconVisible(true);
        mBinding.toolbar.setRightIcon(R.mipmap.my_circle_add);
        // Removes the window background, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void initData() {
        MyApp.getInstance().getUserInfo();
        // Keeps one page on each side of the current one alive.
        mBinding.viewPager.setOffscreenPageLimit(1);
        mBinding.viewPager.setAdapter(new MyCircleFragmentPagerAdapter(MyApp.getInstance().getUserInfo(),getSupportFragmentManager()));

    }

    @Override
    protected void initEvent() {

        //发表动态
        mBinding.toolbar.setRightIconClickListener(view -> {
            // Records the publish entry count before PublishActivity opens.
            AppCountInfoManage.addPublicCircleEnterFromMyMoments();
            Intent intent = new Intent(this, PublishActivity.class);
            startActivity(intent);
        });



    }

    @Override
    public MyCirclePresenter createPresenter() {
        return new MyCirclePresenter(this);
    }

}
