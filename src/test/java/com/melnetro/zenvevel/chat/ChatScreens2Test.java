package com.melnetro.zenvevel.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.friends.MessageListActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.detail2.IncomeDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.record.RechargeRecordActivity;
import com.melnetro.zenvevel.ui.set.logout.LogoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The chat area's top bar, popups and dialog that other screens show, at phone size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ChatScreens2Test {

    @Before
    public void logIn() {
        com.melnetro.zenvevel.login.LoginTest.passGuard();
        me = TestServer.newUser("Ann", 0);
        TestServer.logIn(me);
    }

    private standin.server.Store.User me;

    private static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type), type);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        TestServer.waitFor(() -> false, 1000);
        return screen;
    }

    /** Recharge: the top bar is one row at the top, its back and records icons shown; records opens. */
    @Test
    public void rechargeTopBar() {
        RechargeActivity recharge = open(RechargeActivity.class);
        Screens.draw(recharge, "chat2_recharge_top_bar");
        View bar = recharge.findViewById(R.id.ltt);
        float density = bar.getResources().getDisplayMetrics().density;
        assertTrue(bar.getHeight() < 64 * density);
        Screens.assertShows(recharge.findViewById(R.id.iv_toolbar_back), 40);
        ChatScreensTest.tap(recharge.findViewById(R.id.iv_question));
        assertEquals(RechargeRecordActivity.class.getName(),
                Shadows.shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
    }

    /** Income details: the chat type popup lists the four types, the chosen one ticked. */
    @Test
    public void chatTypePopup() {
        // Blue diamonds (any show type but 3) have the chat type filter.
        IncomeDetailActivity details = open(new Intent(RuntimeEnvironment.getApplication(), IncomeDetailActivity.class)
                .putExtra("showType", 2), IncomeDetailActivity.class);
        ChatScreensTest.tap(details.findViewById(R.id.ll_chat_type));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        Screens.draw(content.getRootView(), "chat2_chat_type_popup");
        for (int id : new int[]{R.id.rl_video, R.id.rl_audio, R.id.rl_text, R.id.rl_emotion_pouring}) {
            Screens.assertShows(content.findViewById(id), 40);
        }
        content.findViewById(R.id.rl_audio).performClick();
        assertTrue(content.findViewById(R.id.image_tick_audio).getVisibility() == View.VISIBLE);
    }

    /** Delete account: submit asks to confirm in a dialog with a message. */
    @Test
    public void logoutVerifyDialog() {
        LogoutActivity logout = open(LogoutActivity.class);
        ChatScreensTest.tap(logout.findViewById(R.id.text_commit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screens.draw(dialog, "chat2_logout_verify");
    }

    /** Who likes me: each liker is a row with a picture and a name (the stand-in server has no read-state like list, so the page is handed to the screen). */
    @Test
    public void likedMeRows() {
        standin.server.Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.get().store().relate("like", bob.talkId, me.talkId, true);
        MessageListActivity likes = open(new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("type", MessageListActivity.INDEX_LIKE), MessageListActivity.class);
        RecyclerView list = likes.findViewById(R.id.rcv_my_friends_search);
        TestServer.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.user_name_age) != null, 5000);
        Screens.draw(likes, "chat2_liked_me");
        View row = list.getChildAt(0);
        assertEquals("Bob", ((android.widget.TextView) row.findViewById(R.id.user_name_age)).getText().toString());
        Screens.assertShows(row.findViewById(R.id.user_heartbeat_img), 40);
    }

    /** Who likes me: a status change for a user not in the list leaves the rows alone, also on an empty list. */
    @Test
    public void likerStatusForUnlistedUser() {
        com.melnetro.zenvevel.data.VisitorUserInfo bob = new com.melnetro.zenvevel.data.VisitorUserInfo();
        bob.setTalkId("555001");
        com.melnetro.zenvevel.data.UserInfo cid = new com.melnetro.zenvevel.data.UserInfo();
        cid.setTalkId("555002");
        new com.melnetro.zenvevel.ui.chat.rongim.like.LikeListChatAdapter(new java.util.ArrayList<>(java.util.Collections.singletonList(bob)))
                .refreshItem(cid, 3);
        assertEquals(0, bob.getStatus());
        new com.melnetro.zenvevel.ui.chat.rongim.like.LikeListChatAdapter(null).refreshItem(cid, 3);
    }

    /** Speed dating: the back control at the top shows its word. */
    @Test
    public void speedDatingBack() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        TestServer.newUser("Vic", 1);
        TestServer.newUser("Wes", 1);
        com.melnetro.zenvevel.ui.speed.SpeedDatingActivity speed = open(com.melnetro.zenvevel.ui.speed.SpeedDatingActivity.class);
        TestServer.waitFor(() -> speed.adapter.getDataSize() > 0, 10000);
        Screens.draw(speed, "chat2_speed_dating");
        Screens.assertShows(speed.findViewById(R.id.image_back), 40);
        Screens.assertWord(speed, R.id.txt_back, R.string.home_back);
    }

    /** The chatter form: a chosen ID photo's remove control shows its word, and both go once it is tapped. */
    @Test
    public void chatterPhotoRemove() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        com.melnetro.zenvevel.ui.chatter.askfor.AskForBecomeChatterActivity form =
                open(com.melnetro.zenvevel.ui.chatter.askfor.AskForBecomeChatterActivity.class);
        ChatScreensTest.tap(form.findViewById(R.id.fl_iccard_forward_photo_container));
        ChatScreensTest.pickPicture(form, "id-card.png", 160, 100, 0xFF90A4AE);
        View remove = form.findViewById(R.id.iv_close_iccard);
        TestServer.waitFor(remove::isShown, 10000);
        Screens.draw(form, "chat2_chatter_photo");
        Screens.assertShows(remove, 40);
        Screens.assertWord(form, R.id.txt_close_iccard, R.string.chatter_remove_photo);
        ChatScreensTest.tap(remove);
        assertFalse(form.findViewById(R.id.txt_close_iccard).isShown());
    }

    /** A call's grab-chat overlay (as the anchor's call view adds it): the carousel, the ring and a close button. */
    @Test(timeout = 120000)
    public void grabChatOverlay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.melnetro.zenvevel.widget.NewGrapChatFrameLayout overlay = new com.melnetro.zenvevel.widget.NewGrapChatFrameLayout(host);
        overlay.initView(new java.util.ArrayList<>(java.util.Collections.singletonList(new com.melnetro.zenvevel.data.IMUserInfo())));
        host.setContentView(overlay);
        Screens.draw(host, "chat2_grab_chat");
        Screens.assertShows(overlay.findViewById(R.id.close_view), 40);
    }
}
