/*
 * Renders the login area's screens at phone size with native graphics, saves each one through
 * Screens.draw under a name, and checks that the controls each step needs are on screen. The tests
 * move between screens as a user would, through LoginTest's click, type and next helpers, which
 * build whatever activity the app started. Screens that have no click path from here are built
 * straight from Robolectric. The shows overloads and worded carry the visual checks, TestServer
 * supplies accounts, dialogs and waits, and tearDown signs the IM client out after every test.
 */
package com.melnetro.zenvevel.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.SplashActivity;
import com.melnetro.zenvevel.ui.forget.ForgetActivity;
import com.melnetro.zenvevel.ui.forget.ForgetOneActivity;
import com.melnetro.zenvevel.ui.login.EmalLoginUmengActivity;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.login.OneKeyLoginActivity;
import com.melnetro.zenvevel.ui.login.ban.AppealActivity;
import com.melnetro.zenvevel.ui.region.LanguageActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;
import com.melnetro.zenvevel.ui.register.RegisterActivity;
import com.melnetro.zenvevel.ui.register.RegisterOneActivity;
import com.melnetro.zenvevel.ui.review.UploadAvatarActivity;
import com.melnetro.zenvevel.ui.user.CompleteActivity;
import com.melnetro.zenvevel.ui.user.SelectSexActivity;
import com.melnetro.zenvevel.ui.bind.BindAccountDialogActivity;
import com.melnetro.zenvevel.ui.bind.BindActivity;
import com.melnetro.zenvevel.utils.MD5Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.Screens.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.melnetro.zenvevel.login.LoginTest.click;
import static com.melnetro.zenvevel.login.LoginTest.next;
import static com.melnetro.zenvevel.login.LoginTest.type;

/** The login area's screens drawn at a phone's size, with the controls a user needs for each job. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class LoginScreensTest {

    @After
    public void tearDown() {
        // Signs the shared RongIMClient instance out after each test, so a login made by one test
        // is not still in place when the next one starts.
        RongIMClient.getInstance().logout();
    }

    /**
     * Asserts that each listed view is shown, passing assertShows the figure 40 that this class
     * uses for controls. An id missing from the layout reaches assertShows as null, because
     * findViewById returns null.
     */
    private static void shows(Activity activity, int... ids) {
        for (int id : ids) {
            assertShows(activity.findViewById(id), 40);
        }
    }

    /**
     * Dialog version of the overload above. It is needed because Dialog and Activity each declare
     * their own findViewById and share no supertype for it.
     */
    private static void shows(Dialog dialog, int... ids) {
        for (int id : ids) {
            assertShows(dialog.findViewById(id), 40);
        }
    }

    /** The control shows with its word on or under it, centred on it. */
    private static void worded(Activity activity, int control, int word, int text) {
        View button = activity.findViewById(control);
        TextView label = activity.findViewById(word);
        assertShows(button, 40);
        // The text label is checked with the smaller figure 8 instead of the 40 used for controls.
        assertShows(label, 8);
        assertEquals(activity.getString(text), label.getText().toString());
        // Both positions are window coordinates, so the comparison still holds when the button and
        // its label sit in different parent layouts.
        int[] at = new int[2];
        int[] under = new int[2];
        button.getLocationInWindow(at);
        label.getLocationInWindow(under);
        // Compares the horizontal centres to within 2 pixels. For example, a button at x 100 that
        // is 80 wide and a label at x 120 that is 40 wide both centre on 140 and pass.
        assertEquals(at[0] + button.getWidth() / 2f, under[0] + label.getWidth() / 2f, 2);
        // Only the tops are compared, so a label that overlaps its control counts as being on it.
        // A label whose top is higher than the control's fails, and the message names its resource
        // entry.
        assertTrue(label.getResources().getResourceEntryName(word) + " is above its control", under[1] >= at[1]);
    }

    @Test
    public void startShowsContractThenLogin() throws Exception {
        TestServer.get();
        // Launches with a MAIN/LAUNCHER intent, as a tap on the home screen would, so the splash
        // screen routes onward and next can pick up the login screen it starts.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        LoginUmengActivity login = next(LoginUmengActivity.class);
        // Waits up to 5000 ms for the agreement dialog, which is found by the id of its agree
        // button. The dialog is drawn and its agree and disagree buttons are checked before
        // agreeing.
        Dialog contract = TestServer.dialogWith(R.id.text_agree, 5000);
        Screens.draw(contract, "login-contract");
        shows(contract, R.id.text_agree, R.id.text_disagree);
        contract.findViewById(R.id.text_agree).performClick();
        // Passes waitFor a condition that never holds, so the call runs for its whole 300 ms
        // limit. This lets work queued by the agree click settle before the login screen is drawn.
        TestServer.waitFor(() -> false, 300);

        Screens.draw(login, "login");
        // These controls must show before anything is typed. The clear controls are checked only
        // after both fields have text.
        shows(login, R.id.layout_register_one_code, R.id.et_login_mobile, R.id.et_login_password, R.id.btn_login,
                R.id.tv_login_right, R.id.iv_login_third_facebook, R.id.iv_login_third_xiaomi, R.id.tv_login_welcome_small,
                R.id.btn_goto_emal_login, R.id.image_contract_is_selected);
        assertShows(login.findViewById(R.id.txt_contract), 10);
        // Each login option icon must carry its own string, centred on or under it. The email
        // option uses the login2 string.
        worded(login, R.id.btn_login, R.id.txt_login_button, R.string.login_button);
        worded(login, R.id.iv_login_third_emal, R.id.txt_third_email, R.string.login2_third_emal);
        worded(login, R.id.iv_login_third_facebook, R.id.txt_third_facebook, R.string.login_third_facebook);
        worded(login, R.id.iv_login_third_google, R.id.txt_third_google, R.string.login_third_google);
        worded(login, R.id.iv_login_third_qq, R.id.txt_third_qq, R.string.login_third_qq);
        worded(login, R.id.iv_login_third_wechat, R.id.txt_third_wechat, R.string.login_third_wechat);
        worded(login, R.id.iv_login_third_weibo, R.id.txt_third_weibo, R.string.login_third_weibo);
        worded(login, R.id.iv_login_third_xiaomi, R.id.txt_third_xiaomi, R.string.login_third_xiaomi);
        // Filling both fields is what this test relies on to bring the account and password clear
        // controls, checked just below, into view.
        type(login, R.id.et_login_mobile, "2025550101");
        type(login, R.id.et_login_password, "secret123");
        Screens.draw(login, "login-typed");
        shows(login, R.id.btn_login, R.id.txt_clean_account, R.id.txt_clean_password);
        Screens.assertWord(login, R.id.txt_clean_account_word, R.string.login_clear);
        Screens.assertWord(login, R.id.txt_clean_password_word, R.string.login_clear);
        // Switches the same screen to code login, after which the code field and its send control
        // must show alongside the mobile field and login button.
        click(login, R.id.btn_verCode_login_select);
        Screens.draw(login, "login-code");
        shows(login, R.id.et_login_mobile, R.id.et_login_input_code, R.id.tv_login_input_code, R.id.btn_login);

        click(login, R.id.btn_goto_emal_login);
        EmalLoginUmengActivity email = next(EmalLoginUmengActivity.class);
        Screens.draw(email, "login-email");
        shows(email, R.id.et_login_mobile, R.id.et_login_password, R.id.tv_login_welcome_small);
        worded(email, R.id.btn_login, R.id.txt_login_button, R.string.login_button);
        // The welcome line on the email screen must carry exactly the sign-up prompt string,
        // because clicking it below is expected to open RegisterOneActivity.
        assertEquals(email.getString(R.string.login_no_account_sign_up),
                ((TextView) email.findViewById(R.id.tv_login_welcome_small)).getText().toString());
        type(email, R.id.et_login_mobile, "ann@example.com");
        type(email, R.id.et_login_password, "secret123");
        Screens.draw(email, "login-email-typed");
        shows(email, R.id.txt_clean_account, R.id.txt_clean_password);
        Screens.assertWord(email, R.id.txt_clean_account_word, R.string.login_clear);
        Screens.assertWord(email, R.id.txt_clean_password_word, R.string.login_clear);
        // The agreement box is clicked before the sign-up prompt. next then requires the first
        // screen the app starts to be RegisterOneActivity.
        click(email, R.id.image_contract_is_selected);
        click(email, R.id.tv_login_welcome_small);
        next(RegisterOneActivity.class);
    }

    @Test
    public void registerAndForgetScreens() throws Exception {
        // Starts from LoginTest's ready login screen instead of the splash path, and its agreement
        // box is already selected.
        LoginUmengActivity login = LoginTest.loginScreen();
        click(login, R.id.tv_login_welcome_small);
        RegisterOneActivity one = next(RegisterOneActivity.class);
        Screens.draw(one, "register-one");
        shows(one, R.id.iv_back, R.id.et_register_one_input, R.id.tv_login_input_code, R.id.et_login_input_code);
        Screens.assertWord(one, R.id.txt_back, R.string.login_back);
        worded(one, R.id.btn_register_one, R.id.txt_next, R.string.login_next);
        // RegisterActivity is built directly with no intent extras, because the code step is not
        // completed in this test.
        RegisterActivity password = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Screens.draw(password, "register");
        shows(password, R.id.iv_back, R.id.et_register_password, R.id.iv_register_eye);
        Screens.assertWord(password, R.id.txt_back, R.string.login_back);
        Screens.assertWord(password, R.id.txt_show_password, R.string.login_show_password);
        worded(password, R.id.btn_register, R.id.txt_next, R.string.login_next);

        // The forgotten-password path needs an account in the store whose phone matches the number
        // typed on the login screen.
        Store.User user = TestServer.newUser("Fay", 0);
        user.profile.put("phone", "2025550301");
        type(login, R.id.et_login_mobile, "2025550301");
        // The right-hand link on the login screen opens the first step of password recovery. Its
        // next button then opens the reset screen.
        click(login, R.id.tv_login_right);
        ForgetOneActivity forget = next(ForgetOneActivity.class);
        Screens.draw(forget, "forget-one");
        worded(forget, R.id.btn_forget_one, R.id.txt_next, R.string.login_next);
        shows(forget, R.id.iv_back, R.id.contact_customer_service);
        Screens.assertWord(forget, R.id.txt_back, R.string.login_back);
        Screens.assertWord(forget, R.id.txt_contact_service, R.string.login_contact_service);
        click(forget, R.id.btn_forget_one);
        ForgetActivity reset = next(ForgetActivity.class);
        Screens.draw(reset, "forget");
        shows(reset, R.id.iv_back, R.id.et_register_password, R.id.iv_register_eye, R.id.btn_register);
        Screens.assertWord(reset, R.id.txt_back, R.string.login_back);
        Screens.assertWord(reset, R.id.txt_show_password, R.string.login_show_password);

        // The region picker is started for a result. Its intent is read from the login activity's
        // shadow rather than through next, and the picker is built from that intent.
        click(login, R.id.layout_register_one_code);
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(login).getNextStartedActivityForResult();
        RegionActivity region = Robolectric.buildActivity(RegionActivity.class, asked.intent).setup().get();
        // The region list fills asynchronously. The test waits up to 5000 ms for more than five
        // rows, then asserts the same count so that a list which never fills fails the test.
        TestServer.waitFor(() -> ((RecyclerView) region.findViewById(R.id.rv_region)).getChildCount() > 5, 5000);
        Screens.draw(region, "region");
        assertTrue("no regions listed", ((RecyclerView) region.findViewById(R.id.rv_region)).getChildCount() > 5);
    }

    @Test
    public void banTipsAndAppeal() throws Exception {
        Store.User user = TestServer.newUser("Ben", 1);
        user.profile.put("phone", "2025550401");
        user.password = MD5Util.pwdEncrypt("secret123");
        // Bans the account in the store before logging in. The end time is now plus 86400000 ms,
        // one day ahead, so the ban is still in force while the test runs.
        TestServer.get().store().ban(user.talkId, Store.BAN, "spam messages", System.currentTimeMillis() + 86400000L);
        LoginUmengActivity login = LoginTest.loginScreen();
        type(login, R.id.et_login_mobile, "2025550401");
        type(login, R.id.et_login_password, "secret123");
        click(login, R.id.btn_login);
        // The login attempt must raise a dialog with a left button, found within 5000 ms. That
        // button must carry the cancel string on its word and must open the appeal screen.
        Dialog ban = TestServer.dialogWith(R.id.button_left, 5000);
        Screens.draw(ban, "login-ban");
        shows(ban, R.id.button_left, R.id.button_right);
        Screens.assertWord(ban, R.id.txt_cancel, R.string.cancel);
        ban.findViewById(R.id.button_left).performClick();
        AppealActivity appeal = next(AppealActivity.class);
        Screens.draw(appeal, "appeal");
        shows(appeal, R.id.edit_input, R.id.tv_toolbar_btn_right);
    }

    @Test
    public void signedInScreens() throws Exception {
        // Starts from CompleteTest's prepared complete screen for a new account created with an
        // empty name.
        CompleteActivity complete = CompleteTest.completeScreen(TestServer.newUser("", 0));
        Screens.draw(complete, "complete");
        shows(complete, R.id.et_complete_nicky, R.id.tv_complete_birthday_layout, R.id.iv_select_man_bg, R.id.btn_complete);
        click(complete, R.id.tv_complete_birthday_layout);
        Dialog birthday = ShadowDialog.getLatestDialog();
        // The birthday dialog is reached by position: the first child of its content frame is the
        // sheet, and the sheet's second child must be the DatePicker, or the cast fails.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) birthday.findViewById(android.R.id.content)).getChildAt(0);
        DatePicker wheels = (DatePicker) sheet.getChildAt(1);
        // Runs pending main-looper work so the wheels are laid out before they are drawn and
        // measured.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Screens.draw(birthday, "complete-birthday");
        // The day wheel is looked up by the platform's own id name. DatePicker's inner
        // NumberPickers are platform views, so the app's R class has no ids for them.
        NumberPicker day = wheels.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
        for (String wheel : new String[]{"year", "month", "day"}) {
            assertShows(wheels.findViewById(Resources.getSystem().getIdentifier(wheel, "id", "android")), 40);
        }
        int before = wheels.getDayOfMonth();
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same point with one timestamp form a tap, 4 px above the
        // bottom edge of the day wheel, which the test expects to change the day.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            day.dispatchTouchEvent(MotionEvent.obtain(now, now, action, day.getWidth() / 2f, day.getHeight() - 4, 0));
        }
        // One second of looper time lets the wheel's scroll finish before the day is read again
        // and the dialog is drawn.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.draw(birthday, "complete-birthday-turned");
        assertTrue("the day wheel did not turn", wheels.getDayOfMonth() != before);
        // DatePicker months count from 0, hence the +1. For example, year 2000, month 0, day 2
        // formats as 2000/01/02, which is the text the birthday field must show after confirming.
        String chosen = String.format(Locale.US, "%04d/%02d/%02d", wheels.getYear(), wheels.getMonth() + 1, wheels.getDayOfMonth());
        // The confirm button has no id used here, so it is found by its text within the dialog's
        // decor view.
        CompleteTest.withText(birthday.getWindow().getDecorView(), complete.getString(R.string.confirm)).performClick();
        assertEquals(chosen, ((TextView) complete.findViewById(R.id.tv_complete_birthday)).getText().toString());
        click(complete, R.id.sex_layout);
        SelectSexActivity sex = next(SelectSexActivity.class);
        Screens.draw(sex, "select-sex");
        shows(sex, R.id.iv_select_man_layout, R.id.iv_select_woman_layout);
        // The screens from here on are built directly without intents. Each one is drawn and
        // checked only for its own controls.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        Screens.draw(language, "language");
        assertTrue("no languages listed", ((RecyclerView) language.findViewById(R.id.rv_language)).getChildCount() > 5);
        Activity bindAccount = Robolectric.buildActivity(BindAccountDialogActivity.class).setup().get();
        Screens.draw(bindAccount, "bind-account");
        shows(bindAccount, R.id.iv_close, R.id.et_register_one_input, R.id.et_login_password, R.id.btn_register);
        Screens.assertWord(bindAccount, R.id.txt_close, R.string.cancel);
        // Both fields are filled, but only the password's clear control is checked afterwards.
        type(bindAccount, R.id.et_register_one_input, "2025550102");
        type(bindAccount, R.id.et_login_password, "secret123");
        Screens.draw(bindAccount, "bind-account-typed");
        shows(bindAccount, R.id.txt_clean_password);
        Screens.assertWord(bindAccount, R.id.txt_clean_password_word, R.string.login_clear);
        UploadAvatarActivity upload = Robolectric.buildActivity(UploadAvatarActivity.class).setup().get();
        Screens.draw(upload, "upload-avatar");
        shows(upload, R.id.iv_complete_head, R.id.btn_complete);
        OneKeyLoginActivity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        Screens.draw(oneKey, "login-one-key");
        shows(oneKey, R.id.btn_cur_phone_login, R.id.btn_other_pone, R.id.image_contract_is_selected);
        // The one-key screen's login options use different button ids from the login screen's but
        // share its label ids and strings.
        worded(oneKey, R.id.btn_qq, R.id.txt_third_qq, R.string.login_third_qq);
        worded(oneKey, R.id.btn_wechat, R.id.txt_third_wechat, R.string.login_third_wechat);
        worded(oneKey, R.id.btn_sina, R.id.txt_third_weibo, R.string.login_third_weibo);
        worded(oneKey, R.id.btn_facebook, R.id.txt_third_facebook, R.string.login_third_facebook);
        worded(oneKey, R.id.btn_google, R.id.txt_third_google, R.string.login_third_google);
        worded(oneKey, R.id.btn_emal, R.id.txt_third_email, R.string.login2_third_emal);
        // The other-phone button opens LoginUmengActivity, which this time must show a back
        // control with the back string.
        click(oneKey, R.id.btn_other_pone);
        LoginUmengActivity otherPhone = next(LoginUmengActivity.class);
        Screens.draw(otherPhone, "login-other-phone");
        shows(otherPhone, R.id.iv_back);
        Screens.assertWord(otherPhone, R.id.txt_back, R.string.login_back);
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        Screens.draw(bind, "bind");
        shows(bind, R.id.iv_back, R.id.et_bind_input_phone, R.id.tv_bind_gain_code, R.id.et_bind_input_code);
        Screens.assertWord(bind, R.id.txt_back, R.string.login_back);
        worded(bind, R.id.btn_bind, R.id.txt_bind, R.string.login_bind);
    }
}
