package com.melnetro.zenvevel.moments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/**
 * The circle notices: likes on my moments show with who liked them, and clearing them empties them on the server;
 * a notice's picture opens its moment and a comment notice offers reply and translate.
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
        moments.notice(me.talkId, Moments.NOTICE_LIKE, moment.id, fan.talkId, null, null, null);
        TestServer.logIn(me);
        return me;
    }

    @Test
    public void likeNoticesShowAndClear() {
        Store.User me = likedByFred();
        Moments moments = TestServer.get().store().moments;

        Activity notices = Robolectric.buildActivity(CircleMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleMsgActivity.class).putExtra("mMsgType", 4))
                .setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_circle_msg);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fred", ((TextView) row.findViewById(R.id.tv_item_circle_message_name)).getText().toString());
        String time = ((TextView) row.findViewById(R.id.tv_item_circle_message_time)).getText().toString();
        assertFalse(time, time.contains("1970"));

        notices.findViewById(R.id.tv_toolbar_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        TestServer.waitFor(() -> moments.notices(me.talkId, Moments.NOTICE_ALL).isEmpty(), 5000);

        assertEquals(0, moments.notices(me.talkId, Moments.NOTICE_ALL).size());
    }

    @Test
    public void aCommentNoticeOpensItsMomentAndOffersReply() {
        Store.User me = likedByFred();
        Moments.Notice like = TestServer.get().store().moments.notices(me.talkId, Moments.NOTICE_LIKE).get(0);
        TestServer.get().store().moments.notice(me.talkId, Moments.NOTICE_COMMENT, like.dynamicId, like.from, "lovely", null, null);

        Activity notices = Robolectric.buildActivity(CircleMsgNewActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_circle_msg);
        Screens.draw(notices, "circle_notices_all");
        Screens.tap(notices.findViewById(R.id.lyt_comment));
        TestServer.waitFor(() -> TestServer.rows(list) == 1 && list.findViewHolderForAdapterPosition(0) != null, 5000);
        Screens.draw(notices, "circle_notices_comments");
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("lovely", ((TextView) row.findViewById(R.id.tv_item_circle_message_content)).getText().toString());

        Screens.tap(row.findViewById(R.id.iv_item_circle_message_image));
        Intent detail = CircleTest.started(CircleDetailActivity.class);
        assertNotNull("the picture opens no moment", detail);
        assertEquals(like.dynamicId, detail.getLongExtra(CircleDetailActivity.BUNDLE_MOMENTS_ID, 0));

        Screens.longPress(row.findViewById(R.id.ll_item_circle_msg_content_panel));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no reply / translate menu", popup);
        Screens.draw(popup.getContentView().getRootView(), "circle_notices_comment_menu");
        Screens.assertShows(popup.getContentView().findViewById(R.id.tv_popup_circle_msg_trans), 40);
        Screens.tap(popup.getContentView().findViewById(R.id.tv_popup_circle_msg_comment));
        assertNotNull(CircleTest.started(TypeCommentTextActivity.class));
    }
}
