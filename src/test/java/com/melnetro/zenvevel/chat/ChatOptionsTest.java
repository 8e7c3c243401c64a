/*
 * Drives the chat's options screen end to end in Robolectric against the test server. Each step
 * opens the options from Ann's chat with Bob, clicks a row by its exact text, confirms any dialog,
 * and hands the options' result code back to the chat. It then checks both the chat and the
 * server's stored state. close is what passes the result to the chat, so checks on the chat's own
 * list come after it. post sends form requests to the app server as a given user, and
 * ChatScreensTest reuses it.
 */
package com.melnetro.zenvevel.chat;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.adapter.chat.ChatAdapter;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.chat.option.ChatOptionActivity;
import com.melnetro.zenvevel.ui.report.ReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The chat's options sheet (ChatOptionActivity): pin, remark, clear history and report. */
@RunWith(RobolectricTestRunner.class)
public class ChatOptionsTest {

    @Rule
    public final ExternalResource app = ChatTest.app();

    /** Opens the options from the chat's "more" button, as the chat starts them. */
    private static ChatOptionActivity openOptions(ChatActivity chat) {
        // The clock moves two seconds before each click, as ChatScreensTest.tap does, to get past
        // the app's double-tap guard when openOptions follows an earlier click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        chat.findViewById(R.id.iv_chat_top_more).performClick();
        // The chat starts the options for a result. That intent is taken from the chat's shadow
        // and used to build the options activity, so the activity sees the chat's extras and close
        // can match the same intent later.
        Intent intent = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        ChatOptionActivity options = Robolectric.buildActivity(ChatOptionActivity.class, intent).setup().get();
        RecyclerView list = options.findViewById(R.id.rcv);
        // The rows arrive after setup, and choose reads the adapter's item count, which would fail
        // on a null adapter.
        TestServer.waitFor(() -> list.getAdapter() != null, 10000);
        return options;
    }

    /** Waits until the options screen closes and hands its result back to the chat. */
    private static void close(ChatActivity chat, ChatOptionActivity options) {
        // Choosing a row is expected to finish the options screen; the assertion fails the test if
        // it is still open after the ten-second wait.
        TestServer.waitFor(options::isFinishing, 10000);
        assertTrue(options.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(chat);
        // receiveResult matches the options' intent against the chat's pending request and runs
        // the chat's result handling with the options' result code and no data intent.
        shadow.receiveResult(options.getIntent(), Shadows.shadowOf(options).getResultCode(), null);
    }

    /** A form post to the app's server as the user. */
    static String post(String route, Store.User as, String form) throws Exception {
        // The route is appended directly to baseUrl and the form is sent as given, so callers pass
        // already-encoded values such as "talkId=...&keyword=Bobby&page=1".
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().baseUrl() + route).openConnection();
        c.setRequestMethod("POST");
        // The user's token goes in the "ut" request header.
        c.setRequestProperty("ut", as.token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here on an error status, so a failed post fails
        // the calling test instead of returning an error body. On success the whole body comes
        // back as UTF-8 text.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Clicks the option row showing the text. */
    private static void choose(ChatOptionActivity options, int text) {
        RecyclerView list = options.findViewById(R.id.rcv);
        String wanted = options.getString(text);
        // Each position is bound through ChatTest.bindRow and searched, and the first row holding
        // a view whose text equals the option's string is clicked.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = ChatTest.bindRow(list, i);
            if (hasText(row, wanted)) {
                row.performClick();
                return;
            }
        }
        // Reached when no row matches, for example when the option is not offered for this chat.
        throw new AssertionError("no option " + wanted);
    }

    /**
     * Searches the view tree depth first. A TextView matches only on exact equality, a ViewGroup
     * matches if any child does, and any other view is a non-match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Ann's friend Bob (both ways), with Ann logged in and the app started. */
    private static Store.User friendOf(Store.User ann) throws Exception {
        // The friend relation is stored in both directions after Ann logs in and before the app is
        // launched, so the app starts with the friendship already on the server.
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        TestServer.get().store().relate("friend", ann.talkId, bob.talkId, true);
        TestServer.get().store().relate("friend", bob.talkId, ann.talkId, true);
        ChatTest.launchApp();
        return bob;
    }

    /**
     * Runs pin, remark, clear history and report one after another on one open chat, each through
     * a fresh options screen.
     */
    @Test
    public void pinRemarkClearAndReport() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = friendOf(ann);
        ChatTest.sendText(bob, ann, "hello ann");

        ChatActivity chat = ChatTest.openChat(bob);
        ChatAdapter messages = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.messageList)).getAdapter();
        // Waits for Bob's message to reach the chat's list, so the emptied list after clearing
        // history shows the clear took effect.
        TestServer.waitFor(() -> !messages.getData().isEmpty(), 10000);

        ChatOptionActivity options = openOptions(chat);
        choose(options, R.string.chat_setting_sticky_no_top);
        close(chat, options);
        // The pin is checked twice: by the options' result code, and on the IM server through
        // Ann's conversation with Bob.
        assertEquals(ChatOptionActivity.RESULT_SELECT_ADD_TOP, Shadows.shadowOf(options).getResultCode());
        String conv = ChatTest.im("GET", "conversation?type=PRIVATE&targetId=" + bob.talkId, ann, null);
        assertTrue(conv, conv.contains("\"isTop\":true"));

        options = openOptions(chat);
        choose(options, R.string.chat_setting_mark);
        // The remark dialog is found by its edit field. After confirming, a friend search for
        // "Bobby" as Ann must return Bob's talkId.
        Dialog remark = TestServer.dialogWith(R.id.edt, 5000);
        ((EditText) remark.findViewById(R.id.edt)).setText("Bobby");
        remark.findViewById(R.id.txt_confirm).performClick();
        close(chat, options);
        String found = post("queryFriendUser", ann, "talkId=" + ann.talkId + "&keyword=Bobby&page=1");
        assertTrue(found, found.contains(bob.talkId));

        options = openOptions(chat);
        choose(options, R.string.chat_setting_clean_history);
        TestServer.dialogWith(R.id.txt_confirm, 5000).findViewById(R.id.txt_confirm).performClick();
        close(chat, options);
        // After close has passed the result back, the chat's own list must be empty and the IM
        // server's history for Ann must no longer hold "hello ann".
        assertEquals(ChatOptionActivity.RESULT_SELECT_CLEAR_CHAT_HISTORY, Shadows.shadowOf(options).getResultCode());
        assertTrue(messages.getData().isEmpty());
        String history = ChatTest.im("GET", "history?type=PRIVATE&targetId=" + bob.talkId + "&count=20", ann, null);
        assertFalse(history, history.contains("hello ann"));

        options = openOptions(chat);
        choose(options, R.string.chat_setting_report);
        // The report screen's intent is read from the application's shadow. It must name
        // ReportActivity and carry Bob's talkId.
        Intent report = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(bob.talkId, report.getStringExtra("talkId"));
    }

    /** Deleting a friend in the options ends the friendship on the server, both ways. */
    @Test
    public void deleteFriendInOptions() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = friendOf(ann);
        Store store = TestServer.get().store();
        ChatActivity chat = ChatTest.openChat(bob);

        ChatOptionActivity options = openOptions(chat);
        choose(options, R.string.chat_setting_delete_friend);
        TestServer.dialogWith(R.id.txt_confirm, 5000).findViewById(R.id.txt_confirm).performClick();
        close(chat, options);
        // Both directions of the friend relation must be gone from the store.
        assertFalse(store.related("friend", ann.talkId, bob.talkId));
        assertFalse(store.related("friend", bob.talkId, ann.talkId));
    }
}
