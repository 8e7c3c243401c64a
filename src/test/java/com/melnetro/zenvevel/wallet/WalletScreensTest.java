/*
 * Robolectric tests that draw the wallet's screens at phone size with native graphics, and shared
 * helpers that the other wallet test classes import. Each test makes and logs in a user on the
 * test server, credits or pays through its wallet store where needed, and opens a screen. It waits
 * for server data, snapshots the screen by name and asserts that the controls for the job show and
 * carry their words. Most tests move from screen to screen with tapOpens: it clicks, checks which
 * activity the app started and opens that activity with the same intent. The session rule, open,
 * shows and loggedIn serve the VIP tests and the second screen suite too.
 */
package com.melnetro.zenvevel.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity;
import com.melnetro.zenvevel.ui.chat.reward.detail.ChatRewardDetailActivity;
import com.melnetro.zenvevel.ui.market.lucky.LuckyActivity;
import com.melnetro.zenvevel.ui.market.turntableLottery.TurntableLotteryActivity;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletActivity;
import com.melnetro.zenvevel.ui.mine.wallet.consume.ConsumeDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.preview.IncomePreviewActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.WithdrawalActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.record.WithdrawRecordActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.record.RechargeRecordActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.detail2.IncomeDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.exposure.ExposureActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.translate.MineTranslateActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.ui.packages.NewbiePackActivity;
import com.melnetro.zenvevel.ui.vip.MyVipActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.widget.dialog.AwardSuccessDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import io.rong.imlib.RongIMClient;
import standin.server.Store;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The wallet's screens drawn at a phone's size: what a user must see and tap for each job shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class WalletScreensTest {

    /**
     * Every test here runs inside the shared session rule.
     */
    @Rule
    public final TestRule session = session();

    /** The wallet tests' set-up: the double-tap guard reset (static, and the fake clock restarts); after, the IM logged out. */
    static TestRule session() {
        return new ExternalResource() {
            @Override
            protected void before() {
                // sLastClickTime is static, so it survives from one test to the next in the same
                // JVM. Setting it to zero through reflection keeps a value left by an earlier test
                // from being compared against this test's restarted clock.
                ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
            }

            @Override
            protected void after() {
                // Logging the IM client out after each test means the next test's login starts
                // without an earlier user's connection.
                RongIMClient.getInstance().logout();
            }
        };
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume until it is visible, so its
        // views are laid out when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        // Opens the screen with a bare intent and no extras, for screens that need nothing passed
        // in.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen the tap on the view opened, as the app started it. */
    private static <T extends Activity> T tapOpens(Activity from, View view, Class<T> type) {
        // Moves the looper's clock on by a second first, so the tap is not counted as a quick
        // repeat of an earlier one.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // The next started intent is taken from the shadow. If the tap started no activity, this
        // is null and the test fails on the following line.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Opens the target with the intent the app built, so any extras it put in reach the new
        // screen.
        return open(type, next);
    }

    /**
     * Checks, for each id under root, that the view shows at the size 40 as Screens checks it.
     */
    static void shows(View root, int... ids) {
        for (int id : ids) {
            Screens.assertShows(root.findViewById(id), 40);
        }
    }

    /** The help line shows whole: its icon sits on blanks before the text, none of the words under it. */
    private static void helpLineShowsWhole(Activity page) {
        TextView help = page.findViewById(R.id.text_ask_help);
        // The help line is checked at size 10 rather than 40, since it is a line of text and not a
        // button.
        Screens.assertShows(help, 10);
        // The cast needs styled text; a plain String here would throw ClassCastException.
        Spanned text = (Spanned) help.getText();
        for (ImageSpan icon : text.getSpans(0, text.length(), ImageSpan.class)) {
            // Each ImageSpan must cover only whitespace. The icon then stands in for blanks, and
            // no letter of the text is hidden under it.
            assertTrue(text.subSequence(text.getSpanStart(icon), text.getSpanEnd(icon)).toString().isBlank());
        }
        assertTrue(text.toString().contains("Problems with recharging?"));
    }


    /**
     * The sex argument is passed straight to newUser. The user is logged in before return, so
     * screens opened after this see them.
     */
    static Store.User loggedIn(String name, int sex) {
        Store.User user = TestServer.newUser(name, sex);
        TestServer.logIn(user);
        return user;
    }

    @Test
    public void walletRechargeAndPayChannel() {
        Store.User user = loggedIn("Rick", 1);
        // 500 pink diamonds are credited before the wallet opens, so the balance shown must read
        // exactly 500.
        TestServer.get().store().wallet.credit(user, Wallet.PINK, 500);
        MineWalletActivity wallet = open(MineWalletActivity.class);
        TextView red = wallet.findViewById(R.id.text_red_balance);
        // Waits for both the balance and the first-visit hint. The screenshot and the hint's close
        // check need both in place.
        TestServer.waitFor(() -> "500".contentEquals(red.getText()) && wallet.findViewById(R.id.cross) != null, 5000);
        Screens.draw(wallet, "wallet");
        // the first visit lays a hint over the screen; its close button takes it away
        View cover = wallet.findViewById(R.id.cross);
        Screens.assertShows(cover, 40);
        Screens.assertWord(wallet, R.id.txt_cross, R.string.wallet_close);
        // Clicking the close button removes the hint, so the next snapshot shows the wallet's own
        // buttons.
        cover.performClick();
        Screens.draw(wallet, "wallet_open");
        shows(wallet.getWindow().getDecorView(), R.id.text_red_recharge, R.id.text_consume_record, R.id.text_recharge_record,
                R.id.text_blue_recharge, R.id.lyt_cancel);
        Screens.assertWord(wallet, R.id.txt_back_label, R.string.wallet_back);

        RechargeActivity recharge = tapOpens(wallet, wallet.findViewById(R.id.text_red_recharge), RechargeActivity.class);
        RecyclerView grid = recharge.findViewById(R.id.rcv);
        TestServer.waitFor(() -> grid.getChildCount() > 0, 5000);
        Screens.draw(recharge, "recharge");
        shows(recharge.getWindow().getDecorView(), R.id.tv_chose_pink, R.id.tv_chose_blue, R.id.txt_recharge, R.id.iv_question,
                R.id.iv_toolbar_back);
        Screens.assertWord(recharge, R.id.txt_back_label, R.string.chat_back);
        Screens.assertWord(recharge, R.id.iv_question, R.string.chat2_recharge_records);
        helpLineShowsWhole(recharge);
        // The grid's last laid-out child must show too, so the bottom of the grid is not cut off.
        Screens.assertShows(grid.getChildAt(grid.getChildCount() - 1), 40);

        // The pay-type screen is opened from the recharge screen, and its Alipay row and pay
        // button must both show.
        SelectPayTypeActivity payType = tapOpens(recharge, recharge.findViewById(R.id.txt_recharge), SelectPayTypeActivity.class);
        Screens.draw(payType, "pay_type");
        shows(payType.getWindow().getDecorView(), R.id.lyt_alipay, R.id.txt_pay);

        // a paid order's row, swiped open by a finger, shows its delete button with its word
        Wallet orders = TestServer.get().store().wallet;
        // One pink_60 order is created and marked paid; markPaid must return true. The record list
        // then has a row to swipe.
        assertTrue(orders.markPaid(orders.newOrder(user.talkId, orders.product("pink_60"), 1).orderNo));
        // The records screen is tapped open from the wallet screen, which is still alive, rather
        // than from the pay-type screen.
        RechargeRecordActivity records = tapOpens(wallet, wallet.findViewById(R.id.text_recharge_record), RechargeRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.rcv);
        // The first row's holder exists only once the adapter is set and the row is laid out.
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null, 5000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        Screens.swipeOpen(row.findViewById(R.id.swipe_menu_layout));
        Screens.draw(records, "recharge_record");
        shows(row, R.id.fyt_delete);
        Screens.assertWord(row, R.id.txt_delete, R.string.wallet_delete);
        // whole inside its red box, not cut at the box's edge
        View word = row.findViewById(R.id.txt_delete);
        // The delete word's bottom edge must lie within its parent's height, so the text is not
        // clipped at the box.
        assertTrue(word.getBottom() <= ((View) word.getParent()).getHeight());
    }


    @Test
    public void vipOffers() {
        loggedIn("Vic", 1);
        MyVipActivity vip = open(MyVipActivity.class);
        RecyclerView levels = vip.findViewById(R.id.rcv_vip_level);
        // Waits for exactly three laid-out offer rows, which the last-row check below relies on.
        TestServer.waitFor(() -> levels.getChildCount() == 3, 5000);
        Screens.draw(vip, "my_vip");
        shows(vip.getWindow().getDecorView(), R.id.iv_toolbar_back, R.id.txt_vip_buy);
        Screens.assertWord(vip, R.id.txt_back_label, R.string.wallet_back);
        Screens.assertShows(levels.getChildAt(2), 40);

        // the full page of the official sale event: its prices arrive and show with the offers
        OpenVipActivity page = open(OpenVipActivity.class, OpenVipActivity.getIntent(RuntimeEnvironment.getApplication(), 0));
        TextView price = page.findViewById(R.id.tv_vip_price);
        RecyclerView offers = page.findViewById(R.id.rcv_vip_level);
        // The price and the offers arrive separately. The wait holds until the price has text and
        // all three offers are laid out.
        TestServer.waitFor(() -> price.length() > 0 && offers.getChildCount() == 3, 5000);
        Screens.draw(page, "open_vip");
        assertTrue(price.isShown() && price.length() > 0);
        assertEquals(3, offers.getChildCount());
        Screens.assertShows(offers.getChildAt(1), 40);
        shows(page.getWindow().getDecorView(), R.id.txt_vip_buy);
        helpLineShowsWhole(page);

        OpenVipDialogActivity sheet = open(OpenVipDialogActivity.class,
                OpenVipDialogActivity.getIntent(RuntimeEnvironment.getApplication(), 3));
        // The sheet's list is read inside the wait, because the sheet is only just opened.
        TestServer.waitFor(() -> ((RecyclerView) sheet.findViewById(R.id.rcv_vip_level)).getChildCount() == 3, 5000);
        Screens.draw(sheet, "open_vip_sheet");
        shows(sheet.getWindow().getDecorView(), R.id.iv_dialog_open_vip_close, R.id.txt_vip_buy);
        Screens.assertWord(sheet, R.id.txt_dialog_open_vip_close, R.string.wallet_close);
    }

    @Test
    public void translationAndNewbiePacks() {
        loggedIn("Nell", 0);
        MineTranslateActivity translate = open(MineTranslateActivity.class);
        RecyclerView packs = translate.findViewById(R.id.rcv_translate_recharge_sort);
        TestServer.waitFor(() -> packs.getChildCount() > 0, 5000);
        Screens.draw(translate, "translate");
        shows(translate.getWindow().getDecorView(), R.id.text_go, R.id.iv_question, R.id.iv_toolbar_back);
        Screens.assertWord(translate, R.id.txt_question_label, R.string.wallet_help);
        Screens.assertWord(translate, R.id.txt_back_label, R.string.wallet_back);
        Screens.assertShows(packs.getChildAt(0), 40);

        NewbiePackActivity pack = open(NewbiePackActivity.class);
        RecyclerView tasks = pack.findViewById(R.id.recycler_view);
        // today's tasks, each with its state
        TestServer.waitFor(() -> TestServer.rows(tasks) > 0 && pack.findViewById(R.id.status_view) != null, 5000);
        Screens.draw(pack, "newbie_pack");
        shows(pack.getWindow().getDecorView(), R.id.gz, R.id.status_view);
    }

    /** A pink-diamond gift in chat to the anchor, as the logged-in caller sends it. */
    private static void giftInChat(Store.User anchor) {
        ChatRewardActivity picker = open(ChatRewardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatRewardActivity.class).putExtra("bundle_talk_id", anchor.talkId).putExtra("bundle_user_type", 1));
        RecyclerView gifts = picker.findViewById(R.id.rcv);
        TestServer.waitFor(() -> gifts.findViewHolderForAdapterPosition(0) != null, 5000);
        ChatRewardDetailActivity gift = tapOpens(picker, gifts.findViewHolderForAdapterPosition(0).itemView, ChatRewardDetailActivity.class);
        // The click waits until the reward button carries a tag, the point at which the test
        // treats the button as ready.
        TestServer.waitFor(() -> gift.findViewById(R.id.txt_reward).getTag() != null, 5000);
        gift.findViewById(R.id.txt_reward).performClick();
        // The detail screen finishing is the sign that the gift went through.
        TestServer.waitFor(gift::isFinishing, 5000);
    }

    /** Income details in pink: a swiped row of the latest day, Delete then its word Delete, goes with its total. */
    @Test
    public void incomeRowOfTheLatestDayIsDeleted() {
        Store.User caller = loggedIn("Cid", 1);
        Store.User anchor = TestServer.newUser("Ada", 0);
        // userType is set to 2 on the anchor's profile before the gift is sent, so the income
        // below is recorded for this kind of user.
        anchor.profile.put("userType", 2);
        TestServer.get().store().wallet.credit(caller, Wallet.PINK, 100);
        giftInChat(anchor);
        // Income belongs to the anchor, so the anchor logs in before the income screens open.
        TestServer.logIn(anchor);
        IncomePreviewActivity income = open(IncomePreviewActivity.class);
        TestServer.waitFor(() -> income.findViewById(R.id.tv_show_withdrawal_pink).isShown(), 5000);
        IncomeDetailActivity details = tapOpens(income, income.findViewById(R.id.tv_show_withdrawal_pink), IncomeDetailActivity.class);
        RecyclerView rows = details.findViewById(R.id.rcv);
        TextView total = details.findViewById(R.id.text_total_pink_dia);
        // the day's header and the gift under it
        TestServer.waitFor(() -> rows.getChildCount() == 2, 5000);
        // The total must be a positive number before the delete, so the final "0" shows the total
        // dropped with the row.
        assertTrue(Long.parseLong(total.getText().toString()) > 0);

        // Child 0 is the day's header, so child 1 is the gift row that gets swiped.
        View row = rows.getChildAt(1);
        Screens.swipeOpen(row);
        // Deleting takes two taps, first the delete panel and then its Delete word, with a
        // snapshot between them.
        Screens.tap(row.findViewById(R.id.fyt_delete));
        Screens.draw(details, "income_details_delete");
        Screens.tap(row.findViewById(R.id.txt_delete));
        Screens.draw(details, "income_details_deleted");
        // After the delete, no rows remain, the day's header included, and the total reads "0".
        assertEquals(0, TestServer.rows(rows));
        assertEquals("0", total.getText().toString());
    }

    @Test
    public void incomeWithdrawAndSpending() {
        Store.User caller = loggedIn("Cal", 1);
        Store.User anchor = TestServer.newUser("Ana", 0);
        anchor.profile.put("userType", 2);
        TestServer.get().store().wallet.credit(caller, Wallet.PINK, 100);
        giftInChat(anchor);

        // The spending list is opened while the caller is still logged in, so it holds the pink
        // gift just sent.
        ConsumeDetailActivity spending = open(ConsumeDetailActivity.class);
        RecyclerView rows = spending.findViewById(R.id.rcv);
        TestServer.waitFor(() -> rows.getChildCount() == 2, 5000);
        Screens.draw(spending, "spending");
        shows(spending.getWindow().getDecorView(), R.id.ll_chat_type, R.id.ll_diamond_type);
        // the day's header and the gift under it
        Screens.assertShows(rows.getChildAt(1), 40);
        Screens.assertShows(rows.getChildAt(1).findViewById(R.id.image_avatar), 40);
        // a finger's swipe to the left opens the row's delete panel: its icon says Delete
        Screens.swipeOpen(rows.getChildAt(1));
        Screens.draw(spending, "spending_swiped");
        Screens.assertShows(rows.getChildAt(1).findViewById(R.id.fyt_delete), 40);
        Screens.assertWord(rows.getChildAt(1), R.id.txt_delete_word, R.string.wallet_delete);

        // and a blue-diamond gift that the anchor earns from
        TestServer.get().store().wallet.credit(caller, Wallet.BLUE, 1000);
        RetrofitManager.getService().sendGiftBlue(5, caller.talkId, anchor.talkId, null, "gift13", "Cal", "",
                "Ana", "", 14).blockingFirst();
        TestServer.logIn(anchor);
        // The config refresh must finish before the income screen opens. The wait holds until the
        // withdrawal account types are filled.
        ApolloModel.getsInstance().updateConfigs();
        TestServer.waitFor(() -> !ApolloConfig.withdrawalAccountTypeInfos.isEmpty(), 5000);
        IncomePreviewActivity income = open(IncomePreviewActivity.class);
        TestServer.waitFor(() -> income.findViewById(R.id.tv_goto_withdrawal_ui).isShown(), 5000);
        Screens.draw(income, "income");
        // the withdraw button shows for a user who settles the income by withdrawing it
        shows(income.getWindow().getDecorView(), R.id.iv_toolbar_back, R.id.tv_show_can_withdrawal_blue,
                R.id.tv_goto_withdrawal_ui, R.id.tv_show_withdrawal_pink, R.id.iv_question);
        Screens.assertWord(income, R.id.txt_question_label, R.string.wallet_help);
        Screens.assertWord(income, R.id.txt_back_label, R.string.wallet_back);

        // The details screen is tapped open from the income screen. The withdrawal screen below is
        // tapped open from the income screen too, which is still alive.
        IncomeDetailActivity details = tapOpens(income, income.findViewById(R.id.tv_show_can_withdrawal_blue), IncomeDetailActivity.class);
        RecyclerView incomeRows = details.findViewById(R.id.rcv);
        TestServer.waitFor(() -> incomeRows.getChildCount() > 1, 5000);
        Screens.draw(details, "income_details");
        shows(details.getWindow().getDecorView(), R.id.ll_chat_type, R.id.ll_time_filter, R.id.iv_toolbar_right);
        Screens.assertWord(details, R.id.txt_toolbar_help, R.string.wallet_help);
        Screens.assertShows(incomeRows.getChildAt(1), 40);

        WithdrawalActivity withdrawal = tapOpens(income, income.findViewById(R.id.tv_goto_withdrawal_ui), WithdrawalActivity.class);
        Screens.draw(withdrawal, "withdrawal");
        shows(withdrawal.getWindow().getDecorView(), R.id.et_user_real_name, R.id.et_withdrawal_account,
                R.id.et_withdrawal_money, R.id.tv_withdrawal, R.id.iv_toolbar_right);
        Screens.assertWord(withdrawal, R.id.txt_toolbar_help, R.string.wallet_help);
        // each field's clear button says Clear; the name's and the account's show once they hold text
        shows(withdrawal.getWindow().getDecorView(), R.id.txt_clean_money);
        Screens.assertWord(withdrawal, R.id.txt_clean_money_label, R.string.wallet_clear);
        // Before typing, the name field's clear label must be hidden.
        assertTrue(!withdrawal.findViewById(R.id.txt_clean_name_label).isShown());
        ((TextView) withdrawal.findViewById(R.id.et_user_real_name)).setText("Ana Lee");
        ((TextView) withdrawal.findViewById(R.id.et_withdrawal_account)).setText("ana@example.com");
        Screens.draw(withdrawal, "withdrawal_typed");
        shows(withdrawal.getWindow().getDecorView(), R.id.txt_clean_name, R.id.txt_clean_account);
        Screens.assertWord(withdrawal, R.id.txt_clean_name_label, R.string.wallet_clear);
        Screens.assertWord(withdrawal, R.id.txt_clean_account_label, R.string.wallet_clear);
        // the form scrolls to its last line: the contact text with its link after a space
        ((View) withdrawal.findViewById(R.id.toolbar).getParent().getParent()).scrollTo(0, 10000);
        Screens.draw(withdrawal, "withdrawal_scrolled");
        TextView contact = withdrawal.findViewById(R.id.tv_withdrawal_des_contact);
        Screens.assertShows(contact, 10);
        // The whole contact line must read exactly as given, with a single space before the link
        // text.
        assertEquals("Questions? Contact Customer service", contact.getText().toString());
        // the withdrawal history's customer-service icon says Help
        WithdrawRecordActivity history = tapOpens(withdrawal, withdrawal.findViewById(R.id.tv_withdrawal_history), WithdrawRecordActivity.class);
        Screens.draw(history, "withdraw_history");
        shows(history.getWindow().getDecorView(), R.id.iv_toolbar_right);
        Screens.assertWord(history, R.id.txt_toolbar_help, R.string.wallet_help);
    }

    @Test
    public void exposureOfferAndRechargeSheet() {
        loggedIn("Ed", 1);
        ExposureActivity exposure = open(ExposureActivity.class);
        TextView count = exposure.findViewById(R.id.txt_count);
        // Waits for the exposure count to get text, which means the offer has loaded.
        TestServer.waitFor(() -> count.length() > 0, 5000);
        Screens.draw(exposure, "exposure");
        shows(exposure.getWindow().getDecorView(), R.id.img_close, R.id.txt_buy);
        Screens.assertWord(exposure, R.id.txt_close, R.string.wallet_close);
        Screens.assertShows(count, 10);

        // too few diamonds: the buy button opens the recharge sheet
        RechargeDialogActivity sheet = tapOpens(exposure, exposure.findViewById(R.id.txt_buy), RechargeDialogActivity.class);
        RecyclerView grid = sheet.findViewById(R.id.rcv);
        TestServer.waitFor(() -> grid.getChildCount() > 0, 5000);
        Screens.draw(sheet, "recharge_sheet");
        shows(sheet.getWindow().getDecorView(), R.id.image_close, R.id.txt_recharge);
        Screens.assertWord(sheet, R.id.txt_close, R.string.wallet_close);
        Screens.assertShows(grid.getChildAt(0), 40);
    }

    @Test
    public void exposureCostingTheWholeBalanceIsBought() {
        Store.User user = loggedIn("Eva", 1);
        Wallet wallet = TestServer.get().store().wallet;
        // 50 pink diamonds are credited. The wait below holds until the count reads 50, the same
        // as the balance.
        wallet.credit(user, Wallet.PINK, 50);
        ExposureActivity exposure = open(ExposureActivity.class);
        TextView count = exposure.findViewById(R.id.txt_count);
        TestServer.waitFor(() -> "50".contentEquals(count.getText()), 5000);
        // One second passes before the buy click, so the click guard does not drop it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        exposure.findViewById(R.id.txt_buy).performClick();
        // The purchase has to go through when the cost equals the balance, taking it from 50 to 0
        // and not being refused as too little.
        TestServer.waitFor(() -> wallet.balance(user, Wallet.PINK) == 0, 5000);
        assertEquals(0, wallet.balance(user, Wallet.PINK));
    }

    @Test
    public void luckyGiftsProgramme() {
        loggedIn("Lulu", 0);
        LuckyActivity lucky = open(LuckyActivity.class);
        TextView won = lucky.findViewById(R.id.tv_done_detaile);
        // Waits until the won-details line has text, which means the programme data has loaded.
        TestServer.waitFor(() -> won.length() > 0, 5000);
        Screens.draw(lucky, "lucky");
        shows(lucky.getWindow().getDecorView(), R.id.iv_toolbar_back, R.id.tv_award, R.id.tv_go_to_rule);
    }

    @Test
    public void luckyWheelPackAndPrize() {
        loggedIn("Lucky", 1);
        TurntableLotteryActivity wheel = open(TurntableLotteryActivity.class);
        // LuckyWheelTest.loaded decides when the wheel's data is in.
        TestServer.waitFor(() -> LuckyWheelTest.loaded(wheel), 5000);
        Screens.draw(wheel, "wheel");
        ViewGroup surf = wheel.findViewById(R.id.wheelSurfView);
        // Child 1 of the wheel view is taken as the spin button, and it must show at size 40.
        View go = surf.getChildAt(1);
        Screens.assertShows(surf, 200);
        Screens.assertShows(go, 40);
        shows(wheel.getWindow().getDecorView(), R.id.iv_toolbar_back, R.id.tv_join1);
        Screens.assertWord(wheel, R.id.txt_toolbar_back, R.string.wallet_back);

        // the pay pack: its picture is the one the server names
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        wheel.findViewById(R.id.tv_join3).performClick();
        Dialog bag = TestServer.dialogWith(R.id.iv_activity, 5000);
        ImageView picture = bag.findViewById(R.id.iv_activity);
        // The pack picture begins as the activity_man resource. The wait holds until another
        // drawable replaces it, the one the server names.
        TestServer.waitFor(() -> Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId() != R.mipmap.activity_man, 5000);
        Screens.draw(bag, "pay_pack");
        assertNotEquals(R.mipmap.activity_man, Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId());
        Screens.assertShows(picture, 40);
        Screens.assertShows(bag.findViewById(R.id.iv_close), 40);
        // The pack dialog is closed before the spin, so the award dialog can be found.
        bag.findViewById(R.id.iv_close).performClick();

        // the wheel holds its prize: the tap spins onto it, and the booked prize shows
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        go.performClick();
        // Six seconds on the looper's clock let the spin finish, so the award dialog has shown.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Dialog award = TestServer.dialogWith(R.id.tv_award_des, 5000);
        assertTrue(award instanceof AwardSuccessDialog);
        Screens.draw(award, "award");
        Screens.assertShows(award.findViewById(R.id.tv_sure), 40);
        TextView close = award.findViewById(R.id.txt_close);
        Screens.assertShows(close, 10);
        // The close text is compared with the wallet_close string resolved through the dialog's
        // own context.
        assertEquals(award.getContext().getString(R.string.wallet_close), close.getText().toString());
    }
}
