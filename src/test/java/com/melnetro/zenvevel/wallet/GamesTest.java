/*
 * Checks the games screen end to end against the test server. A game whose download URL points at
 * a page on that server is stored before the user logs in and the screen opens, so the list
 * request already returns it. The test waits for the screen to list it, clicks the row, and
 * expects the game web view to be started with that URL in the bundle_url extra.
 */
package com.melnetro.zenvevel.wallet;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.game.GameActivity;
import com.melnetro.zenvevel.web.GameWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;


import static com.melnetro.zenvevel.wallet.WalletScreensTest.loggedIn;
import static com.melnetro.zenvevel.wallet.WalletScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The H5 games page: the server's games are listed and one opens in the game web view. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Rule
    public final TestRule session = WalletScreensTest.session();

    @Test
    public void gameListOpensGamePage() {
        // The URL is built from the test server's base URL so the web view gets a page that server
        // can answer. The same string is compared against the extra on the launched intent.
        String page = TestServer.get().baseUrl() + "games/dice.html";
        Map<String, Object> game = new HashMap<>();
        game.put("name", "Dice");
        game.put("introduce", "Roll the dice");
        game.put("downloadUrl", page);
        game.put("showType", 1);
        TestServer.get().store().wallet.addGame(game);
        loggedIn("Gus", 1);

        GameActivity games = open(GameActivity.class);
        RecyclerView list = games.findViewById(R.id.gameRecyclerView);
        // The list fills only after the server replies, so the test polls until the first row has
        // a view holder before it counts or clicks.
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(games).getNextStartedActivity();
        assertEquals(GameWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page, next.getStringExtra("bundle_url"));
        // Opening the recorded intent by hand checks that the web view accepts that extra without
        // finishing itself at once.
        GameWebViewActivity web = open(GameWebViewActivity.class, next);
        assertFalse(web.isFinishing());
    }
}
