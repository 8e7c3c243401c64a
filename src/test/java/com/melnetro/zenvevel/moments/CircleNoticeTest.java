/*
 * Robolectric tests of the circle notice screens, seeded directly in the test server's moment
 * store. likedByFred creates Nia with one like notice from Fred and logs her in; each test then
 * opens a notice screen and waits until its rows are laid out. choose long-presses the first row's
 * comment panel, takes Robolectric's latest popup window, taps the requested item and returns that
 * item's word. The row and content helpers always read position 0, so each check works on the
 * first notice shown.
 */
package com.melnetro.zenvevel.moments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.circle.CircleDetailActivity;
import com.melnetro.zenvevel.ui.circle.comment.TypeCommentTextActivity;
import com.melnetro.zenvevel.ui.circleMsg.CircleMsgActivity;
import com.melnetro.zenvevel.ui.circleMsg.CircleMsgNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;
import standin.server.Moments;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The circle notices: likes on my moments show with who liked them, and clearing them empties them on the server;
 * a notice's picture opens its moment and a comment notice translates and takes a reply under its comment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class CircleNoticeTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** Nia, logged in, whose moment Fred liked. */
    static Store.User likedByFred() {
        Store.User me = TestServer.newUser("Nia", 0);
        Store.User fan = TestServer.newUser("Fred", 1);
        Moments moments = TestServer.get().store().moments;
        Moments.Moment moment = moments.add(me.talkId);
        moment.type = 1;
        moment.content = "my moment";
        // Fred is the sender of a NOTICE_LIKE notice on the moment, with the remaining fields left
        // null.
        moments.notice(me.talkId, Moments.NOTICE_LIKE, moment.id, fan.talkId, null, null, null);
        TestServer.logIn(me);
        return me;
    }

    @Test
    public void likeNoticesShowAndClear() {
        Store.User me = likedByFred();
        Moments moments = TestServer.get().store().moments;

        // The screen is opened with mMsgType set to 4, and the first row is expected to show
        // Fred's like.
        Activity notices = Robolectric.buildActivity(CircleMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleMsgActivity.class).putExtra("mMsgType", 4))
                .setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_circle_msg);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fred", ((TextView) row.findViewById(R.id.tv_item_circle_message_name)).getText().toString());
        String time = ((TextView) row.findViewById(R.id.tv_item_circle_message_time)).getText().toString();
        // Zero as a timestamp would format as a 1970 date, so this checks that the notice's real
        // time came through.
        assertFalse(time, time.contains("1970"));

        notices.findViewById(R.id.tv_toolbar_right).performClick();
        // Clearing takes two steps, the toolbar button and then the confirm button of the dialog
        // it raises; the wait then polls the store until the notice list is empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        TestServer.waitFor(() -> moments.notices(me.talkId, Moments.NOTICE_ALL).isEmpty(), 5000);

        assertEquals(0, moments.notices(me.talkId, Moments.NOTICE_ALL).size());
    }

    /** A comment notice offers Translate (then See original) in the All tab, opens its moment and takes a reply. */
    @Test
    public void aCommentNoticeTranslatesOpensItsMomentAndTakesAReply() {
        Store.User me = likedByFred();
        Moments moments = TestServer.get().store().moments;
        Moments.Notice like = moments.notices(me.talkId, Moments.NOTICE_LIKE).get(0);
        // Fred's comment is placed on the moment he liked, and its notice means the All tab shows
        // two rows.
        Moments.Comment comment = moments.comment(like.dynamicId, like.from, null);
        comment.content = "lovely";
        moments.notice(me.talkId, comment);

        Activity notices = Robolectric.buildActivity(CircleMsgNewActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_circle_msg);
        TestServer.waitFor(() -> TestServer.rows(list) == 2 && list.findViewHolderForAdapterPosition(0) != null, 5000);
        Screens.draw(notices, "circle_notices_all");
        int trans = R.id.tv_popup_circle_msg_trans;
        assertEquals(notices.getString(R.string.circle_message_translate), choose(list, trans));
        // Translation arrives asynchronously, so the test waits for the changed text before
        // drawing it.
        TestServer.waitFor(() -> content(list).endsWith("] lovely"), 5000);
        Screens.draw(notices, "circle_notices_all_translated");
        assertTrue(content(list), content(list).endsWith("] lovely"));
        // Once translated, the same menu item reads See original, and tapping it brings back the
        // plain comment text.
        assertEquals(notices.getString(R.string.circle_message_see_origin), choose(list, trans));
        TestServer.waitFor(() -> content(list).equals("lovely"), 2000);
        assertEquals("lovely", content(list));

        Screens.tap(notices.findViewById(R.id.lyt_comment));
        // The comment tab shows only the comment notice, so its list drops to a single row.
        TestServer.waitFor(() -> TestServer.rows(list) == 1 && list.findViewHolderForAdapterPosition(0) != null, 5000);
        Screens.draw(notices, "circle_notices_comments");
        assertEquals("lovely", content(list));

        Screens.tap(row(list).findViewById(R.id.iv_item_circle_message_image));
        Intent detail = CircleTest.started(CircleDetailActivity.class);
        assertNotNull("the picture opens no moment", detail);
        // The picture opens the detail of the notice's own moment, carried in the intent's moment
        // id extra.
        assertEquals(like.dynamicId, detail.getLongExtra(CircleDetailActivity.BUNDLE_MOMENTS_ID, 0));

        choose(list, R.id.tv_popup_circle_msg_comment);
        Intent reply = CircleTest.started(TypeCommentTextActivity.class);
        assertNotNull(reply);
        Activity typing = Robolectric.buildActivity(TypeCommentTextActivity.class, reply).setup().get();
        ((EditText) typing.findViewById(R.id.et_circle_comment_input)).setText("thank you");
        Screens.tap(typing.findViewById(R.id.iv_circle_comment_send));
        // The reply is stored under the comment's id as its parent, so it lands beneath Fred's
        // comment rather than on the moment.
        TestServer.waitFor(() -> !moments.comments(like.dynamicId, comment.id).isEmpty(), 5000);
        assertEquals(1, moments.comments(like.dynamicId, comment.id).size());
        assertEquals("thank you", moments.comments(like.dynamicId, comment.id).get(0).content);
    }

    /** Long-presses the first row's comment, checks the menu shows, taps the item; answers the item's word. */
    private static String choose(RecyclerView list, int item) {
        Screens.longPress(row(list).findViewById(R.id.ll_item_circle_msg_content_panel));
        // A long-press menu is a popup window outside the activity, so it is read from the
        // application's latest popup.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no reply / translate menu", popup);
        Screens.draw(popup.getContentView().getRootView(), "circle_notices_comment_menu");
        TextView choice = popup.getContentView().findViewById(item);
        // The item is checked to show before it is tapped, and its word is read first because the
        // tap can change it.
        Screens.assertShows(choice, 40);
        String word = choice.getText().toString();
        Screens.tap(choice);
        return word;
    }

    private static View row(RecyclerView list) {
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String content(RecyclerView list) {
        return ((TextView) row(list).findViewById(R.id.tv_item_circle_message_content)).getText().toString();
    }
}
