package com.melnetro.zenvevel.moments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.circleMsg.CircleMsgActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;
import standin.server.Moments;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The circle notices: likes on my moments show with who liked them, and clearing them empties them on the server. */
@RunWith(RobolectricTestRunner.class)
public class CircleNoticeTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** Nia, logged in, whose moment Fred liked. */
    static Store.User likedByFred() {
        Store.User me = TestServer.newUser("Nia", 0);
        Store.User fan = TestServer.newUser("Fred", 1);
        Moments moments = TestServer.get().store().moments;
        Moments.Moment moment = moments.add(me.talkId);
        moment.type = 1;
        moment.content = "my moment";
        moments.notice(me.talkId, Moments.NOTICE_LIKE, moment.id, fan.talkId, null, null, null);
        TestServer.logIn(me);
        return me;
    }

    @Test
    public void likeNoticesShowAndClear() {
        Store.User me = likedByFred();
        Moments moments = TestServer.get().store().moments;

        Activity notices = Robolectric.buildActivity(CircleMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleMsgActivity.class).putExtra("mMsgType", 4))
                .setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_circle_msg);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fred", ((TextView) row.findViewById(R.id.tv_item_circle_message_name)).getText().toString());
        String time = ((TextView) row.findViewById(R.id.tv_item_circle_message_time)).getText().toString();
        assertFalse(time, time.contains("1970"));

        notices.findViewById(R.id.tv_toolbar_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        TestServer.waitFor(() -> moments.notices(me.talkId, Moments.NOTICE_ALL).isEmpty(), 5000);

        assertEquals(0, moments.notices(me.talkId, Moments.NOTICE_ALL).size());
    }
}
