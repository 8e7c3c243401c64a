/*
 * Robolectric tests that reach the moments screens as a user would, at the Screens.PHONE size with
 * native graphics. They draw each screen through Screens.draw and check that controls show, are
 * big enough for a finger and carry their words. Data is set up in the test server's store and
 * through CircleTest's helpers, screens are opened by tapping, and started intents are turned into
 * activities with Robolectric. LoginTest.passGuard is called before taps that open further screens
 * or actions. Some state stays in static fields and the video manager between tests, so tearDown
 * resets it after each test.
 */
package com.melnetro.zenvevel.moments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.apollo.FuncSwitchConfig;
import com.melnetro.zenvevel.ui.circle.CircleDetailActivity;
import com.melnetro.zenvevel.ui.circle.CircleFragment;
import com.melnetro.zenvevel.ui.circle.CircleListFragment;
import com.melnetro.zenvevel.ui.circle.SecondCircleDetailActivity;
import com.melnetro.zenvevel.ui.circle.immersion.ImmersionCircleActivity;
import com.melnetro.zenvevel.ui.circleMsg.CircleMsgNewActivity;
import com.melnetro.zenvevel.ui.main.message.MessageConversationListFragment;
import com.melnetro.zenvevel.ui.market.turntableLottery.TurntableLotteryActivity;
import com.melnetro.zenvevel.ui.publish.PublishActivity;
import com.melnetro.zenvevel.manager.PublishManager;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.PublishInfo;
import com.melnetro.zenvevel.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.zenvevel.widget.CoverVideoPlayer;
import com.melnetro.zenvevel.widget.NewGrapChatFrameLayout;
import com.melnetro.zenvevel.ui.image.ImageScanActivity;
import com.melnetro.zenvevel.ui.region.LanguageActivity;
import com.melnetro.zenvevel.ui.chat.AddFriendActivity;
import com.melnetro.zenvevel.qrcode.ScanQRCodeActivity;
import com.melnetro.zenvevel.qrcode.MyQRCodeActivity;
import com.melnetro.zenvevel.ui.circle.comment.TypeCommentTextActivity;
import com.melnetro.zenvevel.ui.publish.PublishPreviewActivity;
import com.melnetro.zenvevel.ui.speed.SpeedDatingActivity;
import com.melnetro.zenvevel.login.LoginTest;
import com.melnetro.zenvevel.widget.dialog.CircleShuangjiDialog;
import com.melnetro.zenvevel.widget.dialog.SpringFestivalDialog;
import com.melnetro.zenvevel.web.WebActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.tencent.cos.xml.StandInStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import standin.server.Moments;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The moments screens as a user sees them at a phone's size, reached as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class MomentsScreensTest {

    @After
    public void tearDown() {
        // Ends the IM client's login, as in CircleTest, before the static settings below are
        // reset.
        RongIMClient.getInstance().logout();
        // The remote config fetched for the speed-dating card stays in static fields for the next test.
        FuncSwitchConfig.switch_recommend_anchor = 0;
        FuncSwitchConfig.switch_anchor_chat = false;
        // ApolloConfig.SHIELD is cleared along with the two switches of the fetched config.
        ApolloConfig.SHIELD = false;
        // A video's answer to the mobile-data question and the playing video stay for the next test.
        CoverVideoPlayer.sPlayOnWifi = null;
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Makes a text moment into a picture moment with one 40 by 30 image on the test server's cos
     * path. newImageId gives each picture an id of its own.
     */
    private static Moments.Moment pictureMoment(Store.User author, String text) {
        Moments.Moment moment = CircleTest.textMoment(author, text);
        moment.type = 2;
        Map<String, Object> picture = new java.util.LinkedHashMap<>();
        picture.put("id", TestServer.get().store().moments.newImageId());
        picture.put("url", TestServer.get().baseUrl() + "cos/feed.jpg");
        picture.put("type", 1);
        picture.put("width", 40);
        picture.put("height", 30);
        moment.images.add(picture);
        return moment;
    }

    /** The World list of the Circle tab, with the author's moments loaded. */
    private static CircleListFragment world(CircleFragment circle, int moments) {
        // Index 1 of the Circle tab's lists is World. The wait allows 10 seconds for at least the
        // given number of moments to arrive.
        CircleListFragment world = CircleTest.lists(circle).get(1);
        TestServer.waitFor(() -> CircleTest.contents(world).size() >= moments, 10000);
        return world;
    }

    /**
     * The view is shown inside the drawn tab (MainActivity's own window places its tabs below the
     * screen until its layout is arranged) at a size a finger can tap.
     */
    private static void assertShowsIn(View tab, View view) {
        // Positions are taken relative to the tab's own window location, because the window can
        // place the tab below the screen. The view must lie wholly inside the tab and be at least
        // 40 density-independent pixels each way. At density 3 that is 120 pixels.
        assertTrue(view.isShown());
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        tab.getLocationInWindow(origin);
        int x = at[0] - origin[0];
        int y = at[1] - origin[1];
        float min = 40 * view.getResources().getDisplayMetrics().density;
        assertTrue(x >= 0 && y >= 0 && x + view.getWidth() <= tab.getWidth() && y + view.getHeight() <= tab.getHeight()
                && view.getWidth() >= min && view.getHeight() >= min);
    }

    /**
     * The anchor user, the anchorShowStatus config and the switch are set up before login so that
     * the remote config can turn on the recommended-anchor feature.
     */
    @Test
    public void circleTabShowsMomentsAndTheSpeedDatingCard() {
        Store.User me = TestServer.newUser("Mia", 0);
        Store.User author = TestServer.newUser("Abe", 1);
        Store.User anchor = TestServer.newUser("Ann", 1);
        anchor.profile.put("userType", 2);
        TestServer.get().store().putConfig("anchorShowStatus", 2);
        TestServer.get().store().setSwitch(4, 1, null);
        TestServer.logIn(me);
        // isHasUpdated is cleared before updateConfigs. The test then goes on only once
        // isRecommendAnchorSwitchOpen reports the switch as read.
        ApolloModel.getsInstance().isHasUpdated = false;
        ApolloModel.getsInstance().updateConfigs();
        TestServer.waitFor(FuncSwitchConfig::isRecommendAnchorSwitchOpen, 10000);
        // One picture and three text moments make the four that world(circle, 4) waits for.
        pictureMoment(author, "a picture " + author.talkId);
        for (int i = 0; i < 3; i++) {
            CircleTest.textMoment(author, "words " + i + " " + author.talkId);
        }
        CircleFragment circle = CircleTest.openCircleTab(me);
        RecyclerView rv = world(circle, 4).getView().findViewById(R.id.rv_fragment_circle);
        CircleAdapter adapter = (CircleAdapter) rv.getAdapter();
        // The speed-dating card (item type 1) comes with the recommended anchors.
        TestServer.waitFor(() -> adapter.getData().stream().anyMatch(m -> m.getItemType() == 1), 10000);
        Screens.draw(circle.getView(), "circle_tab");

        View tab = circle.getView();
        assertShowsIn(tab, tab.findViewById(R.id.iv_circle_publish));
        assertShowsIn(tab, tab.findViewById(R.id.iv_circle_publish1));
        assertWord(tab, R.string.moments_full_screen);
        assertWord(tab, R.string.moments_post);
        // The first laid-out row must show like, comment, options and follow. It must not show
        // delete, since the moment belongs to someone else.
        View first = rv.getChildAt(0);
        assertShowsIn(tab, first.findViewById(R.id.fl_item_circle_like));
        assertShowsIn(tab, first.findViewById(R.id.fl_item_circle_comment));
        assertWord(first, R.string.circle_message_comment);
        assertShowsIn(tab, first.findViewById(R.id.ll_option));
        assertShowsIn(tab, first.findViewById(R.id.fl_item_circle_follow));
        assertWord(first, R.string.moments_follow);
        assertFalse(first.findViewById(R.id.iv_delete_moments).isShown());

        // Finds the data index of the first speed-dating card. The list is scrolled to put that
        // index at the top so the card is laid out and drawn.
        int anchors = adapter.getData().indexOf(adapter.getData().stream().filter(m -> m.getItemType() == 1).findFirst().get());
        ((androidx.recyclerview.widget.LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(anchors, 0);
        Screens.draw(circle.getView(), "circle_tab_speed_dating");
        RecyclerView cards = rv.findViewHolderForAdapterPosition(anchors).itemView.findViewById(R.id.rc_auchor_recommend);
        assertShowsIn(tab, cards.getChildAt(0).findViewById(R.id.iv_heard_portait));
        // The last child of the card's inner list is the speed-dating entry, and its click must
        // start SpeedDatingActivity.
        View speedDating = cards.getChildAt(cards.getChildCount() - 1);
        assertShowsIn(tab, speedDating);
        speedDating.performClick();
        assertNotNull(CircleTest.started(SpeedDatingActivity.class));
    }

    /**
     * Builds a comment with one reply: another user's root comment, then the viewer's reply linked
     * to it by root.id. This gives the detail screen a thread to open.
     */
    @Test
    public void detailAndACommentsThread() {
        Store.User me = TestServer.newUser("Dee", 0);
        Store.User other = TestServer.newUser("Dan", 1);
        Moments.Moment moment = pictureMoment(other, "detail " + other.talkId);
        Moments moments = TestServer.get().store().moments;
        Moments.Comment root = moments.comment(moment.id, other.talkId, null);
        root.content = "first!";
        moments.comment(moment.id, me.talkId, root.id).content = "a reply";
        CircleTest.logIn(me);
        Activity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class)
                        .putExtra(CircleDetailActivity.BUNDLE_MOMENTS_ID, moment.id)).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rv_circle_detail);
        // The two items waited for are at least the moment and its comment.
        TestServer.waitFor(() -> ((CircleDetailAdapter) rv.getAdapter()).getData().size() >= 2, 10000);
        Screens.draw(detail, "circle_detail_tip");
        Screens.assertShows(detail.findViewById(R.id.cross), 40);
        assertWord(detail.findViewById(R.id.cross).getRootView(), R.string.moments_close);
        // The first drawing shows the tip with its close control. The cross is tapped to close it
        // before the plain detail is drawn.
        detail.findViewById(R.id.cross).performClick();
        Screens.draw(detail, "circle_detail");

        for (int id : new int[]{R.id.iv_image_scan_back, R.id.ll_option, R.id.emotion_btn,
                R.id.et_circle_comment_input, R.id.iv_circle_comment_send}) {
            Screens.assertShows(detail.findViewById(id), 40);
        }
        Screens.assertShows(rv.getChildAt(0).findViewById(R.id.fl_item_circle_like), 40);
        for (int word : new int[]{R.string.moments_follow, R.string.moments_more, R.string.moments_emoji, R.string.moments_send,
                R.string.circle_message_comment}) {
            assertWord(detail.getWindow().getDecorView(), word);
        }
        Screens.assertWord(detail, R.id.txt_back_word, R.string.moments_back);
        // The picture shows its placeholder (as the list row does) while the file is missing.
        RecyclerView pictures = rv.getChildAt(0).findViewById(R.id.rv_item_circle);
        // A drawable must be set on the picture even though the feed.jpg file is not there to
        // load.
        assertNotNull(((ImageView) pictures.getChildAt(0).findViewById(R.id.photo_view_image_splash)).getDrawable());
        // A tap on the picture shows it full screen, under a back button with its word.
        LoginTest.passGuard();
        Screens.tap(pictures.getChildAt(0));
        Activity viewer = Robolectric.buildActivity(ImageScanActivity.class, CircleTest.started(ImageScanActivity.class)).setup().get();
        Screens.draw(viewer, "circle_picture");
        Screens.assertShows(viewer.findViewById(R.id.iv_image_scan_back), 40);
        Screens.assertWord(viewer, R.id.txt_back_word, R.string.profiles_back);
        // A tap on a reply's text opens its thread.
        RecyclerView replies = null;
        // Steps through the rows until one holds a comment list; the loop would run past the last
        // row if none does.
        for (int i = 0; replies == null; i++) {
            replies = rv.getChildAt(i).findViewById(R.id.rv_item_circle_comment);
        }
        TextView reply = replies.getChildAt(0).findViewById(R.id.tv_comment_outside_content);
        LoginTest.passGuard();
        // The tap lands two characters before the end of the reply, inside the reply's own text.
        tap(reply, reply.getText().length() - 2);
        // The thread's intent is read before the emoji button is tapped, so the later start does
        // not mix with it.
        Intent thread = CircleTest.started(SecondCircleDetailActivity.class);
        assertNotNull(thread);
        detail.findViewById(R.id.emotion_btn).performClick();
        Screens.draw(detail, "circle_detail_emoji");
        assertTrue(detail.findViewById(R.id.emoji_panel).isShown());
        Activity second = Robolectric.buildActivity(SecondCircleDetailActivity.class, thread).setup().get();
        // A condition that never holds makes waitFor spend its whole 1000 milliseconds before the
        // thread screen is drawn.
        TestServer.waitFor(() -> false, 1000);
        Screens.draw(second, "circle_thread");
        for (int id : new int[]{R.id.iv_back, R.id.et_circle_comment_input, R.id.iv_circle_comment_send}) {
            Screens.assertShows(second.findViewById(id), 40);
        }
        assertWord(second.getWindow().getDecorView(), R.string.moments_emoji);
        assertWord(second.getWindow().getDecorView(), R.string.moments_send);
        Screens.assertWord(second, R.id.txt_back_word, R.string.moments_back);
    }

    /** A text that says this string shows under root. */
    private static void assertWord(View root, int string) {
        // findViewsWithText matches views whose text contains the string, ignoring case. The check
        // passes when at least one match is shown, and a failure message quotes the string.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, root.getResources().getString(string), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(root.getResources().getString(string), found.stream().anyMatch(View::isShown));
    }

    /**
     * The Circle tab opens its lucky-wheel popup by itself. The wait also needs the popup's
     * picture to have loaded as a bitmap before drawing.
     */
    @Test
    public void luckyWheelPopupAndFloatOnTheCircleTab() {
        CircleFragment circle = CircleTest.openCircleTab(TestServer.newUser("Lu", 0));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CircleShuangjiDialog
                && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_go_to_zhuangpan)).getDrawable()
                instanceof BitmapDrawable, 10000);
        Dialog popup = ShadowDialog.getLatestDialog();
        Screens.draw(popup, "circle_lucky_wheel_popup");
        Screens.assertShows(popup.findViewById(R.id.iv_go_to_zhuangpan), 40);
        Screens.assertShows(popup.findViewById(R.id.iv_close_circle_dialog), 40);
        assertWord(popup.getWindow().getDecorView(), R.string.wallet_wheel_go);
        assertWord(popup.getWindow().getDecorView(), R.string.moments_close);
        assertTrue(((ImageView) popup.findViewById(R.id.iv_go_to_zhuangpan)).getDrawable() instanceof BitmapDrawable);
        popup.findViewById(R.id.iv_close_circle_dialog).performClick();
        // Close must hide the popup before it is shown again by hand to test its picture.
        assertFalse(popup.isShowing());
        // The tab shows the same popup again the next time; its picture opens the lucky wheel.
        popup.show();
        LoginTest.passGuard();
        popup.findViewById(R.id.iv_go_to_zhuangpan).performClick();
        assertFalse(popup.isShowing());
        assertNotNull(CircleTest.started(TurntableLotteryActivity.class));

        Screens.draw(circle.getView(), "circle_tab_lucky_wheel");
        ArrayList<View> entry = new ArrayList<>();
        // The floating entry is found by its title text, and the first match is the one tapped.
        circle.getView().findViewsWithText(entry, circle.getString(R.string.luck_pan_title), View.FIND_VIEWS_WITH_TEXT);
        assertShowsIn(circle.getView(), entry.get(0));
        LoginTest.passGuard();
        entry.get(0).performClick();
        assertNotNull(CircleTest.started(TurntableLotteryActivity.class));
    }

    @Test
    public void festivalPopupFloatAndPageOnTheCircleTab() throws Exception {
        // The festival flag is set in the shared store, so the finally block turns it off even if
        // a check fails.
        TestServer.get().store().setFestivalEvent(true);
        try {
            Store.User me = TestServer.newUser("Fay", 0);
            CircleFragment circle = CircleTest.openCircleTab(me);
            TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SpringFestivalDialog
                    && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_go_to_zhuangpan)).getDrawable()
                    instanceof BitmapDrawable, 10000);
            Dialog popup = ShadowDialog.getLatestDialog();
            Screens.draw(popup, "circle_festival_popup");
            LoginTest.passGuard();
            Screens.tap(popup.findViewById(R.id.iv_go_to_zhuangpan));
            assertFestivalPage(me);

            // The float, then, leaves the title bar's controls to the finger and opens the page itself.
            View tab = circle.getView();
            Screens.draw(tab, "circle_tab_festival");
            LoginTest.passGuard();
            Screens.tap(tab.findViewById(R.id.iv_circle_publish1));
            assertNotNull(CircleTest.started(ImmersionCircleActivity.class));
            LoginTest.passGuard();
            Screens.tap(tab.findViewById(R.id.iv_circle_publish));
            assertNotNull(CircleTest.started(PublishActivity.class));
            LoginTest.passGuard();
            // The tap goes to the parent of iv_btn, the float's container, which must itself open
            // the festival page.
            Screens.tap((View) tab.findViewById(R.id.iv_btn).getParent());
            assertFestivalPage(me);
        } finally {
            TestServer.get().store().setFestivalEvent(false);
        }
    }

    /** The festival page (an asset of the app) opened in the web screen for this user. */
    private static void assertFestivalPage(Store.User me) throws Exception {
        // The web screen is built from the last started WebActivity intent. Its WebView is the
        // container's last child.
        Activity web = Robolectric.buildActivity(WebActivity.class, CircleTest.started(WebActivity.class)).setup().get();
        ViewGroup container = web.findViewById(R.id.container);
        WebView view = (WebView) container.getChildAt(container.getChildCount() - 1);
        assertEquals("file:///android_asset/springfestival/index.html?talkId=" + me.talkId,
                Shadows.shadowOf(view).getLastLoadedUrl());
        // The bundled page must exist and mention talkId, the parameter the loaded URL passes.
        try (java.io.InputStream page = web.getAssets().open("springfestival/index.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("talkId"));
        }
    }

    /** A finger put down on the view at fromY, moved slowly to toY and lifted. */
    private static void drag(View view, float fromY, float toY) {
        // Sends a down, ten moves and an up at the view's horizontal middle, all with the same
        // down time, so the view sees one gesture. The looper runs 50 milliseconds before each
        // move.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // The moves are evenly spaced. From 800 to 200, step 1 is at 740, step 5 at 500 and step
        // 10 at 200.
        for (int step = 1; step <= 10; step++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * step / 10, 0));
        }
        // The finger rests 300 milliseconds at toY before lifting, so the lift comes after a pause
        // rather than mid-motion. The final second lets the list finish settling.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger's tap on the character at this offset of a laid-out text. */
    private static void tap(TextView text, int offset) {
        // x adds 1 pixel to the character's leading edge so the tap falls inside that character. y
        // is the middle of its line, both offset by the text's total padding.
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 1;
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up are 50 milliseconds apart at one point and sent straight to the view,
        // without running the looper.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void noticesFromTheChatTab() {
        CircleNoticeTest.likedByFred();
        // Place 1 of MainActivity's pager holds the message list, whose lyt_comment_msg entry
        // opens the circle notices.
        CircleTest.openTab(1, MessageConversationListFragment.class).getView().findViewById(R.id.lyt_comment_msg).performClick();

        Activity notices = Robolectric.buildActivity(CircleMsgNewActivity.class,
                CircleTest.started(CircleMsgNewActivity.class)).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_circle_msg);
        // Waits until the notice list has at least one row, so the first row's avatar can be
        // checked.
        TestServer.waitFor(() -> TestServer.rows(list) > 0, 5000);
        Screens.draw(notices, "circle_notices");
        for (int id : new int[]{R.id.lyt_notice, R.id.lyt_reward, R.id.lyt_comment, R.id.lyt_like}) {
            Screens.assertShows(notices.findViewById(id), 40);
        }
        Screens.assertShows(list.getChildAt(0).findViewById(R.id.iv_item_circle_message_head), 40);
        Screens.assertShows(notices.findViewById(R.id.iv_toolbar_back), 40);
        Screens.assertWord(notices, R.id.txt_toolbar_back, R.string.moments_back);
    }

    /**
     * One long walk across screens: the full-screen feed from the Circle tab, its comment bar,
     * then the publish screen, its source sheet, a chosen picture and that picture's preview.
     */
    @Test
    public void fullScreenFeedAndPublishFromTheCircleTab() throws Exception {
        Store.User me = TestServer.newUser("Ima", 0);
        Store.User author = TestServer.newUser("Ike", 1);
        pictureMoment(author, "full screen " + author.talkId);
        CircleFragment circle = CircleTest.openCircleTab(me);
        world(circle, 1);

        circle.getView().findViewById(R.id.iv_circle_publish1).performClick();
        Activity feed = Robolectric.buildActivity(ImmersionCircleActivity.class,
                CircleTest.started(ImmersionCircleActivity.class)).setup().get();
        RecyclerView pages = (RecyclerView) ((ViewGroup) feed.findViewById(R.id.view_pager2)).getChildAt(0);
        TestServer.waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null, 10000);
        Screens.draw(feed, "circle_full_screen");
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        Screens.assertShows(feed.findViewById(R.id.top_back), 40);
        for (int id : new int[]{R.id.user_view, R.id.immer_like, R.id.immer_comment, R.id.immer_more}) {
            Screens.assertShows(page.findViewById(id), 40);
        }
        assertWord(page, R.string.moments_more);
        Screens.assertWord(feed, R.id.txt_back_word, R.string.moments_back);
        Screens.assertShows(page.findViewById(R.id.iv_item_circle_status), 40);
        Screens.assertWord(page, R.id.txt_follow_word, R.string.moments_follow);
        TextView like = page.findViewById(R.id.immer_like);
        // With no likes the like count has no text. Its hint is the Like word, so the word shows
        // in place of a count.
        assertTrue(like.getText().length() == 0 && like.getResources().getString(R.string.moments_like).equals(like.getHint().toString()));
        page.findViewById(R.id.immer_comment).performClick();
        Screens.draw(feed, "circle_full_screen_comments");
        Screens.assertShows(feed.findViewById(R.id.et_circle_comment_input), 40);
        Screens.assertShows(feed.findViewById(R.id.iv_circle_comment_send), 40);
        assertWord(feed.findViewById(R.id.bottom_action), R.string.moments_emoji);
        assertWord(feed.findViewById(R.id.bottom_action), R.string.moments_send);

        LoginTest.passGuard();
        circle.getView().findViewById(R.id.iv_circle_publish).performClick();
        PublishTest.online();
        Activity publish = Robolectric.buildActivity(PublishActivity.class,
                CircleTest.started(PublishActivity.class)).setup().get();
        Screens.draw(publish, "circle_publish_empty");
        ((RecyclerView) publish.findViewById(R.id.rv_publish_content)).getChildAt(0).performClick();
        // Child 0 of the publish grid is the add tile, and the click above opened the
        // picture-source sheet.
        Screens.draw(publish, "circle_publish_sheet");
        for (int id : new int[]{R.id.ll_dialog_publish_camera, R.id.tv_dialog_publish_album, R.id.tv_dialog_publish_cancel}) {
            Screens.assertShows(publish.findViewById(id), 40);
        }
        // the publish screen takes videos through the camera: no video row that would do nothing
        assertFalse(publish.findViewById(R.id.ll_dialog_publish_camera_video).isShown());
        for (int word : new int[]{R.string.moments_sheet_camera, R.string.moments_sheet_album, R.string.cancel}) {
            assertWord(publish.getWindow().getDecorView(), word);
        }
        // The media permissions are granted before the album tap, so the album picker can start
        // for a result.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        publish.findViewById(R.id.tv_dialog_publish_album).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(Shadows.shadowOf(publish).getNextStartedActivityForResult());
        // A real 40 by 30 JPEG is written to the cache so the picked media points at an existing
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia picture = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
        picture.setMimeType("image/jpeg");
        // onActivityResult is called by reflection with request code 188 and PictureSelector's
        // result intent. This delivers the picture as the album picker's answer would.
        Method result = PublishActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(publish, 188, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picture))));
        Screens.draw(publish, "circle_publish");
        for (int id : new int[]{R.id.iv_toolbar_back, R.id.tv_toolbar_btn_right, R.id.et_publish_content,
                R.id.tv_publish_to_world, R.id.tv_publish_to_friend}) {
            Screens.assertShows(publish.findViewById(id), 40);
        }
        Screens.assertWord(publish, R.id.txt_back_word, R.string.moments_back);
        // Child 1 of the grid is the chosen picture, after the add tile at child 0.
        View tile = ((RecyclerView) publish.findViewById(R.id.rv_publish_content)).getChildAt(1);
        Screens.assertShows(tile.findViewById(R.id.iv_item_publish_delete), 40);
        Screens.assertWord(tile, R.id.txt_delete_word, R.string.profiles_delete);
        // A tap on the picture previews it: back and delete show their words, and delete removes it.
        LoginTest.passGuard();
        Screens.tap(tile);
        Activity preview = Robolectric.buildActivity(PublishPreviewActivity.class,
                CircleTest.started(PublishPreviewActivity.class)).setup().get();
        Screens.draw(preview, "circle_publish_preview");
        Screens.assertShows(preview.findViewById(R.id.iv_toolbar_back), 40);
        Screens.assertShows(preview.findViewById(R.id.iv_toolbar_btn_right), 40);
        Screens.assertWord(preview, R.id.txt_back_word, R.string.moments_back);
        Screens.assertWord(preview, R.id.txt_delete_word, R.string.profiles_delete);
        Screens.tap(preview.findViewById(R.id.iv_toolbar_btn_right));
        // Delete in the preview must finish the preview screen.
        assertTrue(preview.isFinishing());
    }

    /** A video moment plays by itself in the full-screen feed; a finger on its start pauses it, a second resumes it. */
    @Test
    public void fullScreenVideoPausesAndResumesByFinger() throws Exception {
        // Type 3 with a video map holding only a url makes a video moment. Its full-screen page
        // starts playing without a tap.
        Store.User me = TestServer.newUser("Vic", 0);
        Store.User author = TestServer.newUser("Vin", 1);
        Moments.Moment moment = CircleTest.textMoment(author, "video " + author.talkId);
        moment.type = 3;
        moment.video = new java.util.LinkedHashMap<>(Collections.singletonMap("url", TestServer.get().baseUrl() + "cos/clip.mp4"));
        CircleFragment circle = CircleTest.openCircleTab(me);
        world(circle, 1);
        circle.getView().findViewById(R.id.iv_circle_publish1).performClick();
        Activity feed = Robolectric.buildActivity(ImmersionCircleActivity.class,
                CircleTest.started(ImmersionCircleActivity.class)).setup().get();
        RecyclerView pages = (RecyclerView) ((ViewGroup) feed.findViewById(R.id.view_pager2)).getChildAt(0);
        TestServer.waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null, 10000);
        GSYBaseVideoPlayer player = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_item_player);
        // One second of looper time lets playback begin before the state is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // The start button is a private field of StandardGSYVideoPlayer, so it is read by
        // reflection. It is checked at size 48 rather than 40.
        java.lang.reflect.Field field = StandardGSYVideoPlayer.class.getDeclaredField("mStartButton");
        field.setAccessible(true);
        View start = (View) field.get(player);
        Screens.draw(feed, "circle_full_screen_video");
        Screens.assertShows(start, 48);
        Screens.tap(start);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        Screens.draw(feed, "circle_full_screen_video_paused");
        Screens.tap(start);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    /** A tap on the first of three chosen pictures previews that one; its Delete drops it from the grid and the post. */
    @Test
    public void publishPreviewShowsAndDeletesTheTappedPicture() throws Exception {
        // Three pictures whose second arguments are 40, 50 and 60 go into the grid in that order.
        // The test checks later that the widths stored with the post keep that order.
        Store.User me = TestServer.newUser("Pru", 0);
        Activity publish = PublishTest.publishWith(me, PublishTest.picture("wide40.jpg", 40),
                PublishTest.picture("wide50.jpg", 50), PublishTest.picture("wide60.jpg", 60));
        Screens.draw(publish, "publish_three_pictures");
        RecyclerView grid = publish.findViewById(R.id.rv_publish_content);
        // The tap goes to grid child 1, the first picture after the add tile, so the preview title
        // must read 1/3.
        Screens.tap(grid.getChildAt(1));
        Activity preview = Robolectric.buildActivity(PublishPreviewActivity.class,
                CircleTest.started(PublishPreviewActivity.class)).setup().get();
        ViewGroup pages = preview.findViewById(R.id.view_pager_publish_preview);
        ImageView[] shown = new ImageView[1];
        // Each poll redraws the preview and takes the page whose left edge equals the pager's
        // scroll, which is the page on screen. It waits until that page's image has a drawable.
        TestServer.waitFor(() -> {
            Screens.draw(preview, "publish_preview_first");
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                    shown[0] = pages.getChildAt(i).findViewById(R.id.photo_view_layout_image_scan);
                }
            }
            return shown[0] != null && shown[0].getDrawable() != null;
        }, 5000);
        assertEquals("1/3", ((TextView) preview.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // the first picture is 40 by 30, the others wider
        assertEquals(40, Math.round(30f * shown[0].getDrawable().getIntrinsicWidth() / shown[0].getDrawable().getIntrinsicHeight()));
        Screens.tap(preview.findViewById(R.id.iv_toolbar_btn_right));
        Screens.draw(publish, "publish_two_pictures");
        // Three children remain: the add tile and the two pictures left.
        assertEquals(3, grid.getChildCount());
        ((TextView) publish.findViewById(R.id.et_publish_content)).setText("two left");
        Screens.tap(publish.findViewById(R.id.tv_toolbar_btn_right));
        TestServer.waitFor(() -> !PublishTest.momentsOf(me).isEmpty(), 5000);
        // The stored moment keeps only the 50- and 60-wide pictures, in their grid order.
        java.util.List<Map<String, Object>> images = PublishTest.momentsOf(me).get(0).images;
        assertEquals(2, images.size());
        assertEquals(50, images.get(0).get("width"));
        assertEquals(60, images.get(1).get("width"));
    }

    /** A finger on a chosen picture's Delete word deletes that picture, as its mark does. */
    @Test
    public void publishPictureDeleteWordDeletes() throws Exception {
        // With the one picture deleted, only the add tile is left, so the adapter counts 1. The
        // tap on the Delete word must not also open the preview.
        Activity publish = PublishTest.publishWith(TestServer.newUser("Dew", 0), PublishTest.picture("gone.jpg"));
        Screens.draw(publish, "publish_one_picture");
        RecyclerView grid = publish.findViewById(R.id.rv_publish_content);
        Screens.tap(grid.getChildAt(1).findViewById(R.id.txt_delete_word));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertNull(CircleTest.started(PublishPreviewActivity.class));
    }

    /**
     * Opens the comment screen from the first World row's comment control and checks its emoji and
     * send words.
     */
    @Test
    public void commentScreenShowsItsEmojiAndSendWords() {
        Store.User me = TestServer.newUser("Cam", 0);
        Store.User author = TestServer.newUser("Cal", 1);
        CircleTest.textMoment(author, "say something " + author.talkId);
        CircleFragment circle = CircleTest.openCircleTab(me);
        RecyclerView rv = world(circle, 1).getView().findViewById(R.id.rv_fragment_circle);
        LoginTest.passGuard();
        rv.getChildAt(0).findViewById(R.id.fl_item_circle_comment).performClick();
        Activity typing = Robolectric.buildActivity(TypeCommentTextActivity.class,
                CircleTest.started(TypeCommentTextActivity.class)).setup().get();
        Screens.draw(typing, "circle_comment_typing");
        Screens.assertShows(typing.findViewById(R.id.emotion_btn), 40);
        Screens.assertShows(typing.findViewById(R.id.iv_circle_comment_send), 40);
        Screens.assertWord(typing, R.id.txt_emoji_word, R.string.moments_emoji);
        Screens.assertWord(typing, R.id.txt_send_word, R.string.moments_send);
    }

    /**
     * Opens the QR card and the scan screen directly. The scan screen has two back controls, each
     * with its own word.
     */
    @Test
    public void qrCodeScreensShowTheirWords() {
        TestServer.logIn(TestServer.newUser("Qin", 0));
        Activity card = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        Screens.draw(card, "qr_my_code");
        Screens.assertShows(card.findViewById(R.id.iv_toolbar_back), 40);
        Screens.assertWord(card, R.id.txt_back_word, R.string.profiles_back);

        Activity scan = Robolectric.buildActivity(ScanQRCodeActivity.class).setup().get();
        Screens.draw(scan, "qr_scan");
        for (int id : new int[]{R.id.iv_toolbar_back, R.id.back, R.id.ivTorch}) {
            Screens.assertShows(scan.findViewById(id), 40);
        }
        Screens.assertWord(scan, R.id.txt_toolbar_back, R.string.moments_back);
        Screens.assertWord(scan, R.id.txt_back_word, R.string.profiles_back);
        Screens.assertWord(scan, R.id.txt_torch_word, R.string.profiles_torch);
    }

    /** A search bar's cancel shows its word while there is text to cancel, and both go with the text. */
    @Test
    public void searchBarsShowTheCancelWordWithText() {
        // Runs the same check on the add-friend and language screens. Typing shows the cancel
        // control and its word, and tapping cancel hides the word again.
        Store.User me = TestServer.newUser("Sam", 0);
        TestServer.logIn(me);
        Activity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        Activity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        for (Activity screen : new Activity[]{add, language}) {
            View word = screen.findViewById(R.id.txt_search_bar_cancel);
            assertFalse(word.isShown());
            ((TextView) screen.findViewById(R.id.et_search_bar)).setText("12");
            Screens.draw(screen, "search_bar_" + screen.getClass().getSimpleName());
            Screens.assertShows(screen.findViewById(R.id.iv_search_bar_cancel), 40);
            Screens.assertWord(screen, R.id.txt_search_bar_cancel, R.string.cancel);
            Screens.tap(screen.findViewById(R.id.iv_search_bar_cancel));
            assertFalse(word.isShown());
        }
    }

    /**
     * The grab-chat overlay of a video call (as VideoCallView3 adds it while the chatters are asked):
     * its close control says its word. Its carousel turns without end, so it is drawn without
     * running the looper.
     */
    @Test
    public void grabChatOverlayShowsItsCloseWord() {
        // Three chatters with talkIds 100000 to 100002 and names Gia0 to Gia2 fill the overlay's
        // carousel.
        ArrayList<IMUserInfo> chatters = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            IMUserInfo chatter = new IMUserInfo();
            chatter.setTalkId("10000" + i);
            chatter.setName("Gia" + i);
            chatters.add(chatter);
        }
        TestServer.logIn(TestServer.newUser("Gus", 1));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewGrapChatFrameLayout overlay = new NewGrapChatFrameLayout(host);
        // initView receives the chatters before the overlay becomes the bare host activity's
        // content.
        overlay.initView(chatters);
        host.setContentView(overlay);
        Screens.draw(host, "grab_chat_overlay");
        Screens.assertShows(overlay.findViewById(R.id.close_view), 40);
        Screens.assertWord(overlay, R.id.txt_close_word, R.string.chat2_close);
    }

    /** After a long scroll down the World list offers Back to top, with its word; a tap on it goes back up. */
    @Test
    public void worldListOffersBackToTopWithItsWord() {
        // Twenty picture moments give the World list enough height to scroll several screens. Only
        // ten need to be loaded before dragging starts.
        Store.User me = TestServer.newUser("Tom", 0);
        Store.User author = TestServer.newUser("Tia", 1);
        for (int i = 0; i < 20; i++) {
            pictureMoment(author, "a long scroll " + i + " " + author.talkId);
        }
        CircleFragment circle = CircleTest.openCircleTab(me);
        CircleListFragment world = world(circle, 10);
        RecyclerView rv = world.getView().findViewById(R.id.rv_fragment_circle);
        View top = world.getView().findViewById(R.id.topView);
        Screens.draw(circle.getView(), "circle_tab_scroll");
        assertFalse(top.isShown());
        // a finger drags the list up, screen after screen
        for (int i = 0; i < 20 && !top.isShown(); i++) {
            drag(rv, rv.getHeight() * 0.8f, rv.getHeight() * 0.2f);
        }
        Screens.draw(circle.getView(), "circle_tab_back_to_top");
        assertShowsIn(circle.getView(), top);
        assertWord(world.getView(), R.string.moments_back_to_top);
        LoginTest.passGuard();
        top.performClick();
        // Three seconds of looper time let the scroll back to the top finish. After that the
        // offset must be 0 and the button hidden.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, rv.computeVerticalScrollOffset());
        assertFalse(top.isShown());
    }

    /**
     * A post cut off while sending is offered again on the Circle tab: the resend button says Send
     * again, and one tap on it, past its two guards, posts the moment.
     */
    @Test
    public void cutOffPostOffersSendAgainWithItsWord() {
        // The saved draft and the FAILED publish state are set before the tab opens, so the tab
        // starts with the resend control showing.
        Store.User me = TestServer.newUser("Rae", 0);
        PublishTest.online();
        // what the cut-off publish left behind: its draft and the failed state
        PublishInfo draft = new PublishInfo();
        draft.setContent("once more " + me.talkId);
        PublishManager.getSharedInstance().savePublishInfo(draft);
        PublishManager.getSharedInstance().setPublishState(PublishManager.PublishStateEnum.FAILED);
        CircleFragment circle = CircleTest.openCircleTab(me);
        Screens.draw(circle.requireActivity(), "circle_tab_send_again");
        assertShowsIn(circle.getView(), circle.getView().findViewById(R.id.iv_send_state));
        assertWord(circle.getView().findViewById(R.id.fl_send_failed_container), R.string.moments_resend);

        LoginTest.passGuard();
        Screens.tap(circle.getView().findViewById(R.id.iv_send_state));
        TestServer.waitFor(() -> posted(me), 5000);
        assertTrue(posted(me));
    }

    /**
     * True when the store holds a moment by this author with exactly the draft's text.
     */
    private static boolean posted(Store.User author) {
        for (Moments.Moment moment : TestServer.get().store().moments.all()) {
            if (moment.talkId.equals(author.talkId) && ("once more " + author.talkId).equals(moment.content)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A video moment shows its cover and a Play control in the World list and in its detail; a
     * finger on Play starts the video (on mobile data once the user agrees to play there).
     */
    @Test
    public void videoMomentPlaysFromTheListAndTheDetail() throws Exception {
        // The cover is a 320 by 180 green PNG written where the object store serves files. The
        // moment's thumbnail is its access URL.
        Store.User me = TestServer.newUser("Vic", 0);
        Store.User author = TestServer.newUser("Val", 1);
        Moments.Moment moment = CircleTest.textMoment(author, "a video " + author.talkId);
        moment.type = 3;
        File cover = StandInStore.objectFile("circle-video-cover.png");
        cover.getParentFile().mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(320, 180, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF43A047);
        try (FileOutputStream out = new FileOutputStream(cover)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Map.of gives an unmodifiable map, so its entries are copied into a LinkedHashMap as the
        // moment's video map.
        moment.video = new java.util.LinkedHashMap<>(Map.of("url", TestServer.get().baseUrl() + "cos/clip.mp4",
                "thumbnail", StandInStore.accessUrl(cover.getName()), "width", 320, "height", 180));
        CircleFragment circle = CircleTest.openCircleTab(me);
        RecyclerView rv = world(circle, 1).getView().findViewById(R.id.rv_fragment_circle);
        BuriedPointGSYVideoPlayer listed = rv.getChildAt(0).findViewById(R.id.gsy_video_circle);
        View play = coverAndPlay(listed, () -> Screens.draw(circle.requireActivity(), "circle_video"));
        // the detail opens from a tap on the row, outside the player
        Screens.tap(rv.getChildAt(0).findViewById(R.id.tv_date));
        // The detail intent is taken right after its tap. A later call to started would drop it
        // while looking for other screens.
        Intent opened = CircleTest.started(CircleDetailActivity.class);
        LoginTest.passGuard();
        // On the first Play the app asks about mobile data. Confirming in that dialog is what lets
        // the video start.
        Screens.tap(play);
        Dialog ask = ShadowDialog.getLatestDialog();
        Screens.draw(ask, "circle_video_mobile_data");
        Screens.tap(ask.findViewById(R.id.txt_confirm));
        // Playback begins in the full window, whose Back is tapped next to return to the row.
        assertPlaying(listed, () -> Screens.draw(circle.requireActivity(), "circle_video_playing"));
        // Back from the full window the row's video shows, not its cover; a finger on it opens the
        // full window again over the video, and back again the row shows Pause: Pause pauses, Play resumes.
        Screens.tap(listed.getFullWindowPlayer().getBackButton());
        Screens.draw(circle.requireActivity(), "circle_video_back_in_list");
        Screens.tap(listed.findViewById(R.id.surface_container));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Screens.draw(circle.requireActivity(), "circle_video_full_again");
        // The full window must open over the video again when the row's surface is tapped.
        Screens.assertReaches(listed.getFullWindowPlayer().findViewById(R.id.surface_container));
        Screens.tap(listed.getFullWindowPlayer().getBackButton());
        // Back in the row, the start control shows Pause. One tap pauses and the next resumes.
        View pause = listed.findViewById(R.id.start);
        Screens.draw(circle.requireActivity(), "circle_video_pause_in_list");
        Screens.assertShows(pause, 48);
        Screens.tap(pause);
        assertEquals(BuriedPointGSYVideoPlayer.CURRENT_STATE_PAUSE, listed.getCurrentState());
        Screens.tap(pause);
        assertEquals(BuriedPointGSYVideoPlayer.CURRENT_STATE_PLAYING, listed.getCurrentState());

        Activity detail = Robolectric.buildActivity(CircleDetailActivity.class, opened).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_circle_detail);
        // the comments' answer ends the list's loading, which takes a finger meanwhile
        TestServer.waitFor(() -> ((CircleDetailAdapter) rows.getAdapter()).getFooterLayoutCount() > 0, 10000);
        Screens.draw(detail, "circle_detail_video_tip");
        Screens.tap(detail.findViewById(R.id.cross));
        BuriedPointGSYVideoPlayer shown = rows.getChildAt(0).findViewById(R.id.gsy_video_circle);
        Screens.tap(coverAndPlay(shown, () -> Screens.draw(detail, "circle_detail_video")));
        assertPlaying(shown, () -> Screens.draw(detail, "circle_detail_video_playing"));
    }

    /** The player shows its cover picture and a Play control a finger can reach (drawn); the control. */
    private static View coverAndPlay(BuriedPointGSYVideoPlayer player, Runnable draw) {
        // Waits up to 10 seconds for the cover to load, then draws. The cover must be more than
        // twice as tall as the Play control, and the control must pass Screens.assertShows at 40.
        // passGuard runs last so the caller's tap on the returned control is let through.
        ImageView cover = player.findViewById(R.id.thumbImage);
        TestServer.waitFor(() -> cover.getDrawable() != null, 10000);
        draw.run();
        View play = player.findViewById(R.id.start);
        assertTrue(cover.isShown() && cover.getDrawable() != null && cover.getHeight() > 2 * play.getHeight());
        Screens.assertShows(play, 40);
        LoginTest.passGuard();
        return play;
    }

    /**
     * Checks getCurrentPlayer() rather than the player itself, so a video that went on in the full
     * window opened by Play still counts as playing.
     */
    private static void assertPlaying(BuriedPointGSYVideoPlayer player, Runnable draw) {
        TestServer.waitFor(() -> player.getCurrentPlayer().getCurrentState() == BuriedPointGSYVideoPlayer.CURRENT_STATE_PLAYING, 5000);
        draw.run();
        assertEquals(BuriedPointGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentPlayer().getCurrentState());
    }
}
