package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;

/** Another user's profile as opened from the lists, and a banned one covered. */
@RunWith(RobolectricTestRunner.class)
public class ProfileViewTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    private static Activity open(Store.User user) {
        return Robolectric.buildActivity(PersonalInfoActivity.class, PersonalInfoActivity.getIntent(
                RuntimeEnvironment.getApplication(), user.talkId, PersonalInfoActivity.FROM_NORMAL, "", null, null, 0))
                .setup().get();
    }

    @Test
    public void otherProfileShowsNameAndFansCount() {
        Store.User me = TestServer.newUser("Ann", 0);
        Store.User other = TestServer.newUser("Bob", 1);
        TestServer.get().store().relate(Store.FOLLOW, me.talkId, other.talkId, true);
        TestServer.logIn(me);

        Activity shown = open(other);
        TextView name = shown.findViewById(R.id.txt_nickname);
        TestServer.waitFor(() -> "Bob".contentEquals(name.getText()), 5000);

        assertEquals("Bob", name.getText().toString());
        assertEquals("1", ((TextView) shown.findViewById(R.id.txt_fans_count)).getText().toString());
    }

    /** A finger pushes the header up over the moments, then pulls the list far down: the go-top button shows. */
    @Test
    public void pullingTheMomentsFarDownShowsGoTop() {
        Store.User me = TestServer.newUser("Eve", 0);
        Store.User other = TestServer.newUser("Fay", 1);
        TestServer.logIn(me);

        Activity shown = open(other);
        TextView name = shown.findViewById(R.id.txt_nickname);
        TestServer.waitFor(() -> "Fay".contentEquals(name.getText()), 5000);
        View list = shown.findViewById(R.id.rcv_moments);
        View goTop = shown.findViewById(R.id.shadow_go_top);
        float density = list.getResources().getDisplayMetrics().density;
        int slop = ViewConfiguration.get(shown).getScaledTouchSlop();
        float y = ((View) list.getParent()).getTranslationY() + 10 * density;
        float top = 10 * density - slop - 1;
        // up until the header sits at the top, then down by 260 dp in one move
        drag(list, MotionEvent.ACTION_DOWN, y);
        drag(list, MotionEvent.ACTION_MOVE, y - slop - 1, top);
        drag(list, MotionEvent.ACTION_MOVE, top + 260 * density);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals(1f, goTop.getScaleX(), 0f);
        drag(list, MotionEvent.ACTION_UP, top + 260 * density);
    }

    /**
     * A finger on the list, put down, moved through the heights on the screen or lifted. Sent to the list itself:
     * in Robolectric the go-top button, hidden at scale 0, takes every touch of the window.
     */
    private static void drag(View list, int action, float... ys) {
        View header = (View) list.getParent();
        for (float y : ys) {
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                    list.getWidth() / 2f, y - header.getTranslationY(), 0);
            list.dispatchTouchEvent(event);
            event.recycle();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void bannedProfileIsCovered() {
        Store.User me = TestServer.newUser("Cid", 0);
        Store.User other = TestServer.newUser("Dee", 1);
        other.banStatus = Store.BAN;
        TestServer.logIn(me);

        Activity shown = open(other);
        View cover = shown.findViewById(R.id.iv_ban_flag);
        TestServer.waitFor(() -> cover.getVisibility() == View.VISIBLE, 5000);

        assertEquals(View.VISIBLE, cover.getVisibility());
    }
}
