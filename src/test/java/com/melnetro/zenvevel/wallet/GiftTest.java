/*
 * Drives the chat gift screens against the test server's wallet. Each test creates users, credits
 * the sender with pink or blue diamonds, logs in and opens a picker. It then sends a gift or fails
 * to send one, and checks the balance the server keeps and, in two tests, the spending history
 * screen. Robolectric only records started activities, so each step reads the next intent from the
 * shadow and opens it by hand. Results are fed back with receiveResult, and walletLoaded reads a
 * private field because no view shows the balance.
 */
package com.melnetro.zenvevel.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity2;
import com.melnetro.zenvevel.ui.chat.reward.detail.ChatRewardDetailActivity;
import com.melnetro.zenvevel.ui.chat.reward.detail.ChatRewardDetailActivity2;
import com.melnetro.zenvevel.ui.mine.gift.PersonalRewardActivity2;
import com.melnetro.zenvevel.ui.mine.wallet.consume.ConsumeDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;


import standin.server.Store;
import standin.server.Wallet;

import static com.melnetro.zenvevel.wallet.WalletScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A gift in chat to a user or an anchor: the pickers, the detail sheets, the diamonds on the server, the spending history by type. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Rule
    public final TestRule session = WalletScreensTest.session();

    /** Opens the gift picker for the receiver and the detail sheet of its first (10-diamond) gift. */
    private static ChatRewardDetailActivity pickFirstGift(Store.User receiver) {
        // The receiver is passed only by its talk id. User type 1 is the value the pink-diamond
        // tests use with this helper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRewardActivity.class)
                .putExtra("bundle_talk_id", receiver.talkId).putExtra("bundle_user_type", 1);
        ChatRewardActivity picker = open(ChatRewardActivity.class, intent);
        RecyclerView grid = picker.findViewById(R.id.rcv);
        // The grid gets its adapter only after the gift list arrives, so both the adapter and the
        // first row are awaited before clicking.
        TestServer.waitFor(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(0) != null, 5000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(ChatRewardDetailActivity.class.getName(), next.getComponent().getClassName());
        ChatRewardDetailActivity detail = open(ChatRewardDetailActivity.class, next);
        // A non-null tag on the send button is taken as the sign the sheet has loaded. Callers
        // click that button right after this returns.
        TestServer.waitFor(() -> detail.findViewById(R.id.txt_reward).getTag() != null, 5000);
        return detail;
    }

    @Test
    public void giftMovesDiamondsAndShowsInSpending() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User sender = TestServer.newUser("Gil", 1);
        Store.User receiver = TestServer.newUser("Gina", 0);
        // 100 pink diamonds minus the first gift's 10 leaves 90, the balance asserted after
        // sending.
        wallet.credit(sender, Wallet.PINK, 100);
        TestServer.logIn(sender);

        ChatRewardDetailActivity detail = pickFirstGift(receiver);
        detail.findViewById(R.id.txt_reward).performClick();
        // Sending goes through the server, so the test waits for the sheet to finish itself rather
        // than asserting right after the click.
        TestServer.waitFor(detail::isFinishing, 5000);

        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
        assertEquals(90, wallet.balance(sender, Wallet.PINK));

        Intent history = new Intent(RuntimeEnvironment.getApplication(), ConsumeDetailActivity.class)
                .putExtra("userType", 1);
        // userType 1 opens the history on pink diamonds, the type this gift was paid in.
        ConsumeDetailActivity consume = open(ConsumeDetailActivity.class, history);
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
        // 5 pink diamonds is below the first gift's 10, so the send must be refused and the
        // recharge dialog started instead.
        wallet.credit(sender, Wallet.PINK, 5);
        TestServer.logIn(sender);

        ChatRewardDetailActivity detail = pickFirstGift(receiver);
        detail.findViewById(R.id.txt_reward).performClick();
        // On this path the sheet does not finish but starts another screen, so the wait is on a
        // start rather than on isFinishing.
        TestServer.waitForStart(5000);

        Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(RechargeDialogActivity.class.getName(), next.getComponent().getClassName());
        // The unchanged balance shows that nothing was charged for the refused gift.
        assertEquals(5, wallet.balance(sender, Wallet.PINK));
    }

    /** Opens the anchor gift picker (blue diamonds) for the receiver, once its gifts and the balance are in. */
    private static ChatRewardActivity2 openAnchorPicker(Store.User anchor) {
        // The anchor picker takes its peer as a JSON string under BUNDLE_IM_USERINFO rather than a
        // talk-id extra. The same userType 2 goes into both the JSON and the bundle_user_type
        // extra.
        String peer = "{\"talkId\":\"" + anchor.talkId + "\",\"name\":\"Amy\",\"userType\":2}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRewardActivity2.class)
                .putExtra(ChatRewardActivity2.BUNDLE_IM_USERINFO, peer).putExtra("bundle_user_type", 2);
        ChatRewardActivity2 picker = open(ChatRewardActivity2.class, intent);
        RecyclerView grid = picker.findViewById(R.id.rcv);
        // The balance is awaited as well as the first row. The tests click at once and expect
        // either a send or a recharge depending on that balance.
        TestServer.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null && walletLoaded(picker), 5000);
        return picker;
    }

    /** Whether the screen holds the balance the server answered (no view shows it). */
    private static boolean walletLoaded(Activity screen) {
        // This ties the check to the private field name mMineWalletInfo in each screen passed in,
        // so renaming that field breaks this helper.
        return ReflectionHelpers.getField(screen, "mMineWalletInfo") != null;
    }

    @Test
    public void blueGiftToAnchorShowsUnderBlueSpending() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User sender = TestServer.newUser("Bo", 1);
        Store.User anchor = TestServer.newUser("Amy", 0);
        wallet.credit(sender, Wallet.BLUE, 100);
        TestServer.logIn(sender);

        ChatRewardActivity2 picker = openAnchorPicker(anchor);
        RecyclerView grid = picker.findViewById(R.id.rcv);
        // The anchor picker is expected to list three gifts from the test server.
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestServer.waitFor(picker::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        // With enough balance, a row click sends directly and the picker returns the gift code to
        // its caller. 100 minus the first gift's 10 leaves 90.
        assertEquals("gift11", Shadows.shadowOf(picker).getResultIntent().getStringExtra("bundle_gift_code"));
        assertEquals(90, wallet.balance(sender, Wallet.BLUE));

        // spending opens on pink diamonds (none spent), then shows the gift under blue
        ConsumeDetailActivity consume = open(ConsumeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsumeDetailActivity.class).putExtra("userType", 1));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) consume.findViewById(R.id.rcv)).getAdapter();
        // An empty history shows one empty view and no rows, so the wait is on the empty view
        // count rather than on the data size.
        TestServer.waitFor(() -> rows.getEmptyViewCount() == 1, 5000);
        assertEquals(0, rows.getData().size());
        consume.findViewById(R.id.ll_diamond_type).performClick();
        // The diamond type chooser is a PopupWindow, so it is found through the application
        // shadow, not among the activity's views.
        PopupWindow types = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        types.getContentView().findViewById(R.id.rl_blue_diamond).performClick();
        TestServer.waitFor(() -> rows.getData().size() > 0, 5000);
        // Two rows, as in the pink history: the day header and the blue gift.
        assertEquals(2, rows.getData().size());
        assertEquals(consume.getString(R.string.income_detail_blue_diamond),
                ((TextView) consume.findViewById(R.id.text_diamond_type)).getText().toString());
    }

    @Test
    public void anchorGiftAfterRechargeIsSentFromItsDetailScreen() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User sender = TestServer.newUser("Ben", 1);
        Store.User anchor = TestServer.newUser("Ava", 0);
        // 5 blue diamonds is under the first gift's 10, so the click starts recharge instead of
        // sending.
        wallet.credit(sender, Wallet.BLUE, 5);
        TestServer.logIn(sender);

        ChatRewardActivity2 picker = openAnchorPicker(anchor);
        ((RecyclerView) picker.findViewById(R.id.rcv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent recharge = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(RechargeDialogActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(5, wallet.balance(sender, Wallet.BLUE));

        // the test pays a blue recharge; back on the picker the gift's detail screen opens
        assertTrue(wallet.markPaid(wallet.newOrder(sender.talkId, wallet.product("blue_60"), 1).orderNo));
        // Delivering RESULT_OK for the recharge intent is the step after which the picker is
        // expected to start the detail screen.
        Shadows.shadowOf(picker).receiveResult(recharge, Activity.RESULT_OK, null);
        Intent next = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(ChatRewardDetailActivity2.class.getName(), next.getComponent().getClassName());
        ChatRewardDetailActivity2 detail = open(ChatRewardDetailActivity2.class, next);
        // The click waits for the detail screen's own wallet load, so it is made after the
        // post-recharge balance has arrived.
        TestServer.waitFor(() -> walletLoaded(detail), 5000);
        detail.findViewById(R.id.txt_reward).performClick();
        TestServer.waitFor(detail::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
        assertEquals(55, wallet.balance(sender, Wallet.BLUE));

        // The detail screen's result intent is handed back so the picker can finish with the same
        // gift code it returns after a direct send.
        Shadows.shadowOf(picker).receiveResult(next, Activity.RESULT_OK, Shadows.shadowOf(detail).getResultIntent());
        assertTrue(picker.isFinishing());
        assertEquals("gift11", Shadows.shadowOf(picker).getResultIntent().getStringExtra("bundle_gift_code"));
    }

    /** The personal gift screen, opened by its start() for a recipient, sends the picked (first) gift to them. */
    @Test
    public void personalGiftGoesToTheRecipientItWasStartedFor() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User sender = TestServer.newUser("Pax", 1);
        Store.User receiver = TestServer.newUser("Rin", 0);
        wallet.credit(sender, Wallet.BLUE, 100);
        TestServer.logIn(sender);

        // A plain activity serves as the caller, so start() gets a context whose started intent
        // can be read back from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String peer = "{\"talkId\":\"" + receiver.talkId + "\",\"name\":\"Rin\",\"userType\":1}";
        PersonalRewardActivity2.start(from, receiver.talkId, peer);
        PersonalRewardActivity2 reward = open(PersonalRewardActivity2.class, Shadows.shadowOf(from).getNextStartedActivity());
        RecyclerView grid = reward.findViewById(R.id.rcv);
        // This waits only for an adapter and the wallet, then presses send with the screen's
        // default selection, which the test expects to be the first gift.
        TestServer.waitFor(() -> grid.getAdapter() != null && walletLoaded(reward), 5000);
        reward.findViewById(R.id.txt_reward).performClick();
        TestServer.waitFor(reward::isFinishing, 5000);

        assertTrue(reward.isFinishing());
        // 100 minus 90 shows the first gift here also costs 10.
        assertEquals(90, wallet.balance(sender, Wallet.BLUE));
    }
}
