/*
 * Robolectric tests that build the Me area's screens against the in-process test server, draw each
 * one at phone size and check that key views show and carry the right words. Each test creates and
 * logs in a fresh server user, then builds an activity, waits with TestServer.waitFor for server
 * data to arrive, and only then draws and asserts. Navigation goes through taps followed by open,
 * which builds the activity that the previous screen started, so every tap must come before its
 * matching open call. The helpers find settings rows, Me grid items and the Me fragment by label
 * or type rather than by fixed position, and the teardown logs the IM client out after every test.
 */
package com.melnetro.zenvevel.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import com.melnetro.zenvevel.data.OfficialEventInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.ui.main.me.MeFragment;
import com.melnetro.zenvevel.ui.main.MainActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.ui.main.ticket.TicketActivity;
import com.melnetro.zenvevel.ui.set.SettingActivity;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.widget.NormalLoadingView;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;

import io.rong.imlib.RongIMClient;
import standin.server.Store;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Me area's screens and the shared bars, states and dialogs, drawn at a phone's size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class MeScreensTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Walks a single path through the event dialog, the main frame, the Me tab, gift history,
     * settings and the help centre with its topic and search screens, drawing each step, so the
     * server data set up first has to cover all of them.
     */
    @Test
    public void mainFrameMeTabSettingsAndHelpShow() throws Exception {
        Store.User uma = TestServer.newUser("Uma", 0);
        Store.User giver = TestServer.newUser("Gus", 1);
        // Gus needs a balance before he can send the gift below, which gives Uma a gift history
        // row for the president entry to open later.
        TestServer.get().store().wallet.credit(giver, Wallet.BLUE, 1000);
        // The gift goes out under the giver's login; Uma logs in only after the server's data is
        // in place.
        TestServer.logIn(giver);
        RetrofitManager.getService().sendGiftBlue(5, giver.talkId, uma.talkId, null, "gift13", "Gus", "", "Uma", "", 14)
                .blockingFirst();
        // the server's invite entrance, which adds the grid's last items
        Class<?> home = Class.forName("standin.server.HomeHandler");
        // The handler's members are looked up as declared members and made accessible, so the
        // calls still go through if they are not public.
        Method of = home.getDeclaredMethod("of", Store.class);
        Method entrance = home.getDeclaredMethod("setShareEntrance", int.class, java.util.Map.class);
        of.setAccessible(true);
        entrance.setAccessible(true);
        // of is called with a null receiver, so it is static; it returns the store's handler,
        // which is then given 1 and the index and URL map.
        entrance.invoke(of.invoke(null, TestServer.get().store()), 1, java.util.Map.of("index", 1,
                "shareUrl", "http://127.0.0.1/share", "brokerUrl", "http://127.0.0.1/broker"));
        // The main frame is built under Uma's login, so the Me tab shows her account, her gift and
        // the invite entrance.
        TestServer.logIn(uma);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OfficialEventInfo event = new OfficialEventInfo();
        event.setImageUrl(TestServer.get().baseUrl() + "cos/event.png");
        main.showOfficialEventDialog(event);
        // The event image comes from the test server's URL, so the test waits up to 5000 ms for
        // the image view before drawing.
        TestServer.waitFor(() -> shows(main, R.id.iv_dialog_official_event), 5000);
        Screens.draw(main, "me-official-event");
        Screens.assertShows(main.findViewById(R.id.iv_dialog_official_event), 200);
        TextView close = main.findViewById(R.id.txt_dialog_official_event_close);
        Screens.assertShows(close, 10);
        assertEquals(main.getString(R.string.profiles_close), close.getText().toString());
        // The dialog is closed with its close image, and the next wait makes sure it is gone
        // before the main frame is drawn.
        main.findViewById(R.id.iv_dialog_official_event_close).performClick();
        TestServer.waitFor(() -> !shows(main, R.id.iv_dialog_official_event), 5000);
        Screens.draw(main, "me-main");
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        Screens.assertShows(tabs, 40);
        Screens.assertShows(main.findViewById(R.id.view_pager_main), 300);
        // The Me tab is the last tab; meTab then finds its view by fragment type rather than by
        // tab index.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        View me = meTab(main);
        TextView fans = me.findViewById(R.id.txt_fans_count);
        // Both the fans count and the invite item must be present, because the invite item only
        // appears once the server's entrance data has reached the grid.
        TestServer.waitFor(() -> fans.isShown() && gridItem(me, R.string.Invite_and_Receive_Gifts) != null, 5000);
        Screens.draw(main, "me-tab");
        for (int id : new int[]{R.id.txt_fans_count_layout, R.id.txt_focus_count_layout, R.id.img_edit,
                R.id.blacklist_view, R.id.view1, R.id.view5, R.id.view6, R.id.lyt_president, R.id.rv_my_service}) {
            Screens.assertShows(me.findViewById(id), 40);
        }
        Screens.assertShows(me.findViewById(R.id.txt_edit_label), 10);
        Screens.assertShows(me.findViewById(R.id.txt_settings_label), 10);
        // the grid's last row, scrolled to, shows whole above the tab bar
        ((ViewGroup) me).getChildAt(0).scrollTo(0, 10000);
        Screens.draw(main, "me-tab-scrolled");
        View invite = gridItem(me, R.string.Invite_and_Receive_Gifts).findViewById(R.id.tv_name);
        Rect seen = new Rect();
        // getGlobalVisibleRect is true even when only part of the view shows, so the height
        // comparison is what proves the label is not cut off by the tab bar.
        assertTrue(invite.getGlobalVisibleRect(seen) && seen.height() == invite.getHeight());
        // The invite label has to wrap to exactly two lines at this screen width.
        assertEquals(2, ((TextView) invite).getLineCount());

        Screens.tap(me.findViewById(R.id.lyt_president));
        // Taps inside the fragment start activities from the host activity, so the intent is taken
        // from main.
        Activity gifts = open(main);
        gifts.findViewById(R.id.lyt_video).performClick();
        RecyclerView rows = gifts.findViewById(R.id.rcv_video);
        TestServer.waitFor(() -> rows.getChildCount() > 0, 5000);
        Screens.draw(gifts, "me-gift-history");
        // The first gift row must span the whole list width, not just its content.
        assertEquals(rows.getWidth(), rows.getChildAt(0).getWidth());
        for (int id : new int[]{R.id.txt_nickname, R.id.txt_id, R.id.txt_date}) {
            Screens.assertShows(rows.getChildAt(0).findViewById(id), 10);
        }

        ((ViewGroup) me).getChildAt(0).scrollTo(0, 0); // back up to the top bar
        Screens.tap(me.findViewById(R.id.img_edit));
        // Opened from the top bar's edit image, which has to be reachable again after scrolling
        // back up.
        Activity settings = open(main);
        Screens.draw(settings, "me-settings");
        Screens.assertShows(settings.findViewById(R.id.iv_toolbar_back), 40);
        Screens.assertShows(settings.findViewById(R.id.tv_logout), 40);

        View helpItem = gridItem(me, R.string.help_center);
        Screens.assertShows(helpItem.findViewById(R.id.iv_icon), 36);
        Screens.tap(helpItem);
        Activity help = open(main);
        Screens.draw(help, "me-help");
        for (int id : new int[]{R.id.search_layout, R.id.help1, R.id.help6, R.id.help_info_popular1,
                R.id.feedback_layout, R.id.chat_layout}) {
            Screens.assertShows(help.findViewById(id), 40);
        }
        help.findViewById(R.id.help2).performClick();
        // The topic screen is started by the help screen, not the main frame, so open reads from
        // help.
        Activity topic = open(help);
        Screens.draw(topic, "me-help-topic");
        Screens.assertShows(topic.findViewById(R.id.recycler_view), 40);
        assertTrue(((RecyclerView) topic.findViewById(R.id.recycler_view)).getChildCount() > 0);
        help.findViewById(R.id.search_layout).performClick();
        // Search also starts from help, and because open consumes each started intent, it does not
        // pick up the topic screen again.
        Activity search = open(help);
        Screens.draw(search, "me-help-search");
        Screens.assertShows(search.findViewById(R.id.help_search_edit), 40);
        Screens.assertShows(search.findViewById(R.id.back1), 40);
        Screens.assertShows(search.findViewById(R.id.back), 40);
        Screens.assertWord(search, R.id.txt_back_label, R.string.profiles_back);
    }

    /**
     * Walks the settings list row by row through account security and its three sub-screens, about
     * with its update dialog, feedback and push settings.
     */
    @Test
    public void settingsRowsOpenTheirScreens() {
        Store.User user = TestServer.newUser("Val", 1);
        // The password flag and phone number are set before login, so the account screens have
        // that profile data to show.
        user.profile.put("isPassword", 1);
        user.profile.put("phone", "2025550101");
        TestServer.logIn(user);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // tapRow returns the settings screen itself, so open builds whatever that row started.
        Activity security = open(tapRow(settings, R.string.Account_security));
        Screens.draw(security, "me-account-security");
        for (int id : new int[]{R.id.settingChangePassword, R.id.updatePsd, R.id.clearMessage, R.id.meUsLogout}) {
            Screens.assertShows(security.findViewById(id), 40);
        }
        // The logout, password and phone screens are each started from the security screen, so
        // every one of them is opened from there.
        security.findViewById(R.id.meUsLogout).performClick();
        Activity logout = open(security);
        Screens.draw(logout, "me-logout");
        Screens.assertShows(logout.findViewById(R.id.ll_logout_reason1), 40);
        Screens.assertShows(logout.findViewById(R.id.text_commit), 40);
        security.findViewById(R.id.updatePsd).performClick();
        Activity password = open(security);
        Screens.draw(password, "me-password");
        Screens.assertShows(password.findViewById(R.id.edt_password_old), 40);
        Screens.assertShows(password.findViewById(R.id.txt_confirm), 40);
        // each field's eye says what it does
        Screens.assertShows(password.findViewById(R.id.iv_old_eye), 40);
        Screens.assertShows(password.findViewById(R.id.iv_new_eye), 40);
        Screens.assertWord(password, R.id.txt_old_eye, R.string.me_show_password);
        Screens.assertWord(password, R.id.txt_new_eye, R.string.me_show_password);
        security.findViewById(R.id.settingChangePassword).performClick();
        Activity phone = open(security);
        Screens.draw(phone, "me-phone");
        Screens.assertShows(phone.findViewById(R.id.et_phone_input), 40);
        Screens.assertShows(phone.findViewById(R.id.text_send_code), 40);
        Activity about = open(tapRow(settings, R.string.setting_about_us));
        Screens.draw(about, "me-about");
        for (int id : new int[]{R.id.lyt_current_version, R.id.lyt_customer_email, R.id.lyt_wechat_account}) {
            Screens.assertShows(about.findViewById(id), 40);
        }
        java.util.Map<String, Object> version = new java.util.HashMap<>();
        version.put("version", "V99.0.0");
        version.put("currentVersionType", "2");
        version.put("content", "New gifts");
        // A latest version is served before the version row is tapped; the resulting dialog is
        // found by its confirm view within 5000 ms.
        TestServer.get().store().setLatestVersion(version);
        about.findViewById(R.id.lyt_current_version).performClick();
        android.app.Dialog update = TestServer.dialogWith(R.id.txt_confirm, 5000);
        Screens.draw(update, "me-update-dialog");
        Screens.assertShows(update.findViewById(R.id.txt_des), 10);
        Screens.assertShows(update.findViewById(R.id.txt_confirm), 40);
        // The served version is cleared again before the test goes on to the other settings rows.
        TestServer.get().store().setLatestVersion(null);
        Activity feedback = open(tapRow(settings, R.string.setting_feed_back));
        Screens.draw(feedback, "me-feedback");
        Screens.assertShows(feedback.findViewById(R.id.edt), 40);
        Screens.assertShows(feedback.findViewById(R.id.tv_toolbar_btn_right), 40);
        Activity push = open(tapRow(settings, R.string.setting_push_setting));
        Screens.draw(push, "me-push");
        Screens.assertShows(push.findViewById(R.id.switch_btn), 40);
    }

    @Test
    public void ticketScreenShowsItsPayButton() {
        TestServer.logIn(TestServer.newUser("Tom", 0));
        Activity ticket = Robolectric.buildActivity(TicketActivity.class).setup().get();
        TextView pay = ticket.findViewById(R.id.tv_pay);
        // Waits until the pay button no longer reads the bare me_ticket_pay string, meaning the
        // screen has replaced it after loading.
        TestServer.waitFor(() -> !ticket.getString(R.string.me_ticket_pay).contentEquals(pay.getText()), 5000);
        Screens.draw(ticket, "me-ticket");
        Screens.assertShows(ticket.findViewById(R.id.tv_pay), 40);
        Screens.assertShows(ticket.findViewById(R.id.iv_toolbar_back), 40);
        TextView help = ticket.findViewById(R.id.tv_toolbar_right);
        Screens.assertShows(help, 40);
        assertEquals(ticket.getString(R.string.wallet_help), help.getText().toString());
        Screens.assertShows(ticket.findViewById(R.id.iv_toolbar_right), 40);
    }

    @Test
    public void teenModeHomeShowsVideosAndTheModeEntry() {
        TestServer.logIn(TestServer.newUser("Ted", 0));
        // The preference is set before MainActivity is built so the home screen starts in the mode
        // under test; the finally block resets it even when an assertion fails.
        SPUtil.put(RuntimeEnvironment.getApplication(), "OPEN_AD_OPEN", true);
        try {
            MainActivity teen = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The condition is always false, so this call runs for its full 500 ms limit before
            // the screen is drawn.
            TestServer.waitFor(() -> false, 500);
            Screens.draw(teen, "me-teen-home");
            Screens.assertShows(teen.findViewById(R.id.teenager_view), 40);
            Screens.assertShows(teen.findViewById(R.id.rv_home), 100);
            teen.findViewById(R.id.teenager_view).performClick();
            // The mode screen is started by the teen home entry, so open reads the intent from
            // that activity.
            Activity mode = open(teen);
            Screens.draw(mode, "me-teen-mode");
            Screens.assertShows(mode.findViewById(R.id.open_view), 40);
        } finally {
            SPUtil.put(RuntimeEnvironment.getApplication(), "OPEN_AD_OPEN", false);
        }
    }

    /** Scrolls the settings list to the row with the given label and taps it. */
    private static Activity tapRow(Activity settings, int label) {
        // Each position is scrolled to and drawn before its holder is read, because
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out. An
        // empty list, or no label match, ends in an AssertionError naming the label, and a match
        // returns settings so the caller can open what the row started.
        RecyclerView rows = settings.findViewById(R.id.rcv);
        String text = settings.getString(label);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            Screens.draw(settings, "me-settings-scrolled");
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && text.contentEquals(((TextView) row.itemView.findViewById(R.id.txt)).getText())) {
                row.itemView.performClick();
                return settings;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Builds the activity that the given one started last. */
    private static Activity open(Activity from) {
        // getNextStartedActivity consumes the intent, so each started screen can be opened only
        // once; the intent is passed on so the new activity gets its extras.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean shows(Activity activity, int id) {
        // The view can be absent before a dialog inflates or after it is dismissed, so a null
        // lookup counts as not shown.
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** The Me grid's item with the given name, or null. */
    private static View gridItem(View me, int name) {
        // Only the grid's attached children are searched, so an item that is scrolled off or not
        // yet bound gives null; waitFor callers retry until it appears.
        RecyclerView grid = me.findViewById(R.id.rv_my_service);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.tv_name);
            if (me.getContext().getString(name).contentEquals(text.getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private static View meTab(MainActivity main) {
        // The Me tab is found by fragment type among everything the main frame's fragment manager
        // holds; if none is present, the test fails with an AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    @Test
    public void sharedBarStatesAndDialogShow() {
        TestServer.logIn(TestServer.newUser("Tia", 0));
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        CommonDialog dialog = new CommonDialog.Builder(settings).setTitle("Title").setDes("Some text")
                .show();
        Screens.draw(dialog, "me-common-dialog");
        Screens.assertShows(dialog.findViewById(R.id.txt_confirm), 40);
        Screens.assertShows(dialog.findViewById(R.id.txt_cancel), 40);
        // The dialog is dismissed first so the state drawings show only the settings screen.
        dialog.dismiss();

        NormalLoadingView states = new NormalLoadingView(settings);
        FrameLayout content = settings.findViewById(android.R.id.content);
        // The loading view fills the content frame at full width and height, so each state covers
        // the whole settings screen.
        content.addView(states, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        states.showLoadError();
        Screens.draw(settings, "me-load-error");
        Screens.assertShows(settings.findViewById(R.id.lyt_reload), 40);
        // The same view is switched from the error state to the empty state, so no second view is
        // added.
        states.showEmpty();
        Screens.draw(settings, "me-empty");
    }
}
