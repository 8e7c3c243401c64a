/*
 * Robolectric tests that drive the app's chat screens against a local test server. Each test
 * creates users in the server's store, logs one of them in, opens screens through Robolectric, and
 * plays the other user with plain HTTP calls to the server's IM routes. It then checks both what
 * the screen shows and what the server recorded. A JUnit rule wraps every test: it refreshes the
 * app's config before the test and ends the IM session after it. Shared helpers for launching,
 * opening a chat, binding a list row and typing a message are public and static, and each waits by
 * polling with TestServer.waitFor rather than by draining queues.
 */
package com.melnetro.zenvevel.chat;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.SplashActivity;
import com.melnetro.zenvevel.ui.chat.AddFriendActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.adapter.chat.ChatAdapter;
import com.melnetro.zenvevel.data.MessageEntity;
import com.melnetro.zenvevel.im.ChatUtil;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.manager.SayHiListManager;
import com.melnetro.zenvevel.ui.chat.rongim.sayhi.SayHiAdapter;
import com.melnetro.zenvevel.ui.friends.SayHiMessageListActivity;
import com.melnetro.zenvevel.ui.chat.ChatSettingActivity;
import com.melnetro.zenvevel.ui.friends.MyFriendsActivity;
import com.melnetro.zenvevel.ui.friends.MyFriendsAdapter;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 1:1 chat: the chat tab's conversation list and the chat screen, with a second user acting through the IM server. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * JUnit runs this rule's before and after around each test method, so every test gets a fresh
     * config fetch and an IM logout.
     */
    @Rule
    public final ExternalResource app = app();

    /**
     * Around each test: the app asked for its config before the test's server ran, so it asks again,
     * as on a later start; after it, answers still on their way land while this test's app is up.
     */
    public static ExternalResource app() {
        return new ExternalResource() {
            @Override
            protected void before() {
                // Getting the server first makes sure it is running before the config request
                // below goes out.
                TestServer.get();
                ApolloModel.getsInstance().updateConfigs();
                // This waits up to 10 seconds until the config reply has set this field, which
                // shows the whole config answer was applied. A null field means the request has
                // not returned yet.
                TestServer.waitFor(() -> ApolloConfig.reportDuplicateMessagesInfo != null, 10000);
            }

            @Override
            protected void after() {
                // The condition is never true, so this call is only a pause that gives replies
                // still in flight time to arrive before logout.
                TestServer.waitFor(() -> false, 500);
                // Ends the IM session, so the next test logs in its own user on the shared client.
                RongIMClient.getInstance().logout();
            }
        };
    }

    /** The other user's client: a call to the IM server with that user's IM token. */
    static String im(String method, String route, Store.User as, String body) throws Exception {
        // The token is appended with '&' when the route already carries a query, and with '?'
        // otherwise. For example, "conversations?types=PRIVATE" becomes
        // ".../im/conversations?types=PRIVATE&token=…", while "send" becomes
        // ".../im/send?token=…".
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().baseUrl() + "im/" + route
                + (route.contains("?") ? "&" : "?") + "token=" + as.imToken).openConnection();
        c.setRequestMethod(method);
        // A null body sends no request body, as the GET calls and the blacklist POST here do.
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws an IOException from getInputStream on an error status. A
        // rejected call therefore fails the test instead of returning an error page.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                all.write(buf, 0, n);
            }
            return new String(all.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    static void sendText(Store.User from, Store.User to, String text) throws Exception {
        // The message content is itself JSON carried as a string value, so its quotes are escaped.
        // For "hi", the outer body holds "content":"{\"content\":\"hi\"}".
        String content = "{\\\"content\\\":\\\"" + text + "\\\"}";
        im("POST", "send", from, "{\"conversationType\":\"PRIVATE\",\"targetId\":\"" + to.talkId
                + "\",\"objectName\":\"RC:TxtMsg\",\"content\":\"" + content + "\"}");
    }

    /**
     * The app starts at the splash screen and is then followed through each activity it starts, so
     * callers get whatever screen the start flow ends on, such as MainActivity for a logged-in
     * user.
     */
    public static Activity launchApp() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity current = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The cap of 10 hops bounds the walk if screens keep starting one another.
        for (int i = 0; i < 10; i++) {
            // Gives the current screen's server requests time before checking whether it started
            // the next screen.
            TestServer.waitForStart(1000);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component cannot be built as an activity, so the walk stops
            // there and returns the current screen.
            if (next == null || next.getComponent() == null) {
                break;
            }
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        return current;
    }

    public static ChatActivity openChat(Store.User with) {
        // User type 1 is the plain case. The private overload lets the paid-message test pass 2.
        return openChat(with, 1);
    }

    private static ChatActivity openChat(Store.User with, int userType) {
        // The partner's name comes from the profile map through String.valueOf, so a missing name
        // is passed as the text "null".
        Intent intent = ChatActivity.getIntent(RuntimeEnvironment.getApplication(), with.talkId,
                String.valueOf(with.profile.get("name")), null, "en", "US", "", 1, userType,
                Conversation.ConversationType.PRIVATE);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // A fixed pause lets the chat's first loads finish before the caller types or reads rows.
        TestServer.waitFor(() -> false, 500);
        return chat;
    }

    /** Builds and binds the list's row at the position as the list does when it lays it out. */
    @SuppressWarnings("unchecked")
    public static View bindRow(RecyclerView list, int position) {
        // The unchecked cast lets createViewHolder and bindViewHolder accept the adapter's own
        // holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The holder is new on each call and never attached to the list. The returned view shows
        // only what binding set on it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void chatTabListsConversationWithUnreadAndOpensChat() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        // Both messages are sent before the app starts, so the conversation list loads them from
        // the server.
        sendText(bob, ann, "hello ann");
        sendText(bob, ann, "are you there");

        Activity main = launchApp();
        assertTrue(main instanceof MainActivity);
        ((ViewPager) main.findViewById(R.id.view_pager_main)).setCurrentItem(1);
        RecyclerView list = main.findViewById(R.id.rcv_msg);
        // Waits until more than one row exists. The next assertion then requires exactly two, with
        // Bob's conversation at position 1.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 5000);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = bindRow(list, 1);
        // The row shows the later of the two messages, and its unread count of 2 covers both
        // sends.
        assertEquals("are you there", ((TextView) row.findViewById(R.id.tv_item_chat_conversation_desc)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_item_chat_conversation_unread)).getText().toString());

        row.findViewById(R.id.cyt_container).performClick();
        // Clicking the row must start the chat screen.
        assertEquals(ChatActivity.class, TestServer.nextStarted());
    }

    @Test
    public void sentTextShowsInChatAndReachesTheOtherUsersList() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        launchApp();

        ChatActivity chat = openChat(bob);
        // type returns only after the message leaves the SENDING state, so the checks below see
        // its final result.
        type(chat, "hi bob");

        RecyclerView messages = chat.findViewById(R.id.messageList);
        assertTrue(messages.getAdapter().getItemCount() > 0);
        // Reads Bob's conversation list from the server to show the message reached the other
        // side, not just the local list.
        String bobs = im("GET", "conversations?types=PRIVATE", bob, null);
        assertTrue(bobs, bobs.contains(ann.talkId) && bobs.contains("hi bob"));
    }

    @Test
    public void addFriendByTalkIdSendsRequestUnlessBlocked() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        Store.User cid = TestServer.newUser("Cid", 1);
        TestServer.logIn(ann);
        launchApp();
        Store store = TestServer.get().store();

        AddFriendActivity add = openAddFriend(bob);
        assertEquals("Bob", ((TextView) add.findViewById(R.id.tv_add_friend_user_name)).getText().toString());
        View status = add.findViewById(R.id.tv_add_friend_user_status);
        status.performClick();
        // Both conditions must hold: the server recorded the request, and the screen disabled its
        // button after the reply.
        TestServer.waitFor(() -> store.related("friendRequest", ann.talkId, bob.talkId) && !status.isEnabled(), 5000);
        assertTrue(store.related("friendRequest", ann.talkId, bob.talkId));
        assertFalse(add.findViewById(R.id.tv_add_friend_user_status).isEnabled());

        // Cid puts Ann on Cid's black list first, so Ann's request to Cid is expected to be
        // refused.
        im("POST", "blacklist/add?userId=" + ann.talkId, cid, null);
        add = openAddFriend(cid);
        add.findViewById(R.id.tv_add_friend_user_status).performClick();
        // An absence cannot be polled for, so a fixed 1.5 second pause gives the request time to
        // fail before the store is checked.
        TestServer.waitFor(() -> false, 1500);
        assertFalse(store.related("friendRequest", ann.talkId, cid.talkId));
    }

    private static AddFriendActivity openAddFriend(Store.User user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class)
                .putExtra("bundle_talk_id", user.talkId);
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class, intent).setup().get();
        TestServer.waitFor(() -> add.findViewById(R.id.ll_add_friend_user).getVisibility() == View.VISIBLE, 5000);
        return add;
    }

    @Test
    public void friendsListShowsFriends() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        Store store = TestServer.get().store();
        // The friendship is stored in both directions before the screen opens, so the list loads
        // it on its first fetch.
        store.relate("friend", ann.talkId, bob.talkId, true);
        store.relate("friend", bob.talkId, ann.talkId, true);

        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        RecyclerView list = friends.findViewById(R.id.rcv_my_friends);
        // Polls the adapter's data rather than its item count, then binds the first row.
        TestServer.waitFor(() -> ((MyFriendsAdapter) list.getAdapter()).getData().size() > 0, 5000);
        View row = bindRow(list, 0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_item_chat_conversation_name)).getText().toString());
    }

    /** With a chatter (user type 2) free messages run out, then each costs blue diamonds; too few: refused. */
    @Test
    public void paidMessagesNeedBalance() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        // Setting the profile's userType to 2 makes Bob a chatter on the server side, matching the
        // user type the chat is opened with below.
        bob.profile.put("userType", 2);
        TestServer.logIn(ann);
        Store store = TestServer.get().store();
        // The current values are kept so the finally block can restore them for later tests
        // sharing this store.
        Object free = store.config().get("Number_of_free_chats_for_women");
        Object price = store.config().get("Text_chat_price");
        // With one free message and a price of 10, the first text is free. The second needs 10
        // blue diamonds, and Ann holds none at that point here.
        store.putConfig("Number_of_free_chats_for_women", 1);
        store.putConfig("Text_chat_price", 10);
        try {
            launchApp();
            ChatActivity chat = openChat(bob, 2);
            type(chat, "first free");
            type(chat, "second unpaid");
            // Bob's history is the server's record, so a refused message must be missing from it
            // even if it shows locally.
            String bobs = im("GET", "history?type=PRIVATE&targetId=" + ann.talkId + "&count=20", bob, null);
            assertTrue(bobs, bobs.contains("first free"));
            assertFalse(bobs, bobs.contains("second unpaid"));

            // A balance of 10 exactly covers one message at price 10, so the third text goes
            // through and leaves 0.
            ann.blueDiamonds = 10;
            type(chat, "third paid");
            bobs = im("GET", "history?type=PRIVATE&targetId=" + ann.talkId + "&count=20", bob, null);
            assertTrue(bobs, bobs.contains("third paid"));
            assertEquals(0, ann.blueDiamonds);
        } finally {
            store.putConfig("Number_of_free_chats_for_women", free);
            store.putConfig("Text_chat_price", price);
        }
    }

    /** Sends a text from the input and waits until its row has a send result; returns its position, or -1. */
    public static int type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText(text);
        // Clicking send reads the text set just above from the input field.
        chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
        ChatAdapter adapter = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.messageList)).getAdapter();
        // A one-element array lets the lambda store the found position, since a lambda cannot
        // assign a local variable.
        int[] position = {-1};
        TestServer.waitFor(() -> {
            // Scans from the start, so if the same text was sent twice, the earliest matching row
            // is returned.
            for (int i = 0; i < adapter.getData().size(); i++) {
                io.rong.imlib.model.Message message = adapter.getData().get(i).mMessage;
                // A row counts once its send is no longer SENDING, whether it succeeded or failed.
                // Rows without a message or with non-text content are skipped.
                if (message != null && message.getContent() instanceof io.rong.message.TextMessage
                        && text.equals(((io.rong.message.TextMessage) message.getContent()).getContent())
                        && message.getSentStatus() != io.rong.imlib.model.Message.SentStatus.SENDING) {
                    position[0] = i;
                    return true;
                }
            }
            return false;
        }, 5000);
        // Stays -1 if no matching row finished within the 5 seconds.
        return position[0];
    }

    /** Chat options: blocking the partner puts them on the IM black list and their messages no longer arrive. */
    @Test
    public void blockInChatOptionsStopsPartnersMessages() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        launchApp();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSettingActivity.class)
                .putExtra("talkId", bob.talkId);
        ChatSettingActivity options = Robolectric.buildActivity(ChatSettingActivity.class, intent).setup().get();
        View blockSwitch = options.findViewById(R.id.switch_btn_blacklist);
        // The switch is polled until enabled, which happens once the screen has loaded the
        // partner's state, before it is toggled.
        TestServer.waitFor(blockSwitch::isEnabled, 5000);
        blockSwitch.performClick();
        // The store's black-list relation from Ann to Bob is the server-side effect the click must
        // produce.
        TestServer.waitFor(() -> TestServer.get().store().related(Store.BLACK, ann.talkId, bob.talkId), 5000);

        // Asks the IM server as Ann whether Bob is on her black list.
        assertTrue(im("GET", "blacklist/status?userId=" + bob.talkId, ann, null).contains("\"inBlacklist\":true"));
        sendText(bob, ann, "let me in");
        // Bob's later text must not reach Ann's conversation list.
        assertFalse(im("GET", "conversations?types=PRIVATE", ann, null).contains("let me in"));
    }

    /** Chat settings of a partner whose profile cannot be loaded (account deleted): the detail row still opens the profile. */
    @Test
    public void chatSettingsDetailOpensProfileWithoutPartnerInfo() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        // A deleted partner makes the settings screen's profile lookup fail, which is the case
        // under test.
        bob.deleted = true;
        TestServer.logIn(ann);
        launchApp();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSettingActivity.class)
                .putExtra("talkId", bob.talkId);
        ChatSettingActivity options = Robolectric.buildActivity(ChatSettingActivity.class, intent).setup().get();
        // Reads the screen's private progress counter by reflection and waits for it to return to
        // zero after the failed load.
        TestServer.waitFor(() -> (int) ReflectionHelpers.getField(options, "mShowProgressCount") == 0, 5000);
        // Robolectric's system clock only moves when told to, so this puts two seconds between the
        // screen's setup and the click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        options.findViewById(R.id.ll_chat_setting_detail).performClick();

        // The detail row must start the profile screen with Bob's id, even though no partner info
        // was loaded.
        Intent next = Shadows.shadowOf(options).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bob.talkId, next.getStringExtra("bundle_id"));
    }

    /** Recall (menu choice 13) replaces the other user's copy with a recall notice; delete (11) drops it here. */
    @Test
    public void recallThenDeleteSentMessage() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        launchApp();
        ChatActivity chat = openChat(bob);
        type(chat, "oops wrong chat");
        ChatAdapter adapter = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.messageList)).getAdapter();
        // The row count is taken before recall so the later delete can be checked against it.
        int before = adapter.getData().size();
        // The message just typed is the last row.
        MessageEntity sent = adapter.getData().get(before - 1);

        chat.onChatMsgSelected(13, sent);
        // Recall swaps the last row's content for a recall notice rather than removing the row, so
        // the count stays at before.
        TestServer.waitFor(() -> adapter.getData().get(adapter.getData().size() - 1).mMessage.getContent()
                instanceof io.rong.message.RecallNotificationMessage, 5000);
        String bobs = im("GET", "history?type=PRIVATE&targetId=" + ann.talkId + "&count=20", bob, null);
        assertFalse(bobs, bobs.contains("oops wrong chat"));
        // RC:RcNtf is the object name the server history shows for the recall notice that took the
        // text's place.
        assertTrue(bobs, bobs.contains("RC:RcNtf"));

        MessageEntity recalled = adapter.getData().get(adapter.getData().size() - 1);
        chat.onChatMsgSelected(11, recalled);
        // Deleting the recalled row drops the count by one. For example, 3 rows before recall
        // become 2 after delete.
        TestServer.waitFor(() -> adapter.getData().size() == before - 1, 5000);
        assertEquals(before - 1, adapter.getData().size());
    }

    /** Translate (message menu 1005) asks the server's translation and shows it under the message. */
    @Test
    public void translateReceivedMessage() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        launchApp();
        // Sent before the chat opens, so the message is already in the history the chat loads.
        sendText(bob, ann, "hola amiga");
        ChatActivity chat = openChat(bob);
        ChatAdapter adapter = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.messageList)).getAdapter();
        TestServer.waitFor(() -> !adapter.getData().isEmpty(), 5000);
        MessageEntity received = adapter.getData().get(adapter.getData().size() - 1);

        // No view is passed, only the message and the translate choice.
        chat.onChatMsgAction(null, received, 1005);
        // The translation is stored in the message's extra field, and this polls until it can be
        // parsed.
        TestServer.waitFor(() -> ChatUtil.parseTranslationExtra(received.mMessage.getExtra()) != null, 5000);
        String translation = ChatUtil.parseTranslationExtra(received.mMessage.getExtra());
        // String.valueOf keeps the failure message readable when the translation is null.
        assertTrue(String.valueOf(translation), translation != null && translation.contains("hola amiga"));
    }

    /** Searching chats for a word only a message of the chat holds finds that chat. */
    @Test
    public void chatSearchFindsMessageText() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        sendText(bob, ann, "pineapple party");
        launchApp();
        UserInfo chat = new UserInfo();
        chat.setTalkId(bob.talkId);
        chat.setName("Bob");
        // searchByIM runs on another thread, and the test thread polls isDone through waitFor
        // before reading the result.
        java.util.concurrent.CompletableFuture<java.util.List<UserInfo>> found = java.util.concurrent.CompletableFuture.supplyAsync(
                () -> com.melnetro.zenvevel.utils.ImUtils.searchByIM("pineapple", java.util.Collections.singletonList(chat)));
        TestServer.waitFor(found::isDone, 5000);
        // Only Bob's chat is searched, and one of its messages holds "pineapple", so exactly one
        // match is expected.
        assertEquals(1, found.get().size());
    }

    /** A user greeted from a profile is listed on the say-hi screen the chat tab opens. */
    @Test
    public void sayHiListShowsGreetedUser() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        TestServer.logIn(ann);
        UserInfo bob = new UserInfo();
        // The user is inserted straight into the manager without a server account, so the screen
        // must list it from local data.
        bob.setTalkId("555001");
        bob.setName("Bob");
        SayHiListManager.getSharedInstance().insertSayHiUserInfo(bob);

        // The type extra of 2 selects which list the screen shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SayHiMessageListActivity.class).putExtra("type", 2);
        SayHiMessageListActivity sayHi = Robolectric.buildActivity(SayHiMessageListActivity.class, intent).setup().get();
        RecyclerView list = sayHi.findViewById(R.id.rcv_my_friends_search);
        // Polls the adapter's data until the inserted user appears.
        TestServer.waitFor(() -> ((SayHiAdapter) list.getAdapter()).getData().size() > 0, 5000);
        View row = bindRow(list, 0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_item_chat_conversation_name)).getText().toString());
    }

    /** The grab-chat test screen's picture moves from cell to cell, and stops once the screen is closed. */
    @Test
    public void grabChatTestScreenStopsMovingWhenClosed() {
        org.robolectric.android.controller.ActivityController<com.melnetro.zenvevel.ui.chat.grapChat.TestActivity> screen =
                Robolectric.buildActivity(com.melnetro.zenvevel.ui.chat.grapChat.TestActivity.class).setup();
        // The picture's translation is how its moves are measured.
        View picture = screen.get().findViewById(R.id.centent_image);
        float startX = picture.getTranslationX();
        float startY = picture.getTranslationY();
        // task by task: each frame moves the clock on, so the looper is never idle while moves run
        org.robolectric.shadows.ShadowLooper looper = Shadows.shadowOf(android.os.Looper.getMainLooper());
        try {
            // Runs main-looper tasks one at a time, at most 1000, until either translation
            // changes.
            for (int i = 0; i < 1000 && picture.getTranslationX() == startX && picture.getTranslationY() == startY; i++) {
                looper.runOneTask();
            }
            assertTrue(picture.getTranslationX() != startX || picture.getTranslationY() != startY);

            // Tears the screen down through pause, stop and destroy in order, as the system would
            // when closing it.
            screen.pause().stop().destroy();
            // The position at close is the baseline that must not change afterwards.
            float x = picture.getTranslationX();
            float y = picture.getTranslationY();
            // Another 1000 tasks give any leftover scheduled moves the chance to run.
            for (int i = 0; i < 1000; i++) {
                looper.runOneTask();
            }

            // A delta of 0 means even a tiny move after closing fails the test.
            assertEquals(x, picture.getTranslationX(), 0f);
            assertEquals(y, picture.getTranslationY(), 0f);
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames wait for the clock again
        }
    }
}
