/*
 * Plays games from the play menu and checks grid size, empty cells, clock, animations, solving,
 * starting over, the frenzy shuffle and the clock display. From what the tests assert, btnPlay[1]
 * is a custom game whose two lists pick size then difficulty, btnPlay[2] is free play with one
 * size list, and btnPlay[0] is frenzy. Playing cells sit at _cell[1..n][1..n], while index 0 in
 * either coordinate holds the header cells that judge each line.
 */
package sudoku.frenzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class PlayTest extends GameTest {

    @Test
    public void customGameEmptiesCellsByDifficultyAndIsTimed() throws Exception {
        // Size 0 gives a 4×4 grid; Easy empties 0.6 of 16 cells, 9.6, which comes out as 9.
        play(1, choose(0), choose(0));
        assertEquals(4, size());
        assertEquals("Easy empties 0.6 of 16 cells", 9, emptyCells());
        int[][] answers = new int[4][4];
        for (int x = 0; x < 4; x++)
            for (int y = 0; y < 4; y++)
                answers[x][y] = game._cell[x + 1][y + 1].value;
        // The stored answers, not the shown values, must form a valid 4×4 sudoku with 2×2 blocks.
        SquareUtilitiesTest.assertSudoku(answers, 4, 2, 2);
        int time = game._clock.totalTime;
        // Three seconds of fake time must add exactly 3, so totalTime counts whole seconds.
        idle(3000);
        assertEquals(time + 3, game._clock.totalTime);
    }

    @Test
    public void freePlayStartsEmptyAndUntimed() throws Exception {
        // The second list item gives size 6; free play shows no values, its timer is off and the
        // clock panel is slid away.
        play(2, choose(1));
        assertEquals(6, size());
        assertEquals(36, emptyCells());
        assertFalse(game._clock.tmr.getEnabled());
        assertEquals((int) game._screen.x, game._clock.pnl.getLeft());
    }

    @Test
    public void generateShowsTheWholeSquareAndSwapsTwoCells() throws Exception {
        // Generate's fourth list item gives size 9 with 3×3 blocks, and the whole square is shown
        // as current values.
        tap(game._menu.btnMain[2], choose(3));
        SquareUtilitiesTest.assertSudoku(current(), 9, 3, 3);
        assertFalse(game._clock.tmr.getEnabled());
        assertEquals(View.INVISIBLE, game._game.imvEraser.getObject().getVisibility());
        int a = game._cell[1][1].current, b = game._cell[2][1].current;
        // Tapping two grid cells in turn swaps their values.
        tap(game._cell[1][1].imv);
        tap(game._cell[2][1].imv);
        assertEquals(b, game._cell[1][1].current);
        assertEquals(a, game._cell[2][1].current);
    }

    @Test
    public void aHoldingNumberMovesIntoTheGridAndTheHeadersJudgeItsLines() throws Exception {
        play(2, choose(0));
        tap(game._holding.hCell[1].imv);
        // Clicked directly instead of through tap, so the swap is still animating when the next
        // lines look at it.
        game._cell[1][1].imv.getObject().performClick();
        assertTrue("the two cells animate", game._game.swappingCells && game._anmcell[0].active);
        int left = game._anmcell[0].bmp.DestRect.getLeft();
        // 50 ms of fake time must already move the animated bitmap's left edge; the following
        // second finishes the move.
        idle(50);
        assertNotEquals(left, game._anmcell[0].bmp.DestRect.getLeft());
        idle(1000);
        assertEquals(1, game._cell[1][1].current);
        // The holding cell keeps its number, so the same number can be placed again.
        assertEquals("the holding row keeps its number", 1, game._holding.hCell[1].current);
        place(2, 1, 2);
        place(3, 1, 3);
        place(4, 1, 4);
        // Header [1][0] shows 1 once column x = 1 holds 1..4 with no repeat, while header [0][1]
        // stays 0 because row y = 1 is still incomplete.
        assertEquals("line x = 1 holds 1..4", 1, game._cell[1][0].current);
        assertEquals("line y = 1 is not full", 0, game._cell[0][1].current);
        // Putting 1 in place of the 2 at (1, 2) repeats 1 in the column, so its header drops back
        // to 0.
        place(1, 1, 2);
        assertEquals("1 twice", 0, game._cell[1][0].current);
    }

    @Test
    public void theEraserEmptiesThePickedCell() throws Exception {
        play(2, choose(0));
        place(3, 2, 2);
        // Tapping the filled cell picks it; the eraser then empties it and clears currentActive.
        tap(game._cell[2][2].imv);
        tap(game._game.imvEraser);
        assertEquals(0, game._cell[2][2].current);
        assertEquals(0, game._grid.currentActive);
    }

    @Test
    public void solvingStopsTheClockAndATouchAsksToPlayAgain() throws Exception {
        play(1, choose(0), choose(0));
        // solve() places the answer into each empty cell in turn through the holding row, one
        // second of idling per tap.
        solve();
        assertTrue(game._game.squareSolved);
        assertFalse(game._clock.tmr.getEnabled());
        // Solving puts the solved bitmap itself, the same object, behind the holding panel.
        assertSame(game._bmpsolved.getObject(),
                ((BitmapDrawable) game._holding.pnl.getObject().getBackground()).getBitmap());
        idle(1000);
        assertEquals("the win sound", ShadowMediaPlayer.State.STARTED, shadowOf(main._mdpwin.getObject()).getState());
        // Armed before the touch, which brings up a play-again dialog: yes gives a fresh Easy
        // puzzle with 9 empty cells, no returns to the menu.
        DialogUser yes = DialogUser.willPress(AlertDialog.BUTTON_POSITIVE);
        touch(game._holding.pnl.getObject());
        assertTrue(yes.acted(5000));
        idle(1000);
        assertFalse(game._game.squareSolved);
        assertEquals("a new puzzle", 9, emptyCells());
        solve();
        idle(1000);
        DialogUser no = DialogUser.willPress(AlertDialog.BUTTON_NEGATIVE);
        touch(game._holding.pnl.getObject());
        assertTrue(no.acted(5000));
        idle(2000);
        assertEquals(0, game._menu.pnlContainer.getLeft());
        assertTrue(game._menu.btnMain[0].getObject().isShown());
    }

    @Test
    public void startOverAsksFirst() throws Exception {
        play(1, choose(0), choose(0));
        // Five seconds first, so that totalTime < 3 below can only come from a new clock.
        idle(5000);
        tap(game._game.btnOver, press(AlertDialog.BUTTON_NEUTRAL));
        assertTrue("the clock runs on", game._clock.tmr.getEnabled());
        // Neutral kept the puzzle and its clock: one placement takes 9 empty cells to 8, and the
        // positive answer brings back 9.
        placeOne();
        assertEquals(8, emptyCells());
        tap(game._game.btnOver, press(AlertDialog.BUTTON_POSITIVE));
        assertEquals("a new puzzle", 9, emptyCells());
        assertTrue("a new clock", game._clock.totalTime < 3);
    }

    @Test
    public void frenzyCountsDownAndShufflesTheGrid() throws Exception {
        // About 10 s in, the loop bar must be narrower than the screen; by 26 s the grid has been
        // shuffled and the clock runs again.
        play(0, choose(3), choose(0));
        int[][] before = current();
        idle(10000);
        assertTrue("the loop bar shrinks", game._frenzy.imvLoop.getWidth() < game._screen.x);
        idle(16000);
        int[][] after = current();
        assertFalse("the values moved", Arrays.deepEquals(before, after));
        // The values may move, but each row and each column must keep its set of values; comparing
        // sorted lists of sorted lines ignores which line went where.
        assertEquals(lines(before, false), lines(after, false));
        assertEquals(lines(before, true), lines(after, true));
        assertTrue("the clock runs again", game._clock.tmr.getEnabled());
    }

    /** The sorted contents of every line, across x or down y. */
    static List<String> lines(int[][] s, boolean columns) {
        // For s = {{2,1},{1,2}} both rows give "[1, 2]", so a grid matches another that holds the
        // same lines in any order.
        List<String> out = new ArrayList<>();
        for (int a = 0; a < s.length; a++) {
            int[] line = new int[s.length];
            for (int b = 0; b < s.length; b++)
                line[b] = columns ? s[a][b] : s[b][a];
            Arrays.sort(line);
            out.add(Arrays.toString(line));
        }
        // A null comparator sorts the strings in natural order.
        out.sort(null);
        return out;
    }

    @Test
    public void theClockShowsMinutesAndSeconds() throws Exception {
        play(1, choose(0), choose(0));
        // After 65 s of fake time totalTime is past 60, minutes is 1 and seconds holds the rest.
        idle(65000);
        int t = game._clock.totalTime;
        assertTrue(t > 60);
        assertEquals(1, game._clock.minutes);
        assertEquals(t - 60, game._clock.seconds);
    }
}
