package com.melnetro.zenvevel.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.SplashActivity;
import com.melnetro.zenvevel.ui.chat.rongim.exposure.ChatExposureActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.SplashUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ads the app shows through its ad wrapper (ADManager), with the ad SDK's stand-in filling them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    private static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Builds each activity the app starts until none follows. */
    private static Activity follow(Activity current) throws Exception {
        for (int i = 0; i < 8; i++) {
            TestServer.waitFor(() -> false, 1000);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        return current;
    }

    @Test
    public void splashAdShowsOnALaterLaunchAndTheAppGoesOn() throws Exception {
        TestServer.get();
        Map<String, Object> splashScene = new HashMap<>();
        splashScene.put("isAd", true);
        TestServer.get().store().setAdScene(1, splashScene);
        Config.saveIsFirstTimeIntoApp(); // the privacy consent was given on an earlier launch
        MyApp.getInstance().init(); // as MyApp.onCreate then does

        // this launch learns from the server that the splash shows ads; it shows none yet
        Activity first = follow(launch());
        assertTrue(first.getClass().getName(), first instanceof LoginUmengActivity);
        assertTrue(SplashUtil.shouldSplashAd());
        assertEquals(0L, (long) (Long) SPUtil.get(MyApp.getInstance(), "show_ad_time", 0L));

        // the next launch shows the splash ad, and the app goes on when it ends
        long relaunch = System.currentTimeMillis();
        Activity splash = launch();
        TestServer.waitFor(() -> (Long) SPUtil.get(MyApp.getInstance(), "show_ad_time", 0L) >= relaunch, 3000);
        assertTrue((Long) SPUtil.get(MyApp.getInstance(), "show_ad_time", 0L) >= relaunch);
        Activity next = follow(splash);
        assertTrue(next.getClass().getName(), next instanceof LoginUmengActivity);
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.fl_ad)).getChildCount());
    }

    @Test
    public void watchedRewardVideoGivesTheFreeExposure() throws Exception {
        Store.User user = TestServer.newUser("Rea", 1);
        Map<String, Object> exposureScene = new HashMap<>();
        exposureScene.put("isAd", true);
        exposureScene.put("number", 0);
        exposureScene.put("total", 3);
        TestServer.get().store().setAdScene(4, exposureScene);
        TestServer.logIn(user);
        MyApp.getInstance().init();
        follow(launch());

        Activity screen = Robolectric.buildActivity(ChatExposureActivity.class).setup().get();
        TestServer.waitFor(() -> screen.findViewById(R.id.tv_chat_exposure_see_video).getVisibility() == android.view.View.VISIBLE, 5000);
        screen.findViewById(R.id.tv_chat_exposure_see_video).performClick();
        TestServer.waitFor(screen::isFinishing, 5000);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertTrue(Shadows.shadowOf(screen).getResultIntent().hasExtra("startSize"));
    }

    @Test
    public void opensetScreensOpenAndLoadTheirAds() throws Exception {
        TestServer.get();
        MyApp.getInstance().init();
        TestServer.waitFor(com.bytedance.sdk.openadsdk.TTAdSdk::isInitSuccess, 2000);

        // the welcome page shows a splash through the wrapper and closes when it ends
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        com.calsarix.openset.WelcomeActivity.start(main);
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        Activity welcome = Robolectric.buildActivity(com.calsarix.openset.WelcomeActivity.class, started).setup().get();
        TestServer.waitFor(welcome::isFinishing, 2000);
        assertTrue(welcome.isFinishing());
        assertEquals(android.view.View.VISIBLE, welcome.findViewById(R.id.bottomlayout).getVisibility());

        // the draw feed page puts the ad it loads into its list
        Activity draw = Robolectric.buildActivity(com.calsarix.openset.DrawInformationActivity.class).setup().get();
        TestServer.waitFor(() -> ((ViewGroup) draw.findViewById(R.id.ll_information)).getChildCount() > 0, 2000);
        assertEquals(1, ((ViewGroup) draw.findViewById(R.id.ll_information)).getChildCount());

        // the news page holds the feed's fragment
        androidx.fragment.app.FragmentActivity news = Robolectric.buildActivity(com.calsarix.openset.NewsActivity.class).setup().get();
        assertTrue(news.getSupportFragmentManager().findFragmentById(R.id.fl) != null);
    }

    @Test
    public void deleteAccountPageShowsItsBannerWhenTheServerSwitchesItOnExceptForVip() throws Exception {
        TestServer.get().store().setSwitch(10, 1, "{\"zhuxiao\":1}");
        MyApp.getInstance().init();
        Store.User user = TestServer.newUser("Ben", 1);
        TestServer.logIn(user);
        follow(launch());
        Activity page = Robolectric.buildActivity(com.melnetro.zenvevel.ui.set.logout.LogoutActivity.class).setup().get();
        ViewGroup slot = page.findViewById(R.id.fl_ad);
        TestServer.waitFor(() -> slot.getChildCount() > 0, 3000);
        assertEquals(1, slot.getChildCount());

        Store.User vip = TestServer.newUser("Vic", 1);
        vip.profile.put("vip", 1);
        TestServer.logIn(vip);
        follow(launch());
        Activity vipPage = Robolectric.buildActivity(com.melnetro.zenvevel.ui.set.logout.LogoutActivity.class).setup().get();
        TestServer.waitFor(() -> false, 1000);
        assertEquals(0, ((ViewGroup) vipPage.findViewById(R.id.fl_ad)).getChildCount());
    }
}
