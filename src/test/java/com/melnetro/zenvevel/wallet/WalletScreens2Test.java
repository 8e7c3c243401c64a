/*
 * Robolectric tests that draw the wallet's pack screens and offer dialogs at phone size. Native
 * graphics mode and the phone qualifiers give views real layout sizes, so Screens can snapshot
 * them under a name and check that a view shows at a given size. Tests reach dialogs by tapping
 * rows or by building them on a plain host activity. They wait on TestServer for data and dialogs,
 * then assert that close buttons, words and pictures are visible. The session rule and the open,
 * shows and loggedIn helpers come from WalletScreensTest.
 */
package com.melnetro.zenvevel.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.dialog.ExposureDialog;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.ui.market.lucky.LuckyActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.detail.IncomeDetailActivity;
import com.melnetro.zenvevel.ui.packages.ActivityRulesActivity;
import com.melnetro.zenvevel.ui.packages.NewbiePackActivity;
import com.melnetro.zenvevel.widget.CoverVideoPlayer;
import com.melnetro.zenvevel.widget.dialog.BuyBlueDiamondDialog;
import com.melnetro.zenvevel.widget.dialog.BuyTranslationDialog;
import com.melnetro.zenvevel.widget.dialog.ChatLimitVipDialog;
import com.melnetro.zenvevel.widget.dialog.OpenVipOrSeeVideoDialog;
import com.melnetro.zenvevel.widget.dialog.SpringFestivalDialog;
import com.melnetro.zenvevel.widget.dialog.TicketDialog;
import com.melnetro.zenvevel.widget.luckpan.SpringFestivalDragView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import standin.server.Store;
import standin.server.Wallet;

import static com.melnetro.zenvevel.wallet.WalletScreensTest.loggedIn;
import static com.melnetro.zenvevel.wallet.WalletScreensTest.open;
import static com.melnetro.zenvevel.wallet.WalletScreensTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The wallet's packs' dialogs and rules drawn at a phone's size: what a user taps shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class WalletScreens2Test {

    @Rule
    public final TestRule session = WalletScreensTest.session();

    /**
     * Moves the main looper's clock on by a second before clicking, so enough time has passed
     * since any earlier click. Idling after the click runs the work it posted, such as showing a
     * dialog or starting a screen.
     */
    private static void tap(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newbiePackDialogsAndRules() {
        // Two users, because the task calls need both a sender and a receiver; only the first one
        // is logged in.
        Store.User user = TestServer.newUser("Nora", 0);
        Store.User other = TestServer.newUser("Otto", 1);
        TestServer.logIn(user);
        // today's tasks done, as the calls report them: the pack offers the day's gift
        for (String task : new String[]{"comment", "comment", "dynamicState", "voice"}) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("taskName", task);
            params.put("sendTalkId", user.talkId);
            params.put("receivedTalkId", other.talkId);
            RetrofitManager.getService().doneTaskGift(params).blockingFirst();
        }
        NewbiePackActivity pack = open(NewbiePackActivity.class);
        // Waits up to 5000 ms for a shown dialog that contains the claim button.
        Dialog claim = TestServer.dialogWith(R.id.insert_task_gift, 5000);
        assertNotNull(claim);
        Screens.draw(claim, "newbie_claim");
        shows(claim.getWindow().getDecorView(), R.id.close_image, R.id.insert_task_gift);
        Screens.assertWord(claim, R.id.txt_close, R.string.wallet_close);
        // claiming fills the day rewards; the seventh day's gift bag tells what it holds
        tap(claim.findViewById(R.id.insert_task_gift));
        RecyclerView days = pack.findViewById(R.id.head_recycler_view);
        // Adapter position 6 is the seventh day, counting from zero. Its holder exists only once
        // the row has been laid out.
        TestServer.waitFor(() -> days.findViewHolderForAdapterPosition(6) != null, 5000);
        tap(days.findViewHolderForAdapterPosition(6).itemView);
        Dialog bag = TestServer.dialogWith(R.id.day_number_view, 5000);
        Screens.draw(bag, "newbie_bag");
        shows(bag.getWindow().getDecorView(), R.id.close_image);
        Screens.assertWord(bag, R.id.txt_close, R.string.wallet_close);

        // The rules entry starts another screen. The started intent is checked and then used to
        // open that screen, so its extras carry over.
        tap(pack.findViewById(R.id.gz));
        Intent next = Shadows.shadowOf(pack).getNextStartedActivity();
        assertEquals(ActivityRulesActivity.class.getName(), next.getComponent().getClassName());
        ActivityRulesActivity rules = open(ActivityRulesActivity.class, next);
        Screens.draw(rules, "pack_rules");
        Screens.assertShows(rules.findViewById(R.id.toolbar), 40);
    }

    @Test
    public void incomeDetailFromTheSystemNotice() {
        Store.User caller = TestServer.newUser("Cy", 1);
        Store.User anchor = TestServer.newUser("Amy", 0);
        // The caller is credited 1000 blue diamonds so that the blue gift can be paid. The gift is
        // sent while the caller is logged in, and then the anchor logs in to see the income.
        TestServer.get().store().wallet.credit(caller, Wallet.BLUE, 1000);
        TestServer.logIn(caller);
        RetrofitManager.getService().sendGiftBlue(5, caller.talkId, anchor.talkId, null, "gift13", "Cy", "",
                "Amy", "", 14).blockingFirst();
        TestServer.logIn(anchor);
        // the income notice opens the details with type 0, as ProcessSystemNotifyManager sets it
        IncomeDetailActivity details = open(IncomeDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                IncomeDetailActivity.class).putExtra("type", 0));
        ViewPager pager = details.findViewById(R.id.view_pager_income_detail1);
        // Switches to the second page without animation. Idling then lets the pager create that
        // fragment's view before it is read.
        pager.setCurrentItem(1, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The pager's adapter is cast to FragmentPagerAdapter to read the second page's fragment
        // view directly.
        View blue = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView rows = blue.findViewById(R.id.rcv);
        TestServer.waitFor(() -> rows.getChildCount() > 0, 5000);
        Screens.draw(details, "income_detail_blue");
        Screens.assertShows(blue.findViewById(R.id.ll_top_title), 40);
        View row = rows.getChildAt(0);
        assertTrue(row.isShown());
        // The first row must be at least 40 dp tall, converted to pixels by the display density;
        // at density 3 that is 120 px.
        assertTrue(row.getHeight() >= 40 * row.getResources().getDisplayMetrics().density);
    }

    @Test
    public void luckySeventhDayRewards() {
        loggedIn("Lia", 0);
        LuckyActivity lucky = open(LuckyActivity.class);
        RecyclerView days = lucky.findViewById(R.id.rv_day);
        // Position 6 is the seventh day of the programme, counted from zero.
        TestServer.waitFor(() -> days.findViewHolderForAdapterPosition(6) != null, 5000);
        tap(days.findViewHolderForAdapterPosition(6).itemView);
        Dialog preview = TestServer.dialogWith(R.id.tv_detail1, 5000);
        assertNotNull(preview);
        Screens.draw(preview, "lucky_seventh_day");
        shows(preview.getWindow().getDecorView(), R.id.iv_close);
    }

    /** The wallet's offer dialogs: each close icon (and the festival's picture and float) says its word beside it. */
    @Test
    public void offerDialogsSayTheirWords() {
        loggedIn("Wes", 1);
        // A plain activity built through Robolectric hosts the dialogs, so none of the wallet
        // screens are needed.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // a picture as the server's festival pictures load it
        String picture = "android.resource://" + host.getPackageName() + "/" + R.mipmap.activity_man;
        // The blue-diamond dialog gets an empty offer list, while the translation dialog gets
        // three default offers.
        Dialog blue = new BuyBlueDiamondDialog.Builder(host).setRechargeSortInfo(new ArrayList<>()).create();
        closeSaysClose(blue, R.id.image_close, "buy_blue_diamonds");
        Dialog translation = new BuyTranslationDialog.Builder(host).setRechargeSortInfo(
                new ArrayList<>(Arrays.asList(new RechargeSortInfo(), new RechargeSortInfo(), new RechargeSortInfo()))).create();
        closeSaysClose(translation, R.id.image_close, "buy_translation");
        closeSaysClose(new ChatLimitVipDialog.Builder(host).create(), R.id.ivClose, "chat_limit_vip");
        closeSaysClose(new OpenVipOrSeeVideoDialog.Builder(host).create(), R.id.iv_close, "vip_or_video");
        closeSaysClose(new ExposureDialog.Builder(host, 0).create(), R.id.img_close, "exposure_offer");
        // Builder.show returns a dialog that is already showing; closeSaysClose shows a dialog
        // only when it is not showing yet.
        Dialog ticket = new TicketDialog.Builder(host).show();
        closeSaysClose(ticket, R.id.iv_close, "ticket");

        Dialog festival = new SpringFestivalDialog.Builder(host).setImgUrl(picture).create();
        festival.show();
        ImageView popup = festival.findViewById(R.id.iv_go_to_zhuangpan);
        // The festival picture loads asynchronously. The close check waits until the image view
        // holds a decoded bitmap.
        TestServer.waitFor(() -> popup.getDrawable() instanceof BitmapDrawable, 5000);
        closeSaysClose(festival, R.id.iv_close_circle_dialog, "spring_festival");
        shows(festival.getWindow().getDecorView(), R.id.iv_go_to_zhuangpan);
        Screens.assertWord(festival, R.id.txt_go, R.string.wallet_spring_go);
        // A fresh container becomes the host's content, so the float view is its first child.
        RelativeLayout container = new RelativeLayout(host);
        host.setContentView(container);
        // 100 and a no-op click listener go to addFloatDragView; the test only checks what is
        // drawn.
        SpringFestivalDragView.addFloatDragView(host, picture, 100, container, v -> { });
        ImageView button = container.findViewById(R.id.iv_btn);
        TestServer.waitFor(() -> button.getDrawable() != null, 5000);
        Screens.draw(host, "spring_festival_float");
        // Child 0 is the float view that addFloatDragView put into the empty container.
        Screens.assertShows(container.getChildAt(0), 40);
        Screens.assertWord(host, R.id.txt_go, R.string.wallet_spring_go);
    }

    /** The small-window copy of a video player, which has no start button, starts playing. */
    @Test
    public void smallWindowVideoPlays() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoverVideoPlayer player = new CoverVideoPlayer(host);
        host.setContentView(player);
        // showSmallVideo returns the copy shown in a 300 by 200 window, cast back to the player
        // type to control it.
        CoverVideoPlayer small = (CoverVideoPlayer) player.showSmallVideo(new Point(300, 200), false, false);
        // The small copy has no start button, so playback is started directly and its state is
        // read right after.
        small.startAfterPrepared();
        assertEquals(CoverVideoPlayer.CURRENT_STATE_PLAYING, small.getCurrentState());
    }

    /**
     * Shows the dialog only if it is not already showing, then idles so it is laid out. Next it
     * draws a snapshot under the given name. Last it checks that the close view shows and that
     * txt_close carries the close word.
     */
    private static void closeSaysClose(Dialog dialog, int close, String name) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Screens.draw(dialog, name);
        shows(dialog.getWindow().getDecorView(), close);
        Screens.assertWord(dialog, R.id.txt_close, R.string.wallet_close);
    }
}
