package com.melnetro.zenvevel.wallet;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity;
import com.melnetro.zenvevel.ui.chat.reward.detail.ChatRewardDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.consume.ConsumeDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import io.rong.imlib.RongIMClient;
import standin.server.Store;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A gift in chat: the picker, the detail sheet, the diamonds on the server, the spending history. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** Opens the gift picker for the receiver and the detail sheet of its first (10-diamond) gift. */
    private static ChatRewardDetailActivity pickFirstGift(Store.User receiver) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRewardActivity.class)
                .putExtra("bundle_talk_id", receiver.talkId).putExtra("bundle_user_type", 1);
        ChatRewardActivity picker = Robolectric.buildActivity(ChatRewardActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rcv);
        TestServer.waitFor(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(0) != null, 5000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(ChatRewardDetailActivity.class.getName(), next.getComponent().getClassName());
        ChatRewardDetailActivity detail = Robolectric.buildActivity(ChatRewardDetailActivity.class, next).setup().get();
        TestServer.waitFor(() -> detail.findViewById(R.id.txt_reward).getTag() != null, 5000);
        return detail;
    }

    @Test
    public void giftMovesDiamondsAndShowsInSpending() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User sender = TestServer.newUser("Gil", 1);
        Store.User receiver = TestServer.newUser("Gina", 0);
        wallet.credit(sender, Wallet.PINK, 100);
        TestServer.logIn(sender);

        ChatRewardDetailActivity detail = pickFirstGift(receiver);
        detail.findViewById(R.id.txt_reward).performClick();
        TestServer.waitFor(detail::isFinishing, 5000);

        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
        assertEquals(90, wallet.balance(sender, Wallet.PINK));

        Intent history = new Intent(RuntimeEnvironment.getApplication(), ConsumeDetailActivity.class)
                .putExtra("userType", 1);
        ConsumeDetailActivity consume = Robolectric.buildActivity(ConsumeDetailActivity.class, history).setup().get();
        RecyclerView rows = consume.findViewById(R.id.rcv);
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0, 5000);
        // the day's header and the gift under it
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void balanceTooLowOpensRechargeInsteadOfSending() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User sender = TestServer.newUser("Poor", 1);
        Store.User receiver = TestServer.newUser("Pam", 0);
        wallet.credit(sender, Wallet.PINK, 5);
        TestServer.logIn(sender);

        ChatRewardDetailActivity detail = pickFirstGift(receiver);
        detail.findViewById(R.id.txt_reward).performClick();
        TestServer.waitFor(() -> false, 300);

        Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(RechargeDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, wallet.balance(sender, Wallet.PINK));
    }
}
