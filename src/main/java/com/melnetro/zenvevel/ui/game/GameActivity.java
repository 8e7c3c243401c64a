/*
 * Shows the current user's avatar, country flag, shortened name and UID above a list of games
 * loaded by GamePresenter. initData asks the presenter for the list, and gameListSuccess replaces
 * the adapter's data. Tapping a row or one of its child views opens the game's download URL. Show
 * type 1 uses GameWebViewActivity, any other value uses LandscapeGameActivity, and an empty URL
 * falls back to a fixed test page.
 */
package com.melnetro.zenvevel.ui.game;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.game.GameAdapter;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.GameInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityGameBinding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.InputUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.web.GameWebViewActivity;
import com.melnetro.zenvevel.web.LandscapeGameActivity;

import java.util.List;

public class GameActivity extends MvpActivity<ActivityGameBinding, GameContract.GameView, GamePresenter> implements GameContract.GameView {

    private GameAdapter gameAdapter;

    @Override
    protected ActivityGameBinding getContentView() {
        return ActivityGameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

        // Runs before the header is filled so that the layout already extends under the
        // transparent status bar.
        initStatusBar();
        // The toolbar image closes this screen.
        findViewById(R.id.fyt_tool_bar_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts with null data; the games arrive later through gameListSuccess.
        gameAdapter = new GameAdapter(null);

        mBinding.gameRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.gameRecyclerView.setAdapter(gameAdapter);

        // The stored user must be non-null here, because its fields are read without a check.
        UserInfo user = MyApp.getInstance().getUserInfo();

        GlideApp.with(this)
                .load(user.getHeadPortraitWithSize())
                .circleCrop()
                .placeholder(user.getPlaceHolder())
                .into(mBinding.imgAvatar);

        // The flag is set only when the country resolves to a region; otherwise the image keeps
        // whatever the layout gives it.
        Region region = RegionUtil.getRegion(this, user.getCountry());
        if (region != null) {
            int flagId = region.getFlag();
            mBinding.imgCountry.setImageResource(flagId);
        }

        // The name is shortened by InputUtil.getMaxEmxLengthText with a limit of 20.
        mBinding.userNameView.setText(InputUtil.getMaxEmxLengthText(user.getName(), 20));
        mBinding.uidView.setText("UID:" + user.getTalkId());


        // Child-view taps and whole-row taps (the next listener) run the same routing, so any
        // change to the target activity or URL fallback has to be made in both listeners.
        gameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                GameInfo info = gameAdapter.getItem(position);

                // Show type 1 opens GameWebViewActivity, and every other value, including 0, opens
                // LandscapeGameActivity.
                if (info.getShowType() == 1) {
                    Intent intent = new Intent(GameActivity.this, GameWebViewActivity.class);
                    // The URL is sent under the bundle_url extra. TextUtils.isEmpty treats both
                    // null and an empty download URL as missing and substitutes the fixed test
                    // page.
                    intent.putExtra("bundle_url", TextUtils.isEmpty(info.getDownloadUrl()) ?
                            "https://games-test.example/index.html" : info.getDownloadUrl());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GameActivity.this, LandscapeGameActivity.class);
                    intent.putExtra("bundle_url", TextUtils.isEmpty(info.getDownloadUrl()) ?
                            "https://games-test.example/index.html" : info.getDownloadUrl());
                    startActivity(intent);
                }
            }
        });

        gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GameInfo info = gameAdapter.getItem(position);

                if (info.getShowType() == 1) {
                    Intent intent = new Intent(GameActivity.this, GameWebViewActivity.class);
                    intent.putExtra("bundle_url", TextUtils.isEmpty(info.getDownloadUrl()) ?
                            "https://games-test.example/index.html" : info.getDownloadUrl());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GameActivity.this, LandscapeGameActivity.class);
                    intent.putExtra("bundle_url", TextUtils.isEmpty(info.getDownloadUrl()) ?
                            "https://games-test.example/index.html" : info.getDownloadUrl());
                    startActivity(intent);
                }
            }
        });
    }

    private void initStatusBar() {

        // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets the content draw under the status bar
        // with stable insets, and the transparent color lets that content show through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void initData() {
        // Called once the views exist; the list comes back through gameListSuccess.
        presenter.getGameList();
    }

    @Override
    public GamePresenter createPresenter() {
        return new GamePresenter(this);
    }

    @Override
    public void gameListSuccess(List<GameInfo> games) {

        // Replaces the adapter's data with the loaded games rather than appending to it.
        gameAdapter.setNewData(games);
    }
}
