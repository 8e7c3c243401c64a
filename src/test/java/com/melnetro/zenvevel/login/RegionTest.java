/*
 * Checks that the country-code picker started from the login screen returns a code. The test reads
 * the for-result request, builds RegionActivity from it, filters the list by search, clicks the
 * first entry row, and hands the picker's result back to the login screen by hand. clickRow does
 * the layout and row choice that the click needs.
 */
package com.melnetro.zenvevel.login;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import io.rong.imlib.RongIMClient;

import static com.melnetro.zenvevel.login.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Picking a country code on the login screen and a language on the complete screen. */
@RunWith(RobolectricTestRunner.class)
public class RegionTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** Clicks the first list row of the given view type (0: an entry, not a letter header). */
    private static void clickRow(RecyclerView list, int type) {
        // Lays the list out at a fixed 1080 by 1920 so that RecyclerView creates and binds child
        // rows. Without a layout pass there may be no children to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows created in that layout pass are scanned. Each row's adapter position gives its
        // view type, and the first row that matches is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (list.getAdapter().getItemViewType(list.getChildAdapterPosition(row)) == type) {
                row.performClick();
                return;
            }
        }
        // Reached when no laid-out row has the requested type, for example when the search matched
        // nothing.
        throw new AssertionError("no row of type " + type);
    }

    @Test
    public void countryCodeIsPicked() throws Exception {
        LoginUmengActivity login = LoginTest.loginScreen();
        click(login, R.id.layout_register_one_code);
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegionActivity.class.getName(), asked.intent.getComponent().getClassName());
        RegionActivity region = Robolectric.buildActivity(RegionActivity.class, asked.intent).setup().get();
        // Searching first brings the matching entry among the rows that clickRow scans.
        region.onSearchInput("Japan");
        clickRow(region.findViewById(R.id.rv_region), 0);

        // Picking a row must finish the picker. Its result code and intent are then delivered to
        // the login screen by hand, as the system would do on return.
        assertTrue(region.isFinishing());
        Shadows.shadowOf(login).receiveResult(asked.intent, Shadows.shadowOf(region).getResultCode(),
                Shadows.shadowOf(region).getResultIntent());
        // The test expects the Japan entry to set +81 on the login screen's code field.
        assertEquals("+81", ((TextView) login.findViewById(R.id.tv_register_one_code)).getText().toString());
    }
}
