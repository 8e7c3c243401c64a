package com.melnetro.zenvevel.calls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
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
import com.melnetro.zenvevel.ui.chat.audio.AudioCallActivity;
import com.melnetro.zenvevel.ui.chat.video.MeiYanSettingActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.zenvevel.widget.dialog.EndVideoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

import static com.melnetro.zenvevel.calls.VideoCallTest.command;
import static com.melnetro.zenvevel.calls.VideoCallTest.connect;
import static com.melnetro.zenvevel.calls.VideoCallTest.dialData;
import static com.melnetro.zenvevel.calls.VideoCallTest.run;
import static com.melnetro.zenvevel.calls.VideoCallTest.sent;
import static com.melnetro.zenvevel.calls.VideoCallTest.started;
import static com.melnetro.zenvevel.calls.VideoCallTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The call and gift screens as a user sees them on a phone: what each job needs shows and can be tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class CallsScreensTest {

    private final VideoCallTest calls = new VideoCallTest();

    @Before
    public void setUp() throws Exception {
        calls.setUp();
    }

    @After
    public void tearDown() {
        calls.tearDown();
    }

    private static void shows(Activity screen, int... ids) {
        for (int id : ids) {
            Screens.assertShows(screen.findViewById(id), 40);
        }
    }

    @Test
    public void anchorVideoCallRingsConnectsAndSums() throws Exception {
        Store.User anchor = VideoCallTest.anchor("Anna", 10);
        Store.User user = TestServer.newUser("Bob", 1);
        user.blueDiamonds = 25;
        connect(user);
        command(anchor, user, "CALL_DIALING", dialData(anchor));
        Activity call = started(VideoCallActivity4.class);
        Screens.draw(call, "video-call-ringing");
        shows(call, R.id.iv_video_call_accept, R.id.iv_video_call_reject);

        tap(call, R.id.iv_video_call_accept);
        run(() -> VideoCallTest.connected(call), 10000);
        run(() -> false, 1500);
        Screens.draw(call, "video-call-connected");
        shows(call, R.id.iv_video_call_hangup, R.id.iv_video_call_gift, R.id.iv_video_call_camera, R.id.fl_video_call_input);
        // under three minutes paid: the app offers a recharge
        run(() -> TestServer.shownDialogWith(R.id.txt_price) != null, 10000);
        Dialog low = TestServer.shownDialogWith(R.id.txt_price);
        Screens.draw(low, "video-call-low-balance");
        assertTrue(low.findViewById(R.id.txt_price).isShown());
        low.dismiss();

        tap(call, R.id.fl_video_call_input);
        ((EditText) call.findViewById(R.id.et_layout_chat_input_text)).setText("Hello");
        Screens.draw(call, "video-call-input");
        shows(call, R.id.iv_layout_chat_input_send, R.id.et_layout_chat_input_text);
        tap(call, R.id.iv_layout_chat_input_send);
        run(() -> false, 1500);
        Screens.draw(call, "video-call-message");

        tap(call, R.id.iv_video_call_hangup);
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
        run(() -> VideoCallManager3.getInstance().getBlueDiaNum() > 0, 10000);
        tap(call, R.id.iv_video_call_gift);
        Activity picker = started(ChatRewardActivity3.class);
        RecyclerView gifts = picker.findViewById(R.id.rcv);
        run(() -> gifts.findViewHolderForAdapterPosition(0) != null, 10000);
        Screens.draw(picker, "gift-picker");
        Screens.assertShows(gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_present), 40);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SvgaGiftActivity.class).putExtra("svga_name", "flower.svga");
        Activity animation = Robolectric.buildActivity(SvgaGiftActivity.class, intent).setup().get();
        ImageView player = animation.findViewById(R.id.mSVGAKninghtood);
        run(() -> player.getDrawable() != null, 10000);
        Screens.draw(animation, "gift-animation");
    }

    @Test
    public void beautySettingsShowTheirControls() {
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
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] chosen = {0};
        BaseDialog chooser = new ChatTypeOptionDialog.Builder(host, "10").setListener(type -> chosen[0] = type).create();
        chooser.show();
        Screens.draw(chooser, "chat-type-chooser");
        for (int id : new int[]{R.id.ll_middle, R.id.ll_left, R.id.ll_right, R.id.iv_close}) {
            Screens.assertShows(chooser.findViewById(id), 40);
        }
        assertTrue(chooser.findViewById(R.id.tv_video_price).isShown());
        chooser.findViewById(R.id.ll_middle).performClick();
        assertEquals(ChatTypeOptionActivity.RESULT_CHAT_VIDEO_SELECT, chosen[0]);

        com.melnetro.zenvevel.ui.chat.option.chatselect.ChatTypeOptionActivity.start(host, 1, true, 10);
        Activity types = started(com.melnetro.zenvevel.ui.chat.option.chatselect.ChatTypeOptionActivity.class);
        RecyclerView rows = types.findViewById(R.id.rcv);
        run(() -> rows.findViewHolderForAdapterPosition(0) != null, 5000);
        run(() -> false, 500);
        Screens.draw(types, "chat-type-list");
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.findViewById(R.id.tv_title).isShown());
        assertTrue(row.getHeight() >= 40 * row.getResources().getDisplayMetrics().density);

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
    }

    @Test
    public void userVideoCallRingsAndConnects() throws Exception {
        Store.User peer = TestServer.newUser("Cleo", 0);
        Store.User user = TestServer.newUser("Dan", 1);
        connect(user);
        JSONObject dial = dialData(peer);
        dial.put("channelName", "ch-" + peer.talkId + user.talkId);
        command(peer, user, "CALL_DIALING", dial);
        Activity call = started(VideoCallActivity5.class);
        Screens.draw(call, "user-video-call-ringing");
        shows(call, R.id.iv_video_call_accept, R.id.iv_video_call_reject);

        tap(call, R.id.iv_video_call_accept);
        run(() -> sent(peer, "CALL_ACCEPT") && VideoCallTest.connected(call), 10000);
        Screens.draw(call, "user-video-call-connected");
        shows(call, R.id.iv_video_call_hangup, R.id.iv_video_call_gift, R.id.iv_video_call_camera);
    }

    @Test
    public void audioCallRingsAndConnects() throws Exception {
        TestServer.get().store().putConfig("voice_price", 20);
        Store.User anchor = VideoCallTest.anchor("Gia", 10);
        Store.User user = TestServer.newUser("Hal", 1);
        user.blueDiamonds = 100;
        connect(user);
        command(anchor, user, "CALL_AUDIO_DIALING", dialData(anchor));
        Activity call = started(AudioCallActivity.class);
        Screens.draw(call, "audio-call-ringing");
        shows(call, R.id.iv_video_call_accept, R.id.iv_video_call_reject);

        tap(call, R.id.iv_video_call_accept);
        run(() -> call.findViewById(R.id.wave_layout).getVisibility() != View.VISIBLE, 10000);
        Screens.draw(call, "audio-call-connected");
        shows(call, R.id.iv_video_call_reject, R.id.iv_video_call_accept);
    }
}
