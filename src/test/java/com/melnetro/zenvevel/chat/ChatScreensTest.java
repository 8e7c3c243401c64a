package com.melnetro.zenvevel.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.login.LoginTest;
import com.melnetro.zenvevel.ui.chat.AddFriendActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.friends.MyFriendsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chat area's screens as a user sees them at phone size, reached from the app's start by taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ChatScreensTest {

    @Rule
    public final ExternalResource app = ChatTest.app();

    @Before
    public void passGuard() {
        LoginTest.passGuard();
    }

    /** Clicks after the app's double-tap guard has passed. */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Screens.assertShows(view, 40);
        view.performClick();
        TestServer.waitFor(() -> false, 300);
    }

    private static <T extends Activity> T next(Class<T> type) {
        TestServer.waitForStart(5000);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        TestServer.waitFor(() -> false, 1000);
        return screen;
    }

    /** The label shows its text whole: no line is cut short and all lines fit its height. */
    private static void assertWhole(View view) {
        android.widget.TextView label = (android.widget.TextView) view;
        android.text.Layout layout = label.getLayout();
        assertTrue(label.getText() + " is not shown", label.isShown() && label.length() > 0);
        for (int line = 0; line < layout.getLineCount(); line++) {
            assertEquals(label.getText() + " is cut", 0, layout.getEllipsisCount(line));
        }
        assertTrue(label.getText() + " is higher than its label",
                layout.getHeight() <= label.getHeight() - label.getTotalPaddingTop() - label.getTotalPaddingBottom());
    }

    /** Each control's word shows whole beside, under or on it: pairs of the label's id and its string. */
    private static void assertWords(Activity screen, int... labelAndWord) {
        for (int i = 0; i < labelAndWord.length; i += 2) {
            android.widget.TextView label = screen.findViewById(labelAndWord[i]);
            assertEquals(screen.getString(labelAndWord[i + 1]), label.getText().toString());
            assertWhole(label);
        }
    }

    private static Activity chatTab(Store.User user) throws Exception {
        TestServer.logIn(user);
        Activity main = ChatTest.launchApp();
        // The tab bar's chat tab; the pager scrolls to it as frames are drawn.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(1).view.performClick();
        for (int i = 0; i < 20; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            TestServer.waitFor(() -> false, 20);
            Screens.draw(main, "main_chat_tab");
        }
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager_main)).getCurrentItem());
        // The conversation of the user who wrote, below the notices row.
        RecyclerView list = main.findViewById(R.id.rcv_msg);
        TestServer.waitFor(() -> list.getLayoutManager().findViewByPosition(1) != null, 10000);
        return main;
    }

    /** Chat tab: the conversation list and the add menu; the menu's add friend opens friends, whose add icon opens add friend. */
    @Test
    public void chatTabFriendsAndAddFriend() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        ChatTest.sendText(bob, ann, "hello ann");
        ChatOptionsTest.post("saveVisitant", bob, "userTalkId=" + ann.talkId);
        TestServer.get().store().relate("friendRequest", bob.talkId, ann.talkId, true);
        Activity main = chatTab(ann);
        RecyclerView list = main.findViewById(R.id.rcv_msg);
        // The tab's own view at phone size (the main screen around it is the home area's).
        Screens.draw((View) list.getParent(), "chat_tab");
        assertTrue(list.getLayoutManager().findViewByPosition(1).getHeight() >= 40 * list.getResources().getDisplayMetrics().density);
        for (int id : new int[]{R.id.lyt_friend_text, R.id.lyt_like_text, R.id.lyt_visitor_text, R.id.visitor_message,
                R.id.lyt_sayhi_text, R.id.comment_msg_text, R.id.interactive_msg_text}) {
            assertWhole(main.findViewById(id));
        }
        assertWords(main, R.id.txt_chat_search_label, R.string.chat_friends_search, R.id.txt_chat_add_label, R.string.chat_add_friends,
                R.id.txt_grab_chat, R.string.chat_grab_chat);
        // Bob's row: its time and unread count read on it, and the count's box stands out from it.
        View bobRow = list.getLayoutManager().findViewByPosition(1);
        int rowColor = ((android.graphics.drawable.GradientDrawable) bobRow.findViewById(R.id.cyt_container).getBackground())
                .getColor().getDefaultColor();
        android.widget.TextView unread = bobRow.findViewById(R.id.tv_item_chat_conversation_unread);
        android.graphics.Bitmap box = ((android.graphics.drawable.BitmapDrawable) unread.getBackground()).getBitmap();
        int boxColor = box.getPixel(box.getWidth() / 2, box.getHeight() / 2);
        int timeColor = ((android.widget.TextView) bobRow.findViewById(R.id.tv_item_chat_conversation_time)).getCurrentTextColor();
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(timeColor, rowColor) >= 4.5);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(boxColor, rowColor) >= 3);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(unread.getCurrentTextColor(), boxColor) >= 4.5);

        // Search: the search field takes the top bar.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        main.findViewById(R.id.chat_rong_search).performClick();
        Screens.draw(main, "chat_tab_search");
        assertTrue(main.findViewById(R.id.search_edit).isShown());
        tap(main.findViewById(R.id.cancel_button));

        // Bob's row swiped open shows its delete control with its word.
        Screens.swipeOpen(bobRow);
        Screens.draw(main, "chat_tab_row_menu");
        Screens.assertShows(bobRow.findViewById(R.id.fyt_delete), 40);
        Screens.assertWord(bobRow, R.id.txt_img_delete, R.string.chat_delete);

        // The friend requests tile and the system notices row open their lists: a request's accept
        // and (swiped open) delete controls show their words, and so does a visitor's delete.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        main.findViewById(R.id.lyt_friend).performClick();
        Activity requests = next(com.melnetro.zenvevel.ui.friends.MessageListActivity.class);
        View request = firstRow(requests);
        Screens.assertShows(request.findViewById(R.id.tv_item_chat_conversation_time), 40);
        Screens.assertWord(request, R.id.txt_item_friend_request_action, R.string.chat_agree_friend_request);
        Screens.swipeOpen(request);
        Screens.draw(requests, "chat_friend_requests");
        Screens.assertShows(request.findViewById(R.id.img_delete), 40);
        Screens.assertWord(request, R.id.txt_img_delete, R.string.chat_delete);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        main.findViewById(R.id.lyt_visitor).performClick();
        Activity visitors = next(com.melnetro.zenvevel.ui.friends.MessageListActivity.class);
        View visitor = firstRow(visitors);
        Screens.swipeOpen(visitor);
        Screens.draw(visitors, "chat_visitors");
        Screens.assertShows(visitor.findViewById(R.id.img_delete), 40);
        Screens.assertWord(visitor, R.id.txt_img_delete, R.string.chat_delete);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        list.getLayoutManager().findViewByPosition(0).performClick();
        Screens.draw(next(com.melnetro.zenvevel.ui.chat.system.SystemMessageListActivity.class), "chat_system_notices");

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        main.findViewById(R.id.iv_fragment_chat_add).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.draw(menu.getContentView().getRootView(), "chat_add_menu");
        tap(menu.getContentView().findViewById(R.id.fl_popup_chat_add));

        MyFriendsActivity friends = next(MyFriendsActivity.class);
        Screens.draw(friends, "chat_friends");
        // The toolbar's add icon (its size is the toolbar layout's): shown, and it opens add friend.
        View add = friends.findViewById(R.id.iv_toolbar_right);
        assertTrue(add.isShown());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        add.performClick();
        AddFriendActivity addFriend = next(AddFriendActivity.class);
        android.widget.EditText talkId = addFriend.findViewById(R.id.et_search_bar);
        talkId.setText(bob.talkId);
        talkId.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> addFriend.findViewById(R.id.ll_add_friend_user).isShown(), 10000);
        Screens.draw(addFriend, "chat_add_friend");
        assertEquals("Bob", ((android.widget.TextView) addFriend.findViewById(R.id.tv_add_friend_user_name)).getText().toString());
        Screens.assertShows(addFriend.findViewById(R.id.tv_add_friend_user_status), 40);

        // A tap on the floating grab button opens grab a chat (its animations wait for frames).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        View grab = main.findViewById(R.id.svg_float_button);
        grab.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        grab.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        Activity grabChat = next(com.melnetro.zenvevel.ui.chat.grapChat.GrapChatActivity.class);
        Screens.draw(grabChat, "chat_grab");
        Screens.assertShows(grabChat.findViewById(R.id.tv_grap_chat), 40);
    }

    /** A text typed but not sent stays when the chat is left: the tab's row shows it as a draft, and the row opens with it. */
    @Test
    public void unsentTextStaysAsDraft() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        ChatTest.sendText(bob, ann, "hello ann");
        RecyclerView list = chatTab(ann).findViewById(R.id.rcv_msg);
        tap(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.cyt_container));
        ChatActivity chat = next(ChatActivity.class);
        ((android.widget.EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText("Luego te cuento");
        Screens.tap(chat.findViewById(R.id.iv_chat_top_back));
        TestServer.waitFor(() -> ((android.widget.TextView) list.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.tv_item_chat_conversation_desc)).getText().toString().startsWith("[Draft]"), 10000);
        android.widget.TextView desc = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_item_chat_conversation_desc);
        Screens.draw(list.getRootView(), "chat_tab_draft");
        assertEquals("[Draft]Luego te cuento", desc.getText().toString());
        assertWhole(desc);
        tap(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.cyt_container));
        assertEquals("Luego te cuento", ((android.widget.TextView) next(ChatActivity.class)
                .findViewById(R.id.et_layout_chat_input_text)).getText().toString());
    }

    /** The first row of a message list screen, once it shows. */
    private static View firstRow(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.rcv_my_friends_search);
        TestServer.waitFor(() -> {
            Screens.draw(screen, "chat_message_list");
            return rows.getLayoutManager().findViewByPosition(0) != null;
        }, 5000);
        return rows.getLayoutManager().findViewByPosition(0);
    }

    /** A message of the given IM type and JSON content from one user to the other, through the IM server. */
    private static void send(Store.User from, Store.User to, String type, String content) throws Exception {
        ChatTest.im("POST", "send", from, "{\"conversationType\":\"PRIVATE\",\"targetId\":\"" + to.talkId
                + "\",\"objectName\":\"" + type + "\",\"content\":\"" + content.replace("\"", "\\\"") + "\"}");
    }

    /** A photo stored on the COS stand-in (its upload directory), as an upload puts it there; its key. */
    private static String photo() throws Exception {
        String dir = System.getProperty("upload.dir");
        java.io.File file = new java.io.File(dir != null ? new java.io.File(dir)
                : new java.io.File(System.getProperty("java.io.tmpdir"), "cos-standin"), "chat-screens-photo.png");
        file.getParentFile().mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF42A5F5);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getName();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Screens.draw(list.getRootView(), "chat_screen");
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * The chat screen opened from the tab's row, with text, voice and image messages both ways:
     * each row draws, the input shows, and tapping the image opens the viewer.
     */
    @Test
    public void chatScreenWithMessages() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        ChatTest.sendText(bob, ann, "hello ann");
        send(bob, ann, "RC:VcMsg", "{\"content\":\"IyFBTVIK\",\"duration\":3}");
        send(bob, ann, "RC:ImgMsg", "{\"imageUri\":\"" + TestServer.get().baseUrl() + "cos/" + photo() + "\"}");
        // Bob writes in another language than Ann's.
        bob.profile.put("language", "es");
        Activity main = chatTab(ann);
        RecyclerView list = main.findViewById(R.id.rcv_msg);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.cyt_container).performClick();
        ChatActivity chat = next(ChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.messageList);
        TestServer.waitFor(() -> messages.getAdapter().getItemCount() >= 3, 10000);
        // Bob refuses Ann's messages once her chat is open, so hers fails.
        ChatTest.im("POST", "blacklist/add?userId=" + ann.talkId, bob, null);
        int sent = ChatTest.type(chat, "hi bob");
        Screens.draw(chat, "chat_screen");
        Screens.assertShows(chat.findViewById(R.id.et_layout_chat_input_text), 40);
        Screens.assertShows(chat.findViewById(R.id.iv_layout_chat_input_send), 40);
        Screens.assertShows(chat.findViewById(R.id.iv_chat_top_back), 40);
        Screens.assertShows(chat.findViewById(R.id.iv_chat_top_more), 40);
        // The received text's translate control and the failed message's resend control show their words.
        View received = row(messages, 0);
        Screens.assertShows(received.findViewById(R.id.iv_item_chat_message_trans), 40);
        Screens.assertWord(received, R.id.txt_item_chat_message_trans, R.string.chat_translate_message);
        Screens.draw(chat, "chat_received_translate");
        View failed = row(messages, sent);
        Screens.assertShows(failed.findViewById(R.id.iv_item_chat_message_error), 40);
        Screens.assertWord(failed, R.id.txt_item_chat_message_error, R.string.chat_resend_message);
        assertWords(chat, R.id.txt_chat_top_back, R.string.chat_back, R.id.txt_chat_top_more, R.string.chat_more_options, R.id.txt_chat_close, R.string.cancel,
                R.id.txt_chat_input_voice, R.string.chat_input_voice_press, R.id.txt_chat_input_trans, R.string.chat_translate_message,
                R.id.txt_chat_input_send, R.string.chat_send_message, R.id.txt_chat_input_image, R.string.chat_input_photo,
                R.id.txt_chat_input_camera, R.string.chat_input_camera, R.id.txt_chat_input_video, R.string.chat_input_call,
                R.id.txt_chat_input_smile, R.string.chat_input_emoji, R.id.txt_chat_input_gift, R.string.chat_input_gift);
        Screens.assertShows(row(messages, 1).findViewById(R.id.ll_item_chat_message_voice_line), 40);

        // A long press on the sent text opens the message menu.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        row(messages, sent).findViewById(R.id.tv_item_chat_message_text_source).performLongClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.draw(menu.getContentView().getRootView(), "chat_message_menu");
        Screens.assertShows(menu.getContentView().findViewById(R.id.tv_popup_chat_msg_delete), 40);
        // A text's copy item says Copy, an image's says Save.
        Screens.assertWord(menu.getContentView().getRootView(), R.id.tv_popup_chat_msg_save, R.string.moments_copy);
        menu.dismiss();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        row(messages, 2).findViewById(R.id.iv_item_chat_message_image).performLongClick();
        menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.draw(menu.getContentView().getRootView(), "chat_image_menu");
        Screens.assertWord(menu.getContentView().getRootView(), R.id.tv_popup_chat_msg_save, R.string.chat_save);
        menu.dismiss();

        tap(chat.findViewById(R.id.iv_layout_chat_input_smile));
        Screens.draw(chat, "chat_emoji_panel");

        tap(row(messages, 2).findViewById(R.id.iv_item_chat_message_image));
        Activity viewer = next(com.melnetro.zenvevel.ui.chat.image.ImageViewActivity.class);
        TestServer.waitFor(() -> false, 2000);
        Screens.draw(viewer, "chat_image_viewer");
    }

    /**
     * A received video opens the viewer full-window: a tap on the video shows its controls, a
     * finger on start pauses and resumes it, and back closes the viewer.
     */
    @Test
    public void videoViewerPausesResumesAndGoesBack() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        String cos = TestServer.get().baseUrl() + "cos/";
        com.google.gson.JsonObject extra = new com.google.gson.JsonObject();
        extra.addProperty("fileType", "video");
        extra.addProperty("thumbUrl", cos + photo());
        com.google.gson.JsonObject video = new com.google.gson.JsonObject();
        video.addProperty("fileUrl", cos + "clip.mp4");
        video.addProperty("extra", extra.toString());
        com.google.gson.JsonObject message = new com.google.gson.JsonObject();
        message.addProperty("conversationType", "PRIVATE");
        message.addProperty("targetId", ann.talkId);
        message.addProperty("objectName", "RC:FileMsg");
        message.addProperty("content", video.toString());
        ChatTest.im("POST", "send", bob, message.toString());
        TestServer.logIn(ann);
        ChatTest.launchApp();
        ChatActivity chat = ChatTest.openChat(bob);
        RecyclerView messages = chat.findViewById(R.id.messageList);
        TestServer.waitFor(() -> messages.getAdapter().getItemCount() == 1, 10000);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Screens.tap(row(messages, 0).findViewById(R.id.iv_item_chat_message_image));
        Activity viewer = next(com.melnetro.zenvevel.ui.chat.VideoViewActivity.class);
        com.melnetro.zenvevel.widget.CoverVideoPlayer player = ((com.melnetro.zenvevel.widget.CoverVideoPlayer)
                viewer.findViewById(R.id.video_player)).getFullWindowPlayer();
        Screens.draw(viewer, "chat_video_playing");
        assertEquals(com.melnetro.zenvevel.widget.CoverVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        Screens.tap(player.findViewById(R.id.surface_container));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View start = player.findViewById(R.id.start);
        Screens.draw(viewer, "chat_video_controls");
        Screens.assertShows(start, 48);
        // The full screen control's word is one line under its icon.
        assertEquals(1, ((android.widget.TextView) ((android.view.ViewGroup) player.findViewById(R.id.fullscreen)
                .getParent()).getChildAt(0)).getLineCount());
        Screens.tap(start);
        Screens.draw(viewer, "chat_video_paused");
        assertEquals(com.melnetro.zenvevel.widget.CoverVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        Screens.tap(start);
        assertEquals(com.melnetro.zenvevel.widget.CoverVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        Screens.assertShows(player.findViewById(R.id.back), 40);
        Screens.tap(player.findViewById(R.id.back));
        assertTrue(viewer.isFinishing());
    }

    /** Taps a list item, which takes the tap as a whole, once its picture shows. */
    private static void tapItem(View item, int pictureId) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Screens.assertShows(item.findViewById(pictureId), 40);
        item.performClick();
        TestServer.waitFor(() -> false, 300);
    }

    /** The shown page of the chat's emoji pager, once the pager has scrolled to it. */
    private static View shownPage(ChatActivity chat) {
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) ((android.view.ViewGroup) chat.findViewById(
                R.id.ll_layout_chat_input_container)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < 20; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            Screens.draw(chat, "chat_input_panel");
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("the pager shows no page at " + pager.getScrollX());
    }

    /**
     * The chat's message menu is as big as its items, and its input panels lie inside the window:
     * the emoji grid, the own-sticker page, whose add tile opens the sticker screen where a picked
     * picture is added, then sent from that page and opened from its row, and the voice pad.
     */
    @Test
    public void messageMenuInputPanelsAndOwnSticker() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        ChatTest.sendText(bob, ann, "hello ann");
        TestServer.logIn(ann);
        ChatTest.launchApp();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        ChatActivity chat = ChatTest.openChat(bob);
        RecyclerView messages = chat.findViewById(R.id.messageList);
        TestServer.waitFor(() -> messages.getAdapter().getItemCount() == 1, 10000);
        Screens.draw(chat, "chat_received");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        messages.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_item_chat_message_text_source).performLongClick();
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.draw(menu.getRootView(), "chat_received_message_menu");
        Screens.assertShows(menu.findViewById(R.id.tv_popup_comment_report), 40);
        Screens.assertShows(menu.findViewById(R.id.tv_popup_chat_msg_delete), 40);
        assertTrue(menu.getRootView().getHeight() < 64 * menu.getResources().getDisplayMetrics().density);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        tap(chat.findViewById(R.id.iv_layout_chat_input_smile));
        View grid = shownPage(chat);
        Screens.draw(chat, "chat_emoji_grid");
        Screens.assertShows(chat.findViewById(R.id.ll_layout_chat_input_container), 160);
        assertTrue(grid.getHeight() >= 4 * 32 * grid.getResources().getDisplayMetrics().density);
        RecyclerView types = chat.findViewById(R.id.rl_emotion_types);
        Screens.assertWord(types.getLayoutManager().findViewByPosition(0), R.id.txt_emotion_select, R.string.chat_input_emoji);
        Screens.assertWord(types.getLayoutManager().findViewByPosition(1), R.id.txt_emotion_select, R.string.emtion_deal_title);
        View ownType = types.getLayoutManager().findViewByPosition(1);
        tapItem(ownType, R.id.iv_emotion_select);
        RecyclerView own = shownPage(chat).findViewById(R.id.rv_emotion);
        Screens.draw(chat, "chat_own_stickers");
        assertWhole(own.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_emotion_add));
        tapItem(own.getLayoutManager().findViewByPosition(0), R.id.iv_emtion_title);

        com.melnetro.zenvevel.ui.enotion.EmotionDealActivity deal = next(com.melnetro.zenvevel.ui.enotion.EmotionDealActivity.class);
        RecyclerView stickers = deal.findViewById(R.id.rv_emotions);
        Screens.draw(deal, "chat_sticker_screen");
        tapItem(stickers.getLayoutManager().findViewByPosition(0), R.id.iv_emtion);
        pickPicture(deal, "own-sticker.png", 64, 64, 0xFFFF7043);
        TestServer.waitFor(() -> stickers.getAdapter().getItemCount() > 1, 10000);
        deal.finish();

        // The voice pad, then the emoji panel again on the sticker page, now with the added sticker.
        tap(chat.findViewById(R.id.iv_layout_chat_input_voice));
        Screens.draw(chat, "chat_voice_pad");
        Screens.assertShows(chat.findViewById(R.id.voice_record_view), 100);
        tap(chat.findViewById(R.id.iv_layout_chat_input_smile));
        RecyclerView withSticker = shownPage(chat).findViewById(R.id.rv_emotion);
        tapItem(withSticker.getLayoutManager().findViewByPosition(1), R.id.iv_emtion_title);
        TestServer.waitFor(() -> messages.getAdapter().getItemCount() == 2, 10000);
        Screens.draw(chat, "chat_own_sticker_sent");
        tap(messages.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_item_chat_message_image));
        Screens.draw(next(com.melnetro.zenvevel.ui.chat.image.ImageEmotionViewActivity.class), "chat_own_sticker_viewer");
    }

    /** The intimacy sheet the chat's day count opens, and the achievement dialog of a reached level. */
    @Test
    public void intimacySheetAndAchievement() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        ChatTest.sendText(ann, bob, "Hi Bob");
        ChatTest.sendText(bob, ann, "Hi Ann");
        TestServer.logIn(ann);
        ChatTest.launchApp();
        ChatActivity chat = ChatTest.openChat(bob);
        // The server counts the one day both wrote: the badge shows it and opens the intimacy sheet.
        android.widget.TextView days = chat.findViewById(R.id.chat_days_view);
        TestServer.waitFor(() -> "1".equals(days.getText().toString()), 10000);
        Screens.draw(chat, "chat_day_badge");
        assertEquals("1", days.getText().toString());
        assertWhole(days);
        tap(chat.findViewById(R.id.chat_days_layout));
        android.app.Dialog sheet = TestServer.dialogWith(R.id.intiacy_recycler, 5000);
        Screens.draw(sheet, "chat_intimacy_sheet");
        Screens.assertShows(sheet.findViewById(R.id.closeView), 40);
        Screens.assertWord(sheet, R.id.txt_close_view, R.string.cancel);
        assertEquals("1", ((android.widget.TextView) sheet.findViewById(R.id.day_number_view)).getText().toString());
        sheet.dismiss();
        // The IM's command of a reached level and day count: the achievement shows and the day badge counts.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        com.melnetro.zenvevel.eventbus.CommandMessageBean command = new com.melnetro.zenvevel.eventbus.CommandMessageBean();
        command.talkId = bob.talkId;
        command.level = 2;
        command.dayNumber = 12;
        org.greenrobot.eventbus.EventBus.getDefault().post(command);
        android.app.Dialog achieve = TestServer.dialogWith(R.id.tip_view, 5000);
        Screens.draw(achieve, "chat_achieve_dialog");
        assertWhole(achieve.findViewById(R.id.userName));
        assertWhole(achieve.findViewById(R.id.tip_view));
        assertTrue(achieve.findViewById(R.id.end_image).isShown());
        achieve.dismiss();
        assertEquals("12", days.getText().toString());
    }

    /** Answers the picture picker that the screen started last with one PNG of the given size and colour. */
    static void pickPicture(Activity screen, String name, int width, int height, int color) throws Exception {
        java.io.File picture = new java.io.File(screen.getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(screen);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                com.luck.picture.lib.basic.PictureSelector.putIntentResult(new java.util.ArrayList<>(
                        java.util.Collections.singletonList(media))));
    }
}
