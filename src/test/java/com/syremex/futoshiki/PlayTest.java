/*
 * Runs the Futoshiki app under Robolectric through the Game harness, which exposes the futoshiki
 * instance as app.game and lets a test click views by field or by their shown text, as a player
 * would. Each test starts from a fresh harness, drives the menus and the board, and checks labels,
 * visibility, fields and the saved settings. Some tests write fields directly (_completedcount,
 * _score, _values, the sign arrays, the bit reader) to reach a case without playing up to it.
 * app.restart() stands for leaving and reopening the app; it returns a new harness, so app and
 * game are reassigned before further use.
 */
package com.syremex.futoshiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4-11: size, difficulty, play, digits, solving, the menus, save and resume; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    Game app;
    /**
     * Re-read from app.game after each app.restart(), which returns a new harness.
     */
    futoshiki game;

    @Before
    public void start() throws Exception {
        app = new Game();
        game = app.game;
    }

    /**
     * Stops whichever harness app holds last, so a test that restarted still stops the newest one.
     */
    @After
    public void stop() {
        app.stop();
    }

    /**
     * Counts the sign images on the sign panel: each ImageView child is one shown inequality sign,
     * and children of other types are skipped. The result is compared with the nonzero slots of
     * the sign arrays.
     */
    int signs() {
        int n = 0;
        ViewGroup keys = (ViewGroup) game._signpanel.getObject();
        for (int i = 0; i < keys.getChildCount(); i++) {
            n += keys.getChildAt(i) instanceof ImageView ? 1 : 0;
        }
        return n;
    }

    @Test
    public void sizeRowCyclesIsSavedAndSizesTheNextGame() throws Exception {
        // One click moves the size from the 4 x 4 default to 5 x 5; the loop below shows the rest
        // of the cycle, 6, 7, 8, 9 and back to 4.
        Game.click(game._menupanels[1]);
        assertEquals("5 x 5", game._menulabels[1].getText());
        // Restarting checks that the chosen size was saved and is shown again, and that the next
        // game uses it.
        app = app.restart();
        game = app.game;
        assertEquals("5 x 5", game._menulabels[1].getText());
        app.play();
        assertEquals(25, game._cellcount);
        // The board panel holds two views per cell, so 25 cells give 50 children.
        assertEquals(2 * 25, ((ViewGroup) game._boardpanel.getObject()).getChildCount());
        Game.click(game._menubutton);
        // The size row is clicked from the main menu, so the game is left first.
        Game.click(app.text("main menu"));
        for (String size : new String[] {"6 x 6", "7 x 7", "8 x 8", "9 x 9", "4 x 4"}) {
            Game.click(game._menupanels[1]);
            assertEquals(size, game._menulabels[1].getText());
        }
    }

    @Test
    public void difficultyRowCyclesAndPicksThePuzzleFile() {
        // Difficulty starts at medium: one click gives hard, and the cycle runs hard, expert,
        // easy, medium.
        Game.click(game._menupanels[2]);
        assertEquals("hard", game._menulabels[2].getText());
        app.play();
        // The puzzle file is named size.difficulty index: 4 x 4 hard is 4.2, and easy, index 0,
        // gives 4.0 below.
        assertEquals("4.2", game._puzzlefile);
        assertTrue(signs() > 0);
        Game.click(game._menubutton);
        Game.click(app.text("main menu"));
        for (String level : new String[] {"expert", "easy"}) {
            Game.click(game._menupanels[2]);
            assertEquals(level, game._menulabels[2].getText());
        }
        app.play();
        assertEquals("4.0", game._puzzlefile);
        // Easy puzzles carry no inequality signs, while the hard one above showed some.
        assertEquals(0, signs());
        Game.click(game._menubutton);
        Game.click(app.text("main menu"));
        Game.click(game._menupanels[2]);
        assertEquals("medium", game._menulabels[2].getText());
    }

    @Test
    public void playShowsABoardWithGivensSignsAndHeader() {
        app.play();
        assertTrue(Game.shown(game._gamepanel));
        assertFalse(Game.shown(game._mainpanel));
        for (String header : new String[] {"Score", "Ranking", "#", "^"}) {
            app.text(header);
        }
        assertEquals(16, game._cellcount);
        int givens = 0;
        for (int i = 0; i < 16; i++) {
            // Locked cells are the givens: they show their solution digit in the colour 0xff38e3e1
            // (ARGB), while free cells start blank.
            if (app.locked(i)) {
                givens++;
                assertEquals(game._solution[i], game._celllabels[i].getText());
                assertEquals(0xff38e3e1, ((android.widget.TextView) game._celllabels[i].getObject()).getCurrentTextColor());
            } else {
                assertEquals("", game._celllabels[i].getText());
            }
        }
        // A puzzle must give some cells but not all 16.
        assertTrue(givens > 0 && givens < 16);
        int nonzero = 0;
        // A 4 x 4 board has 12 sign slots each way (4 rows of 3 gaps, 4 columns of 3 gaps); each
        // nonzero slot must show exactly one image.
        for (int k = 0; k < 12; k++) {
            nonzero += (game._horizontalsigns[k] != 0 ? 1 : 0) + (game._verticalsigns[k] != 0 ? 1 : 0);
        }
        assertEquals(nonzero, signs());
    }

    @Test
    public void everyFifthNewGameAsksForAnInterstitial() {
        app.play();
        // With the first play, these three new games make four started games, and the promo state
        // stays 0.
        for (int i = 0; i < 3; i++) {
            Game.click(game._menubutton);
            Game.click(app.text("new game"));
        }
        assertEquals(0, main._promostate);
        Game.click(game._menubutton);
        // The fifth started game sets main._promostate to 1, the request for an interstitial.
        Game.click(app.text("new game"));
        assertEquals(1, main._promostate);
    }

    @Test
    public void aDigitFromTheSelectorFillsTheCellAndBlankClearsIt() throws Exception {
        app.play();
        int cell = app.firstFree();
        Game.click(game._cellpanels[cell]);
        ViewGroup selector = (ViewGroup) game._selectorpanel.getObject();
        assertTrue(selector.isShown());
        // Ten children on a 4 x 4 board: two views for each of five choices, which fits digits 1
        // to 4 plus the blank used below.
        assertEquals(2 * 5, selector.getChildCount());
        View cellView = (View) game._cellpanels[cell].getObject();
        // The selector is centred on the cell: for a board top of 100, a cell top of 40, a cell
        // height of 60 and a selector height of 80, its top is 100 + 40 + (60 - 80) / 2 = 130;
        // Java's int division rounds an odd difference toward zero.
        assertEquals(game._boardpanel.getTop() + cellView.getTop() + (cellView.getHeight() - game._selectorheight) / 2, game._selectorpanel.getTop());
        int plays = app.plays();
        app.enter(cell, 3);
        assertFalse(selector.isShown());
        assertEquals("3", game._celllabels[cell].getText());
        assertEquals(3, game._values[cell]);
        assertTrue(app.plays() > plays);
        // Digit 0 is the blank choice: it empties both the label and _values.
        app.enter(cell, 0);
        assertEquals("", game._celllabels[cell].getText());
        assertEquals(0, game._values[cell]);
    }

    @Test
    public void solvingShowsWellDoneAddsTheScoreAndClearsTheSavedGame() throws Exception {
        app.play();
        // Pausing the activity through the Robolectric controller saves the game under the
        // gamestate key.
        app.controller.pause().resume();
        assertTrue(game._settings.ContainsKey("gamestate"));
        app.solve();
        assertTrue(Game.shown(game._completedpanel));
        // The score added is _points[size index * 4 + difficulty index]; a 4 x 4 medium game reads
        // entry 0 * 4 + 1, worth 3 points from a score of 0, as the header label then shows.
        assertEquals(game._points[0 * 4 + 1], game._score);
        assertEquals("3", game._headerlabels[1].getText());
        // A solved game leaves no saved state to resume.
        assertFalse(game._settings.ContainsKey("gamestate"));
        app = app.restart();
        assertEquals(3, app.game._score);
    }

    @Test
    public void reviewOverlayOnTheFifthSolveAtScore100OnceEver() throws Exception {
        app.play();
        // Four earlier solves make this the fifth, and 97 plus the 3 points of a 4 x 4 medium game
        // reaches 100.
        game._completedcount = 4;
        game._score = 97;
        app.solve();
        assertTrue(Game.shown(game._reviewpanel));
        Game.click(game._reviewpanel);
        assertFalse(Game.shown(game._reviewpanel));
        app = app.restart();
        game = app.game;
        app.play();
        // After a restart another fifth solve must not show it again: the overlay appears once
        // ever, and that state outlives a restart.
        game._completedcount = 4;
        app.solve();
        assertFalse(Game.shown(game._reviewpanel));
    }

    @Test
    public void adsBlockedOverlayOnTheTenthSolveOnlyWhileNoInterstitialShowed() throws Exception {
        app.play();
        // Nine earlier solves make this the tenth solve.
        game._completedcount = 9;
        app.solve();
        assertTrue(Game.shown(game._adsblockedpanel));
        Game.click(game._adsblockedpanel);
        assertFalse(Game.shown(game._adsblockedpanel));
        // The well-done panel's new game starts another puzzle to solve.
        Game.click(app.text("new game"));
        game._completedcount = 9;
        // main._promostate at 1, the value the fifth game sets when it asks for an interstitial,
        // must keep the panel away on the tenth solve.
        main._promostate = 1;
        app.solve();
        assertFalse(Game.shown(game._adsblockedpanel));
    }

    @Test
    public void wellDonePanelLeadsToANewGameOrTheMenu() throws Exception {
        app.play();
        app.solve();
        // The well-done panel's new game hides it and resumes play at once.
        Game.click(app.text("new game"));
        assertFalse(Game.shown(game._completedpanel));
        assertTrue(game._playing);
        app.solve();
        // Its main menu leaves the game for the main panel.
        Game.click(app.text("main menu"));
        assertTrue(Game.shown(game._mainpanel));
        assertFalse(Game.shown(game._gamepanel));
    }

    @Test
    public void inGameMenuContinuesRestartsOrLeaves() throws Exception {
        app.play();
        int cell = app.firstFree();
        app.enter(cell, 1);
        int puzzle = game._puzzleindex;
        Game.click(game._menubutton);
        assertTrue(Game.shown(game._gamemenupanel));
        // While the in-game menu is open, a tap on a cell must not open the selector.
        Game.click(game._cellpanels[cell]);
        assertFalse(Game.shown(game._selectorpanel));
        Game.click(app.text("continue"));
        assertFalse(Game.shown(game._gamemenupanel));
        assertTrue(game._playing);
        Game.click(game._menubutton);
        // Restart replays the same puzzle index but clears the player's entries.
        Game.click(app.text("restart"));
        assertEquals(puzzle, game._puzzleindex);
        assertEquals("", game._celllabels[cell].getText());
        assertEquals(0, game._values[cell]);
        Game.click(game._menubutton);
        Game.click(app.text("main menu"));
        assertTrue(Game.shown(game._mainpanel));
    }

    @Test
    public void aGamePausedIsRestoredByTheNextPlay() throws Exception {
        app.play();
        int cell = app.firstFree();
        app.enter(cell, 2);
        int puzzle = game._puzzleindex;
        // Restarting mid-game saves it: the state string starts with "0;1;" and the puzzle index,
        // and its last field holds 16 characters, one per cell of the 4 x 4 board.
        app = app.restart();
        String saved = app.game._settings.Get("gamestate").toString();
        assertTrue(saved.startsWith("0;1;" + puzzle + ";"));
        assertEquals(16, saved.length() - saved.lastIndexOf(';') - 1);
        game = app.game;
        // The next play resumes the saved puzzle with the entered digit and then drops the saved
        // state.
        app.play();
        assertEquals(puzzle, game._puzzleindex);
        assertEquals("2", game._celllabels[cell].getText());
        assertEquals(2, game._values[cell]);
        assertFalse(game._settings.ContainsKey("gamestate"));
    }

    @Test
    public void boardSolvedChecksRowsColumnsAndEverySignKind() throws Exception {
        // A 3 x 3 board keeps the checks small; only the first 9 entries of _values count.
        game._gridsize = 3;
        int[] square = {1, 2, 3, 2, 3, 1, 3, 1, 2};
        System.arraycopy(square, 0, game._values, 0, 9);
        assertTrue(game._isboardsolved());
        // An empty cell (0) fails.
        game._values[4] = 0;
        assertFalse(game._isboardsolved());
        // Row 1 then reads 2, 2, 1, a repeat.
        game._values[4] = 2;
        assertFalse(game._isboardsolved());
        // Every row here is distinct, but column 0 reads 1, 1, 2.
        int[] columnsRepeat = {1, 2, 3, 1, 3, 2, 2, 3, 1};
        System.arraycopy(columnsRepeat, 0, game._values, 0, 9);
        assertFalse(game._isboardsolved());
        System.arraycopy(square, 0, game._values, 0, 9);
        // Cells 0 < 1 and 4 > 5 in the rows; cells 0 < 3 and 2 > 5 in the columns.
        assertTrue(solvedWith(game._horizontalsigns, 0, 1));
        assertFalse(solvedWith(game._horizontalsigns, 0, 2));
        assertTrue(solvedWith(game._horizontalsigns, 3, 2));
        assertFalse(solvedWith(game._horizontalsigns, 3, 1));
        assertTrue(solvedWith(game._verticalsigns, 0, 1));
        assertFalse(solvedWith(game._verticalsigns, 0, 2));
        assertTrue(solvedWith(game._verticalsigns, 2, 2));
        assertFalse(solvedWith(game._verticalsigns, 2, 1));
    }

    /**
     * Clears both sign arrays first, so only the one slot set here is in force; since signs is one
     * of them, the write must follow the fills.
     */
    boolean solvedWith(int[] signs, int k, int sign) throws Exception {
        java.util.Arrays.fill(game._horizontalsigns, 0);
        java.util.Arrays.fill(game._verticalsigns, 0);
        signs[k] = sign;
        return game._isboardsolved();
    }

    @Test
    public void bitsAreReadAcrossByteEdges() throws Exception {
        // Bits are read most significant first, with _bitindex counting from the top bit of the
        // current byte. From byte 0 at bit 6, five bits take bits 6 and 7 (1, 1), then bits 0 to 2
        // of byte 1 (0, 1, 0), giving 11010 and leaving the reader at byte 1, bit 3.
        game._bitdata = new byte[] {(byte) 0b10110011, (byte) 0b01000000};
        game._byteindex = 0;
        game._bitindex = 6;
        assertEquals(0b11010, game._readbits(5));
        assertEquals(1, game._byteindex);
        assertEquals(3, game._bitindex);
    }

    @Test
    public void puzzlesLoadInBothFormatsAtOddBitOffsets() throws Exception {
        // Each row is size, difficulty index and puzzle index: 5 x 5 hard puzzle 3, 5 x 5 easy
        // puzzle 1 and 7 x 7 expert puzzle 999.
        for (int[] file : new int[][] {{5, 2, 3}, {5, 0, 1}, {7, 3, 999}}) {
            game._gridsize = file[0];
            game._difficultysetting = file[1];
            game._loadPuzzle(file[2]);
            int n = file[0];
            for (int i = 0; i < n * n; i++) {
                // The loaded solution, written into _values, must pass the same check as a
                // player's board.
                game._values[i] = Integer.parseInt(game._solution[i]);
            }
            assertTrue(n + "." + file[1] + " #" + file[2], game._isboardsolved());
            int signs = 0;
            // Each direction has n * (n - 1) slots; sign codes are summed, so the total is zero
            // only when no slot holds a sign, which must be true exactly for the easy files.
            for (int k = 0; k < n * (n - 1); k++) {
                signs += game._horizontalsigns[k] + game._verticalsigns[k];
            }
            assertEquals(file[1] == 0, signs == 0);
        }
    }
}
