/*
 * Checks the main menu and the button bar of a freshly started app. Each test clicks rows or bar
 * keys and reads view positions, texts and the intents Robolectric records. The bar has ten keys
 * in two halves of five. Keys 4 and 9 page between the halves, so keys 5 to 8 are reached only
 * after clicking key 4. Slide-in panels are open at left 0 and closed at 320.
 */
package com.syremex.futoshiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1, 13, 14 and 20-24: the start, the main menu and the button bar. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    Game app;

    @Before
    public void start() throws Exception {
        app = new Game();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void startShowsTheMainMenu() {
        // text throws when nothing shown carries the text, so this line alone checks that the
        // title is on screen.
        app.text("Futoshiki");
        for (String row : new String[] {"play", "4 x 4", "medium", "remove ads"}) {
            assertEquals(0, app.text(row).getLeft());
        }
        assertFalse(Game.shown(app.game._creditlabel));
        // (int) (470 * 0.90) is 423.
        assertEquals((int) (470 * 0.90), app.game._buttonbarpanel.getTop());
        assertEquals(5, app.game._barbuttons.length / 2);
        assertTrue(Game.shown(app.game._barbuttons[0]));
    }

    @Test
    public void soundKeyTogglesTheTuneAndTicksAndIsSaved() throws Exception {
        // The sound key reads ")" while sound is on and "(" while it is off.
        assertEquals(")", app.game._barbuttons[3].getText());
        int plays = app.plays();
        Game.click(app.game._barbuttons[3]);
        assertEquals("(", app.game._barbuttons[3].getText());
        Game.click(app.game._barbuttons[4]);
        // With sound off, the paging click plays no tick.
        assertEquals(plays, app.plays());
        boolean[] resumed = {false};
        // A sound pool that only records resume calls, to see whether the activity's resume
        // reaches it.
        app.game._soundpool = new x2soundpool() {
            @Override
            public String _resumemusic() {
                resumed[0] = true;
                return "";
            }
        };
        app.controller.pause().resume();
        // The pause and resume pair must not resume the tune while sound is off.
        assertFalse(resumed[0]);
        app = app.restart();
        // After a restart the key still reads off, so the choice was saved.
        assertEquals("(", app.game._barbuttons[3].getText());
        Game.click(app.game._barbuttons[3]);
        assertEquals(")", app.game._barbuttons[3].getText());
        // Turning sound on again plays through the new app's pool.
        assertTrue(app.plays() > 0);
    }

    @Test
    public void howToPlaySlidesInAndCloses() {
        Game.click(app.game._barbuttons[2]);
        assertEquals(0, app.game._infopanel.getLeft());
        String html = shadowOf(findWebView((android.view.View) app.game._infopanel.getObject())).getLastLoadDataWithBaseURL().data;
        // The page must reference its image and hold no unreplaced path marker.
        assertTrue(html.contains("/info.png") && !html.contains("[path]"));
        Game.click(app.text("Close"));
        assertEquals(320, app.game._infopanel.getLeft());
    }

    static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                // Searches depth first and returns the first WebView found, or null when the
                // subtree holds none.
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void shareKeyOffersTheGameText() {
        Game.click(app.game._barbuttons[0]);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("I'm currently playing Futoshiki."));
    }

    @Test
    public void barPagesToItsOtherHalfAndBack() {
        Game.click(app.game._barbuttons[4]);
        // At rest the bar sits at -2, and the second half is a further 320 to the left.
        assertEquals(-320 - 2, app.game._buttonbarpanel.getLeft());
        Game.click(app.game._barbuttons[9]);
        assertEquals(-2, app.game._buttonbarpanel.getLeft());
    }

    @Test
    public void facebookKeyOpensThePage() {
        Game.click(app.game._barbuttons[4]);
        Game.click(app.game._barbuttons[7]);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https", page.getData().getScheme());
    }

    @Test
    public void moreAppsOpensTheStoreOrElseTheWebStore() {
        Game.click(app.game._barbuttons[4]);
        Game.click(app.game._barbuttons[5]);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market", store.getData().getScheme());
        // Without a store app the market intent fails and the web store opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer&mt=8"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        Game.click(app.game._barbuttons[5]);
        assertEquals("https", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void exitKeyFinishes() {
        Game.click(app.game._barbuttons[4]);
        Game.click(app.game._barbuttons[8]);
        // Key 8 on the second half finishes the activity.
        assertTrue(app.controller.get().isFinishing());
    }
}
