/*
 * Drives the ads, consent and billing paths of the running app through its views and main's static
 * fields, with one fresh app per test. A first start opens the privacy page. The tests read the ad
 * objects behind main._ads and use restart to check that a choice survives a new activity. Billing
 * is steered through BillingManager3's static test hooks, which the teardown resets.
 */
package com.syremex.futoshiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.inappbilling3.BillingManager3;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 3, 12, 19 and 25: consent and the privacy page, hints from rewarded videos, remove ads, interstitials. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Game app;
    futoshiki game;

    @Before
    public void start() throws Exception {
        app = new Game();
        game = app.game;
    }

    @After
    public void stop() {
        // Stops the activity and the server. The static billing state is reset because tests below
        // set Supported and a purchase on it.
        app.stop();
        BillingManager3.TestReset();
    }

    @Test
    public void thePrivacyPageSlidesInOnTheFirstStartOnly() throws Exception {
        assertTrue(main._privacypolicyenabled);
        assertEquals(0, game._privacypanel.getLeft());
        Game.click(Game.text(game._privacypanel, "Close"));
        // 320 is the closed position and 0 the open one. After a restart the page stays closed, so
        // it shows only once.
        assertEquals(320, game._privacypanel.getLeft());
        app = app.restart();
        assertEquals(320, app.game._privacypanel.getLeft());
    }

    @Test
    public void thePersonalAdsBoxIsSavedAndMakesRequestsNonPersonalised() throws Exception {
        // The checkmark shows "]" while personalized ads are on and "[" while they are off.
        assertEquals("]", game._checkmark.getText());
        Game.click(Game.text(game._privacypanel, "SHOW PERSONALIZED ADS"));
        assertEquals("[", game._checkmark.getText());
        app = app.restart();
        game = app.game;
        assertFalse(main._personalizedads);
        app.play();
        // The saved choice reaches the first interstitial request made after play.
        assertTrue(main._ads._interstitialad.LastRequest.NonPersonalized);
        Game.click(game._menubutton);
        Game.click(app.text("main menu"));
        // Bar key 4 pages the bar to its other half, where key 6 reopens the privacy page.
        Game.click(game._barbuttons[4]);
        Game.click(game._barbuttons[6]);
        assertEquals(0, game._privacypanel.getLeft());
        assertEquals("[", game._checkmark.getText());
        Game.click(game._checkmark);
        assertEquals("]", game._checkmark.getText());
        // Loading again makes a new request, which now carries the checked choice.
        main._ads._loadinterstitial();
        assertFalse(main._ads._interstitialad.LastRequest.NonPersonalized);
    }

    @Test
    public void aRewardedVideoShowsTheHintButtonAndItsRewardFillsACell() throws Exception {
        app.play();
        assertTrue(Game.shown(game._hintbutton));
        java.util.List<Integer> empty = new java.util.ArrayList<>();
        for (int i = 0; i < game._cellcount; i++) {
            if (game._values[i] == 0) {
                empty.add(i);
            }
        }
        Game.click(game._hintbutton);
        int filled = -1;
        for (int i : empty) {
            if (game._values[i] != 0) {
                // Fails if a second empty cell was filled, so exactly one cell gets the hint.
                assertEquals(-1, filled);
                filled = i;
            }
        }
        assertEquals(game._solution[filled], game._celllabels[filled].getText());
        assertEquals(Integer.parseInt(game._solution[filled]), game._values[filled]);
        // The hinted cell is locked, and the button stays for further hints.
        assertTrue(app.locked(filled));
        assertTrue(Game.shown(game._hintbutton));
    }

    @Test
    public void removeAdsAsksBillingAndOnlyAPurchaseHidesTheRowAndStopsAds() throws Exception {
        Game.click(game._menupanels[3]);
        // Without a purchase the row only asks billing, and nothing changes.
        assertFalse(main._remove_ads);
        assertTrue(Game.shown(game._menupanels[3]));
        BillingManager3.TestPurchase("remove_ads");
        Game.click(game._menupanels[3]);
        assertTrue(main._remove_ads);
        assertFalse(Game.shown(game._menupanels[3]));
        app.play();
        // With ads removed, play makes no interstitial request at all.
        assertNull(main._ads._interstitialad.LastRequest);
        app = app.restart();
        assertTrue(main._remove_ads);
        assertFalse(Game.shown(app.game._menupanels[3]));
    }

    @Test
    public void withBillingUnsupportedRemoveAdsShowsAToast() throws Exception {
        BillingManager3.Supported = false;
        // The restart makes the new billing object start with billing unsupported.
        app = app.restart();
        Game.click(app.game._menupanels[3]);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not supported."));
        assertFalse(main._remove_ads);
    }

    @Test
    public void interstitialsAreRefilledAndShownFiveMinutesApart() throws Exception {
        app.play();
        assertTrue(main._ads._interstitialad.getReady());
        app.solve();
        assertEquals(1, main._promostate);
        long shown = main._ads._lastshowntime;
        assertTrue(System.currentTimeMillis() - shown < 60000);
        assertTrue(main._ads._interstitialad.getReady());
        main._callback("showInterstitial");
        assertEquals(shown, main._ads._lastshowntime);
        // Within five minutes of the last show nothing is shown. Moving the time back five minutes
        // makes it due, and the shown ad is not yet refilled.
        main._ads._lastshowntime -= 5 * 60 * 1000;
        main._callback("showInterstitial");
        assertNotEquals(shown - 5 * 60 * 1000, main._ads._lastshowntime);
        assertFalse(main._ads._interstitialad.getReady());
    }

    @Test
    public void tappxStandsInWhileAdMobHasNoInterstitial() throws Exception {
        assertFalse(main._ads._interstitialad.getReady());
        // At start the main interstitial has not loaded while _tappxinterstitial is ready, so
        // showInterstitial uses that one.
        assertTrue(main._ads._tappxinterstitial._getready());
        long before = main._ads._tappxinterstitial._interstitiallastshown;
        main._callback("showInterstitial");
        assertNotEquals(before, main._ads._tappxinterstitial._interstitiallastshown);
        assertEquals(1, main._promostate);
    }
}
