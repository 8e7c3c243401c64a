/*
 * Robolectric tests that drive the app's ad paths against TestServer. Each test first sets ad
 * scenes, config entries or switches in the shared store, and logs a user in where needed. It then
 * starts the app with MyApp.init and StartTest.launch, following the launch with AppStart.follow.
 * Finally it polls with TestServer.waitFor until an ad container gains a child, a preference is
 * stamped or a screen finishes. The store and the SharedPreferences read through SPUtil persist
 * between calls, so the home-list test restores its config, scene and static slot list in a
 * finally block.
 */
package com.melnetro.zenvevel.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.AppStart;
import com.melnetro.zenvevel.StartTest;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.chat.rongim.exposure.ChatExposureActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.SplashUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    @Test
    public void splashAdShowsOnALaterLaunchAndTheAppGoesOn() throws Exception {
        TestServer.get();
        Map<String, Object> splashScene = new HashMap<>();
        splashScene.put("isAd", true);
        // This scene is what the first launch below reads, which makes SplashUtil.shouldSplashAd()
        // true afterwards.
        TestServer.get().store().setAdScene(1, splashScene);
        Config.saveIsFirstTimeIntoApp(); // the privacy consent was given on an earlier launch
        MyApp.getInstance().init(); // as MyApp.onCreate then does

        // this launch learns from the server that the splash shows ads; it shows none yet
        Activity first = AppStart.follow(StartTest.launch());
        // The class name is the assert message, so a failure shows which screen the launch ended
        // on.
        assertTrue(first.getClass().getName(), first instanceof LoginUmengActivity);
        assertTrue(SplashUtil.shouldSplashAd());
        // A show_ad_time still at its default of 0 shows that no splash ad ran on this first
        // launch.
        assertEquals(0L, (long) (Long) SPUtil.get(MyApp.getInstance(), "show_ad_time", 0L));

        // the next launch shows the splash ad, and the app goes on when it ends
        long relaunch = System.currentTimeMillis();
        Activity splash = StartTest.launch();
        // Comparing with relaunch, taken just before this launch, means the stamp came from this
        // launch and not from an earlier value.
        TestServer.waitFor(() -> (Long) SPUtil.get(MyApp.getInstance(), "show_ad_time", 0L) >= relaunch, 3000);
        assertTrue((Long) SPUtil.get(MyApp.getInstance(), "show_ad_time", 0L) >= relaunch);
        Activity next = AppStart.follow(splash);
        assertTrue(next.getClass().getName(), next instanceof LoginUmengActivity);
        // After the app moves on, the splash's ad container is empty again.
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
        AppStart.follow(StartTest.launch());

        Activity screen = Robolectric.buildActivity(ChatExposureActivity.class).setup().get();
        // The see-video button is polled for up to 5000 ms and clicked only once it is visible.
        TestServer.waitFor(() -> screen.findViewById(R.id.tv_chat_exposure_see_video).getVisibility() == android.view.View.VISIBLE, 5000);
        screen.findViewById(R.id.tv_chat_exposure_see_video).performClick();
        // Watching the reward video ends with the screen finishing. The checks below read its
        // result code and its startSize extra through the Robolectric shadow.
        TestServer.waitFor(screen::isFinishing, 5000);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertTrue(Shadows.shadowOf(screen).getResultIntent().hasExtra("startSize"));
    }

    @Test
    public void opensetScreensOpenAndLoadTheirAds() throws Exception {
        TestServer.get();
        MyApp.getInstance().init();
        // The openset screens load their ads through the TT ad SDK, so the test waits up to 2000
        // ms for that SDK to report a successful init.
        TestServer.waitFor(com.bytedance.sdk.openadsdk.TTAdSdk::isInitSuccess, 2000);

        // the welcome page shows a splash through the wrapper and closes when it ends
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        com.calsarix.openset.WelcomeActivity.start(main);
        // Robolectric records started activities without launching them, so the intent is taken
        // from the host's shadow and the welcome screen is built from it.
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        Activity welcome = Robolectric.buildActivity(com.calsarix.openset.WelcomeActivity.class, started).setup().get();
        TestServer.waitFor(welcome::isFinishing, 2000);
        assertTrue(welcome.isFinishing());
        assertEquals(android.view.View.VISIBLE, welcome.findViewById(R.id.bottomlayout).getVisibility());

        // the draw feed page puts the ad it loads into its list
        Activity draw = Robolectric.buildActivity(com.calsarix.openset.DrawInformationActivity.class).setup().get();
        TestServer.waitFor(() -> ((ViewGroup) draw.findViewById(R.id.ll_information)).getChildCount() > 0, 2000);
        // Exactly one child means the draw page added one loaded ad to its list.
        assertEquals(1, ((ViewGroup) draw.findViewById(R.id.ll_information)).getChildCount());

        // the news page holds the feed's fragment
        androidx.fragment.app.FragmentActivity news = Robolectric.buildActivity(com.calsarix.openset.NewsActivity.class).setup().get();
        assertTrue(news.getSupportFragmentManager().findFragmentById(R.id.fl) != null);
    }

    @Test
    public void homeListPlacesItsAdAtTheConfiguredSlotAndTheWrapperFillsIt() throws Exception {
        Store.User me = TestServer.newUser("Ava", 0);
        // Six other users give the home list more than 3 rows, which homeList needs before it can
        // find the ad row at position 3.
        for (int i = 0; i < 6; i++) {
            TestServer.newUser("Card" + i, 1);
        }
        Map<String, Object> slot = new HashMap<>();
        slot.put("index", 1);
        TestServer.get().store().putConfig("adv_home", java.util.Collections.singletonList(slot));
        Map<String, Object> homeScene = new HashMap<>();
        homeScene.put("isAd", true);
        TestServer.get().store().setAdScene(2, homeScene);
        TestServer.logIn(me);
        com.melnetro.zenvevel.apollo.ApolloModel.getsInstance().isHasUpdated = false;
        MyApp.getInstance().init();
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // the config's slot index 1 puts the ad row at position 3 of the home list
            androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
            // A lambda can only capture effectively final locals, so the found list is written
            // into a one-element array.
            TestServer.waitFor(() -> (list[0] = homeList(main.get())) != null, 8000);
            assertTrue(list[0] != null);
            // (the generated home layout leaves the list no height, so it lays out no rows: the
            // adapter binds its ad row here, and the row is shown on a screen of its own)
            com.melnetro.zenvevel.adapter.HomeAdapter adapter = (com.melnetro.zenvevel.adapter.HomeAdapter) list[0].getAdapter();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // The FrameLayout parent, built on a live host activity, gives the row a parent to
            // inflate against.
            com.chad.library.adapter.base.BaseViewHolder row = adapter.createViewHolder(new android.widget.FrameLayout(host),
                    com.melnetro.zenvevel.data.HomeUserInfo.TYPE_BANNER_AD);
            // Binding position 3 binds the ad row that homeList found at that position.
            adapter.onBindViewHolder(row, 3);
            host.setContentView(row.itemView);
            ViewGroup[] banner = {row.itemView.findViewById(R.id.fyt_banner)};
            TestServer.waitFor(() -> {
                // Each poll runs the main looper for 20 ms so that posted ad callbacks can fill
                // the banner.
                org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                return banner[0].getChildCount() > 0;
            }, 8000);
            assertEquals(1, banner[0].getChildCount());
        } finally {
            // The activity is torn down and the config, scene 2 and the static advHomePoss are
            // reset, so later tests in the same process do not see the home ad.
            main.pause().stop().destroy();
            TestServer.get().store().putConfig("adv_home", java.util.Collections.emptyList());
            homeScene.put("isAd", false);
            TestServer.get().store().setAdScene(2, homeScene);
            com.melnetro.zenvevel.apollo.ApolloConfig.advHomePoss.clear();
        }
    }

    /** The shown home list once its row 3 is the ad row. */
    private static androidx.recyclerview.widget.RecyclerView homeList(MainActivity main) {
        // Walks each HomeFragment's child tabs. It returns null while no visible tab holds the ad
        // row yet, which keeps waitFor polling.
        for (androidx.fragment.app.Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (!(home instanceof com.melnetro.zenvevel.ui.main.home.HomeFragment)) {
                continue;
            }
            for (androidx.fragment.app.Fragment tab : home.getChildFragmentManager().getFragments()) {
                // Tabs without a view, tabs not resumed and tabs not visible to the user are
                // skipped. Only the shown tab's rv_home counts.
                if (tab.getView() == null || !tab.isResumed() || !tab.getUserVisibleHint()) {
                    continue;
                }
                androidx.recyclerview.widget.RecyclerView list = tab.getView().findViewById(R.id.rv_home);
                com.melnetro.zenvevel.adapter.HomeAdapter adapter = (com.melnetro.zenvevel.adapter.HomeAdapter) list.getAdapter();
                if (adapter != null && adapter.getData().size() > 3
                        && adapter.getData().get(3).getItemType() == com.melnetro.zenvevel.data.HomeUserInfo.TYPE_BANNER_AD) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void deleteAccountPageShowsItsBannerWhenTheServerSwitchesItOnExceptForVip() throws Exception {
        // The switch is set before init, so the app reads it when it starts up.
        TestServer.get().store().setSwitch(10, 1, "{\"zhuxiao\":1}");
        MyApp.getInstance().init();
        Store.User user = TestServer.newUser("Ben", 1);
        TestServer.logIn(user);
        AppStart.follow(StartTest.launch());
        Activity page = Robolectric.buildActivity(com.melnetro.zenvevel.ui.set.logout.LogoutActivity.class).setup().get();
        ViewGroup slot = page.findViewById(R.id.fl_ad);
        TestServer.waitFor(() -> slot.getChildCount() > 0, 3000);
        // Exactly one child in fl_ad means the banner was placed for a non-VIP user.
        assertEquals(1, slot.getChildCount());

        Store.User vip = TestServer.newUser("Vic", 1);
        // The vip flag is set in the profile before login, so the next session is a VIP one.
        vip.profile.put("vip", 1);
        TestServer.logIn(vip);
        AppStart.follow(StartTest.launch());
        Activity vipPage = Robolectric.buildActivity(com.melnetro.zenvevel.ui.set.logout.LogoutActivity.class).setup().get();
        // This condition never holds, so the call just lets 1000 ms pass. The test is checking
        // that nothing arrives, so there is no state to poll for.
        TestServer.waitFor(() -> false, 1000);
        assertEquals(0, ((ViewGroup) vipPage.findViewById(R.id.fl_ad)).getChildCount());
    }
}
