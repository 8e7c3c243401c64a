/*
 * Robolectric tests that drive the Circle tab and its option sheets against the in-process test
 * server, checking the server's store rather than just the screens. Each test creates users and
 * moments directly in the store, logs a user in, and opens MainActivity's tab or a profile. It
 * then taps real views and waits until the store shows the like, comment, relation, report or
 * deletion. The static helpers are also used by MomentsScreensTest: openTab finds a tab's
 * fragment, lists gives the Circle tab's pages, contents and row read and lay out a list, and
 * started reads the activities the app asked to start. started empties Robolectric's queue of
 * started activities, so call it right after the tap whose start it should find.
 */
package com.melnetro.zenvevel.moments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.ui.circle.CircleFragment;
import com.melnetro.zenvevel.ui.circle.CircleListFragment;
import com.melnetro.zenvevel.ui.circle.comment.TypeCommentTextActivity;
import com.melnetro.zenvevel.ui.circle.immersion.ImmersionCircleActivity;
import com.melnetro.zenvevel.ui.circle.option.CircleOptionActivity;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.MyServiceInfo;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import standin.server.Moments;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Circle tab: the Friends, World and Popular lists of stored moments. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @After
    public void tearDown() {
        // Ends the IM client's login after each test, so the next test's logIn starts from a
        // logged-out client.
        RongIMClient.getInstance().logout();
    }

    /** Logs in a user whose account may chat and comment (bannedChat 1, userStatus 2). */
    static void logIn(Store.User me) {
        // Both values go into the stored profile before TestServer.logIn runs.
        me.profile.put("bannedChat", 1);
        me.profile.put("userStatus", 2);
        TestServer.logIn(me);
    }

    /**
     * Adds a moment for the author to the store and returns the store's own object, not a copy:
     * tests change type, images or likers on it after adding, and read likers and deleted on it
     * after the app's requests. Type 1 with permission 2 is the plain-text form. Picture and video
     * moments start from this and change the type.
     */
    static Moments.Moment textMoment(Store.User author, String text) {
        Moments.Moment moment = TestServer.get().store().moments.add(author.talkId);
        moment.type = 1;
        moment.permission = 2;
        moment.content = text;
        return moment;
    }

    /** The Circle tab of MainActivity, shown. */
    static CircleFragment openCircleTab(Store.User me) {
        // openCircleTab logs in first, so any profile flags a test sets before calling it, such as
        // isSpecial, are in place before MainActivity is built.
        logIn(me);
        return openTab(2, CircleFragment.class);
    }

    /** The tab of MainActivity at this place of its pager, once its fragment shows its view. */
    static <T extends Fragment> T openTab(int place, Class<T> type) {
        // setup() takes the activity through create, start and resume. Selecting pager page 2
        // makes the pager create the Circle tab's fragment.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager_main)).setCurrentItem(place);
        List<T> tab = new ArrayList<>();
        // A fragment can be attached before its view exists, so the poll only counts fragments
        // with a view. It returns true on the first poll that finds one, so tab holds only that
        // poll's matches and get(0) is the first of them.
        TestServer.waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    tab.add(type.cast(fragment));
                }
            }
            return !tab.isEmpty();
        }, 10000);
        // If the 10-second wait runs out with nothing found, this fails and names the fragment
        // class.
        assertFalse("no tab " + type.getSimpleName(), tab.isEmpty());
        return tab.get(0);
    }

    /**
     * Reads the adapter's data list, not the laid-out rows, so moments scrolled off screen still
     * count, in list order. Items that are not MomentInfo are skipped.
     */
    static List<String> contents(CircleListFragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.rv_fragment_circle);
        List<String> shown = new ArrayList<>();
        for (Object item : ((CircleAdapter) rv.getAdapter()).getData()) {
            if (item instanceof com.melnetro.zenvevel.data.MomentInfo) {
                shown.add(((com.melnetro.zenvevel.data.MomentInfo) item).getContent());
            }
        }
        return shown;
    }

    /**
     * The users follow, like and post in a set order. Every text carries its author's talkId, so
     * it cannot match moments that other tests leave in the same store.
     */
    @Test
    public void circleTabShowsFriendsWorldAndPopular() {
        Store.User me = TestServer.newUser("Mia", 0);
        Store.User friend = TestServer.newUser("Finn", 1);
        Store.User stranger = TestServer.newUser("Stan", 1);
        // Only me follows the friend, so the Friends list should hold the friend's moment alone.
        TestServer.get().store().relate(Store.FOLLOW, me.talkId, friend.talkId, true);
        textMoment(friend, "friend says hi " + friend.talkId);
        Moments.Moment popular = textMoment(stranger, "stranger liked " + stranger.talkId);
        // One like from the friend is the only difference between the two stranger moments, and
        // the Popular list is checked on it.
        popular.likers.add(friend.talkId);
        textMoment(stranger, "stranger plain " + stranger.talkId);

        CircleFragment circle = openCircleTab(me);
        List<CircleListFragment> lists = lists(circle);
        assertEquals(3, lists.size());
        String friendSays = "friend says hi " + friend.talkId;
        String liked = "stranger liked " + stranger.talkId;
        String plain = "stranger plain " + stranger.talkId;
        // A list loads when it is turned to.
        androidx.viewpager.widget.ViewPager pages = circle.requireView().findViewById(R.id.vp_fragment_circle);
        // Each page is turned to before its wait, because a list loads only once it is shown.
        for (int page = 0; page < 3; page++) {
            pages.setCurrentItem(page);
            CircleListFragment list = lists.get(page);
            TestServer.waitFor(() -> !contents(list).isEmpty(), 5000);
        }
        // Popular needs all three moments loaded before its order is checked, not just the first
        // one.
        TestServer.waitFor(() -> contents(lists.get(2)).size() >= 3, 5000);

        assertEquals(Collections.singletonList(friendSays), contents(lists.get(0)));
        List<String> world = contents(lists.get(1));
        // The moments were added as friendSays, liked, plain, and World must show them in reverse
        // order: plain first, friendSays last.
        assertTrue(world.indexOf(plain) < world.indexOf(liked) && world.indexOf(liked) < world.indexOf(friendSays));
        List<String> ranked = contents(lists.get(2));
        // In Popular, liked must come before plain even though plain was added later, so the like
        // outranks the newer moment.
        assertTrue(ranked.indexOf(liked) >= 0 && ranked.indexOf(liked) < ranked.indexOf(plain));
    }
    /** The row of the moment with this text in a list, laid out. */
    static View row(CircleListFragment list, String text) {
        // Adapter positions count header views before the data. With one header and the text at
        // data index 2, position is 3. The text must be in the list: if indexOf gives -1, the
        // position points at the wrong row or none.
        RecyclerView rv = list.getView().findViewById(R.id.rv_fragment_circle);
        CircleAdapter adapter = (CircleAdapter) rv.getAdapter();
        int position = contents(list).indexOf(text) + adapter.getHeaderLayoutCount();
        rv.scrollToPosition(position);
        // Measuring and laying out at 1080 by 20000 pixels, exactly, makes the RecyclerView bind
        // rows down that far without a window pass. This lets findViewHolderForAdapterPosition
        // return the row just scrolled to.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The latest start of the given screen among those the app started. */
    static Intent started(Class<?> screen) {
        // Pulls every activity start recorded since the last call, keeps the last one whose
        // component is the given class, and returns null if there is none. All other starts pulled
        // along the way are dropped.
        Intent found = null;
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    /**
     * Child fragments come in the child fragment manager's order. The tests take index 0 as
     * Friends, 1 as World and 2 as Popular.
     */
    static List<CircleListFragment> lists(CircleFragment circle) {
        List<CircleListFragment> lists = new ArrayList<>();
        for (Fragment child : circle.getChildFragmentManager().getFragments()) {
            if (child instanceof CircleListFragment) {
                lists.add((CircleListFragment) child);
            }
        }
        return lists;
    }

    @Test
    public void likeAndCommentFromTheWorldList() throws Exception {
        Store.User me = TestServer.newUser("Lia", 0);
        Store.User author = TestServer.newUser("Abe", 1);
        String text = "like me " + author.talkId;
        Moments.Moment moment = textMoment(author, text);
        CircleListFragment world = lists(openCircleTab(me)).get(1);
        TestServer.waitFor(() -> contents(world).contains(text), 5000);

        View row = row(world, text);
        Screens.draw(world.requireActivity(), "circle-world");
        // The like is checked on the store's moment, which the app's request changes, and the
        // author must get exactly one like notice.
        Screens.tap(row.findViewById(R.id.fl_item_circle_like));
        TestServer.waitFor(() -> moment.likers.contains(me.talkId), 5000);
        assertTrue(moment.likers.contains(me.talkId));
        assertEquals(1, TestServer.get().store().moments.notices(author.talkId, Moments.NOTICE_LIKE).size());

        // The row is looked up and laid out again before the comment tap, rather than reusing the
        // earlier row view.
        row(world, text).findViewById(R.id.fl_item_circle_comment).performClick();
        Intent next = started(TypeCommentTextActivity.class);
        assertEquals(TypeCommentTextActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the start without running it, so the comment screen is built here
        // from the recorded intent.
        Activity typing = Robolectric.buildActivity(TypeCommentTextActivity.class, next).setup().get();
        ((EditText) typing.findViewById(R.id.et_circle_comment_input)).setText("nice one");
        typing.findViewById(R.id.iv_circle_comment_send).performClick();
        TestServer.waitFor(() -> !TestServer.get().store().moments.comments(moment.id, null).isEmpty(), 5000);
        assertEquals("nice one", TestServer.get().store().moments.comments(moment.id, null).get(0).content);
    }
    @Test
    public void momentOptionsShieldTheAuthor() throws Exception {
        Store.User me = TestServer.newUser("Ola", 0);
        Store.User other = TestServer.newUser("Oto", 1);
        String theirs = "their moment " + other.talkId;
        textMoment(other, theirs);
        CircleListFragment world = lists(openCircleTab(me)).get(1);
        TestServer.waitFor(() -> contents(world).contains(theirs), 5000);

        // ll_option opens the options sheet. Entry type 5 is the one this test expects to hide the
        // author's moments.
        row(world, theirs).findViewById(R.id.ll_option).performClick();
        Activity options = Robolectric.buildActivity(CircleOptionActivity.class, started(CircleOptionActivity.class)).setup().get();
        choose(options, 5);
        List<String> labels = new ArrayList<>();
        RecyclerView choices = options.findViewById(R.id.rcv);
        // The labels are read from the rows that choose laid out, so only bound rows appear in the
        // list.
        for (int i = 0; i < choices.getChildCount(); i++) {
            labels.add(((TextView) choices.getChildAt(i).findViewById(R.id.txt)).getText().toString());
        }
        assertTrue(labels.toString(), labels.contains("Hide their moments"));
        // The shield is stored as a relation from me to the author.
        TestServer.waitFor(() -> TestServer.get().store().related(Store.SHIELD, me.talkId, other.talkId), 5000);
        assertTrue(TestServer.get().store().related(Store.SHIELD, me.talkId, other.talkId));
    }

    /** Clicks the entry of this type (MyServiceInfo.type) on the options sheet once it is listed. */
    static void choose(Activity options, int type) {
        // Waits until the sheet's adapter is set, then finds the position of the entry with this
        // type; the last match wins. The tests use type 2 to follow, 3 to report, 5 to shield, 6
        // to delete and 8 for the online reminder. If no entry has the type, position stays -1 and
        // there is no row to click.
        RecyclerView choices = options.findViewById(R.id.rcv);
        TestServer.waitFor(() -> choices.getAdapter() != null, 5000);
        List<?> entries = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) choices.getAdapter()).getData();
        int position = -1;
        for (int i = 0; i < entries.size(); i++) {
            if (((MyServiceInfo) entries.get(i)).type == type) {
                position = i;
            }
        }
        // The exact 1080 by 4000 measure and layout bind the sheet's rows so the chosen one has a
        // view holder to click.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 4000);
        choices.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Reporting needs the sheet entry (type 3), then the confirm button of the dialog it opens.
     * The sheet finishes after that.
     */
    @Test
    public void momentOptionsReportTheMoment() {
        Store.User me = TestServer.newUser("Rea", 0);
        Store.User other = TestServer.newUser("Rex", 1);
        String theirs = "report it " + other.talkId;
        Moments.Moment moment = textMoment(other, theirs);
        CircleListFragment world = lists(openCircleTab(me)).get(1);
        TestServer.waitFor(() -> contents(world).contains(theirs), 5000);

        row(world, theirs).findViewById(R.id.ll_option).performClick();
        Activity options = Robolectric.buildActivity(CircleOptionActivity.class, started(CircleOptionActivity.class))
                .setup().get();
        choose(options, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        TestServer.waitFor(options::isFinishing, 5000);

        assertTrue(options.isFinishing());
        Map<String, Object> report = lastReport();
        assertEquals(other.talkId, report.get("reportTalkId"));
        // Both sides are turned into strings, so the comparison holds whatever number type the
        // stored report map uses for callTime.
        assertEquals(String.valueOf(moment.id), String.valueOf(report.get("callTime")));
    }

    /** A special account's delete entry on a moment's options deletes the moment. */
    @Test
    public void specialAccountDeletesTheMomentFromItsOptions() {
        // isSpecial is put in the profile before openCircleTab logs in. The test expects the
        // delete entry (type 6) to work on the user's own moment in the World list.
        Store.User me = TestServer.newUser("Sia", 0);
        me.profile.put("isSpecial", 1);
        String mine = "special delete " + me.talkId;
        Moments.Moment moment = textMoment(me, mine);
        CircleListFragment world = lists(openCircleTab(me)).get(1);
        TestServer.waitFor(() -> contents(world).contains(mine), 5000);

        row(world, mine).findViewById(R.id.ll_option).performClick();
        Activity options = Robolectric.buildActivity(CircleOptionActivity.class, started(CircleOptionActivity.class))
                .setup().get();
        choose(options, 6);
        // Both the store's deleted flag and the sheet finishing are waited for together, then each
        // is asserted.
        TestServer.waitFor(() -> moment.deleted && options.isFinishing(), 5000);

        assertTrue(moment.deleted);
        assertTrue(options.isFinishing());
    }

    /**
     * The last report in the store, in the order the store keeps them. With no reports stored,
     * reports.size() - 1 is -1 and get throws.
     */
    private static Map<String, Object> lastReport() {
        List<Map<String, Object>> reports = TestServer.get().store().moments.reports();
        return reports.get(reports.size() - 1);
    }

    /** Another user's profile, loaded, with its options sheet opened; answers the sheet's intent. */
    private static Intent openProfileOptions(Store.User me, Store.User other, Activity[] profile) {
        // The one-element array is how the caller gets the profile activity back, since the method
        // returns the sheet's intent. Waiting until the nickname shows the other user's name makes
        // sure the profile has loaded before its option button is tapped.
        logIn(me);
        profile[0] = Robolectric.buildActivity(PersonalInfoActivity.class, PersonalInfoActivity.getIntent(
                RuntimeEnvironment.getApplication(), other.talkId, PersonalInfoActivity.FROM_NORMAL, "", null, null, 0))
                .setup().get();
        TextView name = profile[0].findViewById(R.id.txt_nickname);
        TestServer.waitFor(() -> other.profile.get("name").equals(name.getText().toString()), 5000);
        profile[0].findViewById(R.id.lyt_option).performClick();
        // Returns null if the tap started no options sheet.
        return started(CircleOptionActivity.class);
    }

    /**
     * Here the follow happens in the profile screen, not in the sheet.
     */
    @Test
    public void profileOptionsFollowTheUser() {
        Store.User me = TestServer.newUser("Flo", 0);
        Store.User other = TestServer.newUser("Fox", 1);
        Activity[] profile = new Activity[1];
        Intent sheet = openProfileOptions(me, other, profile);
        Activity options = Robolectric.buildActivity(CircleOptionActivity.class, sheet).setup().get();

        choose(options, 2);
        // The sheet's result intent is handed back to the profile as the answer to the intent that
        // opened the sheet. This copies what Android does when the sheet finishes, so the profile
        // acts on the choice.
        Shadows.shadowOf(profile[0]).receiveResult(sheet, Activity.RESULT_OK, Shadows.shadowOf(options).getResultIntent());
        TestServer.waitFor(() -> TestServer.get().store().related(Store.FOLLOW, me.talkId, other.talkId), 5000);

        assertTrue(TestServer.get().store().related(Store.FOLLOW, me.talkId, other.talkId));
    }

    /** The online reminder is VIP-only: a non-VIP gets the VIP offer, a VIP's reminder is stored. */
    @Test
    public void onlineReminderIsForVipOnly() {
        // Two profile visits share the same target user. The plain user goes first, then a VIP,
        // with the profile array reused for the second visit.
        Store.User other = TestServer.newUser("Ona", 1);
        Store.User plain = TestServer.newUser("Pam", 0);
        Activity[] profile = new Activity[1];
        choose(Robolectric.buildActivity(CircleOptionActivity.class, openProfileOptions(plain, other, profile))
                .setup().get(), 8);
        // For the non-VIP, entry 8 only starts the VIP offer.
        assertTrue(started(OpenVipDialogActivity.class) != null);

        Store.User vip = TestServer.newUser("Val", 0);
        vip.profile.put("vip", 1);
        Activity options = Robolectric.buildActivity(CircleOptionActivity.class, openProfileOptions(vip, other, profile))
                .setup().get();
        choose(options, 8);
        TestServer.waitFor(options::isFinishing, 5000);

        // The reminder is stored for the VIP alone. The earlier attempt by the plain user left no
        // REMIND relation.
        assertTrue(TestServer.get().store().related(Store.REMIND, vip.talkId, other.talkId));
        assertFalse(TestServer.get().store().related(Store.REMIND, plain.talkId, other.talkId));
    }

    /**
     * Type 2 plus one image with id, url and type turns the text moment into a picture moment. The
     * image URL points at the test server's cos path.
     */
    @Test
    public void fullScreenFeedFromTheCircleTabShowsPictureMoments() {
        Store.User me = TestServer.newUser("Ima", 0);
        Store.User author = TestServer.newUser("Ike", 1);
        String text = "full screen " + author.talkId;
        Moments.Moment moment = textMoment(author, text);
        moment.type = 2;
        Map<String, Object> picture = new java.util.LinkedHashMap<>();
        picture.put("id", TestServer.get().store().moments.newImageId());
        picture.put("url", TestServer.get().baseUrl() + "cos/feed.jpg");
        picture.put("type", 1);
        moment.images.add(picture);
        CircleFragment circle = openCircleTab(me);

        // iv_circle_publish1 is the control on the Circle tab that opens the full-screen feed.
        circle.getView().findViewById(R.id.iv_circle_publish1).performClick();
        Activity feed = Robolectric.buildActivity(ImmersionCircleActivity.class, started(ImmersionCircleActivity.class))
                .setup().get();
        // Child 0 of the ViewPager2 is its inner RecyclerView. Its view holders are the feed's
        // pages, so position 0 is the first page.
        RecyclerView pages = (RecyclerView) ((ViewGroup) feed.findViewById(R.id.view_pager2)).getChildAt(0);
        TestServer.waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null, 5000);

        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(text, ((TextView) page.findViewById(R.id.expandable_text_view)).getText().toString());
        assertEquals("Ike", ((TextView) page.findViewById(R.id.tv_item_circle_name)).getText().toString());
    }

    /**
     * Opens the user's own profile, where the moments list offers deletion of the user's own
     * moments.
     */
    @Test
    public void deleteOwnMomentFromMyProfile() {
        Store.User me = TestServer.newUser("Del", 0);
        String text = "delete me " + me.talkId;
        Moments.Moment moment = textMoment(me, text);
        logIn(me);
        Activity profile = Robolectric.buildActivity(PersonalInfoActivity.class, PersonalInfoActivity.getIntent(
                RuntimeEnvironment.getApplication(), me.talkId, PersonalInfoActivity.FROM_NORMAL, "", null, null, 0))
                .setup().get();
        RecyclerView rv = profile.findViewById(R.id.rcv_moments);
        CircleAdapter adapter = (CircleAdapter) rv.getAdapter();
        TestServer.waitFor(() -> contentsOf(adapter).contains(text), 5000);
        // As in row, the headers come before the data in adapter positions.
        int position = adapter.getHeaderLayoutCount() + contentsOf(adapter).indexOf(text);
        // The exact measure and layout bind the rows without a window, as in row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);

        // the own moment's delete button shows with its word
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_delete_moments).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_delete_word).getVisibility());
        row.findViewById(R.id.iv_delete_moments).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        // The moment must leave the profile list and be marked deleted in the store once the
        // dialog is confirmed.
        TestServer.waitFor(() -> !contentsOf(adapter).contains(text), 5000);

        assertFalse(contentsOf(adapter).contains(text));
        assertTrue(moment.deleted);
    }

    /**
     * Same reading as contents, but takes the adapter directly, for lists outside the Circle tab
     * such as the profile's.
     */
    private static List<String> contentsOf(CircleAdapter adapter) {
        List<String> shown = new ArrayList<>();
        for (MomentInfo item : adapter.getData()) {
            shown.add(item.getContent());
        }
        return shown;
    }
}
