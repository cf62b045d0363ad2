/*
 * Checks the tap rules that picking, moving and erasing follow on the free-play board, plus how
 * cancelled dialogs and a generated square are left. Several steps use direct clicks instead of
 * tap so that a second action lands while a swap is still animating. The later tests start from a
 * board changed by place and read the cell values to see whether a tap did anything.
 */
package sudoku.frenzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import org.junit.Test;

/** The rules that picking, moving and starting games rest on. */
public class RulesTest extends GameTest {

    @Test
    public void headerCellsAndPickedCellsAndSwapsTakeTapsAsTheRulesSay() throws Exception {
        play(2, choose(0));
        // Index 0 in either coordinate is a header, so neither tap sets currentActive.
        tap(game._cell[0][1].imv);
        tap(game._cell[1][0].imv);
        assertEquals("headers are not picked", 0, game._grid.currentActive);
        tap(game._cell[2][2].imv);
        assertTrue(game._cell[2][2].active);
        tap(game._cell[2][2].imv);
        assertFalse("a second tap un-picks", game._cell[2][2].active);
        assertEquals(0, game._grid.currentActive);
        tap(game._holding.hCell[4].imv);
        // Two clicks with no idle between: the second lands during the first swap's animation and
        // must not pick the cell.
        game._cell[3][3].imv.getObject().performClick();
        game._cell[4][4].imv.getObject().performClick();
        assertFalse("no pick while cells swap", game._cell[4][4].active);
        idle(1000);
        assertEquals(4, game._cell[3][3].current);
    }

    @Test
    public void aGridCellPickedFirstTakesTheHoldingNumberToo() throws Exception {
        play(2, choose(0));
        tap(game._cell[2][3].imv);
        tap(game._holding.hCell[3].imv);
        assertEquals(3, game._cell[2][3].current);
        assertEquals(3, game._holding.hCell[3].current);
    }

    @Test
    public void theEraserNeedsOneGridCellAndNoHoldingCell() throws Exception {
        play(2, choose(0));
        // With nothing picked the eraser does nothing, and it also leaves the 2 when a holding
        // cell is picked along with the grid cell.
        place(2, 1, 1);
        tap(game._game.imvEraser);
        assertEquals("nothing picked", 2, game._cell[1][1].current);
        tap(game._cell[1][1].imv);
        tap(game._holding.hCell[2].imv);
        tap(game._game.imvEraser);
        assertEquals(2, game._cell[1][1].current);
    }

    @Test
    public void dismissedListsStartNoGameOrPlayEasy() throws Exception {
        tap(game._menu.btnMain[0]);
        // Cancelling the size list starts nothing; cancelling the difficulty list after a size
        // still starts the game, at Easy (9 of 16 empty).
        tap(game._menu.btnPlay[1], AlertDialog::cancel);
        assertEquals("still on the menu", 0, game._menu.pnlContainer.getLeft());
        tap(game._menu.btnPlay[1], choose(0), AlertDialog::cancel);
        assertEquals("Easy", 9, emptyCells());
    }

    @Test
    public void exitingAGeneratedSquareAsksNothing() throws Exception {
        // A generated square's exit shows no dialog, so a plain tap and a second of idling reach
        // the menu.
        tap(game._menu.btnMain[2], choose(0));
        tap(game._game.btnExitGame);
        idle(1000);
        assertEquals(0, game._menu.pnlContainer.getLeft());
    }
}
