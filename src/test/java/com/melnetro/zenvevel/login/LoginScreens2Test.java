/*
 * Renders dialogs of the login area, and a few others, at the PHONE qualifiers with native
 * graphics. Each is saved as a named drawing, and the test checks that key controls show and that
 * icons carry their word. The slider and picture-code checks are turned on through the server's
 * store and turned off in tearDown. The sign-in row test changes the server config and
 * ApolloConfig, and puts both back in finally blocks. drag feeds a touch gesture to the slider so
 * the server decides whether the drop lands on the hole.
 */
package com.melnetro.zenvevel.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.dialog.ChatTypeOptionDialog;
import com.melnetro.zenvevel.dialog.FlowCardDialog;
import com.melnetro.zenvevel.ui.certification.CertificationActivity;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.detail2.IncomeDetailActivity;
import com.melnetro.zenvevel.ui.register.RegisterOneActivity;
import com.melnetro.zenvevel.utils.education.SelectEducationDialog;
import com.melnetro.zenvevel.widget.dialog.PersonAuthDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Collections;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.Screens.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static com.melnetro.zenvevel.login.LoginTest.click;
import static com.melnetro.zenvevel.login.LoginTest.loginScreen;
import static com.melnetro.zenvevel.login.LoginTest.next;
import static com.melnetro.zenvevel.login.LoginTest.passGuard;
import static com.melnetro.zenvevel.login.LoginTest.type;

/** The login area's dialogs (slider check, date filter) and the sign-in row the config trims, drawn at a phone's size, with the controls a user taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class LoginScreens2Test {

    @After
    public void tearDown() {
        // Both captcha flags are on the shared store, so both are cleared after every test, pass
        // or fail, not only by the tests that set them.
        TestServer.get().store().setSliderCaptcha(false);
        TestServer.get().store().setGraphicCaptcha(false);
        RongIMClient.getInstance().logout();
    }

    /**
     * Checks each listed id in order, stops at the first that fails, and uses the same 40 as every
     * other check in this file.
     */
    private static void shows(Dialog dialog, int... ids) {
        for (int id : ids) {
            assertShows(dialog.findViewById(id), 40);
        }
    }

    @Test
    public void codeLoginShowsSliderPuzzle() throws Exception {
        TestServer.get().store().setSliderCaptcha(true);
        LoginUmengActivity login = loginScreen();
        // Code-login mode is selected before the number is typed; the get-code tap then opens the
        // slider.
        click(login, R.id.btn_verCode_login_select);
        type(login, R.id.et_login_mobile, "2025550211");
        click(login, R.id.tv_login_input_code);
        // The slider is found by its seek bar id, polled for up to 5 s.
        Dialog slider = TestServer.dialogWith(R.id.drag_sb, 5000);
        // The condition never holds, so the call only lets 500 ms pass before drawing.
        TestServer.waitFor(() -> false, 500);
        Screens.draw(slider, "login-slider");
        shows(slider, R.id.image_cross, R.id.image_refresh, R.id.drag_sb);
        // Each word beside an icon is checked against its string resource.
        Screens.assertWord(slider, R.id.txt_close, R.string.login2_close);
        Screens.assertWord(slider, R.id.txt_refresh, R.string.login_verify_refresh);
        Screens.assertWord(slider, R.id.txt_slider_hint, R.string.login2_slider_hint);
    }

    /** Sign up → Get code: the piece shows at the hole's height; dropped far it is refused, dragged onto the hole the code goes out. */
    @Test
    public void signUpSliderPassesOnTheHole() throws Exception {
        Store store = TestServer.get().store();
        store.setSliderCaptcha(true);
        String phone = "2025550221";
        // Sign-up starts from the login screen's small welcome link.
        click(loginScreen(), R.id.tv_login_welcome_small);
        RegisterOneActivity one = next(RegisterOneActivity.class);
        type(one, R.id.et_register_one_input, phone);
        click(one, R.id.tv_login_input_code);
        Dialog slider = TestServer.dialogWith(R.id.drag_sb, 5000);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500)); // the finger hint
        Screens.draw(slider, "signup-slider");
        // slider(phone) gives this phone's puzzle hole, with x at index 0 and y at index 1.
        int[] hole = store.slider(phone);
        // The piece's top must scale the hole's y from 150 to the drawn picture's height, within 2
        // pixels: a y of 60 in a 300-pixel-high picture puts the top at 120.
        View picture = slider.findViewById(R.id.drag_fl_content);
        // the stand-in's picture is 150 pixels high
        assertEquals("piece's top", hole[1] * picture.getHeight() / 150f, slider.findViewById(R.id.drag_iv_block).getTop(), 2f);

        // The drop lands 60 off the hole, on whichever side keeps it on the picture: a hole at x
        // 100 is missed at 160, and one at 200 is missed at 140.
        drag(slider, hole[0] < 140 ? hole[0] + 60 : hole[0] - 60);
        // The store hands out a new array once it makes a new puzzle, so both this wait and
        // assertNotSame compare references, not positions.
        TestServer.waitFor(() -> store.slider(phone) != hole, 5000);
        assertNotSame("dropped far but not refused", hole, store.slider(phone));
        // The refused drop must not have sent a code.
        assertNull(store.lastCode(phone));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000)); // slides back, new picture
        // The second drag aims at the new puzzle's hole.
        drag(slider, store.slider(phone)[0]);
        TestServer.waitFor(() -> store.lastCode(phone) != null, 5000);
        assertNotNull("dragged onto the hole but no code sent", store.lastCode(phone));
    }

    /** A finger drags the slider's thumb from its start until the piece's left edge lies at x of the 280-pixel picture. */
    private static void drag(Dialog dialog, int x) {
        SeekBar bar = dialog.findViewById(R.id.drag_sb);
        int cover = dialog.findViewById(R.id.drag_iv_cover).getWidth();
        int piece = dialog.findViewById(R.id.drag_iv_block).getWidth();
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The track starts after the bar's left padding, measured in window coordinates.
        float start = at[0] + bar.getPaddingLeft();
        // Maps x on the 280-pixel picture onto the track, scaled by cover/(cover - piece) because
        // the piece travels cover - piece while the thumb travels the whole track. With a
        // 560-pixel track, x 140, cover 280 and piece 56, end is start + 560 × 0.5 × 280 / 224 =
        // start + 350.
        float end = start + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * x / 280f * cover / (cover - piece);
        long down = SystemClock.uptimeMillis();
        // Sends eleven events: one down, nine moves and one up. Each is a tenth further along at
        // the bar's vertical centre, with 16 ms of main-looper time run after it.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    start + (end - start) * i / 10, at[1] + bar.getHeight() / 2f, 0);
            // The event is dispatched from the root view, so it reaches the bar through the
            // window's own touch routing.
            bar.getRootView().dispatchTouchEvent(event);
            event.recycle();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void codeLoginShowsPictureCode() throws Exception {
        // the config's verification_code 1: a code is sent after the typed picture code, not the slider
        TestServer.get().store().setGraphicCaptcha(true);
        // verification_code is a static field, so the finally block sets it back to 0 for later
        // tests.
        ApolloConfig.verification_code = 1;
        try {
            LoginUmengActivity login = loginScreen();
            click(login, R.id.btn_verCode_login_select);
            type(login, R.id.et_login_mobile, "2025550212");
            click(login, R.id.tv_login_input_code);
            // The picture-code dialog is found by its code view id.
            Dialog picture = TestServer.dialogWith(R.id.verify_code_view, 5000);
            Screens.draw(picture, "login-picture-code");
            shows(picture, R.id.edit_text, R.id.verify_code_view, R.id.text_cancel, R.id.text_confirm);
            Screens.assertWord(picture, R.id.txt_refresh, R.string.login_verify_refresh);
        } finally {
            ApolloConfig.verification_code = 0;
        }
    }

    @Test
    public void signInHiddenByTheConfigLeavesNoWord() throws Exception {
        Store store = TestServer.get().store();
        // The old value is kept so the finally block can put it back.
        Object hidden = store.config().get("Third_party_login_button");
        store.putConfig("Third_party_login_button", Collections.singletonList("google"));
        try {
            LoginUmengActivity login = loginScreen();
            // The configs are reloaded while the login screen is already open, so the Google icon
            // must disappear from a screen that was already shown; the wait polls its visibility
            // for up to 5 s.
            ApolloModel.getsInstance().isHasUpdated = false;
            ApolloModel.getsInstance().updateConfigs();
            View google = login.findViewById(R.id.iv_login_third_google);
            TestServer.waitFor(() -> google.getVisibility() == View.GONE, 5000);
            Screens.draw(login, "login-google-hidden");
            assertFalse("the hidden Google icon shows", google.isShown());
            // Both the icon and the word beside it must be hidden, while the Facebook word still
            // shows.
            assertFalse("the hidden Google icon's word stays", login.findViewById(R.id.txt_third_google).isShown());
            Screens.assertWord(login, R.id.txt_third_facebook, R.string.login_third_facebook);
        } finally {
            store.putConfig("Third_party_login_button", hidden);
            // The static hidden list is emptied as well, so later screens start with no sign-in
            // hidden.
            ApolloConfig.thirdPartyLoginHidden.clear();
        }
    }

    @Test
    public void incomeDateFilterShowsBothDatesAndWheels() throws Exception {
        TestServer.logIn(TestServer.newUser("Ana", 0));
        // The income details screen is built with an explicit intent for itself, after a user is
        // logged in.
        IncomeDetailActivity details = Robolectric.buildActivity(IncomeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeDetailActivity.class)).setup().get();
        // passGuard comes before the click, as it does before every guarded tap in this file.
        passGuard();
        details.findViewById(R.id.ll_time_filter).performClick();
        Dialog filter = TestServer.dialogWith(R.id.text_begin_time, 5000);
        Screens.draw(filter, "income-date-filter");
        shows(filter, R.id.text_begin_time, R.id.text_end_time, R.id.image_reset, R.id.year, R.id.month, R.id.day);
        Screens.assertWord(filter, R.id.txt_reset, R.string.login2_reset_dates);
    }

    /** Sheets and dialogs of this group: each word-less icon says its word beside it. */
    @Test
    public void sheetsAndDialogsSayTheirWords() throws Exception {
        Store.User user = TestServer.newUser("Cora", 0);
        user.profile.put("userType", 2);
        TestServer.logIn(user);
        // The dialogs below are built on a plain AppCompatActivity rather than their usual
        // screens.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Dialog chooser = new ChatTypeOptionDialog.Builder(host, "10").create();
        chooser.show();
        Screens.draw(chooser, "chat-type-chooser-word");
        shows(chooser, R.id.iv_close);
        Screens.assertWord(chooser, R.id.txt_close, R.string.calls_close);

        Dialog flowCard = new FlowCardDialog.Builder(host).create();
        flowCard.show();
        Screens.draw(flowCard, "flow-card-word");
        shows(flowCard, R.id.tips, R.id.btnSubmit);
        Screens.assertWord(flowCard, R.id.txt_tips, R.string.calls_diamond_tips);
        passGuard();
        // The tips icon opens a further dialog, which is found by its close image.
        Screens.tap(flowCard.findViewById(R.id.tips));
        Dialog tips = TestServer.dialogWith(R.id.closeImage, 5000);
        Screens.draw(tips, "diamond-tips");
        shows(tips, R.id.closeImage);
        Screens.assertWord(tips, R.id.txt_close, R.string.calls_close);

        Dialog auth = new PersonAuthDialog.Builder(host).create();
        auth.show();
        Screens.draw(auth, "person-auth");
        shows(auth, R.id.image_cross);
        Screens.assertWord(auth, R.id.txt_close, R.string.profiles_close);

        // The education dialog's callback does nothing; only its drawing and close word are
        // checked.
        Dialog education = new SelectEducationDialog(host, (index, item) -> { });
        education.show();
        Screens.draw(education, "select-education");
        shows(education, R.id.img_cancel);
        Screens.assertWord(education, R.id.txt_close, R.string.profiles_close);

        // a chatter's certification hub: the rules icon beside the chatter entry
        ApolloModel.getsInstance().isHasUpdated = false;
        // The updated flag is cleared before the reload, and the wait for isShowAnchorBtn to leave
        // 0 makes sure the configs have arrived before the hub is built.
        ApolloModel.getsInstance().updateConfigs();
        TestServer.waitFor(() -> ApolloConfig.isShowAnchorBtn != 0, 5000);
        CertificationActivity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // The hub is polled for up to 5 s until the rules icon shows.
        TestServer.waitFor(() -> hub.findViewById(R.id.doubt_image).isShown(), 5000);
        Screens.draw(hub, "certification-chatter");
        Screens.assertShows(hub.findViewById(R.id.doubt_image), 40);
        Screens.assertWord(hub, R.id.txt_chatter_rules, R.string.profiles_chatter_rules);
    }
}
