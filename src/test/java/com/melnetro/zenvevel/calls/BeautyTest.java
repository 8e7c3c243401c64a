/*
 * Opens the beauty settings from the Settings list and checks both the VIP gate and the saved
 * makeup. tapBeautyRow(int) creates a user with the given vip flag, connects them and builds
 * Settings. The private overload then finds the beauty row in the adapter and clicks it. An
 * allowed user reaches MeiYanSettingActivity, where a chosen makeup is saved and comes back on
 * reopening. A denied user is sent to OpenVipDialogActivity. A separate test checks that the main
 * screen prepares the beauty materials.
 */
package com.melnetro.zenvevel.calls;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.data.SettingInfo;
import com.melnetro.zenvevel.ui.chat.video.MeiYanSettingActivity;
import com.melnetro.zenvevel.ui.set.SettingActivity;
import com.melnetro.zenvevel.ui.set.SettingAdapter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.utils.BeautyEffectPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.jalvilia.beauty.core.JalviliaBeautyManager;
import cn.jalvilia.beauty.core.MakeupNames;
import standin.server.Store;

import static com.melnetro.zenvevel.calls.VideoCallTest.connect;
import static com.melnetro.zenvevel.calls.VideoCallTest.run;
import static com.melnetro.zenvevel.calls.VideoCallTest.started;
import static com.melnetro.zenvevel.calls.VideoCallTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The beauty settings open from Settings as the server allows, and keep what is saved. */
@RunWith(RobolectricTestRunner.class)
public class BeautyTest {

    /**
     * VideoCallTest's shared call setup is applied as a rule around every test here.
     */
    @Rule
    public final TestRule setup = VideoCallTest.callSetup();

    /** Taps the beauty row in Settings for a user with or without VIP (beauty comes with VIP). */
    static SettingActivity tapBeautyRow(int vip) {
        Store.User user = TestServer.newUser("Ola", 1);
        // vip 1 is the case the tests expect to reach the beauty screen. vip 0 is expected to lead
        // to the VIP offer.
        user.profile.put("vip", vip);
        connect(user);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // Settings is added to VideoCallTest.SCREENS, the same list from which this file later
        // removes a screen and destroys it.
        VideoCallTest.SCREENS.add(settings);
        tapBeautyRow(settings.get());
        return settings.get();
    }

    private static void tapBeautyRow(SettingActivity settings) {
        RecyclerView rows = settings.findViewById(R.id.rcv);
        SettingAdapter adapter = (SettingAdapter) rows.getAdapter();
        int row = 0;
        // Walks the adapter's data to the first entry of type 8, the row this helper treats as
        // beauty.
        while ((adapter.getData().get(row)).type != 8) {
            row++;
        }
        // Adapter positions count header views first. For example, with one header and the row at
        // data index 3, the position is 4.
        int position = adapter.getHeaderLayoutCount() + row;
        rows.scrollToPosition(position);
        // A view holder exists only once the scrolled row is laid out, so the test waits for it
        // before clicking.
        run(() -> rows.findViewHolderForAdapterPosition(position) != null, 10000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void allowedBeautyOpensAndKeepsTheSavedMakeup() {
        SettingActivity settings = tapBeautyRow(1);
        Activity beauty = started(MeiYanSettingActivity.class);

        ViewPager2 pages = beauty.findViewById(R.id.viewPager);
        // Jumps to the second page without a smooth scroll.
        pages.setCurrentItem(1, false);
        // The ViewPager2's first child is the RecyclerView that holds its pages. Page 1 is the
        // holder at adapter position 1.
        RecyclerView pageList = (RecyclerView) pages.getChildAt(0);
        run(() -> pageList.findViewHolderForAdapterPosition(1) != null, 10000);
        RecyclerView makeups = pageList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycleView);
        makeups.scrollToPosition(1);
        run(() -> makeups.findViewHolderForAdapterPosition(1) != null, 10000);
        // Clicks the second makeup entry. The asserts below expect it to be NATURAL.
        makeups.findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(beauty, R.id.tvSaveBeauty);

        // The saved state must exist before its makeup name is read.
        assertNotNull(BeautyEffectPrefs.load(beauty));
        assertEquals(MakeupNames.NATURAL, BeautyEffectPrefs.load(beauty).getMakeupName());

        // Opened again, the screen starts from what was saved
        VideoCallTest.SCREENS.remove(VideoCallTest.SCREENS.size() - 1).pause().stop().destroy();
        tapBeautyRow(settings);
        started(MeiYanSettingActivity.class);
        // Waits up to 10 s for the beauty manager's live state to show the saved makeup applied.
        run(() -> MakeupNames.NATURAL.equals(JalviliaBeautyManager.INSTANCE.captureCurrentEffectState().getMakeupName()), 10000);
        assertEquals(MakeupNames.NATURAL, JalviliaBeautyManager.INSTANCE.captureCurrentEffectState().getMakeupName());
    }

    @Test
    public void startPreparesTheBeautyMaterials() {
        Store.User user = TestServer.newUser("Pia", 1);
        TestServer.logIn(user);
        MyApp.getInstance().init();
        // Resets the flag after init, so the wait only passes once the main screen sets it again.
        ApolloConfig.beautyLoaded = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        VideoCallTest.SCREENS.add(main);
        run(() -> ApolloConfig.beautyLoaded, 10000);

        // prepared from the bundled archive: no failure toast
        assertTrue(ApolloConfig.beautyLoaded);
    }

    @Test
    public void deniedBeautyOffersVip() {
        // vip 0: Settings is expected to open the VIP offer instead of the beauty screen.
        tapBeautyRow(0);
        started(OpenVipDialogActivity.class);
    }
}
