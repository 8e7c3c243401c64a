package com.melnetro.zenvevel.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.ui.SplashActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.widget.dialog.ChatLimitVipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import standin.server.Store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** One tap passes every click guard it goes through: the chat's "upgrade" link opens the VIP offer. */
@RunWith(RobolectricTestRunner.class)
public class ClickGuardTest {

    /** The app asked for its config before the test's server ran: it asks again, as on a later start. */
    @Before
    public void loadConfig() {
        TestServer.get();
        ApolloModel.getsInstance().updateConfigs();
        TestServer.waitFor(() -> ApolloConfig.reportDuplicateMessagesInfo != null, 3000);
    }

    @After
    public void tearDown() {
        TestServer.waitFor(() -> false, 500);
        RongIMClient.getInstance().logout();
    }

    private static Intent nextStarted() {
        TestServer.waitForStart(1000);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next;
    }

    @Test
    public void upgradeLinkOpensChatLimitVipDialog() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        ann.profile.put("isConstraint", 1);
        ann.profile.put("constraintNumber", 1);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(ann);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        for (Intent next; (next = nextStarted()) != null; ) {
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }

        Intent intent = ChatActivity.getIntent(RuntimeEnvironment.getApplication(), bob.talkId, "Bob", null,
                "en", "US", "", 1, 1, Conversation.ConversationType.PRIVATE);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestServer.waitFor(() -> false, 500);
        for (String text : new String[]{"hi bob", "still there?"}) {
            ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText(text);
            LoginTest.click(chat, R.id.iv_layout_chat_input_send);
            TestServer.waitFor(() -> false, 1500);
        }

        RecyclerView list = chat.findViewById(R.id.messageList);
        ClickableSpan upgrade = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && upgrade == null; i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            TextView sys = row.itemView.findViewById(R.id.tv_item_chat_message_sys);
            if (sys != null && sys.getText() instanceof Spanned) {
                ClickableSpan[] spans = ((Spanned) sys.getText()).getSpans(0, sys.getText().length(), ClickableSpan.class);
                upgrade = spans.length > 0 ? spans[0] : null;
            }
        }
        assertNotNull("no upgrade link in the chat", upgrade);
        LoginTest.passGuard();
        upgrade.onClick(list);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChatLimitVipDialog, 5000);

        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof ChatLimitVipDialog);
    }
}
