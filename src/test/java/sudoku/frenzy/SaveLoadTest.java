/*
 * Exercises the exit dialog of a running custom game and the load button, reading the save file
 * from external storage and the texts of the dialogs. expectedSave rebuilds the file's lines from
 * the live game, so it is taken before exiting while board and clock are still current. On exit
 * the positive answer saves and leaves, neutral leaves without saving and negative stays in the
 * game. readAndPress records a dialog's message before pressing, for the empty-load and
 * unwritable-storage cases.
 */
package sudoku.frenzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class SaveLoadTest extends GameTest {
    final File saved = new File(Environment.getExternalStorageDirectory(), "velmora/sudokuFrenzy/saved.txt");
    /**
     * Filled by readAndPress in the order the dialogs show; JUnit makes a new instance per test,
     * so each test starts with it empty.
     */
    final List<String> messages = new ArrayList<>();

    /** A custom game of that size index, Easy, played for five seconds. */
    void custom(int size) throws InterruptedException {
        tap(game._menu.btnMain[0]);
        // The first list picks the size index, the second Easy; the five idle seconds give the
        // clock a non-zero total.
        tap(game._menu.btnPlay[1], choose(size), choose(0));
        idle(5000);
    }

    Consumer<AlertDialog> readAndPress(int button) {
        return d -> {
            // String.valueOf turns a missing message into the text "null", so the list comparison
            // fails instead of throwing.
            messages.add(String.valueOf(shadowOf(d).getMessage()));
            press(button).accept(d);
        };
    }

    /** What the game should write: total time, size index, frenzy flag, then every cell's value. */
    List<String> expectedSave() {
        List<String> lines = new ArrayList<>();
        lines.add(String.valueOf(game._clock.totalTime));
        lines.add(String.valueOf(game._grid.z));
        // The frenzy flag is 0 because these are custom games.
        lines.add("0");
        // The bounds include index 0, so header cells are written too: size 4 gives 5 × 5 = 25
        // cell lines after the three leading lines, 28 in all.
        for (int x = 0; x <= game._grid.zStr[game._grid.z]; x++)
            for (int y = 0; y <= game._grid.zStr[game._grid.z]; y++)
                lines.add(String.valueOf(game._cell[x][y].current));
        return lines;
    }

    void assertOnTheMenu() {
        assertEquals(0, game._menu.pnlContainer.getLeft());
        assertTrue(game._menu.btnMain[0].getObject().isShown());
    }

    @Test
    public void saveFirstYesWritesTheGameAndReturnsToTheMenu() throws Exception {
        custom(0);
        List<String> expected = expectedSave();
        tap(game._game.btnExitGame, press(AlertDialog.BUTTON_POSITIVE));
        assertEquals(expected, Files.readAllLines(saved.toPath()));
        assertOnTheMenu();
    }

    @Test
    public void saveFirstNoLeavesWithoutWriting() throws Exception {
        custom(0);
        tap(game._game.btnExitGame, press(AlertDialog.BUTTON_NEUTRAL));
        assertFalse(saved.exists());
        assertOnTheMenu();
    }

    @Test
    public void saveFirstCancelStaysInTheGameWithItsClock() throws Exception {
        custom(0);
        int time = game._clock.totalTime;
        tap(game._game.btnExitGame, press(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(game._clock.tmr.getEnabled());
        // One more second, the one second tap idles, shows the timer kept running through the
        // dialog.
        assertEquals(time + 1, game._clock.totalTime);
        assertEquals(0, game._grid.pnl.getLeft());
    }

    @Test
    public void loadRestoresTheSavedGameAndPlaysOn() throws Exception {
        custom(1);
        List<String> expected = expectedSave();
        // Saves a size-1 game, then starts and leaves a free-play game without saving, so the
        // board differs before btnPlay[3] loads.
        tap(game._game.btnExitGame, press(AlertDialog.BUTTON_POSITIVE));
        tap(game._menu.btnMain[0]);
        tap(game._menu.btnPlay[2], choose(0));
        tap(game._game.btnExitGame, press(AlertDialog.BUTTON_NEUTRAL));
        tap(game._menu.btnMain[0]);
        tap(game._menu.btnPlay[3]);
        assertEquals(1, game._grid.z);
        int time = Integer.parseInt(expected.get(0));
        // Only the time may differ: the loaded total is copied in so every other line must match,
        // and the clock must have moved past the saved time.
        expected.set(0, String.valueOf(game._clock.totalTime));
        assertEquals(expected, expectedSave());
        assertTrue("the clock plays on", game._clock.totalTime > time);
        assertEquals(0, game._grid.pnl.getLeft());
    }

    @Test
    public void loadWithNothingSavedSaysSo() throws Exception {
        tap(game._menu.btnMain[0]);
        tap(game._menu.btnPlay[3], readAndPress(AlertDialog.BUTTON_POSITIVE));
        assertEquals(List.of("You have not saved a game yet."), messages);
        assertEquals(0, game._menu.pnlPlay.getLeft());
        assertTrue(game._menu.btnPlay[3].getObject().isShown());
    }

    @Test
    public void unwritableStorageCannotSave() throws Exception {
        custom(0);
        // Storage is marked removed after the game starts, so the positive answer leads to a
        // second dialog whose message is recorded, and no file appears.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tap(game._game.btnExitGame, press(AlertDialog.BUTTON_POSITIVE), readAndPress(AlertDialog.BUTTON_POSITIVE));
        assertEquals(List.of("It appears Sudoku Frenzy cannot save to your device."), messages);
        assertFalse(saved.exists());
    }
}
