/*
 * Checks the player code, score submission and the leaderboard against a GameServer whose scores
 * map the tests fill and read directly. Setup waits for the first requests to settle, so
 * _codesetting already holds the code the server assigned. restart keeps the server, so saved
 * settings and server scores can be compared across activities. A stopped server makes the app's
 * requests fail.
 */
package com.syremex.futoshiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 15-18 with the game-server stand-in: leaderboard, player code, code page, score submission. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    Game app;
    String code;

    @Before
    public void start() throws Exception {
        app = new Game();
        // The player code arrives by HTTP, so the requests are allowed to finish before it is
        // read.
        Game.settle();
        code = app.game._codesetting;
    }

    @After
    public void stop() {
        app.stop();
    }

    String page() {
        return shadowOf((WebView) app.game._leaderboardview.getObject()).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aNewPlayerGetsACodeAndKeepsIt() throws Exception {
        // The code is 15 lowercase hex digits, and the server holds exactly one entry, under that
        // code.
        assertTrue(code.matches("[0-9a-f]{15}"));
        assertEquals(java.util.Set.of(code), app.server.scores.keySet());
        app = app.restart();
        Game.settle();
        assertEquals(code, app.game._codesetting);
        // A restart reuses the saved code instead of asking for a new one.
        assertEquals(1, app.server.scores.size());
    }

    @Test
    public void aKnownPlayerGetsScoreAndRankingShownAndSaved() throws Exception {
        app.server.scores.put(code, 42);
        app.server.scores.put("other", 50);
        app = app.restart();
        Game.settle();
        app.play();
        assertEquals("42", app.game._headerlabels[1].getText());
        // Header label 1 shows the score and label 3 the ranking: 42 behind 50 ranks second.
        assertEquals("2", app.game._headerlabels[3].getText());
        app = app.restart();
        assertEquals(2, app.game._ranking);
    }

    @Test
    public void leaderboardShowsTopThreeAndTheRanksAroundThePlayer() throws Exception {
        for (int i = 1; i <= 8; i++) {
            app.server.scores.put("p" + i, i * 10);
        }
        // The scores 80, 70, 60, 50 and 40 rank above 35, so the player is sixth. Scores are shown
        // padded to nine digits.
        app.server.scores.put(code, 35);
        Game.click(app.game._barbuttons[1]);
        Game.settle();
        Game.run(1000);
        assertEquals(0, app.game._leaderboardpanel.getLeft());
        String html = page();
        assertTrue(html.contains("<tr class=top3-1>\n  <td align=right>1.</td><td align=left>000000080</td>"));
        assertTrue(html.contains("<tr class=ranking-highlight>\n  <td align=right>6.</td><td align=left>000000035</td>"));
        assertTrue(html.contains("<tr class=ranking>\n  <td align=right>2.</td><td align=left>000000070</td>"));
        assertEquals(1, html.split("class=ranking-highlight").length - 1);
        Game.click(app.text("MENU"));
        assertEquals(320, app.game._leaderboardpanel.getLeft());
        app.server.stop();
        Game.click(app.game._barbuttons[1]);
        Game.settle();
        // With the server gone the request fails, and the panel stays closed at 320.
        assertEquals(320, app.game._leaderboardpanel.getLeft());
    }

    @Test
    public void leaderboardMarksTheOwnRowOrElseTheLastOne() throws Exception {
        // In this reply the rows after the 4 are numbered 4 and 5, and the one marked with ! is
        // highlighted.
        app.game._showleaderboard("lb;30,20,10;4;9!,8");
        assertTrue(page().contains("<tr class=ranking-highlight>\n  <td align=right>4.</td><td align=left>000000009</td>"));
        app.game._showleaderboard("lb;30,20,10;4;9,8");
        assertTrue(page().contains("<tr class=ranking>\n  <td align=right>4.</td>"));
        assertTrue(page().contains("<tr class=ranking-highlight>\n  <td align=right>5.</td><td align=left>000000008</td>"));
    }

    static boolean visible(Object wrapper) {
        return ((View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) wrapper).getObject()).getVisibility() == View.VISIBLE;
    }

    void type(String keys) {
        for (char k : keys.toCharArray()) {
            Game.click(app.text(String.valueOf(k)));
        }
    }

    @Test
    public void tenLogoTapsOpenTheCodePage() throws Exception {
        // Nine taps do not open the code page; the tenth does.
        for (int i = 0; i < 9; i++) {
            Game.click(app.game._logopanel);
        }
        assertFalse(Game.shown(app.game._keypadpanel));
        Game.click(app.game._logopanel);
        assertTrue(Game.shown(app.game._keypadpanel));
        // The page shows the code uppercased, while the shared text carries it as stored.
        assertEquals(code.toUpperCase(), app.game._codelabel.getText());
        Game.click(app.game._codebuttons[3]);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith(" is: " + code));
        Game.click(app.game._codebuttons[2]);
        assertTrue(Game.shown(app.game._mainpanel));
    }

    @Test
    public void theCodePageTakesAnotherDevicesCode() throws Exception {
        String other = "0123456789abc";
        int sum = 0;
        for (char c : other.toCharArray()) {
            sum += c;
        }
        // A code is 13 hex digits plus two hex digits of the sum of their character codes modulo
        // 255. Here 525 + 294 = 819, and 819 % 255 = 54, which is hex 36, giving 0123456789ABC36.
        other = (other + String.format("%02x", sum % 255)).toUpperCase();
        app.server.scores.put(other.toLowerCase(), 77);
        for (int i = 0; i < 10; i++) {
            Game.click(app.game._logopanel);
        }
        // Fifteen presses of key 1 delete a whole code, leaving the label empty.
        for (int i = 0; i < 15; i++) {
            Game.click(app.game._codebuttons[1]);
        }
        assertEquals("", app.game._codelabel.getText());
        // The sixteenth key is ignored, so the label holds exactly the 15 typed digits and the
        // accept key shows.
        type(other + "F");
        assertEquals(other, app.game._codelabel.getText());
        assertTrue(visible(app.game._codebuttons[0]));
        Game.click(app.game._codebuttons[1]);
        // Deleting the last digit hides accept, and retyping it brings accept back.
        assertFalse(visible(app.game._codebuttons[0]));
        type(other.substring(14));
        Game.click(app.game._codebuttons[0]);
        Game.settle();
        assertEquals(other, app.game._codesetting);
        // The uppercase code is stored as typed. The score the server holds under its lowercase
        // form is taken over and survives a restart.
        assertEquals(77, app.game._score);
        app = app.restart();
        assertEquals(77, app.game._score);
    }

    @Test
    public void verifyCodeAcceptsOnlyAWholeCodeWithItsChecksum() throws Exception {
        app.game._codelabel.setText(code);
        app.game._verifycode();
        assertTrue(visible(app.game._codebuttons[0]));
        // Changing the last checksum digit, or dropping it, hides the accept key.
        app.game._codelabel.setText(code.substring(0, 14) + (code.charAt(14) == '0' ? '1' : '0'));
        app.game._verifycode();
        assertFalse(visible(app.game._codebuttons[0]));
        app.game._codelabel.setText(code.substring(0, 14));
        app.game._verifycode();
        assertFalse(visible(app.game._codebuttons[0]));
    }

    @Test
    public void aSolveSendsTheScoreShowsTheReplyAndAsksForAnInterstitial() throws Exception {
        app.server.scores.put("leader", 1000);
        app.play();
        app.solve();
        // One solve submits 3 points. With 1000 ahead, the reply ranks the player second and
        // clears the pending points.
        assertEquals(Integer.valueOf(3), app.server.scores.get(code));
        assertEquals("2", app.game._headerlabels[3].getText());
        assertEquals(0, app.game._pendingscore);
        assertEquals(1, main._promostate);
    }

    @Test
    public void aFailedOrUnansweredSubmissionKeepsThePointsPending() throws Exception {
        app.play();
        app.server.stop();
        app.solve();
        // The unsent 3 points stay pending, and the ranking label keeps 0.
        assertEquals(3, app.game._pendingscore);
        assertEquals("0", app.game._headerlabels[3].getText());
        // A server that does not know the code answers without score and ranking.
        app.controller.pause().stop().destroy();
        // A new server with no scores; the pending points were saved across the new activity.
        app = new Game(gameserver.GameServer.startAsProxy());
        assertEquals(3, app.game._pendingscore);
        app.play();
        app.solve();
        // The second solve adds its 3 to the 3 still pending, making 6.
        assertEquals(6, app.game._pendingscore);
        assertEquals("0", app.game._headerlabels[3].getText());
    }
}
