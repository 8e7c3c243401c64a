/*
 * Robolectric tests of a moment's detail screen against the test server's moment store. Each test
 * seeds users, a moment and its comments directly in the store, logs in through CircleTest and
 * opens CircleDetailActivity, waiting until the adapter's data holds enough rows. Actions go
 * through real views: row forces a layout so that view holders exist, popupView searches every
 * window for popup content, and openShareSheet follows the path from detail to options to share.
 * Outcomes are checked both in the adapter's items and in the server store.
 */
package com.melnetro.zenvevel.moments;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailItem;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.share.ShareActivity;
import com.melnetro.zenvevel.ui.circle.CircleDetailActivity;
import com.melnetro.zenvevel.ui.circle.CircleListFragment;
import com.melnetro.zenvevel.ui.circle.option.CircleOptionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.RongIMClient;
import standin.server.Moments;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A moment's detail screen: its comment threads, replying, deleting one's comment, sharing. */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Reads the adapter's backing data rather than its views, so rows are counted even before
     * anything is laid out.
     */
    private static List<CircleDetailItem> rows(Activity detail) {
        RecyclerView rv = detail.findViewById(R.id.rv_circle_detail);
        return ((CircleDetailAdapter) rv.getAdapter()).getData();
    }

    /** The detail screen of the moment, opened by its intent, with its comments loaded. */
    private static Activity openDetail(Store.User me, Moments.Moment moment, int rows) {
        CircleTest.logIn(me);
        Activity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class)
                        .putExtra(CircleDetailActivity.BUNDLE_MOMENTS_ID, moment.id)).setup().get();
        // The moment id goes into the intent extra, and the wait ends when the data holds at least
        // rows items; 2, for example, means the moment row plus one comment thread.
        TestServer.waitFor(() -> rows(detail).size() >= rows, 5000);
        return detail;
    }

    /** The laid-out row at the position. */
    private static View row(Activity detail, int position) {
        RecyclerView rv = detail.findViewById(R.id.rv_circle_detail);
        // The list is measured and laid out at an exact 1080 by 20000, so every row gets a holder;
        // without this, findViewHolderForAdapterPosition gives null and reading itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void detailFromTheCircleTabShowsTheCommentThreads() {
        Store.User me = TestServer.newUser("Dee", 0);
        Store.User other = TestServer.newUser("Dan", 1);
        // Putting the other user's talkId in the text makes it unique, so the circle list lookups
        // below find this moment and no other.
        String text = "detail " + other.talkId;
        Moments.Moment moment = CircleTest.textMoment(other, text);
        Moments moments = TestServer.get().store().moments;
        // A null parent makes a top-level comment, and the next comment's parent is root.id, which
        // makes it a reply nested under that comment.
        Moments.Comment root = moments.comment(moment.id, other.talkId, null);
        root.content = "first!";
        moments.comment(moment.id, me.talkId, root.id).content = "a reply";
        // The moment is looked for in the second list of the circle tab that was opened for Dee.
        CircleListFragment world = CircleTest.lists(CircleTest.openCircleTab(me)).get(1);
        TestServer.waitFor(() -> CircleTest.contents(world).contains(text), 5000);

        CircleTest.row(world, text).findViewById(R.id.fl_item_circle_comment).performClick();
        Activity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                CircleTest.started(CircleDetailActivity.class)).setup().get();
        TestServer.waitFor(() -> rows(detail).size() >= 2, 5000);

        List<Integer> types = new ArrayList<>();
        for (CircleDetailItem item : rows(detail)) {
            types.add(item.getItemType());
        }
        // Exactly two rows are expected: the reply does not get a row of its own but sits in its
        // thread's receive list.
        assertEquals(Arrays.asList(CircleDetailItem.MOMENT, CircleDetailItem.COMMENT), types);
        CommentInfo thread = (CommentInfo) rows(detail).get(1).getObject();
        assertEquals("first!", thread.getContent());
        assertEquals("a reply", thread.getReceiveContentList().get(0).getContent());
    }

    @Test
    public void replyToAComment() {
        Store.User me = TestServer.newUser("Rae", 0);
        Store.User other = TestServer.newUser("Rob", 1);
        Moments.Moment moment = CircleTest.textMoment(other, "reply here");
        Moments.Comment root = TestServer.get().store().moments.comment(moment.id, other.talkId, null);
        root.content = "anyone?";
        Activity detail = openDetail(me, moment, 2);

        // Tapping the commenter's name makes the next send a reply to that comment rather than a
        // new comment on the moment.
        row(detail, 1).findViewById(R.id.tv_item_circle_comment_name).performClick();
        ((EditText) detail.findViewById(R.id.et_circle_comment_input)).setText("me!");
        detail.findViewById(R.id.iv_circle_comment_send).performClick();
        CommentInfo thread = (CommentInfo) rows(detail).get(1).getObject();
        // The wait polls the CommentInfo object read before the send, so the reply has to be added
        // to that same thread object.
        TestServer.waitFor(() -> thread.getReceiveContentList() != null
                && !thread.getReceiveContentList().isEmpty(), 5000);

        assertEquals("me!", thread.getReceiveContentList().get(0).getContent());
        List<Moments.Comment> replies = TestServer.get().store().moments.comments(moment.id, root.id);
        assertEquals(1, replies.size());
        assertEquals(me.talkId, replies.get(0).talkId);
        // The reply is addressed to the root comment's author.
        assertEquals(other.talkId, replies.get(0).receiveTalkId);
    }

    @Test
    public void commentOnTheMomentAfterReplying() {
        Store.User me = TestServer.newUser("Ola", 0);
        Store.User other = TestServer.newUser("Oz", 1);
        Moments.Moment moment = CircleTest.textMoment(other, "reply, then comment");
        Moments moments = TestServer.get().store().moments;
        Moments.Comment root = moments.comment(moment.id, other.talkId, null);
        root.content = "hello?";
        Activity detail = openDetail(me, moment, 2);
        EditText input = detail.findViewById(R.id.et_circle_comment_input);

        // A reply goes first, so the second send checks that the input goes back to commenting on
        // the moment itself.
        row(detail, 1).findViewById(R.id.tv_item_circle_comment_name).performClick();
        input.setText("hi back");
        detail.findViewById(R.id.iv_circle_comment_send).performClick();
        CommentInfo thread = (CommentInfo) rows(detail).get(1).getObject();
        TestServer.waitFor(() -> thread.getReceiveContentList() != null
                && !thread.getReceiveContentList().isEmpty(), 5000);
        input.setText("nice one");
        detail.findViewById(R.id.iv_circle_comment_send).performClick();
        // A null parent asks for top-level comments: the root comment and the new one, in that
        // order.
        TestServer.waitFor(() -> moments.comments(moment.id, null).size() == 2, 5000);

        List<Moments.Comment> top = moments.comments(moment.id, null);
        assertEquals(2, top.size());
        assertEquals(me.talkId, top.get(1).talkId);
        assertEquals("nice one", top.get(1).content);
    }

    @Test
    public void deleteOwnComment() {
        Store.User me = TestServer.newUser("Ida", 0);
        Store.User other = TestServer.newUser("Ian", 1);
        Moments.Moment moment = CircleTest.textMoment(other, "say something");
        // The comment is written by the logged-in user, so the long-press menu below has a delete
        // entry for it.
        Moments.Comment mine = TestServer.get().store().moments.comment(moment.id, me.talkId, null);
        mine.content = "oops";
        Activity detail = openDetail(me, moment, 2);

        row(detail, 1).findViewById(R.id.tv_item_circle_comment_content).performLongClick();
        popupView(R.id.tv_popup_comment_delete).performClick();
        // Only the moment row is left once the comment thread is gone.
        TestServer.waitFor(() -> rows(detail).size() == 1, 5000);

        assertEquals(1, rows(detail).size());
        // The comment is hidden in the store rather than removed from it, so shown() is what the
        // delete changes.
        assertFalse(mine.shown());
    }

    /** A view of the popup window the screen shows. */
    private static View popupView(int id) {
        // Popup windows sit outside the activity's view tree, so the window manager's private view
        // list is read through reflection. It is searched from its end back to its start, so the
        // newest window that holds the id wins.
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(CircleDetailTest.class.getClassLoader(), "android.view.WindowManagerGlobal"),
                "getInstance");
        List<View> windows = ReflectionHelpers.getField(global, "mViews");
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no popup shows that view");
    }

    /** The share sheet, opened from the options of the moment's detail screen, laid out. */
    private static RecyclerView openShareSheet(Store.User me, Moments.Moment moment, Activity[] sharing) {
        // One row is enough here, because the share path needs only the moment row to be loaded.
        Activity detail = openDetail(me, moment, 1);
        detail.findViewById(R.id.ll_option).performClick();
        Intent optionsIntent = CircleTest.started(CircleOptionActivity.class);
        Activity options = Robolectric.buildActivity(CircleOptionActivity.class, optionsIntent).setup().get();
        // Choosing option 1 finishes the options screen, and its result is passed back to the
        // detail screen with receiveResult, which is what leads detail to start the share screen.
        CircleTest.choose(options, 1);
        assertTrue(options.isFinishing());
        Shadows.shadowOf(detail).receiveResult(optionsIntent, Activity.RESULT_OK,
                Shadows.shadowOf(options).getResultIntent());

        // The share activity is returned through the one-slot array, so callers can later wait for
        // it to finish.
        sharing[0] = Robolectric.buildActivity(ShareActivity.class, CircleTest.started(ShareActivity.class))
                .setup().get();
        RecyclerView media = sharing[0].findViewById(R.id.rcv);
        // The sheet is laid out at an exact 1080 by 4000, so holders exist for both the first and
        // the last target.
        media.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        media.layout(0, 0, 1080, 4000);
        return media;
    }

    @Test
    public void shareFromTheMomentOptionsCopiesItsLink() {
        Store.User me = TestServer.newUser("Sam", 0);
        Store.User other = TestServer.newUser("Sue", 1);
        Moments.Moment moment = CircleTest.textMoment(other, "share me");
        Activity[] sharing = new Activity[1];
        RecyclerView media = openShareSheet(me, moment, sharing);

        // The last target in the sheet is the one that copies the link.
        media.findViewHolderForAdapterPosition(media.getAdapter().getItemCount() - 1).itemView.performClick();
        TestServer.waitFor(sharing[0]::isFinishing, 5000);

        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link must hold both the moment's id and the sharer's talkId; the link itself
        // is used as the failure message.
        assertTrue(link, link.contains(String.valueOf(moment.id)) && link.contains(me.talkId));
    }

    /** A share completed on a platform (WeChat, the first target) counts one share on the server. */
    @Test
    public void shareToAPlatformCountsTheShare() {
        Store.User me = TestServer.newUser("Pia", 0);
        Store.User other = TestServer.newUser("Pol", 1);
        Moments.Moment moment = CircleTest.textMoment(other, "share on");
        Activity[] sharing = new Activity[1];
        RecyclerView media = openShareSheet(me, moment, sharing);

        // Position 0 is the first target, and finishing the share screen is the signal that the
        // share is done.
        media.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestServer.waitFor(sharing[0]::isFinishing, 5000);

        assertTrue(sharing[0].isFinishing());
        assertEquals(1, moment.shares);
    }
}
