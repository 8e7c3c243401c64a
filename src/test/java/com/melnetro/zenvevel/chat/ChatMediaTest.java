/*
 * Robolectric tests of chat media and own stickers, with each result checked twice: in the open
 * chat's ChatAdapter data, and in the IM server's history read as the receiver. Media enters the
 * chat either by calling ChatActivity's send methods directly or by feeding the activity result
 * that the camera or picture picker would return. Each step waits until the adapter holds one more
 * row with a SENT status before the next step runs. The voice tests check the app's duration and
 * size limits and a tap on a voice row with no audio. The sticker test drives EmotionDealActivity
 * through its onActivityResult and clicks spaced past the app's double-tap guard, then compares
 * the grid with the server's sticker list.
 */
package com.melnetro.zenvevel.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.adapter.chat.ChatAdapter;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.login.LoginTest;
import com.melnetro.zenvevel.ui.CameraActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.ui.enotion.EmotionDealActivity;
import com.melnetro.zenvevel.widget.voice.VoiceMessagePlayer;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Base64;
import java.io.FileOutputStream;

import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Media messages in the chat: each goes up to the COS stand-in and through the IM server to the other user. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {

    /**
     * The app rule is shared with ChatTest.
     */
    @Rule
    public final ExternalResource app = ChatTest.app();

    /**
     * Writes the given bytes to the app's cache directory, replacing any file of the same name.
     */
    private static File file(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * An 8×8 bitmap compressed as PNG, so it is a decodable image, unlike the raw bytes that
     * file() writes.
     */
    private static File png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Reads as the receiver, with the sender as target, up to 20 messages.
     */
    private static String bobsHistory(Store.User bob, Store.User ann) throws Exception {
        return ChatTest.im("GET", "history?type=PRIVATE&targetId=" + ann.talkId + "&count=20", bob, null);
    }

    /** Waits until the chat holds n messages, the last one sent. */
    private static void sent(ChatAdapter adapter, int n) {
        // The wait needs both the count and the SENT status on row n−1; the asserts after it fail
        // the test if the wait timed out.
        TestServer.waitFor(() -> adapter.getData().size() == n
                && adapter.getData().get(n - 1).mMessage.getSentStatus() == Message.SentStatus.SENT, 10000);
        assertEquals(n, adapter.getData().size());
        assertEquals(Message.SentStatus.SENT, adapter.getData().get(n - 1).mMessage.getSentStatus());
    }

    /** A camera photo, a video, a recorded voice, a sticker and a picked GIF each show as sent and reach Bob. */
    @Test
    public void photoVideoVoiceStickerAndGifReachTheOtherUser() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        ChatTest.launchApp();
        ChatActivity chat = ChatTest.openChat(bob);
        RecyclerView messages = chat.findViewById(R.id.messageList);
        ChatAdapter adapter = (ChatAdapter) messages.getAdapter();
        // An image row loads its file with ImageView.setImageURI, which Robolectric on Java 17 can
        // only close with java.io opened to it (a pom setting): the rows are checked in the data.
        messages.setVisibility(View.GONE);

        File photo = png("photo.png");
        chat.sendPhoto();
        ShadowActivity shadow = Shadows.shadowOf(chat);
        // sendPhoto starts the camera for a result; that intent is popped, and the photo's path
        // comes back with RESULT_CODE_PHOTO as the camera would return it.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(camera, CameraActivity.RESULT_CODE_PHOTO, new Intent().putExtra("path", photo.getPath()));
        sent(adapter, 1);
        String bobs = bobsHistory(bob, ann);
        // The image is the first message in the receiver's history; its content is itself a JSON
        // string, parsed again for imageUri.
        JsonObject image = JsonParser.parseString(bobs).getAsJsonObject().getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals(bobs, "RC:ImgMsg", image.get("objectName").getAsString());
        String url = JsonParser.parseString(image.get("content").getAsString()).getAsJsonObject().get("imageUri").getAsString();
        HttpURLConnection download = (HttpURLConnection) new URL(url).openConnection();
        // The uploaded photo is fetched back from its URL, and the byte count must match the local
        // file.
        assertEquals(photo.length(), download.getInputStream().readAllBytes().length);

        // Each later send waits for one more SENT row, so n counts 2, 3, 4 and 5 in order.
        chat.sendVideo(file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}).getPath(), photo.getPath(), 3000);
        sent(adapter, 2);
        // The second argument is the length in seconds, which the limits test checks against 1 to
        // 60.
        chat.finishRecord(file("voice.amr", "#!AMR\n0123456789".getBytes()).getPath(), 3, false);
        sent(adapter, 3);
        EmotionInfo sticker = new EmotionInfo();
        sticker.setEmojiUrl(TestServer.get().baseUrl() + "cos/sticker.gif");
        sticker.setWidth(100);
        sticker.setHeight(100);
        chat.sendMyselfEmotion(0, sticker);
        sent(adapter, 4);
        // The media permissions are granted before sendImage so that it opens the picker, whose
        // start is popped below.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        chat.sendImage();
        LocalMedia gif = new LocalMedia();
        gif.setPath(file("wave.gif", Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==")).getPath());
        gif.setMimeType("image/gif");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(gif);
        // putIntentResult packs the picked list the way the picker would return it.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        sent(adapter, 5);

        bobs = bobsHistory(bob, ann);
        // The later media are checked by substrings of the history: the video's file name, the
        // voice and GIF types, and the sticker's URL.
        assertTrue(bobs, bobs.contains("clip.mp4") && bobs.contains("RC:VcMsg") && bobs.contains("sticker.gif")
                && bobs.contains("RC:GIFMsg"));
    }

    /** A voice message runs 1 to 60 seconds and its file stays under 100 KB; others are not sent. */
    @Test
    public void voiceOutsideTheLimitsIsNotSent() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        ChatTest.launchApp();
        ChatActivity chat = ChatTest.openChat(bob);
        ChatAdapter adapter = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.messageList)).getAdapter();
        String small = file("short.amr", "#!AMR\n0123".getBytes()).getPath();

        // 0 and 61 seconds lie outside 1 to 60; each is rejected with a toast and nothing is sent.
        chat.finishRecord(small, 0, false);
        assertEquals(chat.getString(R.string.chat_audio_too_short), ShadowToast.getTextOfLatestToast());
        chat.finishRecord(small, 61, false);
        assertEquals(chat.getString(R.string.chat_audio_too_long), ShadowToast.getTextOfLatestToast());
        // A length of 30 seconds is allowed, so only the 100001 bytes, just over the 100 KB limit,
        // rule this one out.
        chat.finishRecord(file("long.amr", new byte[100001]).getPath(), 30, false);
        // The condition never holds, so this waits the full 1.5 seconds, giving any wrongly sent
        // message time to appear before the empty checks.
        TestServer.waitFor(() -> false, 1500);
        assertTrue(adapter.getData().isEmpty());
        assertFalse(bobsHistory(bob, ann).contains("RC:VcMsg"));
    }

    /** Tapping a received voice message whose audio never arrived (no local file) leaves the chat running. */
    @Test
    public void tappingVoiceWithoutItsFileDoesNotCrash() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        ChatTest.launchApp();
        // The receiver sends a voice message whose content holds only a duration, so no audio file
        // exists on this side.
        ChatTest.im("POST", "send", bob, "{\"conversationType\":\"PRIVATE\",\"targetId\":\"" + ann.talkId
                + "\",\"objectName\":\"RC:VcMsg\",\"content\":\"{\\\"duration\\\":3}\"}");
        ChatActivity chat = ChatTest.openChat(bob);
        RecyclerView messages = chat.findViewById(R.id.messageList);
        ChatAdapter adapter = (ChatAdapter) messages.getAdapter();
        TestServer.waitFor(() -> voiceRow(adapter) >= 0, 5000);

        LoginTest.passGuard();
        // The row is bound by hand so its voice line can be clicked.
        ChatTest.bindRow(messages, voiceRow(adapter)).findViewById(R.id.ll_item_chat_message_voice_line).performClick();
        // The tap guard's last click time outlives this test's clock: cleared for the next test's taps.
        LoginTest.passGuard();
        // The tap must leave the player idle, with no exception thrown.
        assertFalse(VoiceMessagePlayer.getInstance().isVoicePlaying());
    }

    /**
     * Returns the first row whose message holds a VoiceMessage, or −1 if there is none.
     */
    private static int voiceRow(ChatAdapter adapter) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).mMessage.getContent() instanceof VoiceMessage) return i;
        }
        return -1;
    }

    /** Own stickers: two picked images are uploaded and added, the older moved to the top, the newer deleted. */
    @Test
    public void stickersAddMoveToTopAndDelete() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        TestServer.logIn(ann);
        EmotionDealActivity screen = Robolectric.buildActivity(EmotionDealActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_emotions);
        BaseQuickAdapter<EmotionInfo, ?> adapter = (BaseQuickAdapter<EmotionInfo, ?>) grid.getAdapter();
        add(screen, adapter, "first.png");
        add(screen, adapter, "second.png");
        // After two adds the newer sticker sits at row 1 and the older at row 2, with the add tile
        // making up the third row.
        String first = adapter.getData().get(2).getEmojiUrl();
        String second = adapter.getData().get(1).getEmojiUrl();

        click(screen.findViewById(R.id.tv_manager_emotion));
        click(ChatTest.bindRow(grid, 1));
        click(screen.findViewById(R.id.tv_move_to_top));
        // Three rows again (the add tile is back) once the move's answer has ended edit mode.
        TestServer.waitFor(() -> adapter.getData().size() == 3 && first.equals(adapter.getData().get(1).getEmojiUrl()), 10000);
        assertEquals(first, adapter.getData().get(1).getEmojiUrl());
        String list = stickers(ann);
        // On the server, the moved sticker must now come before the other in the returned list.
        assertTrue(list, list.indexOf(first) < list.indexOf(second));

        click(screen.findViewById(R.id.tv_manager_emotion));
        click(ChatTest.bindRow(grid, 1));
        click(screen.findViewById(R.id.tv_delete));
        // Deleting leaves two rows, with the moved sticker still at row 1.
        TestServer.waitFor(() -> adapter.getData().size() == 2 && first.equals(adapter.getData().get(1).getEmojiUrl()), 10000);
        assertEquals(first, adapter.getData().get(1).getEmojiUrl());
        list = stickers(ann);
        assertTrue(list, list.contains(first) && !list.contains(second));
    }

    private static String stickers(Store.User user) throws Exception {
        // The server's first page of up to 20 stickers, returned as text for substring checks.
        return ChatOptionsTest.post("queryEmojis", user, "talkId=" + user.talkId + "&pageNum=1&pageSize=20");
    }

    /** Clicks after the app's double-tap guard has passed. */
    private static void click(View view) {
        // Moving the system clock two seconds clears the guard's window since the last click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
    }

    private static void add(EmotionDealActivity screen, BaseQuickAdapter<EmotionInfo, ?> adapter, String name) throws Exception {
        int before = adapter.getData().size();
        File image = png(name);
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setRealPath(image.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // onActivityResult is not public, so it is reached by reflection with the picker's request
        // code and a picked list.
        Method result = EmotionDealActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(screen, 188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Waits for exactly one new row, which appears once the upload's answer arrives.
        TestServer.waitFor(() -> adapter.getData().size() > before, 10000);
        assertEquals(before + 1, adapter.getData().size());
    }
}
