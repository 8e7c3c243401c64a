/*
 * Robolectric tests that open home-area screens at the phone configuration with native graphics,
 * draw each with Screens.draw and check that buttons show and carry their words. Each test seeds
 * users and relations in TestServer's store and logs one user in before any screen is built,
 * because the screens load from that server while they start. The controller of the screen under
 * test goes into the shared screen field, and tearDown closes it after every test. runUntil
 * advances the clock until its condition holds or its limit runs out.
 */
package com.melnetro.zenvevel.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.main.VideoMatchTest;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.manager.GrapChatPopWindowManager;
import com.melnetro.zenvevel.ui.friends.MyFriendsActivity;
import com.melnetro.zenvevel.ui.game.GameActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.main.home.HomeFragment;
import com.melnetro.zenvevel.ui.match.MatchFragment;
import com.melnetro.zenvevel.ui.match.MatchSucceedActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.online.OnlineActivity;
import com.melnetro.zenvevel.ui.speed.SpeedDatingActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.web.GameWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.Store;

import static com.melnetro.zenvevel.main.VideoMatchTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home and match area's screens as a user sees them on a phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class HomeScreensTest {

    /**
     * Set by open, hostAlone and the home test; each overwrites it, so only the latest controller
     * reaches tearDown.
     */
    private ActivityController<? extends Activity> screen;

    @After
    public void tearDown() {
        VideoMatchTest.close(screen);
    }

    /**
     * Logs in before building so the activity's create, start and resume already see the user,
     * then records the controller for tearDown.
     */
    private <T extends Activity> T open(Store.User me, Intent intent, Class<T> type) {
        TestServer.logIn(me);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screen = controller;
        return controller.get();
    }

    /**
     * An explicit intent on the application context with no extras; the screens here need nothing
     * more to open.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Taps the view past the click guard and runs the clock until what the tap brings shows. */
    private static void click(View view, BooleanSupplier shown) throws Exception {
        // ClickUtil keeps the last tap time in a static field; resetting it to 0 through
        // reflection keeps a second tap in the same test from being swallowed as a repeat.
        Field last = ClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        Screens.tap(view);
        runUntil(shown, 5000);
    }

    /** The tab's screen alone in a window of its own, as the main screen shows it under its tab. */
    private FragmentActivity hostAlone(Store.User me, Fragment tab) {
        // Same preparation the home test makes before MainActivity: log in, clear the ApolloModel
        // update flag, then run MyApp's init.
        TestServer.logIn(me);
        ApolloModel.getsInstance().isHasUpdated = false;
        MyApp.getInstance().init();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen = controller;
        // commitNow attaches the fragment and creates its view at once, so its views exist before
        // the clock runs below.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The condition never holds, so this simply runs the clock for the full 800 to let the
        // first loads arrive.
        runUntil(() -> false, 800);
        return controller.get();
    }

    @Test
    public void homeTabAndItsFilter() throws Exception {
        Store.User me = TestServer.newUser("Ivy", 0);
        // Five more users whose second argument alternates with i % 2: 0, 1, 0, 1, 0 for i = 0 to
        // 4.
        for (int i = 0; i < 5; i++) {
            TestServer.newUser("Jon" + i, i % 2);
        }
        TestServer.logIn(me);
        ApolloModel.getsInstance().isHasUpdated = false;
        MyApp.getInstance().init();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screen = main;
        MainActivity window = main.get();
        runUntil(() -> false, 800);
        // Looks the list up only after the first 800 of clock time, when the home tab's fragments
        // have been attached.
        RecyclerView list = shownList(window);
        // Waits until at least five cards are laid out, as many as the users added above.
        runUntil(() -> list.getChildCount() >= 5, 5000);
        Screens.draw(window, "home");
        Screens.assertShows(window.findViewById(R.id.iv_home_more_selection), 40);
        Screens.assertShows(window.findViewById(R.id.txt_home_filter), 16);
        Screens.assertShows(list.getChildAt(0).findViewById(R.id.iv_item_home_head), 40);

        // A card's picture opens the user's profile.
        click(list.getChildAt(0).findViewById(R.id.iv_item_home_head),
                () -> Shadows.shadowOf(window).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, unlike peekNextStartedActivity in
        // the wait condition, so a later check sees only newer starts.
        assertEquals(PersonalInfoActivity.class.getName(),
                Shadows.shadowOf(window).getNextStartedActivity().getComponent().getClassName());

        // Waits for the panel's opening animation to end, with full alpha and no Y offset, so the
        // drawing shows the panel at rest.
        click(window.findViewById(R.id.iv_home_more_selection), () -> window.findViewById(R.id.btnSubmit) != null
                && window.findViewById(R.id.btnSubmit).isShown()
                && window.findViewById(R.id.rl_search_select_container).getAlpha() == 1f
                && window.findViewById(R.id.rl_search_select_container_main).getTranslationY() == 0f);
        Screens.draw(window, "home-filter");
        for (int id : new int[]{R.id.img_delete, R.id.btn_all, R.id.btn_select_man, R.id.btn_select_woman,
                R.id.btnSubmit}) {
            Screens.assertShows(window.findViewById(id), 40);
        }
        Screens.assertShows(window.findViewById(R.id.txt_filter_close), 12);

        // The floating gift pack entry says what it is and opens the pack's offer.
        ArrayList<View> gift = new ArrayList<>();
        // The entry is found by its visible text; gift.get(0) throws if no view holds that text.
        window.getWindow().getDecorView().findViewsWithText(gift, window.getString(R.string.home_float_gift_pack),
                View.FIND_VIEWS_WITH_TEXT);
        Screens.assertShows(gift.get(0), 40);
        // The offer opens as a dialog, found by its iv_activity view rather than by its class.
        click(gift.get(0), () -> TestServer.shownDialogWith(R.id.iv_activity) != null);
        Dialog pack = TestServer.shownDialogWith(R.id.iv_activity);
        Screens.draw(pack, "home-gift-pack");
        Screens.assertShows(pack.findViewById(R.id.iv_activity), 40);
        Screens.assertWord(pack, R.id.txt_activity_word, R.string.wallet_buy);
        Screens.assertWord(pack, R.id.txt_close_word, R.string.wallet_close);
    }

    /** The card list of the home tab that shows. */
    private static RecyclerView shownList(FragmentActivity window) {
        // Scans each top-level fragment's children; only children of a HomeFragment whose
        // user-visible hint is set count, and the first such child's rv_home is returned.
        for (Fragment home : window.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                if (home instanceof HomeFragment && tab.getUserVisibleHint()) {
                    return tab.getView().findViewById(R.id.rv_home);
                }
            }
        }
        // Reached when no HomeFragment has a visible child, so the test fails here instead of with
        // a null list.
        throw new AssertionError("no home tab shows");
    }

    @Test
    public void matchTabAndMatchSucceeded() throws Exception {
        Store.User me = TestServer.newUser("Amy", 0);
        Store.User him = TestServer.newUser("Ben", 1);
        // Ben gets userType 2 and a like towards Amy before the deck loads, so his card comes with
        // the data the match screen receives.
        him.profile.put("userType", 2);
        TestServer.get().store().relate("like", him.talkId, me.talkId, true);
        FragmentActivity window = hostAlone(me, new MatchFragment());
        // Drawn at once, before the deck has rows, to catch the scanning state.
        Screens.draw(window, "match-scanning");
        RecyclerView deck = window.findViewById(R.id.rcv);
        runUntil(() -> TestServer.rows(deck) > 0, 3000);
        // After the first rows arrive, two more seconds of clock let the deck settle before the
        // drawing.
        runUntil(() -> false, 2000);
        Screens.draw(window, "match");
        for (int id : new int[]{R.id.iv_match_exposure, R.id.iv_match_like_list, R.id.iv_match_undo,
                R.id.iv_match_pass, R.id.iv_match_light, R.id.iv_match_like}) {
            Screens.assertShows(window.findViewById(id), 40);
        }
        for (int id : new int[]{R.id.txt_match_exposure_word, R.id.txt_match_like_list_word, R.id.txt_match_undo_word, R.id.txt_match_pass_word,
                R.id.txt_match_light_word, R.id.txt_match_like_word}) {
            assertTrue(((TextView) window.findViewById(id)).getText().length() > 0 && window.findViewById(id).isShown());
        }
        // a chatter's card: its video chat button and the button's word
        Screens.assertShows(deck.getChildAt(deck.getChildCount() - 1).findViewById(R.id.iv_match_anchor_chat), 40);
        // The deck's last laid-out child is the card checked for its video chat button and word.
        Screens.assertWord(deck.getChildAt(deck.getChildCount() - 1), R.id.txt_match_anchor_chat, R.string.home_match_video_chat);

        click(window.findViewById(R.id.iv_match_like), () -> Shadows.shadowOf(window).peekNextStartedActivity() != null);
        Intent succeeded = Shadows.shadowOf(window).getNextStartedActivity();
        // Robolectric only records started intents, so the success screen is built by hand from
        // the intent the like produced.
        Activity done = Robolectric.buildActivity(MatchSucceedActivity.class, succeeded).setup().get();
        runUntil(() -> false, 1500);
        Screens.draw(done, "match-succeeded");
        Screens.assertShows(done.findViewById(R.id.btn_match_succeed_chat), 40);
        Screens.assertShows(done.findViewById(R.id.btn_match_succeed_back), 40);
    }

    @Test
    public void speedDatingAndGrabChatBar() throws Exception {
        // With the choreographer paused, frame callbacks run only as the clock advances in 16 ms
        // steps, so animations move with runUntil.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Store.User me = TestServer.newUser("Una", 0);
        TestServer.newUser("Vic", 1);
        TestServer.newUser("Wes", 1);
        SpeedDatingActivity speed = open(me, intent(SpeedDatingActivity.class), SpeedDatingActivity.class);
        // Waits up to 10000 for the adapter to hold data and call_me to show.
        runUntil(() -> speed.adapter.getDataSize() > 0
                && speed.findViewById(R.id.call_me).isShown(), 10000);
        Screens.draw(speed, "speed-dating");
        for (int id : new int[]{R.id.image_back, R.id.call_me, R.id.call_me1, R.id.call_me2, R.id.start}) {
            Screens.assertShows(speed.findViewById(id), 40);
        }

        // Makes the overlay permission read as granted before the bar is shown.
        ShadowSettings.setCanDrawOverlays(true);
        // A listener that does nothing, since the tap is not tested.
        GrapChatPopWindowManager.getInstance().showGrapChatBottomView(speed, v -> { });
        // The bar is held in the manager's private grapChatContainer field, read through
        // reflection so it can be drawn on its own.
        Field container = GrapChatPopWindowManager.class.getDeclaredField("grapChatContainer");
        container.setAccessible(true);
        View bar = (View) container.get(GrapChatPopWindowManager.getInstance());
        Screens.draw(bar, "grab-chat-bar");
        Screens.assertShows(bar.findViewById(R.id.tv_grap_chat), 40);
    }

    @Test
    public void onlineList() {
        Store.User me = TestServer.newUser("Ola", 0);
        Store.User him = TestServer.newUser("Pat", 1);
        // A REMIND relation from Ola to Pat before the list opens.
        TestServer.get().store().relate(Store.REMIND, me.talkId, him.talkId, true);
        OnlineActivity online = open(me, intent(OnlineActivity.class), OnlineActivity.class);
        RecyclerView list = online.findViewById(R.id.online_recycler);
        // Waits until the first row is bound far enough to hold its action image.
        runUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.iv_item_simple_user_act) != null, 5000);
        Screens.draw(online, "online");
        Screens.assertShows(list.getChildAt(0).findViewById(R.id.iv_item_simple_user_act), 40);
        Screens.assertWord(list.getChildAt(0), R.id.txt_remove_word, R.string.home_online_remove);
    }

    @Test
    public void friendsRowSwipedOpen() {
        Store.User me = TestServer.newUser("Ann", 0);
        Store.User friend = TestServer.newUser("Bob", 1);
        // Friendship is stored in both directions.
        TestServer.get().store().relate("friend", me.talkId, friend.talkId, true);
        TestServer.get().store().relate("friend", friend.talkId, me.talkId, true);
        MyFriendsActivity friends = open(me, intent(MyFriendsActivity.class), MyFriendsActivity.class);
        RecyclerView list = friends.findViewById(R.id.rcv_my_friends);
        runUntil(() -> list.getChildCount() > 0, 5000);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // Scrolling the row by its second child's width slides the hidden part into view, where
        // the delete button sits.
        row.scrollTo(row.getChildAt(1).getWidth(), 0);
        Screens.draw(friends, "friends-row-open");
        Screens.assertShows(row.findViewById(R.id.img_delete), 40);
        Screens.assertWord(row, R.id.txt_delete_word, R.string.chat_delete);
    }

    @Test
    public void gamesAndGamePage() {
        Map<String, Object> game = new HashMap<>();
        game.put("name", "Dice");
        game.put("introduce", "Roll the dice");
        // The game page points at a file served by the test server.
        game.put("downloadUrl", TestServer.get().baseUrl() + "games/dice.html");
        game.put("showType", 1);
        TestServer.get().store().wallet.addGame(game);
        GameActivity games = open(TestServer.newUser("Gus", 1), intent(GameActivity.class), GameActivity.class);
        RecyclerView list = games.findViewById(R.id.gameRecyclerView);
        // Waits until position 0 has a bound holder, which the click below needs.
        runUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 3000);
        Screens.draw(games, "games");
        Screens.assertShows(games.findViewById(R.id.fyt_tool_bar_image), 40);
        Screens.assertWord(games, R.id.txt_tool_bar_back, R.string.home_back);
        Screens.assertShows(list.getChildAt(0).findViewById(R.id.startGame), 40);
        // The row is clicked directly, not through click, and the intent it started builds the
        // game's web page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(games).getNextStartedActivity();
        GameWebViewActivity web = Robolectric.buildActivity(GameWebViewActivity.class, next).setup().get();
        Screens.draw(web, "game-page");
    }
}
