package com.melnetro.zenvevel.me;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.set.SettingActivity;
import com.melnetro.zenvevel.widget.NormalLoadingView;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import io.rong.imlib.RongIMClient;

/** The Me area's screens and the shared bars, states and dialogs, drawn at a phone's size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class MeScreensTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void sharedBarStatesAndDialogShow() {
        TestServer.logIn(TestServer.newUser("Tia", 0));
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.draw(settings, "me-settings");
        Screens.assertShows(settings.findViewById(R.id.iv_toolbar_back), 40);

        CommonDialog dialog = new CommonDialog.Builder(settings).setTitle("Title").setDes("Some text")
                .show();
        Screens.draw(dialog, "me-common-dialog");
        Screens.assertShows(dialog.findViewById(R.id.txt_confirm), 40);
        Screens.assertShows(dialog.findViewById(R.id.txt_cancel), 40);
        dialog.dismiss();

        NormalLoadingView states = new NormalLoadingView(settings);
        FrameLayout content = settings.findViewById(android.R.id.content);
        content.addView(states, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        states.showLoadError();
        Screens.draw(settings, "me-load-error");
        Screens.assertShows(settings.findViewById(R.id.lyt_reload), 40);
        states.showEmpty();
        Screens.draw(settings, "me-empty");
    }
}
