/*
 * Sends two messages as a constrained account and expects the chat to show a limit tip with a
 * clickable link. The test passes the click guard, clicks the link, and waits for the VIP limit
 * dialog. The rule from ChatTest wraps the test, and upgradeLink is polled until a row of the
 * message list holds the link.
 */
package com.melnetro.zenvevel.login;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.chat.ChatTest;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.widget.dialog.ChatLimitVipDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** One tap passes every click guard it goes through: the chat's "upgrade" link opens the VIP offer. */
@RunWith(RobolectricTestRunner.class)
public class ClickGuardTest {

    @Rule
    public final ExternalResource app = ChatTest.app();

    /** The link of the chat's limit tip, or null while no row holds one. */
    private static ClickableSpan upgradeLink(RecyclerView list) {
        // Binds each row in adapter order and returns the first ClickableSpan of the first row
        // whose system-message view holds spanned text. Rows that lack that view, or that hold
        // plain text, are skipped. An empty adapter returns null at once.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView sys = ChatTest.bindRow(list, i).findViewById(R.id.tv_item_chat_message_sys);
            if (sys != null && sys.getText() instanceof Spanned) {
                ClickableSpan[] spans = ((Spanned) sys.getText()).getSpans(0, sys.getText().length(), ClickableSpan.class);
                if (spans.length > 0) {
                    return spans[0];
                }
            }
        }
        return null;
    }

    @Test
    public void upgradeLinkOpensChatLimitVipDialog() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        // Ann is constrained with a number of 1 and then sends two messages; the test expects the
        // limit tip to follow them.
        ann.profile.put("isConstraint", 1);
        ann.profile.put("constraintNumber", 1);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        ChatTest.launchApp();
        ChatActivity chat = ChatTest.openChat(bob);
        ChatTest.type(chat, "hi bob");
        ChatTest.type(chat, "still there?");

        RecyclerView list = chat.findViewById(R.id.messageList);
        // A one-element array lets the waiting lambda keep the link it finds, because a lambda
        // cannot assign a local variable.
        ClickableSpan[] upgrade = new ClickableSpan[1];
        TestServer.waitFor(() -> (upgrade[0] = upgradeLink(list)) != null, 10000);
        assertNotNull("no upgrade link in the chat", upgrade[0]);
        // passGuard comes before the click, as it does before every guarded tap in these tests.
        LoginTest.passGuard();
        // The span's onClick is called directly, with the list passed as its view.
        upgrade[0].onClick(list);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChatLimitVipDialog, 5000);

        // The latest dialog's string is the failure message, so a wrong dialog is named in the
        // report.
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof ChatLimitVipDialog);
    }
}
