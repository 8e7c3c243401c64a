package com.melnetro.zenvevel.main;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.adapter.HomeAdapter;
import com.melnetro.zenvevel.data.HomeUserInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.main.home.HomeContentFragment;
import com.melnetro.zenvevel.ui.main.home.HomeFragment;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.widget.HomeAgeRangeView;
import com.melnetro.zenvevel.widget.dialog.BuyBlueDiamondDialog;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Home tab: cards of the users on the server, within the default age range. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        MainScreenTest.closeMain();
    }

    /** The talk ids on the cards of the home tab that shows. */
    private static List<String> shownCards(MainActivity main) {
        List<String> ids = new ArrayList<>();
        View tab = shownTab(main);
        // When no page shows, an empty list is returned rather than null, so the wait conditions
        // can call size and contains at any time.
        if (tab != null) {
            // Reads the adapter's data rather than the child views, so cards scrolled off screen
            // still count.
            for (HomeUserInfo card : ((HomeAdapter) ((RecyclerView) tab.findViewById(R.id.rv_home)).getAdapter()).getData()) {
                ids.add(card.getTalkId());
            }
        }
        return ids;
    }

    /** The home tab that shows. */
    private static View shownTab(MainActivity main) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                    // Being resumed alone may match more than one page of the pager, so the
                    // visible hint picks the page the user sees.
                    if (tab instanceof HomeContentFragment && tab.isResumed() && tab.getUserVisibleHint()) {
                        return tab.getView();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void afterPullToRefreshLoadMoreReachesTheNextPagesAgain() {
        Store.User me = TestServer.newUser("Ivy", 0);
        // more cards than the first page and the one preloaded with it
        for (int i = 0; i < 40; i++) {
            TestServer.newUser("Pat" + i, 1);
        }
        MainActivity main = MainScreenTest.launchMain(me);
        TestServer.waitFor(() -> shownCards(main).size() > 0, 3000);
        // Both views are taken once from the page shown now and kept, so the loop below works on
        // that one page.
        SwipeLoadLayout swipe = shownTab(main).findViewById(R.id.swipe_load_fragment_home);
        RecyclerView list = shownTab(main).findViewById(R.id.rv_home);

        // scrolled down past the last page
        while (!swipe.isNoMoreData()) {
            int before = shownCards(main).size();
            // Scrolls far past any list length in one step, so the last card comes into view each
            // round.
            list.scrollBy(0, 100000);
            // Each round must either add cards or reach the no-more-data state within three
            // seconds; otherwise the assertion fails instead of the loop spinning for ever.
            TestServer.waitFor(() -> shownCards(main).size() > before || swipe.isNoMoreData(), 3000);
            assertTrue(shownCards(main).size() > before || swipe.isNoMoreData());
        }
        int all = shownCards(main).size();

        swipe.startRefresh(); // the pull
        // After the refresh only the start of the list is expected back, so the count must drop
        // below the full total.
        TestServer.waitFor(() -> shownCards(main).size() < all, 3000);
        int refreshed = shownCards(main).size();
        assertTrue(refreshed < all);
        // Scrolling to the end again must fetch a further page, which would not happen if the
        // no-more-data state from before the refresh were kept.
        list.scrollBy(0, 100000);
        TestServer.waitFor(() -> shownCards(main).size() > refreshed, 3000);
        assertTrue(shownCards(main).size() > refreshed);
    }

    @Test
    public void cardsOfServerUsersWithinTheAgeRange() {
        Store.User me = TestServer.newUser("Ivy", 0);
        Store.User man = TestServer.newUser("Jon", 1);
        Store.User woman = TestServer.newUser("Kim", 0);
        Store.User child = TestServer.newUser("Leo", 1);
        // Sets a birthday ten years back; the L keeps the product in long arithmetic, since 10 ×
        // 365 × 24 × 3600 × 1000 = 315,360,000,000 ms is far beyond the int range.
        child.profile.put("birthday", System.currentTimeMillis() - 10L * 365 * 24 * 3600 * 1000);
        MainActivity main = MainScreenTest.launchMain(me);
        TestServer.waitFor(() -> shownCards(main).contains(man.talkId), 3000);

        List<String> all = shownCards(main);
        assertTrue(all.contains(man.talkId));
        assertTrue(all.contains(woman.talkId));
        assertFalse(all.contains(child.talkId));
        // The ten-year-old falls outside the default range, and the signed-in user never gets a
        // card of their own.
        assertFalse(all.contains(me.talkId));
    }

    /** Clicks a view of the main screen as a user would, past the double-tap guard. */
    private static void click(MainActivity main, int id) throws Exception {
        // Sets the private static last-click time of ClickUtil to zero by reflection; being
        // static, it would otherwise still hold the time of an earlier click.
        Field last = ClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        Screens.tap(main.findViewById(id));
        // Runs 600 ms of main-looper time, so the panel's show or hide and anything posted by the
        // click complete before the next step.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void filterBySexAndAgeShowsOnlyThoseCards() throws Exception {
        Store.User me = TestServer.newUser("Ivy", 0);
        Store.User man = TestServer.newUser("Jon", 1);
        Store.User woman = TestServer.newUser("Kim", 0);
        Store.User youngMan = TestServer.newUser("Max", 1);
        // 25 × 366 days is 9,150 days, a little over 25 years whatever leap days fell between, so
        // this man is 25.
        youngMan.profile.put("birthday", System.currentTimeMillis() - 25L * 366 * 24 * 3600 * 1000);
        // A first page full of newer women: the list pages on below the last card shown.
        for (int i = 0; i < 15; i++) {
            TestServer.newUser("Kay" + i, 0);
        }
        MainActivity main = MainScreenTest.launchMain(me);
        // His card sits after the fifteen newer ones, so seeing it means at least one further page
        // has loaded before the filter is tried.
        TestServer.waitFor(() -> shownCards(main).contains(youngMan.talkId), 3000);
        assertTrue(shownCards(main).contains(woman.talkId));

        click(main, R.id.iv_home_more_selection);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_search_select_container).getVisibility());
        click(main, R.id.btn_select_man);
        HomeAgeRangeView ages = main.findViewById(R.id.age_seekbar);
        // One up press, then twelve right presses, one per loop round from 18 to 29; the checks
        // below expect this to leave the 25-year-old outside the chosen range.
        ages.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null);
        for (int age = 18; age < 30; age++) {
            ages.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        }
        click(main, R.id.btnSubmit);
        // Waits until the old card is gone and the filtered card is present together, since either
        // alone could be an in-between state of the reload.
        TestServer.waitFor(() -> !shownCards(main).contains(youngMan.talkId) && shownCards(main).contains(man.talkId), 5000);

        List<String> shown = shownCards(main);
        assertTrue(shown.contains(man.talkId));
        assertFalse(shown.contains(woman.talkId));
        assertFalse(shown.contains(youngMan.talkId));
        // A set of the same ids has the same size only when no talk id appears twice.
        assertEquals("each card once", new HashSet<>(shown).size(), shown.size());
        // Submitting must also close the filter panel again.
        assertEquals(View.GONE, main.findViewById(R.id.rl_search_select_container).getVisibility());
    }

    /** Recharge options that arrive on a home tab are offered in the recharge dialog. */
    @Test
    public void rechargeOptionsShowTheRechargeDialog() {
        Store.User me = TestServer.newUser("Ivy", 0);
        TestServer.newUser("Jon", 1);
        MainActivity main = MainScreenTest.launchMain(me);
        TestServer.waitFor(() -> shownCards(main).size() > 0, 3000);
        // AndroidX findFragment returns the fragment that owns this view, here the
        // HomeContentFragment behind the visible page.
        HomeContentFragment tab = FragmentManager.findFragment(shownTab(main));

        // A mutable list with a single option whose fields are all default.
        tab.fillRechargeSort(new ArrayList<>(Arrays.asList(new RechargeSortInfo())));
        // Runs the main looper until idle, so the dialog shown through it exists before the
        // checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // ShadowDialog tracks the last dialog created; it must be of the recharge type and already
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyBlueDiamondDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
