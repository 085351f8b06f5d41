/*
 * Boots main under Robolectric against a GameServer and acts as a user would: it clicks, enters
 * cells, solves, and looks up texts in the shown view tree. Every click and start advances the
 * main looper's clock so the game's animations and timers finish before the next assertion. The
 * same server can be handed to a restarted app, which is how tests check that settings and scores
 * outlive the activity.
 */
package com.syremex.futoshiki;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import gameserver.GameServer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts `main` as the launcher does, with the game-server stand-in, and plays it as a user would. */
class Game {
    final GameServer server;
    final ActivityController<main> controller;
    final futoshiki game;

    /** Starts the app and lets the start animations run. */
    Game() throws Exception {
        this(null);
    }

    /** Starts the app with the settings stored before the start (see {@link #store}). */
    Game(GameServer server) throws Exception {
        this.server = server != null ? server : GameServer.startAsProxy();
        // main's globals are static, and onCreate resets them only while isFirst is true. isFirst
        // stays false after the first activity in this class loader, so the globals are reset here
        // before each start.
        main._process_globals();
        // setup runs create, start and resume, which builds main._game.
        controller = Robolectric.buildActivity(main.class).setup();
        game = main._game;
        run(5000);
    }

    /** Advances the main looper's clock by ms, running what comes due. */
    static void run(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Lets the HTTP requests in flight finish (10 s at most) and their results reach the main looper. */
    static void settle() throws InterruptedException {
        // At least four passes always run. After that it waits while any thread named httpjob is
        // alive, up to 400 passes of 25 ms, which is the 10 s limit.
        for (int i = 0; i < 400 && (i < 4 || Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().equals("httpjob"))); i++) {
            Thread.sleep(25);
            run(50);
        }
        // A last second of looper time lets the callbacks posted by the finished requests run.
        run(1000);
    }

    /**
     * Takes either a B4A wrapper or a plain View, then gives the click's animations a second of
     * looper time.
     */
    static void click(Object view) {
        ((View) (view instanceof anywheresoftware.b4a.AbsObjectWrapper
                ? ((anywheresoftware.b4a.AbsObjectWrapper<?>) view).getObject() : view)).performClick();
        run(1000);
    }

    /** Menu row 0: play. */
    void play() {
        click(game._menupanels[0]);
    }

    /** Taps the cell, then the selector entry of the digit (0: the blank one). */
    void enter(int cell, int digit) {
        click(game._cellpanels[cell]);
        ViewGroup selector = (ViewGroup) game._selectorpanel.getObject();
        for (int i = 0; i < selector.getChildCount(); i++) {
            // Selector entries are matched by their tag, which is the digit as a string.
            if (String.valueOf(digit).equals(selector.getChildAt(i).getTag())) {
                click(selector.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no selector entry " + digit);
    }

    /** The first cell that takes input. */
    int firstFree() {
        int cell = 0;
        while (locked(cell)) {
            cell++;
        }
        return cell;
    }

    static boolean shown(Object wrapper) {
        return ((View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) wrapper).getObject()).isShown();
    }

    boolean locked(int cell) {
        return String.valueOf(game._cellpanels[cell].getTag()).endsWith("-locked");
    }

    /** Enters the solution digit in every editable cell that lacks it, and lets the score reach the server. */
    void solve() throws InterruptedException {
        for (int i = 0; i < game._cellcount; i++) {
            // Cells already holding the solution digit are not touched, so a partly solved grid
            // gets only the missing entries.
            if (!locked(i) && game._values[i] != Integer.parseInt(game._solution[i])) {
                enter(i, Integer.parseInt(game._solution[i]));
            }
        }
        settle();
    }

    /** The shown views, in drawing order, whose text is the given one. */
    List<TextView> texts(String text) {
        List<TextView> found = new ArrayList<>();
        collect(controller.get().getWindow().getDecorView(), text, found);
        return found;
    }

    TextView text(String text) {
        // Throws when no shown view has the text, so each lookup also checks that the text is
        // shown.
        return texts(text).get(0);
    }

    /** The shown view with that text inside the wrapped panel. */
    static TextView text(Object panel, String text) {
        List<TextView> found = new ArrayList<>();
        collect((View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) panel).getObject(), text, found);
        return found.get(0);
    }

    private static void collect(View v, String text, List<TextView> found) {
        // A hidden view hides its subtree, so no match is taken from under it.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            found.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    /** Sounds played so far (the shadow records each play). */
    int plays() throws Exception {
        // playedSounds is a private field of the shadow, so it is read by reflection.
        java.lang.reflect.Field f = org.robolectric.shadows.ShadowSoundPool.class.getDeclaredField("playedSounds");
        f.setAccessible(true);
        return ((List<?>) f.get(org.robolectric.Shadows.shadowOf(game._soundpool._pool))).size();
    }

    /** Closes the activity and starts the app again with the same server; the settings stay. */
    Game restart() throws Exception {
        // The old activity is destroyed first, so the new one starts from what it saved.
        controller.pause().stop().destroy();
        return new Game(server);
    }

    void stop() {
        controller.pause().stop().destroy();
        server.stop();
    }
}
