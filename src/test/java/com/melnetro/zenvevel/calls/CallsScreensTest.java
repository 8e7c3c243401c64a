/*
 * Checks the call and gift screens with phone qualifiers and native graphics, so Screens.draw can
 * capture each state under a name. Each test reaches a screen through the VideoCallTest and
 * AudioCallTest helpers or by building it directly. It then asserts that the needed controls are
 * shown at a minimum size and that labels carry their string words. Video and audio calls are
 * checked while ringing, connected, typing and at the summary, for both anchor and user calls. The
 * beauty panel, chat type chooser, flow card, gift screens, outgoing cancel and the anchor's order
 * float are covered too.
 */
package com.melnetro.zenvevel.calls;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.dialog.BaseDialog;
import com.melnetro.zenvevel.dialog.ChatTypeOptionDialog;
import com.melnetro.zenvevel.dialog.FlowCardDialog;
import com.melnetro.zenvevel.im.call.VideoCallManager3;
import com.melnetro.zenvevel.ui.chat.SvgaGiftActivity;
import com.melnetro.zenvevel.ui.mine.chatTypeOption.ChatTypeOptionActivity;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity3;
import com.melnetro.zenvevel.ui.chat.reward.detail.ChatRewardDetailActivity2;
import com.melnetro.zenvevel.ui.chat.audio1.Audio1CallActivity;
import com.melnetro.zenvevel.ui.chat.video.MeiYanSettingActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.zenvevel.ui.floatview.VideoFloatView;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.utils.BeautyAccess;
import com.melnetro.zenvevel.widget.dialog.EndVideoDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.CallHandler;
import standin.server.Store;

import java.time.Duration;

import static com.melnetro.zenvevel.calls.VideoCallTest.connect;
import static com.melnetro.zenvevel.calls.VideoCallTest.dialData;
import static com.melnetro.zenvevel.calls.VideoCallTest.run;
import static com.melnetro.zenvevel.calls.VideoCallTest.rung;
import static com.melnetro.zenvevel.calls.VideoCallTest.sent;
import static com.melnetro.zenvevel.calls.VideoCallTest.started;
import static com.melnetro.zenvevel.calls.VideoCallTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The call and gift screens as a user sees them on a phone: what each job needs shows and can be tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class CallsScreensTest {

    /**
     * VideoCallTest's shared call setup is applied as a rule around every test here.
     */
    @Rule
    public final TestRule setup = VideoCallTest.callSetup();

    private static void shows(Activity screen, int... ids) {
        for (int id : ids) {
            // Each view must be shown at the minimum size of 40 that Screens.assertShows takes.
            Screens.assertShows(screen.findViewById(id), 40);
        }
    }

    /** Each label shows its word: pairs of a label's id and its string's id. */
    private static void labelled(Activity screen, int... labelAndWord) {
        // Steps by two through the pairs. For example, (A, a, B, b) checks label A against word a,
        // then B against b.
        for (int i = 0; i < labelAndWord.length; i += 2) {
            Screens.assertWord(screen, labelAndWord[i], labelAndWord[i + 1]);
        }
    }

    private static void ringingLabelled(Activity call) {
        labelled(call, R.id.tv_video_call_reject_label, R.string.calls_reject,
                R.id.tv_video_call_accept_label, R.string.calls_accept);
    }

    @Test
    public void anchorVideoCallRingsConnectsAndSums() throws Exception {
        Store.User anchor = VideoCallTest.anchor("Anna", 10);
        Store.User user = TestServer.newUser("Bob", 1);
        // 25 blue diamonds is little enough that the low-balance recharge dialog appears once the
        // call connects.
        user.blueDiamonds = 25;
        // An anchor's video call rings the user and opens VideoCallActivity4.
        Activity call = rung(anchor, user, "CALL_DIALING", dialData(anchor), VideoCallActivity4.class);
        Screens.draw(call, "video-call-ringing");
        shows(call, R.id.iv_video_call_accept, R.id.iv_video_call_reject);
        ringingLabelled(call);

        tap(call, R.id.iv_video_call_accept);
        run(() -> VideoCallTest.connected(call), 10000);
        // The condition is never true, so this idles the main looper for the full 1.5 s before the
        // snapshot.
        run(() -> false, 1500);
        Screens.draw(call, "video-call-connected");
        shows(call, R.id.iv_video_call_hangup, R.id.iv_video_call_gift, R.id.iv_video_call_camera, R.id.fl_video_call_input,
                R.id.iv_video_call_trans, R.id.iv_video_meiyan, R.id.iv_video_call_renew);
        labelled(call, R.id.tv_video_call_camera_label, R.string.calls_switch_camera,
                R.id.tv_video_call_trans_label, R.string.calls_translate,
                R.id.tv_video_meiyan_label, R.string.calls_beauty,
                R.id.tv_video_call_hangup_label, R.string.calls_hang_up,
                R.id.tv_video_call_gift_label, R.string.calls_send_gift,
                R.id.tv_video_call_renew_label, R.string.calls_add_time);
        // under three minutes paid: the app offers a recharge
        run(() -> TestServer.shownDialogWith(R.id.txt_price) != null, 10000);
        // The recharge dialog is found as the shown dialog that holds the price view.
        Dialog low = TestServer.shownDialogWith(R.id.txt_price);
        Screens.draw(low, "video-call-low-balance");
        assertTrue(low.findViewById(R.id.txt_price).isShown());
        // Dismissed so that later taps reach the call screen rather than the dialog.
        low.dismiss();

        // Opens the chat input bar, whose send button and text field are checked next.
        tap(call, R.id.fl_video_call_input);
        ((EditText) call.findViewById(R.id.et_layout_chat_input_text)).setText("Hello");
        Screens.draw(call, "video-call-input");
        shows(call, R.id.iv_layout_chat_input_send, R.id.et_layout_chat_input_text);
        labelled(call, R.id.txt_emoji_word, R.string.calls_emoji, R.id.txt_send_word, R.string.calls_send);
        // Sends the typed Hello. The idle that follows lets it appear in the message snapshot.
        tap(call, R.id.iv_layout_chat_input_send);
        run(() -> false, 1500);
        Screens.draw(call, "video-call-message");

        tap(call, R.id.iv_video_call_hangup);
        // Hanging up is expected to end with the EndVideoDialog summary as the latest dialog.
        run(() -> ShadowDialog.getLatestDialog() instanceof EndVideoDialog, 10000);
        Dialog summary = ShadowDialog.getLatestDialog();
        Screens.draw(summary, "video-call-summary");
        assertTrue(summary.findViewById(R.id.text_duration).isShown());
    }

    @Test
    public void giftInCallIsPickedAndAnimated() throws Exception {
        Store.User anchor = VideoCallTest.anchor("Kim", 10);
        Store.User user = TestServer.newUser("Leo", 1);
        user.blueDiamonds = 100;
        Activity call = VideoCallTest.answeredAnchorCall(anchor, user);
        // Waits until the call manager holds a positive blue diamond count before opening the gift
        // picker.
        run(() -> VideoCallManager3.getInstance().getBlueDiaNum() > 0, 10000);
        tap(call, R.id.iv_video_call_gift);
        Activity picker = started(ChatRewardActivity3.class);
        RecyclerView gifts = picker.findViewById(R.id.rcv);
        run(() -> gifts.findViewHolderForAdapterPosition(0) != null, 10000);
        Screens.draw(picker, "gift-picker");
        // Checks the first gift's image once its row is bound.
        Screens.assertShows(gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_present), 40);

        // The gift animation screen is built directly with a named SVGA file, not launched from
        // the picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SvgaGiftActivity.class).putExtra("svga_name", "flower.svga");
        Activity animation = Robolectric.buildActivity(SvgaGiftActivity.class, intent).setup().get();
        ImageView player = animation.findViewById(R.id.mSVGAKninghtood);
        // The player's drawable is set only once the animation has loaded.
        run(() -> player.getDrawable() != null, 10000);
        Screens.draw(animation, "gift-animation");
    }

    /** A finger's tap, a moment after the last one (the call views drop taps closer than half a second). */
    private static void fingerTap(Activity screen, int id) {
        // Advancing the looper clock by 600 ms puts each tap past the half-second window.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Screens.tap(screen.findViewById(id));
    }

    @Test
    public void beautyPanelInCallClosesAgainAndLeavesHangUp() throws Exception {
        Store.User anchor = VideoCallTest.anchor("Gia", 10);
        Store.User user = TestServer.newUser("Hugo", 1);
        user.blueDiamonds = 100;
        user.profile.put("vip", 1);
        connect(user);
        // Notification permission is granted before the main page is built.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // the main page learns that the user's VIP brings beauty
        VideoCallTest.SCREENS.add(Robolectric.buildActivity(MainActivity.class).setup());
        // Waits until the main page has turned on beauty access for this VIP user.
        run(BeautyAccess::allowed, 10000);
        // Rings with a direct command, then picks up the call screen the app started.
        VideoCallTest.command(anchor, user, "CALL_DIALING", dialData(anchor));
        Activity call = started(VideoCallActivity4.class);
        // Uses fingerTap from the first tap onward, because accept and the beauty toggles follow
        // one another within half a second.
        fingerTap(call, R.id.iv_video_call_accept);
        run(() -> VideoCallTest.connected(call), 10000);
        View panel = call.findViewById(R.id.beautyControlView);

        // Three toggles check that the panel opens, closes and opens again.
        fingerTap(call, R.id.iv_video_meiyan);
        run(panel::isShown, 5000);
        Screens.draw(call, "video-call-beauty-open");
        assertTrue(panel.isShown());
        fingerTap(call, R.id.iv_video_meiyan);
        run(() -> !panel.isShown(), 5000);
        assertFalse(panel.isShown());
        fingerTap(call, R.id.iv_video_meiyan);
        run(panel::isShown, 5000);
        assertTrue(panel.isShown());

        // with the panel open, hang up ends the call: its summary shows and the server's order is ended
        fingerTap(call, R.id.iv_video_call_hangup);
        run(() -> ShadowDialog.getLatestDialog() instanceof EndVideoDialog, 10000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof EndVideoDialog);
        CallHandler calls = CallHandler.of(TestServer.get().store());
        // Reads the last order's status, expecting 3 once the call is hung up.
        assertEquals(3, calls.orderView(VideoCallTest.last(calls.orderNos())).get("orderStatus"));
    }

    @Test
    public void beautySettingsShowTheirControls() {
        // A VIP user, so Settings is expected to open the beauty screen.
        BeautyTest.tapBeautyRow(1);
        Activity beauty = started(MeiYanSettingActivity.class);
        run(() -> false, 1500);
        Screens.draw(beauty, "beauty-settings");
        shows(beauty, R.id.tvBeauty, R.id.tvResetBeauty, R.id.tvSaveBeauty);
    }

    @Test
    public void chatTypeChooserFlowCardAndGiftDetailShow() {
        Store.User user = TestServer.newUser("Mia", 1);
        TestServer.logIn(user);
        // A bare AppCompatActivity hosts the dialogs and starts the screens below.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the listener lambdas write back the chosen type.
        int[] chosen = {0};
        BaseDialog chooser = new ChatTypeOptionDialog.Builder(host, "10").setListener(type -> chosen[0] = type).create();
        chooser.show();
        Screens.draw(chooser, "chat-type-chooser");
        for (int id : new int[]{R.id.ll_middle, R.id.ll_left, R.id.ll_right, R.id.iv_close}) {
            Screens.assertShows(chooser.findViewById(id), 40);
        }
        assertTrue(chooser.findViewById(R.id.tv_video_price).isShown());
        chooser.findViewById(R.id.ll_middle).performClick();
        // The middle option is expected to report the video selection.
        assertEquals(ChatTypeOptionActivity.RESULT_CHAT_VIDEO_SELECT, chosen[0]);

        // This ChatTypeOptionActivity is the one in the chatselect package, not the one imported
        // above.
        com.melnetro.zenvevel.ui.chat.option.chatselect.ChatTypeOptionActivity.start(host, 1, true, 10);
        Activity types = started(com.melnetro.zenvevel.ui.chat.option.chatselect.ChatTypeOptionActivity.class);
        RecyclerView rows = types.findViewById(R.id.rcv);
        // the rows, once the list has slid up into place
        run(() -> rows.findViewHolderForAdapterPosition(0) != null && rows.getTranslationY() == 0 && rows.getAlpha() == 1, 5000);
        Screens.draw(types, "chat-type-list");
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.findViewById(R.id.tv_title).isShown());
        // The height is in pixels, so 40 dp is scaled by density. At density 2 the row needs 80 px
        // or more.
        assertTrue(row.getHeight() >= 40 * row.getResources().getDisplayMetrics().density);

        // The flow card reuses the same chosen slot for its listener.
        BaseDialog flowCard = new FlowCardDialog.Builder(host).setOnClickListener(type -> chosen[0] = type).create();
        flowCard.show();
        Screens.draw(flowCard, "flow-card");
        Screens.assertShows(flowCard.findViewById(R.id.btnSubmit), 40);
        Screens.assertShows(flowCard.findViewById(R.id.tips), 40);

        RewardGiftInfo gift = new RewardGiftInfo();
        gift.code = "gift01";
        gift.price = 10;
        ChatRewardDetailActivity2.start(host, "9", 14, gift, 0, 9527, "{\"talkId\":\"9\"}");
        Activity detail = started(ChatRewardDetailActivity2.class);
        Screens.draw(detail, "gift-detail");
        Screens.assertShows(detail.findViewById(R.id.txt_reward), 40);
        Screens.assertShows(detail.findViewById(R.id.img_cancel), 40);
        Screens.assertWord(detail, R.id.txt_cancel, R.string.calls_close);
    }

    @Test
    public void userVideoCallRingsAndConnects() throws Exception {
        Store.User peer = TestServer.newUser("Cleo", 0);
        Store.User user = TestServer.newUser("Dan", 1);
        // A user's video call rings with VideoCallTest.userDial data and opens VideoCallActivity5.
        Activity call = rung(peer, user, "CALL_DIALING", VideoCallTest.userDial(peer, user), VideoCallActivity5.class);
        Screens.draw(call, "user-video-call-ringing");
        shows(call, R.id.iv_video_call_accept, R.id.iv_video_call_reject);
        ringingLabelled(call);

        tap(call, R.id.iv_video_call_accept);
        // Connected means both that the accept was sent to the peer and that the screen looks
        // connected.
        run(() -> sent(peer, "CALL_ACCEPT") && VideoCallTest.connected(call), 10000);
        Screens.draw(call, "user-video-call-connected");
        // Unlike the anchor call, neither the input bar nor the beauty button is checked here.
        shows(call, R.id.iv_video_call_hangup, R.id.iv_video_call_gift, R.id.iv_video_call_camera,
                R.id.iv_video_call_trans, R.id.iv_video_call_renew);
        labelled(call, R.id.tv_video_call_camera_label, R.string.calls_switch_camera,
                R.id.tv_video_call_trans_label, R.string.calls_translate,
                R.id.tv_video_call_hangup_label, R.string.calls_hang_up,
                R.id.tv_video_call_gift_label, R.string.calls_send_gift,
                R.id.tv_video_call_renew_label, R.string.calls_add_time);
    }

    @Test
    public void audioCallRingsAndConnects() throws Exception {
        // Reuses the anchor audio call: voice at 20 a minute and 100 blue diamonds.
        Activity call = AudioCallTest.anchorAudioCall(TestServer.newUser("Hal", 1));
        Screens.draw(call, "audio-call-ringing");
        shows(call, R.id.iv_video_call_accept, R.id.iv_video_call_reject);
        ringingLabelled(call);

        tap(call, R.id.iv_video_call_accept);
        // Anything other than VISIBLE counts here, so INVISIBLE or GONE ripples both pass.
        run(() -> call.findViewById(R.id.wave_layout).getVisibility() != View.VISIBLE, 10000);
        Screens.draw(call, "audio-call-connected");
        shows(call, R.id.iv_video_call_reject, R.id.iv_video_call_accept, R.id.iv_video_call_renew);
        // answered, reject hangs up and accept is the speaker switch
        labelled(call, R.id.tv_video_call_reject_label, R.string.calls_hang_up,
                R.id.tv_video_call_accept_label, R.string.calls_speaker,
                R.id.tv_video_call_renew_label, R.string.calls_add_time);
        tap(call, R.id.iv_video_call_accept);
        // Once tapped in a connected call, accept's selected state is expected to show the speaker
        // is on.
        run(() -> call.findViewById(R.id.iv_video_call_accept).isSelected(), 5000);
        Screens.draw(call, "audio-call-speaker-on");
        assertTrue(call.findViewById(R.id.iv_video_call_accept).isSelected());
    }

    @Test
    public void userAudioCallHasNoRenewOrItsWord() throws Exception {
        Store.User peer = TestServer.newUser("Ivy", 0);
        Store.User user = TestServer.newUser("Jon", 1);
        Activity call = AudioCallTest.answeredUserAudioCall(peer, user);
        run(() -> VideoCallTest.connected(call), 5000);
        Screens.draw(call, "user-audio-call-connected");
        labelled(call, R.id.tv_video_call_reject_label, R.string.calls_hang_up,
                R.id.tv_video_call_accept_label, R.string.calls_speaker);
        // A user's audio call is expected to hide both the renew button and its label.
        assertFalse(call.findViewById(R.id.iv_video_call_renew).isShown());
        assertFalse(call.findViewById(R.id.tv_video_call_renew_label).isShown());
    }

    @Test
    public void outgoingCallOffersCancel() {
        Store.User peer = TestServer.newUser("Uma", 0);
        Store.User user = TestServer.newUser("Vic", 1);
        connect(user);
        // Starts an outgoing audio call from the user to the peer.
        Audio1CallActivity.callOut(RuntimeEnvironment.getApplication(), peer.talkId, false);
        Activity call = started(Audio1CallActivity.class);
        Screens.draw(call, "user-audio-call-out");
        shows(call, R.id.iv_video_call_reject);
        labelled(call, R.id.tv_video_call_reject_label, R.string.cancel);
        // While calling out, only the cancel control is offered, and the accept area stays hidden.
        assertFalse(call.findViewById(R.id.fl_video_call_accept).isShown());
    }

    @Test
    public void anchorsOrderFloatSaysAndSwitchesOrders() {
        Store.User anchor = VideoCallTest.anchor("Ona", 10);
        // Connecting as the anchor is what should bring up the order float on the main screen.
        connect(anchor);
        ActivityController<MainActivity> launched = Robolectric.buildActivity(MainActivity.class).setup();
        VideoCallTest.SCREENS.add(launched);
        MainActivity main = launched.get();
        ViewGroup container = main.findViewById(R.id.rl_container);
        View[] orders = new View[1];
        // The lambda stores the float it finds in orders[0], so the view is kept for the checks
        // below.
        run(() -> (orders[0] = orderFloat(container)) != null, 10000);
        Screens.draw(main, "anchor-orders-on");
        // shown whole inside the window, its circle and word 56 dp or more
        Screens.assertShows(orders[0], 56);
        assertEquals(main.getString(R.string.calls_orders_on), orders[0].getContentDescription());

        orders[0].performClick();
        // contentEquals compares the string with the view's CharSequence content description.
        run(() -> main.getString(R.string.calls_orders_off).contentEquals(orders[0].getContentDescription()), 10000);
        Screens.draw(main, "anchor-orders-off");
        assertEquals(main.getString(R.string.calls_orders_off), orders[0].getContentDescription());
    }

    /**
     * Returns the first direct child that is a VideoFloatView, or null when the container has none
     * yet.
     */
    private static View orderFloat(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof VideoFloatView) {
                return container.getChildAt(i);
            }
        }
        return null;
    }
}
