/*
 * Renders the profile area's screens at phone size with native graphics, checking that each
 * control shows at the size passed and that icon buttons carry their words. Helpers build screens
 * as a user reaches them: profile by entry point, meTab through the main screen, next from the
 * intent the previous screen started, and inRow, which waits for a visible view inside a list row.
 * drag sends a finger gesture, and assertWordOn checks a button and its word together. Tests walk
 * from screen to screen, so each call to next must follow the action that started that screen.
 */
package com.melnetro.zenvevel.profiles;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.qrcode.MyQRCodeActivity;
import com.melnetro.zenvevel.settings.SettingsTest;
import com.melnetro.zenvevel.ui.certification.CertificationActivity;
import com.melnetro.zenvevel.ui.fans.FansListActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.like.LikeListActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.mine.auth.FaceAuthActivity;
import com.melnetro.zenvevel.ui.mine.chatTypeOption.ChatTypeOptionActivity;
import com.melnetro.zenvevel.ui.mine.invite.InviteFriendsActivity;
import com.melnetro.zenvevel.ui.mine.present.MyPresentActivity;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.zenvevel.ui.mine.information.edit.NewEditPersonalInformationActivity;
import com.melnetro.zenvevel.ui.mine.information.flag.EditInterestingActivity;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaActivity;
import com.melnetro.zenvevel.ui.report.ReportActivity;
import com.melnetro.zenvevel.ui.set.blacklist.BlackListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile area's screens as a user sees them at phone size, each control of a job shown and big enough to tap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ProfilesScreensTest {

    /**
     * Logs the IM client out after each test, so the next test logs in afresh.
     */
    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Builds the profile for the given entry point without waiting; callers poll for the view they
     * need.
     */
    private static Activity profile(Store.User user, int from) {
        return Robolectric.buildActivity(PersonalInfoActivity.class, PersonalInfoActivity.getIntent(
                RuntimeEnvironment.getApplication(), user.talkId, from, "", null, null, 0))
                .setup().get();
    }

    /** The app's main screen at its Me tab, as a user opens it. */
    private static Activity meTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // Runs the main looper's pending tasks so the Me tab's content is in place when the caller
        // reads it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Builds the screen that the given screen started last. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // Each call takes the next started intent from the screen's queue, so calls must match the
        // starts in order; if the screen started nothing, the intent is null and the test fails
        // here.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The first row of a list that holds the view, once the list shows it. */
    private static View inRow(Activity screen, int list, int id) {
        RecyclerView rows = screen.findViewById(list);
        // A one-element array holds the match, because the lambda can only capture effectively
        // final locals.
        View[] found = new View[1];
        TestServer.waitFor(() -> {
            // Drawing on each poll lays the screen out, so rows that arrived since the last poll
            // become children to search.
            Screens.draw(screen, "scratch");
            for (int i = 0; i < rows.getChildCount(); i++) {
                View view = rows.getChildAt(i).findViewById(id);
                // Only a visible view counts, and the first matching row wins; found[0] stays null
                // until such a view is seen.
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    found[0] = view;
                    return true;
                }
            }
            return false;
        }, 5000);
        return found[0];
    }

    /** A finger drags the view up by the given pixels. */
    private static void drag(View view, int up) {
        // The gesture starts up pixels below a third of the view's height and moves up in ten 20
        // ms steps of a tenth each: for up = 500 the finger goes down at y + 500, moves through y
        // + 450 to y, and lifts at y at 400 ms.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 3f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y + up, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y + up - up * step / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, x, y, 0));
        // A second of main looper time lets the scroll settle before the caller draws.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The button shows with its word laid on it. */
    private static void assertWordOn(View button, int word, int text) {
        // The label is looked up among the button's siblings, and the last check demands that its
        // top-left corner sit on the button's, written as one string so that a failure shows both
        // coordinates.
        TextView label = ((View) button.getParent()).findViewById(word);
        Screens.assertShows(button, 40);
        Screens.assertWord((View) button.getParent(), word, text);
        assertEquals(button.getLeft() + "," + button.getTop(), label.getLeft() + "," + label.getTop());
    }

    @Test
    public void profilesShowTheirButtonsAndFootprintShare() throws Exception {
        Store.User me = TestServer.newUser("Ann", 0);
        Store.User other = TestServer.newUser("Bob", 1);
        // Bob's language is set to "fr"; the test then expects the bio's translate button and its
        // word.
        other.profile.put("language", "fr");
        TestServer.logIn(me);

        Activity shown = profile(other, PersonalInfoActivity.FROM_HOME);
        View hi = shown.findViewById(R.id.fl_say_hi_give_view);
        // isShown needs the view and all its ancestors to be visible, so this waits for the say-hi
        // button to be on screen in full.
        TestServer.waitFor(hi::isShown, 5000);
        Screens.draw(shown, "profile-other");
        assertWordOn(shown.findViewById(R.id.lyt_cancel), R.id.txt_cancel, R.string.profiles_back);
        assertWordOn(shown.findViewById(R.id.lyt_option), R.id.txt_option, R.string.profiles_more);
        // from Home the arrows to the previous and next person, and the bio's translate button, say their words
        Screens.assertShows(shown.findViewById(R.id.img_pre_people), 40);
        Screens.assertShows(shown.findViewById(R.id.img_next_people), 40);
        Screens.assertWord(shown, R.id.txt_pre_people, R.string.profiles_previous);
        Screens.assertWord(shown, R.id.txt_next_people, R.string.login_next);
        Screens.assertShows(shown.findViewById(R.id.img_translate), 40);
        Screens.assertWord(shown, R.id.txt_translate, R.string.circle_message_translate);
        assertWordOn(shown.findViewById(R.id.img_type_hi), R.id.txt_type_hi, R.string.profiles_send_message);
        assertWordOn(hi, R.id.txt_say_hi, R.string.profiles_say_hi);
        // From the fans list a profile offers only the message button: say-hi's word goes with it.
        Activity fromFans = profile(other, PersonalInfoActivity.FROM_FANS);
        TestServer.waitFor(() -> fromFans.findViewById(R.id.txt_type_hi).isShown(), 5000);
        Screens.draw(fromFans, "profile-from-fans");
        assertWordOn(fromFans.findViewById(R.id.img_type_hi), R.id.txt_type_hi, R.string.profiles_send_message);
        assertEquals(0, fromFans.findViewById(R.id.txt_say_hi).getWidth());

        // The report screen is started from the profile, and next picks up that start and builds
        // it.
        ReportActivity.report(shown, other.talkId);
        Activity report = next(shown, ReportActivity.class);
        RecyclerView proofs = report.findViewById(R.id.rv_report_images);
        // Drawing while waiting lets the image list lay out its first tile before its size is
        // checked.
        TestServer.waitFor(() -> {
            Screens.draw(report, "report");
            return proofs.getChildCount() > 0;
        }, 3000);
        Screens.assertShows(report.findViewById(R.id.et_report_remark), 40);
        Screens.assertShows(proofs.getChildAt(0).findViewById(R.id.iv_item_report_image), 40);
        Screens.assertShows(report.findViewById(R.id.btn_report), 40);
        // a chosen picture carries its delete mark with its word; the add tile after it says Add photo
        LocalMedia picture = new LocalMedia();
        // Only a path in the cache directory is given to the picture; no file is written there.
        picture.setPath(new java.io.File(report.getCacheDir(), "proof.png").getAbsolutePath());
        // SettingsTest.pick hands the list to the report screen; the list is then expected to hold
        // two tiles, the chosen picture first and the add tile second.
        SettingsTest.pick(report, ReportActivity.class, new ArrayList<>(List.of(picture)));
        TestServer.waitFor(() -> {
            Screens.draw(report, "report-picture");
            return proofs.getChildCount() == 2;
        }, 3000);
        View chosen = proofs.getChildAt(0);
        View add = proofs.getChildAt(1);
        assertWordOn(chosen.findViewById(R.id.iv_item_report_delete), R.id.txt_item_report_delete, R.string.profiles_delete);
        assertFalse(chosen.findViewById(R.id.txt_item_report_add).isShown());
        Screens.assertShows(add.findViewById(R.id.iv_item_report_image), 40);
        Screens.assertWord(add, R.id.txt_item_report_add, R.string.profiles_add_photo);
        assertFalse(add.findViewById(R.id.txt_item_report_delete).isShown());

        // Ann's own profile through the same home entry point; the share button is awaited until
        // it turns visible.
        Activity own = profile(me, PersonalInfoActivity.FROM_HOME);
        View share = own.findViewById(R.id.iv_shared);
        TestServer.waitFor(() -> share.getVisibility() == View.VISIBLE, 5000);
        RecyclerView list = own.findViewById(R.id.rcv_moments);
        Screens.draw(own, "profile-own");
        // the first visit lays a guide over the own profile; its close button takes it away
        Screens.assertWord(own, R.id.txt_cross, R.string.profiles_close);
        Screens.tap(own.findViewById(R.id.cross));
        // Drags the moments up by half the display height in pixels before the footprints view is
        // drawn and checked.
        drag(list, list.getResources().getDisplayMetrics().heightPixels / 2);
        Screens.draw(own, "profile-own-footprints");
        Screens.assertShows(own.findViewById(R.id.lyt_option), 40);
        Screens.assertShows(share, 40);
        Screens.assertWord(own, R.id.txt_shared, R.string.profiles_share_footprints);

        Store.User banned = TestServer.newUser("Dee", 1);
        // A user with the BAN status, whose profile is expected under a cover with its own back
        // and more buttons.
        banned.banStatus = Store.BAN;
        Activity covered = profile(banned, PersonalInfoActivity.FROM_HOME);
        View flag = covered.findViewById(R.id.iv_ban_flag);
        TestServer.waitFor(() -> flag.getVisibility() == View.VISIBLE, 5000);
        Screens.draw(covered, "profile-banned");
        Screens.assertShows(flag, 40);
        assertWordOn(covered.findViewById(R.id.lyt_cancel_cover), R.id.txt_cancel_cover, R.string.profiles_back);
        assertWordOn(covered.findViewById(R.id.lyt_option_cover), R.id.txt_option_cover, R.string.profiles_more);

        // from Match the pass, spotlight and like buttons carry their words
        Activity matched = profile(other, PersonalInfoActivity.FROM_MATCH);
        // The match options row is awaited, and its three buttons are checked only once it is
        // shown.
        TestServer.waitFor(() -> matched.findViewById(R.id.lyt_personal_match_options).isShown(), 5000);
        Screens.draw(matched, "profile-from-match");
        assertWordOn(matched.findViewById(R.id.img_match_pass), R.id.txt_match_pass, R.string.profiles_pass);
        assertWordOn(matched.findViewById(R.id.iv_match_exposure), R.id.txt_match_exposure, R.string.profiles_spotlight);
        assertWordOn(matched.findViewById(R.id.iv_match_like), R.id.txt_match_like, R.string.profiles_like);
    }

    @Test
    public void translateKeepsTheAboutMeTitleAndTheApprovedBioShows() {
        Store.User me = TestServer.newUser("Eve", 0);
        Store.User other = TestServer.newUser("Fay", 1);
        // A French bio with an introduceStatus of "2"; the bio must be visible with its text and
        // the About me title before any translation.
        other.profile.put("language", "fr");
        other.profile.put("introduce", "Tea and books");
        other.profile.put("introduceStatus", "2");
        TestServer.logIn(me);

        Activity shown = profile(other, PersonalInfoActivity.FROM_NORMAL);
        View translate = shown.findViewById(R.id.img_translate);
        TextView title = shown.findViewById(R.id.txt_about_me);
        TextView bio = shown.findViewById(R.id.txt_signature);
        TestServer.waitFor(translate::isShown, 5000);
        Screens.draw(shown, "profile-bio");
        assertTrue(bio.isShown());
        assertEquals("Tea and books|About me", bio.getText() + "|" + title.getText());

        Screens.tap(translate);
        // Translated text comes back with an "[en]" prefix, so the wait is for both the title and
        // the bio to carry it.
        TestServer.waitFor(() -> title.getText().toString().startsWith("[en]") && bio.getText().toString().startsWith("[en]"), 5000);
        Screens.draw(shown, "profile-bio-translated");
        assertEquals("[en] Tea and books|[en] About me", bio.getText() + "|" + title.getText());
        Screens.tap(shown.findViewById(R.id.txt_translate)); // the word acts as its button
        // Tapping again, this time on the word, restores both original texts; the wait ends when
        // neither starts with "[en]".
        TestServer.waitFor(() -> !title.getText().toString().startsWith("[en]") && !bio.getText().toString().startsWith("[en]"), 5000);
        assertEquals("Tea and books|About me", bio.getText() + "|" + title.getText());
    }

    @Test
    public void editProfileReachesFieldEditorAndAlbum() {
        Store.User me = TestServer.newUser("Gil", 1);
        TestServer.logIn(me);

        Activity main = meTab();
        // The view with id blacklist_view on the Me tab is what opens the edit screen here.
        main.findViewById(R.id.blacklist_view).performClick();
        Activity edit = next(main, EditPersonalInformationActivity.class);
        // the photo grid: the profile photo's slot says Delete under its mark, an empty slot says Add photo
        ViewGroup grid = edit.findViewById(R.id.drag_squire);
        // The grid is read only after its first slot shows its Delete word.
        TestServer.waitFor(() -> grid.getChildAt(0).findViewById(R.id.txt_delete).isShown(), 5000);
        Screens.draw(edit, "edit-profile-grid");
        Screens.assertWord(grid.getChildAt(0), R.id.txt_delete, R.string.profiles_delete);
        // The grid's last slot is the empty one that offers Add photo.
        Screens.assertWord(grid.getChildAt(grid.getChildCount() - 1), R.id.txt_add_btn, R.string.profiles_add_photo);
        ((NestedScrollView) edit.findViewById(R.id.scroll_view)).scrollTo(0, edit.findViewById(R.id.edt_personal_signature).getTop());
        // The scroll view has been moved so that the bio field is at the top when drawn.
        Screens.draw(edit, "edit-profile");
        Screens.assertShows(edit.findViewById(R.id.edt_personal_signature), 40);
        Screens.assertShows(edit.findViewById(R.id.lyt_birthday), 40);
        Screens.assertShows(edit.findViewById(R.id.my_media), 40);
        TextView preview = edit.findViewById(R.id.tv_toolbar_right);
        Screens.assertShows(preview, 40);
        // The toolbar's right text must read the preview string exactly.
        assertEquals(edit.getString(R.string.profiles_preview), preview.getText().toString());

        // On the edit screen the birthday row opens the fields editor, which next checks and
        // builds.
        edit.findViewById(R.id.lyt_birthday).performClick();
        Activity fields = next(edit, NewEditPersonalInformationActivity.class);
        Screens.draw(fields, "edit-profile-fields");
        for (int id : new int[]{R.id.edt_nickname, R.id.lyt_birthday, R.id.lyt_education, R.id.lyt_language, R.id.view_location}) {
            Screens.assertShows(fields.findViewById(id), 40);
        }
        Screens.assertWord(fields, R.id.txt_location, R.string.profiles_locate);
        fields.findViewById(R.id.lyt_education).performClick();
        // The education row opens a dialog found by its list id; only its first choice and the
        // cancel icon are measured before it is dismissed.
        Dialog education = TestServer.dialogWith(R.id.rcv, 5000);
        RecyclerView choices = education.findViewById(R.id.rcv);
        Screens.draw(education, "edit-profile-education");
        Screens.assertShows(choices.getChildAt(0).findViewById(R.id.txt), 40);
        Screens.assertShows(education.findViewById(R.id.img_cancel), 40);
        education.dismiss();
        fields.findViewById(R.id.lyt_birthday).performClick();
        // The birthday picker is the latest dialog; idle lets it finish laying out.
        Dialog birthday = ShadowDialog.getLatestDialog();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Screens.draw(birthday, "edit-profile-birthday");
        // The picker's sheet is the first child of the dialog content: its child 1 is the
        // DatePicker, and child 0 is a bar whose child 1 is Confirm.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) birthday.findViewById(android.R.id.content)).getChildAt(0);
        DatePicker wheels = (DatePicker) sheet.getChildAt(1);
        // The year wheel is found by the platform's own id "year" in the android package.
        Screens.assertShows(wheels.findViewById(Resources.getSystem().getIdentifier("year", "id", "android")), 40);
        // DatePicker months count from 0, so one is added (month 0 becomes "01"), and %04d and
        // %02d pad year and day, giving the text the birthday row must show after Confirm.
        String chosen = String.format(Locale.US, "%04d-%02d-%02d", wheels.getYear(), wheels.getMonth() + 1, wheels.getDayOfMonth());
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(1).performClick(); // Confirm
        assertEquals(chosen, ((TextView) fields.findViewById(R.id.txt_birthday)).getText().toString());
        // The interests list shows an add entry inside a row; its text must equal the add interest
        // string.
        TextView addInterest = (TextView) inRow(fields, R.id.rcv_interesting, R.id.txt_flag);
        Screens.assertShows(addInterest, 40);
        assertEquals(fields.getString(R.string.profiles_add_interest), addInterest.getText().toString());
        addInterest.performClick();
        Activity interests = next(fields, EditInterestingActivity.class);
        Screens.draw(interests, "edit-interests");
        // a chosen interest moves up with its delete mark and the mark's word under it
        Screens.tap(inRow(interests, R.id.rcv_can_select, R.id.txt_flag));
        // Tapping a selectable interest moves it into the selected list, where its delete mark is
        // awaited.
        View delete = inRow(interests, R.id.rcv_selected, R.id.img_flag_delete);
        Screens.draw(interests, "edit-interests-chosen");
        Screens.assertShows(delete, 40);
        Screens.assertWord((View) delete.getParent(), R.id.txt_flag_delete, R.string.profiles_delete);

        edit.findViewById(R.id.my_media).performClick();
        Activity album = next(edit, MyMediaActivity.class);
        // The album's add button sits in a row of its list, with its Add photo word in the same
        // parent.
        View addPhoto = inRow(album, R.id.rcv, R.id.iv_add_btn);
        Screens.assertShows(addPhoto, 40);
        Screens.draw(album, "album");
        Screens.assertWord((View) addPhoto.getParent(), R.id.txt_add_btn, R.string.profiles_add_photo);
        Screens.assertShows(album.findViewById(R.id.tv_manager_album), 40);
    }

    /** Me, Edit, My photos and videos: the video opens with its cover and a finger on its start plays it. */
    @Test
    public void albumVideoStartsByAFingerOnItsStart() throws Exception {
        Store.User me = TestServer.newUser("Lu", 0);
        TestServer.logIn(me);
        // A 160 by 120 PNG in the cache directory serves as the video's cover; eraseColor fills
        // every pixel with the one color.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "video-cover.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF42A5F5);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The video as the album's upload adds it on the server.
        java.net.HttpURLConnection insert = (java.net.HttpURLConnection) new java.net.URL(TestServer.get().baseUrl()
                + "insertUserPhotos").openConnection();
        // The upload is posted straight to the server with the user's token in the ut header, and
        // the server must answer 200.
        insert.setRequestMethod("POST");
        insert.setRequestProperty("ut", me.token);
        insert.setRequestProperty("Content-Type", "application/json");
        insert.setDoOutput(true);
        insert.getOutputStream().write(("{\"images\":{\"url\":\"" + TestServer.get().baseUrl() + "cos/clip.mp4\",\"thumbnail\":\""
                + picture.getPath() + "\",\"width\":160,\"height\":120}}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, insert.getResponseCode());

        Activity main = meTab();
        Screens.tap(main.findViewById(R.id.blacklist_view));
        Activity edit = next(main, EditPersonalInformationActivity.class);
        ((NestedScrollView) edit.findViewById(R.id.scroll_view)).scrollTo(0, edit.findViewById(R.id.my_media).getTop());
        // Drawing after the scroll lays the screen out, so the tap lands on the album row.
        Screens.draw(edit, "scratch");
        Screens.tap(edit.findViewById(R.id.my_media));
        Activity album = next(edit, MyMediaActivity.class);
        // Waits for the video tile in the album list.
        View tile = inRow(album, R.id.rcv, R.id.photo_view_image_splash);
        // The condition never holds; the call is used only for the 500 ms it waits before the
        // album is drawn.
        TestServer.waitFor(() -> false, 500);
        Screens.draw(album, "album-video");
        Screens.tap(tile);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The tile's tap starts MyMediaScanActivity, which next builds from that start after half
        // a second of main looper time.
        Activity scan = next(album, com.melnetro.zenvevel.ui.image.scan.MyMediaScanActivity.class);
        // The start control is found in a row of the viewer's list, and then the cover image must
        // get a drawable.
        View start = inRow(scan, R.id.rcv, R.id.start);
        // The video's cover shows, and the word of its hidden back goes with it.
        android.widget.ImageView cover = scan.findViewById(R.id.thumbImage);
        TestServer.waitFor(() -> cover.getDrawable() != null, 5000);
        Screens.draw(scan, "profile-video");
        assertTrue(cover.getDrawable() != null);
        assertEquals(0, ((ViewGroup) scan.findViewById(R.id.back).getParent()).getChildAt(0).getWidth());
        Screens.tap(start);
        // Not on Wi-Fi the player asks first.
        Dialog ask = TestServer.dialogWith(R.id.txt_confirm, 5000);
        Screens.draw(ask, "profile-video-ask");
        // Confirming the dialog comes before the player's current state is compared with
        // CURRENT_STATE_PLAYING.
        Screens.tap(ask.findViewById(R.id.txt_confirm));
        Screens.draw(scan, "profile-video-playing");
        com.melnetro.zenvevel.widget.CoverVideoPlayer player = scan.findViewById(R.id.gsy_video_circle);
        assertEquals(com.melnetro.zenvevel.widget.CoverVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentPlayer().getCurrentState());
    }

    @Test
    public void titleBarBackSavesTheTypedBioAndTheGrid() {
        Store.User me = TestServer.newUser("Kim", 1);
        TestServer.logIn(me);

        Activity main = meTab();
        main.findViewById(R.id.blacklist_view).performClick();
        EditPersonalInformationActivity edit = (EditPersonalInformationActivity) next(main, EditPersonalInformationActivity.class);
        ViewGroup grid = edit.findViewById(R.id.drag_squire);
        TestServer.waitFor(() -> grid.getChildAt(0).findViewById(R.id.txt_delete).isShown(), 5000);
        String cos = TestServer.get().baseUrl() + "cos/";
        // Two photos under the test server's cos path replace the grid's content through
        // fillAvatar.
        edit.fillAvatar(new ArrayList<>(List.of(new AvatarInfo(cos + "one.png"), new AvatarInfo(cos + "two.png"))));
        Screens.draw(edit, "edit-profile-title-back");
        // the Delete word of the second photo, in the small slot at the top end, deletes it
        Screens.tap(grid.getChildAt(1).findViewById(R.id.txt_delete));
        // After the delete one medium remains, and it is the one expected as headPortrait below.
        assertEquals(1, edit.getCurrentMedias().size());
        ((EditText) edit.findViewById(R.id.edt_personal_signature)).setText("Out for a walk");
        // The toolbar's back button saves before leaving, and the test waits for the screen to
        // finish.
        Screens.tap(edit.findViewById(R.id.iv_toolbar_back));
        TestServer.waitFor(edit::isFinishing, 5000);
        // Expected saved values: the typed bio, an introduceStatus of "3" and the first photo's
        // URL as headPortrait.
        assertEquals("Out for a walk|3|" + cos + "one.png",
                me.profile.get("introduce") + "|" + me.profile.get("introduceStatus") + "|" + me.profile.get("headPortrait"));
    }

    @Test
    public void fansFollowsAndBlackListRowsShowTheirButtons() {
        Store.User me = TestServer.newUser("Hal", 0);
        Store.User other = TestServer.newUser("Ivy", 1);
        Store store = TestServer.get().store();
        // Hal and Ivy follow each other and Hal has Ivy on his black list, so one user fills the
        // fans, follows and black lists.
        store.relate(Store.FOLLOW, other.talkId, me.talkId, true);
        store.relate(Store.FOLLOW, me.talkId, other.talkId, true);
        store.relate(Store.BLACK, me.talkId, other.talkId, true);
        TestServer.logIn(me);

        Activity main = meTab();
        main.findViewById(R.id.txt_fans_count_layout).performClick();
        Activity fans = next(main, FansListActivity.class);
        View remove = inRow(fans, R.id.rv_fans_list, R.id.iv_delete_fans);
        Screens.draw(fans, "fans");
        Screens.assertWord(fans, R.id.txt_toolbar_back, R.string.profiles_back);
        assertWordOn(remove, R.id.txt_remove_fan, R.string.profiles_remove_fan);
        // In a fans row the follow word has no width; in a follows row the remove word has none.
        assertEquals(0, ((View) remove.getParent()).findViewById(R.id.txt_follow).getWidth());
        remove.performClick();
        Dialog confirm = TestServer.dialogWith(R.id.txt_confirm, 5000);
        Screens.draw(confirm, "fans-remove-dialog");
        Screens.assertShows(confirm.findViewById(R.id.txt_confirm), 40);
        Screens.assertShows(confirm.findViewById(R.id.txt_cancel), 40);
        // The dialog is dismissed without confirming, so Ivy stays a fan.
        confirm.dismiss();
        Screens.assertShows(fans.findViewById(R.id.tv_follow), 40);
        // The follows tab is chosen within the same screen, and its rows then show the follow
        // button.
        fans.findViewById(R.id.tv_follow).performClick();
        View follow = inRow(fans, R.id.rv_fans_list, R.id.iv_item_simple_user_act);
        Screens.draw(fans, "follows");
        assertWordOn(follow, R.id.txt_follow, R.string.profiles_follow);
        View row = (View) follow.getParent();
        assertEquals(0, row.findViewById(R.id.txt_remove_fan).getWidth());

        // The black list screen is built directly, without going through other screens.
        Activity black = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        View unblock = inRow(black, R.id.rv_black_list, R.id.iv_item_simple_user_act);
        Screens.draw(black, "black-list");
        assertWordOn(unblock, R.id.txt_item_simple_user_act, R.string.profiles_row_action);
    }

    @Test
    public void likesRowsShowTheirHearts() {
        Store.User me = TestServer.newUser("Rae", 0);
        Store.User admirer = TestServer.newUser("Sam", 1);
        // Sam likes Rae, so the like-me tab has one row whose heart is measured.
        TestServer.get().store().relate("like", admirer.talkId, me.talkId, true);
        TestServer.logIn(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LikeListActivity.class).putExtra("bundle_index", 0);
        Activity likes = Robolectric.buildActivity(LikeListActivity.class, intent).setup().get();
        View heart = inRow(likes, R.id.rv_fragment_like_me, R.id.iv_item_like_list_heart);
        Screens.draw(likes, "likes");
        Screens.assertShows(heart, 40);
        Screens.assertShows(likes.findViewById(R.id.iv_toolbar_back), 40);
    }

    @Test
    public void giftHistoryAndInviteShowTheirControls() {
        Store.User me = TestServer.newUser("Pia", 0);
        TestServer.logIn(me);

        Activity gifts = Robolectric.buildActivity(MyPresentActivity.class).setup().get();
        Screens.draw(gifts, "gift-history");
        // Each of the five controls of the gift history must show at the size 40 given, with no
        // gifts booked.
        for (int id : new int[]{R.id.txt_give, R.id.txt_receiver, R.id.lyt_chat, R.id.lyt_circle, R.id.lyt_video}) {
            Screens.assertShows(gifts.findViewById(id), 40);
        }

        Activity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        Screens.draw(invite, "invite-friends");
        Screens.assertShows(invite.findViewById(R.id.txt_invite_now), 40);
        Screens.assertShows(invite.findViewById(R.id.txt_invite_find_more), 40);
    }

    @Test
    public void callChoiceSheetAndQrCodeShowTheirControls() {
        Store.User me = TestServer.newUser("Uma", 1);
        TestServer.logIn(me);

        // The call choice sheet is opened with a video price of 30 in its extra.
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), ChatTypeOptionActivity.class).putExtra(ChatTypeOptionActivity.VIDEO_PRICE, 30);
        Activity sheet = Robolectric.buildActivity(ChatTypeOptionActivity.class, choose).setup().get();
        Screens.draw(sheet, "call-choice");
        for (int id : new int[]{R.id.ll_left, R.id.ll_middle, R.id.ll_right, R.id.iv_close}) {
            Screens.assertShows(sheet.findViewById(id), 40);
        }
        Screens.assertWord(sheet, R.id.txt_close, R.string.profiles_close);

        Activity qr = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        Screens.draw(qr, "my-qr-code");
        Screens.assertShows(qr.findViewById(R.id.iv_toolbar_back), 40);
        // The QR code image is checked against 200 rather than 40.
        Screens.assertShows(qr.findViewById(R.id.img_qr_code), 200);
    }

    @Test
    public void certificationReachesSelfieScreen() {
        // The camera permission is granted before the screens are built.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // isStartActivity is a static field and is set before the hub is built.
        FaceAuthActivity.isStartActivity = false;
        Store.User me = TestServer.newUser("Ida", 0);
        TestServer.logIn(me);
        // The server's switch that shows the chatter application.
        ApolloConfig.isShowAnchorBtn = 1;

        Activity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        Screens.draw(hub, "certification");
        Screens.assertShows(hub.findViewById(R.id.text_go_auth), 40);
        Screens.assertShows(hub.findViewById(R.id.text_commit), 40);

        // The hub's go-auth control starts FaceAuthActivity, which next picks up.
        hub.findViewById(R.id.text_go_auth).performClick();
        Activity selfie = next(hub, FaceAuthActivity.class);
        Screens.draw(selfie, "face-auth");
        Screens.assertShows(selfie.findViewById(R.id.img_face), 40);
        Screens.assertWord(selfie, R.id.txt_face, R.string.profiles_take_selfie);
        Screens.assertShows(selfie.findViewById(R.id.avatarImage), 40);
        Screens.assertShows(selfie.findViewById(R.id.txt_commit), 40);
    }
}
