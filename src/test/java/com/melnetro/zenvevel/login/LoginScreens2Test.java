package com.melnetro.zenvevel.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.detail2.IncomeDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.Screens.assertShows;
import static org.junit.Assert.assertFalse;
import static com.melnetro.zenvevel.login.LoginTest.click;
import static com.melnetro.zenvevel.login.LoginTest.loginScreen;
import static com.melnetro.zenvevel.login.LoginTest.passGuard;
import static com.melnetro.zenvevel.login.LoginTest.type;

/** The login area's dialogs (slider check, date filter) and the sign-in row the config trims, drawn at a phone's size, with the controls a user taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class LoginScreens2Test {

    @After
    public void tearDown() {
        TestServer.get().store().setSliderCaptcha(false);
        TestServer.get().store().setGraphicCaptcha(false);
        RongIMClient.getInstance().logout();
    }

    private static void shows(Dialog dialog, int... ids) {
        for (int id : ids) {
            assertShows(dialog.findViewById(id), 40);
        }
    }

    @Test
    public void codeLoginShowsSliderPuzzle() throws Exception {
        TestServer.get().store().setSliderCaptcha(true);
        LoginUmengActivity login = loginScreen();
        click(login, R.id.btn_verCode_login_select);
        type(login, R.id.et_login_mobile, "2025550211");
        click(login, R.id.tv_login_input_code);
        Dialog slider = TestServer.dialogWith(R.id.drag_sb, 5000);
        TestServer.waitFor(() -> false, 500);
        Screens.draw(slider, "login-slider");
        shows(slider, R.id.image_cross, R.id.image_refresh, R.id.drag_sb);
        Screens.assertWord(slider, R.id.txt_close, R.string.login2_close);
        Screens.assertWord(slider, R.id.txt_refresh, R.string.login_verify_refresh);
        Screens.assertWord(slider, R.id.txt_slider_hint, R.string.login2_slider_hint);
    }

    @Test
    public void codeLoginShowsPictureCode() throws Exception {
        // the config's verification_code 1: a code is sent after the typed picture code, not the slider
        TestServer.get().store().setGraphicCaptcha(true);
        ApolloConfig.verification_code = 1;
        try {
            LoginUmengActivity login = loginScreen();
            click(login, R.id.btn_verCode_login_select);
            type(login, R.id.et_login_mobile, "2025550212");
            click(login, R.id.tv_login_input_code);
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
        Object hidden = store.config().get("Third_party_login_button");
        store.putConfig("Third_party_login_button", Collections.singletonList("google"));
        try {
            LoginUmengActivity login = loginScreen();
            ApolloModel.getsInstance().isHasUpdated = false;
            ApolloModel.getsInstance().updateConfigs();
            View google = login.findViewById(R.id.iv_login_third_google);
            TestServer.waitFor(() -> google.getVisibility() == View.GONE, 5000);
            Screens.draw(login, "login-google-hidden");
            assertFalse("the hidden Google icon shows", google.isShown());
            assertFalse("the hidden Google icon's word stays", login.findViewById(R.id.txt_third_google).isShown());
            Screens.assertWord(login, R.id.txt_third_facebook, R.string.login_third_facebook);
        } finally {
            store.putConfig("Third_party_login_button", hidden);
            ApolloConfig.thirdPartyLoginHidden.clear();
        }
    }

    @Test
    public void incomeDateFilterShowsBothDatesAndWheels() throws Exception {
        TestServer.logIn(TestServer.newUser("Ana", 0));
        IncomeDetailActivity details = Robolectric.buildActivity(IncomeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeDetailActivity.class)).setup().get();
        passGuard();
        details.findViewById(R.id.ll_time_filter).performClick();
        Dialog filter = TestServer.dialogWith(R.id.text_begin_time, 5000);
        Screens.draw(filter, "income-date-filter");
        shows(filter, R.id.text_begin_time, R.id.text_end_time, R.id.image_reset, R.id.year, R.id.month, R.id.day);
        Screens.assertWord(filter, R.id.txt_reset, R.string.login2_reset_dates);
    }
}
