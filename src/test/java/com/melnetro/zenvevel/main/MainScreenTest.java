/*
 * Launches the main screen for a logged-in server user and checks which screen each bottom tab
 * selects, including the effect of a profile flag and of a remote-config switch. launchMain and
 * closeMain are also used by HomeTest and MatchTest, which share the one static controller held
 * here, so a launch must be closed before the next one. The anchor test refetches the remote
 * config and waits for the switch before each launch.
 */
package com.melnetro.zenvevel.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.apollo.FuncSwitchConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.circle.CircleFragment;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.main.home.HomeFragment;
import com.melnetro.zenvevel.ui.main.me.MeFragment;
import com.melnetro.zenvevel.ui.main.message.MessageConversationListFragment;
import com.melnetro.zenvevel.ui.match.MatchFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.server.Store;

import static org.junit.Assert.assertEquals;

/** The main screen: its bottom tabs and the screen each tab shows. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Controller of the screen from launchMain, kept so closeMain can tear it down; null when
     * nothing is open.
     */
    private static ActivityController<MainActivity> launched;

    @After
    public void tearDown() {
        closeMain();
    }

    /** Closes the main screen of the test (its listeners outlive it otherwise) and logs IM out. */
    static void closeMain() {
        // close accepts null and always logs IM out, so calling this with no screen launched only
        // logs out.
        VideoMatchTest.close(launched);
        launched = null;
    }

    /**
     * Logs the user in before initialising the app, so init sees the saved session; callers close
     * any earlier screen first, since the stored controller is replaced.
     */
    static MainActivity launchMain(Store.User user) {
        TestServer.logIn(user);
        // As the app starts with a saved session: a new process fetches the remote config.
        ApolloModel.getsInstance().isHasUpdated = false;
        MyApp.getInstance().init();
        launched = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = launched.get();
        // The condition never holds, so only the time limit ends this 800 ms pause for the first
        // server answers.
        TestServer.waitFor(() -> false, 800);
        return main;
    }

    /** Selects each tab in turn and gives the class of the screen shown under it. */
    private static List<Class<?>> tabScreens(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        List<Class<?>> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Selecting the indexes in order makes the result list follow the tab order.
            tabs.getTabAt(i).select();
            // A 200 ms pause for the tab change to resume its fragment.
            TestServer.waitFor(() -> false, 200);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // A fragment counts only if resumed and marked visible; a second match for one tab
                // would lengthen the list and fail the equality below.
                if (fragment.isResumed() && fragment.getUserVisibleHint()) {
                    shown.add(fragment.getClass());
                }
            }
        }
        return shown;
    }

    @Test
    public void fiveTabsEachShowItsScreen() {
        MainActivity main = launchMain(TestServer.newUser("Ann", 0));

        assertEquals(java.util.Arrays.asList(HomeFragment.class, MessageConversationListFragment.class,
                CircleFragment.class, MatchFragment.class, MeFragment.class), tabScreens(main));
    }

    @Test
    public void hiddenCircleLeavesFourTabs() {
        Store.User user = TestServer.newUser("Bob", 1);
        // The profile flag must drop the circle tab and leave the other four in order.
        user.profile.put("notShowCircle", true);
        MainActivity main = launchMain(user);

        assertEquals(java.util.Arrays.asList(HomeFragment.class, MessageConversationListFragment.class,
                MatchFragment.class, MeFragment.class), tabScreens(main));
    }

    /** Fetches the remote config as the app's start does and waits for the anchor switch it brings. */
    private static MainActivity launchWithAnchorSwitch(Store.User user, int anchorSwitch) {
        TestServer.logIn(user);
        ApolloModel.getsInstance().isHasUpdated = false;
        // updateConfigs starts a fetch, and the wait then lasts until the static switch has the
        // expected value, for up to three seconds.
        ApolloModel.getsInstance().updateConfigs();
        TestServer.waitFor(() -> FuncSwitchConfig.switch_anchor == anchorSwitch, 3000);
        return launchMain(user);
    }

    private static int homeTabCount(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                // The pager adapter's count is the number of home pages; 0 is returned when no
                // HomeFragment is found.
                return ((ViewPager) fragment.getView().findViewById(R.id.view_pager)).getAdapter().getCount();
            }
        }
        return 0;
    }

    @Test
    public void anchorSwitchFromTheServerAddsTheLeadingRecommendHomeTab() {
        Store store = TestServer.get().store();
        // The finally puts back the second setting even when an assertion fails, so later tests do
        // not see the first one.
        store.setSwitch(1, 0, null);
        try {
            int without = homeTabCount(launchWithAnchorSwitch(TestServer.newUser("Cid", 0), 0));
            // Closes the first screen before the second launch replaces the shared controller.
            closeMain();
            store.setSwitch(1, 1, null);
            int with = homeTabCount(launchWithAnchorSwitch(TestServer.newUser("Dee", 0), 1));

            // Exactly one more home page is expected with the switch on.
            assertEquals(without + 1, with);
        } finally {
            store.setSwitch(1, 1, null);
        }
    }
}
