/*
 * Fills in the complete screen for a fresh account and checks what the test server stores:
 * nickname, sex, an inviter id, and a birthday confirmed on the picker with its default date.
 * completeScreen logs the user in, strips name, birthday and sex from the server profile, and
 * builds the screen directly. withText finds the picker's confirm button by its text, searching
 * from the dialog's decor view.
 */
package com.melnetro.zenvevel.login;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.user.CompleteActivity;
import com.melnetro.zenvevel.utils.DeviceIdUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.login.LoginTest.click;
import static com.melnetro.zenvevel.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Completing the profile of a new account (nickname, birthday, sex) on the complete screen. */
@RunWith(RobolectricTestRunner.class)
public class CompleteTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Depth-first, pre-order search that checks a view before its children and returns the first
     * TextView whose text equals text. contentEquals compares against any CharSequence, so spanned
     * text matches too. It returns null when nothing in the tree matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The complete screen of a new account, logged in without a name, birthday or sex. */
    static CompleteActivity completeScreen(Store.User user) {
        // The three fields are removed after the login, so the server's copy of the profile lacks
        // them when the screen is built.
        TestServer.logIn(user);
        user.profile.remove("name");
        user.profile.remove("birthday");
        user.profile.remove("sex");
        MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance())); // as the splash does
        return Robolectric.buildActivity(CompleteActivity.class).setup().get();
    }

    @Test
    public void nicknameBirthdayAndSexAreStored() throws Exception {
        Store.User user = TestServer.newUser("", 0);
        CompleteActivity complete = completeScreen(user);

        type(complete, R.id.et_complete_nicky, "Nora");
        click(complete, R.id.tv_complete_birthday_layout);
        Dialog picker = ShadowDialog.getLatestDialog();
        // No date is picked, so the picker is confirmed with the date it opens on and the test
        // checks only that some birthday is stored.
        withText(picker.getWindow().getDecorView(), complete.getString(R.string.confirm)).performClick();
        click(complete, R.id.iv_select_man_bg);
        click(complete, R.id.btn_complete);
        TestServer.waitFor(() -> "Nora".equals(user.profile.get("name")), 5000);

        assertEquals("Nora", user.profile.get("name"));
        // The value is read through Number, so the check holds whether the server stored an
        // Integer or a Long; choosing the man's option must store 1.
        assertEquals(1L, ((Number) user.profile.get("sex")).longValue());
        assertNotNull(user.profile.get("birthday"));
        // profileComplete checks the stored fields together after the separate checks above.
        assertTrue(user.profileComplete());
    }

    /** The inviter id typed on the screen goes to the server with the profile. */
    @Test
    public void typedInviterIdIsSent() throws Exception {
        Store.User inviter = TestServer.newUser("Ivo", 0);
        Store.User user = TestServer.newUser("", 0);
        CompleteActivity complete = completeScreen(user);

        type(complete, R.id.et_complete_nicky, "Nina");
        // The inviter's talk id is typed as is, and the test expects it stored under
        // inviterTalkId.
        type(complete, R.id.et_complete_inviter_id, inviter.talkId);
        click(complete, R.id.tv_complete_birthday_layout);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), complete.getString(R.string.confirm)).performClick();
        click(complete, R.id.iv_select_woman_bg);
        click(complete, R.id.btn_complete);
        TestServer.waitFor(() -> "Nina".equals(user.profile.get("name")), 5000);

        // Only the inviter field is checked here; the woman's choice and the birthday are made
        // just so the form can be sent.
        assertEquals(inviter.talkId, user.profile.get("inviterTalkId"));
    }
}
