/*
 * One Robolectric test of logging in with a banned account. It seeds a user with a phone, a
 * password and a ban with a reason and end time. It then logs in through the login screen and
 * checks the reason in BanTipsDialog. From the dialog's left button it goes to AppealActivity,
 * where a too-short appeal is refused with a toast and nothing stored. A longer one is recorded on
 * the user with appealStatus 1 and the success layout shown.
 */
package com.melnetro.zenvevel.login;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.login.ban.AppealActivity;
import com.melnetro.zenvevel.utils.MD5Util;
import com.melnetro.zenvevel.widget.dialog.BanTipsDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.login.LoginTest.click;
import static com.melnetro.zenvevel.login.LoginTest.next;
import static com.melnetro.zenvevel.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A banned account logging in sees the reason and appeals (15+ characters). */
@RunWith(RobolectricTestRunner.class)
public class BanTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void banReasonShowsAndAppealIsSent() throws Exception {
        Store store = TestServer.get().store();
        Store.User user = TestServer.newUser("Ben", 1);
        user.profile.put("phone", "2025550401");
        // Stores the password as MD5Util.pwdEncrypt gives it, to match the plain text typed at
        // login.
        user.password = MD5Util.pwdEncrypt("secret123");
        // The ban ends 86400000 ms, one day, after now.
        store.ban(user.talkId, Store.BAN, "spam messages", System.currentTimeMillis() + 86400000L);
        LoginUmengActivity login = LoginTest.loginScreen();
        type(login, R.id.et_login_mobile, "2025550401");
        type(login, R.id.et_login_password, "secret123");
        click(login, R.id.btn_login);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BanTipsDialog, 5000);

        Dialog ban = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(ban), ban instanceof BanTipsDialog);
        // Joins both text views so the reason is found in either one.
        String shown = ((TextView) ban.findViewById(R.id.text_ban_des)).getText() + " "
                + ((TextView) ban.findViewById(R.id.text_ban_state)).getText();
        assertTrue(shown, shown.contains("spam messages"));
        ban.findViewById(R.id.button_left).performClick();

        AppealActivity appeal = next(AppealActivity.class);
        // "not spam" has 8 characters, under the 15 required, so only a toast follows.
        type(appeal, R.id.edit_input, "not spam");
        click(appeal, R.id.tv_toolbar_btn_right);
        assertEquals(appeal.getString(R.string.enter_at_least_15_words), ShadowToast.getTextOfLatestToast());
        assertTrue(user.appeals.isEmpty());

        // This text has 44 characters, enough to be sent.
        type(appeal, R.id.edit_input, "I only greeted my friends, please look again");
        click(appeal, R.id.tv_toolbar_btn_right);
        TestServer.waitFor(() -> appeal.findViewById(R.id.layout_commit_succeed).getVisibility() == View.VISIBLE, 5000);

        assertEquals("I only greeted my friends, please look again", user.appeals.get(0));
        // The ban record's appealStatus is 1 once the appeal is stored.
        assertEquals(1, user.banned.get("appealStatus"));
        assertEquals(View.VISIBLE, appeal.findViewById(R.id.layout_commit_succeed).getVisibility());
    }
}
